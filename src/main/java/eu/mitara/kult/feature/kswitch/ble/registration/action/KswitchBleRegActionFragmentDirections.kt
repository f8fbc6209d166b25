/*
 * Gives this fragment's scope access to the BLE navigation graph's global actions. Each function
 * passes the call on to the function of the same name in NavigationBleDirections and returns the
 * NavDirections it builds. Any Arguments object is passed through unchanged. The fragment above
 * does not use these functions: it navigates by action ID and builds its failure navigation
 * through KswitchBleRegResultFragmentDirections.
 */
package eu.mitara.kult.feature.kswitch.ble.registration.action

import androidx.navigation.NavDirections
import eu.mitara.kult.NavigationBleDirections
import eu.mitara.kult.feature.kswitch.ble.configuration.parameters.KswitchConfBleParametersFragment
import eu.mitara.kult.feature.kswitch.ble.configuration.result.KswitchBleConfResultFragment
import eu.mitara.kult.feature.kswitch.ble.registration.result.KswitchBleRegResultFragment
import eu.mitara.kult.feature.kswitch.ble.search.KswitchBleSearchFragment

/**
 * The private constructor allows no instances, so the functions are reached only through the
 * companion object.
 */
class KswitchBleRegActionFragmentDirections private constructor() {

    companion object {

        /**
         * The functions that take an Arguments object carry data to their destination. The others
         * build actions that carry no arguments.
         */
        fun actionGlobalKswitchBleSearchFragment(
            arguments: KswitchBleSearchFragment.Arguments
        ): NavDirections {
            return NavigationBleDirections.actionGlobalKswitchBleSearchFragment(arguments)
        }

        fun actionGlobalKswitchBleRegActionFragment(): NavDirections {
            return NavigationBleDirections.actionGlobalKswitchBleRegActionFragment()
        }

        fun actionGlobalKswitchBleRegNetworkMainFragment(): NavDirections {
            return NavigationBleDirections.actionGlobalKswitchBleRegNetworkMainFragment()
        }

        fun actionGlobalKswitchBleRegLoadingFragment(): NavDirections {
            return NavigationBleDirections.actionGlobalKswitchBleRegLoadingFragment()
        }

        fun actionGlobalKswitchBleRegNotConfiguredFragment(): NavDirections {
            return NavigationBleDirections.actionGlobalKswitchBleRegNotConfiguredFragment()
        }

        /**
         * The fragment above builds this same failure navigation, with Result.FAILURE, through
         * KswitchBleRegResultFragmentDirections.
         */
        fun actionGlobalKswitchBleRegResultFragment(
            arguments: KswitchBleRegResultFragment.Arguments
        ): NavDirections {
            return NavigationBleDirections.actionGlobalKswitchBleRegResultFragment(arguments)
        }

        fun actionGlobalKswitchBleConfTypeSelectionFragment(): NavDirections {
            return NavigationBleDirections.actionGlobalKswitchBleConfTypeSelectionFragment()
        }

        fun actionGlobalKswitchConfBleParametersFragment(
            arguments: KswitchConfBleParametersFragment.Arguments
        ): NavDirections {
            return NavigationBleDirections.actionGlobalKswitchConfBleParametersFragment(arguments)
        }

        fun actionGlobalKswitchBleConfUnavailableFragment(): NavDirections {
            return NavigationBleDirections.actionGlobalKswitchBleConfUnavailableFragment()
        }

        fun actionGlobalKswitchBleConfResultFragment(
            arguments: KswitchBleConfResultFragment.Arguments
        ): NavDirections {
            return NavigationBleDirections.actionGlobalKswitchBleConfResultFragment(arguments)
        }

        fun actionGlobalKswitchBleDebugFragment(): NavDirections {
            return NavigationBleDirections.actionGlobalKswitchBleDebugFragment()
        }
    }
}
