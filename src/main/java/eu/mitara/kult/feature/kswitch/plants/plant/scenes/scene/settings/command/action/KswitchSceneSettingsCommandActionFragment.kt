/*
 * Lets the user edit the action and optional delay of one scene command, then hands the edited
 * command back to the previous screen. The command arrives through navigation arguments and is
 * loaded into SceneSettingsCommandActionViewModel, whose LiveData drives the delay button text.
 * ActionHelper is built from the same command's resource and the binding to handle the action
 * controls. On save, the view model's current values are written into the argument command, and
 * the command is stored in the previous back stack entry's saved state under KEY_RESULT.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.command.action

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import eu.mitara.kult.R
import eu.mitara.kult.databinding.FragmentKswitchSceneSettingsCommandActionBinding
import eu.mitara.kult.feature.kswitch.BaseKswitchFragment
import eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.SceneSettingsViewModel
import eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.actionTimeString
import kotlinx.parcelize.Parcelize

class KswitchSceneSettingsCommandActionFragment :
    BaseKswitchFragment<FragmentKswitchSceneSettingsCommandActionBinding>() {

    /**
     * Parcelable so the command can travel as a navigation argument.
     */
    @Parcelize
    data class Arguments(
        val sceneCommand: SceneSettingsViewModel.SceneCommand,
    ) : Parcelable

    /**
     * Wraps the edited command so the previous screen can read it from its SavedStateHandle.
     */
    @Parcelize
    data class Result(
        val updatedSceneCommand: SceneSettingsViewModel.SceneCommand,
    ) : Parcelable

    companion object {
        /**
         * Resolves to "KswitchSceneSettingsCommandActionFragment_result"; the receiving screen
         * must read this same key.
         */
        val KEY_RESULT = "${KswitchSceneSettingsCommandActionFragment::class.simpleName}_result"
    }

    /**
     * Assigned in init, which initUi calls; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var actionHelper: ActionHelper

    private val navArgs by navArgs<KswitchSceneSettingsCommandActionFragmentArgs>()
    /**
     * Scoped to this fragment, so the edited command is lost when the fragment is destroyed.
     */
    private val actionViewModel by viewModels<SceneSettingsCommandActionViewModel>()

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentKswitchSceneSettingsCommandActionBinding =
        FragmentKswitchSceneSettingsCommandActionBinding.inflate(
            inflater,
            container,
            false
        )

    override fun getBindingRoot(binding: FragmentKswitchSceneSettingsCommandActionBinding): View =
        binding.root

    fun init(sceneCommand: SceneSettingsViewModel.SceneCommand) {
        actionHelper =
            ActionHelper.build(genericObject = sceneCommand.resource, binding, actionViewModel)
    }

    override fun initUi() {
        super.initUi()

        // Must run before actionHelper.initUi and before loadData touches actionHelper.
        init(navArgs.arguments.sceneCommand)
        actionHelper.initUi()

        val resource = navArgs.arguments.sceneCommand.resource
        // A null resource name shows as empty text.
        binding.txtHubName.text = resource.name ?: ""
        binding.txtHubName.setCompoundDrawablesRelativeWithIntrinsicBounds(
            resource.typeImageRes,
            0,
            0,
            0
        )

        binding.buttonDelayRemove.setOnClickListener {
            removeDelayPressed()
        }
        binding.buttonDelayChange.setOnClickListener {
            changeDelayPressed()
        }

        binding.buttonSave.setOnClickListener { onSavePressed() }
    }

    override fun loadData() {
        super.loadData()

        // The view model is seeded from the navigation argument, so later edits go to the view
        // model's copy until save.
        actionViewModel.setSceneCommand(navArgs.arguments.sceneCommand)
        actionHelper.loadData(viewLifecycleOwner)

        actionViewModel.sceneCommandLiveData.observe(viewLifecycleOwner) {
            context?.apply {
                val actionString = it.actionTimeString(this)
                // A null string means there is no delay to show, so the placeholder text appears
                // and the remove button hides.
                if (actionString != null) {
                    binding.buttonDelayChange.text = actionString
                    binding.buttonDelayRemove.isVisible = true
                } else {
                    binding.buttonDelayChange.text =
                        getString(R.string.kswitc_scene_settings_command_action_delay_empty_action)
                    binding.buttonDelayRemove.isVisible = false
                }
            }
        }
    }

    private fun removeDelayPressed() {
        // A null delay clears it, and the observer then hides the remove button.
        actionViewModel.setCommandDelayMillis(null)
    }

    private fun changeDelayPressed() {
        // Selectable delays in milliseconds; the extra last item clears the delay
        val items = arrayOf(
            10 * 1000,
            30 * 1000,
            60 * 1000,
            2 * 60 * 1000,
            5 * 60 * 1000,
            10 * 60 * 1000,
        )

        // The dialog lists seven entries: the six delays plus the clear entry.
        context?.let { context ->
            MaterialDialog.Builder(context)
                .title(R.string.kswitch_scene_settings_command_action_delay_set_title)
                .content(R.string.kswitch_scene_settings_command_action_delay_set_content)
                .items(
                    items.map { it.actionTimeString(context) } +
                        context.getString(R.string.kswitch_scene_settings_command_action_delay_set_button_clear)
                )
                .itemsCallbackSingleChoice(
                    /* selectedIndex = */ -1
                ) { _, _, which, text ->
                    actionViewModel.setCommandDelayMillis(items.getOrNull(which))
                    // Returning true accepts the selection.
                    true
                }
                .negativeText(R.string.kswitch_scene_settings_command_action_delay_set_button_cancel)
                .show()
        }
    }

    private fun setActionResult(
        commandValue: String?,
        commandTargetValue: String?,
        commandDelayMillis: Int?
    ) {
        // If there is no previous entry, nothing is stored, but the screen still navigates back.
        findNavController().previousBackStackEntry?.savedStateHandle?.apply {
            // apply returns the same argument object, so these fields are changed in place before
            // it is wrapped in Result.
            val updatedSceneCommand = navArgs.arguments.sceneCommand.apply {
                value = commandValue
                targetValue = commandTargetValue
                delayMillis = commandDelayMillis
            }

            set(
                KEY_RESULT,
                Result(updatedSceneCommand),
            )
        }
    }

    private fun onSavePressed() {
        val command = actionViewModel.sceneCommandLiveData.value
        val commandValue = command?.value
        val commandTargetValue = command?.targetValue
        val commandDelayMillis = command?.delayMillis

        when {
            // This branch also runs when the LiveData has no value, because both fields are then
            // null; a missing delay alone does not block saving.
            commandValue == null && commandTargetValue == null -> {
                showPopUpMessage(R.string.kswitch_scene_settings_command_action_action_missing_error, 0)
            }
            else -> {
                setActionResult(commandValue, commandTargetValue, commandDelayMillis)
                // The result is stored before going back, so the previous screen can find it when
                // it resumes.
                onBackPressed()
            }
        }
    }
}
