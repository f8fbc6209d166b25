/*
 * Lets the user edit a scene's timing, meaning a time of day plus a set of weekdays, and hands the
 * result back to the previous navigation destination. Initial values come from the navigation
 * arguments and are seeded into SceneSettingsTimingViewModel. The fragment observes the view
 * model's LiveData to render the time text, the all-week switch and the day checkboxes. User
 * toggles flow back to the view model through checked-change listeners, which are detached
 * whenever the fragment changes the widgets itself. On back press the fragment writes a Result
 * under KEY_RESULT into the previous back stack entry's SavedStateHandle: a full SceneTiming, null
 * for removal, or nothing while a confirm dialog asks about incomplete data.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.timing

import android.app.FragmentManager
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import eu.mitara.kult.R
import eu.mitara.kult.database.entities.SceneTiming
import eu.mitara.kult.database.entities.Weekday
import eu.mitara.kult.database.entities.millisHours
import eu.mitara.kult.database.entities.millisMinutes
import eu.mitara.kult.databinding.FragmentKswitchSceneSettingsTimingBinding
import eu.mitara.kult.feature.kswitch.BaseKswitchFragment
import kotlinx.parcelize.Parcelize

class KswitchSceneSettingsTimingFragment :
    BaseKswitchFragment<FragmentKswitchSceneSettingsTimingBinding>() {

    private val navArgs: KswitchSceneSettingsTimingFragmentArgs by navArgs()
    private val timingViewModel by viewModels<SceneSettingsTimingViewModel>()

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        FragmentKswitchSceneSettingsTimingBinding.inflate(inflater, container, false).apply {
            // Fills weekdaysCheckboxList from the fresh binding; setCheckedChange and
            // setWeekdaysVisible iterate this map, so while it is empty no day checkbox is wired
            // or updated.
            bindWeekdaysCheckboxList(this)
        }

    override fun getBindingRoot(binding: FragmentKswitchSceneSettingsTimingBinding) = binding.root

    override fun initUi() {
        super.initUi()
        setCheckedChange()
        binding.run {
            layoutTime.setOnClickListener { onTimeClicked() }
            buttonTimingRemove.setOnClickListener { onRemoveTimingClicked() }
            // SRC_IN replaces the icon's own colour with colorPrimaryDark while keeping its alpha
            // shape.
            imageTime.setColorFilter(resources.getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN)
            imageAllWeek.setColorFilter(resources.getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN)
        }
    }

    override fun loadData() {
        super.loadData()
        binding.textSceneName.text = navArgs.arguments.sceneName ?: "--"
        // With no timing argument, both weekdays and millis are seeded from null.
        timingViewModel.setWeekdaysList(navArgs.arguments.timing?.weekdays)
        timingViewModel.millis = navArgs.arguments.timing?.millis
        // Renders millis as zero-padded HH:mm; a null value shows "--:--".
        timingViewModel.millisLiveData.observe(viewLifecycleOwner) { millis ->
            binding.textTimeValue.text = millis?.let {
                val hour = String.format("%02d", it.millisHours())
                val minute = String.format("%02d", it.millisMinutes())
                "$hour:$minute"
            } ?: "--:--"
        }
        timingViewModel.weekdaysLiveData.observe(viewLifecycleOwner) { weekdays ->
            when (weekdays) {
                SceneSettingsTimingViewModel.Weekdays.AllWeekdays -> {
                    // The switch is set with listeners detached, so this render does not call
                    // changeAllDaysState again.
                    runWithCheckedChangeDisabled {
                        binding.switchAllWeekValue.isChecked = true
                    }
                    binding.layoutDays.visibility = View.GONE
                }
                // NoneWeekdays shows the day list with every checkbox unchecked.
                SceneSettingsTimingViewModel.Weekdays.NoneWeekdays ->
                    setWeekdaysVisible(emptyList())
                is SceneSettingsTimingViewModel.Weekdays.CurrentWeekdays ->
                    setWeekdaysVisible(weekdays.weekdays)
            }
        }
    }

    /**
     * Checks exactly the boxes whose weekday is in the list and turns the all-week switch off. All
     * of this runs with listeners detached, so the view model is not fed its own state back.
     */
    private fun setWeekdaysVisible(weekdays: List<Weekday>) {
        binding.layoutDays.visibility = View.VISIBLE
        runWithCheckedChangeDisabled {
            binding.switchAllWeekValue.isChecked = false
            weekdaysCheckboxList.forEach { (weekday, checkbox) ->
                checkbox.isChecked = weekdays.contains(weekday)
            }
        }
    }

    /**
     * Maps each Weekday to its checkbox; it stays empty until bindWeekdaysCheckboxList runs in
     * inflate.
     */
    private var weekdaysCheckboxList: Map<Weekday, CheckBox> = emptyMap()

    private fun bindWeekdaysCheckboxList(binding: FragmentKswitchSceneSettingsTimingBinding) {
        weekdaysCheckboxList = mapOf(
            Weekday.MON to binding.checkboxDayMonday,
            Weekday.TUE to binding.checkboxDayTuesday,
            Weekday.WED to binding.checkboxDayWednesday,
            Weekday.THU to binding.checkboxDayThursday,
            Weekday.FRI to binding.checkboxDayFriday,
            Weekday.SAT to binding.checkboxDaySaturday,
            Weekday.SUN to binding.checkboxDaySunday
        )
    }

    private fun clearCheckedChange() {
        weekdaysCheckboxList.values
            .forEach { it.setOnCheckedChangeListener(null) }
        binding.switchAllWeekValue.setOnCheckedChangeListener(null)
    }

    /**
     * Each lambda captures its own weekday, so one handler serves all seven checkboxes.
     */
    private fun setCheckedChange() {
        weekdaysCheckboxList
            .forEach { (weekday, checkbox) ->
                checkbox.setOnCheckedChangeListener { _, isChecked ->
                    onWeekdayCheckedChange(weekday, isChecked)
                }
            }
        binding.switchAllWeekValue.setOnCheckedChangeListener { _, isChecked ->
            onAllWeekCheckedChange(isChecked)
        }
    }

    // Runs the block with the checked-change listeners detached, so programmatic changes don't reach the view model
    private fun runWithCheckedChangeDisabled(run: () -> Unit) {
        clearCheckedChange()
        run.invoke()
        setCheckedChange()
    }

    private fun onWeekdayCheckedChange(weekday: Weekday, isChecked: Boolean) {
        timingViewModel.changeWeekdayState(weekday, isChecked)
    }

    private fun onAllWeekCheckedChange(isChecked: Boolean) {
        timingViewModel.changeAllDaysState(isChecked)
    }

    private fun onTimeClicked() {
        // Without a stored time the picker opens at 00:00.
        val hourDefault = timingViewModel.millis?.millisHours()?.toInt() ?: 0
        val minuteDefault = timingViewModel.millis?.millisMinutes()?.toInt() ?: 0
        // The final true argument opens the picker in 24-hour mode.
        val dialog = TimePickerDialog.newInstance(
            { _, hourOfDay, minute, _ ->
                onTimeSelected(hourOfDay, minute)
            },
            hourDefault,
            minuteDefault,
            true
        )
        // Uses the activity's framework FragmentManager; when the fragment has no activity, the
        // dialog is not shown.
        dialog.showIfNotNull(activity?.fragmentManager, "TIME_PICKER_DIALOG")
    }

    // Stores the selected time as milliseconds since midnight
    private fun onTimeSelected(hour: Int, minute: Int) {
        // Example: 08:30 gives ((8 * 60) + 30) * 60 * 1000 = 30,600,000.
        timingViewModel.millis = ((hour * 60L) + minute) * 60L * 1000L
    }

    /**
     * Returns true when the back press is handled here. If neither weekdays nor a time is set, the
     * timing is removed. If both are set, it is saved. If only one is set, for example a time of
     * 08:30 with NoneWeekdays, the user is asked what to do.
     */
    override fun onBackPressed(): Boolean {
        val weekdays = timingViewModel.weekdays
        val millis = timingViewModel.millis
        val emptyWeekdays = weekdays is SceneSettingsTimingViewModel.Weekdays.NoneWeekdays
        return when {
            emptyWeekdays && millis == null -> {
                onRemoveTimingClicked()
                true
            }
            // Covers AllWeekdays and CurrentWeekdays, each of which carries its weekdays list.
            !emptyWeekdays && millis != null -> {
                setTimingResult(
                    SceneTiming(
                        weekdays = weekdays.weekdays,
                        millis = millis
                    )
                )
                super.onBackPressed()
            }
            else -> {
                showMissingDataOnBackPressed()
                true
            }
        }
    }

    private fun showMissingDataOnBackPressed() {
        // The positive button only closes the dialog, so the user stays on the screen to finish
        // the data; the negative button discards the timing and leaves.
        askConfirm(
            title = R.string.kswitch_scene_settings_timing_back_incomplete_data_title,
            message = R.string.kswitch_scene_settings_timing_back_incomplete_data_message,
            onPositiveClickListener = { dialog, _ ->
                dialog.dismiss()
            },
            onNegativeClickListener = { dialog, _ ->
                dialog.dismiss()
                onRemoveTimingClicked()
            },
            okTitle = R.string.kswitch_scene_settings_timing_back_incomplete_data_positive,
            cancelTitle = R.string.kswitch_scene_settings_timing_back_incomplete_data_negative
        )
    }

    /**
     * Calls the base onBackPressed rather than this override, so leaving does not run the
     * completeness check again.
     */
    private fun onRemoveTimingClicked() {
        setTimingResult(timing = null)
        super.onBackPressed()
    }

    /**
     * If there is no previous back stack entry, no result is written.
     */
    private fun setTimingResult(timing: SceneTiming?) {
        findNavController().previousBackStackEntry
            ?.savedStateHandle
            ?.set(KEY_RESULT, Result(timing))
    }

    /**
     * Both fields are nullable; a null sceneName is shown as "--", and a null timing starts with
     * no weekdays and no time.
     */
    @Parcelize
    data class Arguments(
        val sceneName: String?,
        val timing: SceneTiming?
    ) : Parcelable

    @Parcelize
    data class Result(
        val timing: SceneTiming?
    ) : Parcelable

    companion object {
        /**
         * Resolves to "KswitchSceneSettingsTimingFragment_result"; the receiving destination must
         * read the same key.
         */
        val KEY_RESULT =
            KswitchSceneSettingsTimingFragment::class.simpleName + "_result"
    }

}

/**
 * Shows the dialog only when a FragmentManager is available and otherwise does nothing.
 */
fun TimePickerDialog.showIfNotNull(
	fragmentManager: FragmentManager?,
	tag: String
) {
	fragmentManager?.let { show(it, tag) }
}
