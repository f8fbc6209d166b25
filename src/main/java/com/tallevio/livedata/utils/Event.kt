package com.tallevio.livedata.utils

/**
 * A value given out once: [getContentIfNotHandled] returns it the first time, then null.
 */
open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
