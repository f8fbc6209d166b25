/*
 * Adds two optional scene references to the shared name and LED settings, passing the raw LED
 * strings to the base constructor for parsing.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data

import eu.mitara.kult.database.entities.SceneEntity

class SceneDeviceData(
    name: String?,
    ledSegnalazione: String?,
    ledPresenzaColore: String?,
    ledPresenzaTimeStart: String?,
    ledPresenzaTimeStop: String?,
    var scene1: SceneEntity?,
    var scene2: SceneEntity?
) : KswitchDeviceData(
    name = name,
    ledSegnalazione = ledSegnalazione,
    ledPresenzaColore = ledPresenzaColore,
    ledPresenzaTimeStart = ledPresenzaTimeStart,
    ledPresenzaTimeStop = ledPresenzaTimeStop
)
