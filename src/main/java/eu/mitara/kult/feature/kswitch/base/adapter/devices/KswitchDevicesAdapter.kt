/*
 * Shows a list of device items in a RecyclerView, picking one of eight row layouts per item from
 * its unique type and from flags on its device object. The adapter keeps the list given to
 * submitObjects and redraws every row on each submission. getItemViewType maps an item to a view
 * type, onCreateViewHolder inflates the matching binding and hands it the shared callbacks, and
 * onBindViewHolder works out the type again, casts the holder and the item, and calls bind. Every
 * holder except OtherViewHolder extends BaseSettingsViewHolder, which builds the options popup.
 * The light, dimmer, automation and blind holders change the item in place where its class allows,
 * rebind, and send a topic, parameter id and value through sendCommandClicked. The height blocks
 * set a row's height to zero when its item is disabled.
 */
package eu.mitara.kult.feature.kswitch.base.adapter.devices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.tallevio.recyclerview.utils.ClickableViewHolderV2
import com.tallevio.recyclerview.utils.ClickableViewHolderV2.ClickViewHolderInterface
import eu.mitara.kult.R
import eu.mitara.kult.database.entities.DeviceType
import eu.mitara.kult.database.entities.UniqueType
import eu.mitara.kult.databinding.AdapterKswitchPlantDevicesAutomationBinding
import eu.mitara.kult.databinding.AdapterKswitchPlantDevicesBlindBinding
import eu.mitara.kult.databinding.AdapterKswitchPlantDevicesDimmerBinding
import eu.mitara.kult.databinding.AdapterKswitchPlantDevicesLightBinding
import eu.mitara.kult.databinding.AdapterKswitchPlantDevicesProbeBinding
import eu.mitara.kult.databinding.AdapterKswitchPlantDevicesSceneBinding
import eu.mitara.kult.databinding.AdapterKswitchPlantDevicesThermostatBinding
import eu.mitara.kult.element.Thermostat
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel.AbsDeviceItem
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel.HubManagedDeviceItem.HubParams
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel.KswitchBlindDeviceItem
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel.KswitchBlindDeviceItem.BlindParams
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel.KswitchSceneDeviceItem.SceneParams
import eu.mitara.kult.feature.kswitch.plants.PlantsViewModel
import eu.mitara.kult.feature.kswitch.plants.plant.scenes.ScenesViewModel
import eu.mitara.kult.utility.Common
import timber.log.Timber

/**
 * Aggiorna il LayoutParams della View.
 * @param block Blocco che aggiorna il LayoutParams.
 */
private fun View.updateLayoutParams(block: ViewGroup.LayoutParams.() -> ViewGroup.LayoutParams) {
    // The block gets the current params and its result is assigned back through the setter. The
    // height blocks change and return that same object, and it is this assignment that makes the
    // view lay out again with the new height.
    layoutParams = block.invoke(layoutParams)
}

/**
 * Every click callback is optional, and a null one makes its action do nothing. plantsViewModel
 * decides whether the delete entry appears in the options menu, and scenesViewModel is passed only
 * to scene rows so they can show scene names.
 */
class KswitchDevicesAdapter(
    private val thermostatClickListener: ((BaseDevicesViewModel.ThermostatDeviceItem) -> Unit)? = null,
    private val thermostatChangeStatusClickListener: ((BaseDevicesViewModel.ThermostatDeviceItem, ThermostatStatusChanged) -> Unit)? = null,
    private val sendCommandClicked: ((BaseDevicesViewModel.BaseDeviceItem, String, String, String) -> Unit)? = null,
    private val baseDeviceSettingsClicked: ((BaseDevicesViewModel.BaseDeviceItem) -> Unit)? = null,
    private val baseDeviceChangeNetworkClicked: ((BaseDevicesViewModel.BaseDeviceItem) -> Unit)? = null,
    private val baseDeviceDeleteClicked: ((BaseDevicesViewModel.BaseDeviceItem) -> Unit)? = null,
    private val plantsViewModel: PlantsViewModel,
    private val scenesViewModel: ScenesViewModel,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. VIEW_TYPE_OTHER covers every unique type without its own layout.
     */
    companion object {
        private const val VIEW_TYPE_THERMOSTAT = 1
        private const val VIEW_TYPE_PROBE = 2
        private const val VIEW_TYPE_LIGHT = 3
        private const val VIEW_TYPE_DIMMER = 4
        private const val VIEW_TYPE_AUTOMATION = 5
        private const val VIEW_TYPE_BLIND = 6
        private const val VIEW_TYPE_SCENE = 7
        private const val VIEW_TYPE_OTHER = -1
    }

    /**
     * Stays null until submitObjects is first called. Until then getItemCount reports 0 and
     * getItemViewType returns VIEW_TYPE_OTHER.
     */
    private var objects: List<AbsDeviceItem>? = null

    /**
     * These wrappers take a nullable item because holders pass the data they were bound with. A
     * null item is dropped before it reaches the constructor callback.
     */
    private val onBaseDeviceSettingsClicked: (BaseDevicesViewModel.BaseDeviceItem?) -> Unit = {
        if (it != null) baseDeviceSettingsClicked?.invoke(it)
    }
    private val onBaseDeviceChangeNetworkClicked: (BaseDevicesViewModel.BaseDeviceItem?) -> Unit = {
        if (it != null) baseDeviceChangeNetworkClicked?.invoke(it)
    }
    private val onBaseDeviceDeleteClicked: (BaseDevicesViewModel.BaseDeviceItem?) -> Unit = {
        if (it != null) baseDeviceDeleteClicked?.invoke(it)
    }

    /**
     * Logs the serial and all three strings, then passes them unchanged to the caller's callback.
     * Every control holder sends its commands through here.
     */
    private val onBaseSendCommandClicked: (BaseDevicesViewModel.BaseDeviceItem, String, String, String) -> Unit =
        { device, topic, command, value ->
            Timber.d("Sending command to device ${device.deviceObject.serial} on topic $topic, with parameter $command and payload $value")
            sendCommandClicked?.invoke(device, topic, command, value)
        }

    /**
     * The same list reference is kept, so items the holders change in place are the ones later
     * binds read. notifyDataSetChanged rebinds every visible row, whatever changed.
     */
    fun submitObjects(objects: List<AbsDeviceItem>) {
        this.objects = objects
        notifyDataSetChanged()
    }

    /**
     * Force-unwraps the list and casts the item, so it throws if called before submitObjects or on
     * an item of another class. It is only called for the thermostat and probe view types.
     */
    private fun getThermostatItem(rvPosition: Int) =
        objects!![rvPosition] as BaseDevicesViewModel.ThermostatDeviceItem

    /**
     * Same as getThermostatItem, with a cast to the common item type. It is used by every other
     * view type, OTHER included.
     */
    private fun getBaseItem(rvPosition: Int) =
        objects!![rvPosition] as BaseDevicesViewModel.BaseDeviceItem

    override fun getItemCount(): Int = objects?.size ?: 0

    /**
     * Example: a THERMOSTAT item whose device object is a probe gets 2, otherwise 1. An AUTOMATION
     * item whose device is a hub-managed automation gets 5, any other AUTOMATION item gets 6 and
     * uses the blind layout, and a DIVERTER item uses the light layout.
     */
    override fun getItemViewType(position: Int): Int {
        // Only a null list falls back to OTHER. With a list present, a position outside it makes
        // get throw.
        val obj = objects?.get(position) ?: return VIEW_TYPE_OTHER

        return when (obj.uniqueType()) {
            UniqueType.THERMOSTAT -> if (obj.deviceObject.isProbe) VIEW_TYPE_PROBE else VIEW_TYPE_THERMOSTAT
            UniqueType.SCENE_BUTTON -> VIEW_TYPE_SCENE
            UniqueType.DIMMER -> VIEW_TYPE_DIMMER
            UniqueType.DIVERTER -> VIEW_TYPE_LIGHT
            UniqueType.AUTOMATION -> if (obj.deviceObject.isHubManagedAutomation()) VIEW_TYPE_AUTOMATION else VIEW_TYPE_BLIND
            else -> VIEW_TYPE_OTHER
        }
    }

    /**
     * Each type builds its own holder class. onBindViewHolder relies on this pairing for its
     * casts.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_THERMOSTAT -> onCreateThermostatViewHolder(parent)
            VIEW_TYPE_PROBE -> onCreateProbeViewHolder(parent)
            VIEW_TYPE_LIGHT -> onCreateLightViewHolder(parent)
            VIEW_TYPE_DIMMER -> onCreateDimmerViewHolder(parent)
            VIEW_TYPE_SCENE -> onCreateSceneViewHolder(parent)
            VIEW_TYPE_AUTOMATION -> onCreateAutomationViewHolder(parent)
            VIEW_TYPE_BLIND -> onCreateBlindViewHolder(parent)
            // OTHER rows get a bare View with no layout, so an unsupported device takes up a row
            // but shows nothing.
            VIEW_TYPE_OTHER -> onCreateOtherViewHolder(parent)
            else -> throw RuntimeException("Invalid view type $viewType")
        }
    }

    /**
     * Row clicks go to thermostatClickListener, and the status-change callback is passed through
     * unchanged, possibly null.
     */
    private fun onCreateThermostatViewHolder(parent: ViewGroup) = ThermostatViewHolder(
        AdapterKswitchPlantDevicesThermostatBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        onBaseDeviceSettingsClicked,
        onBaseDeviceChangeNetworkClicked,
        onBaseDeviceDeleteClicked,
        ClickableViewHolderV2.SimpleClickListener<BaseDevicesViewModel.ThermostatDeviceItem> {
            thermostatClickListener?.invoke(it)
        },
        thermostatChangeStatusClickListener,
        plantsViewModel
    )

    /**
     * Probe rows share the thermostat click and status callbacks. They differ only in binding and
     * holder class.
     */
    private fun onCreateProbeViewHolder(parent: ViewGroup) = ProbeViewHolder(
        AdapterKswitchPlantDevicesProbeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        onBaseDeviceSettingsClicked,
        onBaseDeviceChangeNetworkClicked,
        onBaseDeviceDeleteClicked,
        ClickableViewHolderV2.SimpleClickListener<BaseDevicesViewModel.ThermostatDeviceItem> {
            thermostatClickListener?.invoke(it)
        },
        thermostatChangeStatusClickListener,
        plantsViewModel
    )

    /**
     * The item-click listener is empty, so tapping the row itself does nothing. This is the only
     * holder that receives scenesViewModel.
     */
    private fun onCreateSceneViewHolder(parent: ViewGroup) = SceneViewHolder(
        AdapterKswitchPlantDevicesSceneBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        onBaseDeviceSettingsClicked,
        onBaseDeviceChangeNetworkClicked,
        onBaseDeviceDeleteClicked,
        onBaseSendCommandClicked,
        ClickableViewHolderV2.SimpleClickListener<BaseDevicesViewModel.BaseDeviceItem> { },
        plantsViewModel,
        scenesViewModel
    )

    /**
     * Also used for diverter items. Commands go through onBaseSendCommandClicked and row taps are
     * ignored.
     */
    private fun onCreateLightViewHolder(parent: ViewGroup) = LightViewHolder(
        AdapterKswitchPlantDevicesLightBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        onBaseDeviceSettingsClicked,
        onBaseDeviceChangeNetworkClicked,
        onBaseDeviceDeleteClicked,
        onBaseSendCommandClicked,
        ClickableViewHolderV2.SimpleClickListener<BaseDevicesViewModel.BaseDeviceItem> { },
        plantsViewModel
    )

    /**
     * Same wiring as the light row. The dimmer holder sends its command when the slider drag ends.
     */
    private fun onCreateDimmerViewHolder(parent: ViewGroup) = DimmerViewHolder(
        AdapterKswitchPlantDevicesDimmerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        onBaseDeviceSettingsClicked,
        onBaseDeviceChangeNetworkClicked,
        onBaseDeviceDeleteClicked,
        onBaseSendCommandClicked,
        ClickableViewHolderV2.SimpleClickListener<BaseDevicesViewModel.BaseDeviceItem> { },
        plantsViewModel
    )

    /**
     * Same wiring. This holder is used only for hub-managed automations.
     */
    private fun onCreateAutomationViewHolder(parent: ViewGroup) = AutomationViewHolder(
        AdapterKswitchPlantDevicesAutomationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        onBaseDeviceSettingsClicked,
        onBaseDeviceChangeNetworkClicked,
        onBaseDeviceDeleteClicked,
        onBaseSendCommandClicked,
        ClickableViewHolderV2.SimpleClickListener<BaseDevicesViewModel.BaseDeviceItem> { },
        plantsViewModel
    )

    /**
     * Used for AUTOMATION items that are not hub-managed automations.
     */
    private fun onCreateBlindViewHolder(parent: ViewGroup) = BlindViewHolder(
        AdapterKswitchPlantDevicesBlindBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        onBaseDeviceSettingsClicked,
        onBaseDeviceChangeNetworkClicked,
        onBaseDeviceDeleteClicked,
        onBaseSendCommandClicked,
        ClickableViewHolderV2.SimpleClickListener<BaseDevicesViewModel.BaseDeviceItem> { },
        plantsViewModel
    )

    /**
     * Has no options button or callbacks other than an empty click listener.
     */
    private fun onCreateOtherViewHolder(parent: ViewGroup) = OtherViewHolder(
        View(parent.context),
        ClickableViewHolderV2.SimpleClickListener<BaseDevicesViewModel.BaseDeviceItem> { },
    )

    /**
     * The type is worked out again from the current list instead of being read from the holder.
     * Each branch casts the holder to the class that onCreateViewHolder made for that same type.
     */
    override fun onBindViewHolder(itemView: RecyclerView.ViewHolder, position: Int) {
        when (val viewType = getItemViewType(position)) {
            VIEW_TYPE_THERMOSTAT -> onBindThermostatViewHolder(
                itemView as ThermostatViewHolder,
                position
            )

            VIEW_TYPE_OTHER -> onBindOtherViewHolder(
                itemView as OtherViewHolder,
                position
            )

            VIEW_TYPE_PROBE -> onBindProbeViewHolder(itemView as ProbeViewHolder, position)
            VIEW_TYPE_LIGHT -> onBindLightViewHolder(itemView as LightViewHolder, position)
            VIEW_TYPE_DIMMER -> onBindDimmerViewHolder(itemView as DimmerViewHolder, position)
            VIEW_TYPE_AUTOMATION -> onBindAutomationViewHolder(
                itemView as AutomationViewHolder,
                position
            )

            VIEW_TYPE_BLIND -> onBindBlindViewHolder(itemView as BlindViewHolder, position)
            VIEW_TYPE_SCENE -> onBindSceneViewHolder(itemView as SceneViewHolder, position)

            else -> throw RuntimeException("Invalid view type $viewType")
        }
    }

    /**
     * Thermostat and probe rows get the narrower item type their holders expect.
     */
    private fun onBindThermostatViewHolder(holder: ThermostatViewHolder, rvPosition: Int) {
        holder.bind(getThermostatItem(rvPosition))
    }

    private fun onBindProbeViewHolder(holder: ProbeViewHolder, rvPosition: Int) {
        holder.bind(getThermostatItem(rvPosition))
    }

    /**
     * The remaining rows all bind the common item type. Each holder then checks the item's class
     * where it needs specific fields.
     */
    private fun onBindLightViewHolder(holder: LightViewHolder, rvPosition: Int) {
        holder.bind(getBaseItem(rvPosition))
    }

    private fun onBindDimmerViewHolder(holder: DimmerViewHolder, rvPosition: Int) {
        holder.bind(getBaseItem(rvPosition))
    }

    private fun onBindAutomationViewHolder(holder: AutomationViewHolder, rvPosition: Int) {
        holder.bind(getBaseItem(rvPosition))
    }

    private fun onBindBlindViewHolder(holder: BlindViewHolder, rvPosition: Int) {
        holder.bind(getBaseItem(rvPosition))
    }

    private fun onBindSceneViewHolder(holder: SceneViewHolder, rvPosition: Int) {
        holder.bind(getBaseItem(rvPosition))
    }

    /**
     * Items with no matching layout are still fetched and bound, so OtherViewHolder can log them.
     */
    private fun onBindOtherViewHolder(holder: OtherViewHolder, rvPosition: Int) {
        holder.bind(getBaseItem(rvPosition))
    }

    /**
     * Holder for items without a dedicated layout. Binding only records a warning with the serial
     * and device type.
     */
    class OtherViewHolder(
        emptyView: View,
        listener: ClickableViewHolderV2.ClickViewHolderInterface<BaseDevicesViewModel.BaseDeviceItem>
    ) : ClickableViewHolderV2<BaseDevicesViewModel.BaseDeviceItem>(
        emptyView,
        listener
    ) {
        override fun bind(data: BaseDevicesViewModel.BaseDeviceItem?) {
            super.bind(data)
            Timber.w("Binding item with serial ${data?.deviceObject?.serial} and type ${data?.deviceObject?.deviceType} that has no corresponding view holder")
        }
    }

    /**
     * Base class that owns the options popup for every device row. Subclasses supply the button
     * through getBtnOptions and call super.bind first, so the popup always uses the latest bound
     * item. commandListener and scenesViewModel are public for subclasses to use.
     */
    abstract class BaseSettingsViewHolder<T : BaseDevicesViewModel.BaseDeviceItem>(
        rootView: View,
        private val settingsClickListener: (T?) -> Unit,
        private val changeNetworkClickListener: (T?) -> Unit,
        private val deleteClickListener: (T?) -> Unit,
        val commandListener: (deviceItem: BaseDevicesViewModel.BaseDeviceItem, topic: String, command: String, value: String) -> Unit,
        listener: ClickViewHolderInterface<T>,
        private val plantsViewModel: PlantsViewModel,
        val scenesViewModel: ScenesViewModel? = null
    ) :
        ClickableViewHolderV2<T>(rootView, listener) {

        /**
         * Must return a view that is in the row. bind attaches the menu to it on every bind.
         */
        abstract fun getBtnOptions(): View

        /**
         * A new listener is set on each bind, replacing the one from the row's previous item.
         */
        override fun bind(data: T?) {
            super.bind(data)
            // The menu is built when the button is clicked, so the entries reflect the item's
            // state at click time rather than at bind time.
            getBtnOptions().setOnClickListener { btn ->
                val canBeDeleted = data?.deviceObject?.canBeDeleted() ?: false
                // A null item or device object makes the inner expression default to true, so the
                // change-network entry is hidden. Example: isHubManaged false gives !false, which
                // is true, and the entry is shown. In the same way, canBeDeleted defaults to false
                // when data is missing.
                val canChangeNetwork = !(data?.deviceObject?.isHubManaged() ?: true)
                with(PopupMenu(btn.context, btn)) {
                    // Thermostats and probes get an extra first line showing whether they are
                    // online. It has no click listener.
                    if (data?.deviceObject?.deviceType == DeviceType.THERMOSTAT.value
                        || data?.deviceObject?.deviceType == DeviceType.PROBE.value
                    ) {
                        // The shared map is keyed by plant id and serial joined with a semicolon,
                        // for example plant 7 and serial ABC give "7;ABC". A missing entry shows
                        // as offline.
                        val onlineList = Common.thermostatOnlineList
                        val mapKey =
                            String.format("%s;%s", data!!.deviceObject.plantId, data.deviceObject.serial)
                        val thermostatStatus = onlineList[mapKey]

                        this.menu.add(context.getString(R.string.label_status,
                            context.getString(if (thermostatStatus?.isOnline == true) R.string.lbl_online
                            else R.string.lbl_offline) ))
                    }
                    // Settings is always offered. The click handler returns true to mark the click
                    // as consumed.
                    this.menu
                        .add(R.string.kswitch_plant_devices_list_device_menu_settings)
                        .setOnMenuItemClickListener {
                            settingsClickListener(data)
                            true
                        }

                    // Shown only when the device is known not to be hub-managed, as computed
                    // above.
                    if (canChangeNetwork)
                        this.menu
                            .add(R.string.kswitch_plant_devices_list_device_menu_change_network)
                            .setOnMenuItemClickListener {
                                changeNetworkClickListener(data)
                                true
                            }

                    // Delete needs both the device to allow it and the current user to own the
                    // plant.
                    if (canBeDeleted && plantsViewModel.isPlantOwner)
                        this.menu
                            .add(R.string.kswitch_plant_devices_list_device_menu_delete)
                            .setOnMenuItemClickListener {
                                deleteClickListener(data)
                                true
                            }

                    show()
                }
            }
        }
    }

    /**
     * Passed with the item to thermostatChangeStatusClickListener, so the caller can report the
     * new status back to the row that asked for it.
     */
    interface ThermostatStatusChanged {
        fun onThermostatStatusChanged(thermostat: Thermostat, newStatus:Int)
    }

    /**
     * Row for on/off devices, used for DIVERTER items. Diverter items also show their power
     * consumption.
     */
    class LightViewHolder(
        private val binding: AdapterKswitchPlantDevicesLightBinding,
        settingsClickListener: (BaseDevicesViewModel.BaseDeviceItem?) -> Unit,
        changeNetworkClickListener: (BaseDevicesViewModel.BaseDeviceItem?) -> Unit,
        deleteClickListener: (BaseDevicesViewModel.BaseDeviceItem?) -> Unit,
        commandListener: (deviceItem: BaseDevicesViewModel.BaseDeviceItem, topic: String, command: String, value: String) -> Unit,
        listener: ClickViewHolderInterface<BaseDevicesViewModel.BaseDeviceItem>,
        plantsViewModel: PlantsViewModel
    ) : BaseSettingsViewHolder<BaseDevicesViewModel.BaseDeviceItem>(
        binding.root,
        settingsClickListener,
        changeNetworkClickListener,
        deleteClickListener,
        commandListener,
        listener,
        plantsViewModel
    ) {

        override fun getBtnOptions() = binding.btnOptions

        /**
         * The string values are compared against the item's stored value and sent as the command
         * value.
         */
        enum class Status(val value: String) {
            ON("1"),
            OFF("0")
        }

        /**
         * When data is null, only super.bind runs, so the row keeps whatever it showed before.
         */
        override fun bind(data: BaseDevicesViewModel.BaseDeviceItem?) {
            super.bind(data)
            if (data == null) return

            // Collapses the row to zero height when the item is disabled, and otherwise restores
            // wrap-content.
            binding.totalLayout.updateLayoutParams(LightViewHolderHeightBlock(data))
            binding.txtHubName.text = data.currentName

            // status always returns ON or OFF, falling back to OFF.
            when (status(data)) {
                Status.ON -> {
                    binding.txtDescription.setText(R.string.kswitch_devices_light_on)
                    binding.imgLightbulb.setImageResource(R.drawable.img_lightbuld_on)
                }

                Status.OFF -> {
                    binding.txtDescription.setText(R.string.kswitch_devices_light_off)
                    binding.imgLightbulb.setImageResource(R.drawable.img_lightbuld_outline)
                }

                else -> {}
            }

            // Hidden first because holders are reused. A row that last showed a diverter would
            // otherwise keep its consumption for another item.
            binding.txtConsumptionTitle.visibility = View.GONE
            binding.txtConsumptionValue.visibility = View.GONE

            if (data is BaseDevicesViewModel.KswitchDiverterDeviceItem) {
                binding.txtConsumptionTitle.visibility = View.VISIBLE

                binding.txtConsumptionValue.visibility = View.VISIBLE
                // A null consumption is shown as "0".
                binding.txtConsumptionValue.text = context.getString(
                    R.string.kswitch_power_consumption_watt_placeholder,
                    data.powerConsumptionClean ?: "0"
                )
            }

            // The handlers capture this bind's item. Each bind replaces them, so a tap always acts
            // on the current item.
            binding.lightOnBckg.setOnClickListener {
                setStatus(data, Status.ON)
            }

            binding.lightOffBckg.setOnClickListener {
                setStatus(data, Status.OFF)
            }
        }

        /**
         * Diverter and hub-managed items are read the same way. Any other value, such as null or
         * "50", or any other item class, gives OFF.
         */
        private fun status(
            data: BaseDevicesViewModel.BaseDeviceItem,
            defaultValue: Status = Status.OFF
        ): Status {
            var status = defaultValue
            when (data) {
                is BaseDevicesViewModel.KswitchDiverterDeviceItem -> {
                    status = when (data.value) {
                        Status.OFF.value -> Status.OFF
                        Status.ON.value -> Status.ON
                        else -> defaultValue
                    }
                }

                is BaseDevicesViewModel.HubManagedDeviceItem -> {
                    status = when (data.value) {
                        Status.OFF.value -> Status.OFF
                        Status.ON.value -> Status.ON
                        else -> defaultValue
                    }
                }
            }
            return status
        }

        /**
         * Only hub-managed items are updated locally and redrawn at once. The command is sent for
         * every item class, with topic "10", the VALUE parameter id and "1" or "0".
         */
        private fun setStatus(data: BaseDevicesViewModel.BaseDeviceItem, status: Status) {
            if (data is BaseDevicesViewModel.HubManagedDeviceItem) {
                data.value = status.value
                bind(data)
            }
            commandListener(
                data,
                "10", // This is hardcoded for light objects
                HubParams.VALUE.id,
                status.value
            )
        }
    }

    /**
     * Row with a 0–100 slider. The device value is stored at ten times the slider value.
     */
    class DimmerViewHolder(
        private val binding: AdapterKswitchPlantDevicesDimmerBinding,
        settingsClickListener: (BaseDevicesViewModel.BaseDeviceItem?) -> Unit,
        changeNetworkClickListener: (BaseDevicesViewModel.BaseDeviceItem?) -> Unit,
        deleteClickListener: (BaseDevicesViewModel.BaseDeviceItem?) -> Unit,
        commandListener: (deviceItem: BaseDevicesViewModel.BaseDeviceItem, topic: String, command: String, value: String) -> Unit,
        listener: ClickViewHolderInterface<BaseDevicesViewModel.BaseDeviceItem>,
        plantsViewModel: PlantsViewModel
    ) : BaseSettingsViewHolder<BaseDevicesViewModel.BaseDeviceItem>(
        binding.root,
        settingsClickListener,
        changeNetworkClickListener,
        deleteClickListener,
        commandListener,
        listener,
        plantsViewModel
    ) {

        /**
         * True from the start of a drag until its end. Meanwhile bind returns early, so list
         * refreshes do not move the thumb under the user's finger.
         */
        private var userIsInteracting = false

        override fun bind(data: BaseDevicesViewModel.BaseDeviceItem?) {
            super.bind(data)
            if (data == null) return
            // super.bind has already run at this point, so the options menu still follows the new
            // data during a drag.
            if (userIsInteracting) return

            binding.totalLayout.updateLayoutParams(DimmerViewHolderHeightBlock(data))
            binding.txtHubName.text = data.currentName

            // Removes the listener that captured the previous item before progress is set
            // programmatically. A new listener bound to this item is attached afterwards.
            clearUiListeners()

            // Example: a stored value of "455" gives 45 and an unreadable one gives 0.
            val currentValue = value(data)

            binding.dimmerIntensity.progress = currentValue
            updateValueText(currentValue)
            updateIcon(currentValue)

            setUiListeners(data)
        }

        private fun setUiListeners(data: BaseDevicesViewModel.BaseDeviceItem) {
            binding.dimmerIntensity.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                // Updates only the label and icon, for both user and programmatic changes. Nothing
                // is sent until the drag ends.
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    val value = seekBar.progress

                    updateValueText(value)
                    updateIcon(value)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    userIsInteracting = true
                }

                // The flag is cleared before bind, otherwise the rebind below would return early.
                // Example: a slider value of 45 is stored and sent as "450" with topic "10". Any
                // item that is not hub-managed throws.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    userIsInteracting = false

                    val value = seekBar.progress

                    when (data) {
                        is BaseDevicesViewModel.HubManagedDeviceItem -> {
                            data.value = (value * 10).toString()
                            bind(data)
                            commandListener(
                                data,
                                "10", // This is hardcoded for dimmer objects
                                HubParams.VALUE.id,
                                (value * 10).toString()
                            )
                        }

                        else -> throw RuntimeException("Invalid data type ${data::class.simpleName} in DimmerViewHolder")
                    }
                }
            })
        }

        /**
         * Detaching the listener stops the progress assignment in bind from reaching a listener
         * built for another item.
         */
        private fun clearUiListeners() {
            binding.dimmerIntensity.setOnSeekBarChangeListener(null)
        }

        /**
         * Formats the value with the percent string resource. The "-" branch applies only to null,
         * which the callers here never pass.
         */
        private fun updateValueText(value: Int?) {
            binding.txtDimmerValue.text = if (value != null) context.getString(
                R.string.kswitch_percent_value_placeholder,
                value
            )
            else "-"
        }

        /**
         * Cross-fades two bulb images. The lit bulb's alpha is value/100, so 50 gives 0.5. The
         * unlit bulb fades out over 0–25, so 10 gives 1 - 0.4 = 0.6, and it is hidden above 25.
         * Null hides both.
         */
        private fun updateIcon(value: Int?) {
            if (value != null) {
                binding.imgLightbulbOn.alpha = value / 100F
                if (value > 25) {
                    binding.imgLightbulbOff.alpha = 0F
                } else {
                    binding.imgLightbulbOff.alpha = 1 - (value / 25F)
                }
            } else {
                binding.imgLightbulbOn.alpha = 0F
                binding.imgLightbulbOff.alpha = 0F
            }
        }

        /**
         * Only hub-managed items carry a value. Others give the default. The division by 10
         * truncates, so "455" becomes 45, and a null or non-numeric value stays 0.
         */
        private fun value(
            data: BaseDevicesViewModel.BaseDeviceItem,
            defaultValue: Int = 0
        ): Int {
            var status = defaultValue;
            when (data) {
                is BaseDevicesViewModel.HubManagedDeviceItem -> {
                    status = data.value?.toIntOrNull() ?: defaultValue
                    status /= 10
                }
            }
            return status
        }

        override fun getBtnOptions() = binding.btnOptions
    }

    /**
     * Row with two buttons that trigger scene actions "1" and "2". The labels come from the
     * plant's scenes.
     */
    class SceneViewHolder(
        private val binding: AdapterKswitchPlantDevicesSceneBinding,
        settingsClickListener: (BaseDevicesViewModel.BaseDeviceItem?) -> Unit,
        changeNetworkClickListener: (BaseDevicesViewModel.BaseDeviceItem?) -> Unit,
        deleteClickListener: (BaseDevicesViewModel.BaseDeviceItem?) -> Unit,
        commandListener: (deviceItem: BaseDevicesViewModel.BaseDeviceItem, topic: String, command: String, value: String) -> Unit,
        listener: ClickViewHolderInterface<BaseDevicesViewModel.BaseDeviceItem>,
        plantsViewModel: PlantsViewModel,
        scenesViewModel: ScenesViewModel,
    ) : BaseSettingsViewHolder<BaseDevicesViewModel.BaseDeviceItem>(
        binding.root,
        settingsClickListener,
        changeNetworkClickListener,
        deleteClickListener,
        commandListener,
        listener,
        plantsViewModel,
        scenesViewModel
    ) {

        override fun getBtnOptions() = binding.btnOptions

        /**
         * Labels are worked out again on every bind, from the scenes available at that moment.
         */
        override fun bind(data: BaseDevicesViewModel.BaseDeviceItem?) {
            super.bind(data)
            if (data == null) return

            binding.totalLayout.updateLayoutParams(SceneViewHolderHeightBlock(data))
            binding.txtHubName.text = data.currentName

            // Each slot's scene id is read from the device's scenesActions map and matched against
            // the plant's scenes. If nothing matches, the default label below is used.
            val actionName1 =
                scenesViewModel?.getPlantScenes()?.firstOrNull { it.id == data.deviceObject.scenesActions?.get("1") }
            val actionName2 =
                scenesViewModel?.getPlantScenes()?.firstOrNull { it.id == data.deviceObject.scenesActions?.get("2") }

            binding.btnScene1.text =
                actionName1?.name ?: context.getString(R.string.kswitch_plant_devices_scene1_action)
            binding.btnScene2.text =
                actionName2?.name ?: context.getString(R.string.kswitch_plant_devices_scene2_action)

            // Each button sends its own slot key and never changes the item.
            binding.btnScene1.setOnClickListener {
                runScene(data, "1")
            }

            binding.btnScene2.setOnClickListener {
                runScene(data, "2")
            }
        }

        /**
         * Sends topic "16" with the INDEX parameter id and the slot key. The row is not rebound
         * because nothing local changes.
         */
        private fun runScene(data: BaseDevicesViewModel.BaseDeviceItem, sceneId: String) {
            commandListener(
                data,
                "16", // Hardcoded for scene buttons
                SceneParams.INDEX.id,
                sceneId
            )
        }
    }

    /**
     * Row for hub-managed automations, with down, stop and up controls and an arrow animation for
     * the current direction.
     */
    class AutomationViewHolder(
        private val binding: AdapterKswitchPlantDevicesAutomationBinding,
        settingsClickListener: (BaseDevicesViewModel.BaseDeviceItem?) -> Unit,
        changeNetworkClickListener: (BaseDevicesViewModel.BaseDeviceItem?) -> Unit,
        deleteClickListener: (BaseDevicesViewModel.BaseDeviceItem?) -> Unit,
        commandListener: (deviceItem: BaseDevicesViewModel.BaseDeviceItem, topic: String, command: String, value: String) -> Unit,
        listener: ClickViewHolderInterface<BaseDevicesViewModel.BaseDeviceItem>,
        plantsViewModel: PlantsViewModel
    ) : BaseSettingsViewHolder<BaseDevicesViewModel.BaseDeviceItem>(
        binding.root,
        settingsClickListener,
        changeNetworkClickListener,
        deleteClickListener,
        commandListener,
        listener,
        plantsViewModel
    ) {

        override fun getBtnOptions() = binding.btnOptions

        /**
         * Codes stored in the item's value and sent as the command value. Here "1" means closing
         * and "2" means opening.
         */
        enum class Status(val value: String) {
            STOPPED("0"),
            CLOSING("1"),
            OPENING("2")
        }

        override fun bind(data: BaseDevicesViewModel.BaseDeviceItem?) {
            super.bind(data)
            if (data == null) return

            binding.totalLayout.updateLayoutParams(AutomationViewHolderHeightBlock(data))
            binding.txtHubName.text = data.currentName

            // STOPPED and any unrecognised value both show the paused state.
            when (status(data)) {
                Status.CLOSING -> setAutUIDown()
                Status.OPENING -> setAutUIUp()
                else -> setAutUIPause()
            }

            // Each handler captures this bind's item and sends the matching code through
            // setStatus.
            binding.autDownBckg.setOnClickListener {
                setStatus(data, Status.CLOSING)
            }

            binding.autStopBckg.setOnClickListener {
                setStatus(data, Status.STOPPED)
            }

            binding.autUpBckg.setOnClickListener {
                setStatus(data, Status.OPENING)
            }
        }

        /**
         * Only hub-managed items are read. Unknown codes, null and other item classes all give
         * STOPPED.
         */
        private fun status(
            data: BaseDevicesViewModel.BaseDeviceItem,
            defaultValue: Status = Status.STOPPED
        ): Status {
            var status = defaultValue
            when (data) {
                is BaseDevicesViewModel.HubManagedDeviceItem -> {
                    status = when (data.value) {
                        Status.STOPPED.value -> Status.STOPPED
                        Status.CLOSING.value -> Status.CLOSING
                        Status.OPENING.value -> Status.OPENING
                        else -> defaultValue
                    }
                }
            }
            return status
        }

        /**
         * Dims the device image to a third, then stops and hides the down arrow before showing the
         * up arrow.
         */
        private fun setAutUIUp() {
            binding.imgAut.alpha = 0.33f

            binding.txtDescription.setText(R.string.kswitch_devices_aut_up)

            binding.animArrowDown.visibility = View.GONE
            binding.animArrowDown.cancelAnimation()

            // The animation starts only when the arrow was hidden. A rebind while the device is
            // already opening leaves the running animation alone.
            if (binding.animArrowUp.visibility == View.GONE) {
                binding.animArrowUp.visibility = View.VISIBLE
                // The arrow has just become visible, so the animation is started after its next
                // layout pass, once it has a size.
                binding.animArrowUp.addOnLayoutChangeListener(object :
                    View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so the animation is started only once
                        // per show.
                        binding.animArrowUp.removeOnLayoutChangeListener(this)
                        binding.animArrowUp.playAnimation();
                    }
                })
            }
        }

        /**
         * Shows the image at full opacity and stops and hides both arrows.
         */
        private fun setAutUIPause() {
            binding.imgAut.alpha = 1f

            binding.txtDescription.setText(R.string.kswitch_devices_aut_stop)

            binding.animArrowUp.visibility = View.GONE
            binding.animArrowUp.cancelAnimation()

            binding.animArrowDown.visibility = View.GONE
            binding.animArrowDown.cancelAnimation()
        }

        /**
         * Mirror of setAutUIUp for the down arrow.
         */
        private fun setAutUIDown() {
            binding.imgAut.alpha = 0.33f

            binding.txtDescription.setText(R.string.kswitch_devices_aut_down)

            binding.animArrowUp.visibility = View.GONE
            binding.animArrowUp.cancelAnimation()

            // As for the up arrow, an arrow that is already visible is not restarted.
            if (binding.animArrowDown.visibility == View.GONE) {
                binding.animArrowDown.visibility = View.VISIBLE
                binding.animArrowDown.addOnLayoutChangeListener(object :
                    View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // One-shot start once the arrow has been laid out.
                        binding.animArrowDown.removeOnLayoutChangeListener(this)
                        binding.animArrowDown.playAnimation();
                    }
                })
            }
        }

        /**
         * Same flow as the light row. Hub-managed items are updated and redrawn at once, and the
         * code is always sent with topic "10" and the VALUE parameter id.
         */
        private fun setStatus(data: BaseDevicesViewModel.BaseDeviceItem, status: Status) {
            if (data is BaseDevicesViewModel.HubManagedDeviceItem) {
                data.value = status.value
                bind(data)
            }
            commandListener(
                data,
                "10", // This is hardcoded for automation objects
                HubParams.VALUE.id,
                status.value
            )
        }
    }

    /**
     * Row for AUTOMATION items that are not hub-managed automations. The slider sets a target
     * value in percent and a stop button halts movement.
     */
    class BlindViewHolder(
        private val binding: AdapterKswitchPlantDevicesBlindBinding,
        settingsClickListener: (BaseDevicesViewModel.BaseDeviceItem?) -> Unit,
        changeNetworkClickListener: (BaseDevicesViewModel.BaseDeviceItem?) -> Unit,
        deleteClickListener: (BaseDevicesViewModel.BaseDeviceItem?) -> Unit,
        commandListener: (deviceItem: BaseDevicesViewModel.BaseDeviceItem, topic: String, command: String, value: String) -> Unit,
        listener: ClickViewHolderInterface<BaseDevicesViewModel.BaseDeviceItem>,
        plantsViewModel: PlantsViewModel
    ) : BaseSettingsViewHolder<BaseDevicesViewModel.BaseDeviceItem>(
        binding.root,
        settingsClickListener,
        changeNetworkClickListener,
        deleteClickListener,
        commandListener,
        listener,
        plantsViewModel
    ) {

        /**
         * Same role as in DimmerViewHolder: it blocks rebinds while the slider is being dragged.
         */
        private var userIsInteracting = false

        override fun getBtnOptions() = binding.btnOptions

        /**
         * Has no codes of its own. status maps the item's text codes onto these values.
         */
        enum class Status {
            STOPPED, CLOSING, OPENING,
        }

        /**
         * As in the dimmer row, super.bind runs before the drag check, so the options menu still
         * updates during a drag.
         */
        override fun bind(data: BaseDevicesViewModel.BaseDeviceItem?) {
            super.bind(data)
            if (data == null) return
            if (userIsInteracting) return

            binding.totalLayout.updateLayoutParams(BlindViewHolderHeightBlock(data))
            binding.txtHubName.text = data.currentName

            when (status(data)) {
                Status.CLOSING -> binding.txtStatusValue.setText(R.string.kswitch_devices_aut_down)
                Status.OPENING -> binding.txtStatusValue.setText(R.string.kswitch_devices_aut_up)
                else -> binding.txtStatusValue.setText(R.string.kswitch_devices_aut_stop)
            }

            // Detaches both the slider listener and the stop button listener of the previous item.
            clearUiListeners()

            // The item's target percent is read as is, with no scaling.
            val currentValue = targetValue(data)

            binding.seekbarTargetValue.progress = currentValue
            updateTargetValueText(currentValue)

            setUiListeners(data)
        }

        private fun setUiListeners(data: BaseDevicesViewModel.BaseDeviceItem) {
            binding.seekbarTargetValue.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                // Only the label follows the slider. The command is sent when the drag ends.
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    val value = seekBar.progress
                    updateTargetValueText(value)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    userIsInteracting = true
                }

                // Picks a direction by comparing the new target with the previous one. Example: a
                // previous "40" and progress 70 set statoTapparella to "1" (opening), and progress
                // 20 sets "2" (closing). An equal value or a null previous target leaves it
                // unchanged.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    userIsInteracting = false

                    val target = seekBar.progress.toString()

                    when (data) {
                        is KswitchBlindDeviceItem -> {
                            if (data.targetValue != null) {
                                if (seekBar.progress > (data.targetValue?.toIntOrNull() ?: 0)) {
                                    data.statoTapparella = "1"
                                } else if (seekBar.progress < (data.targetValue?.toIntOrNull() ?: 0)) {
                                    data.statoTapparella = "2"
                                }
                            }
                            // Stores the new target and rebinds. This runs after the flag is
                            // cleared, so the bind is not skipped.
                            data.targetValue = target
                            bind(data)
                        }
                    }
                    // Sent for any item class, unlike the dimmer row: topic "12", the TARGETVALUE
                    // parameter id and the progress as text.
                    commandListener(
                        data,
                        "12", // This is hardcoded for blind objects
                        BlindParams.TARGETVALUE.id,
                        target
                    )
                }
            })

            // Sends topic "13" with the STOP parameter id and "1". The item's stored status is not
            // changed here.
            binding.autStopBckg.setOnClickListener {
                commandListener(
                    data,
                    "13", // This is hardcoded for blind objects
                    BlindParams.STOP.id,
                    "1"
                )
            }
        }

        private fun clearUiListeners() {
            binding.seekbarTargetValue.setOnSeekBarChangeListener(null)
            binding.autStopBckg.setOnClickListener(null)
        }

        /**
         * Formats the target with the percent string resource. null would show "-", but bind
         * always passes a number.
         */
        private fun updateTargetValueText(targetValue: Int?) {
            binding.txtTargetValue.text = if (targetValue != null) context.getString(
                R.string.kswitch_percent_value_placeholder,
                targetValue
            )
            else "-"
        }

        /**
         * Non-blind items, a null target and a non-numeric target all give 0.
         */
        private fun targetValue(
            data: BaseDevicesViewModel.BaseDeviceItem,
            defaultValue: Int = 0
        ): Int {
            var targetValue = defaultValue
            when (data) {
                is KswitchBlindDeviceItem -> {
                    targetValue = data.targetValue?.toIntOrNull() ?: defaultValue
                }
            }
            return targetValue
        }

        /**
         * Here "1" maps to OPENING and "2" to CLOSING, the reverse of AutomationViewHolder's
         * codes. Any other value or item class gives STOPPED.
         */
        private fun status(
            data: BaseDevicesViewModel.BaseDeviceItem,
            defaultValue: Status = Status.STOPPED
        ): Status {
            var status = defaultValue
            when (data) {
                is KswitchBlindDeviceItem -> {
                    status = when (data.statoTapparella) {
                        "0" -> Status.STOPPED
                        "1" -> Status.OPENING
                        "2" -> Status.CLOSING
                        else -> defaultValue
                    }
                }
            }
            return status
        }
    }
}
