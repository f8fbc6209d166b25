/*
 * Device settings for a blind: the shared LED and geo fields, plus mutable up-time and down-time
 * strings. The raw geoAction string is exposed through the GeoAction enum, whose stringRes gives
 * the label resource for each choice.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data

import androidx.annotation.StringRes
import eu.mitara.kult.R

class BlindDeviceData(
    name: String?,
    ledSegnalazione: String?,
    ledPresenzaColore: String?,
    ledPresenzaTimeStart: String?,
    ledPresenzaTimeStop: String?,
    geoAction: String?,
    var tempoSalita: String?,
    var tempoDiscesa: String?
) : GeoDeviceData(
    name,
    ledSegnalazione,
    ledPresenzaColore,
    ledPresenzaTimeStart,
    ledPresenzaTimeStop,
    geoAction
) {

    /**
     * Only the raw string is stored. Reading passes it through build, so an unknown stored value
     * reads as NONE but stays unchanged until something is assigned here.
     */
    var geoActionEnum : GeoAction
        get() = GeoAction.build(geoAction)
        set(value) { geoAction = value.value }

    enum class GeoAction(val value: String) {
        /**
         * The order affects nothing, because build compares by value; for example, a stored "2"
         * reads as CLOSE.
         */
        OPEN("1"), CLOSE("2"), NONE("0");

        @StringRes
        fun stringRes() : Int {
            return when(this) {
                OPEN -> R.string.kswitch_settings_blind_geo_action_open
                CLOSE -> R.string.kswitch_settings_blind_geo_action_close
                NONE -> R.string.kswitch_settings_blind_geo_action_none
            }
        }

        companion object {
            // Unknown values fall back to NONE
            fun build(value: String?): GeoAction {
                // The first entry whose value equals the input is returned; null equals no entry,
                // so it gives NONE.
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
        const val TOPIC_DOWN_TIME = "0E"
        const val TOPIC_UP_TIME = "0D"
    }

}
