/*
 * Lists request opcodes, each paired with the response opcode expected in reply, and looks them up
 * from a received byte.
 */
package com.mitara.kult.ble.communication

enum class RequestOpcode(val opc: Byte, val expectedResponse: ResponseOpcode) {
    sendConfiguration(opc = 0x03, ResponseOpcode.acknowledge),
    sendNetworkSettings(opc = 0x04, ResponseOpcode.acknowledge),
    sendDeviceSettings(opc = 0x05, ResponseOpcode.acknowledge),

    requestRegistrationStatus(opc = 0x16, ResponseOpcode.registrationStatus),
    requestReboot(opc = 0x17, ResponseOpcode.acknowledge),
    requestReset(opc = 0x1A, ResponseOpcode.acknowledge),
    requestConfiguration(opc = 0x1B, ResponseOpcode.configuration),
    requestSerialNumber(opc = 0x1C, ResponseOpcode.serialNumber),
    requestSSIDs(opc = 0x26, ResponseOpcode.SSIDs),
    requestNetworkSettings(opc = 0x0A, ResponseOpcode.networkSettings),

    debugRequestMessage(opc = 0x18, ResponseOpcode.debugMessage),
    debugRequestSignalStrength(opc = 0x1E, ResponseOpcode.debugSignalStrength),
    debugRequestNextMessage(opc = 0x1F, ResponseOpcode.debugNextMessage);

    companion object {
        /**
         * Returns null for an unknown byte. Every opcode listed here is distinct, so the first
         * match is the only one, whatever the declaration order.
         */
        fun fromOpc(opc: Byte) = values().firstOrNull { it.opc == opc }
    }
}
