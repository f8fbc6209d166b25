/*
 * Holds one instance of T that init builds from its argument, replacing any earlier one on each
 * call. getInstance throws until init has run, and clearInstance empties the holder again.
 */
package com.tallevio.kotlin.singleton_holder

open class SingletonHolderWithInit<out T: Any, in A>(private var creator: (A) -> T) {

    @Volatile
    private var instance: T? = null

    fun init(arg: A): T {
        val created = creator(arg)
        instance = created
        return created
    }

    fun getInstance(): T {
        return instance ?: throw RuntimeException("You should call init() before getting an instance of this class")
    }

    fun clearInstance() {
        instance = null
        onClearInstanceDone()
    }

    open fun onClearInstanceDone() {}
}
