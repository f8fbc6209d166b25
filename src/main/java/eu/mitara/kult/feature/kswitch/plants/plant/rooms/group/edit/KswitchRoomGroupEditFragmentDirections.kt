/*
 * Offers two global navigation actions from the room group edit screen by forwarding each call to
 * NavigationKswitchDirections. The private constructor leaves the companion object as the only way
 * in.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.group.edit

import androidx.navigation.NavDirections

import eu.mitara.kult.NavigationKswitchDirections

public class KswitchRoomGroupEditFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalKswitchPlantsEmptyFragment(): NavDirections =
        NavigationKswitchDirections.actionGlobalKswitchPlantsEmptyFragment()

    public fun actionGlobalKswitchPlantFragment(): NavDirections =
        NavigationKswitchDirections.actionGlobalKswitchPlantFragment()
  }
}
