/*
 * Form view for probe, switch and diverter items: a name field and a spinner choosing the external
 * input type. Construction inflates the layout, attaches an empty adapter and then fills it with
 * the choices allowed for the item type, and that order is required because both binding and
 * adapter are lateinit. getFormContent reads the name and the selected choice's wire string, and
 * returns null if either is missing.
 */
package eu.mitara.kult.feature.kswitch.ble.configuration.parameters.form

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import androidx.annotation.StringRes
import eu.mitara.kult.R
import com.mitara.kult.ble.communication.ConfigurationPayload
import com.mitara.kult.ble.communication.DeviceSettingsPayload
import eu.mitara.kult.databinding.FragmentKswitchBleConfParametersExtInputBinding

@SuppressLint("ViewConstructor")
class ParametersFormExtInput(
    context: Context,
    private val type: ConfigurationPayload.Data.ItemType
) : ParametersFormBase(context) {

    private lateinit var binding: FragmentKswitchBleConfParametersExtInputBinding
    /**
     * It holds wrapper items rather than the enum itself, because ArrayAdapter shows each item's
     * toString(), which here resolves to a localized label.
     */
    private lateinit var extInputTypeSpinnerAdapter: ArrayAdapter<ExtInputTypeSpinnerItem>

    init {
        inflate(context)
        initUi()
        loadData()
    }

    private fun inflate(context: Context) {
        binding = FragmentKswitchBleConfParametersExtInputBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private fun initUi() {
        extInputTypeSpinnerAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_item)
        extInputTypeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerExtInput.adapter = extInputTypeSpinnerAdapter
    }

    private fun loadData() {
        // For example, PROBE fills the spinner with None, Contact and Thermostat, while KSWITCH
        // and DIVERTER get None, Button and Sensor.
        extInputTypeSpinnerAdapter.addAll(ExtInputType.values(type)
            .map { ExtInputTypeSpinnerItem(context, it) })
    }

    override fun getFormContent(): DeviceSettingsPayload.Data? {
        val name = getName(binding.tietName) ?: return null
        // This is null when the spinner has no selection or the item wraps no value. Otherwise it
        // is the enum's string, so CONTACT gives "3".
        val extInputType = (binding.spinnerExtInput.selectedItem as ExtInputTypeSpinnerItem?)?.value?.value ?: return null
        return DeviceSettingsPayload.Data(name, extInputType, timezoneData = timezoneData)
    }

    /**
     * value is the string sent to the device; stringRes gives the label shown in the spinner.
     */
    enum class ExtInputType(val value: String) {
        NONE("0"),
        BUTTON("1"),
        SENSOR("2"),
        CONTACT("3"),
        THERMOSTAT("4");

        @StringRes
        fun stringRes() = when (this) {
            NONE -> R.string.kswitch_conf_paramenter_ext_input_none
            BUTTON -> R.string.kswitch_conf_paramenter_ext_input_button
            SENSOR -> R.string.kswitch_conf_paramenter_ext_input_sensor
            CONTACT -> R.string.kswitch_conf_paramenter_ext_input_contact
            THERMOSTAT -> R.string.kswitch_conf_paramenter_ext_input_thermostat
        }

        companion object {
            /**
             * Only PROBE gets the contact and thermostat options. Every other type falls to the
             * else branch.
             */
            fun values(type: ConfigurationPayload.Data.ItemType) = when (type) {
                ConfigurationPayload.Data.ItemType.PROBE -> arrayOf(NONE, CONTACT, THERMOSTAT)
                else -> arrayOf(NONE, BUTTON, SENSOR)
            }
        }
    }

    private abstract class ArrayAdapterItem<T : Any>(val context: Context, val value: T?) {
        /**
         * A null value shows as an empty string instead of "null".
         */
        override fun toString(): String = value?.let { getDescription(it) }.orEmpty()

        abstract fun getDescription(value: T): String?
    }

    private class ExtInputTypeSpinnerItem(context: Context, value: ExtInputType?) : ArrayAdapterItem<ExtInputType>(context, value) {
        override fun getDescription(value: ExtInputType): String = context.getString(value.stringRes())
    }
}
