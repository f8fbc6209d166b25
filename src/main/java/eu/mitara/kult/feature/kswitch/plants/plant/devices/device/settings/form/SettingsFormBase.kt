/*
 * Builds the settings panel for one device and keeps it in step with a shared DeviceViewModel. The
 * companion factory picks a concrete form from the runtime type of the device data. A form
 * subscribes to deviceDataLiveData through loadData, and each emission flows into updateData,
 * which stores it in data and refreshes the views. User edits go the other way: they change the
 * held data object and hand it back through deviceViewModel.updateData.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.form

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import eu.mitara.kult.R
import eu.mitara.kult.feature.kswitch.dialogs.edit_text.EditTextDialog
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.DeviceViewModel
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.KswitchDeviceSettingsFragment
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data.BlindDeviceData
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data.DeviceData
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data.DiverterDeviceData
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data.HubManagedDeviceData
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data.ProbeDeviceData
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data.SceneDeviceData

/**
 * Subclasses must supply deviceNameView and editDeviceNameButton before initUi or updateData is
 * called, because both read them directly.
 */
abstract class SettingsFormBase<T : DeviceData>(
    context: Context,
    val parentFragment: KswitchDeviceSettingsFragment,
    val fragmentManager: FragmentManager,
    val viewLifecycleOwner: LifecycleOwner,
    val deviceViewModel: DeviceViewModel
) : FrameLayout(context) {

    abstract val deviceNameView: TextView
    abstract val editDeviceNameButton: View

    /**
     * Stays null until the first LiveData emission reaches updateData. Every edit path uses
     * data?.let, so an edit made before that emission is silently dropped.
     */
    var data: T? = null

    /**
     * Opens an EditTextDialog prefilled with the current name, or with an empty string if no data
     * has arrived yet. On confirm it writes the new name into the held object and pushes that
     * object back to the view model. Overrides should call super to keep this wiring.
     */
    open fun initUi() {
        editDeviceNameButton.setOnClickListener {
            val name = data?.name ?: ""
            EditTextDialog(
                R.string.kswitch_device_settings_edit_name_popup_title,
                name
            ) { newText ->
                data?.let {
                    it.name = newText
                    deviceViewModel.updateData(it)
                }
            }.show(fragmentManager, null)
        }
    }

    /**
     * The cast to T is unchecked at this point. A form works only if the view model emits the same
     * DeviceData subtype the factory chose the form for. Observation is tied to
     * viewLifecycleOwner, so updates stop when that lifecycle ends.
     */
    open fun loadData() {
        deviceViewModel.deviceDataLiveData.observe(viewLifecycleOwner) {
            @Suppress("UNCHECKED_CAST")
            updateData(it as T)
        }
    }

    /**
     * Overrides call super first so that data is set before they read their own fields.
     */
    open fun updateData(data: T) {
        this.data = data
        deviceNameView.text = data.name
    }

    companion object {
        /**
         * Uses a when expression with no else branch, so each DeviceData subtype matched here
         * needs its own form. Only the probe form receives isCScale. For example, passing
         * BlindDeviceData yields a SettingsFormBlind.
         */
        fun buildSettingsForm(
            context: Context,
            parentFragment: KswitchDeviceSettingsFragment,
            fragmentManager: FragmentManager,
            viewLifecycleOwner: LifecycleOwner,
            deviceViewModel: DeviceViewModel,
            deviceData: DeviceData,
            isCScale: Boolean
        ): SettingsFormBase<*> = when (deviceData) {
            is HubManagedDeviceData -> SettingsFormHubManaged(
                context = context,
                parentFragment = parentFragment,
                fragmentManager = fragmentManager,
                viewLifecycleOwner = viewLifecycleOwner,
                deviceViewModel = deviceViewModel
            )

            is ProbeDeviceData -> SettingsFormProbe(
                context = context,
                parentFragment = parentFragment,
                fragmentManager = fragmentManager,
                viewLifecycleOwner = viewLifecycleOwner,
                deviceViewModel = deviceViewModel,
                isCScale = isCScale
            )

            is DiverterDeviceData -> SettingsFormDiverter(
                context = context,
                parentFragment = parentFragment,
                fragmentManager = fragmentManager,
                viewLifecycleOwner = viewLifecycleOwner,
                deviceViewModel = deviceViewModel
            )

            is BlindDeviceData -> SettingsFormBlind(
                context = context,
                parentFragment = parentFragment,
                fragmentManager = fragmentManager,
                viewLifecycleOwner = viewLifecycleOwner,
                deviceViewModel = deviceViewModel
            )

            is SceneDeviceData -> SettingsFormScene(
                context = context,
                parentFragment = parentFragment,
                fragmentManager = fragmentManager,
                viewLifecycleOwner = viewLifecycleOwner,
                deviceViewModel = deviceViewModel
            )

        }
    }
}
