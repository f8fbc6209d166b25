/*
 * Emits a pair whenever the first value is non-null, even while the second is still null.
 * updateOnInit runs that check once at construction.
 */
package com.tallevio.livedata.utils

import androidx.lifecycle.LiveData

class MixedPairLiveData<F, S>(fLiveData: LiveData<F>, sLiveData: LiveData<S>, updateOnInit: Boolean = false) : PairLiveData<F, S>(fLiveData, sLiveData) {
    init {
        if (updateOnInit) update()
    }

    override fun update() {
        mF?.let {
            value = Pair(it, mS)
        }
    }
}
