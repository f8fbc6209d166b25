/*
 * Computes a CRC-32 checksum as four big-endian bytes and checks received data against a received
 * checksum. The inputs and the result of the latest verify call are kept in shared companion
 * fields, and each call overwrites them.
 */
package com.mitara.kult.ble.communication.codecs

import java.util.zip.CRC32

class Crc32 {
    companion object {
        var lastReceivedData: ByteArray? = null;
        var lastReceivedCrc32: ByteArray? = null;
        var lastCalculatedCrc32Value: ByteArray? = null;

        fun calculate(data: ByteArray): ByteArray {
            var bytes: ByteArray = ByteArray(4);

            val crc32 = CRC32();
            crc32.update(data);

            val crc32Value: Long = crc32.value;
            for (i in 0 until bytes.size) {
                bytes[i] = (crc32Value shr (i * 8) and 0xFF).toByte();
            }
            // Bytes are filled least significant first and then reversed, so a value of 0x11223344
            // yields 11 22 33 44.
            return bytes.reversedArray();
        }

        fun verify(data: ByteArray, crc32: ByteArray): Boolean {
            lastReceivedData = data;
            lastReceivedCrc32 = crc32;

            val calculatedCrc32Value: ByteArray = calculate(data);
            lastCalculatedCrc32Value = calculatedCrc32Value

            return calculatedCrc32Value.contentEquals(crc32);
        }
    }
}
