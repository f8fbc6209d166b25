/*
 * Forwards the latest non-null source value only while the flag is true. Each change to either
 * input stores the new value and re-runs observe, so switching the flag on re-emits the last
 * source value.
 */
package com.tallevio.livedata.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class FlagLiveData<T>(source: LiveData<T>, flag: LiveData<Boolean>) : MediatorLiveData<T>() {
    private var sourceValue: T? = null
    private var flagValue: Boolean = false

    init {

        addSource(source) {
            sourceValue = it
            observe()
        }
        addSource(flag) {
            flagValue = it
            observe()
        }
    }

    private fun observe() {
        sourceValue?.let {
            if (flagValue) value = it
        }
    }
}
