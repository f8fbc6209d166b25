/*
 * Parses a configuration payload into the device's current configuration status and the item types
 * it offers. It reads PacketPayload's utf8PayloadParts: part 0 is the status code and parts 1 to 6
 * are one flag per ItemType. The result is computed lazily once. It is null when the part count or
 * status code is unrecognised, and toString then yields an empty string.
 */
package com.mitara.kult.ble.communication

class ConfigurationPayload(bytes : ByteArray) : PacketPayload(bytes) {

    val data by lazy {
        // Only 8 or 11 parts are accepted; this parser never reads parts beyond index 6.
        if (utf8PayloadParts.size == 8 || utf8PayloadParts.size == 11) {
            // An unknown status code leaves the lazy value null rather than throwing.
            val status = Data.ConfigurationStatus.build(utf8PayloadParts[0]) ?: return@lazy null
            val availableItemTypes = Data.ItemType.values().map {
                // Only the exact string "1" enables a type. Example: parts
                // "2","1","0","1","0","0","0","x" give DIVERTER with KSWITCH and PROBE.
                it.takeIf { utf8PayloadParts[it.payloadPartIndex] == "1" }
            }.filterNotNull()
            Data(status, availableItemTypes)
        } else {
            null
        }
    }

    override fun toString(): String {
        return data?.toString() ?: ""
    }

    data class Data(val configurationStatus : ConfigurationStatus, val availableItemTypes : List<ItemType>) {
        enum class ConfigurationStatus(val payloadValue : String) {
            NOT_CONFIGURED("0"), SWITCH("1"), DIVERTER("2"), PROBE("3"), SHUTTER("4"), BLIND("5"), SCENE_BUTTON("6");

            companion object {
                /**
                 * Matching is exact string equality, so "3" gives PROBE while "7" or " 3" give
                 * null.
                 */
                fun build(payloadValue: String): ConfigurationStatus? {
                    return values().firstOrNull {
                        it.payloadValue == payloadValue
                    }
                }
            }
        }

        /**
         * payloadPartIndex is the part that holds this type's availability flag.
         */
        enum class ItemType(val payloadPartIndex: Int) {
            KSWITCH(1), DIVERTER(2), PROBE(3), AUTOMATION(4), SUNSCREEN(5), SCENEBUTTON(6);

            /**
             * AUTOMATION maps to SHUTTER and SUNSCREEN to BLIND; the other types map to the status
             * of the same name.
             */
            fun asConfigurationStatus() : ConfigurationStatus {
                return when(this) {
                    KSWITCH -> ConfigurationStatus.SWITCH
                    DIVERTER -> ConfigurationStatus.DIVERTER
                    PROBE -> ConfigurationStatus.PROBE
                    AUTOMATION -> ConfigurationStatus.SHUTTER
                    SUNSCREEN -> ConfigurationStatus.BLIND
                    SCENEBUTTON -> ConfigurationStatus.SCENE_BUTTON
                }
            }

            companion object {
                /**
                 * Returns null for any index outside 1 to 6.
                 */
                fun build(payloadPartIndex: Int): ItemType? {
                    return values().firstOrNull {
                        it.payloadPartIndex == payloadPartIndex
                    }
                }
            }
        }
    }
}
