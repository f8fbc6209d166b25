/*
 * Gathers, for the loading screen, factory functions for the BLE graph's global navigation
 * actions, each a one-line delegation to NavigationBleDirections. The private constructor blocks
 * instances, so callers use the companion functions and pass the returned NavDirections to a
 * NavController. No action here is local to the loading screen.
 */
package eu.mitara.kult.feature.kswitch.ble.registration.loading

import androidx.navigation.NavDirections

import eu.mitara.kult.NavigationBleDirections
import eu.mitara.kult.feature.kswitch.ble.configuration.parameters.KswitchConfBleParametersFragment
import eu.mitara.kult.feature.kswitch.ble.configuration.result.KswitchBleConfResultFragment
import eu.mitara.kult.feature.kswitch.ble.registration.result.KswitchBleRegResultFragment
import eu.mitara.kult.feature.kswitch.ble.search.KswitchBleSearchFragment

class KswitchBleRegLoadingFragmentDirections private constructor() {
  companion object {
    /**
     * The Arguments object is handed through unchanged, as in every function here that takes one.
     */
    fun actionGlobalKswitchBleSearchFragment(arguments: KswitchBleSearchFragment.Arguments):
        NavDirections = NavigationBleDirections.actionGlobalKswitchBleSearchFragment(arguments)

    fun actionGlobalKswitchBleRegActionFragment(): NavDirections =
        NavigationBleDirections.actionGlobalKswitchBleRegActionFragment()

    fun actionGlobalKswitchBleRegNetworkMainFragment(): NavDirections =
        NavigationBleDirections.actionGlobalKswitchBleRegNetworkMainFragment()

    /**
     * Targets the loading screen itself.
     */
    fun actionGlobalKswitchBleRegLoadingFragment(): NavDirections =
        NavigationBleDirections.actionGlobalKswitchBleRegLoadingFragment()

    fun actionGlobalKswitchBleRegNotConfiguredFragment(): NavDirections =
        NavigationBleDirections.actionGlobalKswitchBleRegNotConfiguredFragment()

    /**
     * The loading fragment calls the identically named function on
     * KswitchBleRegResultFragmentDirections rather than this one.
     */
    fun actionGlobalKswitchBleRegResultFragment(arguments: KswitchBleRegResultFragment.Arguments):
        NavDirections = NavigationBleDirections.actionGlobalKswitchBleRegResultFragment(arguments)

    fun actionGlobalKswitchBleConfTypeSelectionFragment(): NavDirections =
        NavigationBleDirections.actionGlobalKswitchBleConfTypeSelectionFragment()

    fun actionGlobalKswitchConfBleParametersFragment(arguments: KswitchConfBleParametersFragment.Arguments):
        NavDirections = NavigationBleDirections.actionGlobalKswitchConfBleParametersFragment(arguments)

    fun actionGlobalKswitchBleConfUnavailableFragment(): NavDirections =
        NavigationBleDirections.actionGlobalKswitchBleConfUnavailableFragment()

    fun actionGlobalKswitchBleConfResultFragment(arguments: KswitchBleConfResultFragment.Arguments):
        NavDirections = NavigationBleDirections.actionGlobalKswitchBleConfResultFragment(arguments)

    /**
     * Takes no arguments, like every function here without a parameter.
     */
    fun actionGlobalKswitchBleDebugFragment(): NavDirections =
        NavigationBleDirections.actionGlobalKswitchBleDebugFragment()
  }
}
