package eu.mitara.kult.feature.kswitch.plants.plant.rooms.room

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import eu.mitara.kult.R
import eu.mitara.kult.database.datasource.PlantDataSource
import eu.mitara.kult.database.datasource.UserPropertiesDataSource
import eu.mitara.kult.database.entities.MeasurementEntity
import eu.mitara.kult.database.entities.PlantEntity
import eu.mitara.kult.database.entities.UserPropertiesEntity
import eu.mitara.kult.element.Thermostat
import eu.mitara.kult.feature.BaseActivity
import eu.mitara.kult.feature.kswitch.base.adapter.devices.KswitchDevicesAdapter
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel
import eu.mitara.kult.http.helper.ThermostatsHelper
import eu.mitara.kult.http.model.SendCommandModel
import eu.mitara.kult.utility.Constants
import eu.mitara.kult.utility.Enums
import eu.mitara.kult.utility.ThermostatMeasurements
import eu.mitara.kult.utility.Utility
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Opens the thermostat screen for a tapped thermostat row. Runs on the main thread.
 */
internal fun KswitchRoomsRoomFragment.thermostatClickedMain(
    thermostatDeviceItem: BaseDevicesViewModel.ThermostatDeviceItem,
    plants: List<PlantEntity>?,
    userProperties: List<UserPropertiesEntity>?,
    measurements: List<MeasurementEntity>
) = ThermostatLauncher(thermostatDeviceItem, plants, userProperties, measurements, this).launch()

/**
 * Runs on IO: the online state is asked again (getIsOnline stores it in
 * Common.thermostatOnlineList, as offline on failure). Then, on the main thread, an offline
 * thermostat shows the offline error; an online one offers the status choice, whose index is the
 * status value (0 off, 1 on, 2 antifreeze), the same dialog as in the plant devices list.
 */
internal suspend fun changeStatusAsync(
    thermostat: Thermostat,
    thermostatDeviceItem: BaseDevicesViewModel.ThermostatDeviceItem,
    fragment: KswitchRoomsRoomFragment,
    baseActivity: BaseActivity,
    context: Context,
    statusChangeListener: KswitchDevicesAdapter.ThermostatStatusChanged
) {
    val plantId = thermostatDeviceItem.deviceObject.plantId
    val serial = thermostatDeviceItem.deviceObject.serial
    try {
        ThermostatsHelper().getIsOnline(plantId, serial).await()
    } catch (ex: Exception) {
        Timber.d(ex, "isonline request failed for $serial")
    }
    withContext(Dispatchers.Main) {
        if (Utility.checkOnLine(baseActivity, plantId, serial)) {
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
}

/**
 * Sends the chosen status with the thermostat's other settings taken from its last measurements,
 * on the settings topic like every other setting change. Only when the command went through is
 * the row told (so its icon changes) and the message shown; a failure shows an error.
 */
internal fun KswitchRoomsRoomFragment.statusSelectedMain(
    allMeasurements: List<MeasurementEntity>,
    plantId: String,
    serial: String,
    status: Int,
    statusChangeListener: KswitchDevicesAdapter.ThermostatStatusChanged,
    thermostat: Thermostat
) {
    val measurements = ThermostatMeasurements()
    measurements.fill(allMeasurements, plantId, serial)
    measurements[Enums.ParamsForList.status.toString()] = status.toString()
    val sendCommandModel = SendCommandModel().initSettingCommand(measurements)
    lifecycleScope.launch {
        try {
            ThermostatsHelper().sendCommand(plantId, serial, Constants.COMMAND_SETTING_TOPIC, sendCommandModel)
                .subscribeOn(Schedulers.io())
                .await()
            statusChangeListener.onThermostatStatusChanged(thermostat, status)
            commandSent()
        } catch (ex: Exception) {
            Timber.e(ex, "Status $status not sent to thermostat $serial")
            showError(R.string.err_connection_ko)
        }
    }
}

internal suspend fun KswitchRoomsRoomFragment.openThermostatSettings(device: BaseDevicesViewModel.BaseDeviceItem) =
    SettingsLauncher(this, device).launch()

/**
 * Runs on IO. The current plant id puts AddThermActivity in its update-network-only mode, as the
 * plant devices list does for the same action.
 */
internal fun KswitchRoomsRoomFragment.fillNetworkBundle(
    bundle: Bundle,
    plantDataSource: PlantDataSource,
    userPropertiesDataSource: UserPropertiesDataSource
) {
    bundle.putString("BUNDLE_PLANT_ID_KEY", plantsViewModel.currentPlantId())
    PlantsAndPropertiesBundleFiller(bundle, plantDataSource, userPropertiesDataSource).fill()
}

/**
 * Deregisters the thermostat from the plant (retried by PlantsViewModel) and removes it. The list
 * follows the plant tree that the removal fetches again.
 */
internal suspend fun KswitchRoomsRoomFragment.removeThermostatDevice(
    plantId: String,
    device: BaseDevicesViewModel.BaseDeviceItem
) {
    loadingStart()
    val removed = plantsViewModel.sendPlantDeregistrationCommand(
        plantId,
        device.deviceObject.serial,
        device.deviceObject.id,
        0
    )
    loadingStop()
    if (!removed) {
        showError(R.string.kswitch_device_remove_failure_message)
    }
}

/**
 * The caller has already started the loading indicator.
 */
internal suspend fun KswitchRoomsRoomFragment.removeKosmosDevice(device: BaseDevicesViewModel.BaseDeviceItem) {
    val removed = plantsViewModel.removeDevice(device)
    loadingStop()
    if (!removed) {
        showError(R.string.kswitch_device_remove_failure_message)
    }
}
