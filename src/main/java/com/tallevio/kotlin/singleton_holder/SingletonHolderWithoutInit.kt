/*
 * Lazily builds one instance of T with a no-argument creator on the first getInstance call. It
 * checks the volatile field once without a lock and again inside it, and clearInstance makes the
 * next call build afresh.
 */
package com.tallevio.kotlin.singleton_holder

open class SingletonHolderWithoutInit<out T: Any>(private var creator: () -> T) {

    @Volatile
    private var instance: T? = null

    fun getInstance(): T {
        val i = instance
        if (i != null) {
            return i
        }

        // A second caller that waited on the lock finds the instance already set here and returns
        // it.
        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator()
                instance = created
                created
            }
        }
    }

    fun clearInstance() {
        instance = null
        onClearInstanceDone()
    }

    open fun onClearInstanceDone() {}
}
