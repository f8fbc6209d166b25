/*
 * Drives the screen for creating or editing a room of the current plant. The stored room is looked
 * up from the current plant and the selected room id, and the user's unsaved name and image edits
 * are laid over it, each flagged as changed or not. create() and update() read these values once,
 * send them to the server through the repository with RxJava, write returned rooms to the local
 * data source, and report progress through a fresh LiveData of Resource. Measurements follow the
 * plant, while objects follow the selected room.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.room

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.tallevio.livedata.utils.MixedPairLiveData
import com.tallevio.livedata.utils.NullableZipLiveData
import com.tallevio.livedata.utils.ZipLiveData
import eu.mitara.kult.database.Injection
import eu.mitara.kult.database.datasource.MeasurementDataSource
import eu.mitara.kult.database.datasource.RoomDataSource
import eu.mitara.kult.database.entities.GenericObjectEntity
import eu.mitara.kult.database.entities.MeasurementEntity
import eu.mitara.kult.database.entities.RoomEntity
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel
import eu.mitara.kult.feature.kswitch.plants.CurrentPlantViewModel
import eu.mitara.kult.http.repo.PlantsRepository
import eu.mitara.kult.utility.Resource
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers
import java.io.File
import retrofit2.HttpException
import timber.log.Timber

/**
 * All plant-dependent streams here follow currentPlantLiveData of the shared
 * CurrentPlantViewModel, so a plant change there re-resolves the room, measurements and objects.
 */
class RoomViewModel(
    private val currentPlantViewModel: CurrentPlantViewModel,
) : BaseDevicesViewModel() {

    private val roomDataSource: RoomDataSource = Injection.provideRoomDataSource()
    private val measurementsDataSource: MeasurementDataSource = Injection.provideMeasurementsDataSource()
    private val repository = PlantsRepository()

    /**
     * Null means no existing room is selected; update() returns null in that state, while create()
     * ignores this value.
     */
    private val currentRoomIdLiveData = MutableLiveData<String?>()
    private val currentPlantAndRoomLiveData = MixedPairLiveData(
        currentPlantViewModel.currentPlantLiveData,
        currentRoomIdLiveData
    )
    /**
     * Re-evaluated whenever either the plant or the room id changes; returning null makes
     * switchMap drop the previous room source, so the last emitted room stays as the value.
     */
    private val currentRoomLiveData = Transformations.switchMap(currentPlantAndRoomLiveData) {
        val plant = it.first
        val roomId = it.second

        return@switchMap if (roomId == null) {
            null
        } else {
            // A room id must only be set while a plant is current, because the plant is
            // dereferenced with !! here.
            roomDataSource.getRoomLiveData(plant!!.id, roomId)
        }
    }

    /**
     * Measurements depend only on the plant, so selecting another room does not reload them.
     */
    override val measurementsLiveData: LiveData<List<MeasurementEntity>> = Transformations.switchMap(
        currentPlantViewModel.currentPlantLiveData,
    ) {
        measurementsDataSource.getPlantMeasurementsLiveData(it.id)
    }

    /**
     * Objects are queried by the room's own plantId and id, so they change together with
     * currentRoomLiveData.
     */
    override val objectsLiveData: LiveData<List<GenericObjectEntity>> = Transformations.switchMap(
        currentRoomLiveData
    ) {
        if (it == null) {
            null
        } else {
            roomDataSource.getObjectsWithPlantIdAndRoomIdLiveData(it.plantId, it.id)
        }
    }

    //#region name
    private val editedRoomNameLiveData = MutableLiveData<String?>().apply {
        value = null
    }
    /**
     * An edited name wins and is marked changed; otherwise the stored name is used unchanged; with
     * neither, an empty name counts as changed. Example: stored "Kitchen" with no edit gives
     * ("Kitchen", false), and after setEditedRoomName("Bath") it gives ("Bath", true).
     */
    val currentRoomNameLiveData = object: NullableZipLiveData<CurrentRoomName, RoomEntity?, String?>(currentRoomLiveData, editedRoomNameLiveData) {
        override fun onSourceChanged(
            original: RoomEntity?,
            edited: String?
        ): CurrentRoomName? = edited?.let {
            CurrentRoomName(it, true)
        } ?: original?.name?.let {
            CurrentRoomName(it, false)
        } ?: CurrentRoomName("", true)
    }
    fun setEditedRoomName(newName: String) {
        editedRoomNameLiveData.value = newName
    }
    //#endregion

    //#region image
    private val editedRoomImageLiveData = MutableLiveData<RoomImage?>().apply {
        value = null
    }
    /**
     * An edit wins; otherwise a stored room with imgRelativePath maps to the server image URL
     * built from its plant and room ids, and a room without one or no room gives a null image,
     * both unchanged.
     */
    val currentRoomImageLiveData = object: NullableZipLiveData<RoomImage, RoomEntity?, RoomImage?>(currentRoomLiveData, editedRoomImageLiveData) {
        override fun onSourceChanged(
            original: RoomEntity?,
            edited: RoomImage?
        ): RoomImage? = edited?.let {
            RoomImage(it.image, true)
        } ?: original?.let {
            if (it.imgRelativePath != null) {
                RoomImage(Uri.parse(PlantsRepository.getPlantRoomImageUrl(it.plantId, it.id)), false)
            } else {
                RoomImage(null, false)
            }
        } ?: RoomImage(null, false)
    }
    /**
     * Always marked changed, so passing null records a removal rather than reverting to the stored
     * image.
     */
    fun setEditedRoomImage(newImage: Uri?) {
        editedRoomImageLiveData.value = RoomImage(newImage, true)
    }
    //#endregion

    val somethingChangedLiveData = object: ZipLiveData<Boolean, CurrentRoomName, RoomImage>(currentRoomNameLiveData, currentRoomImageLiveData) {
        override fun onSourceChanged(first: CurrentRoomName, second: RoomImage): Boolean = first.changed || second.changed
    }


    init {
        // Runs after all property initializers above, so the overridden measurementsLiveData and
        // objectsLiveData are already assigned when the parent is set up.
        parentLateInit()
    }


    //region Logic
    fun setNoRoomId() {
        currentRoomIdLiveData.value = null
    }

    fun setCurrentRoomId(roomId: String) {
        currentRoomIdLiveData.value = roomId
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun isCurrentGroupNameValid(): Boolean {
        // Reads only the latest value, so it is false until the name LiveData has produced one.
        return currentRoomNameLiveData.value?.let { it.name.isNotBlank() } ?: false
    }

    fun create(): LiveData<Resource<String>>? {
        // Returns null without any request when no plant is current; the name and image are read
        // once here, and later edits do not affect this call.
        val plantId = currentPlantViewModel.currentPlantLiveData.value?.id ?: return null
        val newRoomName = currentRoomNameLiveData.value?.name
        val newRoomImageHasChanged = currentRoomImageLiveData.value?.changed ?: false
        val newRoomImage = currentRoomImageLiveData.value?.image

        val returnedLiveData = MutableLiveData<Resource<String>>()

        // The name must have a value, since it is dereferenced with !!. The created room is
        // written locally as soon as the server answers, before any image upload.
        var roomCreationSingle = repository.createRoom(plantId, newRoomName!!).doOnSuccess {
            val newRoomEntity = RoomEntity(it.data, plantId).let { listOf(it) }
            Injection.provideRoomDataSource().insert(newRoomEntity)
        }

        // An image is uploaded only when the user changed it and its Uri has a file path. flatMap
        // chains the upload after creation so it can use the new room id, and the success step
        // below then reads the id from the upload response.
        if (newRoomImageHasChanged && newRoomImage != null) {
            val imagePath = newRoomImage.path
            if (imagePath != null) {
                roomCreationSingle = roomCreationSingle.flatMap {
                    val roomId = it.data.id
                    val imageFile = File(imagePath)
                    repository.updateRoomImage(plantId, roomId, imageFile).doOnSuccess {
                    }
                }
            }
        }

        // Posted before subscribing, so observers see loading first.
        returnedLiveData.postValue(Resource.loading())
        // fromSingle discards the value, so success is posted from doOnSuccess, which leaves
        // onComplete empty.
        Completable.fromSingle(
            roomCreationSingle.doOnSuccess {
                Timber.d("DONE")
                val roomId = it.data.id
                returnedLiveData.postValue(Resource.success(roomId))
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: DisposableCompletableObserver() {
                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    Timber.d(e, "ERROR")

                    // HTTP failures keep their status code; any other error reports -1, and a
                    // missing message becomes an empty string.
                    if (e is HttpException) {
                        returnedLiveData.postValue(Resource.error(e.code(), e.message ?: ""))
                    } else {
                        returnedLiveData.postValue(Resource.error(-1, e.message ?: ""))
                    }
                }
            })

        // Returned at once; the loading, success or error values arrive asynchronously.
        return returnedLiveData
    }

    fun update(): LiveData<Resource<String>>? {
        val plantId = currentPlantViewModel.currentPlantLiveData.value?.id ?: return null
        // Updating needs both a current plant and a selected room id; otherwise null is returned.
        val roomId = currentRoomIdLiveData.value ?: return null
        val newRoomNameHasChanged = currentRoomNameLiveData.value?.changed ?: false
        val newRoomName = currentRoomNameLiveData.value?.name
        val newRoomImageHasChanged = currentRoomImageLiveData.value?.changed ?: false
        val newRoomImage = currentRoomImageLiveData.value?.image

        val returnedLiveData = MutableLiveData<Resource<String>>()

        // Each Completable is only declared with subscribeOn(io) here; nothing runs until the
        // merge below subscribes.
        val disposableList = mutableListOf<Completable>()

        // The name is sent only when edited, and the server's room is written back to the local
        // data source.
        if (newRoomNameHasChanged) {
            Completable.fromSingle(
                repository.updateRoom(plantId, roomId, newRoomName!!).doOnSuccess {
                    val newRoomEntity = RoomEntity(it.data, plantId).let { listOf(it) }
                    Injection.provideRoomDataSource().insert(newRoomEntity)
                }
            )
                .subscribeOn(Schedulers.io())
                .also {
                    disposableList.add(it)
                }
        }

        // A Uri with a path is uploaded, a null image triggers removal on the server, and a
        // non-null Uri without a path sends nothing.
        if (newRoomImageHasChanged) {
            if (newRoomImage != null) {
                val imagePath = newRoomImage.path
                // If path is available it's an image selected locally
                if (imagePath != null) {
                    Completable.fromSingle(
                        repository.updateRoomImage(plantId, roomId, File(imagePath)).doOnSuccess {
                        }
                    )
                        .subscribeOn(Schedulers.io())
                        .also {
                            disposableList.add(it)
                        }
                }
            } else {
                // The image was cleared: remove it on the server
                Completable.fromSingle(
                    repository.removeRoomImage(plantId, roomId).doOnSuccess {
                    }
                )
                    .subscribeOn(Schedulers.io())
                    .also {
                        disposableList.add(it)
                    }
            }
        }

        // Example: if only the name changed, the list holds one request; if it is empty, success
        // is posted with no room id and no request is made.
        if (disposableList.size > 0) {
            returnedLiveData.postValue(Resource.loading())

            // merge subscribes to all queued requests together and completes after every one
            // succeeds; the first error goes to onError.
            Completable.merge(disposableList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: DisposableCompletableObserver() {
                    override fun onComplete() {
                        Timber.d("DONE")
                        returnedLiveData.postValue(Resource.success(roomId))
                    }

                    override fun onError(e: Throwable) {
                        Timber.d(e, "ERROR")

                        if (e is HttpException) {
                            returnedLiveData.postValue(Resource.error(e.code(), e.message ?: ""))
                        } else {
                            returnedLiveData.postValue(Resource.error(-1, e.message ?: ""))
                        }
                    }
                })
        } else {
            returnedLiveData.postValue(Resource.success())
        }

        return returnedLiveData
    }
    //endregion


    //#region data classes
    data class RoomImage(val image: Uri?, val changed: Boolean)
    /**
     * changed = true marks a name that differs from the stored room's, or an empty name when there
     * is no room.
     */
    data class CurrentRoomName(val name: String, val changed: Boolean)
    //#endregion

}
