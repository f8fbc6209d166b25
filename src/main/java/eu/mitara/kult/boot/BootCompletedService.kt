/*
 * Runs the geofence status check from GeofenceHelper as JobIntentService work. enqueueWork
 * schedules it under JOB_ID. onHandleWork keeps the returned Job and blocks the worker thread
 * until that Job completes. When the system stops the work, onStopCurrentWork cancels the kept
 * Job, which ends the blocked join.
 */
package eu.mitara.kult.boot

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import eu.mitara.kult.geofence.GeofenceHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class BootCompletedService : JobIntentService() {

    var job: Job? = null

    override fun onHandleWork(intent: Intent) {
        Timber.d("onHandleWork - intent: $intent")
        // The job is kept so onStopCurrentWork can cancel it. onHandleWork waits for the job to
        // finish.
        job = GeofenceHelper.checkGeofenceStatus(this)
        // The service treats the work as finished once onHandleWork returns, so the call waits
        // here.
        runBlocking { job?.join() }
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("BootCompletedService - All work complete")
    }

    override fun onStopCurrentWork(): Boolean {
        Timber.d("onStopCurrentWork")

        job?.cancel()

        // The base implementation's result is returned unchanged, and JobIntentService uses it to
        // decide whether to reschedule.
        return super.onStopCurrentWork()
    }

    companion object {
        const val JOB_ID = 1000

        @JvmStatic
        @JvmName("enqueueWork")
        fun enqueueWork(context: Context?, work: Intent?) {
            // A null context or intent throws NullPointerException here.
            enqueueWork(context!!, BootCompletedService::class.java, JOB_ID, work!!)
        }
    }
}
