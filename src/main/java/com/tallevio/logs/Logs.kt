package com.tallevio.logs

import android.app.Application
import io.shipbook.shipbooksdk.ShipBook
import timber.log.Timber

class Logs {
    companion object {
        @JvmOverloads
        fun initialize(application: Application, debug: Boolean, forceRemoteLogging:Boolean = false) {
            // Clear any old trees and put one appropriate for the current build type
            Timber.uprootAll()
            // Plant one tree
            val isRemoteLogPlanted = if (debug) {
                // When debugging, plant a debug Android tree
                Timber.plant(Timber.DebugTree())
                false
            } else {
                // When remote log is enabled, plant the ship tree, else don't plant
                val isRemoteLogEnabled = application.resources.getBoolean(R.bool.remoteLogEnabled)
                if (isRemoteLogEnabled) {
                    plantShipbookTree(application)
                    true
                } else
                    false
            }
            // forceRemoteLogging adds the ShipBook tree even in debug builds; the flag check keeps
            // it from being planted twice, which would start ShipBook again and send each line
            // twice.
            if (forceRemoteLogging && !isRemoteLogPlanted) {
                // plant remote log tree
                plantShipbookTree(application)
            }
        }

        private fun plantShipbookTree(application: Application) {
            val appId: String = application.resources.getString(R.string.SHIPBOOK_APP_ID)
            val appKey: String = application.resources.getString(R.string.SHIPBOOK_APP_KEY)
            ShipBook.addWrapperClass(Timber::class.java.name)
            // ShipBook is started before its tree is planted, so no Timber call reaches the tree
            // before the SDK is running.
            ShipBook.start(
                application, appId, appKey
            )
            Timber.plant(ShipBookTree())
        }
    }
}
