/*
 * Suspend contract for storing measurement entities and for reading or deleting those matching one
 * plant id and resource id pair.
 */
package eu.mitara.kult.database.datasource

import eu.mitara.kult.database.entities.MeasurementEntity

interface MeasurementDataSourceKt {
    suspend fun insertMeasurements(measurementEntities: List<MeasurementEntity>)
    suspend fun loadPlantAndResourceMeasurementsSync(
        plantId: String,
        resourceId: String
    ): List<MeasurementEntity>
    suspend fun deleteMeasurements(plantId: String, resourceId: String)
}
