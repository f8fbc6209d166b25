/*
 * Starts ThermostatActivity for one thermostat device. It packs the device identifiers and the
 * given plant and user-property lists into a Bundle. It then stores the measurements in the shared
 * Common.selectedThermostatMeasurements holder, keyed by plant id and serial, and fires an
 * explicit Intent from the fragment. Because the measurements go through that shared holder rather
 * than the Bundle, the started activity has to read them from there.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.room

import android.content.Intent
import android.os.Bundle
import eu.mitara.kult.database.entities.MeasurementEntity
import eu.mitara.kult.database.entities.PlantEntity
import eu.mitara.kult.database.entities.UserPropertiesEntity
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel
import eu.mitara.kult.feature.thermostat.ThermostatActivity
import eu.mitara.kult.utility.Common

class ThermostatLauncher(
    private val thermostatDeviceItem: BaseDevicesViewModel.ThermostatDeviceItem,
    private val plants: List<PlantEntity>?,
    private val userProperties: List<UserPropertiesEntity>?,
    private val measurements: List<MeasurementEntity>,
    private val fragment: KswitchRoomsRoomFragment
) {
    fun launch() {
        val bundle = Bundle()

        with (bundle) {
            putString("BUNDLE_PLANT_ID_KEY", thermostatDeviceItem.deviceObject.plantId)
            putString("BUNDLE_RESOURCE_ID_KEY", thermostatDeviceItem.deviceObject.serial)
            putBoolean("BUNDLE_RESOURCE_IS_KOSMOS_KEY", thermostatDeviceItem.deviceObject.isProbe)
            putString("BUNDLE_ID_BEAN_KEY", thermostatDeviceItem.deviceObject.id)
            // Each list must already be an ArrayList or null, otherwise the cast throws
            // ClassCastException; a null list is stored as a null entry.
            putParcelableArrayList("BUNDLE_PLANTS_KEY", plants as ArrayList<PlantEntity>?)
            putParcelableArrayList("BUNDLE_USER_PROPERTIES_ENTITIES_KEY", userProperties as ArrayList<UserPropertiesEntity>?)
        }

        Common.selectedThermostatMeasurements.fill(measurements, thermostatDeviceItem.deviceObject.plantId, thermostatDeviceItem.deviceObject.serial)

        val intent = Intent(fragment.context, ThermostatActivity::class.java)
        intent.putExtras(bundle)
        fragment.startActivity(intent)
    }
}
