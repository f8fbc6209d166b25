/*
 * Adds a probe's offset and hysteresis, kept as raw strings, to the shared name and LED settings.
 * Its companion's topic constants shadow the base ones only when accessed through ProbeDeviceData.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data

class ProbeDeviceData(
    name: String?,
    ledSegnalazione: String?,
    ledPresenzaColore: String?,
    ledPresenzaTimeStart: String?,
    ledPresenzaTimeStop: String?,
    var offset: String?,
    var hysteresis: String?
) : KswitchDeviceData(
    name = name,
    ledSegnalazione = ledSegnalazione,
    ledPresenzaColore = ledPresenzaColore,
    ledPresenzaTimeStart = ledPresenzaTimeStart,
    ledPresenzaTimeStop = ledPresenzaTimeStop
) {
    companion object {
        const val TOPIC_NAME = "06"
        const val TOPIC_PRESENCE_LED = "0D"
    }
}
