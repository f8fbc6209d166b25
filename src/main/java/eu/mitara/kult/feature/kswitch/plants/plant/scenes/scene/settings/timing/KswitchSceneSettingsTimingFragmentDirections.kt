/*
 * Gives the timing fragment the two global navigation actions by delegating to
 * NavigationKswitchDirections, and the private constructor leaves only the companion functions
 * usable.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.timing

import androidx.navigation.NavDirections
import eu.mitara.kult.NavigationKswitchDirections

class KswitchSceneSettingsTimingFragmentDirections private constructor() {
	companion object {
		fun actionGlobalKswitchPlantsEmptyFragment(): NavDirections =
				NavigationKswitchDirections.actionGlobalKswitchPlantsEmptyFragment()
		fun actionGlobalKswitchPlantFragment(): NavDirections =
				NavigationKswitchDirections.actionGlobalKswitchPlantFragment()
	}
}
