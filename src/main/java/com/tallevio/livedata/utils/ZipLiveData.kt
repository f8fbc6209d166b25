/*
 * Combines two LiveData sources into one value computed by onSourceChanged, which runs only once
 * both values are non-null. The class observes an internal PairLiveData with itself as
 * LifecycleOwner, moving its registry to STARTED in onActive and STOPPED in onInactive. The
 * sources are therefore followed only while this LiveData has active observers.
 */
package com.tallevio.livedata.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

abstract class ZipLiveData<T, F, S> : MutableLiveData<T>, LifecycleOwner {

    abstract fun onSourceChanged(first: F, second: S): T?
    private var pairLiveData: PairLiveData<F, S>? = null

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

    @Suppress("UNCHECKED_CAST")
    fun setSources(fLiveData: LiveData<F>, sLiveData: LiveData<S>) {
        pairLiveData = PairLiveData(fLiveData, sLiveData)
        pairLiveData?.observe(this) {
            // PairLiveData already withholds pairs with a null side, so this check chiefly backs
            // the casts from F? and S? to F and S.
            if (it.first != null && it.second != null)
                postValue(onSourceChanged(it.first as F, it.second as S))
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
