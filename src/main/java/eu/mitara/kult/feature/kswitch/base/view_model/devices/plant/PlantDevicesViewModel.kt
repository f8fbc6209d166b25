/*
 * Supplies device and measurement data for whichever plant CurrentPlantViewModel currently holds.
 * Both streams are switchMaps over the current plant: each time it changes, the data sources are
 * queried by the new plant id and the previous query is dropped. The constructor then runs the
 * base class's parentLateInit, unless the caller asks to postpone it.
 */
package eu.mitara.kult.feature.kswitch.base.view_model.devices.plant

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import eu.mitara.kult.database.Injection
import eu.mitara.kult.database.datasource.MeasurementDataSource
import eu.mitara.kult.database.datasource.RoomDataSource
import eu.mitara.kult.database.entities.GenericObjectEntity
import eu.mitara.kult.database.entities.MeasurementEntity
import eu.mitara.kult.database.views.CompletePlantView
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel
import eu.mitara.kult.feature.kswitch.plants.CurrentPlantViewModel

open class PlantDevicesViewModel(private val currentPlantViewModel: CurrentPlantViewModel, postponeParentLateInit: Boolean = false) : BaseDevicesViewModel() {
    private val roomDataSource: RoomDataSource = Injection.provideRoomDataSource()
    private val measurementsDataSource: MeasurementDataSource = Injection.provideMeasurementsDataSource()

    override val measurementsLiveData: LiveData<List<MeasurementEntity>> =
        Transformations.switchMap(currentPlantViewModel.currentPlantLiveData) { plant: CompletePlantView ->
            measurementsDataSource.getPlantMeasurementsLiveData(plant.id)
        }

    override val objectsLiveData: LiveData<List<GenericObjectEntity>> =
        Transformations.switchMap(currentPlantViewModel.currentPlantLiveData) { plant: CompletePlantView ->
            roomDataSource.getObjectsWithPlantIdLiveData(plant.id)
        }

    /**
     * This is null until the current plant LiveData has its first value. It reads the value
     * directly and does not observe it.
     */
    val plantId
        get() = currentPlantViewModel.currentPlantLiveData.value?.id

    /**
     * The property initializers above run first, so both LiveData fields are set by the time
     * parentLateInit runs. A subclass's own properties are not yet initialized at this point, and
     * passing true skips the call here.
     */
    init {
        if (!postponeParentLateInit) {
            parentLateInit()
        }
    }

}
