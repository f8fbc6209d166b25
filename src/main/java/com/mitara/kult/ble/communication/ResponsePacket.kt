/*
 * Wraps a received packet, lazily resolving its opcode to a ResponseOpcode and then to a typed
 * payload, each computed once and cached.
 */
package com.mitara.kult.ble.communication

/***
 * Parses the given raw Ble data into a Packet.
 */
class ResponsePacket(srv: Byte, opc: Byte, data: ByteArray) :
    Packet(srv, opc, data) {

    val responseOpc: ResponseOpcode? by lazy {
        ResponseOpcode.fromOpc(opc)
    }

    val parsedPayload: PacketPayload? by lazy {
        // Exhaustive over the enum plus null, so adding a ResponseOpcode entry requires a branch
        // here.
        when (responseOpc) {
            ResponseOpcode.configuration -> ConfigurationPayload(data)
            ResponseOpcode.serialNumber -> SerialPayload(data)
            ResponseOpcode.registrationStatus -> RegistrationStatusPayload(data)
            ResponseOpcode.networkSettings -> NetworkSettingsPayload(data)
            // Acknowledgements and unknown opcodes carry no decoded payload, so toString adds
            // nothing for them.
            ResponseOpcode.acknowledge, null -> null
            ResponseOpcode.SSIDs -> SsidsListPayload(data)
            ResponseOpcode.debugMessage -> StringPayload(data)
            ResponseOpcode.debugSignalStrength -> StringPayload(data)
            ResponseOpcode.debugNextMessage -> StringPayload(data)
        }
    }

    override fun toString(): String {
        return super.toString() + parsedPayload?.let { " - [Packet's ParsedPayload=$it]" }.orEmpty()
    }
}
