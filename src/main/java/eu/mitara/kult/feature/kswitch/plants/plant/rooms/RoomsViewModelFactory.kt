/*
 * Lets a ViewModelProvider build RoomsViewModel instances that share the given
 * CurrentPlantViewModel, which the provider cannot pass to a constructor itself.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import eu.mitara.kult.feature.kswitch.plants.CurrentPlantViewModel

class RoomsViewModelFactory(val currentPlantViewModel: CurrentPlantViewModel) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts RoomsViewModel or any supertype of it, so the unchecked cast holds; any other
        // class throws.
        if (modelClass.isAssignableFrom(RoomsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return RoomsViewModel(currentPlantViewModel) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
