/*
 * Implements the measurement contract by forwarding each call unchanged to the injected
 * MeasurementDaoKt, adding no caching, mapping or threading of its own.
 */
package eu.mitara.kult.database.datasource

import eu.mitara.kult.database.dao.MeasurementDaoKt
import eu.mitara.kult.database.entities.MeasurementEntity

class MeasurementDataSourceKtImpl(
    private val measurementDao: MeasurementDaoKt
) : MeasurementDataSourceKt {
    override suspend fun insertMeasurements(measurementEntities: List<MeasurementEntity>) =
        measurementDao.insertMeasurements(measurementEntities)
    override suspend fun loadPlantAndResourceMeasurementsSync(
        plantId: String,
        resourceId: String
    ): List<MeasurementEntity> =
        measurementDao.loadPlantAndResourceMeasurementsSync(plantId, resourceId)
    /**
     * Passes both ids unchanged to the DAO method deleteMeasurement.
     */
    override suspend fun deleteMeasurements(plantId: String, resourceId: String) =
        measurementDao.deleteMeasurement(plantId, resourceId)
}
