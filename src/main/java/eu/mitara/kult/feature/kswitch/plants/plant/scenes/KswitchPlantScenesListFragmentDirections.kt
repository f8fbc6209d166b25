/*
 * Exposes the plant graph's global navigation actions under this fragment's Directions name, each
 * forwarding to NavigationKswitchPlantDirections; the private constructor leaves the companion
 * functions as the only way in.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes

import androidx.navigation.NavDirections

import eu.mitara.kult.NavigationKswitchPlantDirections

class KswitchPlantScenesListFragmentDirections private constructor() {
    companion object {
        fun actionGlobalKswitchPlantRoomsFragment(): NavDirections =
            NavigationKswitchPlantDirections.actionGlobalKswitchPlantRoomsFragment()

        fun actionGlobalKswitchPlantScenesListFragment(): NavDirections =
            NavigationKswitchPlantDirections.actionGlobalKswitchPlantScenesListFragment()

        fun actionGlobalKswitchPlantDevicesListFragment(): NavDirections =
            NavigationKswitchPlantDirections.actionGlobalKswitchPlantDevicesListFragment()
    }
}
