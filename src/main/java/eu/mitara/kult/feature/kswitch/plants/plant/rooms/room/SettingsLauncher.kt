/*
 * Opens the thermostat settings screen for one device. It fills a fresh Bundle on the IO
 * dispatcher, then resumes in the caller's context to navigate.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.room

import android.os.Bundle
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel
import eu.mitara.kult.feature.thermostat.ThermostatSettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsLauncher(
    private val fragment: KswitchRoomsRoomFragment,
    private val device: BaseDevicesViewModel.BaseDeviceItem
) {
    suspend fun launch() {
        val bundle = Bundle()
        withContext(Dispatchers.IO) {
            SettingsBundleFiller(
                bundle = bundle,
                fragment = fragment,
                device = device
            ).fill()
        }

        // When baseActivity is null, navigation is skipped without notice and the bundle filled
        // above is discarded.
        fragment.baseActivity?.goTo(
            ThermostatSettingsActivity::class.java,
            bundle
        )
    }
}
