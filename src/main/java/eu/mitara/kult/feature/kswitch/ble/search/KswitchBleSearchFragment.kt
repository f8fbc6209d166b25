package eu.mitara.kult.feature.kswitch.ble.search

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import eu.mitara.kult.R
import eu.mitara.kult.databinding.FragmentKswitchBleSearchBinding
import eu.mitara.kult.feature.kswitch.ble.BaseBleFragment
import eu.mitara.kult.feature.kswitch.ble.BleActivity
import eu.mitara.kult.feature.kswitch.ble.BleViewModel
import eu.mitara.kult.feature.kswitch.ble.configuration.result.KswitchBleConfResultFragment
import eu.mitara.kult.feature.kswitch.ble.permissions.BleAndLocationViewModel
import eu.mitara.kult.feature.kswitch.ble.registration.result.KswitchBleRegResultFragment
import kotlinx.parcelize.Parcelize
import permissions.dispatcher.ktx.LocationPermission
import permissions.dispatcher.ktx.PermissionsRequester
import permissions.dispatcher.ktx.constructLocationPermissionRequest
import permissions.dispatcher.ktx.constructPermissionsRequest

/**
 * Start destination of the BLE graph: scans for K-switch devices, lets the user pick one and
 * connects to it, then hands over to the registration or configuration flow chosen by the
 * procedure extras.
 */
class KswitchBleSearchFragment : BaseBleFragment<FragmentKswitchBleSearchBinding>() {

    private val navArgs: KswitchBleSearchFragmentArgs by navArgs()

    private val bleAndLocationViewModel: BleAndLocationViewModel by viewModels()

    private lateinit var btPermissionRequest: PermissionsRequester
    private lateinit var locationPermissionRequest: PermissionsRequester

    /**
     * The adapter hands back the tapped item with selected already toggled, so a deselection
     * clears the selected device.
     */
    private val adapter = FoundDevicesAdapter { item ->
        bleViewModel.setSelectedDevice(if (item.selected) item.scanResult else null)
    }

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentKswitchBleSearchBinding.inflate(inflater, container, false)

    override fun getBindingRoot(binding: FragmentKswitchBleSearchBinding): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requesters must be built before the fragment is started. Whatever the answer, the
        // checks run again and the card shows the next missing item.
        btPermissionRequest = constructPermissionsRequest(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            onPermissionDenied = { checkBtAndLocation() },
        ) {
            checkBtAndLocation()
        }
        locationPermissionRequest = constructLocationPermissionRequest(
            LocationPermission.FINE,
            onPermissionDenied = { checkBtAndLocation() },
        ) {
            checkBtAndLocation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bleViewModel.bleProcedureExtras = navArgs.arguments.bleProcedureExtras
        // Back from a later screen the device is still connected: start over from a clean state.
        when (bleViewModel.currentState) {
            BleViewModel.State.INITIALIZATION, BleViewModel.State.SCANNING -> {}
            else -> bleViewModel.disconnect()
        }
        initUi()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Permissions, Bluetooth and location may have changed while the app was in background.
        checkBtAndLocation()
    }

    private fun initUi() {
        binding.imgClose.setOnClickListener { closePressed() }
        binding.listDevices.layoutManager = LinearLayoutManager(requireContext())
        binding.listDevices.adapter = adapter
        binding.textTypeTitle.text = getString(
            when (bleViewModel.bleProcedureExtras) {
                is BleActivity.Companion.RegistrationProcedureExtras -> R.string.kswitch_ble_search_type_registration
                is BleActivity.Companion.ConfigurationProcedureExtras -> R.string.kswitch_ble_search_type_configuration
            }
        )
        binding.cardMissingpermission.setOnClickListener { onMissingPermissionClicked() }
        binding.btnConfirm.setOnClickListener { onConfirmPressed() }
    }

    private fun loadData() {
        bleViewModel.foundDevicesWithState.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
            updateContentVisibility()
        }
        // Confirm is enabled only while a device is selected.
        bleViewModel.selectedDeviceLiveData.observe(viewLifecycleOwner) { selected ->
            binding.btnConfirm.isEnabled = selected != null
        }
        bleViewModel.currentStateLiveData.observe(viewLifecycleOwner) { state ->
            // The live data is posted, so a view made right after disconnect() may still get the
            // old state; only the view model's current state is acted on.
            if (state != bleViewModel.currentState) return@observe
            when (state) {
                BleViewModel.State.CONNECTING -> loadingStart(message = R.string.lbl_connecting)
                BleViewModel.State.CONNECTED -> onConnected()
                BleViewModel.State.CONNECTION_FAILED -> onConnectionFailed()
                else -> {}
            }
        }
    }

    /**
     * Shows the card for the first failing check, or starts scanning when all pass.
     */
    private fun checkBtAndLocation() {
        val cause = bleAndLocationViewModel.getBtAndLocationKoCause()
        binding.cardMissingpermission.isVisible = cause != null
        if (cause != null) {
            binding.textSubtitleMissingpermission.text = getString(
                when (cause) {
                    BleAndLocationViewModel.Cause.BLE_UNAVAILABLE -> R.string.kswitch_ble_search_missing_ble_unavailable
                    BleAndLocationViewModel.Cause.BLE_OFF -> R.string.kswitch_ble_search_missing_ble_off
                    BleAndLocationViewModel.Cause.BLE_SCAN_PERMISSION -> R.string.kswitch_ble_search_missing_ble_scan_permission
                    BleAndLocationViewModel.Cause.BLE_CONNECT_PERMISSION -> R.string.kswitch_ble_search_missing_ble_connect_permission
                    BleAndLocationViewModel.Cause.LOCATION_PERMISSION -> R.string.kswitch_ble_search_missing_location_permission
                    BleAndLocationViewModel.Cause.LOCATION_OFF -> R.string.kswitch_ble_search_missing_location_off
                }
            )
        } else if (bleViewModel.currentState == BleViewModel.State.INITIALIZATION) {
            bleViewModel.startScanning()
        }
        updateContentVisibility()
    }

    private fun onMissingPermissionClicked() {
        when (bleAndLocationViewModel.getBtAndLocationKoCause()) {
            BleAndLocationViewModel.Cause.BLE_SCAN_PERMISSION,
            BleAndLocationViewModel.Cause.BLE_CONNECT_PERMISSION -> btPermissionRequest.launch()
            BleAndLocationViewModel.Cause.LOCATION_PERMISSION -> locationPermissionRequest.launch()
            BleAndLocationViewModel.Cause.BLE_OFF -> startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            BleAndLocationViewModel.Cause.LOCATION_OFF -> startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            // Nothing the user can do on a phone without Bluetooth LE.
            BleAndLocationViewModel.Cause.BLE_UNAVAILABLE, null -> {}
        }
    }

    /**
     * Without Bluetooth and location nothing can be found: the empty layout. While scanning with
     * no results yet: the loading layout. Otherwise the list of found devices.
     */
    private fun updateContentVisibility() {
        val blocked = binding.cardMissingpermission.isVisible
        val empty = bleViewModel.foundDevicesWithState.value.isNullOrEmpty()
        binding.layoutEmptyParent.isVisible = blocked
        binding.layoutLoadingParent.isVisible = !blocked && empty
        binding.layoutDevices.isVisible = !blocked && !empty
    }

    private fun onConfirmPressed() {
        // The scan is stopped before connecting; connect returns false when nothing is selected.
        bleViewModel.bleScannerLiveData.stopScanning()
        bleViewModel.connect()
    }

    private fun onConnected() {
        loadingStop()
        when (bleViewModel.bleProcedureExtras) {
            is BleActivity.Companion.RegistrationProcedureExtras -> {
                bleViewModel.beginRegistration()
                findNavController().navigate(
                    KswitchBleSearchFragmentDirections.actionGlobalKswitchBleRegActionFragment()
                )
            }
            is BleActivity.Companion.ConfigurationProcedureExtras -> {
                bleViewModel.beginConfiguration()
                findNavController().navigate(
                    KswitchBleSearchFragmentDirections.actionGlobalKswitchBleConfTypeSelectionFragment()
                )
            }
        }
    }

    /**
     * A failed connection ends on the procedure's FAILURE result, whose restart comes back here.
     */
    private fun onConnectionFailed() {
        loadingStop()
        findNavController().navigate(
            when (bleViewModel.bleProcedureExtras) {
                is BleActivity.Companion.RegistrationProcedureExtras ->
                    KswitchBleSearchFragmentDirections.actionGlobalKswitchBleRegResultFragment(
                        KswitchBleRegResultFragment.Arguments(KswitchBleRegResultFragment.Result.FAILURE)
                    )
                is BleActivity.Companion.ConfigurationProcedureExtras ->
                    KswitchBleSearchFragmentDirections.actionGlobalKswitchBleConfResultFragment(
                        KswitchBleConfResultFragment.Arguments(KswitchBleConfResultFragment.Result.FAILURE)
                    )
            }
        )
    }

    /**
     * The procedure (registration into a plant, or configuration) this search was opened for.
     */
    @Parcelize
    data class Arguments(
        val bleProcedureExtras: BleActivity.Companion.BleProcedureExtras,
    ) : Parcelable
}
