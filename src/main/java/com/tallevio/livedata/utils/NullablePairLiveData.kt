/*
 * Emits a pair on every change to either source, even when one or both values are still null.
 */
package com.tallevio.livedata.utils

import androidx.lifecycle.LiveData

class NullablePairLiveData<F, S>(
    fLiveData: LiveData<F>,
    sLiveData: LiveData<S>,
    updateOnInit: Boolean = false
) : PairLiveData<F, S>(fLiveData, sLiveData) {
    init {
        if (updateOnInit) update()
    }

    override fun update() {
        value = Pair(mF, mS)
    }

}
