/*
 * Writes the fragment's current plant id and the device serial into a caller-supplied Bundle,
 * which SettingsLauncher then passes on to the thermostat settings screen.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.room

import android.os.Bundle
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel

class SettingsBundleFiller(
    private val bundle: Bundle,
    private val fragment: KswitchRoomsRoomFragment,
    private val device: BaseDevicesViewModel.BaseDeviceItem
) {
    fun fill() {
        with (bundle) {
            putString("BUNDLE_PLANT_ID_KEY", fragment.plantsViewModel.currentPlantId())
            putString("BUNDLE_RESOURCE_ID_KEY", device.deviceObject.serial)
        }
    }
}
