package com.tallevio.logs

import android.os.Build
import io.shipbook.shipbooksdk.Log
import io.shipbook.shipbooksdk.Models.Severity
import io.shipbook.shipbooksdk.ShipBook
import java.util.regex.Matcher
import java.util.regex.Pattern
import timber.log.Timber

class ShipBookTree : Timber.Tree() {
    init {
        ShipBook.addWrapperClass(ShipBookTree::class.java.name)
    }

    private val MAX_TAG_LENGTH = 23
    /**
     * Assumes a fixed number of Timber and tree frames above the real caller; adding or removing a
     * layer between the caller and log() shifts the index.
     */
    private val CALL_STACK_INDEX = 6
    private val ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$")

    /**
     * Extract the tag which should be used for the message from the `element`. By default
     * this will use the class name without any anonymous class suffixes (e.g., `Foo$1`
     * becomes `Foo`).
     *
     * Note: This will not be called if a manual tag was specified.
     */
    private fun createStackElementTag(element: StackTraceElement): String {
        var tag = element.className
        val m: Matcher = ANONYMOUS_CLASS.matcher(tag)
        if (m.find()) {
            // "com.a.Foo$1$2" loses its anonymous suffixes to become "com.a.Foo", and then "Foo"
            // below.
            tag = m.replaceAll("")
        }
        tag = tag.substring(tag.lastIndexOf('.') + 1)
        // Tag length limit was removed in API 24.
        return if (tag.length <= MAX_TAG_LENGTH || Build.VERSION.SDK_INT >= 24) {
            tag
        } else tag.substring(0, MAX_TAG_LENGTH)
    }

    private fun getInternalTag(explicitTag: String?, stackTraceElement: StackTraceElement): String {
        // An explicit tag always wins; the stack-derived tag is used only when tag is null.
        return explicitTag?: createStackElementTag(stackTraceElement)
    }

    private fun getCallerStackTraceElement(): StackTraceElement {
        val stackTrace = Throwable().stackTrace
        // Throws IllegalStateException when the stack is shorter than the assumed depth, for
        // instance after code shrinking removes frames.
        check(stackTrace.size > CALL_STACK_INDEX) { "Synthetic stacktrace didn't have enough elements: are you using proguard?" }
        return stackTrace[CALL_STACK_INDEX]
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val stackTraceElement = getCallerStackTraceElement()
        Log.message("Android: ${getInternalTag(tag, stackTraceElement)}",
           message, Severity.fromInt(priority),
            t,
            stackTraceElement.methodName,
            stackTraceElement.fileName,
            stackTraceElement.lineNumber,
            stackTraceElement.className
        )
    }
}
