/*
 * Plant persistence in which most reads and writes are a single PlantDao call. Removing one plant
 * also goes through the room data source and raw SQL on the shared database instance, all inside
 * one transaction.
 */
package eu.mitara.kult.database.datasource;

import androidx.lifecycle.LiveData;

import eu.mitara.kult.database.Injection;
import eu.mitara.kult.database.KBlueDatabase;
import eu.mitara.kult.database.dao.PlantDao;
import eu.mitara.kult.database.entities.PlantEntity;
import eu.mitara.kult.database.views.CompletePlantView;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards each call to PlantDao (deletePlant first clears the rows that reference the plant); the
 * final DAO field is fixed at construction.
 */
public class PlantDataSourceImpl implements PlantDataSource {

    private final PlantDao plantDao;

    public PlantDataSourceImpl(PlantDao plantDao) {
        this.plantDao = plantDao;
    }

    @Override
    public Flowable<List<PlantEntity>> getPlants() {
        return plantDao.getPlants();
    }

    @Override
    public List<PlantEntity> getPlantsSync() {
        return plantDao.getPlantsSync();
    }

    @Override
    public LiveData<List<PlantEntity>> getPlantsLiveData() {
        return plantDao.getPlantsLiveData();
    }

    @Override
    public LiveData<List<CompletePlantView>> getCompletePlantsLiveData() {
        return plantDao.getCompletePlantsLiveData();
    }

    @Override
    public void insertPlants(List<PlantEntity> plantEntities) {
        plantDao.insertPlants(plantEntities.toArray(new PlantEntity[plantEntities.size()]));
    }

    @Override
    public void deletePlants() {
        plantDao.deletePlants();
    }

    /**
     * The plant's rooms, objects and scenes reference it, so they are deleted first.
     */
    @Override
    public void deletePlant(String plantId) {
        KBlueDatabase database = KBlueDatabase.getInstance();
        // Running all four steps in one transaction means a failure in any of them rolls back the
        // others, so a plant is not left with only some of its rows gone.
        database.runInTransaction(() -> {
            // Passing three empty lists makes the replace leave nothing stored for this plant in
            // the room data source.
            Injection.provideRoomDataSource().replaceAllForPlant(plantId, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
            // The plantId is bound through the argument array rather than pasted into the SQL
            // text.
            database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM SceneCommand WHERE plantId = ?", new Object[]{plantId});
            database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM Scene WHERE plantId = ?", new Object[]{plantId});
            // The plant row goes last, after every delete keyed by its id has run.
            plantDao.deletePlant(plantId);
        });
    }
}
