/*
 * Builds SelectablePlantDeviceForSceneViewModel for a ViewModelProvider and gives it the
 * CurrentPlantViewModel held by the factory.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.command.target

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import eu.mitara.kult.feature.kswitch.plants.CurrentPlantViewModel

/**
 * Supplies CurrentPlantViewModel to SelectablePlantDeviceForSceneViewModel. Any other requested
 * class throws IllegalArgumentException.
 */
class SelectablePlantDeviceForSceneViewModelFactory(val currentPlantViewModel: CurrentPlantViewModel) :
        ViewModelProvider.Factory {
    /**
     * The suppressed warning covers the cast to T, which the isAssignableFrom check makes sound: T
     * is that class or a supertype of it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(SelectablePlantDeviceForSceneViewModel::class.java)) {
            SelectablePlantDeviceForSceneViewModel(currentPlantViewModel) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
