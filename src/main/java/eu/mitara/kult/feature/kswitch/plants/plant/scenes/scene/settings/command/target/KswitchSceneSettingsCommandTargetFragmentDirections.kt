/*
 * Gives this screen its two global navigation actions by forwarding each to
 * NavigationKswitchDirections. The private constructor means the companion functions are the only
 * way in.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.command.target

import androidx.navigation.NavDirections

import eu.mitara.kult.NavigationKswitchDirections

class KswitchSceneSettingsCommandTargetFragmentDirections private constructor() {
  companion object {
    fun actionGlobalKswitchPlantsEmptyFragment(): NavDirections =
        NavigationKswitchDirections.actionGlobalKswitchPlantsEmptyFragment()

    fun actionGlobalKswitchPlantFragment(): NavDirections =
        NavigationKswitchDirections.actionGlobalKswitchPlantFragment()
  }
}
