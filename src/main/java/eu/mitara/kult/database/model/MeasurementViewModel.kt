package eu.mitara.kult.database.model

import androidx.lifecycle.ViewModel

import eu.mitara.kult.database.datasource.MeasurementDataSource
import eu.mitara.kult.database.entities.MeasurementEntity

import io.reactivex.Flowable

/**
 * Stored measurements of the given parameters, emitted again whenever the Measurement table
 * changes.
 */
class MeasurementViewModel(private val datasource: MeasurementDataSource) : ViewModel() {

    fun getMeasurements(criteria: Array<String>): Flowable<List<MeasurementEntity>> {
        return datasource.getMeasurements(criteria)
    }
}
