/*
 * Shows the settings form for a scene device with two scene slots, built on the shared
 * switch-settings base. Tapping a slot fetches all plants over the network, offers the scenes of
 * this device's plant that are not already in either slot, and writes the choice (or "no scene")
 * into that slot. The changed data is then pushed to the view model. The binding must be inflated
 * before `initUi` or the view getters touch it.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.form

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.afollestad.materialdialogs.MaterialDialog

import eu.mitara.kult.R
import eu.mitara.kult.database.entities.SceneEntity
import eu.mitara.kult.databinding.FragmentKswitchDeviceSettingsSceneBinding
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.DeviceViewModel
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.KswitchDeviceSettingsFragment
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data.SceneDeviceData
import eu.mitara.kult.http.helper.PlantsHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class SettingsFormScene(
    context: Context,
    parentFragment: KswitchDeviceSettingsFragment,
    fragmentManager: FragmentManager,
    viewLifecycleOwner: LifecycleOwner,
    deviceViewModel: DeviceViewModel
) : SettingsFormKswitchBase<SceneDeviceData>(
    context,
    parentFragment,
    fragmentManager,
    viewLifecycleOwner,
    deviceViewModel
) {
    private lateinit var binding: FragmentKswitchDeviceSettingsSceneBinding

    /**
     * Order matters: `binding` is lateinit, so `initUi` and the overridden view getters would
     * throw if they ran before `inflate`.
     */
    init {
        inflate(context)
        initUi()
        loadData()
    }

    private fun inflate(context: Context) {
        // Passing `this` as parent with attach set to true adds the inflated layout directly as
        // this form's child.
        binding = FragmentKswitchDeviceSettingsSceneBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun initUi() {
        super.initUi()
        // Both slots pass both current scenes so the dialog hides them. The callback changes the
        // same data object in place and sends it to the view model. Taps do nothing while `data`
        // is null.
        binding.textScene1Action.setOnClickListener {
            data?.let {
                changeScene(it.scene1, it.scene2) { scene ->
                    it.scene1 = scene
                    deviceViewModel.updateData(it)
                }
            }
        }
        binding.textScene2Action.setOnClickListener {
            data?.let {
                changeScene(it.scene1, it.scene2) { scene ->
                    it.scene2 = scene
                    deviceViewModel.updateData(it)
                }
            }
        }
    }

    private fun changeScene(
        scene1: SceneEntity?,
        scene2: SceneEntity?,
        listener: (scene: SceneEntity?) -> Unit
    ) {
        // Without a loaded device there is no plantId to filter by, so no dialog is shown.
        val deviceEntity = this.deviceViewModel.deviceLiveData.value
            ?: return
        // Tied to the view lifecycle, so the fetch is cancelled when the fragment's view is
        // destroyed.
        this.viewLifecycleOwner.lifecycleScope.launch {
            var loadFailed = false
            // Scenes of the device's plant that are not already assigned to either slot
            val scenes = withContext(Dispatchers.IO) {
                try {
                    // Example: the plant has scenes A, B and C, slot 1 holds A and slot 2 is
                    // empty, so B and C are offered.
                    PlantsHelper().plants.await().sceneEntities
                        .filter { it.plantId == deviceEntity.plantId }.filter { scene1 == null || it.id != scene1.id }.filter { scene2 == null || it.id != scene2.id }
                } catch (e: Exception) {
                    // A load failure is kept so an error message is shown instead of the dialog.
                    loadFailed = true
                    listOf<SceneEntity>()
                }
            }
            // The error message and the dialog are both UI work, so they must run on the main
            // thread.
            withContext(Dispatchers.Main) {
                if (loadFailed) {
                    parentFragment.showError(R.string.err_get_plants, -1)
                    return@withContext
                }
                MaterialDialog.Builder(context)
                    .title(R.string.kswitch_settings_scene_scenes_dialog_title)
                    .content(R.string.kswitch_settings_scene_scenes_dialog_subtitle)
                    .items(scenes.map { it.name })
                    .itemsCallbackSingleChoice(-1) { _, _, which, _ ->
                        listener(scenes[which])
                        true
                    }.neutralText(R.string.kswitch_settings_scene_scenes_dialog_no_scene)
                    .onNeutral { _, _ ->
                        listener(null)
                    }
                    .negativeText(R.string.kswitch_settings_scene_scenes_dialog_cancel)
                    .show()
            }
        }
    }

    override fun updateData(data: SceneDeviceData) {
        super.updateData(data)
        // An empty slot shows the placeholder text instead of a name.
        binding.textScene1Action.text =
            data.scene1?.name ?: context.getString(R.string.kswitch_settings_scene_no_scene_selected)
        binding.textScene2Action.text =
            data.scene2?.name ?: context.getString(R.string.kswitch_settings_scene_no_scene_selected)
    }

    /**
     * Getters rather than stored values, so the base class reaches the views only after `binding`
     * exists.
     */
    override val editDeviceNameButton: View get() = binding.buttonEditDeviceName

    override val deviceNameView get() = binding.textDeviceName

    override val editLedSegnalazioneButton: View get() = binding.buttonSignalingLed

    override val ledSegnalazioneTextView get() = binding.textSignalingLed

    override val editLedPresenzaButton: View get() = binding.buttonPresenceLed

    override val ledPresenzaTextView get() = binding.textPresenceLed
}
