/*
 * Builds little-endian ByteBuffers, either over a given array or newly allocated, so multi-byte
 * values go least significant byte first.
 */
package com.mitara.kult.ble.util

import java.nio.ByteBuffer
import java.nio.ByteOrder

class Math {
    companion object {
        fun leByteBufferWrap(array: ByteArray): ByteBuffer = ByteBuffer.wrap(array).order(ByteOrder.LITTLE_ENDIAN)
        fun leByteBufferAllocate(size: Int): ByteBuffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)
    }
}
