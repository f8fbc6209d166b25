/*
 * Reads the registration flag from the first payload part, mapping "0" and "1" to enum values.
 */
package com.mitara.kult.ble.communication

class RegistrationStatusPayload : PacketPayload {
    constructor(bytes: ByteArray) : super(bytes)

    val data by lazy {
        // Empty parts or any other value give null.
        RegistrationStatus.build(utf8PayloadParts.getOrNull(0))
    }

    enum class RegistrationStatus(val payloadValue: String) {
        NOT_REGISTERED("0"),
        REGISTERED("1");

        companion object {
            fun build(payloadValue: String?) = values().firstOrNull { it.payloadValue == payloadValue }
        }
    }
}
