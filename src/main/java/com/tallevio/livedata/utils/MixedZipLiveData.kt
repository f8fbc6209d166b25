/*
 * Combines two LiveData sources into one value computed by onSourceChanged, which runs whenever
 * the first value is non-null, with the second possibly still null. The class is its own
 * LifecycleOwner: onActive moves its registry to STARTED and onInactive moves it to STOPPED. The
 * internal pair observer therefore follows the sources only while this LiveData has active
 * observers.
 */
package com.tallevio.livedata.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

abstract class MixedZipLiveData<T, F, S> : MutableLiveData<T>, LifecycleOwner {

    abstract fun onSourceChanged(first: F?, second: S?): T?
    private var pairLiveData: MixedPairLiveData<F, S>? = null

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
        pairLiveData = MixedPairLiveData(fLiveData, sLiveData)
        // Results are posted, so they reach observers later on the main thread, and a null result
        // is posted as well.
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
