/*
 * Gives this fragment a Directions class of its own, with each method forwarding to the matching
 * global action in `NavigationBleDirections`. The fragment can then write
 * `KswitchBleConfUnavailableFragmentDirections.action…` the same way other fragments use their own
 * Directions classes. Methods that take an `Arguments` object pass it through unchanged, and the
 * rest take no input. The class adds no destinations or arguments of its own, so a change to the
 * BLE navigation graph's global actions must be mirrored here by hand.
 */
package eu.mitara.kult.feature.kswitch.ble.configuration.unavailable

import androidx.navigation.NavDirections
import eu.mitara.kult.NavigationBleDirections
import eu.mitara.kult.feature.kswitch.ble.configuration.parameters.KswitchConfBleParametersFragment
import eu.mitara.kult.feature.kswitch.ble.configuration.result.KswitchBleConfResultFragment
import eu.mitara.kult.feature.kswitch.ble.registration.result.KswitchBleRegResultFragment
import eu.mitara.kult.feature.kswitch.ble.search.KswitchBleSearchFragment

/**
 * The private constructor means the class cannot be instantiated, so the companion methods are its
 * only entry points.
 */
class KswitchBleConfUnavailableFragmentDirections private constructor() {
    companion object {
        fun actionGlobalKswitchBleSearchFragment(arguments: KswitchBleSearchFragment.Arguments): NavDirections = NavigationBleDirections.actionGlobalKswitchBleSearchFragment(arguments)
        fun actionGlobalKswitchBleRegActionFragment(): NavDirections = NavigationBleDirections.actionGlobalKswitchBleRegActionFragment()
        fun actionGlobalKswitchBleRegNetworkMainFragment(): NavDirections = NavigationBleDirections.actionGlobalKswitchBleRegNetworkMainFragment()
        fun actionGlobalKswitchBleRegLoadingFragment(): NavDirections = NavigationBleDirections.actionGlobalKswitchBleRegLoadingFragment()
        fun actionGlobalKswitchBleRegNotConfiguredFragment(): NavDirections = NavigationBleDirections.actionGlobalKswitchBleRegNotConfiguredFragment()
        fun actionGlobalKswitchBleRegResultFragment(arguments: KswitchBleRegResultFragment.Arguments): NavDirections = NavigationBleDirections.actionGlobalKswitchBleRegResultFragment(arguments)
        fun actionGlobalKswitchBleConfTypeSelectionFragment(): NavDirections = NavigationBleDirections.actionGlobalKswitchBleConfTypeSelectionFragment()
        fun actionGlobalKswitchConfBleParametersFragment(arguments: KswitchConfBleParametersFragment.Arguments): NavDirections = NavigationBleDirections.actionGlobalKswitchConfBleParametersFragment(arguments)
        fun actionGlobalKswitchBleConfUnavailableFragment(): NavDirections = NavigationBleDirections.actionGlobalKswitchBleConfUnavailableFragment()
        /**
         * The fragment calls this method for both outcomes and tells them apart only by the
         * `Result` value inside `arguments`.
         */
        fun actionGlobalKswitchBleConfResultFragment(arguments: KswitchBleConfResultFragment.Arguments): NavDirections = NavigationBleDirections.actionGlobalKswitchBleConfResultFragment(arguments)
        fun actionGlobalKswitchBleDebugFragment(): NavDirections = NavigationBleDirections.actionGlobalKswitchBleDebugFragment()
    }
}
