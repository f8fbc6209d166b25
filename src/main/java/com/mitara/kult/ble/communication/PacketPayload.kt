/*
 * Base for payloads held as bytes, read lazily as a UTF-8 string and then split into
 * semicolon-escaped parts on first use.
 */
package com.mitara.kult.ble.communication

import com.mitara.kult.ble.communication.codecs.Utf8SemicolonEscape
import com.mitara.kult.ble.util.asUtf8String
import com.mitara.kult.ble.util.toUtf8ByteArray

sealed class PacketPayload(val bytes: ByteArray) {
    constructor(utf8Payload: String) : this(utf8Payload.toUtf8ByteArray())

    val utf8Payload by lazy { bytes.asUtf8String() }

    val utf8PayloadParts by lazy { Utf8SemicolonEscape.decode(utf8Payload) }
}
