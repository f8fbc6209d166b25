/*
 * Callback through which received response packets reach observers.
 */
package com.mitara.kult.ble.communication

interface PacketListener {
    fun onPacketAvailable(packet: ResponsePacket)
}
