/*
 * Binds one thermostat row in a devices list. It fills the temperature, name, mode, program and
 * zone views from the item's thermostat, picks a thermometer or fancoil icon, and wires the status
 * button. The settings, network, delete and click listeners are passed to the base settings view
 * holder, which gets a no-op command listener and no scenes view model. Tapping the status button
 * hands the item and a callback to the status-change listener, and that callback updates both the
 * icon and the item when it fires.
 */
package eu.mitara.kult.feature.kswitch.base.adapter.devices

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.tallevio.recyclerview.utils.ClickableViewHolderV2
import eu.mitara.kult.databinding.AdapterKswitchPlantDevicesThermostatBinding
import eu.mitara.kult.element.Thermostat
import eu.mitara.kult.element.ThermostatUtility
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel
import eu.mitara.kult.feature.kswitch.plants.PlantsViewModel
import eu.mitara.kult.utility.Enums
import eu.mitara.kult.utility.Utility
import java.util.Locale

class ThermostatViewHolder(
    val binding: AdapterKswitchPlantDevicesThermostatBinding,
    settingsClickListener: (data: BaseDevicesViewModel.BaseDeviceItem?) -> Unit,
    changeNetworkClickListener: (data: BaseDevicesViewModel.BaseDeviceItem?) -> Unit,
    deleteClickListener: (data: BaseDevicesViewModel.BaseDeviceItem?) -> Unit,
    listener: ClickableViewHolderV2.ClickViewHolderInterface<BaseDevicesViewModel.ThermostatDeviceItem>,
    private val thermostatChangeStatusClickListener: ((data: BaseDevicesViewModel.ThermostatDeviceItem, listener: KswitchDevicesAdapter.ThermostatStatusChanged) -> Unit)?,
    plantsViewModel: PlantsViewModel,
) : KswitchDevicesAdapter.BaseSettingsViewHolder<BaseDevicesViewModel.ThermostatDeviceItem>(
    rootView = binding.root,
    settingsClickListener = settingsClickListener,
    changeNetworkClickListener = changeNetworkClickListener,
    deleteClickListener = deleteClickListener,
    commandListener = { _, _, _, _ -> Unit },
    listener = listener,
    plantsViewModel = plantsViewModel,
    scenesViewModel = null,
) {

    override fun bind(data: BaseDevicesViewModel.ThermostatDeviceItem?) {
        super.bind(data)
        // Nothing below runs when there is no device object, so the row keeps whatever values the
        // views already held.
        if (data?.deviceObject == null) return
        val thermostat = data.thermostat

        // A temperature of exactly 0.0 shows "-°" with no unit. Any other value is formatted with
        // one decimal in the US locale, so the separator is always a point: 21.46 on the C scale
        // becomes "21.5°C".
        binding.txtTemperature.text =
            if (thermostat.temperature == 0.0) "-°" else
                "${String.format(
                    Locale.US,
                    "%.1f°",
                    thermostat.temperature
                )}${if (thermostat.isCScale) "C" else "F"}"
        binding.txtThermostatName.text = thermostat.name

        binding.imgMode.setImageResource(thermostat.modeImageId)
        binding.imgProgram.setImageResource(thermostat.program.image)

        // Full opacity is restored first because holders are reused. Without this reset, a row
        // dimmed for a mode other than 1 would stay at 0.33 when it is rebound in mode 1.
        binding.relZone.alpha = 1f
        binding.txtZone.alpha = 1f
        if (thermostat.mode != 1) {
            binding.relZone.alpha = 0.33f
            binding.txtZone.alpha = 0.33f
        }

        // When currentZone() returns null, this whole block is skipped, including the zone texts,
        // colour and thermometer or fancoil icon.
        thermostat.currentZone()?.let { zone ->
            binding.imgZone.setImageResource(zone.imageId)
            binding.txtZone.text = zone.name
            // In mode 1 the zone's own temperature is shown, and a zone named "Stop" shows "-°"
            // plus the unit. Every other mode shows the thermostat's current set point.
            if (thermostat.mode == 1) {
                if (zone.name == "Stop") {
                    binding.txtZoneTemperature.text =
                        "-°${if (thermostat.isCScale) "C" else "F"}"
                } else {
                    val temperature =
                        if (thermostat.mode != 1) thermostat.currentSetPoint else zone.temperature
                    binding.txtZoneTemperature.text =
                        "${String.format(
                            Locale.US,
                            "%.1f°",
                            temperature
                        )}${if (thermostat.isCScale) "C" else "F"}"
                }
            } else {
                binding.txtZoneTemperature.text =
                    "${String.format(
                        Locale.US,
                        "%.1f°",
                        thermostat.currentSetPoint
                    )}${if (thermostat.isCScale) "C" else "F"}"
            }
            (binding.relZone.background as GradientDrawable).setColor(Color.parseColor(zone.color))

            // A missing addon measurement counts as "0". The values "0" and "2" show the
            // thermometer icon, and any other value shows the fancoil icon. Visibility is toggled
            // so that only one of the two icons is shown.
            val fancoil =
                thermostat.thermostatMeasurements.getOrDefault(
                    Enums.ParamsForList.addon.toString(),
                    "0"
                )
            if (fancoil == "0" || fancoil == "2") {
                binding.imgThermostat.visibility = View.VISIBLE
                binding.imgFancoil.visibility = View.GONE
                binding.imgThermostat.setImageResource(
                    ThermostatUtility().getThermometerImage(
                        thermostat,
                    )
                )
            } else {
                binding.imgThermostat.visibility = View.GONE
                binding.imgFancoil.visibility = View.VISIBLE
                binding.imgFancoil.setImageResource(
                    ThermostatUtility().getFancoilImage(
                        thermostat
                    )
                )
            }
        }

        binding.ibtDeviceStatus.setImageResource(thermostat.statusImageId)
        binding.ibtDeviceStatus.setOnClickListener {
            // The safe call makes the tap do nothing when no status-change listener was supplied.
            thermostatChangeStatusClickListener?.invoke(
                data,
                object : KswitchDevicesAdapter.ThermostatStatusChanged {
                    // The thermostat argument is not used. The status is written to the item's
                    // thermostat image id and to its status measurement, so a later rebind shows
                    // the new state.
                    override fun onThermostatStatusChanged(thermostat: Thermostat, status: Int) {
                        val statusId = Utility.getStatusImageId(status)
                        binding.ibtDeviceStatus.setImageResource(statusId)
                        data.thermostat.statusImageId = statusId
                        data.measurements[Enums.ParamsForList.status.toString()] = status.toString()
                    }
                })
        }
    }

    // Gives the base settings view holder this row's options button.
    override fun getBtnOptions(): View = binding.btnOptions
}
