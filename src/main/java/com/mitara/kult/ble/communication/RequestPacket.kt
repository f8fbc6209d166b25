/*
 * Wraps a request's service byte, opcode and data, lazily resolving the opcode and then a typed
 * payload, each computed once and cached.
 */
package com.mitara.kult.ble.communication

/***
 * Parses the given raw Ble data into a Packet.
 */
class RequestPacket(srv: Byte, opc: Byte, data: ByteArray) :
    Packet(srv, opc, data) {

    constructor(srv: Byte, requestOpc: RequestOpcode, data: ByteArray) : this(srv, requestOpc.opc, data)

    val requestOpc: RequestOpcode? by lazy {
        RequestOpcode.fromOpc(opc)
    }

    val parsedPayload: PacketPayload? by lazy {
        // Only settings requests get a typed payload; unknown opcodes and all other requests give
        // null.
        when (requestOpc) {
            RequestOpcode.sendNetworkSettings -> NetworkSettingsPayload(data)
            RequestOpcode.sendDeviceSettings -> DeviceSettingsPayload(data)
            else -> null
        }
    }

    override fun toString(): String {
        return super.toString() + parsedPayload?.let { " - [Packet's ParsedPayload=$it]" }.orEmpty()
    }
}
