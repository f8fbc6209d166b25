/*
 * Builds a settings packet payload by turning a Data record into nine text fields, joining them
 * with Utf8SemicolonEscape and storing the UTF-8 bytes in the PacketPayload base. TimezoneData
 * groups the time-zone fields so that the secondary Data constructor can take them as one
 * argument, and toString turns the stored bytes back into text.
 */
package com.mitara.kult.ble.communication

import com.mitara.kult.ble.communication.codecs.Utf8SemicolonEscape
import com.mitara.kult.ble.util.asUtf8String
import com.mitara.kult.ble.util.toUtf8ByteArray

class DeviceSettingsPayload(bytes: ByteArray) : PacketPayload(bytes) {

    /**
     * Runs the companion encode on data first, so the primary constructor only ever receives the
     * finished byte array.
     */
    constructor(data: Data) : this(encode(data))

    data class TimezoneData(
        val hasDst: Boolean,
        val isDaylightSavingTimeOn: Boolean,
        val timeZoneFromGmtSeconds: Int,
        val timestampSeconds: Int,
        val lang: String
    )

    data class Data(
        val name: String,
        val input: String = "0",
        val upTime: Int = 0,
        val downTime: Int = 0,
        val hasDst: Boolean,
        val isDaylightSavingTimeOn: Boolean,
        val timeZoneFromGmtSeconds: Int,
        val timestampSeconds: Int,
        val lang: String
    ) {
        constructor(
            name: String,
            input: String = "0",
            upTime: Int = 0,
            downTime: Int = 0,
            timezoneData: TimezoneData
        ) : this(
            name,
            input,
            upTime,
            downTime,
            hasDst = timezoneData.hasDst,
            isDaylightSavingTimeOn = timezoneData.isDaylightSavingTimeOn,
            timeZoneFromGmtSeconds = timezoneData.timeZoneFromGmtSeconds,
            timestampSeconds = timezoneData.timestampSeconds,
            lang = timezoneData.lang
        )
    }

    override fun toString(): String {
        return bytes.asUtf8String()
    }

    companion object {

        private fun encode(data: Data): ByteArray {

            // The order of this array is the order of the fields in the encoded payload, so
            // reordering it changes every packet.
            val strings = arrayOf(
                data.name,
                data.input,
                data.upTime.toString(),
                data.downTime.toString(),
                if (data.hasDst) "1" else "0",
                if (!data.isDaylightSavingTimeOn) "0" else "1",
                "${if (data.timeZoneFromGmtSeconds < 0) "" else "+"}${data.timeZoneFromGmtSeconds}",
                "${data.timestampSeconds}",
                data.lang
            )

            return Utf8SemicolonEscape.encode(*strings).toUtf8ByteArray()
        }
    }
}
