/*
 * Exposes the three global plant-section navigation actions under this fragment's own directions
 * name by delegating each one to NavigationKswitchPlantDirections. The private constructor leaves
 * the companion object as the only way to reach them.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms

import androidx.navigation.NavDirections
import eu.mitara.kult.NavigationKswitchPlantDirections

class KswitchPlantRoomsListFragmentDirections private constructor() {
  companion object {
    fun actionGlobalKswitchPlantRoomsFragment(): NavDirections =
        NavigationKswitchPlantDirections.actionGlobalKswitchPlantRoomsFragment()
    fun actionGlobalKswitchPlantScenesListFragment(): NavDirections =
        NavigationKswitchPlantDirections.actionGlobalKswitchPlantScenesListFragment()

    fun actionGlobalKswitchPlantDevicesListFragment(): NavDirections =
        NavigationKswitchPlantDirections.actionGlobalKswitchPlantDevicesListFragment()
  }
}
