/*
 * Maps each configuration item type to the string resource that holds its display name.
 */
@file:JvmName("ConfigurationViewModelHelperKt")

package eu.mitara.kult.feature.kswitch.ble.configuration

import com.mitara.kult.ble.communication.ConfigurationPayload
import com.mitara.kult.ble.communication.ConfigurationPayload.Data.ItemType.AUTOMATION
import com.mitara.kult.ble.communication.ConfigurationPayload.Data.ItemType.DIVERTER
import com.mitara.kult.ble.communication.ConfigurationPayload.Data.ItemType.KSWITCH
import com.mitara.kult.ble.communication.ConfigurationPayload.Data.ItemType.PROBE
import com.mitara.kult.ble.communication.ConfigurationPayload.Data.ItemType.SCENEBUTTON
import com.mitara.kult.ble.communication.ConfigurationPayload.Data.ItemType.SUNSCREEN
import eu.mitara.kult.R

fun ConfigurationPayload.Data.ItemType.getTypeNameRes(): Int {
    // The when has no else branch, so it compiles only while every ItemType value is listed, and
    // each new type needs its own string here.
    return when (this) {
        KSWITCH -> R.string.kswitch_conf_type_kswitch
        SUNSCREEN -> R.string.kswitch_conf_type_sunscreen
        DIVERTER -> R.string.kswitch_conf_type_diverter
        PROBE -> R.string.kswitch_conf_type_probe
        SCENEBUTTON -> R.string.kswitch_conf_type_scenebutton
        AUTOMATION -> R.string.kswitch_conf_type_automation
    }
}
