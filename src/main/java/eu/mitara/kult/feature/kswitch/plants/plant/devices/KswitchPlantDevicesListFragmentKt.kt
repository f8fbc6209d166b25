@file:JvmName("KswitchPlantDevicesListFragmentKt")

package eu.mitara.kult.feature.kswitch.plants.plant.devices

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import eu.mitara.kult.R
import eu.mitara.kult.database.datasource.PlantDataSource
import eu.mitara.kult.database.datasource.ThermostatDataSource
import eu.mitara.kult.database.datasource.UserPropertiesDataSource
import eu.mitara.kult.database.entities.MeasurementEntity
import eu.mitara.kult.element.Thermostat
import eu.mitara.kult.feature.BaseActivity
import eu.mitara.kult.feature.kswitch.base.adapter.devices.KswitchDevicesAdapter
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel
import eu.mitara.kult.http.helper.ThermostatsHelper
import eu.mitara.kult.http.helper.getIsOnlineSuspend
import eu.mitara.kult.http.model.SendCommandModel
import eu.mitara.kult.utility.Constants
import eu.mitara.kult.utility.Enums
import eu.mitara.kult.utility.ThermostatMeasurements
import eu.mitara.kult.utility.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Fills the bundle AddThermActivity reads to add a thermostat: all plants, user properties and
 * thermostats. No plant id is put, so the activity starts the full procedure, not the network
 * update. Blocking reads: call it on a background thread.
 */
internal fun kleverDeviceBundle(
    bundle: Bundle,
    plantDataSource: PlantDataSource,
    userPropertiesDataSource: UserPropertiesDataSource,
    thermostatDataSource: ThermostatDataSource
) {
    bundle.putParcelableArrayList("BUNDLE_PLANTS_KEY", ArrayList(plantDataSource.plantsSync))
    bundle.putParcelableArrayList(
        "BUNDLE_USER_PROPERTIES_ENTITIES_KEY",
        ArrayList(userPropertiesDataSource.userPropertiesSync)
    )
    bundle.putParcelableArrayList("BUNDLE_THERMOSTATS_KEY", ArrayList(thermostatDataSource.thermostatsSync))
}

/**
 * Asks the server whether the thermostat is online, then, on the main thread, lets the user pick
 * its new status. The item index is the status code (0 off, 1 on, 2 antifreeze) handed to
 * statusSelected. An offline thermostat gets the offline error and no dialog.
 */
internal suspend fun changeStatusRequest(
    thermostat: Thermostat,
    deviceItem: BaseDevicesViewModel.ThermostatDeviceItem,
    fragment: KswitchPlantDevicesListFragment,
    baseActivity: BaseActivity,
    context: Context,
    statusChangeListener: KswitchDevicesAdapter.ThermostatStatusChanged
) {
    val plantId = deviceItem.deviceObject.plantId
    val serial = deviceItem.deviceObject.serial
    // The answer lands in Common.thermostatOnlineList, which checkOnLine reads below. A failed
    // request is stored there as offline.
    try {
        ThermostatsHelper().getIsOnlineSuspend(plantId, serial)
    } catch (e: Exception) {
        Timber.e(e, "Error reading the online state of $serial")
    }
    withContext(Dispatchers.Main) {
        if (!Utility.checkOnLine(baseActivity, plantId, serial)) {
            return@withContext
        }
        val statusNames = context.resources.getStringArray(R.array.thermostat_status)
        MaterialDialog.Builder(context)
            .title(context.getString(R.string.label_status, statusNames.getOrElse(thermostat.status) { "-" }))
            .items(*statusNames)
            .itemsCallback { dialog, _, which, _ ->
                fragment.statusSelected(thermostat, plantId, serial, which, statusChangeListener)
                dialog.dismiss()
            }
            .show()
    }
}

/**
 * Sends the thermostat's settings with the new status on the settings topic ("02"), built from
 * its stored measurements like every other setting change. On success the row shows the new
 * status and the "data updated" message appears; on failure nothing changes and an error is shown.
 */
internal fun statusSelectedUpdate(
    allMeasurements: List<MeasurementEntity>,
    plantId: String,
    serial: String,
    status: Int,
    fragment: KswitchPlantDevicesListFragment,
    statusChangeListener: KswitchDevicesAdapter.ThermostatStatusChanged,
    thermostat: Thermostat
) {
    val measurements = ThermostatMeasurements()
    measurements.fill(allMeasurements, plantId, serial)
    measurements[Enums.ParamsForList.status.toString()] = status.toString()
    val model = SendCommandModel().initSettingCommand(measurements)
    fragment.lifecycleScope.launch {
        try {
            withContext(Dispatchers.IO) {
                fragment.plantsViewModel.plantsRepository.sendThermostatCommandSuspend(plantId, serial, Constants.COMMAND_SETTING_TOPIC, model)
            }
            statusChangeListener.onThermostatStatusChanged(thermostat, status)
            fragment.commandSent()
        } catch (e: Exception) {
            Timber.e(e, "Error sending status $status to $serial")
            fragment.showError(R.string.err_connection_ko)
        }
    }
}

/**
 * Deregisters the thermostat from the plant and removes it (PlantsViewModel retries the
 * deregistration up to three times), with the loading indicator shown meanwhile.
 */
internal suspend fun removeThermostatDevice(
    fragment: KswitchPlantDevicesListFragment,
    plantId: String,
    item: BaseDevicesViewModel.AbsDeviceItem
) {
    fragment.loadingStart()
    val removed = fragment.plantsViewModel.sendPlantDeregistrationCommand(
        plantId, item.deviceObject.serial, item.deviceObject.id, 0
    )
    fragment.loadingStop()
    if (!removed) {
        fragment.showError(R.string.kswitch_device_remove_failure_message)
    }
}

/**
 * Unregisters and removes a K-switch device. The caller has already started the loading
 * indicator, which is stopped here.
 */
internal suspend fun removeDevice(
    fragment: KswitchPlantDevicesListFragment,
    item: BaseDevicesViewModel.AbsDeviceItem
) {
    val removed = fragment.plantsViewModel.removeDevice(item)
    fragment.loadingStop()
    if (!removed) {
        fragment.showError(R.string.kswitch_device_remove_failure_message)
    }
}
