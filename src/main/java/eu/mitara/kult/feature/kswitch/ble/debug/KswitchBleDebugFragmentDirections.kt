/*
 * Offers the debug screen the same global BLE navigation actions defined in
 * NavigationBleDirections. Each function returns that class's NavDirections and passes any
 * Arguments object straight through. Callers use the companion functions, because the private
 * constructor means no instance of the class itself is created.
 */
package eu.mitara.kult.feature.kswitch.ble.debug

import androidx.navigation.NavDirections

import eu.mitara.kult.NavigationBleDirections
import eu.mitara.kult.feature.kswitch.ble.configuration.parameters.KswitchConfBleParametersFragment
import eu.mitara.kult.feature.kswitch.ble.configuration.result.KswitchBleConfResultFragment
import eu.mitara.kult.feature.kswitch.ble.registration.result.KswitchBleRegResultFragment
import eu.mitara.kult.feature.kswitch.ble.search.KswitchBleSearchFragment

class KswitchBleDebugFragmentDirections private constructor() {
    companion object {
        /**
         * Actions that take an Arguments parameter carry the destination fragment's typed
         * arguments, and the others navigate with none.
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
        fun actionGlobalKswitchBleRegResultFragment(arguments: KswitchBleRegResultFragment.Arguments): NavDirections =
            NavigationBleDirections.actionGlobalKswitchBleRegResultFragment(arguments)
        fun actionGlobalKswitchBleConfTypeSelectionFragment(): NavDirections =
            NavigationBleDirections.actionGlobalKswitchBleConfTypeSelectionFragment()
        /**
         * The registration and configuration result screens and the configuration parameters
         * screen are the destinations here that need arguments, besides the search screen.
         */
        fun actionGlobalKswitchConfBleParametersFragment(arguments: KswitchConfBleParametersFragment.Arguments): NavDirections =
            NavigationBleDirections.actionGlobalKswitchConfBleParametersFragment(arguments)
        fun actionGlobalKswitchBleConfUnavailableFragment(): NavDirections =
            NavigationBleDirections.actionGlobalKswitchBleConfUnavailableFragment()
        fun actionGlobalKswitchBleConfResultFragment(arguments: KswitchBleConfResultFragment.Arguments): NavDirections =
            NavigationBleDirections.actionGlobalKswitchBleConfResultFragment(arguments)
        /**
         * The list includes an action that leads back to this same debug screen.
         */
        fun actionGlobalKswitchBleDebugFragment(): NavDirections =
            NavigationBleDirections.actionGlobalKswitchBleDebugFragment()
    }
}
