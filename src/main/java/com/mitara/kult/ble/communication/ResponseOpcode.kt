/*
 * Maps each response opcode byte to a named response kind.
 */
package com.mitara.kult.ble.communication

enum class ResponseOpcode(val opc: Byte) {
    acknowledge(0x01.toByte()),
    registrationStatus(0x16.toByte()),//22,
    configuration(0x1b.toByte()),//27,
    serialNumber(0x1c.toByte()),//28,
    SSIDs(0x27.toByte()),//39,
    networkSettings(0x0a.toByte()),//10,
    debugMessage(0x18.toByte()),//24,
    debugSignalStrength(0x1e.toByte()),//30,
    debugNextMessage(0x1f.toByte()),//31,
    ;

    companion object {
        /**
         * Scans the entries in order; an unlisted byte such as 0x02 returns null rather than
         * throwing.
         */
        fun fromOpc(opc: Byte) =
            values().firstOrNull {
                it.opc == opc
            }
    }
}
