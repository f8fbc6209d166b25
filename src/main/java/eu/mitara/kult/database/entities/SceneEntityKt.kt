/*
 * Helpers for scenes and their timings. They parse a scene's cron fields, format the time of day
 * as "HH:mm", and list the weekdays using localized day names. stringValue joins the two parts for
 * display.
 */
@file:JvmName("SceneEntityKt")

package eu.mitara.kult.database.entities

import android.content.Context
import eu.mitara.kult.R
import java.util.Locale

fun SceneEntity.parseCronExpression(): CronExpression {
    return CronExpression(this.cronExpression, this.timezoneId)
}

fun SceneTiming.timeString():String {
    val h = String.format("%02d", this.millis.millisHours())
    val m = String.format("%02d", this.millis.millisMinutes())
    return "$h:$m"
}

/**
 * Hours are not wrapped at 24, for example 27_000_000 ms gives 7.
 */
fun Long.millisHours(): Long = (this / 1000) / 60 / 60

/**
 * Whole minutes within the hour, for example 27_000_000 ms gives 450 minutes, and 450 % 60 is 30,
 * so timeString shows "07:30".
 */
fun Long.millisMinutes(): Long = (this / 1000) / 60 % 60

fun SceneTiming.weekdaysString(context: Context): String {
    // All Days
    if (this.weekdays.size == 7) return context.getString(R.string.kswitch_scene_timing_all_days)
    // Specific days
    return this.weekdays.joinToString(",") { context.getString(it.asLongStringRes()).substring(0..2).toUpperCase(Locale.getDefault()) }
}

fun SceneTiming.stringValue(context: Context): String {
    // An empty list shows the "not planned" text instead of a day list, followed by the time.
    val weekdays = if (this.weekdays.isEmpty()) context.getString(R.string.kswitch_scene_timing_not_planned) else this.weekdaysString(context)
    return "$weekdays - ${this.timeString()}"
}
