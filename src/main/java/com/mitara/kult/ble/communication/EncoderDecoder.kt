/*
 * Frames outgoing bytes and unframes incoming ones. Sending appends a CRC32 and then COBS-encodes
 * the result, and receiving undoes this in reverse order: it COBS-decodes, then verifies and
 * strips the four checksum bytes. Flags can turn either step off. On receive, any failed step
 * yields null after logging details through Timber, while the send path throws instead of
 * returning null.
 */
package com.mitara.kult.ble.communication

import com.mitara.kult.ble.communication.codecs.CobsCodec
import com.mitara.kult.ble.communication.codecs.Crc32
import com.mitara.kult.ble.util.addAll
import com.mitara.kult.ble.util.toStringHexValues
import timber.log.Timber

object EncoderDecoder {

    /**
     * COBS must be undone before the CRC check because the checksum was appended before COBS
     * encoding; a null from decodeCobs flows into checkAndRemoveChecksum, which returns null for
     * it.
     */
    fun elaborateReceivedData(data: ByteArray, crc: Boolean = true, cobs: Boolean = true): ByteArray? {
        var elaboratedData: ByteArray? = data

        if (cobs) {
            elaboratedData = decodeCobs(data)
        }

        if (crc) {
            elaboratedData = checkAndRemoveChecksum(elaboratedData)
        }

        return elaboratedData
    }

    /**
     * The checksum is computed on the raw data and COBS then covers data plus checksum, so the
     * checksum bytes are escaped too.
     */
    fun formatToBeSentData(data: ByteArray, crc: Boolean = true, cobs: Boolean = true): ByteArray {
        var elaboratedData = data

        if (crc) {
            elaboratedData = addChecksum(data)
        }

        if (cobs) {
            elaboratedData = encodeCobs(elaboratedData)
        }

        return elaboratedData
    }

    /**
     * A 10-byte input with a 4-byte CRC gives 14 bytes, with the CRC at indices 10 to 13.
     */
    private fun addChecksum(data: ByteArray): ByteArray {
        val crc = calculateChecksum(data)
        val dataWithCrc = ByteArray(data.size + crc.size)
        dataWithCrc.addAll(0, data)
        dataWithCrc.addAll(data.size, crc)
        return dataWithCrc
    }

    private fun calculateChecksum(data: ByteArray): ByteArray {
        return Crc32.calculate(data)
    }

    private fun checkAndRemoveChecksum(data: ByteArray?): ByteArray? {
        var unmanagedData = data?.let { received ->
            if (received.size > 4) {
                val unmanagedData = received.copyOfRange(0, received.size - 4)
                val crc = received.copyOfRange(received.size - 4, received.size)

                if (Crc32.verify(unmanagedData, crc)) {
                    unmanagedData
                } else {
                    // On a mismatch, logs the values Crc32 kept from its last verification, then
                    // returns null.
                    Crc32.lastReceivedData?.let {
                        Timber.v("Invalid message - CRC32 data: ${it.toStringHexValues()}")
                    }
                    Crc32.lastReceivedCrc32?.let {
                        Timber.v("Invalid message - CRC32 received: ${it.toStringHexValues()}")
                    }
                    Crc32.lastCalculatedCrc32Value?.let {
                        Timber.v("Invalid message - CRC32 expected: ${it.toStringHexValues()}")
                    }
                    null
                }
            } else {
                Timber.v("Wrong data size, checksum cannot be checked: ${received.size}")
                null
            }

        }
        return unmanagedData
    }

    private fun encodeCobs(data: ByteArray): ByteArray {
        // The data goes through prepareForEncoding before encoding, and require throws
        // IllegalArgumentException if the codec returns null.
        val encoded = CobsCodec.encode(CobsCodec.prepareForEncoding(data))
        require(encoded != null)
        return encoded
    }

    private fun decodeCobs(payload: ByteArray): ByteArray? {
        return CobsCodec.decode(payload)?.let {
            // Strip the first and last byte of the decoded frame
            val decoded = it.copyOfRange(1, it.size - 1)
            decoded
        } ?: run {
            // Logs the codec's error with the payload in hex and returns null, so the receive path
            // ends in null.
            Timber.v("Cobs decode resulted in ${CobsCodec.error} for payload ${payload.toStringHexValues()}")
            null
        }
    }
}
