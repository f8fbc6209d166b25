/*
 * Drives the screen where the user picks one configuration type for a BLE device, confirms it and
 * moves on. The fragment observes three LiveData values on the shared configurationHelper. The
 * state value drives the loading indicator and navigation, the type list feeds the adapter, and
 * the selected type enables the confirm button. On SInitialization the fragment asks the helper to
 * request the current configuration. A failed or empty reply opens the failure result screen, and
 * any status other than NOT_CONFIGURED opens the unavailable screen. Confirming calls
 * sendConfiguration, and a successful send opens the parameters screen with the selected type.
 */
package eu.mitara.kult.feature.kswitch.ble.configuration.type_selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.mitara.kult.ble.communication.ConfigurationPayload
import eu.mitara.kult.R
import eu.mitara.kult.databinding.FragmentKswitchBleConfTypeSelectionBinding
import eu.mitara.kult.feature.kswitch.ble.BaseBleFragment
import eu.mitara.kult.feature.kswitch.ble.configuration.ConfigurationViewModelHelper
import eu.mitara.kult.feature.kswitch.ble.configuration.getTypeNameRes
import eu.mitara.kult.feature.kswitch.ble.configuration.parameters.KswitchConfBleParametersFragment
import eu.mitara.kult.feature.kswitch.ble.configuration.result.KswitchBleConfResultFragment

class KswitchBleConfTypeSelectionFragment :
    BaseBleFragment<FragmentKswitchBleConfTypeSelectionBinding>() {
    /**
     * The adapter never changes its own checked state. It writes the tapped type into the helper,
     * and a null selection (re-tapping the selected row) clears it. The updated rows come back
     * through configTypeListWithSelectionLiveData.
     */
    private val adapter = TypeAdapter { selection -> bleViewModel.configurationHelper.selectedConfigType = selection?.type }

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentKswitchBleConfTypeSelectionBinding.inflate(inflater, container, false)

    override fun getBindingRoot(binding: FragmentKswitchBleConfTypeSelectionBinding): View = binding.root

    /**
     * Views are wired before observation starts, so observer callbacks that touch the binding find
     * the adapter and listeners already in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        loadData()
    }

    private fun initUi() {
        binding.imgClose.setOnClickListener { closePressed() }
        binding.listTypes.layoutManager = LinearLayoutManager(requireContext())
        binding.listTypes.adapter = adapter
        binding.btnConfirm.setOnClickListener { onConfigurationConfirmRequested() }
    }

    private fun loadData() {
        // LiveData delivers its latest value to each new observer, so a recreated view replays the
        // current state instead of waiting for a change.
        bleViewModel.configurationHelper.currentStateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                // The request is issued from the observer, so it starts only once a view is
                // observing the state.
                ConfigurationViewModelHelper.SInitialization -> bleViewModel.configurationHelper.requestConfiguration()
                ConfigurationViewModelHelper.SRequestConf -> onConfigurationRequested()
                is ConfigurationViewModelHelper.SConfReqFailed -> onConfigurationReqFailed()
                is ConfigurationViewModelHelper.SConfReqSuccess -> onConfigurationReqSuccess(state)
                is ConfigurationViewModelHelper.SSendConf -> onConfigurationSent()
                is ConfigurationViewModelHelper.SConfSendFailed -> onConfigurationSendFailed()
                is ConfigurationViewModelHelper.SConfSendSuccess -> onConfigurationSendSuccess()
                else -> {}
            }
        }
        bleViewModel.configurationHelper.configTypeListWithSelectionLiveData.observe(
            viewLifecycleOwner
        ) { list ->
            adapter.submitList(list)
        }
        // This guard is paired with the null check in onConfigurationConfirmRequested, so a dialog
        // never opens without a type.
        bleViewModel.configurationHelper.selectedConfigTypeLiveData.observe(viewLifecycleOwner) { selected ->
            binding.btnConfirm.isEnabled = selected != null
        }
    }

    private fun onConfigurationRequested() {
        loadingStart()
    }

    private fun onConfigurationReqFailed() {
        loadingStop()
        moveToConfFailedFragment()
    }

    private fun onConfigurationReqSuccess(state: ConfigurationViewModelHelper.SConfReqSuccess) {
        // A success state that carries no payload data is handled exactly like a failed request.
        val data = state.data?.data ?: run {
            loadingStop()
            moveToConfFailedFragment()
            return
        }
        // Only an unconfigured device can be given a type. For example, a device reporting any
        // other status is sent to the unavailable screen before the user can choose.
        if (data.configurationStatus != ConfigurationPayload.Data.ConfigurationStatus.NOT_CONFIGURED) {
            loadingStop()
            moveToConfUnavailableFragment()
            return
        }
        loadingStop()
    }

    private fun onConfigurationConfirmRequested() {
        // The selection is read when the button is pressed; if it is null, nothing happens.
        val selectedType = bleViewModel.configurationHelper.selectedConfigType ?: return
        askConfirm(
            title = R.string.kswitch_conf_type_sel_confirm_dialog_title,
            message = getString(R.string.kswitch_conf_type_sel_confirm_dialog_subtitle_android,
                getString(selectedType.getTypeNameRes()),
            ),
            onPositiveClickListener = { dialog, _ ->
                dialog.dismiss()
                onConfigurationConfirmed()
            },
            onNegativeClickListener = { dialog, _ ->
                dialog.dismiss()
            },
            okTitle = R.string.kswitch_conf_type_sel_confirm_dialog_positive,
            cancelTitle = R.string.kswitch_conf_type_sel_confirm_dialog_negative,
        )
    }

    /**
     * The outcome arrives later on the state observer, as SSendConf followed by SConfSendSuccess
     * or SConfSendFailed.
     */
    private fun onConfigurationConfirmed() {
        bleViewModel.configurationHelper.sendConfiguration()
    }

    private fun onConfigurationSent() {
        loadingStart()
    }

    private fun onConfigurationSendSuccess() {
        loadingStop()
        moveToParametersFragment()
    }

    private fun onConfigurationSendFailed() {
        loadingStop()
        moveToConfFailedFragment()
    }

    private fun moveToConfUnavailableFragment() {
        findNavController().navigate(R.id.action_global_kswitchBleConfUnavailableFragment)
    }

    /**
     * Both request failures and send failures come here, and the result screen receives FAILURE.
     */
    private fun moveToConfFailedFragment() {
        findNavController().navigate(
            KswitchBleConfTypeSelectionFragmentDirections.actionGlobalKswitchBleConfResultFragment(
                KswitchBleConfResultFragment.Arguments(
                    KswitchBleConfResultFragment.Result.FAILURE,
                )
            )
        )
    }

    private fun moveToParametersFragment() {
        // The selection is read again after the send succeeds. If it is null by then, the fragment
        // stays on this screen with loading already stopped.
        val selectedType = bleViewModel.configurationHelper.selectedConfigType ?: return
        findNavController().navigate(
            KswitchBleConfTypeSelectionFragmentDirections.actionGlobalKswitchConfBleParametersFragment(
                KswitchConfBleParametersFragment.Arguments(selectedType)
            )
        )
    }
}
