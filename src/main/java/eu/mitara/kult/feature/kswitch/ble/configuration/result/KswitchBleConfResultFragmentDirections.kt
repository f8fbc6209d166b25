/*
 * Gathers the global actions of the BLE navigation graph that can be taken from the configuration
 * result screen. Each function forwards unchanged to the matching function of
 * NavigationBleDirections, so the destinations and argument types are defined there. Only the
 * search, registration result, configuration parameters and configuration result actions take an
 * Arguments object. The others take no parameters.
 */
package eu.mitara.kult.feature.kswitch.ble.configuration.result

import androidx.navigation.NavDirections
import eu.mitara.kult.NavigationBleDirections
import eu.mitara.kult.feature.kswitch.ble.configuration.parameters.KswitchConfBleParametersFragment
import eu.mitara.kult.feature.kswitch.ble.registration.result.KswitchBleRegResultFragment
import eu.mitara.kult.feature.kswitch.ble.search.KswitchBleSearchFragment

/**
 * The private constructor means no instance can be created from outside, so the companion
 * functions are the only entry points.
 */
class KswitchBleConfResultFragmentDirections private constructor() {
    companion object {
        /**
         * The fragment's restart button reaches the same destination through
         * KswitchBleSearchFragmentDirections rather than through this function.
         */
        fun actionGlobalKswitchBleSearchFragment(
            arguments: KswitchBleSearchFragment.Arguments,
        ): NavDirections = NavigationBleDirections.actionGlobalKswitchBleSearchFragment(arguments)

        fun actionGlobalKswitchBleRegActionFragment(): NavDirections = NavigationBleDirections.actionGlobalKswitchBleRegActionFragment()

        fun actionGlobalKswitchBleRegNetworkMainFragment(): NavDirections = NavigationBleDirections.actionGlobalKswitchBleRegNetworkMainFragment()

        fun actionGlobalKswitchBleRegLoadingFragment(): NavDirections = NavigationBleDirections.actionGlobalKswitchBleRegLoadingFragment()

        fun actionGlobalKswitchBleRegNotConfiguredFragment(): NavDirections = NavigationBleDirections.actionGlobalKswitchBleRegNotConfiguredFragment()

        fun actionGlobalKswitchBleRegResultFragment(
            arguments: KswitchBleRegResultFragment.Arguments,
        ): NavDirections = NavigationBleDirections.actionGlobalKswitchBleRegResultFragment(arguments)

        fun actionGlobalKswitchBleConfTypeSelectionFragment(): NavDirections = NavigationBleDirections.actionGlobalKswitchBleConfTypeSelectionFragment()

        fun actionGlobalKswitchConfBleParametersFragment(
            arguments: KswitchConfBleParametersFragment.Arguments,
        ): NavDirections = NavigationBleDirections.actionGlobalKswitchConfBleParametersFragment(arguments)

        fun actionGlobalKswitchBleConfUnavailableFragment(): NavDirections = NavigationBleDirections.actionGlobalKswitchBleConfUnavailableFragment()

        /**
         * Takes an Arguments built from a Result. For example, Arguments(Result.FAILURE) makes the
         * result screen's initUi show the failure texts and the alert icon.
         */
        fun actionGlobalKswitchBleConfResultFragment(
            arguments: KswitchBleConfResultFragment.Arguments,
        ): NavDirections = NavigationBleDirections.actionGlobalKswitchBleConfResultFragment(arguments)

        fun actionGlobalKswitchBleDebugFragment(): NavDirections = NavigationBleDirections.actionGlobalKswitchBleDebugFragment()
    }
}
