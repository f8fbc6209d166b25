/*
 * Lists the navigation actions reachable from the result screen. Each of the eleven functions
 * forwards directly to the same-named function of NavigationBleDirections, so they are the graph's
 * global actions and carry no screen-specific logic. Four of them take an Arguments object for the
 * destination, and the other seven take nothing. The class has a private constructor and is used
 * only through its companion object.
 */
package eu.mitara.kult.feature.kswitch.ble.registration.result

import androidx.navigation.NavDirections
import eu.mitara.kult.NavigationBleDirections
import eu.mitara.kult.feature.kswitch.ble.configuration.parameters.KswitchConfBleParametersFragment
import eu.mitara.kult.feature.kswitch.ble.configuration.result.KswitchBleConfResultFragment
import eu.mitara.kult.feature.kswitch.ble.search.KswitchBleSearchFragment

class KswitchBleRegResultFragmentDirections private constructor() {
    companion object {
        /**
         * KswitchBleRegResultFragment builds this same search action through
         * KswitchBleSearchFragmentDirections instead of through this function.
         */
        fun actionGlobalKswitchBleSearchFragment(arguments: KswitchBleSearchFragment.Arguments): NavDirections = NavigationBleDirections.actionGlobalKswitchBleSearchFragment(arguments)

        fun actionGlobalKswitchBleRegActionFragment(): NavDirections = NavigationBleDirections.actionGlobalKswitchBleRegActionFragment()

        fun actionGlobalKswitchBleRegNetworkMainFragment(): NavDirections = NavigationBleDirections.actionGlobalKswitchBleRegNetworkMainFragment()

        fun actionGlobalKswitchBleRegLoadingFragment(): NavDirections = NavigationBleDirections.actionGlobalKswitchBleRegLoadingFragment()

        fun actionGlobalKswitchBleRegNotConfiguredFragment(): NavDirections = NavigationBleDirections.actionGlobalKswitchBleRegNotConfiguredFragment()

        /**
         * This leads back to the result screen with a new outcome, for example
         * Arguments(Result.FAILURE).
         */
        fun actionGlobalKswitchBleRegResultFragment(arguments: KswitchBleRegResultFragment.Arguments): NavDirections = NavigationBleDirections.actionGlobalKswitchBleRegResultFragment(arguments)

        fun actionGlobalKswitchBleConfTypeSelectionFragment(): NavDirections = NavigationBleDirections.actionGlobalKswitchBleConfTypeSelectionFragment()

        fun actionGlobalKswitchConfBleParametersFragment(arguments: KswitchConfBleParametersFragment.Arguments): NavDirections = NavigationBleDirections.actionGlobalKswitchConfBleParametersFragment(arguments)

        fun actionGlobalKswitchBleConfUnavailableFragment(): NavDirections = NavigationBleDirections.actionGlobalKswitchBleConfUnavailableFragment()

        fun actionGlobalKswitchBleConfResultFragment(arguments: KswitchBleConfResultFragment.Arguments): NavDirections = NavigationBleDirections.actionGlobalKswitchBleConfResultFragment(arguments)

        fun actionGlobalKswitchBleDebugFragment(): NavDirections = NavigationBleDirections.actionGlobalKswitchBleDebugFragment()
    }
}
