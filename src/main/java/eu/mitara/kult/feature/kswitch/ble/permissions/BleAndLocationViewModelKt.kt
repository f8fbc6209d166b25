/*
 * Adds PackageManager helpers that report whether the device lacks Bluetooth Low Energy support.
 */
package eu.mitara.kult.feature.kswitch.ble.permissions

import android.content.pm.PackageManager

private fun PackageManager.missingSystemFeature(name: String): Boolean {
    return !hasSystemFeature(name)
}

internal fun PackageManager.missingSystemFeatureBle(): Boolean {
    return missingSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
}
