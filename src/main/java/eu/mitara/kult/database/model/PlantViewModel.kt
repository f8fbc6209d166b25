package eu.mitara.kult.database.model

import androidx.lifecycle.ViewModel

import eu.mitara.kult.database.datasource.PlantDataSource
import eu.mitara.kult.database.entities.PlantEntity

import io.reactivex.Flowable

/**
 * Stored plants as an RxJava stream, emitted again whenever the Plant table changes.
 */
class PlantViewModel(private val datasource: PlantDataSource) : ViewModel() {

    fun getPlants(): Flowable<List<PlantEntity>> {
        return datasource.plants
    }
}
