/*
 * Forwards each global BLE navigation action to NavigationBleDirections. The same destinations can
 * then be reached through a name tied to this fragment. Every function returns the NavDirections
 * built there unchanged. Four actions carry an Arguments object (search, registration result,
 * configuration parameters and configuration result), which is passed straight through. The other
 * seven take no input.
 */
package eu.mitara.kult.feature.kswitch.ble.registration.not_configured

import androidx.navigation.NavDirections
import eu.mitara.kult.NavigationBleDirections
import eu.mitara.kult.feature.kswitch.ble.configuration.parameters.KswitchConfBleParametersFragment
import eu.mitara.kult.feature.kswitch.ble.configuration.result.KswitchBleConfResultFragment
import eu.mitara.kult.feature.kswitch.ble.registration.result.KswitchBleRegResultFragment
import eu.mitara.kult.feature.kswitch.ble.search.KswitchBleSearchFragment

/**
 * The private constructor means the class is never instantiated, so callers use only the companion
 * functions.
 */
class KswitchBleRegNotConfiguredFragmentDirections private constructor() {
  companion object {
    /**
     * The caller builds the Arguments, for example from the BLE view model's procedure extras, and
     * this function only hands them on.
     */
    fun actionGlobalKswitchBleSearchFragment(arguments: KswitchBleSearchFragment.Arguments):
        NavDirections = NavigationBleDirections.actionGlobalKswitchBleSearchFragment(arguments)

    fun actionGlobalKswitchBleRegActionFragment(): NavDirections =
        NavigationBleDirections.actionGlobalKswitchBleRegActionFragment()

    fun actionGlobalKswitchBleRegNetworkMainFragment(): NavDirections =
        NavigationBleDirections.actionGlobalKswitchBleRegNetworkMainFragment()

    fun actionGlobalKswitchBleRegLoadingFragment(): NavDirections =
        NavigationBleDirections.actionGlobalKswitchBleRegLoadingFragment()

    fun actionGlobalKswitchBleRegNotConfiguredFragment(): NavDirections =
        NavigationBleDirections.actionGlobalKswitchBleRegNotConfiguredFragment()

    fun actionGlobalKswitchBleRegResultFragment(arguments: KswitchBleRegResultFragment.Arguments):
        NavDirections = NavigationBleDirections.actionGlobalKswitchBleRegResultFragment(arguments)

    fun actionGlobalKswitchBleConfTypeSelectionFragment(): NavDirections =
        NavigationBleDirections.actionGlobalKswitchBleConfTypeSelectionFragment()

    fun actionGlobalKswitchConfBleParametersFragment(arguments:
        KswitchConfBleParametersFragment.Arguments): NavDirections =
        NavigationBleDirections.actionGlobalKswitchConfBleParametersFragment(arguments)

    fun actionGlobalKswitchBleConfUnavailableFragment(): NavDirections =
        NavigationBleDirections.actionGlobalKswitchBleConfUnavailableFragment()

    fun actionGlobalKswitchBleConfResultFragment(arguments: KswitchBleConfResultFragment.Arguments):
        NavDirections = NavigationBleDirections.actionGlobalKswitchBleConfResultFragment(arguments)

    /**
     * The debug destination is reachable the same way as the registration and configuration
     * screens, with no arguments.
     */
    fun actionGlobalKswitchBleDebugFragment(): NavDirections =
        NavigationBleDirections.actionGlobalKswitchBleDebugFragment()
  }
}
