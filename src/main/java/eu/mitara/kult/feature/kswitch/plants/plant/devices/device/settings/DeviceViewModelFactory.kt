/*
 * Builds the device settings view model for a ViewModelProvider and hands it the factory's shared
 * CurrentPlantViewModel.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import eu.mitara.kult.feature.kswitch.plants.CurrentPlantViewModel

/**
 * Supplies CurrentPlantViewModel to DeviceViewModel. Any other requested class throws
 * IllegalArgumentException.
 */
class DeviceViewModelFactory(val currentPlantViewModel: CurrentPlantViewModel) :
        ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True for DeviceViewModel or any supertype of it, so a request for ViewModel itself also
        // gets a DeviceViewModel.
        return if (modelClass.isAssignableFrom(DeviceViewModel::class.java)) {
            DeviceViewModel(currentPlantViewModel) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
