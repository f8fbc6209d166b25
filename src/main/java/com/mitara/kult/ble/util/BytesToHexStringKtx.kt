/*
 * Formats bytes as two-digit uppercase hex: [0x0A, 0xFF] joined by a space gives "0A FF", and null
 * gives "".
 */
package com.mitara.kult.ble.util

fun ByteArray?.toStringHexValues() = toStringHex(" ")

fun ByteArray?.toStringHexValuesNoSpaces() = toStringHex("")

fun ByteArray?.toStringHex(separator: String)
    = this?.joinToString(separator) { it.toHex() } ?: ""


fun Byte.toHex() = java.lang.String.format("%02X", this)
