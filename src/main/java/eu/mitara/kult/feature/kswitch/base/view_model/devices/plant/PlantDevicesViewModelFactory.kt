/*
 * Lets ViewModelProvider create a PlantDevicesViewModel bound to the given CurrentPlantViewModel.
 * The postpone flag stays at its default, so parentLateInit runs during construction.
 */
package eu.mitara.kult.feature.kswitch.base.view_model.devices.plant

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import eu.mitara.kult.feature.kswitch.plants.CurrentPlantViewModel

class PlantDevicesViewModelFactory(private val currentPlantViewModel: CurrentPlantViewModel) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // PlantDevicesViewModel and its supertypes pass this check. Any other class, its
        // subclasses included, throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(PlantDevicesViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PlantDevicesViewModel(currentPlantViewModel) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
