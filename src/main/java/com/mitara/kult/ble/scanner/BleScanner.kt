/*
 * Shares one platform BLE scan among callers by counting requests. The first startScan starts the
 * scan, and only the stopScan that brings the count back to zero stops it. The instance is itself
 * the scan callback and passes each usable result to every registered BleScannerListener. The
 * counter is guarded by the instance lock and the listener list by its own lock, and listeners are
 * called after the counter lock is released.
 */
package com.mitara.kult.ble.scanner

import android.bluetooth.BluetoothDevice

import com.mitara.kult.ble.constant.VariantSpecificBleConstants
import com.mitara.kult.ble.data.BluetoothDeviceWithData
import com.tallevio.kotlin.singleton_holder.SingletonHolderWithInit

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

import timber.log.Timber

class BleScanner (val bleConstants : VariantSpecificBleConstants) : ScanCallback() {
    /**
     * Number of outstanding startScan calls; zero means no platform scan is running.
     */
    private var scanningRequests = 0

    companion object: SingletonHolderWithInit<BleScanner, VariantSpecificBleConstants>(::BleScanner)

    private val scanner = BluetoothLeScannerCompat.getScanner()
    /**
     * Low-latency mode, with legacy-only turned off so extended advertisements are reported too.
     */
    private val settings = ScanSettings.Builder()
        .setLegacy(false)
        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
        .build()
    /**
     * A single filter with no criteria set, so results are not narrowed by address, name or
     * service.
     */
    private val filters = listOf(ScanFilter.Builder().build())

    fun isScanRunning() = scanningRequests > 0

    private var listeners : MutableList<BleScannerListener> = mutableListOf()

    fun startScan() {
        synchronized(this) {
            // Counted before the check, so a later caller only raises the count: going from 0 to 1
            // starts the scan, going from 1 to 2 does not.
            ++scanningRequests
            if (scanningRequests == 1) {
                try {
                    Timber.v("Starting Scan")
                    scanner.startScan(filters, settings, this)
                } catch (e: Exception) {
                    Timber.e(e, "Unable to start BLE scanning")
                    // Undoes the count so that the next startScan tries the platform scan again.
                    --scanningRequests
                }
            }
        }
        // Listeners get onScanStart on every call, whether it started the scan or only added a
        // request.
        synchronized(listeners) {
            listeners.forEach { listener ->
                listener.onScanStart()
            }
        }
    }

    fun stopScan() {
        synchronized(this) {
            // Extra stop calls change nothing and notify no listener, which keeps the count from
            // going negative.
            if (scanningRequests <= 0) {
                scanningRequests = 0
                return
            }

            --scanningRequests
            Timber.v("Scan stop requested, still ${scanningRequests} pending")
            if (scanningRequests == 0) {
                Timber.d("Stopping scan")
                scanner.stopScan(this)
            }
        }
        synchronized(listeners) {
            listeners.forEach { listener ->
                listener.onScanStopped()
            }
        }
    }

    fun addListener(listener : BleScannerListener) {
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener : BleScannerListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        // Match-lost reports are skipped, and only pure LE device types are passed on; results
        // that buildOrNull rejects are dropped without a log.
        if(callbackType != ScanSettings.CALLBACK_TYPE_MATCH_LOST) {
            val device = result.device
            if (device.type == BluetoothDevice.DEVICE_TYPE_LE) {
                BluetoothDeviceWithData.buildOrNull(result, bleConstants)?.let {
                    Timber.v("Device received %1\$s - %2\$s with rssi %3\$d", device.address, device.name, result.rssi)
                    synchronized(listeners) {
                        listeners.forEach { listener ->
                            listener.onScanResult(it)
                        }
                    }
                }
            }
        }
    }

    override fun onScanFailed(errorCode: Int) {
        Timber.v("Scan failed with errorCode: ${errorCode}")
        // With an already-started error the scan is still running, so the count is left alone. Any
        // other error clears every pending request, so the next startScan starts a new scan.
        if(errorCode != ScanCallback.SCAN_FAILED_ALREADY_STARTED) {
            synchronized(this) {
                scanningRequests = 0
                // The failed scan keeps its callback registered, and the next startScan with it
                // would throw, so it is unregistered here.
                scanner.stopScan(this)
            }
            synchronized(listeners) {
                listeners.forEach { listener ->
                    listener.onScanStopped()
                }
            }
        }
    }

    interface BleScannerListener {
        fun onScanStart()
        fun onScanStopped()
        fun onScanResult(scanResult: BluetoothDeviceWithData)
    }
}
