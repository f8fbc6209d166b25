/*
 * Builds NavDirections for the actions available from the network settings screen: two local
 * actions to the SSID list and advanced screens, plus the BLE graph's global actions. The local
 * ones wrap an action id in ActionOnlyNavDirections, which carries no arguments. The global ones
 * delegate unchanged to NavigationBleDirections, so apart from the two local entries this list
 * matches the one for the loading screen. The private constructor leaves the companion functions
 * as the only entry point.
 */
package eu.mitara.kult.feature.kswitch.ble.registration.network

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import eu.mitara.kult.NavigationBleDirections
import eu.mitara.kult.R
import eu.mitara.kult.feature.kswitch.ble.configuration.parameters.KswitchConfBleParametersFragment
import eu.mitara.kult.feature.kswitch.ble.configuration.result.KswitchBleConfResultFragment
import eu.mitara.kult.feature.kswitch.ble.registration.result.KswitchBleRegResultFragment
import eu.mitara.kult.feature.kswitch.ble.search.KswitchBleSearchFragment

class KswitchBleRegNetworkMainFragmentDirections private constructor() {
  companion object {
    /**
     * The fragment navigates with this same resource id directly instead of calling this function.
     */
    fun actionKswitchBleRegNetworkMainFragmentToKswitchBleRegNetworkSsidListFragment():
        NavDirections =
            ActionOnlyNavDirections(R.id.action_kswitchBleRegNetworkMainFragment_to_kswitchBleRegNetworkSsidListFragment)

    /**
     * Same pattern; the advanced screen receives no arguments from here.
     */
    fun actionKswitchBleRegNetworkMainFragmentToKswitchBleRegNetworkAdvancedFragment():
        NavDirections =
            ActionOnlyNavDirections(R.id.action_kswitchBleRegNetworkMainFragment_to_kswitchBleRegNetworkAdvancedFragment)

    fun actionGlobalKswitchBleSearchFragment(arguments: KswitchBleSearchFragment.Arguments):
        NavDirections = NavigationBleDirections.actionGlobalKswitchBleSearchFragment(arguments)

    fun actionGlobalKswitchBleRegActionFragment(): NavDirections =
        NavigationBleDirections.actionGlobalKswitchBleRegActionFragment()

    fun actionGlobalKswitchBleRegNetworkMainFragment(): NavDirections =
        NavigationBleDirections.actionGlobalKswitchBleRegNetworkMainFragment()

    /**
     * The confirm button reaches the loading screen through
     * R.id.action_global_kswitchBleRegLoadingFragment rather than through this function.
     */
    fun actionGlobalKswitchBleRegLoadingFragment(): NavDirections =
        NavigationBleDirections.actionGlobalKswitchBleRegLoadingFragment()

    fun actionGlobalKswitchBleRegNotConfiguredFragment(): NavDirections =
        NavigationBleDirections.actionGlobalKswitchBleRegNotConfiguredFragment()

    /**
     * The Arguments object is passed through as is, as in the other global functions that take
     * one.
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

    fun actionGlobalKswitchBleDebugFragment(): NavDirections =
        NavigationBleDirections.actionGlobalKswitchBleDebugFragment()
  }
}
