/*
 * Shows the settings form for one configuration item type and pushes the entered values to the
 * device over BLE. After a successful send it asks the device to reboot, then opens the result
 * screen. The form's values go to sendDeviceSettings on the view model's configuration helper.
 * Progress comes back through currentStateLiveData: a successful send starts the reboot request,
 * and the reboot result picks SUCCESS or FAILURE for the result screen. The loading indicator
 * starts on either request state and stays up across both requests until a failure or the reboot
 * answer arrives.
 */
package eu.mitara.kult.feature.kswitch.ble.configuration.parameters

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mitara.kult.ble.communication.ConfigurationPayload
import com.mitara.kult.ble.communication.DeviceSettingsPayload
import eu.mitara.kult.R
import eu.mitara.kult.databinding.FragmentKswitchBleConfParametersBinding
import eu.mitara.kult.feature.kswitch.ble.BaseBleFragment
import eu.mitara.kult.feature.kswitch.ble.configuration.ConfigurationViewModelHelper
import eu.mitara.kult.feature.kswitch.ble.configuration.parameters.form.ParametersFormBase
import eu.mitara.kult.feature.kswitch.ble.configuration.result.KswitchBleConfResultFragment
import eu.mitara.kult.feature.kswitch.ble.configuration.unavailable.KswitchBleConfUnavailableFragmentDirections
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

class KswitchConfBleParametersFragment :
        BaseBleFragment<FragmentKswitchBleConfParametersBinding>() {

    /**
     * Read from the fragment's argument bundle on first access; arguments.result is the item type
     * that decides which form is built.
     */
    private val args: KswitchConfBleParametersFragmentArgs by navArgs()

    /**
     * Set in initUi. confirmButtonPressed reads it only from a click listener that initUi
     * registers after this assignment, so it is set by then.
     */
    private lateinit var parametersForm: ParametersFormBase

    override fun inflate(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
                        ): FragmentKswitchBleConfParametersBinding {
        return FragmentKswitchBleConfParametersBinding.inflate(inflater, container, false)
    }

    override fun getBindingRoot(binding: FragmentKswitchBleConfParametersBinding): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // initUi runs before loadData so the form and listeners exist before any state delivered
        // by the observer can move the flow on.
        initUi()
        loadData()
    }

    private fun initUi() {

        // The item type from the navigation arguments picks which form is built.
        parametersForm = ParametersFormBase.buildParametersForm(
            requireContext(),
            args.arguments.result
                                                               )

        binding.layoutParameters.addView(parametersForm)

        binding.btnConfirm.setOnClickListener { confirmButtonPressed() }

        binding.imgClose.setOnClickListener { closePressed() }
    }

    private fun loadData() {
        // Tied to viewLifecycleOwner, so the observer goes away with the view. Null states and
        // states not listed below are ignored.
        bleViewModel.configurationHelper.currentStateLiveData.observe(viewLifecycleOwner) {
            it?.let { state ->
                when (state) {
                    // Loading is not stopped on parameter success, so it stays visible while the
                    // reboot request that follows is in flight.
                    ConfigurationViewModelHelper.SRequestedReboot, is ConfigurationViewModelHelper.SSendParameters -> loadingStart()

                    is ConfigurationViewModelHelper.SParametersSendFailed -> onParametersSendFailure()

                    is ConfigurationViewModelHelper.SParametersSendSuccess -> onParametersSendSuccess()

                    is ConfigurationViewModelHelper.SRebootReqFailed -> onRebootFailure()

                    is ConfigurationViewModelHelper.SRebootReqSuccess -> onRebootSuccess()

                    else -> {}
                }
            }
        }
    }

    private fun confirmButtonPressed() {
        val formContent = parametersForm.getFormContent()

        // Null means the form rejected its input: an error is shown and nothing is sent to the
        // device.
        if (formContent == null) {
            showError(R.string.kswitch_conf_parameters_confirm_invalid_message)
        }
        else {
            onFormValid(formContent)
        }
    }

    private fun onFormValid(formContent: DeviceSettingsPayload.Data) {
        bleViewModel.configurationHelper.sendDeviceSettings(formContent)
    }

    private fun onParametersSendSuccess() {
        // The reboot is requested only after the settings were accepted; its outcome comes back as
        // SRebootReqSuccess or SRebootReqFailed.
        bleViewModel.configurationHelper.sendRebootCommand()
    }

    private fun onParametersSendFailure() {
        loadingStop()
        moveToConfFailedFragment()
    }

    private fun onRebootSuccess() {
        moveToConfSuccessFragment()
        loadingStop()
    }

    private fun onRebootFailure() {
        moveToConfFailedFragment()
        loadingStop()
    }

    private fun moveToConfFailedFragment() {
        // This is a global action, so reaching it through another screen's directions class leads
        // to the same result destination.
        findNavController().navigate(
            KswitchBleConfUnavailableFragmentDirections.actionGlobalKswitchBleConfResultFragment(
                KswitchBleConfResultFragment.Arguments(KswitchBleConfResultFragment.Result.FAILURE)
                                                                                                )
                                    )
    }

    private fun moveToConfSuccessFragment() {
        findNavController().navigate(
            KswitchBleConfUnavailableFragmentDirections.actionGlobalKswitchBleConfResultFragment(
                KswitchBleConfResultFragment.Arguments(KswitchBleConfResultFragment.Result.SUCCESS)
                                                                                                )
                                    )
    }

    /**
     * Only the integer index is parcelled; the item type is rebuilt from it whenever an instance
     * is created, including on unparcelling.
     */
    @Parcelize
    data class Arguments(val itemTypePayloadPartIndex: Int) : Parcelable {

        /**
         * Stores the item type's payloadPartIndex. An index that ItemType.build cannot map throws
         * a RuntimeException when the object is built.
         */
        constructor(itemType: ConfigurationPayload.Data.ItemType) : this(itemType.payloadPartIndex)

        // Resolved from the index on construction; only the index is parcelled
        @IgnoredOnParcel
        val result = ConfigurationPayload.Data.ItemType.build(itemTypePayloadPartIndex)
                ?: throw RuntimeException(
            "$itemTypePayloadPartIndex do not match any ConfigurationPayload.Data.ItemType"
                                         )
    }
}
