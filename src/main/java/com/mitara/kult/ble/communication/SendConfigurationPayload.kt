/*
 * Builds an outgoing payload either from raw bytes or from an item type's configuration-status
 * value encoded as UTF-8.
 */
package com.mitara.kult.ble.communication

import com.mitara.kult.ble.util.toUtf8ByteArray

class SendConfigurationPayload : PacketPayload {
    constructor(bytes: ByteArray) : super(bytes)
    constructor(itemType: ConfigurationPayload.Data.ItemType) : this(
        itemType
            .asConfigurationStatus()
            .payloadValue
            .toUtf8ByteArray()
    )
}
