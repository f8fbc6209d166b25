/*
 * Lets the user set the network settings sent during BLE registration: DHCP or a static IP, and
 * automatic or manual DNS. Each radio change or text edit is pushed into NetworkAdvancedViewModel,
 * which exposes the current settings as LiveData. The observer in loadData redraws the radio
 * groups, field visibility and texts from that LiveData, so the screen always mirrors the view
 * model. On confirm, the settings are validated according to the chosen modes, written into the
 * shared registration helper, and the screen is popped.
 */
package eu.mitara.kult.feature.kswitch.ble.registration.network.advanced

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.PatternsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.mitara.android.ktx.setTextIfChanged
import com.mitara.kult.ble.communication.NetworkSettingsPayload
import eu.mitara.kult.R
import eu.mitara.kult.databinding.FragmentKswitchBleRegNetworkAdvancedBinding
import eu.mitara.kult.feature.kswitch.ble.BaseBleFragment

class KswitchBleRegNetworkAdvancedFragment : BaseBleFragment<FragmentKswitchBleRegNetworkAdvancedBinding>() {

    /**
     * The factory is needed because NetworkAdvancedViewModel takes bleViewModel from
     * BaseBleFragment as a constructor argument. It refuses any other requested class, so this
     * factory can only build that one view model.
     */
    private val networkAdvancedViewModel: NetworkAdvancedViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (!modelClass.isAssignableFrom(NetworkAdvancedViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
                @Suppress("UNCHECKED_CAST")
                return NetworkAdvancedViewModel(bleViewModel) as T
            }
        }
    }

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentKswitchBleRegNetworkAdvancedBinding =
        FragmentKswitchBleRegNetworkAdvancedBinding.inflate(inflater, container, false)

    override fun getBindingRoot(binding: FragmentKswitchBleRegNetworkAdvancedBinding): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        loadData()
    }

    private fun initUi() {
        binding.imgClose.setOnClickListener { findNavController().popBackStack() }

        // Any checked id other than the DHCP radio, including the static one, is treated as static
        // IP.
        binding.rgrpIpType.setOnCheckedChangeListener { _, checkedId ->
            val useDhcp = checkedId == R.id.radio_ip_type_dhcp
            networkAdvancedViewModel.setNetworkSettingsDhcp(useDhcp)
        }

        // Each text watcher copies only its own field into the settings and leaves the rest
        // unchanged. The RESUMED check drops edits made before the fragment is resumed, such as
        // text set by the LiveData observer while the view is still starting, so they are not
        // written back into the view model.
        binding.tietIpAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    networkAdvancedViewModel.updateNetworkSettings { it.copy(ipAddress = s.toString()) }
                }
            }
        })

        binding.tietIpSubnet.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    networkAdvancedViewModel.updateNetworkSettings { it.copy(subnetMask = s.toString()) }
                }
            }
        })

        binding.tietIpGateway.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    networkAdvancedViewModel.updateNetworkSettings { it.copy(gateway = s.toString()) }
                }
            }
        })

        // Any checked id other than the auto radio means manual DNS, which the observer then
        // reveals as the DNS input fields.
        binding.rgrpDnsType.setOnCheckedChangeListener { _, checkedId ->
            val useAutoDns = checkedId == R.id.radio_dns_type_auto
            networkAdvancedViewModel.setNetworkSettingsDns(useAutoDns)
        }

        binding.tietDns1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    networkAdvancedViewModel.updateNetworkSettings { it.copy(dns1 = s.toString()) }
                }
            }
        })

        binding.tietDns2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    networkAdvancedViewModel.updateNetworkSettings { it.copy(dns2 = s.toString()) }
                }
            }
        })

        binding.btnConfirm.setOnClickListener {
            onConfirmPressed()
        }
    }

    private fun loadData() {
        // If the settings are null, the screen falls back to static IP, manual DNS and empty
        // fields. The IP fields and the DNS type selector are never shown together: DHCP shows the
        // DNS type choice, while static IP shows the address fields instead.
        networkAdvancedViewModel.networkSettingsLiveData.observe(viewLifecycleOwner) { networkSettings ->
            val useDhcp = networkSettings?.useDhcp ?: false
            binding.rgrpIpType.check(if (useDhcp) binding.radioIpTypeDhcp.id else binding.radioIpTypeStatic.id)
            if (useDhcp) {
                binding.layoutIpConfig.visibility = View.GONE
                binding.rgrpDnsType.visibility = View.VISIBLE
            } else {
                binding.layoutIpConfig.visibility = View.VISIBLE
                binding.rgrpDnsType.visibility = View.GONE
            }
            binding.tietIpAddress.setTextIfChanged(networkSettings?.ipAddress ?: "")
            binding.tietIpGateway.setTextIfChanged(networkSettings?.gateway ?: "")
            binding.tietIpSubnet.setTextIfChanged(networkSettings?.subnetMask ?: "")
            val useAutoDns = networkSettings?.useAutoDns ?: false

            binding.rgrpDnsType.check(if (useAutoDns) binding.radioDnsTypeAuto.id else binding.radioDnsTypeStatic.id)
            if (useAutoDns) {
                binding.layoutDnsConfig.visibility = View.GONE
            } else {
                binding.layoutDnsConfig.visibility = View.VISIBLE
            }
            // The whole DNS block is hidden only when both its selector and its fields are hidden.
            // For example, with useDhcp=false and useAutoDns=true, the selector is gone because
            // the IP is static and the fields are gone because DNS is automatic, so layoutDns is
            // hidden.
            if (binding.rgrpDnsType.visibility == View.GONE && binding.layoutDnsConfig.visibility == View.GONE) {
                binding.layoutDns.visibility = View.GONE
            } else {
                binding.layoutDns.visibility = View.VISIBLE
            }
            binding.tietDns1.setTextIfChanged(networkSettings?.dns1 ?: "")
            binding.tietDns2.setTextIfChanged(networkSettings?.dns2 ?: "")
        }
    }

    private fun onConfirmPressed() {
        // Pressing confirm before the view model has any settings does nothing.
        val networkSettings = networkAdvancedViewModel.networkSettingsLiveData.value ?: return
        // DHCP with automatic DNS needs no addresses, so it is accepted without any checks.
        if (networkSettings.useDhcp && networkSettings.useAutoDns) {
            onConfirmValid(networkSettings)
            return
        }
        // if we are not using automatic DNS, check DNS
        if (!networkSettings.useAutoDns) {
            // The DNS fields are checked before the IP fields, and the first failure shows its
            // error and stops. For example, with manual DNS and an empty dns1, only the dns1 error
            // appears, even if the IP fields are also invalid. Both DNS entries are required, and
            // null values are checked as empty strings.
            if (!isValidIp(networkSettings.dns1.orEmpty())) {
                showError(R.string.kswitch_ble_reg_network_advanced_invalid_dns1_error)
                return
            }
            if (!isValidIp(networkSettings.dns2.orEmpty())) {
                showError(R.string.kswitch_ble_reg_network_advanced_invalid_dns2_error)
                return
            }
        }
        // if we are not using DHCP, check IPs
        if (!networkSettings.useDhcp) {
            if (!isValidIp(networkSettings.ipAddress.orEmpty())) {
                showError(R.string.kswitch_ble_reg_network_advanced_invalid_ip_error)
                return
            }
            // The subnet mask and gateway go through the same IP-address pattern as the address,
            // so any string shaped like an IP passes here.
            if (!isValidIp(networkSettings.subnetMask.orEmpty())) {
                showError(R.string.kswitch_ble_reg_network_advanced_invalid_subnet_error)
                return
            }
            if (!isValidIp(networkSettings.gateway.orEmpty())) {
                showError(R.string.kswitch_ble_reg_network_advanced_invalid_gateway_error)
                return
            }
        }
        onConfirmValid(networkSettings)
    }

    /**
     * The lambda ignores the helper's previous value, so the validated settings replace it
     * completely before the screen closes.
     */
    private fun onConfirmValid(networkSettings: NetworkSettingsPayload.Data) {
        bleViewModel.registrationHelper.updateNetworkSettings { networkSettings }
        findNavController().popBackStack()
    }
}

/**
 * The string must match PatternsCompat.IP_ADDRESS as a whole, because matches needs the full
 * string to match and not just a part of it.
 */
private fun isValidIp(str: String) = str.matches(PatternsCompat.IP_ADDRESS.toRegex())

private fun <T> T?.orDefault(defaultProvider: () -> T) = this ?: defaultProvider()
