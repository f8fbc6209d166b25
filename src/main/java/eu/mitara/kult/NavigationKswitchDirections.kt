/*
 * Offers two global navigation actions; each factory wraps only an R.id action id in an
 * ActionOnlyNavDirections and passes no arguments.
 */
package eu.mitara.kult

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationKswitchDirections private constructor() {
  companion object {
    fun actionGlobalKswitchPlantsEmptyFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_kswitchPlantsEmptyFragment)

    fun actionGlobalKswitchPlantFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_kswitchPlantFragment)
  }
}
