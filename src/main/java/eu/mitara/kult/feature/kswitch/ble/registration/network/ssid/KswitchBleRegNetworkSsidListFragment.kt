/*
 * Lists the network SSIDs reported through the registration helper and lets the user pick one for
 * the network settings. When the view is created, it requests the list and then observes three
 * helper streams. The request state switches between the loading, empty and list views, the list
 * with its selection feeds the adapter, and the current selection enables the confirm button.
 * Tapping a row stores its ssid in the helper, and confirming copies that choice into the helper's
 * network settings and closes the screen.
 */
package eu.mitara.kult.feature.kswitch.ble.registration.network.ssid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import eu.mitara.kult.databinding.FragmentKswitchBleRegNetworkSsidListBinding
import eu.mitara.kult.feature.kswitch.ble.BaseBleFragment
import eu.mitara.kult.feature.kswitch.ble.registration.RegistrationViewModelHelper

class KswitchBleRegNetworkSsidListFragment :
    BaseBleFragment<FragmentKswitchBleRegNetworkSsidListBinding>() {

    /**
     * The row callback may pass null, in which case null is stored as the selection. bleViewModel
     * is only read when a row is tapped, not when this field is built.
     */
    private val adapter = SsidsAdapter {
        bleViewModel.registrationHelper.selectedSsid = it?.ssid
    }

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentKswitchBleRegNetworkSsidListBinding = FragmentKswitchBleRegNetworkSsidListBinding.inflate(inflater, container, false)

    override fun getBindingRoot(binding: FragmentKswitchBleRegNetworkSsidListBinding): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        loadData()
    }

    fun initUi() {
        binding.imgClose.setOnClickListener { findNavController().popBackStack() }

        binding.listSsids.layoutManager = LinearLayoutManager(requireContext())
        binding.listSsids.adapter = adapter

        // The callback runs inside the helper's updateNetworkSettings. With no selection, it
        // returns the settings unchanged. Otherwise it pops this screen and returns a copy whose
        // first two positional properties are set to the chosen SSID and null.
        binding.btnConfirm.setOnClickListener {
            bleViewModel.registrationHelper.updateNetworkSettings {
                val selectedSsid = bleViewModel.registrationHelper.selectedSsid
                if(selectedSsid == null) it
                else {
                    findNavController().popBackStack()
                    it.copy(selectedSsid, null)
                }
            }
        }
    }

    fun loadData() {
        loadSsidList()
        bleViewModel.registrationHelper.currentStateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                // While the request runs, the empty layout, the list and confirm are all hidden
                // behind the loading indicator. A failure shows only the empty layout, and a
                // success shows the list and confirm. Any other state leaves the views as they
                // are.
                RegistrationViewModelHelper.SRequestSsidList -> {
                    loadingStart()
                    binding.layoutEmptyParent.isVisible = false
                    binding.listSsids.isVisible = false
                    binding.btnConfirm.isVisible = false
                }
                is RegistrationViewModelHelper.SSsidListReqFailed -> {
                    loadingStop()
                    binding.layoutEmptyParent.isVisible = true
                    binding.listSsids.isVisible = false
                    binding.btnConfirm.isVisible = false
                }
                is RegistrationViewModelHelper.SSsidListReqSuccess -> {
                    loadingStop()
                    binding.layoutEmptyParent.isVisible = false
                    binding.listSsids.isVisible = true
                    binding.btnConfirm.isVisible = true
                }
                else -> {}
            }
        }
        bleViewModel.registrationHelper.ssidListWithSelectionLiveData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        bleViewModel.registrationHelper.selectedSsidLiveData.observe(viewLifecycleOwner) {
            // Enablement follows the selection, while visibility comes from the state observer, so
            // confirm can be visible but disabled.
            binding.btnConfirm.isEnabled = it != null
        }
    }

    /**
     * This runs from every onViewCreated, so each time the view is rebuilt a fresh request is
     * issued and the list reloads.
     */
    private fun loadSsidList() {
        bleViewModel.registrationHelper.requestSsidList()
    }
}
