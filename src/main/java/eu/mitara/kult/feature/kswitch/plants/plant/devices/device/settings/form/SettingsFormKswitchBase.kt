/*
 * Adds LED handling, shared by forms whose data is KswitchDeviceData, on top of SettingsFormBase.
 * Subclasses supply the four LED views through the abstract properties. initUi wires the two edit
 * buttons to open the LED settings screen, and updateData shows the colour set for each LED. Both
 * overrides call the base version first, so the base work runs before the LED steps, and a
 * subclass that calls super first runs its own steps last.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.form

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.DeviceViewModel
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.KswitchDeviceSettingsFragment
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.KswitchDeviceSettingsFragmentDirections
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data.KswitchDeviceData
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.led.KswitchDeviceSettingsLedFragment

abstract class SettingsFormKswitchBase<T : KswitchDeviceData>(
    context: Context,
    parentFragment: KswitchDeviceSettingsFragment,
    fragmentManager: FragmentManager,
    viewLifecycleOwner: LifecycleOwner,
    deviceViewModel: DeviceViewModel,
) : SettingsFormBase<T>(
    context,
    parentFragment,
    fragmentManager,
    viewLifecycleOwner,
    deviceViewModel,
) {

    override fun initUi() {
        super.initUi()

        // Both buttons navigate to the same LED settings destination; only the LedType argument,
        // SEGNALAZIONE here and PRESENZA below, tells that screen which LED to edit.
        editLedSegnalazioneButton.setOnClickListener {
            parentFragment.findNavController()
                .navigate(
                    KswitchDeviceSettingsFragmentDirections.actionKswitchDeviceSettingsFragmentToKswitchDeviceSettingsLedFragment(
                        KswitchDeviceSettingsLedFragment.Arguments(KswitchDeviceSettingsLedFragment.Arguments.LedType.SEGNALAZIONE)
                    )
                )
        }

        editLedPresenzaButton.setOnClickListener {
            parentFragment.findNavController()
                .navigate(
                    KswitchDeviceSettingsFragmentDirections.actionKswitchDeviceSettingsFragmentToKswitchDeviceSettingsLedFragment(
                        KswitchDeviceSettingsLedFragment.Arguments(
                            KswitchDeviceSettingsLedFragment.Arguments.LedType.PRESENZA
                        )
                    )
                )
        }
    }

    override fun updateData(data: T) {
        super.updateData(data)
        // Only the colour of each configuration is shown, as the string resource its stringRes
        // returns.
        ledSegnalazioneTextView.setText(data.ledSegnalazioneConfiguration.color.stringRes())
        ledPresenzaTextView.setText(data.ledPresenzaConfiguration.color.stringRes())
    }

    abstract val editLedSegnalazioneButton: View
    abstract val ledSegnalazioneTextView: TextView
    abstract val editLedPresenzaButton: View
    abstract val ledPresenzaTextView: TextView
}
