/*
 * Decides whether BLE work can go ahead on this device and, if not, reports the first blocking
 * reason. getBtAndLocationKoCause runs its checks in a fixed order and returns the first failing
 * Cause, so a caller sees one reason at a time, and checkBtAndLocationOk is just its null test.
 * Which checks apply depends on the Android version: newer releases need the Bluetooth runtime
 * permissions, and older ones need fine location plus location services.
 */
package eu.mitara.kult.feature.kswitch.ble.permissions

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.provider.Settings

import eu.mitara.kult.utility.KblueAndroidViewModel

import permissions.dispatcher.PermissionUtils

import timber.log.Timber

class BleAndLocationViewModel(
    app: Application,
) : KblueAndroidViewModel(app) {

    /**
     * Each value names one blocking reason. LOCATION_PERMISSION and LOCATION_OFF are returned only
     * on API 30 and below, and the two Bluetooth permission values only above it.
     */
    enum class Cause {
        BLE_UNAVAILABLE,
        BLE_OFF,
        BLE_SCAN_PERMISSION,
        BLE_CONNECT_PERMISSION,
        LOCATION_PERMISSION,
        LOCATION_OFF,
    }

    fun checkBtAndLocationOk(): Boolean {
        return getBtAndLocationKoCause() == null
    }

    fun getBtAndLocationKoCause(): Cause? {
        val packageManager = kBlueApplication.packageManager

        // Check BLE Unavailable
        if (packageManager.missingSystemFeatureBle()) {
            return Cause.BLE_UNAVAILABLE
        }

        // R is API 30, so this branch covers API 31 and later, where BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT are runtime permissions. Permissions are tested before the adapter
        // state, so with both permissions missing and Bluetooth off the result is
        // BLE_SCAN_PERMISSION.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            // Check permission BT Scan
            if (!hasScanBtPermission()) {
                Cause.BLE_SCAN_PERMISSION
            }
            // Check permission BT Connect
            else if (!hasConnectBtPermission()) {
                Cause.BLE_CONNECT_PERMISSION
            }
            // Check BT Enabled
            else if (!checkBt()) {
                Cause.BLE_OFF
            } else {
                null
            }
        } else {
            // Check permission Location
            if (!hasLocationPermission()) {
                Cause.LOCATION_PERMISSION
            }
            // Check BT Enabled
            else if (!checkBt()) {
                Cause.BLE_OFF
            } else if (!isLocationEnabled()) {
                Cause.LOCATION_OFF
            } else {
                null
            }
        }
    }

    private fun checkBt(): Boolean {
        // A missing service or adapter counts as off, the same as a disabled adapter.
        val manager = kBlueApplication.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        val mBluetoothAdapter = manager?.adapter
        val isReady = manager != null && mBluetoothAdapter != null && mBluetoothAdapter.isEnabled
        return if (!isReady) {
            Timber.d("Bt is off, move to enable request")
            false
        } else {
            true
        }
    }

    private fun hasLocationPermission() =
        PermissionUtils.hasSelfPermissions(
            kBlueApplication,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

    private fun hasScanBtPermission() =
        PermissionUtils.hasSelfPermissions(
            kBlueApplication,
            Manifest.permission.BLUETOOTH_SCAN
        )

    private fun hasConnectBtPermission() =
        PermissionUtils.hasSelfPermissions(
            kBlueApplication,
            Manifest.permission.BLUETOOTH_CONNECT
        )

    private fun isLocationEnabled(): Boolean {
        if (!hasLocationPermission()) {
            return false
        }

        // LocationManager.isLocationEnabled exists from API 28, and older versions read the secure
        // location mode setting, where any mode other than LOCATION_MODE_OFF counts as on.
        if (Build.VERSION.SDK_INT >= 28) {
            val locationManager = kBlueApplication.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isLocationEnabled
        }

        // getInt without a default throws Settings.SettingNotFoundException if the setting is
        // absent.
        val locationMode = Settings.Secure.getInt(kBlueApplication.contentResolver, Settings.Secure.LOCATION_MODE)

        return locationMode != Settings.Secure.LOCATION_MODE_OFF
    }
}
