/*
 * Lists the navigation actions the parameters screen can take. Each one hands off to the matching
 * global action in NavigationBleDirections, so the destination and arguments are the same as from
 * any other screen in that graph. The private constructor leaves only the companion functions in
 * use. Actions that take arguments pass the caller's Arguments object through unchanged. Actions
 * without arguments return the shared direction as it is.
 */
package eu.mitara.kult.feature.kswitch.ble.configuration.parameters

import androidx.navigation.NavDirections
import eu.mitara.kult.NavigationBleDirections
import eu.mitara.kult.feature.kswitch.ble.configuration.result.KswitchBleConfResultFragment
import eu.mitara.kult.feature.kswitch.ble.registration.result.KswitchBleRegResultFragment
import eu.mitara.kult.feature.kswitch.ble.search.KswitchBleSearchFragment

class KswitchConfBleParametersFragmentDirections private constructor() {
    public companion object {
        /**
         * Pass-through: this screen adds nothing to the global search action.
         */
        public fun actionGlobalKswitchBleSearchFragment(arguments: KswitchBleSearchFragment.Arguments):
            NavDirections = NavigationBleDirections.actionGlobalKswitchBleSearchFragment(arguments)

        public fun actionGlobalKswitchBleRegActionFragment(): NavDirections =
                NavigationBleDirections.actionGlobalKswitchBleRegActionFragment()

        public fun actionGlobalKswitchBleRegNetworkMainFragment(): NavDirections =
                NavigationBleDirections.actionGlobalKswitchBleRegNetworkMainFragment()

        public fun actionGlobalKswitchBleRegLoadingFragment(): NavDirections =
                NavigationBleDirections.actionGlobalKswitchBleRegLoadingFragment()

        public fun actionGlobalKswitchBleRegNotConfiguredFragment(): NavDirections =
                NavigationBleDirections.actionGlobalKswitchBleRegNotConfiguredFragment()

        public fun actionGlobalKswitchBleRegResultFragment(arguments: KswitchBleRegResultFragment.Arguments):
            NavDirections = NavigationBleDirections.actionGlobalKswitchBleRegResultFragment(arguments)

        public fun actionGlobalKswitchBleConfTypeSelectionFragment(): NavDirections =
                NavigationBleDirections.actionGlobalKswitchBleConfTypeSelectionFragment()

        /**
         * Leads back to this same screen with a new item type; the Arguments index must map to an
         * ItemType, or building it throws.
         */
        public fun actionGlobalKswitchConfBleParametersFragment(arguments: KswitchConfBleParametersFragment.Arguments):
            NavDirections = NavigationBleDirections.actionGlobalKswitchConfBleParametersFragment(arguments)

        public fun actionGlobalKswitchBleConfUnavailableFragment(): NavDirections =
                NavigationBleDirections.actionGlobalKswitchBleConfUnavailableFragment()

        /**
         * This is the same global action the fragment reaches through the unavailable screen's
         * directions class.
         */
        public fun actionGlobalKswitchBleConfResultFragment(arguments: KswitchBleConfResultFragment.Arguments):
            NavDirections = NavigationBleDirections.actionGlobalKswitchBleConfResultFragment(arguments)

        public fun actionGlobalKswitchBleDebugFragment(): NavDirections =
                NavigationBleDirections.actionGlobalKswitchBleDebugFragment()
    }
}
