/*
 * Implements the measurement contract by forwarding each call to the MeasurementDao passed to the
 * constructor. Names differ between the two sides: getMeasurements calls loadAllMeasurements, and
 * the plant deletes call deleteMeasurement. Search for the DAO names when tracing a call.
 */
package eu.mitara.kult.database.datasource;

import androidx.lifecycle.LiveData;

import eu.mitara.kult.database.dao.MeasurementDao;
import eu.mitara.kult.database.entities.MeasurementEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public class MeasurementDataSourceImpl implements MeasurementDataSource {

    private MeasurementDao measurementDao;

    public MeasurementDataSourceImpl(MeasurementDao measurementDao) {
        this.measurementDao = measurementDao;
    }

    @Override
    public Flowable<List<MeasurementEntity>> getMeasurements() {
        return measurementDao.loadAllMeasurements();
    }

    @Override
    public List<MeasurementEntity> getMeasurementsSync() {
        return measurementDao.loadAllMeasurementsSync();
    }

    @Override
    public LiveData<List<MeasurementEntity>> getPlantMeasurementsLiveData(final String plantId) {
        return measurementDao.loadAllPlantMeasurementsLiveData(plantId);
    }

    @Override
    public Flowable<List<MeasurementEntity>> getMeasurements(final String[] criteria){
        return measurementDao.loadMeasurements(criteria);
    }

    @Override
    public Single<List<MeasurementEntity>> loadPlantMeasurementsSingle(final String plantId, final String[] criteria) {
            return measurementDao.loadPlantMeasurementsSingle(plantId, criteria);
    }

    @Override
    public void insertMeasurements(List<MeasurementEntity> measurementEntities) {
        // Copied into an array of exactly the list's size for the DAO; a null list throws
        // NullPointerException here, and an empty one yields an empty array.
        measurementDao.insertMeasurements(measurementEntities.toArray(new MeasurementEntity[measurementEntities.size()]));
    }

    @Override
    public void deleteMeasurements() {
        measurementDao.deleteMeasurements();
    }

    @Override
    public void deleteMeasurements(String plantId) {
        measurementDao.deleteMeasurement(plantId);
    }

    @Override
    public void deleteMeasurements(String plantId, String resourceId) {
        // Narrower than the one-argument delete, because both the plant id and the resource id go
        // to the DAO.
        measurementDao.deleteMeasurement(plantId, resourceId);
    }
}
