/*
 * Re-exposes the kswitch graph's two global actions, to the empty-plants and plant screens, as
 * static calls on a non-instantiable class.
 */
package eu.mitara.kult.feature.kswitch.plants.empty

import androidx.navigation.NavDirections
import eu.mitara.kult.NavigationKswitchDirections

class KswitchPlantsEmptyFragmentDirections private constructor() {
    companion object {
        fun actionGlobalKswitchPlantsEmptyFragment(): NavDirections =
            NavigationKswitchDirections.actionGlobalKswitchPlantsEmptyFragment()

        fun actionGlobalKswitchPlantFragment(): NavDirections =
            NavigationKswitchDirections.actionGlobalKswitchPlantFragment()
    }
}
