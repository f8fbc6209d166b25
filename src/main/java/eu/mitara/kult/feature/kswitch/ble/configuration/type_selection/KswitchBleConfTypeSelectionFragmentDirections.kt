/*
 * Gives the type selection fragment its own entry points to the app-wide BLE navigation actions.
 * Each companion function forwards to the function of the same name on NavigationBleDirections,
 * passes any Arguments object straight through, and returns the NavDirections it gets back.
 * Because the constructor is private, the companion is the only way in. The fragment uses the
 * result and parameters actions from here, and it navigates to the unavailable screen by action id
 * instead.
 */
package eu.mitara.kult.feature.kswitch.ble.configuration.type_selection

import androidx.navigation.NavDirections
import eu.mitara.kult.NavigationBleDirections
import eu.mitara.kult.feature.kswitch.ble.configuration.parameters.KswitchConfBleParametersFragment
import eu.mitara.kult.feature.kswitch.ble.configuration.result.KswitchBleConfResultFragment
import eu.mitara.kult.feature.kswitch.ble.registration.result.KswitchBleRegResultFragment
import eu.mitara.kult.feature.kswitch.ble.search.KswitchBleSearchFragment

class KswitchBleConfTypeSelectionFragmentDirections private constructor() {
  companion object {
    /**
     * The search screen is one of the actions here that need an Arguments object; the no-argument
     * actions simply forward the call.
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

    public fun actionGlobalKswitchBleRegResultFragment(arguments:
        KswitchBleRegResultFragment.Arguments): NavDirections =
        NavigationBleDirections.actionGlobalKswitchBleRegResultFragment(arguments)

    public fun actionGlobalKswitchBleConfTypeSelectionFragment(): NavDirections =
        NavigationBleDirections.actionGlobalKswitchBleConfTypeSelectionFragment()

    /**
     * The type selection fragment passes the chosen configuration type to the parameters screen
     * inside this Arguments object.
     */
    public fun actionGlobalKswitchConfBleParametersFragment(arguments:
        KswitchConfBleParametersFragment.Arguments): NavDirections =
        NavigationBleDirections.actionGlobalKswitchConfBleParametersFragment(arguments)

    public fun actionGlobalKswitchBleConfUnavailableFragment(): NavDirections =
        NavigationBleDirections.actionGlobalKswitchBleConfUnavailableFragment()

    /**
     * The type selection fragment calls this with Result.FAILURE for both failed requests and
     * failed sends.
     */
    public fun actionGlobalKswitchBleConfResultFragment(arguments:
        KswitchBleConfResultFragment.Arguments): NavDirections =
        NavigationBleDirections.actionGlobalKswitchBleConfResultFragment(arguments)

    public fun actionGlobalKswitchBleDebugFragment(): NavDirections =
        NavigationBleDirections.actionGlobalKswitchBleDebugFragment()
  }
}
