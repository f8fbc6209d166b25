/*
 * Declares the plant data operations: inserts and deletes, reads of the plant list as an Rx
 * stream, as LiveData or as a blocking list, and LiveData of combined plant views.
 */
package eu.mitara.kult.database.dao;

import androidx.lifecycle.LiveData;

import eu.mitara.kult.database.entities.PlantEntity;
import eu.mitara.kult.database.views.CompletePlantView;

import io.reactivex.Flowable;

import java.util.List;

public interface PlantDao {
    void insertPlants(PlantEntity... plantEntities);

    Flowable<List<PlantEntity>> getPlants();

    LiveData<List<PlantEntity>> getPlantsLiveData();

    void deletePlant(String plantId);

    void deletePlants();

    LiveData<List<CompletePlantView>> getCompletePlantsLiveData();

    List<PlantEntity> getPlantsSync();
}
