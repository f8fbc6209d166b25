/*
 * Replaces an EditText's text only when the plain strings differ; styling differences alone are
 * ignored.
 */
package com.mitara.android.ktx

import android.widget.EditText

fun EditText.setTextIfChanged(text: CharSequence) : Boolean {
    if (this.text.toString() == text.toString()) return false
    setText(text)
    return true
}
