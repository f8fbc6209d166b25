/*
 * Little-endian conversions between numbers and byte arrays, plus bit and unsigned-byte reads and
 * a floating-point division.
 */
@file:JvmName("MathKt")

package com.mitara.kult.ble.util

// -- Extension functions --
fun Int.toByteArray(): ByteArray = Math.leByteBufferAllocate(size()).putInt(this).array()
// An Int always takes 4 bytes
fun Int.size(): Int = 4

fun Byte.bit(position: Int): Int {
    return (toUnsignedByte() shr position) and 1
}

fun ByteArray.toShort(): Short {
    return Math.leByteBufferWrap(this).short
}
fun ByteArray.toUShort(): Int {
    if(size != 2) { throw NumberFormatException("Invalid size, expected 2, found ${size}")}
    // [0x34, 0x12] gives 0x1234, and the result is never negative.
    return ((this[1].toInt() and 0xff) shl 8) or ((this[0].toInt() and 0xff))
}

fun ByteArray.toInt(): Int {
    // Reads only the first four bytes, and a shorter array throws.
    return Math.leByteBufferWrap(this).int
}
fun ByteArray.toULong(): Long {
    // Uses at most the first four bytes and returns 0 for an empty array, so [FF, FF, FF, FF]
    // gives 4294967295.
    var v = 0L
    if(size > 3) {
        v = v or ((this[3].toLong() and 0xff) shl 24)
    }
    if(size > 2) {
        v = v or ((this[2].toLong() and 0xff) shl 16)
    }
    if(size > 1) {
        v = v or ((this[1].toLong() and 0xff) shl 8)
    }
    if(size > 0) {
        v = v or (this[0].toLong() and 0xff)
    }
    return v
}

fun Byte.toUnsignedByte(): Int = toInt() and 0xff

/**
 * 7 fdiv 2 gives 3.5 rather than 3.
 */
infix fun Int.fdiv(i: Int): Double = this.toDouble() / i.toDouble()
