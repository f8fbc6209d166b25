/*
 * Shows one room of a plant, either to create it or to edit it, and lists the room's devices with
 * their live status. The navigation arguments carry a parcelable Arguments with the mode, the
 * plant id and an optional room id. loadData passes the room choice to the room view model and
 * binds its name, image, change flag, filters and filtered device list to the views. The polling
 * view model is built on the room view model and feeds the adapter; the fragment reports the
 * visible row range back to it after each idle scroll and each new layout. Save creates or updates
 * the room, and the row callbacks lead to settings, network change, removal and thermostat status
 * flows.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.room

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import eu.mitara.kult.R
import eu.mitara.kult.database.Injection
import eu.mitara.kult.database.entities.DeviceType
import eu.mitara.kult.databinding.FragmentKswitchRoomsRoomBinding
import eu.mitara.kult.element.Thermostat
import eu.mitara.kult.feature.add_therm.AddThermActivity
import eu.mitara.kult.feature.kswitch.BaseKswitchFragment
import eu.mitara.kult.feature.kswitch.base.adapter.devices.KswitchDevicesAdapter
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel
import eu.mitara.kult.feature.kswitch.base.view_model.devices.DevicesPollingViewModel
import eu.mitara.kult.feature.kswitch.base.view_model.devices.DevicesPollingViewModelFactory
import eu.mitara.kult.feature.kswitch.ble.BleActivity
import eu.mitara.kult.feature.kswitch.dialogs.devices_filters.DevicesFilterDialog
import eu.mitara.kult.feature.kswitch.dialogs.edit_text.EditTextDialog
import eu.mitara.kult.feature.kswitch.dialogs.image_gallery.ImageGalleryDialog
import eu.mitara.kult.feature.kswitch.plants.PlantsViewModel
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.KswitchDeviceSettingsFragment
import eu.mitara.kult.feature.kswitch.plants.plant.rooms.room.devices.KswitchRoomDevicesEditFragment
import eu.mitara.kult.feature.kswitch.plants.plant.scenes.ScenesViewModel
import eu.mitara.kult.utility.Common
import eu.mitara.kult.utility.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class KswitchRoomsRoomFragment : BaseKswitchFragment<FragmentKswitchRoomsRoomBinding>() {

    enum class Mode {
        NEW, EDIT
    }

    /**
     * Screen input passed through navigation. roomId is null in NEW mode and must be non-null in
     * EDIT mode, because loadData and the edit-elements button read it in that mode.
     */
    data class Arguments(
        val mode: Mode,
        val plantId: String,
        val roomId: String? = null
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * The write order here (mode name, plantId, roomId) must match the read order in
         * createFromParcel. For example, Arguments(EDIT, "p1", "r9") is written as "EDIT", "p1",
         * "r9" and read back through Mode.valueOf("EDIT"). A null roomId is written as a null
         * string and comes back as null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(mode.name)
            dest.writeString(plantId)
            dest.writeString(roomId)
        }

        companion object {

            /**
             * The NEW-mode factory leaves roomId at its null default, because no room exists yet.
             */
            fun newModeArguments(plantId: String) = Arguments(Mode.NEW, plantId)

            fun editModeArguments(plantId: String, roomId: String) =
                Arguments(Mode.EDIT, plantId, roomId)

            @JvmField
            val CREATOR: Parcelable.Creator<Arguments> = object : Parcelable.Creator<Arguments> {
                override fun createFromParcel(source: Parcel): Arguments {
                    // The first two reads use !! because writeToParcel always writes non-null mode
                    // and plantId values. Only roomId may come back null.
                    return Arguments(Mode.valueOf(source.readString()!!), source.readString()!!, source.readString())
                }

                override fun newArray(size: Int): Array<Arguments?> = arrayOfNulls(size)
            }

        }

    }

    /**
     * Holds an Arguments instance under its arguments property, which decides the mode and ids for
     * every flow below.
     */
    private val navArgs: KswitchRoomsRoomFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so the current plant and its data are shared with other fragments of
     * the same activity.
     */
    internal val plantsViewModel: PlantsViewModel by activityViewModels()

    /**
     * Scoped to this fragment and built around the shared plants view model. It holds the room's
     * name, image, filters, device list and its unsaved-change flag.
     */
    internal val roomViewModel: RoomViewModel by viewModels {
        RoomViewModelFactory(plantsViewModel)
    }

    /**
     * Built from the room view model, so first use of this property also creates roomViewModel.
     * The fragment writes the visible row range into it and observes its devices with status.
     */
    internal val devicesPollingViewModel: DevicesPollingViewModel by viewModels {
        DevicesPollingViewModelFactory(
            requireActivity().application,
            roomViewModel
        )
    }

    private val scenesViewModel: ScenesViewModel by viewModels {
        ScenesFactoryProvider()
    }

    /**
     * Assigned in initUi. computeAndUpdateVisiblePositions reads it, so it must not run before
     * initUi.
     */
    private lateinit var devicesLayoutManger: LinearLayoutManager

    /**
     * Assigned in initUi. The filteredDevicesWithStatus observer in loadData submits into it, so
     * initUi has to run first.
     */
    private lateinit var devicesAdapter: KswitchDevicesAdapter

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentKswitchRoomsRoomBinding.inflate(inflater, container, false)

    override fun getBindingRoot(binding: FragmentKswitchRoomsRoomBinding): View = binding.root

    override fun initUi() {
        super.initUi()

        // All three content areas start hidden until the first filtered-device emission decides
        // which one to show.
        binding.layoutEmptyParent.visibility = View.GONE
        binding.layoutList.visibility = View.GONE
        binding.layoutFilterEmptyParent.visibility = View.GONE

        devicesLayoutManger = LinearLayoutManager(context)
        binding.listElements.layoutManager = devicesLayoutManger
        // Each row callback passes the device on only when it is non-null. Commands go straight to
        // the polling view model.
        devicesAdapter = KswitchDevicesAdapter(
            thermostatClickListener = { onThermostatClicked(it) },
            thermostatChangeStatusClickListener = { device : BaseDevicesViewModel.ThermostatDeviceItem, thermostatStatusChanged ->
                changeStatus(device, thermostatStatusChanged)
            },
            sendCommandClicked = { device, topic, parameter, newValue ->
                devicesPollingViewModel.sendCommand(
                    device,
                    topic,
                    parameter,
                    newValue
                )
            },
            baseDeviceSettingsClicked = { device ->
                if (device != null)
                {
                    onBaseDeviceSettingsClicked(device)
                }
            },
            baseDeviceChangeNetworkClicked = { device ->
                if (device != null)
                {
                    onBaseDeviceChangeNetworkClicked(device as BaseDevicesViewModel.AbsDeviceItem)
                }
            },
            baseDeviceDeleteClicked = { device ->
                if (device != null)
                {
                    askKswitchDeviceRemoveConfirm(device)
                }
            },
            plantsViewModel,
            scenesViewModel
        )
        binding.listElements.adapter = devicesAdapter

        registerDeviceListScrollListener()

        binding.buttonFilter.setOnClickListener {
            // The filter dialog opens only when a current plant id exists. Otherwise the click
            // does nothing.
            plantsViewModel.currentPlantId()?.let {
                // The clear callback drops only the type and room parts of the current filters,
                // and the apply callback merges the chosen filter into them. The room filter is
                // hidden because this screen is already bound to one room.
                DevicesFilterDialog(
                    it,
                    roomViewModel.getFilters(),
                    { roomViewModel.setFilters(roomViewModel.getFilters().clearTypeAndRoom()) },
                    { filter -> roomViewModel.setFilters(roomViewModel.getFilters().updateTypeAndRoom(filter)) },
                    hideRoomFilter = true
                ).show(childFragmentManager, null)
            }
        }

        binding.fabEditRoomName.setOnClickListener {
            // Falls back to an empty name when the room name has not loaded yet.
            val initialName = roomViewModel.currentRoomNameLiveData.value?.name ?: ""
            EditTextDialog(
                R.string.kswitch_plant_rooms_room_edit_name_popup_title,
                initialName,
                confirmCallback = { newName -> roomViewModel.setEditedRoomName(newName) }
            ).show(childFragmentManager, null)
        }

        binding.fabEditRoomImage.setOnClickListener {

            // The first callback clears the edited image by passing null. The second stores the
            // picked image.
            ImageGalleryDialog(
                { roomViewModel.setEditedRoomImage(null) },
                { image -> roomViewModel.setEditedRoomImage(image) }
            ).show(childFragmentManager, null)

        }

        binding.buttonSave.setOnClickListener {
            onButtonSaveClicked()
        }

        binding.fabEditElements.setOnClickListener {
            onButtonEditElementsClicked()
        }

    }

    private fun registerDeviceListScrollListener() {
        // Only the idle state recomputes the polled range, so the range is updated once a scroll
        // comes to rest and not on every frame.
        binding.listElements.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        Timber.v("SCROLL_STATE_IDLE, updating")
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
        })

    }

    /**
     * Tells the polling view model which adapter positions are on screen. For example, with rows 3
     * to 7 visible it stores VisiblePositions(3, 7). With an empty list, LinearLayoutManager
     * reports RecyclerView.NO_POSITION (-1) for both ends.
     */
    internal fun computeAndUpdateVisiblePositions() {
        val firstVisible =
            devicesLayoutManger.findFirstVisibleItemPosition()
        val lastVisible =
            devicesLayoutManger.findLastVisibleItemPosition()

        devicesPollingViewModel.visiblePositions =
            DevicesPollingViewModel.VisiblePositions(
                firstVisible,
                lastVisible
            )

        Timber.v("SCROLL LISTENER REACHED FIRST ITEM $firstVisible")
        Timber.v("SCROLL LISTENER REACHED LAST ITEM $lastVisible")

    }

    override fun loadData() {
        super.loadData()

        roomViewModel.currentRoomNameLiveData.observe(viewLifecycleOwner) {
            binding.txtRoomName.text = it.name
        }

        roomViewModel.currentRoomImageLiveData.observe(viewLifecycleOwner) {
            // Disk and memory caching are both off, so loading the same source again fetches it
            // anew instead of showing a cached copy.
            Glide.with(binding.ivEnvironmentPhoto)
                .load(it.image)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.ivEnvironmentPhoto)
        }

        // Save is shown only while something has changed. The edit-elements button is hidden in
        // NEW mode and while changes are unsaved. For example, in EDIT mode with no changes it is
        // visible.
        roomViewModel.somethingChangedLiveData.observe(viewLifecycleOwner) {
            binding.buttonSave.visibility =
                if (it) View.VISIBLE
                else View.GONE
            binding.fabEditElements.visibility =
                if (navArgs.arguments.mode == Mode.NEW || it == true) View.GONE
                else View.VISIBLE
        }

        // The count text always uses the unfiltered size. For example, a room with 4 devices whose
        // filter leaves none still shows 4, together with the list area and the filter-empty
        // message. A room with no devices at all shows only the empty layout.
        roomViewModel.filteredDevicesLiveData.observe(viewLifecycleOwner) { deviceListItem ->
            binding.txtElementCount.text =
                resources.getString(
                    R.string.kswitch_plant_rooms_list_environment_contains_count_placeholder,
                    deviceListItem.unfilteredDevices.size
                )
            if (deviceListItem.filteredDevices.isEmpty()) {
                if (deviceListItem.hadDevicesBeforeFilter) {
                    binding.layoutEmptyParent.visibility = View.GONE
                    binding.layoutList.visibility = View.VISIBLE
                    binding.layoutFilterEmptyParent.visibility = View.VISIBLE
                } else {
                    binding.layoutEmptyParent.visibility = View.VISIBLE
                    binding.layoutList.visibility = View.GONE
                    binding.layoutFilterEmptyParent.visibility = View.GONE
                }
            } else {
                binding.layoutEmptyParent.visibility = View.GONE
                binding.layoutList.visibility = View.VISIBLE
                binding.layoutFilterEmptyParent.visibility = View.GONE
            }
        }

        // Positions shift when new items arrive, so the visible range is recomputed after the next
        // layout, once the rows have their final places.
        devicesPollingViewModel.filteredDevicesWithStatus.observe(viewLifecycleOwner) {
            devicesAdapter.submitObjects(it)
            // refresh the polled range once the new items are laid out
            binding.listElements.doOnNextLayout {
                computeAndUpdateVisiblePositions()
            }
        }

        roomViewModel.currentFiltersLiveData.observe(viewLifecycleOwner) {
            // The filter icon switches to its active form whenever type or room filters are set.
            val drawable =
                if (it.typeAndRoomFiltersActive()) R.drawable.ic_filter_active_26dp else R.drawable.ic_filter_26dp
            binding.buttonFilter.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, drawable, 0
            )
        }


        // The room view model starts loading only here, after all observers are registered.
        if (navArgs.arguments.mode == Mode.NEW) {

            roomViewModel.setNoRoomId()

        } else {

            // EDIT mode relies on editModeArguments having supplied a room id. A null value would
            // throw here.
            val id = navArgs.arguments.roomId!!
            roomViewModel.setCurrentRoomId(id)

        }

    }

    /**
     * While there are unsaved changes and the fragment has a context, the back press is consumed
     * (returns true) and a confirm dialog is shown. Its positive button then runs the base back
     * handling, and its negative button only closes the dialog.
     */
    override fun onBackPressed(): Boolean {

        if (roomViewModel.somethingChangedLiveData.value == true) {
            context?.let {
                MaterialDialog.Builder(it)
                    .title(R.string.kswitch_generic_popup_edit_close_confirm_title)
                    .content(R.string.kswitch_generic_popup_edit_close_confirm_message)
                    .positiveText(R.string.kswitch_generic_popup_edit_close_confirm_positive)
                    .onPositive { dialog, _ ->
                        dialog.dismiss()
                        super.onBackPressed()
                    }
                    .negativeText(R.string.kswitch_generic_popup_edit_close_confirm_negative)
                    .show()
                return true
            }
        }

        return super.onBackPressed()
    }

    /**
     * Checks the name first. It then creates or updates depending on mode and reacts to the status
     * stream that call returns.
     */
    private fun onButtonSaveClicked() {

        if (!roomViewModel.isCurrentGroupNameValid()) {
            showError(R.string.kswitch_plant_rooms_room_edit_name_invalid_message, -1)
            return
        }

        val liveData =
            if (navArgs.arguments.mode == Mode.NEW) roomViewModel.create()
            else roomViewModel.update()

        // A null LiveData from create or update means nothing is observed and no feedback is
        // shown. Every press adds an observer on the newly returned LiveData, tied to the view
        // lifecycle.
        liveData?.observe(viewLifecycleOwner) {

            when (it.status) {

                Status.LOADING -> loadingStart()

                Status.ERROR -> {
                    loadingStop()
                    val messageRes =
                        if (navArgs.arguments.mode == Mode.NEW) {
                            when (it.code) {
                                // An error code of 500 picks the duplicated-name message. Any
                                // other code picks the generic failure message.
                                500 -> R.string.kswitch_plant_rooms_room_edit_create_failure_duplicated_message
                                else -> R.string.kswitch_plant_rooms_room_edit_create_failure_message
                            }
                        } else {
                            when (it.code) {
                                500 -> R.string.kswitch_plant_rooms_room_edit_update_failure_duplicated_message
                                else -> R.string.kswitch_plant_rooms_room_edit_update_failure_message
                            }
                        }
                    showError(messageRes, -1)
                }

                Status.SUCCESS -> {
                    loadingStop()
                    val messageRes =
                        if (navArgs.arguments.mode == Mode.NEW)
                            R.string.kswitch_plant_rooms_room_edit_create_success_message
                        else R.string.kswitch_plant_rooms_room_edit_update_success_message
                    showPopUpMessage(messageRes, Gravity.NO_GRAVITY)

                    Timber.v("Success, room id: ${it.data}")

                    // On success, a non-null room id reopens this same screen in EDIT mode for
                    // that room, so a newly created room becomes editable. A null id just pops
                    // this screen.
                    val roomId = it.data

                    if (roomId != null) {
                        findNavController().navigate(
                            KswitchRoomsRoomFragmentDirections
                                .actionKswitchRoomsRoomFragmentSelf(
                                    Arguments(Mode.EDIT, navArgs.arguments.plantId, roomId)
                                )
                        )
                    } else {
                        findNavController().popBackStack()
                    }
                }

                else -> { /* do nothing */
                }

            }

        }

    }

    /**
     * Does nothing without a room id, which is the case in NEW mode, where the button is also
     * hidden.
     */
    private fun onButtonEditElementsClicked() {

        navArgs
            .arguments
            .roomId
            ?.let {

                findNavController().navigate(
                    KswitchRoomsRoomFragmentDirections
                        .actionKswitchRoomsRoomFragmentToKswitchRoomDevicesEditFragment(
                            KswitchRoomDevicesEditFragment.Arguments.arguments(it)
                        )
                )

            }

    }

    /**
     * Loads plants, user properties and all measurements on the IO dispatcher within the view
     * lifecycle scope, so the work is cancelled when the view is destroyed. It then continues on
     * the main thread.
     */
    private fun onThermostatClicked(thermostatDeviceItem: BaseDevicesViewModel.ThermostatDeviceItem) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val plantsSync = plantsViewModel.getPlantsSync()
            val userPropertiesSync = plantsViewModel.getUserPropertiesSync()
            val allMeasurementsSync = plantsViewModel.getAllMeasurementsSync()
            // The shared measurements list is cleared and refilled under its own lock, so other
            // code that locks the same object never sees it half-filled.
            synchronized(Common.plantsMeasurements) {
                Common.plantsMeasurements.clear()
                Common.plantsMeasurements.addAll(allMeasurementsSync)
            }
            withContext(Dispatchers.Main) {
                thermostatClickedMain(
                    thermostatDeviceItem,
                    plantsSync,
                    userPropertiesSync,
                    allMeasurementsSync
                )
            }
        }
    }

    /**
     * Reads context and baseActivity on the calling thread and returns early if either is missing,
     * that is, if the fragment is detached. Only then does it move the work to an IO coroutine
     * with those captured values.
     */
    private fun changeStatus(
        thermostatDeviceItem: BaseDevicesViewModel.ThermostatDeviceItem,
        statusChangeListener: KswitchDevicesAdapter.ThermostatStatusChanged
    ) {
        val thermostat = thermostatDeviceItem.thermostat
        val context = context ?: return
        val baseActivity = baseActivity ?: return
        CoroutineScope(Dispatchers.IO).launch {
            changeStatusAsync(
                thermostat,
                thermostatDeviceItem,
                this@KswitchRoomsRoomFragment,
                baseActivity,
                context,
                statusChangeListener
            )
        }
    }


    /**
     * Fetches all measurements on the IO dispatcher, then hands them with the selected status to
     * statusSelectedMain on the main thread.
     */
    internal fun statusSelected(
        thermostat: Thermostat,
        plantId: String,
        serial: String,
        status: Int,
        statusChangeListener: KswitchDevicesAdapter.ThermostatStatusChanged
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val allMeasurementsSync = plantsViewModel.getAllMeasurementsSync()
            withContext(Dispatchers.Main) {
                statusSelectedMain(
                    allMeasurementsSync,
                    plantId,
                    serial,
                    status,
                    statusChangeListener,
                    thermostat
                )
            }
        }
    }

    /**
     * Shows the update message only while an activity is attached.
     */
    internal fun commandSent() {
        baseActivity?.showMessage(R.string.msg_data_updated, Gravity.NO_GRAVITY)
    }

    /**
     * Thermostats open their own settings flow in a coroutine. Every other device type navigates
     * to the generic device settings screen.
     */
    private fun onBaseDeviceSettingsClicked(device: BaseDevicesViewModel.BaseDeviceItem)
    {
        if (device.deviceObject.deviceType == DeviceType.THERMOSTAT.value)
        {
            lifecycleScope.launch {
                lifecycleScope.launch {
                    openThermostatSettings(device)
                }
            }
        }
        else
        {
            // Probes take their temperature scale from the thermostat object of their row. All
            // other types default to Celsius.
            val isCelsiusScale = when {
                device.deviceObject.deviceType == DeviceType.PROBE.value -> {
                    (device as BaseDevicesViewModel.ThermostatDeviceItem).thermostat.isCScale
                }
                else -> true
            }
            // Thermostat rows are rewrapped as a KswitchDeviceItem built from the same device
            // object, and polling-parameter rows are passed as they are. Any other row kind
            // returns without navigating.
            val payloadItem = when (device) {
                is BaseDevicesViewModel.ThermostatDeviceItem -> BaseDevicesViewModel.KswitchDeviceItem(device.deviceObject)
                is BaseDevicesViewModel.PollingParametersDeviceItem -> device
                else -> return
            }
            findNavController()
                .navigate(
                    KswitchRoomsRoomFragmentDirections.actionKswitchRoomsRoomFragmentToKswitchDeviceSettingsFragment(
                        KswitchDeviceSettingsFragment.Arguments.arguments(
                            device.deviceObject.plantId,
                            device.deviceObject.id,
                            payloadItem,
                            isCelsiusScale
                        )
                    )
                )
        }
    }

    /**
     * Thermostats fill a network bundle from the plant and user-property data sources on the IO
     * dispatcher, then open AddThermActivity with it on the main thread. Other devices go through
     * the BLE registration flow.
     */
    private fun onBaseDeviceChangeNetworkClicked(device: BaseDevicesViewModel.AbsDeviceItem)
    {
        val plantDataSource = Injection.providePlantDataSource()
        val userPropertiesDataSource = Injection.provideUserPropertiesDataSource()
        if (device.deviceObject.deviceType == DeviceType.THERMOSTAT.value)
        {
            lifecycleScope.launch {
                val networkBundle = Bundle()
                withContext(Dispatchers.IO) {
                    fillNetworkBundle(
                        networkBundle,
                        plantDataSource,
                        userPropertiesDataSource
                    )
                }
                baseActivity?.goTo(AddThermActivity::class.java,
                    networkBundle)
            }
        }
        else
        {
            onAddKosmosDeviceClicked()
        }

    }

    private fun onAddKosmosDeviceClicked()
    {
        // Registration needs a fully loaded plant. Without a current plant, nothing starts.
        val (plantId, plantName) = plantsViewModel.currentPlantLiveData.value?.let {
            // A null current plant ends the method here through the elvis return.
            Pair(it.id, it.name)
        } ?: return

        val fragmentContext = requireContext()

        // Passes the room id as it stands, which is null in NEW mode. requireContext throws if the
        // fragment is not attached.
        startActivity(BleActivity.getRegistrationProcedureIntent(fragmentContext, plantId, plantName, navArgs.arguments.roomId))
    }

    /**
     * Asks for confirmation using the device's name in the message. The negative button only
     * dismisses the dialog.
     */
    private fun askKswitchDeviceRemoveConfirm(device: BaseDevicesViewModel.BaseDeviceItem) {
        val message = resources.getString(
            R.string.kswitch_plant_devices_list_device_delete_popup_message,
            device.deviceObject.name
        )

        askConfirm(
            R.string.kswitch_plant_devices_list_device_delete_popup_title,
            message,
            { di, _ ->
                if (device.deviceObject.deviceType == DeviceType.THERMOSTAT.value){
                    di.dismiss()
                    val currentPlantId = plantsViewModel.currentPlantId()
                    if (currentPlantId == null)
                    {
                        showError(R.string.kswitch_device_remove_failure_message)
                    }
                    else
                    {
                        lifecycleScope.launch {
                            removeThermostatDevice(currentPlantId, device)
                        }
                    }
                }
                else{
                    di.dismiss()
                    // For other devices the loading indicator starts before the removal coroutine
                    // is launched.
                    loadingStart()
                    lifecycleScope.launch {
                        removeKosmosDevice(device)
                    }
                }

            },
            { di, _ -> di.dismiss() },
            R.string.kswitch_plant_devices_list_device_delete_popup_positive,
            R.string.kswitch_plant_devices_list_device_delete_popup_negative
        )
    }

    private fun prepareForFresco(uri: Uri?): Uri? {
        uri ?: return null

        if (uri.toString().startsWith("file:///android_asset/", true)) {
            return Uri.parse(
                uri.toString()
                    .replace("file:///android_asset/", "asset:///", true)
            )
        }

        return uri
    }


}
