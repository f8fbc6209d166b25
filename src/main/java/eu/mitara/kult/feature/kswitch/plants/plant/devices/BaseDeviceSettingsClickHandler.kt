/*
 * Builds a bundle with the current plant id and the device serial, then asks the fragment's
 * activity to open the thermostat settings screen.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices

import android.os.Bundle

import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel
import eu.mitara.kult.feature.thermostat.ThermostatSettingsActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BaseDeviceSettingsClickHandler(private val fragment: KswitchPlantDevicesListFragment, private val device: BaseDevicesViewModel.AbsDeviceItem) {

    /**
     * Builds the settings bundle on the IO dispatcher, then opens the thermostat settings screen.
     */
    suspend fun handle() {
        val bundle = Bundle()
        withContext(Dispatchers.IO) {
            bundle.putString("BUNDLE_PLANT_ID_KEY", fragment.plantsViewModel.currentPlantId())
            bundle.putString("BUNDLE_RESOURCE_ID_KEY", device.deviceObject.serial)
        }
        // Runs after the IO block returns; if baseActivity is null no screen opens and the bundle
        // is dropped.
        fragment.baseActivity?.goTo(ThermostatSettingsActivity::class.java, bundle)
    }

}
