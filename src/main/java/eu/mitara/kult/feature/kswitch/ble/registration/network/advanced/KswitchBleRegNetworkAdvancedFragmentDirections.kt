/*
 * Exposes the BLE navigation graph's global actions under the advanced-network screen's own name,
 * so that screen can build NavDirections without referring to NavigationBleDirections directly.
 * Every function below forwards to the NavigationBleDirections function of the same name and
 * returns its result unchanged, passing any Arguments object through as given. Nothing is stored,
 * so the functions are independent of one another and can be called in any order.
 */
package eu.mitara.kult.feature.kswitch.ble.registration.network.advanced

import androidx.navigation.NavDirections

import eu.mitara.kult.NavigationBleDirections
import eu.mitara.kult.feature.kswitch.ble.configuration.parameters.KswitchConfBleParametersFragment
import eu.mitara.kult.feature.kswitch.ble.configuration.result.KswitchBleConfResultFragment
import eu.mitara.kult.feature.kswitch.ble.registration.result.KswitchBleRegResultFragment
import eu.mitara.kult.feature.kswitch.ble.search.KswitchBleSearchFragment

/**
 * The private constructor leaves the companion object as the only way in, so these are called on
 * the class name and never on an instance.
 */
class KswitchBleRegNetworkAdvancedFragmentDirections private constructor() {
    companion object {
        /**
         * Actions that need input take their destination fragment's own Arguments type, so the
         * compiler rejects a payload meant for another screen.
         */
        fun actionGlobalKswitchBleSearchFragment(arguments: KswitchBleSearchFragment.Arguments): NavDirections =
            NavigationBleDirections.actionGlobalKswitchBleSearchFragment(arguments)

        fun actionGlobalKswitchBleRegActionFragment(): NavDirections =
            NavigationBleDirections.actionGlobalKswitchBleRegActionFragment()

        fun actionGlobalKswitchBleRegNetworkMainFragment(): NavDirections =
            NavigationBleDirections.actionGlobalKswitchBleRegNetworkMainFragment()

        fun actionGlobalKswitchBleRegLoadingFragment(): NavDirections =
            NavigationBleDirections.actionGlobalKswitchBleRegLoadingFragment()

        fun actionGlobalKswitchBleRegNotConfiguredFragment(): NavDirections =
            NavigationBleDirections.actionGlobalKswitchBleRegNotConfiguredFragment()

        /**
         * The returned NavDirections does nothing by itself until it is handed to a
         * NavController's navigate call.
         */
        fun actionGlobalKswitchBleRegResultFragment(arguments: KswitchBleRegResultFragment.Arguments): NavDirections =
            NavigationBleDirections.actionGlobalKswitchBleRegResultFragment(arguments)

        fun actionGlobalKswitchBleConfTypeSelectionFragment(): NavDirections =
            NavigationBleDirections.actionGlobalKswitchBleConfTypeSelectionFragment()

        fun actionGlobalKswitchConfBleParametersFragment(arguments: KswitchConfBleParametersFragment.Arguments): NavDirections =
            NavigationBleDirections.actionGlobalKswitchConfBleParametersFragment(arguments)

        fun actionGlobalKswitchBleConfUnavailableFragment(): NavDirections =
            NavigationBleDirections.actionGlobalKswitchBleConfUnavailableFragment()

        fun actionGlobalKswitchBleConfResultFragment(arguments: KswitchBleConfResultFragment.Arguments): NavDirections =
            NavigationBleDirections.actionGlobalKswitchBleConfResultFragment(arguments)

        /**
         * This is one of the parameterless actions, which carry no data to their destination.
         */
        fun actionGlobalKswitchBleDebugFragment(): NavDirections =
            NavigationBleDirections.actionGlobalKswitchBleDebugFragment()
    }
}
