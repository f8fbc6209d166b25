package eu.mitara.kult.boot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber

/**
 * Geofences do not survive a reboot, so after BOOT_COMPLETED the work of registering them again
 * goes to BootCompletedService.
 */
class BootCompletedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("onReceive - intent: $intent")
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            BootCompletedService.enqueueWork(context, intent)
        }
    }
}
