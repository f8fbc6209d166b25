/*
 * Shows and edits the LED settings of a kswitch device, for one of two LED kinds chosen by the
 * navigation arguments. The color dialog, the time-range switch and the two time pickers each
 * change the device data held by a view model shared across the device-settings navigation graph,
 * then hand it back through updateData. The screen redraws from deviceDataLiveData. The signaling
 * LED offers only a color, while the presence LED also has a time range, so each time-related
 * handler returns early unless hasTimeRangeUi is true.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.led

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.navGraphViewModels
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.mitara.android.ktx.setCheckedIfChanged
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import eu.mitara.kult.R
import eu.mitara.kult.databinding.FragmentKswitchDeviceSettingsLedBinding
import eu.mitara.kult.feature.kswitch.BaseKswitchFragment
import eu.mitara.kult.feature.kswitch.plants.PlantsViewModel
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.DeviceViewModel
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.DeviceViewModelFactory
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data.KswitchDeviceData

class KswitchDeviceSettingsLedFragment : BaseKswitchFragment<FragmentKswitchDeviceSettingsLedBinding>() {

    private val navArgs by navArgs<KswitchDeviceSettingsLedFragmentArgs>()

    private val plantsViewModel: PlantsViewModel by activityViewModels()
    /**
     * Scoped to the device-settings navigation graph, so every screen in that graph sees the same
     * device data. The factory receives the activity-scoped plantsViewModel.
     */
    internal val deviceViewModel: DeviceViewModel by navGraphViewModels(R.id.navigation_kswitch_device_settings) {
        DeviceViewModelFactory(plantsViewModel)
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentKswitchDeviceSettingsLedBinding.inflate(inflater, container, false)

    override fun getBindingRoot(binding: FragmentKswitchDeviceSettingsLedBinding) = binding.root

    override fun initUi() {
        super.initUi()

        when (navArgs.arguments.ledType) {
            KswitchDeviceSettingsLedFragment.Arguments.LedType.SEGNALAZIONE -> {
                binding.textTitleGeneral.setText(R.string.kswitch_settings_led_signaling_title)
            }
            KswitchDeviceSettingsLedFragment.Arguments.LedType.PRESENZA -> {
                binding.textTitleGeneral.setText(R.string.kswitch_settings_led_presence_title)
            }
        }

        // The time-range group stays hidden for SEGNALAZIONE, which has no time settings.
        binding.groupTime.isVisible = hasTimeRangeUi()
        binding.textColorAction.setOnClickListener { onColorClicked() }
        // This listener also runs when onDeviceDataUpdated sets isChecked from code, not only on
        // user taps.
        binding.switchTimeAllday.setOnCheckedChangeListener { _, isChecked ->
            onSwitchAllDayCheckedChanged(isChecked)
        }
        binding.textStartTimeAction.setOnClickListener { onStartTimeClicked() }
        binding.textEndTimeAction.setOnClickListener { onEndTimeClicked() }
    }

    /**
     * Exhaustive when over LedType, so adding a new kind forces a decision here and in every other
     * when on ledType.
     */
    private fun hasTimeRangeUi() = when (navArgs.arguments.ledType) {
        KswitchDeviceSettingsLedFragment.Arguments.LedType.SEGNALAZIONE -> false
        KswitchDeviceSettingsLedFragment.Arguments.LedType.PRESENZA -> true
    }

    private fun onColorClicked() {
        // The same sorted list supplies the displayed names and the lookup by index in the
        // callback, so the index "which" maps back to the color whose name was tapped.
        val colors = KswitchDeviceData.LedColor.valuesSorted()
        val colorNames = colors.map { getString(it.stringRes()) }

        MaterialDialog.Builder(requireContext())
            .title(R.string.kswitch_settings_led_color_dialog_title)
            .content(
                when (navArgs.arguments.ledType) {
                    KswitchDeviceSettingsLedFragment.Arguments.LedType.SEGNALAZIONE -> R.string.kswitch_settings_led_color_dialog_signaling_subtitle
                    KswitchDeviceSettingsLedFragment.Arguments.LedType.PRESENZA -> R.string.kswitch_settings_led_color_dialog_presence_subtitle
                }
            )
            .items(colorNames)
            .itemsCallbackSingleChoice(-1) { _, _, which, _ ->
                val color = colors[which]

                // Only KswitchDeviceData is edited. For any other data type nothing changes, yet
                // the callback still returns true.
                val deviceData = deviceViewModel.deviceData
                if (deviceData is KswitchDeviceData) {
                    val currentLedConfiguration = when (navArgs.arguments.ledType) {
                        KswitchDeviceSettingsLedFragment.Arguments.LedType.SEGNALAZIONE -> deviceData.ledSegnalazioneConfiguration
                        KswitchDeviceSettingsLedFragment.Arguments.LedType.PRESENZA -> deviceData.ledPresenzaConfiguration
                    }
                    // copy keeps alwaysOn, startTime and endTime and replaces only the color of
                    // the configuration for the current LED kind.
                    val newLedConfiguration = currentLedConfiguration.copy(color = color)
                    when (navArgs.arguments.ledType) {
                        KswitchDeviceSettingsLedFragment.Arguments.LedType.SEGNALAZIONE -> deviceData.ledSegnalazioneConfiguration = newLedConfiguration
                        KswitchDeviceSettingsLedFragment.Arguments.LedType.PRESENZA -> deviceData.ledPresenzaConfiguration = newLedConfiguration
                    }
                    deviceViewModel.updateData(deviceData)
                }
                // Returning true accepts the chosen item in the single-choice dialog.
                true
            }
            .negativeText(R.string.kswitch_settings_led_color_dialog_cancel)
            .show()
    }

    /**
     * A checked switch means a time range is active, so alwaysOn is stored as the negation of
     * isTimeRangeEnabled.
     */
    private fun onSwitchAllDayCheckedChanged(isTimeRangeEnabled: Boolean) {
        if (!hasTimeRangeUi()) {
            return
        }

        // Start and end actions are dimmed to half opacity while the LED is always on, matching
        // the alpha rules in onDeviceDataUpdated.
        binding.textStartTimeAction.alpha = if (isTimeRangeEnabled) 1f else 0.5f
        binding.textEndTimeAction.alpha = if (isTimeRangeEnabled) 1f else 0.5f

        val deviceData = deviceViewModel.deviceData
        if (deviceData is KswitchDeviceData) {
            deviceData.ledPresenzaConfiguration = deviceData.ledPresenzaConfiguration.copyWithAlwaysOn(!isTimeRangeEnabled)
            deviceViewModel.updateData(deviceData)
        }
    }

    private fun onStartTimeClicked() {
        if (!hasTimeRangeUi()) {
            return
        }

        val deviceData = deviceViewModel.deviceData
        if (deviceData is KswitchDeviceData) {
            // The stored startTime is split into hours and minutes to preselect the picker. The
            // picked value comes back as milliseconds since midnight and replaces only startTime.
            pickTime(KswitchDeviceData.LedConfiguration.getLedTimeHours(deviceData.ledPresenzaConfiguration.startTime), KswitchDeviceData.LedConfiguration.getLedTimeMinutes(deviceData.ledPresenzaConfiguration.startTime)) { time ->
                deviceData.ledPresenzaConfiguration = deviceData.ledPresenzaConfiguration.copy(startTime = time)
                deviceViewModel.updateData(deviceData)
            }
        }
    }

    private fun onEndTimeClicked() {
        if (!hasTimeRangeUi()) {
            return
        }

        val deviceData = deviceViewModel.deviceData
        if (deviceData is KswitchDeviceData) {
            // Same flow as onStartTimeClicked, but it reads and replaces endTime.
            pickTime(KswitchDeviceData.LedConfiguration.getLedTimeHours(deviceData.ledPresenzaConfiguration.endTime), KswitchDeviceData.LedConfiguration.getLedTimeMinutes(deviceData.ledPresenzaConfiguration.endTime)) { time ->
                deviceData.ledPresenzaConfiguration = deviceData.ledPresenzaConfiguration.copy(endTime = time)
                deviceViewModel.updateData(deviceData)
            }
        }
    }

    /**
     * The selected time is passed on in milliseconds since midnight.
     */
    private fun pickTime(currentHour: Int, currentMinute: Int, timeSelected: (timeDiff: Int) -> Unit) {
        // Seconds are ignored. For example, 07:30 becomes (7*3600 + 30*60)*1000 = 27,000,000 ms.
        // The final true argument selects 24-hour mode. The dialog is shown through the activity's
        // framework fragmentManager.
        TimePickerDialog.newInstance({ _, hour, minute, second ->
            timeSelected((hour * 3600 + minute * 60) * 1000)
        }, currentHour, currentMinute, true).show(requireActivity().fragmentManager, "TIME_PICK_TAG")
    }

    override fun loadData() {
        super.loadData()

        // The header shows the device type text and image whenever the device changes.
        deviceViewModel.deviceLiveData.observe(viewLifecycleOwner) { device ->
            binding.textHubType.setText(device.typeDescriptionRes)
            binding.imgHubType.setImageResource(device.typeImageRes)
        }

        // A presence LED whose color is NONE is switched to always-on before the first render. The
        // change is made directly on the held data object and drawn at once, without going through
        // updateData here.
        if (navArgs.arguments.ledType == KswitchDeviceSettingsLedFragment.Arguments.LedType.PRESENZA) {
            val deviceData = deviceViewModel.deviceData
            if (deviceData is KswitchDeviceData) {
                if (deviceData.ledPresenzaConfiguration.color == KswitchDeviceData.LedColor.NONE) {
                    deviceData.ledPresenzaConfiguration = deviceData.ledPresenzaConfiguration.copyWithAlwaysOn(true)
                }
                onDeviceDataUpdated(deviceData.ledPresenzaConfiguration)
            }
        }

        deviceViewModel.deviceDataLiveData.observe(viewLifecycleOwner) {
            // Data of any other type leaves the screen unchanged.
            if (it !is KswitchDeviceData) {
                return@observe
            }

            // The observer renders only the configuration that matches the LED kind in the
            // navigation arguments.
            when (navArgs.arguments.ledType) {
                KswitchDeviceSettingsLedFragment.Arguments.LedType.SEGNALAZIONE -> onDeviceDataUpdated(it.ledSegnalazioneConfiguration)
                KswitchDeviceSettingsLedFragment.Arguments.LedType.PRESENZA -> onDeviceDataUpdated(it.ledPresenzaConfiguration)
            }
        }
    }

    /**
     * Draws one LED configuration. The color label is always set, and the time controls only when
     * the time range applies.
     */
    private fun onDeviceDataUpdated(currentLedConfiguration: KswitchDeviceData.LedConfiguration) {
        binding.textColorAction.setText(currentLedConfiguration.color.stringRes())

        if (hasTimeRangeUi()) {
            binding.switchTimeAllday.isChecked = !currentLedConfiguration.alwaysOn
            // The start and end alphas use opposite condition forms but give the same result: 1
            // when a time range is active, 0.5 when always on.
            binding.textStartTimeAction.alpha = if (!currentLedConfiguration.alwaysOn) {
                1F
            } else {
                0.5F
            }
            binding.textEndTimeAction.alpha = if (currentLedConfiguration.alwaysOn) {
                0.5F
            } else {
                1F
            }

            binding.switchTimeAllday.setCheckedIfChanged(!currentLedConfiguration.alwaysOn)
            // Besides being dimmed, the time actions are disabled while always on, so they cannot
            // open the picker.
            binding.textStartTimeAction.isEnabled = !currentLedConfiguration.alwaysOn
            binding.textStartTimeAction.text = currentLedConfiguration.startTimeLabel()
            binding.textEndTimeAction.isEnabled = !currentLedConfiguration.alwaysOn
            binding.textEndTimeAction.text = currentLedConfiguration.endTimeLabel()
        }
    }

    /**
     * Navigation argument naming which LED the screen edits, passed as a hand-written Parcelable.
     */
    data class Arguments(
        val ledType: LedType,
    ) : Parcelable {

        enum class LedType {
            SEGNALAZIONE,
            PRESENZA,
        }

        /**
         * Only the enum name is written. createFromParcel must read it back in the same way.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(ledType.name)
        }

        /**
         * Returns 0 because the parcel holds no file descriptors.
         */
        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Arguments> {

            /**
             * A name that matches no LedType makes valueOf throw IllegalArgumentException, and a
             * null string fails at the !! assertion.
             */
            override fun createFromParcel(parcel: Parcel) = Arguments(LedType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<Arguments?> = arrayOfNulls(size)
        }
    }
}
