/*
 * Lists the seven days of the week, Monday first. Each day maps to its full localized name and to
 * the three-letter code that SceneTiming writes into cron strings.
 */
package eu.mitara.kult.database.entities

import eu.mitara.kult.R

enum class Weekday {
    MON,
    TUE,
    WED,
    THU,
    FRI,
    SAT,
    SUN;

    /**
     * weekdaysString cuts the string returned here down to its first three characters.
     */
    fun asLongStringRes(): Int {
        return when (this) {
            Weekday.MON -> R.string.weekdays_monday
            Weekday.TUE -> R.string.weekdays_tuesday
            Weekday.WED -> R.string.weekdays_wednesday
            Weekday.THU -> R.string.weekdays_thursday
            Weekday.FRI -> R.string.weekdays_friday
            Weekday.SAT -> R.string.weekdays_saturday
            Weekday.SUN -> R.string.weekdays_sunday
        }
    }

    /**
     * The returned codes match the constant names, and they are joined with commas to form the
     * day-of-week field of the cron string.
     */
    fun asCronCode():String {
        return when (this) {
            Weekday.MON -> "MON"
            Weekday.TUE -> "TUE"
            Weekday.WED -> "WED"
            Weekday.THU -> "THU"
            Weekday.FRI -> "FRI"
            Weekday.SAT -> "SAT"
            Weekday.SUN -> "SUN"
        }
    }
}
