package eu.mitara.kult.feature.kswitch.ble.search

import androidx.navigation.NavDirections
import eu.mitara.kult.NavigationBleDirections
import eu.mitara.kult.feature.kswitch.ble.configuration.parameters.KswitchConfBleParametersFragment
import eu.mitara.kult.feature.kswitch.ble.configuration.result.KswitchBleConfResultFragment
import eu.mitara.kult.feature.kswitch.ble.registration.result.KswitchBleRegResultFragment

/**
 * The private constructor means no instances are created; every action is reached through the
 * companion.
 */
class KswitchBleSearchFragmentDirections private constructor() {
    companion object {
        /**
         * Each function returns the matching global action from `NavigationBleDirections`, so
         * these directions can be built from the search screen.
         */
        fun actionGlobalKswitchBleSearchFragment(
            arguments: KswitchBleSearchFragment.Arguments,
        ): NavDirections = NavigationBleDirections.actionGlobalKswitchBleSearchFragment(
            arguments = arguments
        )

        fun actionGlobalKswitchBleRegActionFragment(): NavDirections =
            NavigationBleDirections.actionGlobalKswitchBleRegActionFragment()

        fun actionGlobalKswitchBleRegNetworkMainFragment(): NavDirections =
            NavigationBleDirections.actionGlobalKswitchBleRegNetworkMainFragment()

        fun actionGlobalKswitchBleRegLoadingFragment(): NavDirections =
            NavigationBleDirections.actionGlobalKswitchBleRegLoadingFragment()

        fun actionGlobalKswitchBleRegNotConfiguredFragment(): NavDirections =
            NavigationBleDirections.actionGlobalKswitchBleRegNotConfiguredFragment()

        /**
         * Actions that take an argument pass the target fragment's own `Arguments` type through
         * unchanged.
         */
        fun actionGlobalKswitchBleRegResultFragment(
            arguments: KswitchBleRegResultFragment.Arguments,
        ): NavDirections = NavigationBleDirections.actionGlobalKswitchBleRegResultFragment(
            arguments = arguments
        )

        fun actionGlobalKswitchBleConfTypeSelectionFragment(): NavDirections =
            NavigationBleDirections.actionGlobalKswitchBleConfTypeSelectionFragment()

        /**
         * Returns the navigation action toward `KswitchConfBleParametersFragment`, carrying that
         * fragment's `Arguments` unchanged.
         */
        fun actionGlobalKswitchConfBleParametersFragment(
            arguments: KswitchConfBleParametersFragment.Arguments,
        ): NavDirections = NavigationBleDirections.actionGlobalKswitchConfBleParametersFragment(
            arguments = arguments
        )

        fun actionGlobalKswitchBleConfUnavailableFragment(): NavDirections =
            NavigationBleDirections.actionGlobalKswitchBleConfUnavailableFragment()

        /**
         * Returns the navigation action toward `KswitchBleConfResultFragment`, carrying that
         * fragment's `Arguments` unchanged.
         */
        fun actionGlobalKswitchBleConfResultFragment(
            arguments: KswitchBleConfResultFragment.Arguments,
        ): NavDirections = NavigationBleDirections.actionGlobalKswitchBleConfResultFragment(
            arguments = arguments
        )

        /**
         * Takes no argument and returns the `NavigationBleDirections` action of the same name.
         */
        fun actionGlobalKswitchBleDebugFragment(): NavDirections =
            NavigationBleDirections.actionGlobalKswitchBleDebugFragment()
    }
}
