/*
 * Form view for scene button items whose only input is a name field. getFormContent returns null
 * while the name is blank; otherwise it builds a payload from that name and the shared timezone
 * data.
 */
package eu.mitara.kult.feature.kswitch.ble.configuration.parameters.form

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.mitara.kult.ble.communication.DeviceSettingsPayload
import eu.mitara.kult.databinding.FragmentKswitchBleConfParametersSceneBinding

@SuppressLint("ViewConstructor")
class ParametersFormScene(context: Context) : ParametersFormBase(context) {

    private lateinit var binding: FragmentKswitchBleConfParametersSceneBinding

    /**
     * No data is loaded, because this form has no list to fill.
     */
    init {
        inflate(context)
        initUi()
    }

    private fun inflate(context: Context) {
        binding = FragmentKswitchBleConfParametersSceneBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private fun initUi() {

    }

    override fun getFormContent(): DeviceSettingsPayload.Data? {
        val name = getName(binding.tietName) ?: return null
        return DeviceSettingsPayload.Data(name, timezoneData = timezoneData)
    }
}
