/*
 * Byte array helpers for writing into a fixed-size array, converting to Base64 and UTF-8 text,
 * appending onto a possibly null array and cutting at a separator byte.
 */
package com.mitara.kult.ble.util

import android.util.Base64

// ByteArray KTX functions

fun ByteArray.addAll(startIndex: Int, data : ByteArray) {
    // This overwrites in place rather than inserting. For example, size 4, start 2 and 3 bytes
    // needs 5, so it throws.
    if (size < startIndex + data.size) {
        throw RuntimeException("Cannot insert ${data.size} elements starting at $startIndex on a ${size}-long ByteArray")
    }
    var l = startIndex
    for (i in data) {
        this[l] = i
        l += 1
    }
}

fun ByteArray.add(startIndex : Int, data: Byte) {
    if (size < startIndex + 1) {
        throw RuntimeException("Cannot insert 1 element starting at $startIndex on a ${size}-long ByteArray")
    }
    this.set(startIndex, data)
}

/**
 * NO_WRAP keeps line breaks out of the output.
 */
fun ByteArray.base64(): ByteArray = Base64.encode(this, Base64.NO_WRAP)
fun ByteArray.asUtf8String(): String {
    return String(this, Charsets.UTF_8)
}
fun String.toUtf8ByteArray(): ByteArray {
    return toByteArray(Charsets.UTF_8)
}
fun ByteArray?.nullablePlus(elements: ByteArray): ByteArray {
    if(this == null) {
        // A null receiver counts as empty, so the result is a copy of elements.
        return ByteArray(0).plus(elements)
    } else {
        return this.plus(elements)
    }
}

// Each chunk keeps its trailing separator; bytes after the last separator are dropped
fun ByteArray.split(separator: Byte): List<ByteArray> {
    val lst = mutableListOf<ByteArray>()
    var lastI = 0
    (0..(size - 1)).forEach { i ->
        if (this[i] == separator) {
            // Splitting [1, 0, 2, 0, 3] on 0 gives [1, 0] and [2, 0], and an empty array gives an
            // empty list.
            lst.add(copyOfRange(lastI, i + 1))
            lastI = i + 1
        }
    }
    return lst
}
