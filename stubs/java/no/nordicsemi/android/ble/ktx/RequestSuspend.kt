// Stand-in for Nordic's ble-ktx (no.nordicsemi.android:ble-ktx), which is not served here; the
// real no.nordicsemi.android:ble is. Suspends a request of the real library until it is done,
// throwing what its fail and invalid callbacks report.
package no.nordicsemi.android.ble.ktx

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import no.nordicsemi.android.ble.Request
import no.nordicsemi.android.ble.callback.FailCallback
import no.nordicsemi.android.ble.exception.BluetoothDisabledException
import no.nordicsemi.android.ble.exception.DeviceDisconnectedException
import no.nordicsemi.android.ble.exception.InvalidRequestException
import no.nordicsemi.android.ble.exception.RequestFailedException

/**
 * Enqueues the request and suspends until it completes.
 *
 * @throws BluetoothDisabledException when Bluetooth is off
 * @throws DeviceDisconnectedException when the device is not connected or drops the connection
 * @throws RequestFailedException when the request fails for any other reason (status inside)
 * @throws InvalidRequestException when the request cannot be run at all
 */
suspend fun Request.suspend() {
    val request = this
    suspendCancellableCoroutine<Unit> { continuation ->
        // No handler: the callbacks run on the thread that completes the request, and resuming
        // the continuation brings the caller back to its own dispatcher.
        request.setHandler(null)
            .done { if (continuation.isActive) continuation.resume(Unit) }
            .fail { _, status ->
                if (continuation.isActive) {
                    continuation.resumeWithException(
                        when (status) {
                            FailCallback.REASON_BLUETOOTH_DISABLED -> BluetoothDisabledException()
                            FailCallback.REASON_DEVICE_DISCONNECTED -> DeviceDisconnectedException()
                            else -> RequestFailedException(request, status)
                        }
                    )
                }
            }
            .invalid {
                if (continuation.isActive) continuation.resumeWithException(InvalidRequestException(request))
            }
            .enqueue()
    }
}
