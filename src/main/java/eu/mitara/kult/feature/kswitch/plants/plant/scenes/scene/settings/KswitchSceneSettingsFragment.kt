/*
 * Lets the user create or edit a scene's name, timing and list of commands, with the mode and ids
 * taken from the navigation arguments. UI events go to a fragment-scoped SceneSettingsViewModel,
 * and the fragment redraws from its name, timing and command LiveData. The timing, command-target
 * and command-action screens send results back through the current back stack entry's
 * SavedStateHandle, which this fragment observes, clears and passes to the view model. Saving
 * first checks the view model's validation result, then follows a LOADING/SUCCESS/ERROR LiveData
 * that locks the controls and closes the screen. Pressing back with pending edits asks for
 * confirmation first.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Parcelable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import eu.mitara.kult.R
import eu.mitara.kult.database.entities.SceneTiming
import eu.mitara.kult.database.entities.stringValue
import eu.mitara.kult.databinding.FragmentKswitchSceneSettingsBinding
import eu.mitara.kult.feature.kswitch.BaseKswitchFragment
import eu.mitara.kult.feature.kswitch.dialogs.edit_text.EditTextDialog
import eu.mitara.kult.feature.kswitch.plants.PlantsViewModel
import eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.command.action.KswitchSceneSettingsCommandActionFragment
import eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.command.target.KswitchSceneSettingsCommandTargetFragment
import eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.timing.KswitchSceneSettingsTimingFragment
import eu.mitara.kult.utility.Status
import kotlinx.parcelize.Parcelize

class KswitchSceneSettingsFragment :
    BaseKswitchFragment<FragmentKswitchSceneSettingsBinding>() {

    // Nav
    private val navArgs by navArgs<KswitchSceneSettingsFragmentArgs>()

    // View Models
    private val plantsViewModel: PlantsViewModel by activityViewModels()
    /**
     * The view model lives with this fragment, while the factory hands it the activity-scoped
     * PlantsViewModel, so the edit state is dropped when the screen leaves but plant data is
     * shared across screens.
     */
    private val sceneSettingsViewModel: SceneSettingsViewModel by viewModels {
        SceneSettingsViewModelFactory(plantsViewModel)
    }

    /**
     * Assigned in initUi; the commands observer in loadData calls submitList on it, so reading it
     * before initUi throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: SceneSettingsCommandAdapter

    // Inflate view
    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentKswitchSceneSettingsBinding {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        return FragmentKswitchSceneSettingsBinding.inflate(inflater, container, false)
    }

    override fun getBindingRoot(binding: FragmentKswitchSceneSettingsBinding): View {
        return binding.root
    }

    // Initialize view
    override fun initUi() {
        super.initUi()

        // Both views start hidden; the first commands emission decides which one to show.
        binding.includeEmpty.layoutEmpty.visibility = View.GONE
        binding.includeList.listCommands.visibility = View.GONE
        binding.includeList.listCommands.layoutManager = LinearLayoutManager(context)

        // Init adapter
        adapter = SceneSettingsCommandAdapter(::onDeleteCommandClicked, ::onCommandDetailsClicked)

        binding.includeList.listCommands.adapter = adapter

        binding.buttonEditSceneName.setOnClickListener {
            // Falls back to an empty string when the name LiveData has not emitted yet.
            val currentSceneName =
                sceneSettingsViewModel.currentSceneNameLiveData.value?.name ?: ""
            EditTextDialog(
                R.string.kswitch_scene_settings_edit_name_popup_title,
                currentSceneName
            ) {
                // The dialog only updates the view model; the name observer in loadData then
                // redraws the label.
                sceneSettingsViewModel.setEditedSceneName(it)
            }.show(childFragmentManager, null)
        }

        binding.buttonEditSceneTiming.setOnClickListener {
            onChangeSceneTimingClicked()
        }

        binding.buttonActionsDeleteAll.setOnClickListener {
            onDeleteAllClicked()
        }

        binding.fabAddCommand.setOnClickListener {
            onAddCommandClicked()
        }

        binding.buttonSave.setOnClickListener {
            onButtonSaveClicked()
        }

    }

    // Load data
    override fun loadData() {
        super.loadData()

        // Registered on every loadData because the observers are tied to viewLifecycleOwner and
        // end with each view.
        loadNavControllerStateHandles()

        when (navArgs.arguments.mode) {
            Mode.NEW -> sceneSettingsViewModel.setNoSceneId()
            // EDIT arguments built by editModeArguments always carry a sceneId; an EDIT Arguments
            // with a null sceneId throws NullPointerException here.
            Mode.EDIT -> sceneSettingsViewModel.setCurrentSceneId(navArgs.arguments.sceneId!!)
        }

        sceneSettingsViewModel.currentSceneNameLiveData.observe(viewLifecycleOwner) {
            // A blank or whitespace-only name shows the hint string instead.
            binding.textSceneName.text =
                if (it.name.isNotBlank()) it.name else getString(R.string.kswitch_scene_settings_name_hint)
        }

        sceneSettingsViewModel.currentSceneTimingLiveData.observe(viewLifecycleOwner) {
            updateSceneTimingUi(it)
        }

        sceneSettingsViewModel.currentSceneCommandsLiveData.observe(viewLifecycleOwner) {
            // submitList runs only in the non-empty branch, so when the list empties the adapter
            // keeps its last items but the list is hidden.
            if (it.isEmpty()) {
                binding.includeEmpty.layoutEmpty.visibility = View.VISIBLE
                binding.includeList.listCommands.visibility = View.GONE
                binding.buttonActionsDeleteAll.visibility = View.GONE
            } else {
                binding.includeEmpty.layoutEmpty.visibility = View.GONE
                binding.includeList.listCommands.visibility = View.VISIBLE
                binding.buttonActionsDeleteAll.visibility = View.VISIBLE
                adapter.submitList(it)
            }
        }

    }

    private fun loadNavControllerStateHandles() {
        // Observe result from timing popup
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<KswitchSceneSettingsTimingFragment.Result>(
                KswitchSceneSettingsTimingFragment.KEY_RESULT
            )?.observe(
                viewLifecycleOwner
            ) {

                // The SavedStateHandle LiveData keeps its last value, so without removing the key
                // the same timing would be applied again when the view is recreated and the
                // observer re-registered.
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<Any?>(
                    KswitchSceneSettingsTimingFragment.KEY_RESULT
                )

                sceneSettingsViewModel.setEditedSceneTiming(it.timing)
            }

        // Observe result from command action
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<KswitchSceneSettingsCommandActionFragment.Result>(
                KswitchSceneSettingsCommandActionFragment.KEY_RESULT
            )?.observe(
                viewLifecycleOwner
            ) {

                // Cleared for the same reason as the timing result, so one edited command is
                // inserted or updated only once.
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<Any?>(
                    KswitchSceneSettingsCommandActionFragment.KEY_RESULT
                )

                sceneSettingsViewModel.updateOrInsertCommand(it.updatedSceneCommand)
            }

        // Observe result from command device
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<KswitchSceneSettingsCommandTargetFragment.Result>(
                KswitchSceneSettingsCommandTargetFragment.KEY_RESULT
            )?.observe(
                viewLifecycleOwner
            ) {

                findNavController().currentBackStackEntry?.savedStateHandle?.remove<Any?>(
                    KswitchSceneSettingsCommandTargetFragment.KEY_RESULT
                )

                // Choosing a target does not add a command yet; it builds a NewSceneCommand and
                // opens the action screen, whose result then reaches updateOrInsertCommand. In NEW
                // mode sceneId is null here.
                onCommandDetailsClicked(
                    SceneSettingsViewModel.SceneCommand.NewSceneCommand(
                        navArgs.arguments.plantId,
                        navArgs.arguments.sceneId,
                        it.selectedDeviceObject
                    )
                )
            }
    }

    override fun onBackPressed(): Boolean {

        // Returning true consumes the back event while the dialog is open; if context is null the
        // check is skipped and the screen closes normally.
        if (sceneSettingsViewModel.somethingHasChanged()) {
            context?.let {
                MaterialDialog.Builder(it)
                    .title(R.string.kswitch_generic_popup_edit_close_confirm_title)
                    .content(R.string.kswitch_generic_popup_edit_close_confirm_message)
                    .positiveText(R.string.kswitch_generic_popup_edit_close_confirm_positive)
                    .onPositive { dialog, _ ->
                        dialog.dismiss()
                        // Calls the base implementation directly so the change check is not
                        // repeated and the screen closes.
                        super.onBackPressed()
                    }
                    .negativeText(R.string.kswitch_generic_popup_edit_close_confirm_negative)
                    .show()
                return true
            }
        }

        return super.onBackPressed()
    }

    private fun updateSceneTimingUi(currentSceneTiming: SceneSettingsViewModel.CurrentSceneTiming) {
        // A null timing shows the empty-timing placeholder text.
        currentSceneTiming.timing?.let {
            binding.textSceneTiming.text = it.stringValue(binding.textSceneTiming.context)
        } ?: run {
            binding.textSceneTiming.setText(R.string.kswitch_scene_settings_empty_timing)
        }
    }

    // Actions
    private fun onChangeSceneTimingClicked() {

        // Both values can be null before the LiveData has emitted or in a new scene, and are
        // passed as they are to the timing screen.
        val currentSceneName: String? = sceneSettingsViewModel.currentSceneNameLiveData.value?.name
        val currentSceneTiming: SceneTiming? =
            sceneSettingsViewModel.currentSceneTimingLiveData.value?.timing

        findNavController().navigate(
            KswitchSceneSettingsFragmentDirections
                .actionKswitchSceneSettingsFragmentToKswitchSceneSettingsTimingFragment(
                    KswitchSceneSettingsTimingFragment.Arguments(
                        currentSceneName,
                        currentSceneTiming
                    )
                )
        )

    }

    /**
     * Opens the target picker; its result is handled in loadNavControllerStateHandles.
     */
    private fun onAddCommandClicked() {
        findNavController().navigate(
            KswitchSceneSettingsFragmentDirections
                .actionKswitchSceneSettingsFragmentToKswitchSceneSettingsCommandTargetFragment()
        )
    }

    /**
     * Only marks the command in the view model; the commands observer refreshes the list.
     */
    private fun onDeleteCommandClicked(command: SceneSettingsViewModel.SceneCommand) {
        sceneSettingsViewModel.setCommandDeleted(command)
    }

    private fun onDeleteAllClicked() {
        sceneSettingsViewModel.setAllCommandsDeleted()
    }

    /**
     * Used both for existing rows and for new commands built after a target is picked.
     */
    private fun onCommandDetailsClicked(command: SceneSettingsViewModel.SceneCommand) {
        findNavController().navigate(
            KswitchSceneSettingsFragmentDirections
                .actionKswitchSceneSettingsFragmentToFragmentKswitchSceneSettingsCommandActionFragment(
                    KswitchSceneSettingsCommandActionFragment.Arguments(command)
                )
        )
    }

    private fun onButtonSaveClicked() {

        // save returns its validation at once; only the Valid case carries a LiveData for the save
        // that follows.
        val saveValidation = sceneSettingsViewModel.save()

        if (saveValidation == SceneSettingsViewModel.SaveValidation.EmptyName) {
            // Validation failures show a message and leave the screen open without any loading
            // state.
            showPopUpMessage(R.string.kswitch_scene_settings_save_error_name_missing, 1)
            return
        }

        if (saveValidation == SceneSettingsViewModel.SaveValidation.InternalError) {
            showPopUpMessage(R.string.kswitch_scene_settings_save_error_internal, 1)
            return
        }

        (saveValidation as? SceneSettingsViewModel.SaveValidation.Valid)?.resultLiveData?.observe(
            viewLifecycleOwner
        ) {
            // The observer is attached per click; each emitted status updates the controls.
            when (it.status) {
                Status.SUCCESS -> {
                    // On success, the close below goes through the base back handling, so the
                    // unsaved-changes prompt is not shown.
                    setSavingStatus(false)
                    showPopUpMessage(R.string.kswitch_scene_settings_save_success_message, 1)
                    // Close view
                    super.onBackPressed()
                }
                Status.ERROR -> {
                    setSavingStatus(false)
                    showPopUpMessage(
                        when (it.code) {
                            // An error code of 500 shows the duplicate-scene message; every other
                            // code shows the generic failure message.
                            500 -> R.string.kswitch_scene_settings_save_failed_duplicate_message
                            else -> R.string.kswitch_scene_settings_save_failed_message
                        },
                        1
                    )
                }
                Status.LOADING -> {
                    setSavingStatus(true)
                }
                else -> {}
            }
        }

    }

    /**
     * While saving, the save button is swapped for the progress indicator and every editing
     * control is disabled, so edits cannot change state mid-save; false restores them.
     */
    private fun setSavingStatus(isSaving: Boolean) {
        binding.progressSave.visibility = if (isSaving) View.VISIBLE else View.GONE
        binding.buttonSave.visibility = if (isSaving) View.GONE else View.VISIBLE
        binding.buttonEditSceneName.isEnabled = !isSaving
        binding.buttonEditSceneTiming.isEnabled = !isSaving
        binding.buttonActionsDeleteAll.isEnabled = !isSaving
        binding.includeList.listCommands.isEnabled = !isSaving
        binding.fabAddCommand.isEnabled = !isSaving
    }

    /**
     * Parcelable so it can travel as a navigation argument; the companion factories tie each mode
     * to the ids it needs.
     */
    @Parcelize
    data class Arguments(val mode: Mode, val plantId: String, val sceneId: String? = null) : Parcelable {

        companion object {
            /**
             * NEW mode leaves sceneId null.
             */
            fun newModeArguments(plantId: String) = Arguments(Mode.NEW, plantId)
            fun editModeArguments(plantId: String, sceneId: String) =
                Arguments(Mode.EDIT, plantId, sceneId)
        }

    }

    enum class Mode { NEW, EDIT }

}
