/*
 * Drives the action part of a scene command editor, with one subclass for each supported object
 * type, chosen by build. initUi hides all three included layouts, shows the subclass's own layout
 * and attaches its listeners. loadData then observes the view model's command LiveData and copies
 * each emission into a label and the input controls. The controls are updated with their listeners
 * detached, so writing the observed state back into them does not call onValueChanged. User input
 * becomes a channel, a value and an optional target value, which are handed to the view model's
 * setCommandValue.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.command.action

import android.content.Context
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.LifecycleOwner
import eu.mitara.kult.R
import eu.mitara.kult.database.entities.GenericObjectEntity
import eu.mitara.kult.database.entities.UniqueType
import eu.mitara.kult.databinding.FragmentKswitchSceneSettingsCommandActionAutomationBinding
import eu.mitara.kult.databinding.FragmentKswitchSceneSettingsCommandActionBinding
import eu.mitara.kult.databinding.FragmentKswitchSceneSettingsCommandActionDimmerBinding
import eu.mitara.kult.databinding.FragmentKswitchSceneSettingsCommandActionLightBinding
import eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.SceneSettingsViewModel.SceneCommand
import eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.actionValueString
import eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.valueForDimmers

/**
 * binding holds all three includes, and each subclass touches only its own include through
 * internalBinding.
 */
sealed class ActionHelper(val binding: FragmentKswitchSceneSettingsCommandActionBinding, val viewModel: SceneSettingsCommandActionViewModel) {
    protected val context: Context
        get() = binding.root.context

    companion object {
        /**
         * Diverters share the on/off light controls. Any type other than automation, dimmer or
         * diverter throws, so callers must pass only those three.
         */
        fun build(genericObject: GenericObjectEntity, binding: FragmentKswitchSceneSettingsCommandActionBinding, viewModel: SceneSettingsCommandActionViewModel): ActionHelper {
            return when (genericObject.uniqueTypeEnum()) {
                UniqueType.AUTOMATION -> AutomationActionHelper(binding, viewModel, genericObject.isKSwitch)
                UniqueType.DIMMER -> DimmerActionHelper(binding, viewModel)
                UniqueType.DIVERTER -> LightActionHelper(binding, viewModel)
                else -> throw RuntimeException("$genericObject is not supported here")
            }
        }
    }

    /**
     * Subclasses call this first and then make their own layout visible, so one include ends up
     * showing. Listeners are attached here, before any data arrives.
     */
    open fun initUi() {
        binding.includeLight.layoutLight.visibility = View.GONE
        binding.includeAutomation.layoutAutomation.visibility = View.GONE
        binding.includeDimmer.layoutDimmer.visibility = View.GONE
        setUiListeners()
    }

    /**
     * Detaches the listeners, runs the block and reattaches them. setUiListeners is called
     * afterwards even if no listeners were set before, and an exception in run leaves them
     * detached.
     */
    protected fun runWithUiListenersDisabled(run: () -> Unit) {
        clearUiListeners()
        run()
        setUiListeners()
    }

    fun onValueChanged(
        channel: String,
        value: String?,
        targetValue: String? = null,
    ) {
        viewModel.setCommandValue(channel, value, targetValue)
    }

    abstract fun setUiListeners()
    abstract fun clearUiListeners()
    abstract fun loadData(lifecycleOwner: LifecycleOwner)

    class AutomationActionHelper(
        binding: FragmentKswitchSceneSettingsCommandActionBinding,
        viewModel: SceneSettingsCommandActionViewModel,
        private val isKswitch: Boolean,
    ) : ActionHelper(binding, viewModel) {
        private val internalBinding: FragmentKswitchSceneSettingsCommandActionAutomationBinding
            get() = binding.includeAutomation

        override fun initUi() {
            super.initUi()

            internalBinding.layoutAutomation.visibility = View.VISIBLE
        }

        override fun loadData(lifecycleOwner: LifecycleOwner) {
            // Each emission rewrites the label and both toggles. Both toggles end up unchecked
            // when the command holds none of the expected strings.
            viewModel.sceneCommandLiveData.observe(lifecycleOwner) { command ->
                internalBinding.txtAutomationValue.text = command.actionValueString(context)
                runWithUiListenersDisabled {
                    if (isKswitch) {
                        internalBinding.tgglAutomationDown.isChecked = command.targetValue == "0"
                        internalBinding.tgglAutomationUp.isChecked = command.targetValue == "100"
                    } else {
                        internalBinding.tgglAutomationDown.isChecked = command.value == "2"
                        internalBinding.tgglAutomationUp.isChecked = command.value == "1"
                    }
                }
            }
        }

        override fun setUiListeners() {
            // Fires on every check change. When no known button is checked, both the value and the
            // target are sent as null. For example, pressing up on a KSwitch sends ("12", null,
            // "100").
            internalBinding.tgglGroupAutomation.addOnButtonCheckedListener { group, _, _ ->
                val value =
                    if (isKswitch) {
                        null
                    } else {
                        when (group.checkedButtonId) {
                            R.id.tggl_automation_down -> "2"
                            R.id.tggl_automation_up -> "1"
                            else -> null
                        }
                    }
                val valueTarget =
                    if (isKswitch) {
                        when (group.checkedButtonId) {
                            R.id.tggl_automation_down -> "0"
                            R.id.tggl_automation_up -> "100"
                            else -> null
                        }
                    } else {
                        null
                    }
                onValueChanged(if (isKswitch) "12" else "10", value, valueTarget)
            }
        }

        override fun clearUiListeners() {
            // Removes every checked-change listener on the group, including any that were added
            // elsewhere.
            internalBinding.tgglGroupAutomation.clearOnButtonCheckedListeners()
        }
    }

    class DimmerActionHelper(
        binding: FragmentKswitchSceneSettingsCommandActionBinding,
        viewModel: SceneSettingsCommandActionViewModel,
    ) : ActionHelper(binding, viewModel) {
        private val internalBinding: FragmentKswitchSceneSettingsCommandActionDimmerBinding
            get() = binding.includeDimmer

        override fun initUi() {
            super.initUi()

            internalBinding.layoutDimmer.visibility = View.VISIBLE
        }

        override fun loadData(lifecycleOwner: LifecycleOwner) {
            // A null or unparsable value puts the seekbar at 0. Otherwise the stored value is
            // divided by ten, so a stored "700" shows as progress 70.
            viewModel.sceneCommandLiveData.observe(lifecycleOwner) { command ->
                internalBinding.txtDimmerValue.text = command.actionValueString(context)
                runWithUiListenersDisabled {
                    internalBinding.seekbarDimmerAction.progress = command.valueForDimmers() ?: 0
                }
            }
        }

        override fun setUiListeners() {
            internalBinding.seekbarDimmerAction.setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    // fromUser is ignored, so programmatic progress changes would also be sent;
                    // this is why loadData sets progress with the listeners detached. Progress is
                    // multiplied by ten before encoding, which scales back up the division done by
                    // valueForDimmers.
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        onValueChanged(
                            "10",
                            SceneCommand.encodeValueForDimmer(progress * 10),
                        )
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                },
            )
        }

        override fun clearUiListeners() {
            // Passing null is how a SeekBar drops its single listener.
            internalBinding.seekbarDimmerAction.setOnSeekBarChangeListener(null)
        }
    }

    class LightActionHelper(
        binding: FragmentKswitchSceneSettingsCommandActionBinding,
        viewModel: SceneSettingsCommandActionViewModel,
    ) : ActionHelper(binding, viewModel) {
        private val internalBinding: FragmentKswitchSceneSettingsCommandActionLightBinding
            get() = binding.includeLight

        override fun initUi() {
            super.initUi()

            internalBinding.layoutLight.visibility = View.VISIBLE
        }

        override fun loadData(lifecycleOwner: LifecycleOwner) {
            // Value "0" checks off and "1" checks on. Any other value leaves both unchecked.
            viewModel.sceneCommandLiveData.observe(lifecycleOwner) { command ->
                internalBinding.txtLightValue.text = command.actionValueString(context)
                runWithUiListenersDisabled {
                    internalBinding.tgglLightOff.isChecked = command.value == "0"
                    internalBinding.tgglLightOn.isChecked = command.value == "1"
                }
            }
        }

        override fun setUiListeners() {
            // Always uses channel "10" and no target value. If no known button is checked, null is
            // sent.
            internalBinding.tgglGroupLight.addOnButtonCheckedListener { group, _, _ ->
                val value =
                    when (group.checkedButtonId) {
                        R.id.tggl_light_off -> "0"
                        R.id.tggl_light_on -> "1"
                        else -> null
                    }
                onValueChanged("10", value)
            }
        }

        override fun clearUiListeners() {
            internalBinding.tgglGroupLight.clearOnButtonCheckedListeners()
        }
    }
}
