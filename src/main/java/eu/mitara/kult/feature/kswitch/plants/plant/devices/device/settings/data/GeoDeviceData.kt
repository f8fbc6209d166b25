/*
 * Adds a mutable, nullable raw geoAction string to the shared device fields; because the class is
 * sealed, its set of subclasses is closed.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data

sealed class GeoDeviceData(
    name: String?,
    ledSegnalazione: String?,
    ledPresenzaColore: String?,
    ledPresenzaTimeStart: String?,
    ledPresenzaTimeStop: String?,
    geoAction: String?
) : KswitchDeviceData(
    name,
    ledSegnalazione,
    ledPresenzaColore,
    ledPresenzaTimeStart,
    ledPresenzaTimeStop
) {

    var geoAction: String? = geoAction

}
