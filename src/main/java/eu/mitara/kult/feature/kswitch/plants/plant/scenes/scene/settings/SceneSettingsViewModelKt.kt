/*
 * Turns a SceneCommand's stored strings into what the scene settings screen shows: the dimmer
 * level scaled down by ten, an action label picked by the resource's type, and a delay text for
 * positive delays only. Lookups that match nothing return null rather than a fallback label.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings

import android.content.Context
import eu.mitara.kult.R
import eu.mitara.kult.database.entities.UniqueType
import eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.SceneSettingsViewModel.SceneCommand

/**
 * Parses the stored value and integer-divides it by ten, so "550" gives 55 and "57" gives 5. A
 * null or non-numeric value gives null.
 */
fun SceneCommand.valueForDimmers() = value?.toIntOrNull()?.let { (it / 10) }

fun SceneCommand.actionValueString(context: Context): String? {
    // KSwitch automations are read from targetValue ("0" close, "100" open) and other automations
    // from value ("2" close, "1" open). Any other string, or a type not listed here, yields null.
    return when (resource.uniqueTypeEnum()) {
        UniqueType.AUTOMATION -> {
            if (resource.isKSwitch) {
                when (targetValue) {
                    "0" -> context.getString(R.string.kswitch_scene_action_automation_close)
                    "100" -> context.getString(R.string.kswitch_scene_action_automation_open)
                    else -> null
                }
            } else {
                when (value) {
                    "2" -> context.getString(R.string.kswitch_scene_action_automation_close)
                    "1" -> context.getString(R.string.kswitch_scene_action_automation_open)
                    else -> null
                }
            }
        }
        UniqueType.DIMMER -> value?.toIntOrNull()?.let {
            context.getString(R.string.kswitch_scene_action_dimmer_intensity_placeholder, it / 10)
        }
        UniqueType.DIVERTER -> {
            when (value) {
                "0" -> context.getString(R.string.kswitch_scene_action_diverter_off)
                "1" -> context.getString(R.string.kswitch_scene_action_diverter_on)
                else -> null
            }
        }
        else -> null
    }
}

fun SceneCommand.actionTimeString(context: Context): String? = delayMillis.actionTimeString(context)

/**
 * Null, zero and negative delays give null, so only a positive delay reaches the companion
 * formatter.
 */
fun Int?.actionTimeString(context: Context): String? = positiveOrNull()
    ?.let { SceneCommand.actionTimeString(context, it) }

private fun Int?.positiveOrNull(): Int? {
    if (this == null) return null
    if (this <= 0) return null
    return this
}
