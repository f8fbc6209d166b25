/*
 * Lists the kinds of device the app tells apart, with UNKNOWN as a catch-all value. Each kind maps
 * to a string resource holding its display name.
 */
package eu.mitara.kult.database.entities

import eu.mitara.kult.R

enum class UniqueType {
    THERMOSTAT,
    SCENE_BUTTON,
    AUTOMATION,
    DIMMER,
    DIVERTER,
    UNKNOWN;

    /**
     * The exhaustive when makes adding a constant without a matching string resource a compile
     * error.
     */
    fun stringRes(): Int {
        return when (this) {
            UniqueType.THERMOSTAT -> R.string.kswitch_devices_uniquetype_thermostat
            UniqueType.SCENE_BUTTON -> R.string.kswitch_devices_uniquetype_scene_button
            UniqueType.AUTOMATION -> R.string.kswitch_devices_uniquetype_automation
            UniqueType.DIMMER -> R.string.kswitch_devices_uniquetype_dimmer
            UniqueType.DIVERTER -> R.string.kswitch_devices_uniquetype_diverter
            UniqueType.UNKNOWN -> R.string.kswitch_devices_uniquetype_unknown
        }
    }
}
