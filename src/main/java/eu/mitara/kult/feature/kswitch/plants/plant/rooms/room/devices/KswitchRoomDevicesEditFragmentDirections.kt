/*
 * Exposes the two global navigation actions to the devices edit screen by forwarding each one to
 * NavigationKswitchDirections; the private constructor means only the companion functions can be
 * used.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.room.devices

import androidx.navigation.NavDirections
import eu.mitara.kult.NavigationKswitchDirections

class KswitchRoomDevicesEditFragmentDirections private constructor() {
    companion object {
        fun actionGlobalKswitchPlantsEmptyFragment(): NavDirections {
            return NavigationKswitchDirections.actionGlobalKswitchPlantsEmptyFragment()
        }

        fun actionGlobalKswitchPlantFragment(): NavDirections {
            return NavigationKswitchDirections.actionGlobalKswitchPlantFragment()
        }
    }
}
