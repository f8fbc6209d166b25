/*
 * Builds PlantViewModel over the PlantDataSource given here, since its constructor needs an
 * argument that the default factory cannot supply.
 */
package eu.mitara.kult.database.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import eu.mitara.kult.database.datasource.PlantDataSource

/**
 * Supplies the plant data source to PlantViewModel.
 */
class PlantViewModelFactory(val dataSource: PlantDataSource) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check proves that T is PlantViewModel or one of its supertypes, so the unchecked
        // cast below cannot fail.
        if (modelClass.isAssignableFrom(PlantViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PlantViewModel(dataSource) as T
        }
        // This factory builds only PlantViewModel.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
