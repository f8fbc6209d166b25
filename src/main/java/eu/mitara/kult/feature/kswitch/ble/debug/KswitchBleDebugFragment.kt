/*
 * Screen that drives a BLE debug exchange through bleViewModel.debugHelper and shows its results.
 * Button clicks only issue requests, and every visible reaction comes from three LiveData streams
 * observed with the view lifecycle: the request state toggles the loading indicator and errors,
 * the last message fills txtMsg, and the signal strength picks an icon. An SInitialization state
 * starts the session with beginDebug followed by a refresh.
 */
package eu.mitara.kult.feature.kswitch.ble.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import eu.mitara.kult.R
import eu.mitara.kult.databinding.FragmentKswitchBleDebugBinding
import eu.mitara.kult.feature.kswitch.ble.BaseBleFragment

class KswitchBleDebugFragment :
    BaseBleFragment<FragmentKswitchBleDebugBinding>() {

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentKswitchBleDebugBinding {
        return FragmentKswitchBleDebugBinding.inflate(inflater, container, false)
    }

    override fun getBindingRoot(binding: FragmentKswitchBleDebugBinding): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()
        loadData()
    }

    private fun initUi() {
        binding.btnRefresh.setOnClickListener {
            bleViewModel.debugHelper.requestDebugRefresh()
        }

        binding.btnNextMessage.setOnClickListener {
            bleViewModel.debugHelper.requestDebugNextMessage()
        }

        binding.imgClose.setOnClickListener {
            closePressed()
        }
    }

    private fun loadData() {
        bleViewModel.debugHelper.currentStateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {

                DebugViewModelHelper.SInitialization -> {
                    bleViewModel.beginDebug()
                    bleViewModel.debugHelper.requestDebugRefresh()
                }

                is DebugViewModelHelper.SDebugNextMessageReqFailed -> {
                    loadingStop()
                    showError(R.string.switch_debug_communication_error)
                }

                is DebugViewModelHelper.SDebugNextMessageReqSuccess -> {
                    loadingStop()
                }

                is DebugViewModelHelper.SDebugReqFailed -> {
                    loadingStop()
                    showError(R.string.switch_debug_communication_error)
                }

                is DebugViewModelHelper.SDebugReqSuccess -> {
                    loadingStop()
                }

                // Either request state starts the loading indicator, each matching success or
                // failed state stops it, and only the failed ones also show the shared
                // communication error.
                DebugViewModelHelper.SRequestDebug,
                DebugViewModelHelper.SRequestDebugNextMessage -> {
                    loadingStart()
                }
            }
        }

        bleViewModel.debugHelper.lastDebugMessageLiveData.observe(viewLifecycleOwner) { lastDebugMessage ->
            binding.txtMsg.text = lastDebugMessage
        }

        // The string is parsed and negated before matching, so "87" becomes -87 and selects
        // ic_wifisignal_2, while "40" becomes -40 and selects the full icon. Text that is not an
        // integer falls back to Int.MAX_VALUE, whose negation lies below every range and selects
        // ic_wifisignal_none, as does any result under -119.
        bleViewModel.debugHelper.lastSignalStrengthLiveData.observe(viewLifecycleOwner) { lastSignalStrength ->
            val drawableStart = when ((0 - (lastSignalStrength.toIntOrNull()
                ?: Int.MAX_VALUE))) {
                in -119..-96 -> R.drawable.ic_wifisignal_1
                in -95..-71 -> R.drawable.ic_wifisignal_2
                in -70..-46 -> R.drawable.ic_wifisignal_3
                in -45..Int.MAX_VALUE -> R.drawable.ic_wifisignal_full
                else -> R.drawable.ic_wifisignal_none
            }

            // The chosen icon goes in the right slot, and the zeros leave left, top and bottom
            // without a drawable.
            binding.txtWifiLevel.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableStart, 0)
        }
    }
}
