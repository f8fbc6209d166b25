/*
 * Shows the devices of the current plant in a list and turns list taps into device actions:
 * opening a thermostat, changing its status, sending commands, opening settings, changing network,
 * removing a device and adding a new one. The activity-scoped PlantsViewModel feeds a
 * fragment-scoped PlantDevicesViewModel, which in turn feeds DevicesPollingViewModel; the filtered
 * list reaches the adapter through the polling view model, while the unpolled filtered list only
 * decides which layout block is visible. The visible row range is pushed back to the polling view
 * model after every idle scroll and after each list submit. initUi must run before loadData,
 * because the observers use the adapter and layout manager it creates.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import eu.mitara.kult.KBlueApp
import eu.mitara.kult.R
import eu.mitara.kult.database.Injection
import eu.mitara.kult.database.entities.DeviceType
import eu.mitara.kult.databinding.FragmentKswitchPlantDevicesBinding
import eu.mitara.kult.element.Thermostat
import eu.mitara.kult.feature.add_therm.AddThermActivity
import eu.mitara.kult.feature.kswitch.base.adapter.devices.KswitchDevicesAdapter
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel
import eu.mitara.kult.feature.kswitch.base.view_model.devices.DevicesPollingViewModel
import eu.mitara.kult.feature.kswitch.base.view_model.devices.DevicesPollingViewModelFactory
import eu.mitara.kult.feature.kswitch.base.view_model.devices.plant.PlantDevicesViewModel
import eu.mitara.kult.feature.kswitch.base.view_model.devices.plant.PlantDevicesViewModelFactory
import eu.mitara.kult.feature.kswitch.ble.BleActivity
import eu.mitara.kult.feature.kswitch.dialogs.devices_filters.DevicesFilterDialog
import eu.mitara.kult.feature.kswitch.plants.PlantsViewModel
import eu.mitara.kult.feature.kswitch.plants.plant.KswitchPlantChildFragment
import eu.mitara.kult.feature.kswitch.plants.plant.KswitchPlantFragmentDirections
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.KswitchDeviceSettingsFragment
import eu.mitara.kult.feature.kswitch.plants.plant.scenes.ScenesViewModel
import eu.mitara.kult.utility.Common
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class KswitchPlantDevicesListFragment : KswitchPlantChildFragment<FragmentKswitchPlantDevicesBinding>() {

    /**
     * Scoped to the activity, so it is the same instance seen by the other plant fragments, and it
     * supplies the current plant, its id and the synchronous data reads used below.
     */
    internal val plantsViewModel: PlantsViewModel by activityViewModels()

    /**
     * Fragment-scoped; its factory takes plantsViewModel, so the devices list follows whatever
     * plant that shared view model holds.
     */
    private val devicesViewModel: PlantDevicesViewModel by viewModels(
        factoryProducer = { PlantDevicesViewModelFactory(plantsViewModel) }
    )

    /**
     * Its factory reads devicesViewModel, so the first access here also creates devicesViewModel;
     * that makes the polling view model depend on the same filtered devices.
     */
    private val devicesPollingViewModel: DevicesPollingViewModel by viewModels(
        factoryProducer = {
            DevicesPollingViewModelFactory(
                requireActivity().application,
                devicesViewModel
            )
        }
    )

    private val scenesViewModel: ScenesViewModel by viewModels(
        factoryProducer = { ScenesViewModelFactoryProvider() })

    /**
     * Set in initUi and read by computeAndUpdateVisiblePositions; reading it before initUi throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var devicesLayoutManger: LinearLayoutManager
    /**
     * Set in initUi; the filteredDevicesWithStatus observer in loadData submits into it, hence the
     * call order in onViewCreated.
     */
    private lateinit var devicesAdapter: KswitchDevicesAdapter

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentKswitchPlantDevicesBinding.inflate(layoutInflater, container, false)

    override fun getBindingRoot(binding: FragmentKswitchPlantDevicesBinding): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Creates the adapter and layout manager before loadData registers observers that use
        // them.
        initUi()
        loadData()
    }

    private fun initUi() {
        // Init the initial state of the various blocks
        binding.includeEmpty.layoutEmpty.visibility = View.GONE
        // Every block starts hidden; the first emission of filteredDevicesLiveData picks which one
        // becomes visible.
        binding.includeList.layoutList.visibility = View.GONE
        binding.includeList.includeFilterEmpty.layoutFilterEmpty.visibility = View.GONE
        // Init the devices list
        devicesLayoutManger = LinearLayoutManager(context)
        binding.includeList.listDevices.layoutManager = devicesLayoutManger
        // The adapter callbacks receive nullable items; a null item is ignored, and a non-null one
        // is cast to AbsDeviceItem before it is handed to the settings, network or remove handler.
        devicesAdapter = KswitchDevicesAdapter(
            this::onThermostatClicked,
            this::changeStatus,
            { device, topic, parameter, payload ->
                devicesPollingViewModel.sendCommand(device, topic, parameter, payload)
            },
            { item ->
                if (item != null) onBaseDeviceSettingsClicked(item as BaseDevicesViewModel.AbsDeviceItem)
            },
            { item ->
                if (item != null) onBaseDeviceChangeNetworkClicked(item as BaseDevicesViewModel.AbsDeviceItem)
            },
            { item ->
                if (item != null) askKswitchDeviceRemoveConfirm(item as BaseDevicesViewModel.AbsDeviceItem)
            },
            plantsViewModel,
            scenesViewModel

        )
        binding.includeList.listDevices.adapter = devicesAdapter
        // Registered once per view, so the visible range is only recomputed when scrolling comes
        // to rest, not on every scrolled pixel.
        registerDeviceListScrollListener()
        // Setup the listeners
        binding.includeList.buttonFilter.setOnClickListener {
            // Without a plant id the filter dialog is not opened and the tap does nothing.
            val plantId = devicesViewModel.plantId ?: return@setOnClickListener
            DevicesFilterDialog(
                plantId,
                devicesViewModel.getFilters(),
                { onDevicesFilterReset() },
                this::onDevicesFilterApplied
            ).show(childFragmentManager, null)
        }
        // Plant empty list
        binding.includeEmpty.buttonEmptyAddDevice.setOnClickListener {
            // Both the empty-plant button and the FAB open the same device type chooser.
            onAddDeviceClicked()
        }
        // Fab
        binding.includeList.fabAddDevice.setOnClickListener {
            onAddDeviceClicked()
        }
    }

    private fun registerDeviceListScrollListener() {
        binding.includeList.listDevices.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            Timber.v("SCROLL_STATE_IDLE, updating")
                            // Dragging and settling are only logged; recomputing only at idle
                            // gives one update per finished scroll.
                            computeAndUpdateVisiblePositions()
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            Timber.v("SCROLL_STATE_DRAGGING")
                        }
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            Timber.v("SCROLL_STATE_SETTLING")
                        }
                    }
                }
            }
        )
    }

    private fun computeAndUpdateVisiblePositions() {
        // Check first and last visible item positions
        val first = devicesLayoutManger.findFirstVisibleItemPosition()
        // Both calls return RecyclerView.NO_POSITION when no row is laid out; for example, with
        // rows 3 to 9 on screen the polling view model receives VisiblePositions(3, 9).
        val last = devicesLayoutManger.findLastVisibleItemPosition()
        devicesPollingViewModel.visiblePositions =
            DevicesPollingViewModel.VisiblePositions(first, last)
        Timber.v("SCROLL LISTENER REACHED FIRST ITEM $first")
        Timber.v("SCROLL LISTENER REACHED LAST ITEM $last")
    }

    private fun onDevicesFilterReset() {
        // Reset clears the type and room filters and keeps the search text.
        devicesViewModel.setFilters(devicesViewModel.getFilters().clearTypeAndRoom())
    }

    private fun onDevicesFilterApplied(filter: BaseDevicesViewModel.Filter) {
        // Only type and room are taken from the dialog's filter; the rest of the current filter,
        // such as the search text, is kept by updateTypeAndRoom.
        devicesViewModel.setFilters(devicesViewModel.getFilters().updateTypeAndRoom(filter))
    }

    private fun onAddDeviceClicked() {
        // Choice index 0 starts the thermostat flow and index 1 the Kosmos flow; the -1 means no
        // item starts out selected.
        val builder = MaterialDialog.Builder(requireContext())
            .title(R.string.kswitch_reg_dialog_klever_kosmos_title)
            .content(R.string.kswitch_reg_dialog_klever_kosmos_subtitle)
            .items(
                getString(R.string.kswitch_reg_dialog_klever_kosmos_choice_thermostat),
                getString(R.string.kswitch_reg_dialog_klever_kosmos_choice_kosmos)
            )
            .itemsCallbackSingleChoice(-1) { _, _, which, _ ->
                when (which) {
                    0 -> onAddKleverDeviceClicked()
                    1 -> onAddKosmosDeviceClicked()
                }
                true
            }
            .negativeText(R.string.kswitch_reg_dialog_klever_kosmos_cancel)
        if (!KBlueApp.getContext().getKosmosFeatureEnabled()) {
            // With the Kosmos feature off, the second choice is shown but cannot be picked.
            builder.itemsDisabledIndices(1)
        }
        builder.build().show()
    }

    private fun onAddKleverDeviceClicked() {
        // The data sources are obtained on the calling thread; only the bundle filling below runs
        // on the IO dispatcher.
        val plantDataSource = Injection.providePlantDataSource()
        val userPropertiesDataSource = Injection.provideUserPropertiesDataSource()
        val thermostatDataSource = Injection.provideThermostatDataSource()
        lifecycleScope.launch {
            val bundle = Bundle()
            withContext(Dispatchers.IO) {
                kleverDeviceBundle(
                    bundle, plantDataSource, userPropertiesDataSource, thermostatDataSource
                )
            }
            // Back on the main thread once the IO block has filled the bundle; if the fragment has
            // no base activity by then, nothing is opened.
            baseActivity?.goTo(AddThermActivity::class.java, bundle)
        }
    }

    private fun onAddKosmosDeviceClicked() {
        // Checked again here, not only in the chooser, because onBaseDeviceChangeNetworkClicked
        // also calls this method directly.
        if (KBlueApp.getContext().getKosmosFeatureEnabled()) {
            // Without a current plant the registration screen is not started, since it needs the
            // plant id and name.
            val plant = plantsViewModel.currentPlantLiveData.value ?: return
            val context = requireContext()
            startActivity(
                BleActivity.getRegistrationProcedureIntent(
                    context = context,
                    plantId = plant.id,
                    plantName = plant.name
                )
            )
        }
    }

    private fun loadData() {
        // Update the current filter status when necessary
        devicesViewModel.currentFiltersLiveData.observe(viewLifecycleOwner) { filter ->
            val filterIconId =
                if (filter.typeAndRoomFiltersActive()) R.drawable.ic_filter_active_26dp
                else R.drawable.ic_filter_26dp
            // The icon goes in the end slot (third argument), so it shows whether any type or room
            // filter is active, regardless of the search text.
            binding.includeList.buttonFilter.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, filterIconId, 0
            )
        }
        // Update the Ui layout according to the devices status
        devicesViewModel.filteredDevicesLiveData.observe(viewLifecycleOwner) { devices ->
            if (devices.filteredDevices.isEmpty()) {
                // Check if we had some devices before applying filter
                if (devices.hadDevicesBeforeFilter) {
                    // The user activated some filters
                    binding.includeEmpty.layoutEmpty.visibility = View.GONE
                    // Filters hid every device: the list block stays visible, with the
                    // filter-empty notice over it, so the filter button remains reachable.
                    binding.includeList.layoutList.visibility = View.VISIBLE
                    binding.includeList.includeFilterEmpty.layoutFilterEmpty.visibility =
                        View.VISIBLE
                } else {
                    // No devices at all for this plant
                    binding.includeEmpty.layoutEmpty.visibility = View.VISIBLE
                    // The plant has no devices at all, so only the empty layout with its add
                    // button is shown.
                    binding.includeList.layoutList.visibility = View.GONE
                    binding.includeList.includeFilterEmpty.layoutFilterEmpty.visibility = View.GONE
                }
            } else {
                // We have at least one device
                binding.includeEmpty.layoutEmpty.visibility = View.GONE
                binding.includeList.layoutList.visibility = View.VISIBLE
                binding.includeList.includeFilterEmpty.layoutFilterEmpty.visibility = View.GONE
            }
        }
        // Submit the new list of devices to the adapter
        devicesPollingViewModel.filteredDevicesWithStatus.observe(viewLifecycleOwner) { devicesList ->
            devicesAdapter.submitObjects(devicesList)
            // A one-shot listener: it removes itself on the first layout change after the submit,
            // so the visible range is computed from the newly laid out rows rather than the old
            // ones.
            binding.includeList.listDevices.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // Update the visible positions to be refreshed if needed
                        v?.removeOnLayoutChangeListener(this)
                        computeAndUpdateVisiblePositions()
                    }
                }
            )
        }

        // Refresh the plant scenes when the plant thermostats change
        plantsViewModel.currentPlantThermostatEntitiesLiveData.observe(viewLifecycleOwner) {
            // Passes an empty id when there is no current plant.
            scenesViewModel.setPlantScenesPlantId(plantsViewModel.currentPlantId() ?: "")
        }

        // Observe the current plant scenes; nothing to do on change
        scenesViewModel.currentPlantScenesLiveData.observe(viewLifecycleOwner) {

        }

        // Load the scenes of the current plant
        scenesViewModel.setPlantScenesPlantId(plantsViewModel.currentPlantId() ?: "")

    }

    private fun onThermostatClicked(deviceItem: BaseDevicesViewModel.ThermostatDeviceItem) {
        // This scope is tied to the view lifecycle, so the work is dropped once the view is gone.
        // The shared Common.plantsMeasurements is replaced in full before switching to the main
        // thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // The three reads are synchronous, which is why this block runs on the IO dispatcher
            // and not on the main thread.
            val plants = plantsViewModel.getPlantsSync()
            val settings = plantsViewModel.getUserPropertiesSync()
            val plantsMeasurements = plantsViewModel.getAllMeasurementsSync()
            // The lock is the shared list itself, so other code that synchronizes on it never sees
            // it half cleared.
            synchronized(Common.plantsMeasurements) {
                Common.plantsMeasurements.clear()
                Common.plantsMeasurements.addAll(plantsMeasurements)
            }
            withContext(Dispatchers.Main) {
                // The handler gets the same measurements snapshot that was copied into Common, and
                // is invoked at once on the main thread.
                ThermostatClickHandler(
                    deviceItem, plants, settings, plantsMeasurements, this@KswitchPlantDevicesListFragment
                )()
            }
        }
    }

    private fun changeStatus(
        deviceItem: BaseDevicesViewModel.ThermostatDeviceItem,
        statusChangeListener: KswitchDevicesAdapter.ThermostatStatusChanged,
    ) {
        val thermostat = deviceItem.thermostat
        // The context and base activity are captured before the work leaves the main thread; if
        // the fragment is detached, no request is made.
        val context = this.context ?: return
        val baseActivity = this.baseActivity ?: return
        // This scope is not tied to the fragment or view lifecycle, so the request keeps running
        // after the view is gone.
        CoroutineScope(Dispatchers.IO).launch {
            changeStatusRequest(thermostat, deviceItem,
                this@KswitchPlantDevicesListFragment, baseActivity, context, statusChangeListener)
        }
    }

    internal fun statusSelected(
        thermostat: Thermostat,
        plantId: String,
        serial: String,
        status: Int,
        statusChangeListener: KswitchDevicesAdapter.ThermostatStatusChanged,
    ) {
        // Measurements are read on the IO dispatcher, then statusSelectedUpdate runs on the main
        // thread with the plant id, serial and chosen status passed through unchanged.
        CoroutineScope(Dispatchers.IO).launch {
            val allMeasurements = plantsViewModel.getAllMeasurementsSync()
            withContext(Dispatchers.Main) {
                statusSelectedUpdate(allMeasurements, plantId, serial, status,
                    this@KswitchPlantDevicesListFragment, statusChangeListener, thermostat)
            }
        }
    }

    internal fun commandSent() {
        // Internal so that code outside this class can report a finished command through the base
        // activity's message.
        baseActivity?.showMessage(R.string.msg_data_updated, 0)
    }

    private fun onBaseDeviceSettingsClicked(deviceItem: BaseDevicesViewModel.AbsDeviceItem) {
        // Thermostats are handed to BaseDeviceSettingsClickHandler; every other device type goes
        // to the settings screen through navigation.
        if (deviceItem.deviceObject.deviceType == DeviceType.THERMOSTAT.value) {
            lifecycleScope.launch {
                lifecycleScope.launch {
                    BaseDeviceSettingsClickHandler(this@KswitchPlantDevicesListFragment, deviceItem).handle()
                }

            }
        } else {
            // Non-probe devices always use Celsius; a probe item must be a ThermostatDeviceItem
            // here, because the cast is unchecked.
            val isScaleInC = if (deviceItem.deviceObject.deviceType == DeviceType.PROBE.value) {
                (deviceItem as BaseDevicesViewModel.ThermostatDeviceItem).thermostat.isCScale
            } else true
            // A ThermostatDeviceItem is rewrapped as a KswitchDeviceItem holding only its device
            // object, a PollingParametersDeviceItem is passed as is, and any other item type ends
            // the method without navigating.
            val pollingData = when (deviceItem) {
                is BaseDevicesViewModel.ThermostatDeviceItem -> BaseDevicesViewModel.KswitchDeviceItem(
                    deviceItem.deviceObject
                )
                is BaseDevicesViewModel.PollingParametersDeviceItem -> deviceItem
                else -> return
            }
            // Navigation uses the parent's NavController, because the settings route is an action
            // of the plant fragment that hosts this child; with no parent controller nothing
            // happens.
            findParentNavController()?.navigate(
                KswitchPlantFragmentDirections.actionKswitchPlantFragmentToKswitchDeviceSettingsFragment(
                    KswitchDeviceSettingsFragment.Arguments.arguments(
                        deviceItem.deviceObject.plantId,
                        deviceItem.deviceObject.id,
                        pollingData,
                        isScaleInC
                    )
                )
            )
        }
    }

    private fun onBaseDeviceChangeNetworkClicked(deviceItem: BaseDevicesViewModel.AbsDeviceItem) {
        // As in onAddKleverDeviceClicked, the bundle is filled on the IO dispatcher and
        // AddThermActivity is opened from the main thread afterwards.
        val plantDataSource = Injection.providePlantDataSource()
        val userPropertiesDataSource = Injection.provideUserPropertiesDataSource()
        if (deviceItem.deviceObject.deviceType == DeviceType.THERMOSTAT.value) {
            lifecycleScope.launch {
                val bundle = Bundle()
                withContext(Dispatchers.IO) {
                    BaseDeviceChangeNetworkBundleBuilder(
                        bundle, this@KswitchPlantDevicesListFragment, plantDataSource, userPropertiesDataSource
                    ).fill()
                }
                baseActivity?.goTo(AddThermActivity::class.java, bundle)
            }
        } else {
            // Non-thermostat devices reuse the Kosmos registration flow, so the feature flag and
            // current plant checks there also apply to this path.
            onAddKosmosDeviceClicked()
        }
    }

    private fun askKswitchDeviceRemoveConfirm(item: BaseDevicesViewModel.AbsDeviceItem) {
        // The device name is put into the message string, so the user sees which device is about
        // to be removed.
        val deviceName = resources.getString(
            R.string.kswitch_plant_devices_list_device_delete_popup_message, item.deviceObject.name
        )
        askConfirm(
            R.string.kswitch_plant_devices_list_device_delete_popup_title,
            deviceName,
            onPositiveClickListener = { dialog, _ ->
                if (item.deviceObject.deviceType == DeviceType.THERMOSTAT.value) {
                    dialog.dismiss()
                    // Thermostat removal needs the current plant id; without one an error is shown
                    // and nothing is removed.
                    val plantId = plantsViewModel.currentPlantId()
                    if (plantId == null) {
                        showError(R.string.kswitch_device_remove_failure_message)
                    } else {
                        lifecycleScope.launch {
                            removeThermostatDevice(this@KswitchPlantDevicesListFragment, plantId, item)
                        }
                    }
                } else {
                    dialog.dismiss()
                    // Only the non-thermostat path starts the loading indicator here, before the
                    // removal coroutine is launched.
                    loadingStart()
                    lifecycleScope.launch {
                        removeDevice(this@KswitchPlantDevicesListFragment, item)
                    }
                }
            },
            onNegativeClickListener = { dialog, _ ->
                dialog.dismiss()
            },
            okTitle = R.string.kswitch_plant_devices_list_device_delete_popup_positive,
            cancelTitle = R.string.kswitch_plant_devices_list_device_delete_popup_negative
        )
    }
}
