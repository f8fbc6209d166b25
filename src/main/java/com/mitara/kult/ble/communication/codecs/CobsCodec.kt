package com.mitara.kult.ble.communication.codecs

import com.mitara.kult.ble.util.add
import com.mitara.kult.ble.util.addAll
import com.mitara.kult.ble.util.toUnsignedByte

/*
 Encode and decode Consistent overhead byte stuffing.
 Additions/Changes: Based on standard COBS. One additional leading 0 byte is added. 0
 is also used as end marker/frame delimiter.
*/

class CobsCodec {
    enum class Error {
        NO_ERROR,
        DECODE_DATAEMPTY,
        DECODE_INVALIDINDEX,
        ENCODE_MISSINGEND,
    }

    companion object {
        private const val COBS_HEADER_INDEX: Int = 0
        private const val COBS_HEADER_LENGTH: Int = 1
        private const val COBS_TRAILER_LENGTH: Int = 1

        /**
         * Shared by all callers and set only on failure. Nothing here resets it to NO_ERROR, so it
         * is meaningful only right after a null result.
         */
        var error: Error = Error.NO_ERROR

        // Decode an cobs encoded byte array (data) by replacing each leading zero of the data with 0.
        // COBS specific, see above.
        fun decode(data: ByteArray): ByteArray? {
            // Works in place: the caller's array is rewritten and returned. Each stuffed byte
            // holds the unsigned distance to the next one. Example: [2,0x11,2,0x22,0] becomes
            // [2,0x11,0,0x22,0], with the header byte left as is.
            var index: Int

            if (data.isEmpty()) {
                error = Error.DECODE_DATAEMPTY
                return null
            }

            index = data.getOrNull(0)?.toUnsignedByte() ?: return null
            if (!indexValid(index, data)) {
                error = Error.DECODE_INVALIDINDEX
                return null
            }

            // Offsets are read unsigned, and a zero byte ends the loop, so each step moves index
            // forward by at least 1 and the walk always terminates.
            while (data[index] != 0x00.toByte()) {
                val next: Int = data.getOrNull(index)?.toUnsignedByte() ?: return null

                // Overwrite leading zeros
                data[index] = 0x00

                index += next
                if (!indexValid(index, data)) {
                    error = Error.DECODE_INVALIDINDEX
                    return null
                }
            }

            return data
        }

        fun prepareForEncoding(data: ByteArray): ByteArray {
            // One header slot and one trailer slot around the payload: 3 payload bytes give a
            // 5-byte buffer.
            var result = ByteArray(COBS_HEADER_LENGTH + data.size + COBS_TRAILER_LENGTH)
            result.add(COBS_HEADER_INDEX, 0)
            result.addAll(COBS_HEADER_INDEX + COBS_HEADER_LENGTH, data)
            result.add(COBS_HEADER_LENGTH + data.size, 0)
            return result
        }

        fun encode(data: ByteArray): ByteArray? {
            var result: ByteArray
            var currentNumberOfType2: Int
            var indexCacheLastType2: Int

            if (!endsWithZero(data)) {
                error = Error.ENCODE_MISSINGEND
                return null
            }

            // Works on a copy, so unlike decode the input array is left unchanged.
            result = data.copyOf()

            // No "middle" zeros bytes, encode first byte
            if (data.numberOfZeros() == 1) {
                // Only the final delimiter is zero, since index 0 is not counted, so the header
                // holds the distance to the last byte: size 5 gives 4.
                result[0] = (data.size - 1).toByte()
                return result
            }

            result[0] = indexOfFirstZero(data)!!.toByte()

            currentNumberOfType2 = 0
            indexCacheLastType2 = -1
            // Each zero is overwritten with the distance to the next zero, and the final delimiter
            // stays 0. Example: [0,0x11,0,0x22,0] becomes [2,0x11,2,0x22,0].
            data.forEachIndexed { index, value ->
                currentNumberOfType2++

                if (value == 0x00.toByte()) {
                    // toByte keeps only the low 8 bits of the distance.
                    if (indexCacheLastType2 != -1) {
                        // Index cache last type 2 only equals -1 in the first iteration
                        result[indexCacheLastType2] = currentNumberOfType2.toByte()
                    }

                    indexCacheLastType2 = index
                    currentNumberOfType2 = 0
                }
            }

            return result
        }

        // Check if there is an "end" zero
        fun endsWithZero(data: ByteArray): Boolean {
            return !data.isEmpty() && data[data.size - 1] == 0x00.toByte()
        }

        /**
         * Counts zeros from index 1 on, so the header byte is never counted.
         */
        private fun ByteArray.numberOfZeros(): Int {
            var result: Int

            result = 0
            this.forEachIndexed { index, value ->
                if (index < 1) {
                    // Skip the first zero byte
                    return@forEachIndexed
                }

                if (value == 0x00.toByte()) {
                    result++
                }
            }

            return result
        }

        /**
         * Returns the first zero from index 1 on, or null when there is none.
         */
        fun indexOfFirstZero(data: ByteArray): Int? {
            data.forEachIndexed { index, value ->
                if (index < 1) {
                    // Skip first zero byte
                    return@forEachIndexed
                }
                if (value == 0x00.toByte()) {
                    return index
                }
            }

            return null
        }

        private fun indexValid(index: Int, data: ByteArray): Boolean {
            return index >= 0 && index < data.size
        }
    }
}
