/*
 * Declares a per-variant manufacturer data id, which is used to filter scan results.
 */
package com.mitara.kult.ble.constant

interface VariantSpecificBleConstants {
    val manufacturerDataId: Int
}
