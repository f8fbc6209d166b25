/*
 * Builds SelectablePlantDevicesViewModel for a ViewModelProvider and passes in the same
 * CurrentPlantViewModel instance the factory was created with.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.room.devices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import eu.mitara.kult.feature.kswitch.plants.CurrentPlantViewModel

/**
 * Supplies CurrentPlantViewModel to SelectablePlantDevicesViewModel. Any other requested class
 * throws IllegalArgumentException.
 */
class SelectablePlantDevicesViewModelFactory(val currentPlantViewModel: CurrentPlantViewModel) :
        ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(SelectablePlantDevicesViewModel::class.java)) {
            // The cast to T cannot fail here: the check above means T is this class or one of its
            // supertypes.
            SelectablePlantDevicesViewModel(currentPlantViewModel) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
