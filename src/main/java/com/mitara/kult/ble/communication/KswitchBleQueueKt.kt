/*
 * Helpers that send verbose Timber logs under the "BleQueue" tag.
 */
@file:JvmName("KswitchBleQueueKt")

package com.mitara.kult.ble.communication

import timber.log.Timber

internal fun queueTimberV(message: String?) {
  queueTimberV(null, message)
}

internal fun queueTimberV(t: Throwable?, message: String?) {
  Timber.tag("BleQueue").v(t, message)
}
