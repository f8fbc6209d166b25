/*
 * Wraps network settings as a semicolon-escaped UTF-8 list of eleven fields. buildFrom encodes a
 * Data value into a new payload. The data property decodes the parts that PacketPayload splits
 * from the bytes. The two leading fields are fixed markers that the parser skips.
 */
package com.mitara.kult.ble.communication

import com.mitara.kult.ble.communication.codecs.Utf8SemicolonEscape
import com.mitara.kult.ble.util.toUtf8ByteArray

class NetworkSettingsPayload : PacketPayload {
    data class Data(val ssid: String? = null,
                    val password: String? = null,
                    val useDhcp: Boolean = true,
                    val ipAddress: String? = null,
                    val subnetMask: String? = null,
                    val gateway: String? = null,
                    val useAutoDns: Boolean = true,
                    val dns1: String? = null,
                    val dns2: String? = null)

    constructor(bytes: ByteArray) : super(bytes)
    constructor(utf8Payload: String) : this(utf8Payload.toUtf8ByteArray())

    val data by lazy {
        if (utf8PayloadParts.size != 11) null
        else Data(
            ssid = utf8PayloadParts[2],
            password = utf8PayloadParts[3],
            useDhcp = utf8PayloadParts[4] == "0",
            ipAddress = utf8PayloadParts[5],
            subnetMask = utf8PayloadParts[6],
            gateway = utf8PayloadParts[7],
            useAutoDns = utf8PayloadParts[8] == "0",
            dns1 = utf8PayloadParts[9],
            dns2 = utf8PayloadParts[10],
        )
    }

    override fun toString(): String = data?.toString() ?: "null"

    companion object {
        private const val DEFAULT_IP = "0.0.0.0"

        /**
         * When an automatic flag is set, each address field it governs is written as DEFAULT_IP,
         * and any null string becomes empty, so the output always has eleven parts.
         */
        fun buildFrom(data: Data) = Utf8SemicolonEscape.encode(
            *arrayOf(
                "1",
                "0",
                data.ssid ?: "",
                data.password ?: "",
                if (data.useDhcp) "0" else "1",
                if (data.useDhcp) DEFAULT_IP else data.ipAddress ?: "",
                if (data.useDhcp) DEFAULT_IP else data.subnetMask ?: "",
                if (data.useDhcp) DEFAULT_IP else data.gateway ?: "",
                if (data.useAutoDns) "0" else "1",
                if (data.useAutoDns) DEFAULT_IP else data.dns1 ?: "",
                if (data.useAutoDns) DEFAULT_IP else data.dns2 ?: "",
            )
        ).let { NetworkSettingsPayload(it) }
    }
}
