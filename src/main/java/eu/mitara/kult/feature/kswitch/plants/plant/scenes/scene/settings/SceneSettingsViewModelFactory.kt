/*
 * Creates SceneSettingsViewModel instances, each receiving the CurrentPlantViewModel given to this
 * factory. It rejects other classes with IllegalArgumentException.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import eu.mitara.kult.feature.kswitch.plants.CurrentPlantViewModel

class SceneSettingsViewModelFactory(val currentPlantViewModel: CurrentPlantViewModel) :
        ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check also passes for a supertype such as ViewModel itself, which still receives a
        // SceneSettingsViewModel.
        return if (modelClass.isAssignableFrom(SceneSettingsViewModel::class.java)) {
            SceneSettingsViewModel(currentPlantViewModel) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
