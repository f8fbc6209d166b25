/*
 * Models a device's LED settings as two LedConfiguration values, signaling and presence, each
 * built from raw strings (a color code and optional HH:MM times) and turned back into command
 * parameter pairs. Times are held as milliseconds since midnight and converted both ways by the
 * LedConfiguration companion. LedColor maps a color code to an enum constant and a string
 * resource. Subclasses add their own fields and pass the raw strings through the five-string
 * constructor.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data

import eu.mitara.kult.R
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel.KswitchDeviceItem.KswitchParams

sealed class KswitchDeviceData(
    name: String?,
    var ledSegnalazioneConfiguration: LedConfiguration,
    var ledPresenzaConfiguration: LedConfiguration
) : DeviceData(name) {
    /**
     * The signaling LED gets only a color, so its times stay 0; the presence LED also takes start
     * and stop times.
     */
    constructor(
        name: String?,
        ledSegnalazione: String?,
        ledPresenzaColore: String?,
        ledPresenzaTimeStart: String?,
        ledPresenzaTimeStop: String?
    ): this(
        name,
        LedConfiguration(ledSegnalazione),
        LedConfiguration(ledPresenzaColore, ledPresenzaTimeStart, ledPresenzaTimeStop)
    )

    /**
     * A subclass companion can declare a constant with the same name, which takes effect only when
     * it is referenced through that subclass.
     */
    companion object {
        const val TOPIC_NAME = "05"
        const val TOPIC_PRESENCE_LED = "07"
        const val TOPIC_SIGNALING_LED = "0A"
        const val TOPIC_HYSTERESIS = "09"
        const val TOPIC_OFFSET = "0C"
        const val TOPIC_GEOFENCE_ACTION = "23"
    }
    data class LedConfiguration(
        val color: LedColor,
        val alwaysOn: Boolean = true,
        val startTime: Int = 0,
        val endTime: Int = 0
    ) {
        /**
         * Derives alwaysOn as true only when both times are 0, so a 0-to-0 window cannot be
         * expressed as timed.
         */
        constructor(
            color: LedColor,
            startTime: Int = 0,
            endTime: Int = 0
        ): this(
            color,
            startTime == 0 && endTime == 0,
            startTime,
            endTime
        )
        /**
         * Null or unparsable strings give NONE and time 0. All parameters are passed by name, so
         * this delegates to the constructor above, which sets alwaysOn from the parsed times.
         */
        constructor(
            colorString: String?,
            startTimeString: String? = null,
            endTimeString: String? = null
        ): this(
            color = LedColor.build(colorString),
            startTime = getLedTimeMillis(startTimeString),
            endTime = getLedTimeMillis(endTimeString)
        )

        fun copyWithAlwaysOn(alwaysOn: Boolean): LedConfiguration {
            return if (alwaysOn) {
                // Zeroing the times keeps the instance consistent with the rule that derives
                // alwaysOn from zero times.
                copy(alwaysOn = alwaysOn, startTime = 0, endTime = 0)
            } else {
                copy(alwaysOn = alwaysOn)
            }
        }

        /**
         * Times are sent as HH:MM text, so 27,000,000 ms becomes "07:30".
         */
        fun asPresenceLedCommandParams(): List<Pair<String, String>> {
            return listOf(
                Pair(KswitchParams.PRESENCELEDSTATUS.id, color.value),
                Pair(KswitchParams.PRESENCELEDSTARTTIME.id, getLedTimePayload(startTime)),
                Pair(KswitchParams.PRESENCELEDENDTIME.id, getLedTimePayload(endTime))
            )
        }

        fun asSignalingLedCommandParams(): List<Pair<String, String>> {
            return listOf(Pair(KswitchParams.ALERTLEDSTATUS.id, color.value))
        }

        fun startTimeLabel() = getLedTimePayload(startTime)
        fun endTimeLabel() = getLedTimePayload(endTime)

        companion object {
            fun getLedTimePayload(ledTimeMillis: Int) : String {
                val (hours, minutes) = getLedTimeComponents(ledTimeMillis)
                // Zero-pads each component to two digits. Hours are not wrapped at 24, so
                // 90,000,000 ms gives "25:00".
                return "${if (hours < 10) "0" else ""}$hours:${if (minutes < 10) "0" else ""}" +
                        "$minutes"
            }

            fun getLedTimeHours(ledTimeMillis: Int) = getLedTimeComponents(ledTimeMillis).first
            fun getLedTimeMinutes(ledTimeMillis: Int) = getLedTimeComponents(ledTimeMillis).second

            private fun getLedTimeComponents(ledTimeMillis: Int) : Pair<Int, Int> {
                // Integer division drops any leftover seconds and milliseconds.
                val totalMinutes = ledTimeMillis / 1000 / 60

                val hours = totalMinutes / 60
                val minutes = totalMinutes % 60

                return Pair(hours, minutes)
            }

            // Reads only the hour and minute fields, ignores any seconds field and counts a
            // non-numeric field as 0. For example, "07:30" gives (7*3600 + 30*60)*1000 =
            // 27,000,000 and "xx:15" gives 900,000.
            fun getLedTimeMillis(ledTime: String?): Int {
                if (ledTime == null) return 0
                val list = ledTime.split(":")
                var seconds = 0
                list.getOrNull(0)?.toIntOrNull()?.let { seconds += it * 60 * 60 }
                list.getOrNull(1)?.toIntOrNull()?.let { seconds += it * 60 }
                return seconds * 1000
            }
        }
    }

    enum class LedColor(val value: String) {
        NONE("0"), RED("1"), BLUE("2"), YELLOW("3"), GREEN("4"), ORANGE("5"), PURPLE("6");

        fun stringRes(): Int {
            return when(this) {
                NONE -> R.string.kswitch_settings_led_color_none
                RED -> R.string.kswitch_settings_led_color_red
                BLUE -> R.string.kswitch_settings_led_color_blue
                YELLOW -> R.string.kswitch_settings_led_color_yellow
                GREEN -> R.string.kswitch_settings_led_color_green
                ORANGE -> R.string.kswitch_settings_led_color_orange
                PURPLE -> R.string.kswitch_settings_led_color_purple
            }
        }

        companion object {
            fun build(value: String?): LedColor {
                // An unknown or null code falls back to NONE instead of failing.
                return values().firstOrNull { it.value == value } ?: NONE
            }

            /**
             * Gives the display order, with NONE moved to the end.
             */
            fun valuesSorted() = listOf(RED, BLUE, YELLOW, GREEN, ORANGE, PURPLE, NONE)
        }
    }
}
