/*
 * Drives the BLE registration sequence while a loading screen is shown. It sends the network
 * settings, then a reboot request, then a plant registration unless the device already reports
 * REGISTERED, and each step is started by the previous step's success state. All progress arrives
 * through one observer on the helper's current state. Any failure state, or the final success,
 * navigates to the result screen with FAILURE, SUCCESS or NETWORK_EDIT_SUCCESS. Two fields, kept
 * across recreation through the saved bundle, make sure the chain starts once and that a state
 * object already handled is not handled again when LiveData redelivers it to a new observer.
 */
package eu.mitara.kult.feature.kswitch.ble.registration.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController

import com.mitara.kult.ble.communication.RegistrationStatusPayload

import eu.mitara.kult.databinding.FragmentKswitchBleRegLoadingBinding
import eu.mitara.kult.feature.kswitch.ble.BaseBleFragment
import eu.mitara.kult.feature.kswitch.ble.registration.RegistrationViewModelHelper
import eu.mitara.kult.feature.kswitch.ble.registration.result.KswitchBleRegResultFragment
import eu.mitara.kult.feature.kswitch.ble.registration.result.KswitchBleRegResultFragmentDirections

class KswitchBleRegLoadingFragment : BaseBleFragment<FragmentKswitchBleRegLoadingBinding>() {

    companion object {
        /**
         * Bundle key for handledStateHash; chainStarted is not saved but is inferred from a
         * non-null bundle.
         */
        private const val KEY_HANDLED_STATE = "kswitch_ble_reg_handled_state"
    }

    /**
     * True once the chain has been started for this screen, or when restoring, so a recreated view
     * resumes observing without sending again.
     */
    private var chainStarted = false
    /**
     * Identity hash of the last state object acted on; 0 also equals
     * System.identityHashCode(null), so a null state counts as already handled at start.
     */
    private var handledStateHash = 0

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentKswitchBleRegLoadingBinding.inflate(
        inflater,
        container,
        false
    )

    override fun getBindingRoot(binding: FragmentKswitchBleRegLoadingBinding) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any restored bundle means an earlier instance of this fragment already started the
        // chain.
        if (savedInstanceState != null) {
            chainStarted = true
            handledStateHash = savedInstanceState.getInt(KEY_HANDLED_STATE)
        }
        initUi()
        loadData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_HANDLED_STATE, handledStateHash)
    }

    fun initUi() {
        binding.imgClose.setOnClickListener {
            closePressed()
        }
    }

    private fun loadData() {
        // Captured before the flag flips, so the send at the end still knows this is a first
        // start.
        val startChain = !chainStarted
        if (startChain) {
            chainStarted = true
            // A state left over from an earlier run is not acted on.
            handledStateHash = System.identityHashCode(
                bleViewModel.registrationHelper.currentStateLiveData.value
            )
        }
        // Tied to viewLifecycleOwner, so it lives only as long as the view; LiveData hands it the
        // current value at once, and the hash check then filters that value.
        bleViewModel.registrationHelper.currentStateLiveData
            .observe(viewLifecycleOwner) {
                val stateHash = System.identityHashCode(it)
                // Example: a previous run ended on success object X, whose hash was stored above,
                // so the immediate delivery of X is skipped instead of jumping straight to the
                // result screen.
                if (stateHash == handledStateHash) return@observe
                handledStateHash = stateHash
                when (it) {
                    is RegistrationViewModelHelper.SNetworkSettingsSendFailed -> moveToRegFailedFragment()
                    is RegistrationViewModelHelper.SNetworkSettingsSendSuccess -> onNetworkSettingsSentSuccessfully()
                    is RegistrationViewModelHelper.SRebootReqFailed -> moveToRegFailedFragment()
                    is RegistrationViewModelHelper.SRebootReqSuccess -> onRebootSuccess()
                    is RegistrationViewModelHelper.SPlantRegistrationFailed -> moveToRegFailedFragment()
                    is RegistrationViewModelHelper.SPlantRegistrationSuccess -> moveToRegSuccessFragment(
                        KswitchBleRegResultFragment.Result.SUCCESS
                    )
                    else -> {
                        // Do nothing
                    }
                }
            }
        // Only a fresh start sends; after a restore the observer alone picks up wherever the chain
        // stands.
        if (startChain) bleViewModel.registrationHelper.sendNetworkSettings()
    }

    private fun onNetworkSettingsSentSuccessfully() {
        bleViewModel.registrationHelper.sendRebootCommand()
    }

    private fun onRebootSuccess() {
        // Reads the status the helper holds at the moment the reboot succeeds; a device already
        // REGISTERED only had its network changed, so plant registration is skipped.
        if (bleViewModel.registrationHelper.registrationStatusLiveData
                .value == RegistrationStatusPayload.RegistrationStatus.REGISTERED
        ) {
            moveToRegSuccessFragment(KswitchBleRegResultFragment.Result.NETWORK_EDIT_SUCCESS)
        } else {
            bleViewModel.registrationHelper.registerDeviceToPlant()
        }
    }

    /**
     * Both navigation helpers use the same global action into the result screen and differ only in
     * the Result passed.
     */
    private fun moveToRegFailedFragment() {
        findNavController().navigate(
            KswitchBleRegResultFragmentDirections.actionGlobalKswitchBleRegResultFragment(
                KswitchBleRegResultFragment.Arguments(KswitchBleRegResultFragment.Result.FAILURE)
            )
        )
    }

    private fun moveToRegSuccessFragment(result: KswitchBleRegResultFragment.Result) {
        findNavController().navigate(
            KswitchBleRegResultFragmentDirections.actionGlobalKswitchBleRegResultFragment(
                KswitchBleRegResultFragment.Arguments(result)
            )
        )
    }

}
