/*
 * Turns a space-separated cron-style string into a SceneTiming made of a weekday list and a time
 * of day in milliseconds after midnight. The time is shifted from the expression's zone into the
 * device's default zone. The init block reads field 1 as the minute, field 2 as the hour and field
 * 5 as the weekdays, and stores them only when the time and every weekday parse. Otherwise it
 * falls back to an empty weekday list and zero. A null expression leaves sceneTiming null.
 */
package eu.mitara.kult.database.entities

import java.time.ZonedDateTime
import java.util.Calendar
import java.util.TimeZone

class CronExpression(cronExpression: String?, timezoneId: String?) {
  val sceneTiming : SceneTiming?

  private fun parseMillis(hourStr: String, minuteStr: String) : Long? {
    // A non-numeric hour or minute returns null, which makes the init block keep its fallback
    // timing.
    return parseMillis(hourStr.toIntOrNull() ?: return null, minuteStr.toIntOrNull() ?: return null)
  }

  /**
   * For example, 7 hours and 30 minutes gives (7 * 60 + 30) * 60000 = 27,000,000 milliseconds.
   */
  private fun parseMillis(hoursInt: Int, minsInt: Int): Long  = ((hoursInt * 60L + minsInt) * (60L * 1000))

  /**
   * "*" yields every weekday. Otherwise one unrecognised comma-separated token, as in "MON,XYZ",
   * returns null from the whole function.
   */
  private fun parseWeekDays(daysString: String) : List<Weekday>? =
    if (daysString == "*") Weekday.values().toList() else
      daysString.trim().takeIf { !it.contains("[^A-Z,]") }?.split(",")
        ?.takeIf { it.isNotEmpty() }
        ?.map {
          when(it) {
            "MON" -> Weekday.MON
            "TUE" -> Weekday.TUE
            "WED" -> Weekday.WED
            "THU" -> Weekday.THU
            "FRI" -> Weekday.FRI
            "SAT" -> Weekday.SAT
            "SUN" -> Weekday.SUN
            else -> return null
          }
        }

  init {
    if (cronExpression == null) sceneTiming = null else {
      var weekdays = emptyList<Weekday>()
      var timeInDeviceTimezone = 0L
      // The JVM default zone at construction time, which is the target of the conversion below.
      val currentTimeZoneObj = Calendar.getInstance().timeZone
      cronExpression.split(" ").takeIf { it.size >= 6 }?.let { cronStrings ->
        val minuteStr = cronStrings[1]
        val hourStr = cronStrings[2]
        val daysString = cronStrings[5]
        parseMillis(hourStr, minuteStr)?.let millisCatch@ { parsedTimeInMillis ->
          parseWeekDays(daysString)?.let daysCatch@ { daysCatch ->
            val atDevice = ZonedDateTime.now(TimeZone.getTimeZone(timezoneId ?: "UTC").toZoneId())

            val atDeviceZoned = atDevice.withHour(parsedTimeInMillis.millisHours().toInt())
              .withMinute(parsedTimeInMillis.millisMinutes().toInt())
              .withSecond(0)
              .withNano(0)

            // For example, 08:00 UTC becomes 10:00 on a device at UTC+2, stored as 36,000,000.
            val atCurrent = atDeviceZoned.withZoneSameInstant(currentTimeZoneObj.toZoneId())

            timeInDeviceTimezone = parseMillis(atCurrent.hour, atCurrent.minute)
            weekdays = daysCatch
          }
        }
      }
      sceneTiming = SceneTiming(weekdays, timeInDeviceTimezone)
    }
  }
}
