/*
 * Gives fragments nested two levels under a KswitchPlantFragment that fragment's NavController, or
 * null.
 */
package eu.mitara.kult.feature.kswitch.plants.plant

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import eu.mitara.kult.feature.BaseBindingFragment

import timber.log.Timber

abstract class KswitchPlantChildFragment<T> : BaseBindingFragment<T>() {

    fun findParentNavController(): NavController? =
        parentFragment?.parentFragment?.let { parent ->
            (parent as? KswitchPlantFragment).also {
                // Null means the grandparent is not a KswitchPlantFragment; a missing grandparent
                // also gives null but is not logged.
                if (it == null) {
                    Timber.w("findParentNavController() called with parent ${parent::class.simpleName}")
                }
            }?.findNavController()
        }

}
