/*
 * Builds the settings form for a hub managed device by inflating its own layout into itself and
 * giving the shared base form only the device name button and text view. Unlike the diverter form,
 * it extends SettingsFormBase directly, so it has no LED views, adds no handlers and does not
 * override updateData. Its init runs inflate, initUi, then loadData, with inflation first because
 * both view getters read the lateinit binding.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.form

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import eu.mitara.kult.databinding.FragmentKswitchDeviceSettingsHubManagedBinding
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.DeviceViewModel
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.KswitchDeviceSettingsFragment
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data.HubManagedDeviceData

class SettingsFormHubManaged(
    context: Context,
    parentFragment: KswitchDeviceSettingsFragment,
    fragmentManager: FragmentManager,
    viewLifecycleOwner: LifecycleOwner,
    deviceViewModel: DeviceViewModel,
) : SettingsFormBase<HubManagedDeviceData>(
    context,
    parentFragment,
    fragmentManager,
    viewLifecycleOwner,
    deviceViewModel,
) {


    private lateinit var binding: FragmentKswitchDeviceSettingsHubManagedBinding

    init {
        inflate(context)
        initUi()
        loadData()
    }

    private fun inflate(context: Context) {
        binding = FragmentKswitchDeviceSettingsHubManagedBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }


    override val editDeviceNameButton: View
        get() = binding.buttonEditDeviceName

    override val deviceNameView: TextView
        get() = binding.textDeviceName
}
