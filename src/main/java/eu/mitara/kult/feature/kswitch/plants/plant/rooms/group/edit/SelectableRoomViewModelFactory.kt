/*
 * Builds SelectableRoomViewModel for a ViewModelProvider and hands it the CurrentPlantViewModel
 * that was passed to the factory. Any other requested class ends in IllegalArgumentException.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.group.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import eu.mitara.kult.feature.kswitch.plants.CurrentPlantViewModel

class SelectableRoomViewModelFactory(val currentPlantViewModel: CurrentPlantViewModel) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself also returns
        // a SelectableRoomViewModel.
        if (modelClass.isAssignableFrom(SelectableRoomViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SelectableRoomViewModel(
                currentPlantViewModel
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
