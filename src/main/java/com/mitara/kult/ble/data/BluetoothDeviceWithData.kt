/*
 * Wraps a scanned Bluetooth device and is built only from scan results whose record carries
 * manufacturer-specific data under the variant's id. toString shows the address and the name.
 */
package com.mitara.kult.ble.data

import android.bluetooth.BluetoothDevice
import com.mitara.kult.ble.constant.VariantSpecificBleConstants
import no.nordicsemi.android.support.v18.scanner.ScanRecord
import no.nordicsemi.android.support.v18.scanner.ScanResult

data class BluetoothDeviceWithData(val device: BluetoothDevice) {
    override fun toString(): String {
        return "${this.device.address} - ${this.device.name}"
    }

    companion object {
        fun buildOrNull(scanResult: ScanResult, bleConstants: VariantSpecificBleConstants): BluetoothDeviceWithData? {
            val bluetoothDevice: BluetoothDevice = scanResult.device
            val scanRecord: ScanRecord = scanResult.scanRecord ?: return null

            // The data itself is discarded and only decides whether the device is kept; a missing
            // record or id yields null.
            scanRecord.getManufacturerSpecificData(bleConstants.manufacturerDataId) ?: return null

            return BluetoothDeviceWithData(bluetoothDevice)
        }
    }
}
