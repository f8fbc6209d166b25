/*
 * Contract for measurement rows: reads as Flowable, Single, LiveData or a plain List, plus a bulk
 * insert and deletes scoped to all rows, to one plant, or to a plant and resource.
 */
package eu.mitara.kult.database.datasource;

import androidx.lifecycle.LiveData;

import eu.mitara.kult.database.entities.MeasurementEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public interface MeasurementDataSource {


    Flowable<List<MeasurementEntity>> getMeasurements();

    /**
     * Returns a plain List, so the rows are ready when the call returns rather than emitted later.
     */
    List<MeasurementEntity> getMeasurementsSync();

    public LiveData<List<MeasurementEntity>> getPlantMeasurementsLiveData(final String plantId);

    public Flowable<List<MeasurementEntity>> getMeasurements(final String[] criteria);

    public Single<List<MeasurementEntity>> loadPlantMeasurementsSingle(final String plantId, final String[] criteria);

    void insertMeasurements(List<MeasurementEntity> measurementEntities);

    void deleteMeasurements();

    void deleteMeasurements(String plantId);

    void deleteMeasurements(String plantId, String resourceId);
}
