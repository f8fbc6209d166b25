package com.mitara.kult.ble.communication

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService

/***
 * Holder of the related service's latest data.
 */
internal class SerialService(
    srv: BluetoothGattService? = null,
    var crtTx: BluetoothGattCharacteristic? = null,
    var crtRx: BluetoothGattCharacteristic? = null
) : KswitchBleService(srv)
