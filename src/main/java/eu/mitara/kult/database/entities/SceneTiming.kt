/*
 * Holds a scene's schedule as a list of weekdays and a time of day in milliseconds. It can be
 * parcelled between Android components and turned into a six-field cron string.
 */
package eu.mitara.kult.database.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SceneTiming(
    val weekdays: List<Weekday>,
    val millis: Long): Parcelable {
    fun asCronExpression(): String? {
        val millisSeconds = millis / 1000
        val hours = millisSeconds / 60 / 60
        val minutes = millisSeconds / 60 % 60
        val seconds = 0


        val days = weekdays.joinToString(",") { it.asCronCode() }
        if (days.isEmpty()) {
            return null
        }
        // For example, [MON, FRI] at 27_000_000 ms gives "0 30 7 ? * MON,FRI". With no weekdays
        // the method returned null above.
        return "$seconds $minutes $hours ? * $days"
    }
}
