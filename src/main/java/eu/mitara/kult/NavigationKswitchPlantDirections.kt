package eu.mitara.kult

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Offers three global navigation actions for the plant screens: rooms, scenes list and devices
 * list. Each factory wraps only its R.id action id in an ActionOnlyNavDirections and passes no
 * arguments.
 */
class NavigationKswitchPlantDirections private constructor() {
  companion object {
    fun actionGlobalKswitchPlantRoomsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_kswitchPlantRoomsFragment)

    fun actionGlobalKswitchPlantScenesListFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_kswitchPlantScenesListFragment)

    fun actionGlobalKswitchPlantDevicesListFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_kswitchPlantDevicesListFragment)
  }
}
