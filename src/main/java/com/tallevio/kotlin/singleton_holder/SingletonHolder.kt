/*
 * Lazily builds one instance of T from the argument of the first getInstance call. The volatile
 * field is read without a lock and checked again inside the lock, so concurrent first calls create
 * only one instance. clearInstance lets the next call build a new one.
 */
package com.tallevio.kotlin.singleton_holder

open class SingletonHolder<out T: Any, in A>(private var creator: (A) -> T) {

    @Volatile
    private var instance: T? = null

    open fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                // Later arguments are ignored while an instance is stored.
                val created = creator(arg)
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
