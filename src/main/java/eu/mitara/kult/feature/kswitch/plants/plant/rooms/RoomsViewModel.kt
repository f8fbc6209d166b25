package eu.mitara.kult.feature.kswitch.plants.plant.rooms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import eu.mitara.kult.feature.kswitch.plants.CurrentPlantViewModel
import eu.mitara.kult.http.repo.PlantsRepository
import eu.mitara.kult.utility.Resource

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class RoomsViewModel(private val currentPlantViewModel: CurrentPlantViewModel) : ViewModel() {

    private val repository: PlantsRepository =
        PlantsRepository()

    fun delete(roomId: String): LiveData<Resource<Any>>? {
        val mutableLiveData = MutableLiveData<Resource<Any>>()
        // Without a current plant id there is nothing to delete from, so no request is made and
        // callers get null.
        val id = currentPlantViewModel.currentPlantLiveData.value?.id ?: return null
        mutableLiveData.postValue(Resource.loading())
        // Only completion matters, so the Single's value is dropped.
        Completable.fromSingle(
            repository
                .deleteRoom(id, roomId)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableCompletableObserver() {
                override fun onComplete() {
                    Timber.d("DONE")
                    // Keep the local database in sync once the server confirms the deletion: the
                    // plant tree is read again, since the room's devices and group links (foreign
                    // keys to it) leave it with the room
                    currentPlantViewModel.refreshCurrentPlant()
                    mutableLiveData.postValue(Resource.success())
                }

                override fun onError(e: Throwable) {
                    Timber.d("ERROR")
                    // -1 marks a client-side failure; a null message becomes empty.
                    mutableLiveData.postValue(Resource.error(-1, e.message ?: ""))
                }
            })

        // Returned at once; it fills in later.
        return mutableLiveData
    }
}
