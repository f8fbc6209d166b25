/*
 * Lets the user choose which devices of the current plant belong to one room, then saves that
 * choice. The room id comes in through navigation arguments and is passed to a fragment-scoped
 * SelectablePlantDevicesViewModel built on the activity-scoped PlantsViewModel. initUi wires the
 * list, filter dialog, search box and buttons, and loadData then sets the room and observes the
 * filtered list; its observer uses the adapter that initUi creates. Taps toggle selection in the
 * view model, search text and dialog choices rewrite its filter criteria, and saving follows the
 * LiveData returned by saveChanges. A back press asks for confirmation while the view model
 * reports unsaved changes.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.room.devices

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import eu.mitara.kult.KBlueApp
import eu.mitara.kult.R
import eu.mitara.kult.databinding.FragmentKswitchRoomsRoomDevicesEditBinding
import eu.mitara.kult.feature.kswitch.BaseKswitchFragment
import eu.mitara.kult.feature.kswitch.base.adapter.selectable_device.SelectableDeviceAdapter
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel
import eu.mitara.kult.feature.kswitch.ble.BleActivity
import eu.mitara.kult.feature.kswitch.dialogs.base.BaseDialog
import eu.mitara.kult.feature.kswitch.dialogs.devices_filters.DevicesFilterDialog
import eu.mitara.kult.feature.kswitch.plants.PlantsViewModel
import eu.mitara.kult.feature.add_therm.AddThermActivity
import eu.mitara.kult.utility.Status
import kotlinx.coroutines.launch

class KswitchRoomDevicesEditFragment: BaseKswitchFragment<FragmentKswitchRoomsRoomDevicesEditBinding>() {

    /**
     * Parcelable wrapper for the room id; writeToParcel and createFromParcel must keep the same
     * field order, which is trivially true with the single string.
     */
    data class Arguments(
        val roomId: String): Parcelable {
        override fun describeContents(): Int {
            return 0
        }
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(roomId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Arguments> = object : Parcelable.Creator<Arguments> {
                // Reads back the one string written by writeToParcel; the !! makes a null value in
                // the parcel throw instead of building an Arguments with no room.
                override fun createFromParcel(parcel: Parcel) =
                    Arguments(
                        parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<Arguments>(size)
            }
            fun arguments(roomId: String) =
                Arguments(roomId)
        }
    }

    /**
     * Its arguments property carries the Arguments instance above, read here for the room id both
     * when loading and when starting device registration.
     */
    private val navArgs by navArgs<KswitchRoomDevicesEditFragmentArgs>()

    /**
     * Assigned in initUi; the list observer in loadData touches it, so using it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: SelectableDeviceAdapter
    /**
     * Scoped to the activity, so the current plant is whatever the hosting activity has selected.
     */
    private val plantsViewModel: PlantsViewModel by activityViewModels()
    /**
     * Needs a factory because the view model is built around the shared plants view model.
     */
    private val devicesViewModel: SelectablePlantDevicesViewModel by viewModels {
        SelectablePlantDevicesViewModelFactory(plantsViewModel)
    }

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): FragmentKswitchRoomsRoomDevicesEditBinding {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        return FragmentKswitchRoomsRoomDevicesEditBinding
            .inflate(inflater, container, false)
    }

    override fun getBindingRoot(binding: FragmentKswitchRoomsRoomDevicesEditBinding): View {
        return binding.root
    }

    override fun initUi() {
        super.initUi()

        // The adapter runs this lambda with the tapped SelectableDeviceItem as its receiver, so
        // this here is the item, not the fragment.
        adapter = SelectableDeviceAdapter {
            onDeviceSelectionChangeRequested(this)
        }

        binding.listDevices.layoutManager = LinearLayoutManager(context)
        binding.listDevices.adapter = adapter

        // configura i callback del pulsante per i filtri
        binding.buttonFilter.setOnClickListener {
            // mostra la dialog per i filtri passando il plantId della pianta corrente
            val plantId = devicesViewModel.plantId
            // Until the view model knows a plant id the filter button does nothing.
            if (plantId != null) {
                DevicesFilterDialog(
                    plantId,
                    devicesViewModel.getFilters(),
                    {
                        // The reset callback clears only the type and room filters, leaving any
                        // search query in place.
                        devicesViewModel.setFilters(devicesViewModel.getFilters().clearTypeAndRoom())
                    },
                    { filters ->
                        devicesViewModel.setFilters(devicesViewModel.getFilters().updateTypeAndRoom(filters))
                    }
                ).show(childFragmentManager, null)
            }
        }

        // Both submit and every keystroke update the query, so the list filters live as the user
        // types; returning true marks the event as handled.
        binding.textSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return doQuery(query)
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return doQuery(newText)
            }

            private fun doQuery(query: String?): Boolean {
                devicesViewModel.setFilters(devicesViewModel.getFilters().updateQuery(query))
                return true
            }
        })

        binding.buttonNewDevice.setOnClickListener {
            onAddDeviceClicked()
        }

        binding.buttonSave.setOnClickListener {
            onButtonSaveClicked()
        }
    }

    override fun loadData() {
        super.loadData()

        // The room is set before the observers are attached, so the first emitted list already
        // reflects this room.
        devicesViewModel.setCurrentRoomId(navArgs.arguments.roomId)

        devicesViewModel.selectableFilteredDevicesWithStateAndRoomLiveData.observe(
            viewLifecycleOwner,
            Observer { list ->
                adapter.submitList(list)
                // The empty placeholder also appears when filters or search exclude every device,
                // not only when the plant has none.
                if (list.isEmpty()) {
                    binding.layoutEmptyParent.visibility = View.VISIBLE
                } else {
                    binding.layoutEmptyParent.visibility = View.GONE
                }
            })

        // Only type and room filters switch to the active icon; a search query alone keeps the
        // plain icon.
        devicesViewModel.currentFiltersLiveData.observe(viewLifecycleOwner, { filterCriteria ->
            binding.buttonFilter.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (filterCriteria.typeAndRoomFiltersActive()) {
                    R.drawable.ic_filter_active_26dp
                } else {
                    R.drawable.ic_filter_26dp
                },
                0
            )
        })
    }

    private fun onDeviceSelectionChangeRequested(device: BaseDevicesViewModel.SelectableDeviceItem) {
        devicesViewModel.changeSelectionState(device.device.deviceObject.id)
    }

    override fun onBackPressed(): Boolean {
        // The dialog consumes the back press and calls the default handling only on the positive
        // button; if the fragment has no context, the press falls through without asking.
        if (devicesViewModel.somethingChanged()) {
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

    private fun onAddDeviceClicked() {
        // The single-choice list reports index 0 for thermostat and 1 for the other device type,
        // matching the when branches below.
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

        // When the feature flag is off, index 1 is greyed out; onAddKosmosDeviceClicked still
        // checks the same flag before acting.
        if (!KBlueApp.getContext().kosmosFeatureEnabled) {
            builder.itemsDisabledIndices(1)
        }

        builder.build().show()
    }

    private fun onAddKleverDeviceClicked() {
        // Runs in lifecycleScope, so the work is cancelled if the fragment's lifecycle ends first;
        // with no baseActivity, nothing opens.
        lifecycleScope.launch {
            val bundle = createOldAppActivityBundle()
            baseActivity?.goTo(AddThermActivity::class.java, bundle)
        }
    }

    private fun onAddKosmosDeviceClicked() {
        val context = KBlueApp.getContext()
        if (context.kosmosFeatureEnabled) {
            // Takes the id and name of the current plant; if no plant is loaded, param stays null
            // and no registration starts.
            val param = plantsViewModel.currentPlantLiveData.value?.let {
                Pair(it.id, it.name)
            }
            if (param != null) {
                val context = requireContext()
                val intent = BleActivity.getRegistrationProcedureIntent(
                    context,
                    param.first,
                    param.second,
                    navArgs.arguments.roomId
                )
                startActivity(intent)
            }
        }
    }

    private fun onButtonSaveClicked() {
        // If any selected device already belongs to another environment, the user must confirm
        // first: the negative button does nothing and the positive one saves.
        if (devicesViewModel.hasSelectedDeviceFromOtherEnvironment()) {
            BaseDialog(
                R.string.kswitch_plant_rooms_room_devices_edit_already_associated_title,
                R.drawable.ic_warning_72dp,
                R.string.kswitch_plant_rooms_room_devices_edit_already_associated_content_title,
                R.string.kswitch_plant_rooms_room_devices_edit_already_associated_content_message,
                R.string.kswitch_plant_rooms_room_devices_edit_already_associated_negative,
                {},
                R.string.kswitch_plant_rooms_room_devices_edit_already_associated_positive,
                {
                    onSaveConfirmed()
                }
            ).show(childFragmentManager, null)
        } else {
            onSaveConfirmed()
        }
    }

    private fun onSaveConfirmed() {
        // A null result means nothing is observed, so no spinner, message or navigation follows
        // and the screen stays open.
        val result = devicesViewModel.saveChanges()
        if (result != null) {
            result.observe(viewLifecycleOwner, {
                // LOADING starts the spinner; SUCCESS stops it, shows a message and leaves the
                // screen; ERROR stops it and shows an error but stays, so the user can retry.
                when (it.status) {
                    Status.SUCCESS -> {
                        loadingStop()
                        showPopUpMessage(R.string.kswitch_plant_rooms_room_devices_edit_save_success_message, 0)
                        findNavController().popBackStack()
                    }
                    Status.ERROR -> {
                        loadingStop()
                        showError(R.string.kswitch_plant_rooms_room_devices_edit_save_failure_message, -1)
                    }
                    Status.LOADING -> {
                        loadingStart()
                    }
                }
            })
        }
    }
}
