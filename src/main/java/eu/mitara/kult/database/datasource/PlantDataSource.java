/*
 * Contract for plant rows: reads as a Flowable, a blocking List or LiveData, a LiveData of
 * CompletePlantView rows, a bulk insert, and deletes of all plants or of one.
 */
package eu.mitara.kult.database.datasource;

import androidx.lifecycle.LiveData;

import eu.mitara.kult.database.entities.PlantEntity;
import eu.mitara.kult.database.views.CompletePlantView;

import io.reactivex.Flowable;

import java.util.List;

public interface PlantDataSource {

    Flowable<List<PlantEntity>> getPlants();

    List<PlantEntity> getPlantsSync();

    LiveData<List<PlantEntity>> getPlantsLiveData();

    LiveData<List<CompletePlantView>> getCompletePlantsLiveData();

    void insertPlants(List<PlantEntity> plantEntities);

    void deletePlants();

    void deletePlant(String plantId);
}
