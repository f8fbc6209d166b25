/*
 * Device settings for a diverter: the shared LED and geo fields, plus a mutable switch-off delay
 * string. The raw geoAction string is read and written through the GeoAction enum, which also
 * supplies a label resource for each choice.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data

import androidx.annotation.StringRes
import eu.mitara.kult.R

class DiverterDeviceData(
    name: String?,
    ledSegnalazione: String?,
    ledPresenzaColore: String?,
    ledPresenzaTimeStart: String?,
    ledPresenzaTimeStop: String?,
    geoAction: String?,
    var ritardoSpegnimento: String?
) : GeoDeviceData(
    name,
    ledSegnalazione,
    ledPresenzaColore,
    ledPresenzaTimeStart,
    ledPresenzaTimeStop,
    geoAction
) {

    /**
     * Reads go through build, so an unrecognised or null stored string shows as NONE; writes store
     * the enum's value string.
     */
    var geoActionEnum : GeoAction
        get() = GeoAction.build(geoAction)
        set(value) { geoAction = value.value }

    enum class GeoAction(val value: String) {
        /**
         * For example, a stored "1" maps to TURN_ON and "0" maps to NONE.
         */
        TURN_ON("1"), TURN_OFF("2"), NONE("0");

        @StringRes
        fun stringRes() : Int {
            return when(this) {
                TURN_ON -> R.string.kswitch_settings_diverter_geo_action_turn_on
                TURN_OFF -> R.string.kswitch_settings_diverter_geo_action_turn_off
                NONE -> R.string.kswitch_settings_diverter_geo_action_none
            }
        }

        companion object {
            // Unknown values fall back to NONE
            fun build(value: String?): GeoAction {
                // The scan stops at the first equal value; nothing matches null, so null falls
                // through to NONE.
                GeoAction.values().forEach {
                    if (it.value == value) {
                        return it
                    }
                }
                return NONE
            }
        }
    }

    companion object {
        const val TOPIC_TIMER_DELAY = "06"
    }

}
