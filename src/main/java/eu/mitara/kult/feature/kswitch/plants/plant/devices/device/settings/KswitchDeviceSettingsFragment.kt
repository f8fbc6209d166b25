/*
 * Shows a device's type and an editable settings form, then saves changes and goes back to the
 * previous screen. loadData passes the device item from the navigation arguments to a
 * DeviceViewModel. That view model is built from the activity-wide PlantsViewModel. The fragment
 * then observes the view model's device stream and device-data stream. After each initUi, the
 * first device data to arrive builds the form, and later emissions leave that form in place.
 * Saving first validates the view model's device data, then calls save and reacts to the status
 * stream it returns.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels

import eu.mitara.kult.R
import eu.mitara.kult.databinding.FragmentKswitchDeviceSettingsBinding
import eu.mitara.kult.feature.kswitch.BaseKswitchFragment
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel
import eu.mitara.kult.feature.kswitch.plants.PlantsViewModel
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data.DeviceData
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.form.SettingsFormBase
import eu.mitara.kult.utility.Status

import kotlinx.parcelize.Parcelize

/**
 * Device settings fragment implementation
 */
class KswitchDeviceSettingsFragment :
  BaseKswitchFragment<FragmentKswitchDeviceSettingsBinding>() {

  private val navArgs by navArgs<KswitchDeviceSettingsFragmentArgs>()
  private val plantsViewModel by activityViewModels<PlantsViewModel>()
  /**
   * The view model is scoped to the device-settings navigation graph rather than to this fragment,
   * so destinations in that graph share one instance. The factory creates it from the
   * activity-scoped PlantsViewModel.
   */
  private val deviceViewModel by navGraphViewModels<DeviceViewModel>(
    R.id.navigation_kswitch_device_settings
  ) {
    DeviceViewModelFactory(plantsViewModel)
  }

  /**
   * Stays null until device data arrives for the current view. initUi resets it, so a recreated
   * view builds a new form instead of relying on one attached to the previous layout.
   */
  private var settingsForm: SettingsFormBase<out DeviceData>? = null

  override fun inflate(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ) = FragmentKswitchDeviceSettingsBinding.inflate(inflater, container, false)

  override fun getBindingRoot(binding: FragmentKswitchDeviceSettingsBinding) = binding.root

  override fun initUi() {
    super.initUi()
    settingsForm = null
    binding.buttonSave.setOnClickListener {
      onButtonSaveClicked()
    }
  }

  override fun loadData() {
    super.loadData()
    deviceViewModel.setDeviceIfNeeded(navArgs.arguments.deviceItem)
    deviceViewModel.deviceLiveData.observe(viewLifecycleOwner) { device ->
      binding.textHubType.setText(device.typeDescriptionRes)
      binding.imgHubType.setImageResource(device.typeImageRes)
    }
    deviceViewModel.deviceDataLiveData.observe(viewLifecycleOwner) { deviceData ->
      // The settings form is built only once per view
      synchronized(this) {
        if (settingsForm == null) {
          val settingsForm = SettingsFormBase.buildSettingsForm(
            requireContext(),
            this,
            childFragmentManager,
            viewLifecycleOwner,
            deviceViewModel,
            deviceData,
            navArgs.arguments.isCscale
          )
          // Clears the container before adding the form, so only the newly built form is shown.
          binding.layoutContent.removeAllViews()
          binding.layoutContent.addView(settingsForm)
          this.settingsForm = settingsForm
        }
      }
    }
  }

  private fun onButtonSaveClicked() {
    if (deviceViewModel.deviceData.validate()) {
      // When save returns null, nothing is observed and the user gets no loading, success or error
      // feedback.
      deviceViewModel.save()?.observe(viewLifecycleOwner) { resource ->
        when (resource.status) {
          Status.LOADING -> loadingStart()
          Status.SUCCESS -> {
            loadingStop()
            showPopUpMessage(
              R.string.kswitch_device_settings_edit_update_success_message,
              Toast.LENGTH_SHORT
            )
            // The fragment leaves the settings screen only after a successful save.
            findNavController().popBackStack()
          }
          Status.ERROR -> {
            loadingStop()
            showError(R.string.kswitch_device_settings_edit_update_failure_message, -1)
          }
          else -> Unit
        }
      }
    } else {
      // When validation fails, the fragment shows the invalid-name message and never calls save.
      showError(R.string.kswitch_device_settings_edit_name_invalid_message, -1)
    }
  }

  @Suppress("NewApi")
  @Parcelize
  data class Arguments(
    val plantId: String,
    val deviceId: String,
    val deviceItem: BaseDevicesViewModel.PollingParametersDeviceItem,
    val isCscale: Boolean
  ) : Parcelable {
    companion object {
      /**
       * Builds Arguments positionally, so the value passed as roomId is stored in the deviceId
       * field.
       */
      fun arguments(
        plantId: String,
        roomId: String,
        deviceItem: BaseDevicesViewModel.PollingParametersDeviceItem,
        isCscale: Boolean
      ) = Arguments(
        plantId, roomId, deviceItem, isCscale
      )
    }
  }
}
