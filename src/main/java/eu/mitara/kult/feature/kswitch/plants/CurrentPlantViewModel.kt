/*
 * Contract for a view model exposing the current plant as LiveData, its nullable id and a refresh
 * call.
 */
package eu.mitara.kult.feature.kswitch.plants

import androidx.lifecycle.LiveData
import eu.mitara.kult.database.views.CompletePlantView

interface CurrentPlantViewModel {
    val currentPlantLiveData: LiveData<CompletePlantView>
    fun currentPlantId(): String?
    fun refreshCurrentPlant()
}
