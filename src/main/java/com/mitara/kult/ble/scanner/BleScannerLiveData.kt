/*
 * Publishes the devices found during a scan as a list with one entry per address. A scanner
 * request is kept open only while scanning is wanted and the LiveData has active observers.
 * scanStarted lets this object hold at most one request on the shared BleScanner, so its start and
 * stop calls stay paired.
 */
package com.mitara.kult.ble.scanner

import androidx.lifecycle.LiveData

import com.mitara.kult.ble.data.BluetoothDeviceWithData

class BleScannerLiveData : LiveData<List<BluetoothDeviceWithData>>() {
    private var shouldScan = false
    private var scanStarted = false

    private val listener = object : BleScanner.BleScannerListener {
        override fun onScanStart() {
        }

        override fun onScanStopped() {
            // Nothing to do
        }

        override fun onScanResult(scanResult: BluetoothDeviceWithData) {
            // A new list is built on each result. A repeated address keeps its first entry, yet
            // value is still reassigned.
            val list = mutableListOf<BluetoothDeviceWithData>()
            list.addAll(value ?: listOf())
            if (list.firstOrNull { it.device.address == scanResult.device.address } == null) {
                list.add(scanResult)
            }

            value = list
       }
    }

    fun startScanning() {
        synchronized(this) {
            shouldScan = true
            // Without observers only the flag is set, and onActive starts the scan later.
            if (hasActiveObservers()) {
                internalStartScan()
            }
        }
    }

    fun stopScanning() {
        synchronized(this) {
            shouldScan = false
            internalStopScan()
        }
    }

    fun reset() {
        value = emptyList()
    }

    private fun internalStartScan() {
        synchronized(this) {
            if (shouldScan && !scanStarted) {
                scanStarted = true
                // The listener is added before the scan starts so that it misses no result.
                BleScanner.getInstance().addListener(listener)
                BleScanner.getInstance().startScan()
            }
        }
    }

    private fun internalStopScan() {
        synchronized(this) {
            if (scanStarted) {
                scanStarted = false
                BleScanner.getInstance().stopScan()
                BleScanner.getInstance().removeListener(listener)
            }
        }
    }

    override fun onActive() {
        super.onActive()
        internalStartScan()
    }

    override fun onInactive() {
        super.onInactive()
        internalStopScan()
    }
}
