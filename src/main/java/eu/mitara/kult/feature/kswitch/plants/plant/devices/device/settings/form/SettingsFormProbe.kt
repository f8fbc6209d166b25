/*
 * Settings form for a probe device that shows its temperature offset and hysteresis in Celsius or
 * Fahrenheit and lets the user pick new values. The init block inflates the binding, then runs
 * initUi, then loadData; inflating must come first, because initUi and the view accessors read the
 * lateinit binding. Each value picked in a dialog is written as a string into the shown data
 * object, which is then passed to deviceViewModel.updateData. The overridden accessors give the
 * base class the name and LED controls from the same binding.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.form

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import eu.mitara.kult.KBlueApp
import eu.mitara.kult.R
import eu.mitara.kult.databinding.FragmentKswitchDeviceSettingsProbeBinding
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.DeviceViewModel
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.KswitchDeviceSettingsFragment
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data.ProbeDeviceData
import eu.mitara.kult.feature.temperature.SelectTemperatureDialog
import eu.mitara.kult.utility.Utility

class SettingsFormProbe(context: Context,
                        parentFragment: KswitchDeviceSettingsFragment,
                        fragmentManager: FragmentManager,
                        viewLifecycleOwner: LifecycleOwner,
                        deviceViewModel: DeviceViewModel,
                        val isCScale: Boolean)
    : SettingsFormKswitchBase<ProbeDeviceData>(context,
                                               parentFragment,
                                               fragmentManager,
                                               viewLifecycleOwner,
                                               deviceViewModel) {
    private lateinit var binding: FragmentKswitchDeviceSettingsProbeBinding
    /**
     * Both range lists depend only on isCScale and are declared above the init block, so they are
     * already set when the init block runs.
     */
    val offsetRangeValues: List<String> = Utility.getOffsetProbeRange(isCScale)
    val hysteresisRangeValues: List<String> = Utility.getHysteresisRange(isCScale)

    init {
        inflate(context)
        initUi()
        loadData()
    }

    override fun initUi() {
        super.initUi()
        binding.textOffsetLabel.text = context.getString(R.string
                .kswitch_device_settings_general_offset_temperature_hint,
                                                         if (isCScale) "\u00B0C" else "\u00B0F")
        // This group is hidden when the app-wide feature flag is off, but updateData still fills
        // its values.
        binding.offsetHysteresisGroup.visibility = if (!KBlueApp.getContext()
                        .getHysteresisAndOffsetFeatureEnabled()) View.GONE else View.VISIBLE
    }

    override fun updateData(data: ProbeDeviceData) {
        super.updateData(data)
        // A missing offset is shown as 0.0; for example, an offset of "1.5" on the Celsius scale
        // is formatted with 1.5 and "°C".
        binding.textOffset.text = context.getString(R.string
                .kswitch_device_settings_general_probe_value_placeholder,
                                                   data.offset?.toDouble() ?: 0.0,
                                                   if (isCScale) "\u00B0C" else "\u00B0F")
        // A missing hysteresis defaults to 0.1 on the Celsius scale and 0.5 on the Fahrenheit
        // scale; the dialog below uses the same defaults.
        binding.textHysteresis.text = context.getString(R.string
                .kswitch_device_settings_general_probe_value_placeholder,
                                                        data.hysteresis?.toDouble() ?: (if (isCScale) 0.1 else 0.5).toDouble(),
                                                        if (isCScale) "\u00B0C" else "\u00B0F")
        // The listener is set again on each updateData, so the dialog always opens at the latest
        // value and changes the data object passed to that call.
        binding.buttonOffset.setOnClickListener {
            SelectTemperatureDialog(context,
                                    context.getString(R.string.select_temperature_dialog_offset_title),
                                    true,
                                    0,
                                    data.offset?.toDouble() ?: 0.0,
                                    offsetRangeValues) { _, _, temperature ->
                data.offset = temperature.toString()
                // The same data object is sent back after it is changed, so the view model
                // receives the new offset along with every other field unchanged.
                deviceViewModel.updateData(data)
            }.show()
        }
        binding.buttonHysteresis.setOnClickListener {
            SelectTemperatureDialog(context,
                                    context.getString(R.string.select_temperature_dialog_hysteresis_title),
                                    true,
                                    0,
                                    data.hysteresis?.toDouble() ?: (if (isCScale) 0.1 else 0.5).toDouble(),
                                    hysteresisRangeValues) { _, _, temperature ->
                data.hysteresis = temperature.toString()
                deviceViewModel.updateData(data)
            }.show()
        }
    }

    private fun inflate(context: Context) {
        // The layout is attached to this form itself, so the form serves as its own parent view.
        binding = FragmentKswitchDeviceSettingsProbeBinding.inflate(LayoutInflater.from(context),
                                                                    this,
                                                                    true)
    }

    /**
     * These accessors only read the binding, so they are valid once inflate has run.
     */
    override val editDeviceNameButton: View get() {
        return binding.buttonEditDeviceName
    }

    override val deviceNameView: TextView get() {
        return binding.textDeviceName
    }

    override val editLedSegnalazioneButton: View get() {
        return binding.buttonSignalingLed
    }

    override val ledSegnalazioneTextView: TextView get() {
        return binding.textSignalingLed
    }

    override val editLedPresenzaButton: View get() {
        return binding.buttonPresenceLed
    }

    override val ledPresenzaTextView: TextView get() {
        return binding.textPresenceLed
    }
}
