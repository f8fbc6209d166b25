/*
 * Shows a dialog where the user picks a device type and a room to filter one plant's devices, and
 * returns the choice through callbacks. The fragment hands the plant id, the starting filter and
 * an optional type list to DevicesFilterViewModel. It then fills two spinners from that view
 * model's LiveData and moves each spinner to the index the view model reports. Picking a row
 * writes its value back into the view model. Confirm passes the view model's filters to
 * confirmCallback, reset calls resetCallback, and both close the dialog.
 */
package eu.mitara.kult.feature.kswitch.dialogs.devices_filters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import eu.mitara.kult.R
import eu.mitara.kult.database.entities.RoomEntity
import eu.mitara.kult.database.entities.UniqueType
import eu.mitara.kult.databinding.DialogKswitchDevicesFilterBinding
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel

/**
 * The callbacks are held only as constructor properties, so the dialog works only while it is the
 * instance built with them.
 */
class DevicesFilterDialog(
    val plantId: String,
    val inputFilters: BaseDevicesViewModel.Filter? = null,
    val resetCallback: () -> Unit,
    val confirmCallback: (BaseDevicesViewModel.Filter) -> Unit,
    private val hideRoomFilter: Boolean = false,
    private val availableFilterTypes: List<UniqueType?>? = null
) : DialogFragment() {

    /** Only for the fragment manager, which rebuilds a shown dialog without its arguments. */
    constructor() : this("", null, {}, {})

    /**
     * Scoped to this fragment, so the selections live only as long as the dialog does.
     */
    private val viewModel by viewModels<DevicesFilterViewModel>()
    private lateinit var binding: DialogKswitchDevicesFilterBinding

    private lateinit var roomSpinnerAdapter: ArrayAdapter<RoomSpinnerItem>
    private lateinit var typeSpinnerAdapter: ArrayAdapter<TypeSpinnerItem>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogKswitchDevicesFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog that the fragment manager rebuilds, after a rotation or a restore, has lost
        // its callbacks, so it closes.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        initUi()
        loadData()
    }

    private fun initUi() {
        binding.groupRoom.isVisible = !hideRoomFilter

        // Both spinners use this same adapter setup: the adapter starts empty, the observers in
        // loadData fill it, and each row's text comes from its toString.
        typeSpinnerAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item)
        typeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerType.adapter = typeSpinnerAdapter
        binding.spinnerType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // A row may hold a null value, and that null is passed on to setType like any
                // other value.
                typeSpinnerAdapter.getItem(position)?.let { viewModel.setType(it.value) }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        roomSpinnerAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item)
        roomSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerRoom.adapter = roomSpinnerAdapter
        binding.spinnerRoom.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                roomSpinnerAdapter.getItem(position)?.let { viewModel.setRoom(it.value) }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Only the callback is told; nothing from the view model is handed over on reset.
        binding.buttonReset.setOnClickListener {
            resetCallback()
            dismiss()
        }

        binding.buttonConfirm.setOnClickListener {
            // Reads the filters as the spinner listeners last set them in the view model.
            confirmCallback(viewModel.getFilters())
            dismiss()
        }
    }

    private fun loadData() {
        // The type list goes to the view model only when one was passed, and the plant is set
        // before the starting filters.
        availableFilterTypes?.let { viewModel.setAvailableFilterTypes(it) }
        viewModel.setCurrentPlantId(plantId)
        viewModel.setFilters(inputFilters)

        // The observers are registered after the view model is fed, are tied to the view's
        // lifecycle, and receive the current value on registration.
        viewModel.typeFiltersLiveData.observe(viewLifecycleOwner) { types ->
            typeSpinnerAdapter.setNotifyOnChange(false)
            typeSpinnerAdapter.clear()
            typeSpinnerAdapter.setNotifyOnChange(true)
            typeSpinnerAdapter.addAll()
            typeSpinnerAdapter.addAll(types.map { it.getTypeSpinnerItem() })
        }

        viewModel.currentPlantRoomFiltersLiveData.observe(viewLifecycleOwner) { rooms ->
            roomSpinnerAdapter.setNotifyOnChange(false)
            roomSpinnerAdapter.clear()
            roomSpinnerAdapter.setNotifyOnChange(true)
            roomSpinnerAdapter.addAll(rooms.map { it.getRoomSpinnerItem() })
        }

        viewModel.currentTypeIndexLiveData.observe(viewLifecycleOwner) {
            // A null index leaves the spinner's selection as it is.
            it?.let { binding.spinnerType.setSelection(it) }
        }

        viewModel.currentRoomIndexLiveData.observe(viewLifecycleOwner) {
            it?.let { binding.spinnerRoom.setSelection(it) }
        }
    }

    /**
     * The wrapper shows the type's string resource, or the type placeholder text when the type is
     * null.
     */
    private fun UniqueType?.getTypeSpinnerItem() =
        TypeSpinnerItem(
            typeSpinnerAdapter.context,
            R.string.kswitch_devices_filter_dialog_by_type_all_placeholder,
            this
        )

    /**
     * The wrapper shows the room's name, or the room placeholder text when the room itself is
     * null.
     */
    private fun RoomEntity?.getRoomSpinnerItem() =
        RoomSpinnerItem(
            roomSpinnerAdapter.context,
            R.string.kswitch_devices_filter_dialog_by_room_all_placeholder,
            this
        )

    override fun onStart() {
        super.onStart()
        // On a screen 1080 pixels wide, this gives (1080 * 0.85).toInt() = 918 pixels, while the
        // height follows the content.
        val minWidth = (resources.displayMetrics.widthPixels * 0.85).toInt()
        dialog!!.window?.setLayout(minWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    // Items without a value are shown with the placeholder text
    private abstract class ArrayAdapterItem<T>(
        val context: Context,
        val nullValuePlaceholder: Int,
        val value: T?
    ) {
        abstract fun getDescription(value: T): String

        override fun toString(): String {
            // ArrayAdapter renders each row from toString, so a null value shows the placeholder
            // string instead of a description.
            return value?.let { getDescription(it) }
                ?: context.getString(nullValuePlaceholder)
        }
    }

    private class TypeSpinnerItem(
        context: Context,
        nullValuePlaceholder: Int,
        type: UniqueType?
    ) : ArrayAdapterItem<UniqueType>(context, nullValuePlaceholder, type) {
        override fun getDescription(value: UniqueType): String {
            // The label comes from the type's own string resource, resolved with the context of
            // the adapter that built the item.
            return context.getString(value.stringRes())
        }
    }

    private class RoomSpinnerItem(
        context: Context,
        nullValuePlaceholder: Int,
        room: RoomEntity?,
    ) : ArrayAdapterItem<RoomEntity>(context, nullValuePlaceholder, room) {
        override fun getDescription(value: RoomEntity): String {
            // The placeholder is used only when the whole room is null; a room without a name
            // shows as an empty row.
            return value.name ?: ""
        }
    }
}
