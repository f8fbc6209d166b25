/*
 * Exposes two global navigation actions for the updates fragment by forwarding each to
 * NavigationKswitchDirections; it holds no state and cannot be instantiated.
 */
package eu.mitara.kult.feature.kswitch.plants.updates

import androidx.navigation.NavDirections
import eu.mitara.kult.NavigationKswitchDirections

class KswitchUpdatesFragmentDirections private constructor() {
    companion object
    {
        fun actionGlobalKswitchPlantsEmptyFragment(): NavDirections = NavigationKswitchDirections.actionGlobalKswitchPlantsEmptyFragment()

        fun actionGlobalKswitchPlantFragment(): NavDirections = NavigationKswitchDirections.actionGlobalKswitchPlantFragment()
    }
}
