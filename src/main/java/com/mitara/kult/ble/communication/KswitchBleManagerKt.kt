/*
 * Helpers that send verbose Timber logs under the "BleManager" tag.
 */
@file:JvmName("KswitchBleManagerKt")

package com.mitara.kult.ble.communication

import timber.log.Timber

internal fun bleTimberV(message: String?) {
  bleTimberV(null, message)
}

/**
 * The single-argument overload passes a null throwable here.
 */
internal fun bleTimberV(t: Throwable?, message: String?) {
  Timber.tag("BleManager").v(t, message)
}
