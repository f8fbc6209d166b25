package eu.mitara.kult.feature.kswitch.ble.registration.network.advanced

import androidx.core.util.PatternsCompat

/**
 * matches() needs the whole string to fit the IP address pattern, so an address with extra text
 * around it is rejected.
 */
private fun String.isValidIp() = this.matches(PatternsCompat.IP_ADDRESS.toRegex())

/**
 * The default is built only when the receiver is null.
 */
private fun <T> T?.orDefault(defaultProvider: () -> T) = this ?: defaultProvider()
