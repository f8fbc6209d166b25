/*
 * Exposes the first UTF-8 payload part, or null if there is none.
 */
package com.mitara.kult.ble.communication

class SerialPayload(bytes: ByteArray) : PacketPayload(bytes) {
    val data: String? by lazy {
        utf8PayloadParts.getOrNull(0)
    }
}
