/*
 * Presents every UTF-8 payload part as a network name, joined by commas when printed.
 */
package com.mitara.kult.ble.communication

class SsidsListPayload(bytes: ByteArray) : PacketPayload(bytes) {
    val data: List<String>
        get() = utf8PayloadParts

    override fun toString(): String {
        return data.joinToString(", ")
    }
}
