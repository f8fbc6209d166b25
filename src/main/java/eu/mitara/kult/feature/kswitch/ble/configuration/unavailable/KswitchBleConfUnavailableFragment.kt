/*
 * Shows a screen with three choices: close, go back to the device search, or reset the switch. A
 * reset needs a confirmation dialog and then runs as two chained BLE commands. Each command is
 * sent through `bleViewModel.configurationHelper`, and its outcome comes back as a state on
 * `currentStateLiveData`, which `loadData` observes. Reset success triggers a reboot command.
 * Reboot success opens the result screen with `RESET`, and any failure opens it with `FAILURE`.
 * The loader is shown while a request is pending and hidden after each navigation to the result
 * screen.
 */
package eu.mitara.kult.feature.kswitch.ble.configuration.unavailable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import eu.mitara.kult.R
import eu.mitara.kult.databinding.FragmentKswitchBleConfUnavailableBinding
import eu.mitara.kult.feature.kswitch.ble.BaseBleFragment
import eu.mitara.kult.feature.kswitch.ble.configuration.ConfigurationViewModelHelper
import eu.mitara.kult.feature.kswitch.ble.configuration.result.KswitchBleConfResultFragment
import eu.mitara.kult.feature.kswitch.ble.search.KswitchBleSearchFragment
import eu.mitara.kult.feature.kswitch.ble.search.KswitchBleSearchFragmentDirections

class KswitchBleConfUnavailableFragment : BaseBleFragment<FragmentKswitchBleConfUnavailableBinding>() {

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentKswitchBleConfUnavailableBinding {
        return FragmentKswitchBleConfUnavailableBinding.inflate(inflater, container, false)
    }

    override fun getBindingRoot(binding: FragmentKswitchBleConfUnavailableBinding): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        loadData()
    }

    private fun initUi() {
        binding.imgClose.setOnClickListener { closePressed() }
        binding.btnReset.setOnClickListener { onResetRequested() }
        binding.btnRestart.setOnClickListener {
            // Disconnects before going back to search, and hands the same `bleProcedureExtras` to
            // the search screen so it starts with this flow's procedure extras.
            bleViewModel.disconnect()
            findNavController().navigate(KswitchBleSearchFragmentDirections.actionGlobalKswitchBleSearchFragment(KswitchBleSearchFragment.Arguments(bleViewModel.bleProcedureExtras)))
        }
    }

    private fun loadData() {
        // The observer is tied to `viewLifecycleOwner`, so it stops when the view is destroyed.
        // The `when` has no else branch, so any state not listed here is ignored.
        bleViewModel.configurationHelper.currentStateLiveData.observe(viewLifecycleOwner) { state: ConfigurationViewModelHelper.State ->
            when {
                // The loader is shown once for both the reset request and the following reboot
                // request. It is hidden only by a failure or by reboot success.
                state == ConfigurationViewModelHelper.SRequestedReboot || state == ConfigurationViewModelHelper.SRequestedReset -> loadingStart()
                state is ConfigurationViewModelHelper.SResetReqFailed -> onResetFailure()
                state is ConfigurationViewModelHelper.SResetReqSuccess -> onResetSuccess()
                state is ConfigurationViewModelHelper.SRebootReqFailed -> onRebootFailure()
                state is ConfigurationViewModelHelper.SRebootReqSuccess -> onRebootSuccess()
            }
        }
    }

    private fun onResetRequested() {
        askConfirm(
            R.string.kswitch_conf_unavailable_reset_dialog_title,
            R.string.kswitch_conf_unavailable_reset_dialog_subtitle,
            { d, _ ->
                d.dismiss()
                // Dismisses the dialog first, then sends the reset command. The result arrives
                // later as a state on the observer in `loadData`.
                onResetConfirmed()
            },
            { d, _ -> d.dismiss() },
            R.string.kswitch_conf_unavailable_reset_dialog_positive,
            R.string.kswitch_conf_unavailable_reset_dialog_negative
        )
    }

    private fun onResetConfirmed() {
        bleViewModel.configurationHelper.sendResetCommand()
    }

    private fun onResetSuccess() {
        // A successful reset does not finish the flow by itself. It sends the reboot command, and
        // the reboot's result decides which result screen is shown.
        bleViewModel.configurationHelper.sendRebootCommand()
    }

    private fun onResetFailure() {
        moveToConfFailedFragment()
        loadingStop()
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
        findNavController().navigate(KswitchBleConfUnavailableFragmentDirections.actionGlobalKswitchBleConfResultFragment(
            KswitchBleConfResultFragment.Arguments(
                KswitchBleConfResultFragment.Result.FAILURE
            )
        ))
    }

    /**
     * On this path a successful reset-and-reboot is reported to the result screen as
     * `Result.RESET`, not as a generic success value.
     */
    private fun moveToConfSuccessFragment() {
        findNavController().navigate(KswitchBleConfUnavailableFragmentDirections.actionGlobalKswitchBleConfResultFragment(
            KswitchBleConfResultFragment.Arguments(
                KswitchBleConfResultFragment.Result.RESET
            )
        ))
    }
}
