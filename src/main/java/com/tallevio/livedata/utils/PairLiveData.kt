/*
 * Stores the latest value of each of two sources in mF and mS. By default it emits a pair only
 * once both are non-null. Subclasses override update to loosen that rule, which is why both fields
 * are protected.
 */
package com.tallevio.livedata.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

open class PairLiveData<F, S>(fLiveData: LiveData<F>, sLiveData: LiveData<S>) : MediatorLiveData<Pair<F?, S?>>() {

    protected var mF: F? = null
    protected var mS: S? = null

    init {
        addSource(fLiveData) {
            mF = it
            update()
        }
        addSource(sLiveData) {
            mS = it
            update()
        }
    }

    protected open fun update() {
        if (mF != null && mS != null) {
            value = Pair(mF!!, mS!!)
        }
    }
}
