/*
 * Builds MeasurementViewModel with the MeasurementDataSource given here, passing the same data
 * source instance to every view model the factory creates.
 */
package eu.mitara.kult.database.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import eu.mitara.kult.database.datasource.MeasurementDataSource

/**
 * Supplies the measurement data source to MeasurementViewModel.
 */
class MeasurementViewModelFactory(val dataSource: MeasurementDataSource) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for MeasurementViewModel or any supertype of it, which is what makes
        // the cast below hold.
        if (modelClass.isAssignableFrom(MeasurementViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MeasurementViewModel(dataSource) as T
        }
        // This factory builds only MeasurementViewModel.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
