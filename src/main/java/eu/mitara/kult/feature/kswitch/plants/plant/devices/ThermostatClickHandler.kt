/*
 * Opens the thermostat screen for one device. Ids and flags from the device item, plus the plant
 * and user-properties lists, go into intent extras. The measurements are handed over through a
 * shared object in Common. Both are prepared before startActivity runs.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices

import android.content.Intent
import android.os.Bundle

import eu.mitara.kult.database.entities.MeasurementEntity
import eu.mitara.kult.database.entities.PlantEntity
import eu.mitara.kult.database.entities.UserPropertiesEntity
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel
import eu.mitara.kult.feature.thermostat.ThermostatActivity
import eu.mitara.kult.utility.Common

class ThermostatClickHandler(
    private val thermostatDeviceItem: BaseDevicesViewModel.ThermostatDeviceItem,
    private val plants: List<PlantEntity>,
    private val userProperties: List<UserPropertiesEntity>,
    private val measurements: List<MeasurementEntity>,
    private val fragment: KswitchPlantDevicesListFragment
) {

    /**
     * Stores the thermostat measurements and opens the thermostat screen.
     */
    operator fun invoke() {
        val bundle = Bundle()
        // Plant id comes from the device itself, not from the view model's current plant.
        bundle.putString("BUNDLE_PLANT_ID_KEY", thermostatDeviceItem.deviceObject.plantId)
        bundle.putString("BUNDLE_RESOURCE_ID_KEY", thermostatDeviceItem.deviceObject.serial)
        bundle.putBoolean("BUNDLE_RESOURCE_IS_KOSMOS_KEY", thermostatDeviceItem.deviceObject.isProbe)
        bundle.putString("BUNDLE_ID_BEAN_KEY", thermostatDeviceItem.deviceObject.id)
        // Cast, not copied: callers must pass ArrayList instances here and on the next line.
        bundle.putParcelableArrayList("BUNDLE_PLANTS_KEY", plants as ArrayList<PlantEntity>)
        bundle.putParcelableArrayList("BUNDLE_USER_PROPERTIES_ENTITIES_KEY", userProperties as ArrayList<UserPropertiesEntity>)
        // Filled before startActivity so the shared measurements already match this device's plant
        // id and serial.
        Common.selectedThermostatMeasurements.fill(
            measurements,
            thermostatDeviceItem.deviceObject.plantId,
            thermostatDeviceItem.deviceObject.serial
        )
        val intent = Intent(fragment.context, ThermostatActivity::class.java)
        intent.putExtras(bundle)
        fragment.startActivity(intent)
    }

}
