/*
 * Exposes global navigation actions to the rooms, scenes and devices-list destinations for the
 * devices-list screen. Each method simply delegates to NavigationKswitchPlantDirections and
 * returns the NavDirections it builds.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices

import androidx.navigation.NavDirections

import eu.mitara.kult.NavigationKswitchPlantDirections

@Suppress("ClassNaming", "FunctionNaming")
class KswitchPlantDevicesListFragmentDirections private constructor() {
  companion object {
    fun actionGlobalKswitchPlantRoomsFragment():
        NavDirections = NavigationKswitchPlantDirections.actionGlobalKswitchPlantRoomsFragment()

    fun actionGlobalKswitchPlantScenesListFragment():
        NavDirections = NavigationKswitchPlantDirections.actionGlobalKswitchPlantScenesListFragment()

    fun actionGlobalKswitchPlantDevicesListFragment():
        NavDirections = NavigationKswitchPlantDirections.actionGlobalKswitchPlantDevicesListFragment()
  }
}
