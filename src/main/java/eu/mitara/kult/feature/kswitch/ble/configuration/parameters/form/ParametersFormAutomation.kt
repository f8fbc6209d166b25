/*
 * Form view for automation and sunscreen items that inflates a layout holding a name field and
 * turns it into a device settings payload. getFormContent returns null while the name is blank;
 * otherwise it sends that name with fixed values and the timezone data inherited from
 * ParametersFormBase.
 */
package eu.mitara.kult.feature.kswitch.ble.configuration.parameters.form

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.view.LayoutInflater
import com.mitara.kult.ble.communication.DeviceSettingsPayload
import eu.mitara.kult.databinding.FragmentKswitchBleConfParametersAutomationBinding

@SuppressLint("ViewConstructor")
class ParametersFormAutomation(context: Context) : ParametersFormBase(context) {

    private lateinit var binding: FragmentKswitchBleConfParametersAutomationBinding

    init {
        // Inflation must run first, because binding is lateinit and any later step that reads it
        // before then would throw.
        inflate(context)
        initUi()
        loadData()
    }

    private fun inflate(context: Context) {
        binding = FragmentKswitchBleConfParametersAutomationBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private fun initUi() {

    }

    private fun loadData() {

    }

    override fun getFormContent(): DeviceSettingsPayload.Data? {
        val name = getName(binding.tietName) ?: return null
        return DeviceSettingsPayload.Data(name, "0", 115, 115, timezoneData)
    }

    private fun intInRangeOrNull(editable: Editable?, intRange: IntRange) =
        editable?.toString()?.toIntOrNull()?.takeIf { intRange.contains(it) }

}
