/*
 * Settings form for blind devices, built on SettingsFormKswitchBase. It inflates its own layout
 * and exposes the bound views through the abstract view properties. It adds three editable values:
 * a geo action picked from a dialog, and up and down times typed into text fields. Each edit
 * writes into the current BlindDeviceData and sends it to the view model. Incoming data flows back
 * through updateData into the same views.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.form

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.mitara.android.ktx.setTextIfChanged
import eu.mitara.kult.R
import eu.mitara.kult.databinding.FragmentKswitchDeviceSettingsBlindBinding
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.DeviceViewModel
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.KswitchDeviceSettingsFragment
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data.BlindDeviceData

class SettingsFormBlind(
    context: Context,
    parentFragment: KswitchDeviceSettingsFragment,
    fragmentManager: FragmentManager,
    viewLifecycleOwner: LifecycleOwner,
    deviceViewModel: DeviceViewModel
) : SettingsFormKswitchBase<BlindDeviceData>(
    context = context,
    parentFragment = parentFragment,
    fragmentManager = fragmentManager,
    viewLifecycleOwner = viewLifecycleOwner,
    deviceViewModel = deviceViewModel
) {
    /**
     * The layout is inflated with attachToRoot set to true, so the views become children of this
     * FrameLayout.
     */
    private lateinit var binding: FragmentKswitchDeviceSettingsBlindBinding

    /**
     * The order of these calls matters. Both initUi and the overridden view getters read binding,
     * which throws until inflate has assigned it. loadData comes last so that listeners exist
     * before the first emission fills the views.
     */
    init {
        inflate(context)
        initUi()
        loadData()
    }

    private fun inflate(context: Context) {
        binding = FragmentKswitchDeviceSettingsBlindBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    override fun initUi() {
        super.initUi()
        binding.textGeoAction.setOnClickListener {
            // A single-choice list with -1 preselected, so no option is checked when it opens. The
            // order of the items must match the index mapping in the callback below.
            MaterialDialog.Builder(context)
                .title(R.string.kswitch_settings_geo_action_dialog_title)
                .content(R.string.kswitch_settings_geo_action_dialog_subtitle)
                .items(
                    context.getString(BlindDeviceData.GeoAction.OPEN.stringRes()),
                    context.getString(BlindDeviceData.GeoAction.CLOSE.stringRes()),
                    context.getString(BlindDeviceData.GeoAction.NONE.stringRes()),
                )
                .itemsCallbackSingleChoice(-1) { _, _, which, _ ->
                    val action = when (which) {
                        // The index follows the item order: 0 is OPEN, 1 is CLOSE, and any other
                        // index falls back to NONE.
                        0 -> BlindDeviceData.GeoAction.OPEN
                        1 -> BlindDeviceData.GeoAction.CLOSE
                        else -> BlindDeviceData.GeoAction.NONE
                    }
                    // If no data has arrived yet, the choice is discarded.
                    data?.let {
                        it.geoActionEnum = action
                        deviceViewModel.updateData(it)
                    }
                    // Returning true lets MaterialDialogs accept the selection.
                    true
                }
                .negativeText(R.string.kswitch_reg_dialog_klever_kosmos_cancel)
                .show()
        }
        // Fires on every edit, so each keystroke sends the whole text as a string to the view
        // model. No parsing or validation happens here.
        binding.textUptime.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let {
                    data?.let { data ->
                        data.tempoSalita = it
                        deviceViewModel.updateData(data)
                    }
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, co: Int) {}
        })
        // Mirrors the uptime watcher, but for tempoDiscesa.
        binding.textDowntime.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let {
                    data?.let { data ->
                        data.tempoDiscesa = it
                        deviceViewModel.updateData(data)
                    }
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, co: Int) {}
        })
    }

    /**
     * The text watchers above also react to any change this makes to the time fields, so they send
     * the same value straight back to the view model.
     */
    override fun updateData(data: BlindDeviceData) {
        super.updateData(data)
        binding.textGeoAction.setText(data.geoActionEnum.stringRes())
        // A null time is shown as an empty field.
        binding.textUptime.setTextIfChanged(data.tempoSalita ?: "")
        binding.textDowntime.setTextIfChanged(data.tempoDiscesa ?: "")
    }

    /**
     * These getters read binding when called, so they are valid only after inflate has run.
     */
    override val editDeviceNameButton: View
        get() = binding.buttonEditDeviceName
    override val deviceNameView: TextView
        get() = binding.textDeviceName
    override val editLedSegnalazioneButton: View
        get() = binding.buttonSignalingLed
    override val ledSegnalazioneTextView: TextView
        get() = binding.textSignalingLed
    override val editLedPresenzaButton: View
        get() = binding.buttonPresenceLed

    override val ledPresenzaTextView: TextView
        get() = binding.textPresenceLed
}
