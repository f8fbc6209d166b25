/*
 * Builds the settings form for a diverter device. It inflates its own layout into itself and
 * exposes the name and LED views to the shared form logic, then adds a geo action picker and a
 * delay field. User edits flow one way: a dialog choice or a text change goes into the current
 * data object and then to deviceViewModel.updateData. Values flow back through updateData, which
 * refreshes the geo action label and the delay text after the base class has done its own refresh.
 * The init order matters, because binding must exist before initUi runs or any view getter is
 * read.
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
import eu.mitara.kult.databinding.FragmentKswitchDeviceSettingsDiverterBinding
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.DeviceViewModel
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.KswitchDeviceSettingsFragment
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data.DiverterDeviceData
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data.DiverterDeviceData.GeoAction

class SettingsFormDiverter(
    context: Context,
    parentFragment: KswitchDeviceSettingsFragment,
    fragmentManager: FragmentManager,
    viewLifecycleOwner: LifecycleOwner,
    deviceViewModel: DeviceViewModel,
) : SettingsFormKswitchBase<DiverterDeviceData>(
    context,
    parentFragment,
    fragmentManager,
    viewLifecycleOwner,
    deviceViewModel,
) {

    private lateinit var binding: FragmentKswitchDeviceSettingsDiverterBinding

    /**
     * Inflate must run first because initUi and the overridden view getters all read binding,
     * which is lateinit and would throw if read earlier. loadData comes last, so the widgets and
     * listeners exist before any data is shown.
     */
    init {
        inflate(context)
        initUi()
        loadData()
    }

    private fun inflate(context: Context) {
        binding = FragmentKswitchDeviceSettingsDiverterBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }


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

    override fun initUi() {
        super.initUi()

        binding.textGeoAction.setOnClickListener({


            MaterialDialog.Builder(context)
                .title(R.string.kswitch_settings_geo_action_dialog_title)
                .content(R.string.kswitch_settings_geo_action_dialog_subtitle)
                .items(
                    context.getString(GeoAction.TURN_ON.stringRes()),
                    context.getString(GeoAction.TURN_OFF.stringRes()),
                    context.getString(GeoAction.NONE.stringRes())
                )
                .itemsCallbackSingleChoice(-1) { _, _, index, _ ->
                    val geoAction =
                        when (index) {
                            // The index follows the order of the items above, so tapping the
                            // second entry (index 1) yields TURN_OFF; any other index, including
                            // the third entry, falls back to NONE.
                            0 -> {
                                GeoAction.TURN_ON
                            }
                            1 -> {
                                GeoAction.TURN_OFF
                            }
                            else -> {
                                GeoAction.NONE
                            }
                        }


                    // If no data has been loaded yet, the choice is dropped; otherwise the same
                    // object is changed and handed to the view model.
                    data?.let {
                        it.geoActionEnum = geoAction
                        deviceViewModel.updateData(it)
                    }

                    true
                }

                .negativeText(R.string.kswitch_reg_dialog_klever_kosmos_cancel)
                .show()



        })

        binding.textDelay.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit, including clearing the field, stores the raw text as the delay with no
            // parsing, so an empty field becomes an empty string rather than null.
            override fun afterTextChanged(s: Editable?) {
                val delay = s?.toString()
                delay?.let {
                    data?.let {
                        it.ritardoSpegnimento = delay
                        deviceViewModel.updateData(it)
                    }
                }
            }

        })
    }

    override fun updateData(data: DiverterDeviceData) {
        super.updateData(data)
        binding.textGeoAction.setText(data.geoActionEnum.stringRes())
        // A null delay is shown as an empty field.
        binding.textDelay.setTextIfChanged(data.ritardoSpegnimento ?: "")
    }
}
