/*
 * Runs a device's BLE registration check one step at a time and moves to the screen that fits each
 * outcome. The fragment observes the registration helper's state LiveData. Each request state
 * shows the loading indicator, and each success handler starts the next request, in this order:
 * configuration, serial number, registration status, then network settings, which is requested
 * only for an already registered device. A failure state or a missing payload stops loading and
 * opens the failure result screen, and an unconfigured device goes to the not-configured screen. A
 * second observer on registration status sets the action button's label.
 */
package eu.mitara.kult.feature.kswitch.ble.registration.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.mitara.kult.ble.communication.ConfigurationPayload
import com.mitara.kult.ble.communication.RegistrationStatusPayload
import eu.mitara.kult.R
import eu.mitara.kult.databinding.FragmentKswitchBleRegActionBinding
import eu.mitara.kult.feature.kswitch.ble.BaseBleFragment
import eu.mitara.kult.feature.kswitch.ble.registration.RegistrationViewModelHelper
import eu.mitara.kult.feature.kswitch.ble.registration.result.KswitchBleRegResultFragment
import eu.mitara.kult.feature.kswitch.ble.registration.result.KswitchBleRegResultFragmentDirections

class KswitchBleRegActionFragment : BaseBleFragment<FragmentKswitchBleRegActionBinding>() {

    override fun getBindingRoot(binding: FragmentKswitchBleRegActionBinding): View {
        return binding.root
    }

    /**
     * attachToRoot is false, so the fragment framework, not this call, adds the returned view to
     * the container.
     */
    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentKswitchBleRegActionBinding {
        return FragmentKswitchBleRegActionBinding.inflate(
            inflater,
            container,
            false
        )
    }

    /**
     * Buttons are wired before the observers are registered, and both use the view created here,
     * so the observers are tied to viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        loadData()
    }

    /**
     * The action button opens the network main screen whatever its label says; only the
     * registration status observer changes the text.
     */
    fun initUi() {
        // Close button.
        binding.imgClose.setOnClickListener { closePressed() }
        // Action button.
        binding.btnAction.setOnClickListener {
            findNavController().navigate(R.id.action_global_kswitchBleRegNetworkMainFragment)
        }
        // Debug button.
        binding.btnDebug.setOnClickListener {
            findNavController().navigate(R.id.action_global_kswitchBleDebugFragment)
        }
    }

    fun loadData() {
        // Observer on state.
        val heldState = bleViewModel.registrationHelper.currentStateLiveData.value
        bleViewModel.registrationHelper.currentStateLiveData.observe(viewLifecycleOwner) {
            // A result state already held before this view observed was acted on by an earlier view.
            if (it === heldState && !isRequestState(it)) return@observe
            when (it) {
                null -> {
                    // Nothing to do
                }
                // This is the only place where this fragment starts the chain, by asking for the
                // configuration.
                RegistrationViewModelHelper.SInitialization -> {
                    // Do first operation
                    bleViewModel.registrationHelper.requestConfiguration()
                }
                RegistrationViewModelHelper.SRequestConf -> {
                    onConfigurationRequested()
                }
                is RegistrationViewModelHelper.SConfFailed -> {
                    onConfigurationReqFailed()
                }
                is RegistrationViewModelHelper.SConfSuccess -> {
                    onConfigurationReqSuccess(it)
                }
                RegistrationViewModelHelper.SRequestSerial -> {
                    onSerialNumberRequested()
                }
                is RegistrationViewModelHelper.SSerialFailed -> {
                    onSerialReqFailed()
                }
                is RegistrationViewModelHelper.SSerialSuccess -> {
                    onSerialReqSuccess(it)
                }
                RegistrationViewModelHelper.SRequestRegistration -> {
                    onRegistrationStatusRequested()
                }
                is RegistrationViewModelHelper.SRegistrationFailed -> {
                    onRegistrationStatusFailed()
                }
                is RegistrationViewModelHelper.SRegistrationSuccess -> {
                    onRegistrationStatusSuccess(it)
                }
                RegistrationViewModelHelper.SRequestNetworkSettings -> {
                    onNetworkSettingsRequested()
                }
                is RegistrationViewModelHelper.SNetworkSettingsReqFailed -> {
                    onNetworkSettingsFailed()
                }
                is RegistrationViewModelHelper.SNetworkSettingsReqSuccess -> {
                    onNetworkSettingsSuccess(it)
                }
                else -> {}
            }
        }
        // Observer on registration status.
        bleViewModel.registrationHelper.registrationStatusLiveData.observe(viewLifecycleOwner) {
            // null and any other status leave the button text as it was.
            when (it) {
                RegistrationStatusPayload.RegistrationStatus.NOT_REGISTERED -> {
                    binding.btnAction.text = getString(
                        R.string.kswitch_reg_action_register_action
                    )
                }
                RegistrationStatusPayload.RegistrationStatus.REGISTERED -> {
                    binding.btnAction.text = getString(
                        R.string.kswitch_reg_action_network_action
                    )
                }
                else -> {
                    // Nothing to do.
                }
            }
        }
    }

    /**
     * These are the states (and null) that are still handled when replayed. Handling them again
     * only shows loading again or, for SInitialization, requests the configuration again.
     */
    private fun isRequestState(state: Any?): Boolean =
        state == null || state == RegistrationViewModelHelper.SInitialization ||
            state == RegistrationViewModelHelper.SRequestConf ||
            state == RegistrationViewModelHelper.SRequestSerial ||
            state == RegistrationViewModelHelper.SRequestRegistration ||
            state == RegistrationViewModelHelper.SRequestNetworkSettings

    // ---------------------------------- Result requests receivers ----------------------------- //

    private fun onConfigurationRequested() {
        loadingStart()
    }

    private fun onConfigurationReqFailed() {
        loadingStop()
        moveToRegFailedFragment()
    }

    /**
     * When the state holds no payload, the request counts as failed, as in every success handler
     * below. NOT_CONFIGURED ends the chain on the not-configured screen. Any other status,
     * including one this code does not name, goes on to the serial number request without stopping
     * loading.
     */
    private fun onConfigurationReqSuccess(state: RegistrationViewModelHelper.SConfSuccess) {
        val confPayload = state.data?.data
        if (confPayload == null) {
            loadingStop()
            moveToRegFailedFragment()
            return
        }

        // Check if the device is configured.
        if (confPayload.configurationStatus ==
            ConfigurationPayload.Data.ConfigurationStatus.NOT_CONFIGURED) {

            loadingStop()
            moveToRegUnavailableFragment()

        } else {
            // Device is configured, we can proceed, next step, serial number.
            bleViewModel.registrationHelper.requestSerialNumber()
        }
    }

    private fun moveToRegUnavailableFragment() {
        findNavController().navigate(R.id.action_global_kswitchBleRegNotConfiguredFragment)
    }

    /**
     * Every failure path ends here, with the result screen showing FAILURE.
     */
    private fun moveToRegFailedFragment() {
        findNavController().navigate(
            KswitchBleRegResultFragmentDirections.actionGlobalKswitchBleRegResultFragment(
                KswitchBleRegResultFragment.Arguments(
                    KswitchBleRegResultFragment.Result.FAILURE
                )
            )
        )
    }

    private fun onSerialNumberRequested() {
        loadingStart()
    }

    private fun onSerialReqFailed() {
        loadingStop()
        moveToRegFailedFragment()
    }

    /**
     * Only the payload's presence is checked. Its content is not read here, and the next step is
     * the registration status request.
     */
    private fun onSerialReqSuccess(state: RegistrationViewModelHelper.SSerialSuccess) {
        val serialPayload = state.data?.data
        if (serialPayload == null) {
            loadingStop()
            moveToRegFailedFragment()
            return
        }

        bleViewModel.registrationHelper.requestRegistrationStatus()
    }

    private fun onRegistrationStatusRequested() {
        loadingStart()
    }

    private fun onRegistrationStatusFailed() {
        loadingStop()
        moveToRegFailedFragment()
    }

    /**
     * NOT_REGISTERED stops loading and waits for the user to press the action button. REGISTERED
     * goes on to the network settings request. Any other value does nothing here, so loadingStop
     * is not called for it.
     */
    private fun onRegistrationStatusSuccess(state: RegistrationViewModelHelper.SRegistrationSuccess) {
        val registrationPayload = state.data?.data
        if (registrationPayload == null) {
            loadingStop()
            moveToRegFailedFragment()
            return
        }

        when (registrationPayload) {
            RegistrationStatusPayload.RegistrationStatus.NOT_REGISTERED -> {
                onDeviceNeedsRegistration()
            }
            RegistrationStatusPayload.RegistrationStatus.REGISTERED -> {
                onDeviceAlreadyRegistered()
            }
            else -> {
                // Nothing to do.
            }
        }
    }

    private fun onDeviceNeedsRegistration() {
        // Wait for user action to launch registration.
        loadingStop()
    }

    /**
     * Loading is not stopped here, because the SRequestNetworkSettings state that follows calls
     * loadingStart again.
     */
    private fun onDeviceAlreadyRegistered() {
        bleViewModel.registrationHelper.requestNetworkSettings()
    }

    private fun onNetworkSettingsRequested() {
        loadingStart()
    }

    private fun onNetworkSettingsFailed() {
        loadingStop()
        moveToRegFailedFragment()
    }

    /**
     * This is the last step in the chain. Success only stops loading, so the user stays on this
     * screen, where the button reads as the network action.
     */
    private fun onNetworkSettingsSuccess(state: RegistrationViewModelHelper.SNetworkSettingsReqSuccess) {
        val networkSettingsPayload = state.data?.data
        if (networkSettingsPayload == null) {
            loadingStop()
            moveToRegFailedFragment()
            return
        }

        loadingStop()
    }

}
