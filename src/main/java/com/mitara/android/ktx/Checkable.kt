/*
 * Flips a Checkable only when its state differs, returning whether it changed.
 */
package com.mitara.android.ktx

import android.widget.Checkable

fun Checkable.setCheckedIfChanged(checked: Boolean): Boolean {
    if (isChecked == checked) return false
    isChecked = checked
    return true
}
