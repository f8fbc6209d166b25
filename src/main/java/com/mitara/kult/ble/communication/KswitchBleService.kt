/*
 * Open holder for a possibly null, mutable BluetoothGattService reference.
 */
package com.mitara.kult.ble.communication

import android.bluetooth.BluetoothGattService

open class KswitchBleService(service: BluetoothGattService?) {
    var srv: BluetoothGattService? = service
}
