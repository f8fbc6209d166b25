/*
 * Binds a probe thermostat item to its row: temperature, name, mode and program icons, the current
 * zone, and a status button. It extends the adapter's BaseSettingsViewHolder so the options menu
 * works as for other devices, passing a command listener that does nothing and no scenes view
 * model. Tapping the status button hands the item and a ThermostatStatusChanged callback to the
 * listener. When the caller reports a status, the callback updates the icon, the thermostat's
 * stored icon id and the item's status measurement.
 */
package eu.mitara.kult.feature.kswitch.base.adapter.devices

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

import com.tallevio.recyclerview.utils.ClickableViewHolderV2

import eu.mitara.kult.databinding.AdapterKswitchPlantDevicesProbeBinding
import eu.mitara.kult.element.Thermostat
import eu.mitara.kult.element.ThermostatUtility
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel
import eu.mitara.kult.feature.kswitch.plants.PlantsViewModel
import eu.mitara.kult.utility.Enums
import eu.mitara.kult.utility.Utility

import java.util.Locale

/**
 * ViewHolder dei device sonda (termostato).
 * Mostra temperatura, zona e stato e permette di cambiare lo stato.
 * @param binding AdapterKswitchPlantDevicesProbeBinding controlla gli elementi grafici.
 */
class ProbeViewHolder (
    private val binding: AdapterKswitchPlantDevicesProbeBinding,
    settingsClickListener: (BaseDevicesViewModel.BaseDeviceItem?) -> Unit,
    changeNetworkClickListener: (BaseDevicesViewModel.BaseDeviceItem?) -> Unit,
    deleteClickListener: (BaseDevicesViewModel.BaseDeviceItem?) -> Unit,
    listener: ClickableViewHolderV2.ClickViewHolderInterface<BaseDevicesViewModel.ThermostatDeviceItem>,
    private val thermostatChangeStatusClickListener: ((BaseDevicesViewModel.ThermostatDeviceItem, onThermostatChanged: KswitchDevicesAdapter.ThermostatStatusChanged) -> Unit)?,
    plantsViewModel: PlantsViewModel
) : KswitchDevicesAdapter.BaseSettingsViewHolder<BaseDevicesViewModel.ThermostatDeviceItem>(
    binding.root,
    settingsClickListener,
    changeNetworkClickListener,
    deleteClickListener,
    { _, _, _, _ -> },
    listener,
    plantsViewModel,
    null
) {

    /**
     * Inizializza il ViewHolder.
     * @param data ThermostatDeviceItem
     */
    override fun bind(data: BaseDevicesViewModel.ThermostatDeviceItem?) {
        // Sets up the options menu before the row content is filled in.
        super.bind(data)

        // A null item or device object leaves the row as it was last bound.
        data?.let { device ->
            device.deviceObject?.let { deviceObject ->
                val thermostat = device.thermostat

                // Exactly 0.0 is shown as "-°". Otherwise one decimal in US format followed by the
                // scale letter, so 21.46 on the Celsius scale becomes "21.5°C".
                binding.txtTemperature.text = if (thermostat.temperature == 0.0) { "-\u00b0" } else { String.format("%s%s", String.format(Locale.US, "%.1f\u00b0", thermostat.temperature), if (thermostat.isCScale) { "C" } else { "F" } ) }


                binding.txtThermostatName.text = thermostat.name
                binding.imgMode.setImageResource(thermostat.modeImageId)
                binding.imgProgram.setImageResource(thermostat.program.image)

                // Alpha is reset first because holders are reused. Modes other than 1 then dim the
                // zone area to a third.
                binding.relZone.alpha = 1f
                binding.txtZone.alpha = 1f
                if (thermostat.mode != 1) {
                    binding.relZone.alpha = 0.33f
                    binding.txtZone.alpha = 0.33f
                }
                // With no current zone, none of the zone fields are updated. Inside the block, the
                // zone colour is passed to Color.parseColor, which throws on a string it cannot
                // parse.
                thermostat.currentZone()?.let { zone ->
                    binding.imgZone.setImageResource(zone.imageId)
                    binding.txtZone.text = zone.name
                    if (thermostat.mode == 1) {
                        // A zone named "Stop" shows a dash in place of a temperature.
                        if (zone.name == "Stop") {
                            binding.txtZoneTemperature.text = String.format(
                                "-\u00b0%s",
                                if (thermostat.isCScale) { "C" } else { "F" }
                            )
                        }
                        else {
                            // This branch is reached only with mode 1, so the zone's temperature
                            // is what gets formatted.
                            val temperature = if (thermostat.mode == 1) { zone.temperature } else { thermostat.currentSetPoint }
                            binding.txtZoneTemperature.text = String.format("%s%s", String.format(Locale.US, "%.1f\u00b0", temperature), if (thermostat.isCScale) { "C" } else { "F" })
                        }
                    }
                    else {
                        // In any mode other than 1, the zone line shows the thermostat's current
                        // set point.
                        binding.txtZoneTemperature.text = String.format("%s%s", String.format(Locale.US, "%.1f\u00b0", thermostat.currentSetPoint), if (thermostat.isCScale) { "C" } else { "F" })
                    }

                    (binding.relZone.background as GradientDrawable).setColor(Color.parseColor(zone.color))


                    // A missing addon measurement counts as "0". "0" or "2" shows the thermometer
                    // image, and any other value shows the fancoil image.
                    if ((thermostat.thermostatMeasurements.getOrDefault(Enums.ParamsForList.addon.toString(), "0") == "0") || (thermostat.thermostatMeasurements.getOrDefault(Enums.ParamsForList.addon.toString(), "0") == "2")) {
                        binding.imgThermostat.visibility = View.VISIBLE
                        binding.imgFancoil.visibility = View.GONE
                        binding.imgThermostat.setImageResource(ThermostatUtility().getThermometerImage(thermostat))
                    }
                    else {
                        binding.imgThermostat.visibility = View.GONE
                        binding.imgFancoil.visibility = View.VISIBLE
                        binding.imgFancoil.setImageResource(ThermostatUtility().getFancoilImage(thermostat))
                    }
                }

                binding.ibtDeviceStatus.setImageResource(thermostat.statusImageId)
                // With no listener, tapping does nothing. Otherwise the caller gets the item and a
                // callback for reporting the new status.
                binding.ibtDeviceStatus.setOnClickListener {
                    thermostatChangeStatusClickListener?.invoke(device, object : KswitchDevicesAdapter.ThermostatStatusChanged {
                        // Example: a reported status is turned into its icon id by
                        // Utility.getStatusImageId and shown at once.
                        override fun onThermostatStatusChanged(thermostat: Thermostat, status: Int) {
                            val statusImageId = Utility.getStatusImageId(status)
                            binding.ibtDeviceStatus.setImageResource(statusImageId)
                            // The icon id and status are saved on the item, so a later bind of the
                            // same item shows the reported status.
                            device.thermostat.statusImageId = statusImageId
                            device.measurements[Enums.ParamsForList.status.toString()] = status.toString()
                        }
                    })
                }
            }
        }
    }

    /**
     * Ritorna il pulsante delle opzioni.
     * @return View
     */
    override fun getBtnOptions(): View = binding.btnOptions
}
