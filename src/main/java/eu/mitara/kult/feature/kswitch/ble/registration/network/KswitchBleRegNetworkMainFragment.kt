/*
 * Collects the Wi-Fi SSID and password for the device before registration. Edits in the two text
 * fields are copied into the helper's network settings, and the settings LiveData is written back
 * into the fields. The helper therefore holds both values when the user moves to the SSID list or
 * advanced screens and returns. Confirm checks only that an SSID is present, then opens the
 * loading screen.
 */
package eu.mitara.kult.feature.kswitch.ble.registration.network

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController

import com.mitara.android.ktx.setTextIfChanged

import eu.mitara.kult.R
import eu.mitara.kult.databinding.FragmentKswitchBleRegNetworkMainBinding
import eu.mitara.kult.feature.kswitch.ble.BaseBleFragment

class KswitchBleRegNetworkMainFragment : BaseBleFragment<FragmentKswitchBleRegNetworkMainBinding>() {

    override fun inflate(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentKswitchBleRegNetworkMainBinding.inflate(
        inflater,
        container,
        false
    )

    override fun getBindingRoot(binding: FragmentKswitchBleRegNetworkMainBinding) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        loadData()
    }

    fun initUi() {
        binding.imgClose.setOnClickListener {
            closePressed()
        }
        binding.tietSsid.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                // Text changes raised before the fragment is resumed, such as the observer filling
                // the fields at STARTED or restored view state, are not written back into the
                // settings; only edits made while resumed are.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    // copy keeps every other field of the settings and replaces only the SSID.
                    bleViewModel.registrationHelper.updateNetworkSettings { it.copy(ssid = s.toString()) }
                }
            }
        })
        binding.tietPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    // Same rule for the password: only the password field is replaced.
                    bleViewModel.registrationHelper.updateNetworkSettings { it.copy(password = s.toString()) }
                }
            }
        })
        binding.buttonSsidList.setOnClickListener {
            // Navigates by raw action id; the generated directions class wraps the same id without
            // arguments.
            findNavController().navigate(R.id.action_kswitchBleRegNetworkMainFragment_to_kswitchBleRegNetworkSsidListFragment)
        }
        binding.buttonAdvancedSettings.setOnClickListener {
            findNavController().navigate(R.id.action_kswitchBleRegNetworkMainFragment_to_kswitchBleRegNetworkAdvancedFragment)
        }
        binding.btnConfirm.setOnClickListener {
            onConfirmPressed()
        }
    }

    fun loadData() {
        bleViewModel.registrationHelper.networkSettingsLiveData
            .observe(viewLifecycleOwner) {
                // Null settings, or null fields in them, show as empty text.
                binding.tietSsid.setTextIfChanged(it?.ssid ?: "")
                binding.tietPassword.setTextIfChanged(it?.password ?: "")
            }
    }

    private fun onConfirmPressed() {
        // Checks the helper's value, not the field text; a null settings object or an ssid of ""
        // shows the error, while the password may be empty, so ssid "Home" with password ""
        // proceeds.
        if (bleViewModel.registrationHelper.networkSettingsLiveData.value?.ssid.isNullOrEmpty()) {
            showError(R.string.kswitch_ble_reg_network_invalid_ssid_error)
        } else {
            // Uses the global action id rather than a local one.
            findNavController().navigate(R.id.action_global_kswitchBleRegLoadingFragment)
        }
    }

}
