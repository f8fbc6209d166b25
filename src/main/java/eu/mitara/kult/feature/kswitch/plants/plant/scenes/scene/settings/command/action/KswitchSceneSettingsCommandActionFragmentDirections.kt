/*
 * Offers two global navigation actions, to the empty plants screen and to the plant screen, by
 * delegating to NavigationKswitchDirections. Neither action takes arguments, and the private
 * constructor leaves only the companion functions usable.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.command.action

import androidx.navigation.NavDirections
import eu.mitara.kult.NavigationKswitchDirections

class KswitchSceneSettingsCommandActionFragmentDirections private constructor() {
    companion object {
        fun actionGlobalKswitchPlantsEmptyFragment(): NavDirections =
            NavigationKswitchDirections.actionGlobalKswitchPlantsEmptyFragment()

        fun actionGlobalKswitchPlantFragment(): NavDirections =
            NavigationKswitchDirections.actionGlobalKswitchPlantFragment()
    }
}
