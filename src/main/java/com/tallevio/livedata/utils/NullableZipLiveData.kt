/*
 * Combines two LiveData sources into one value computed by onSourceChanged, which runs on every
 * change, with either value possibly null. The class acts as its own LifecycleOwner, moving its
 * registry to STARTED in onActive and to STOPPED in onInactive. The internal pair observer
 * therefore receives updates only while this LiveData itself has active observers.
 */
package com.tallevio.livedata.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

abstract class NullableZipLiveData<T, F, S> : MutableLiveData<T>, LifecycleOwner {

    abstract fun onSourceChanged(first: F?, second: S?): T?
    private var pairLiveData: NullablePairLiveData<F, S>? = null

    private val lifecycleRegistry by lazy { LifecycleRegistry(this) }

    constructor() : super()

    constructor(defaultValue: T?) : this() {
        postValue(defaultValue)
    }

    constructor(fLiveData: LiveData<F>, sLiveData: LiveData<S>) : this() {
        setSources(fLiveData, sLiveData)
    }

    constructor(fLiveData: LiveData<F>, sLiveData: LiveData<S>, defaultValue: T?) : this(fLiveData, sLiveData) {
        postValue(defaultValue)
    }

    open fun setSources(fLiveData: LiveData<F>, sLiveData: LiveData<S>) {
        pairLiveData = NullablePairLiveData(fLiveData, sLiveData)
        // Each result, including null, is posted rather than set, so delivery happens later on the
        // main thread.
        pairLiveData?.observe(this) {
            postValue(onSourceChanged(it.first, it.second))
        }
    }

    override fun onActive() {
        super.onActive()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onInactive() {
        super.onInactive()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry
}
