/*
 * Gives the ViewModelProvider a RoomViewModel built from the CurrentPlantViewModel passed to this
 * factory.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.room

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import eu.mitara.kult.feature.kswitch.plants.CurrentPlantViewModel

class RoomViewModelFactory(
  val currentPlantViewModel: CurrentPlantViewModel
) : ViewModelProvider.Factory {

  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T =
      if (modelClass.isAssignableFrom(RoomViewModel::class.java)) {
        RoomViewModel(currentPlantViewModel) as T
      } else {
        throw IllegalArgumentException("Unknown ViewModel class")
      }
}
