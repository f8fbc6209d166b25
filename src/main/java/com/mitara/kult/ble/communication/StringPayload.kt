/*
 * Decodes the whole payload as one UTF-8 string, computed on first access and reused by toString.
 */
package com.mitara.kult.ble.communication

import com.mitara.kult.ble.util.asUtf8String

class StringPayload(bytes: ByteArray) : PacketPayload(bytes) {
    val data by lazy {
        bytes.asUtf8String()
    }

    override fun toString(): String {
        return data
    }
}
