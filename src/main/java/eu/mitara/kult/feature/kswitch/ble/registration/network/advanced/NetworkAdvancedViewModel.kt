/*
 * Holds an editable copy of the network settings for the advanced screen, seeded from the shared
 * registration helper at creation, and publishes each stored change through a LiveData. Every edit
 * goes through updateNetworkSettings, which hands the current data (or a fresh default Data when
 * none is set) to a callback and stores whatever it returns. A null return leaves the state
 * untouched and emits nothing. Switching on DHCP or automatic DNS blanks the matching address
 * fields.
 */
package eu.mitara.kult.feature.kswitch.ble.registration.network.advanced

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mitara.kult.ble.communication.NetworkSettingsPayload

import eu.mitara.kult.feature.kswitch.ble.BleViewModel

class NetworkAdvancedViewModel(
    val bleViewModel: BleViewModel
) : ViewModel() {

    /**
     * Each assignment also pushes the value into _networkSettingsLiveData, so observers see every
     * stored change.
     */
    private var networkSettingsData: NetworkSettingsPayload.Data? = null
        private set(value) {
            field = value
            _networkSettingsLiveData.value = value
        }

    private val _networkSettingsLiveData = MutableLiveData<NetworkSettingsPayload.Data>()
    val networkSettingsLiveData: LiveData<NetworkSettingsPayload.Data> = _networkSettingsLiveData

    /**
     * This block runs after _networkSettingsLiveData is initialised because initialisers follow
     * declaration order; if it were moved above that property, the setter would touch a field that
     * is still null.
     */
    init {
        networkSettingsData = bleViewModel.registrationHelper.networkSettingsDataOrDefault()
    }

    private fun networkSettingsDataOrDefault() = networkSettingsData ?: NetworkSettingsPayload.Data()

    fun updateNetworkSettings(currentDataCallback: (current: NetworkSettingsPayload.Data) -> NetworkSettingsPayload.Data?) {
        val newSettings = currentDataCallback(networkSettingsDataOrDefault()) ?: return
        this.networkSettingsData = newSettings
    }

    fun setNetworkSettingsDhcp(useDhcp: Boolean) {
        // Turning DHCP off first forces manual DNS, keeping dns1 and dns2. Starting from DHCP on
        // with auto DNS on, this emits twice: first with auto DNS off, then with DHCP off and the
        // addresses kept.
        if(!useDhcp) setNetworkSettingsDns(false)
        updateNetworkSettings {
            // An unchanged flag returns null, which skips a redundant emission.
            if(useDhcp == it.useDhcp) return@updateNetworkSettings null
            it.copy(
                useDhcp = useDhcp,
                ipAddress = if(useDhcp) "" else it.ipAddress,
                subnetMask = if(useDhcp) "" else it.subnetMask,
                gateway = if(useDhcp) "" else it.gateway
            )
        }
    }

    fun setNetworkSettingsDns(useAutoDns: Boolean) {
        updateNetworkSettings {
            if(useAutoDns == it.useAutoDns) return@updateNetworkSettings null
            it.copy(
                useAutoDns = useAutoDns,
                dns1 = if(useAutoDns) "" else it.dns1,
                dns2 =  if(useAutoDns) "" else it.dns2,
            )
        }
    }
}
