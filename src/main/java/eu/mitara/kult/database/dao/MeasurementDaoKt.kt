/*
 * Declares measurement access per plant and resource. insertMeasurements skips rows whose key
 * already exists. deleteMeasurement removes every row that matches both the plant id and the
 * resource id.
 */
package eu.mitara.kult.database.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import eu.mitara.kult.database.entities.MeasurementEntity

interface MeasurementDaoKt {

    @Transaction
    suspend fun loadPlantAndResourceMeasurementsSync(plantId: String, resourceId: String): List<MeasurementEntity>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMeasurements(measurementEntities: List<MeasurementEntity>)

    @Query("DELETE FROM measurement " +
            "WHERE plant_id = :plantId " +
            "AND resource_id = :resourceId")
    /**
     * This function is not suspend, so under Room's default main-thread check it must be called
     * from a background thread.
     */
    fun deleteMeasurement(plantId: String, resourceId: String)
}
