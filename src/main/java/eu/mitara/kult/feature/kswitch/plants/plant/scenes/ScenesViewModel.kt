/*
 * Backs a plant's scene screen: it exposes the locally stored scenes of a chosen plant and runs
 * calls that delete, execute or reload scenes. The scene list emits nothing until
 * setPlantScenesPlantId has given a plant id, because switchMap queries the scene store only after
 * its source LiveData holds a value. delete and execute each return a new LiveData that starts at
 * loading and then moves to success or error once the Rx call on the io scheduler ends.
 * reloadScenes replaces every stored scene with those returned by PlantsHelper.getPlants.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import eu.mitara.kult.database.Injection
import eu.mitara.kult.database.KBlueDatabase
import eu.mitara.kult.database.entities.SceneEntity
import eu.mitara.kult.database.entities.ThermostatEntity
import eu.mitara.kult.http.helper.PlantsHelper
import eu.mitara.kult.http.helper.getDeviceListParametersSuspend
import eu.mitara.kult.http.helper.ThermostatsHelper
import eu.mitara.kult.http.repo.PlantsRepository
import eu.mitara.kult.utility.Enums
import eu.mitara.kult.utility.Resource

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class ScenesViewModel : ViewModel() {

    private val hubElementsDataSource = Injection.provideHubElementDataSource()
    private val scenesDataSource = Injection.provideSceneDataSource()
    private val thermostatDataSource = Injection.provideThermostatDataSource()

    private val repository = PlantsRepository()
    private val thermostatsHelper = ThermostatsHelper()

    /**
     * Holds the selected plant id; each new id swaps the scene query behind
     * currentPlantScenesLiveData.
     */
    private val _currentPlantScenesLiveData = MutableLiveData<String>()
    val currentPlantScenesLiveData: LiveData<List<SceneEntity>> =
        Transformations.switchMap(_currentPlantScenesLiveData) {
            scenesDataSource.getScenesWithPlantIdLiveData(it)
        }
    fun setPlantScenesPlantId(plantId: String) {
        _currentPlantScenesLiveData.value = plantId
    }
    /**
     * Returns the cached value without observing, so it gives an empty list when no id has been
     * set or while nothing observes the switchMap result.
     */
    fun getPlantScenes(): List<SceneEntity> = currentPlantScenesLiveData.value ?: emptyList()

    /**
     * Requests the listed parameters of the given thermostats of the plant.
     */
    suspend fun refreshMeasurements(plantId: String, thermostatList: List<ThermostatEntity>) {
        // Building a set drops duplicate serials, so each thermostat is requested only once.
        val serials = thermostatList.map { it.serial }.toSet()
        MeasurementsBody(
            plantId,
            serials,
            Enums.ParamsForList.asList().toSet()
        ).run {
            // Inside run, plantId, resourceIds and parameters are read from the body built just
            // above.
            thermostatsHelper.getDeviceListParametersSuspend(this.plantId, resourceIds, parameters)
        }
    }

    fun delete(plantId:String, sceneId: String): LiveData<Resource<Any>> {
        val value: MutableLiveData<Resource<Any>> = MutableLiveData()
        value.postValue(Resource.loading())
        // fromSingle discards the server's response, so only success or failure reaches the
        // observer.
        Completable.fromSingle(
            repository.deleteScene(plantId, sceneId)
                .doOnSuccess {
                    // The local row is removed only after the server delete succeeds, so a failed
                    // call leaves the stored scene in place.
                    Injection.provideSceneDataSource().deleteScene(plantId, sceneId)
                }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                DisposableCompletableObserver() {
                override fun onComplete() {
                    Timber.d("DONE")
                    value.postValue(Resource.success())
                }

                override fun onError(e: Throwable) {
                    Timber.d("ERROR")
                    // The error code is always -1, and the message is empty when the throwable has
                    // none.
                    value.postValue(Resource.error(-1, e.message ?: ""))
                }
            })
        return value
    }

    fun execute(sceneId: String): LiveData<Resource<Any>> {
        val value: MutableLiveData<Resource<Any>> = MutableLiveData()
        value.postValue(Resource.loading())
        // Unlike delete, nothing local is changed here; the result only reports whether the call
        // succeeded.
        Completable.fromSingle(
            repository.executeScene(
                sceneId
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                DisposableCompletableObserver() {
                override fun onComplete() {
                    Timber.d("DONE")
                    value.postValue(Resource.success())
                }

                override fun onError(e: Throwable) {
                    Timber.d("ERROR")
                    value.postValue(Resource.error(-1, e.message ?: ""))
                }
            })
        return value
    }

    fun reloadScenes() {
        PlantsHelper()
            .getPlants()
            .doOnSuccess { allHubElements ->
                // The transaction also ends when a write throws, so the database is not left locked
                KBlueDatabase.getInstance().runInTransaction(Runnable {
                    // Clearing first means scenes missing from the new response do not stay
                    // stored, and doing both steps in one transaction keeps the delete and the
                    // insert together.
                    Injection.provideSceneDataSource().deleteAll()
                    Injection.provideSceneDataSource()
                        .insert(allHubElements.sceneEntities, allHubElements.sceneCommandEntities)
                })
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
            }.doOnError { e ->
                Timber.e(e, "Error reloading scenes")
            }
            // the error is handled (logged) above: without a handler here RxJava would rethrow it
            .subscribe({}, {})
    }
}
