/*
 * Reassembles COBS-framed messages from BLE chunks for the Nordic BLE library's DataMerger
 * contract. Each chunk is logged and appended to the output stream, and merge returns true,
 * meaning the message is complete, once CobsCodec.endsWithZero accepts the latest chunk.
 */
package com.mitara.kult.ble.communication

import com.mitara.kult.ble.communication.codecs.CobsCodec
import com.mitara.kult.ble.util.toStringHexValues
import no.nordicsemi.android.ble.data.DataMerger
import no.nordicsemi.android.ble.data.DataStream

internal class CobsMerger(private val deviceNameForLogging: String) : DataMerger {
    override fun merge(output: DataStream, lastPacket: ByteArray?, index: Int): Boolean {
        // The message is complete once a chunk ends with the COBS zero delimiter
        val cobsEndFound: Boolean = if (lastPacket == null) {
            false
        } else {
            CobsCodec.endsWithZero(lastPacket)
        }
        bleTimberV("$deviceNameForLogging - Received a data chunk, current output size: ${output.size()}, new packet size ${lastPacket?.size}, cobs end found: ${cobsEndFound}, new packet payload: ${lastPacket.toStringHexValues()}")
        // The chunk that carries the delimiter is appended too, so the finished output holds the
        // whole frame.
        output.write(lastPacket)
        return cobsEndFound
    }
}
