/*
 * Models a packet as a service byte, an opcode byte and a data body, which can be turned into one
 * raw byte array with the two header bytes first and read back from it.
 */
package com.mitara.kult.ble.communication

import com.mitara.kult.ble.util.add
import com.mitara.kult.ble.util.addAll
import com.mitara.kult.ble.util.toHex
import com.mitara.kult.ble.util.toStringHexValues

open class Packet(val srv: Byte,
                  val opc: Byte,
                  val data: ByteArray) {

    /**
     * Built once on first access, sized for the two header bytes plus the data.
     */
    val rawPayload: ByteArray by lazy {
        ByteArray(data.size + 2).apply {
            add(0, srv)
            add(1, opc)
            addAll(2, data)
        }
    }

    override fun toString(): String = "Packet[srv=${srv.toHex()}, opc=${opc.toHex()}, data=${data.toStringHexValues()}]"

    companion object {
        const val SRV_PAIRING: Byte = 0x01

        @Throws(InvalidException::class)
        fun fromRawPayload(payload: ByteArray): Packet {
            // A two-byte array is accepted and gives empty data. For example, [0x01, 0x16] yields
            // srv 0x01, opc 0x16.
            if (payload.size < 2) {
                throw InvalidException(message = "Size ${payload.size} is not valid")
            }

            return Packet(srv = payload[0], opc = payload[1], data = payload.copyOfRange(2, payload.size))
        }
    }

    class InvalidException(message: String): RuntimeException(message)
}
