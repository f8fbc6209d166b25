/*
 * Declares the measurement operations: varargs insert; delete all, by serial, or by plant and
 * serial; reads as a Flowable by serial list, a one-shot Single per hub and serials, a LiveData
 * per plant, a Flowable of all rows, and a blocking list.
 */
package eu.mitara.kult.database.dao;

import androidx.lifecycle.LiveData;

import eu.mitara.kult.database.entities.MeasurementEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public interface MeasurementDao {


    void insertMeasurements(MeasurementEntity... entities);

    void deleteMeasurements();

    void deleteMeasurement(String serial);

    void deleteMeasurement(String plantId, String serial);

    Flowable<List<MeasurementEntity>> loadMeasurements(String[] serial);

    Single<List<MeasurementEntity>> loadPlantMeasurementsSingle(String hubId, String[] serial);

    LiveData<List<MeasurementEntity>> loadAllPlantMeasurementsLiveData(String plantId);

    Flowable<List<MeasurementEntity>> loadAllMeasurements();

    List<MeasurementEntity> loadAllMeasurementsSync();

}
