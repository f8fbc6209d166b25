/*
 * Derives a LiveData holding each list from the receiver filtered by predicate, posted through a
 * MediatorLiveData that follows the receiver only while it is observed.
 */
package com.tallevio.livedata.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <T> LiveData<List<T>>.filter(predicate: (item: T) -> Boolean): LiveData<List<T>> {
    return MediatorLiveData<List<T>>().also { m ->
        m.addSource(this) {
            val data = it.filter(predicate)
            m.postValue(data)
        }
    }
}
