/*
 * Lets the user pick one device of a plant as the target of a scene command and hands that choice
 * back to the previous screen. initUi builds the adapter and the listeners, which push search
 * text, type and room filters, and selection taps into a view model owned by this fragment.
 * loadData then observes that view model to refresh the list, the empty state, the filter icon and
 * the Next button. initUi has to run before loadData, because the list observer uses the lateinit
 * adapter.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.command.target

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import eu.mitara.kult.R
import eu.mitara.kult.database.entities.GenericObjectEntity
import eu.mitara.kult.databinding.FragmentKswitchSceneSettingsCommandTargetBinding
import eu.mitara.kult.feature.kswitch.BaseKswitchFragment
import eu.mitara.kult.feature.kswitch.base.adapter.selectable_device.SelectableDeviceAdapter
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel
import eu.mitara.kult.feature.kswitch.dialogs.devices_filters.DevicesFilterDialog
import eu.mitara.kult.feature.kswitch.plants.PlantsViewModel
import kotlinx.parcelize.Parcelize

class KswitchSceneSettingsCommandTargetFragment :
    BaseKswitchFragment<FragmentKswitchSceneSettingsCommandTargetBinding>() {

    companion object {
        /**
         * The calling screen must read its saved state handle under this same key, which is the
         * simple class name followed by "_result".
         */
        val KEY_RESULT = KswitchSceneSettingsCommandTargetFragment::class.simpleName + "_result"
    }

    @Parcelize
    data class Result(val selectedDeviceObject: GenericObjectEntity) : Parcelable

    private val plantsViewModel: PlantsViewModel by activityViewModels()
    /**
     * Scoped to this fragment, but its factory receives the activity-wide PlantsViewModel, so the
     * list comes from the plant shared across screens.
     */
    private val devicesViewModel: SelectablePlantDeviceForSceneViewModel by viewModels {
        SelectablePlantDeviceForSceneViewModelFactory(plantsViewModel)
    }

    private lateinit var adapter: SelectableDeviceAdapter

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentKswitchSceneSettingsCommandTargetBinding.inflate(inflater, container, false)

    override fun getBindingRoot(binding: FragmentKswitchSceneSettingsCommandTargetBinding) =
        binding.root

    override fun shouldShowBackButton(): Boolean = false

    override fun initUi() {
        super.initUi()

        // The tapped item arrives as the lambda's receiver, so `this` here is the item and not the
        // fragment.
        adapter = SelectableDeviceAdapter {
            onDeviceSelectionChangeRequested(this)
        }

        binding.listDevices.run {
            layoutManager = LinearLayoutManager(this@KswitchSceneSettingsCommandTargetFragment.context)
            // The qualified `this` is needed because a plain `adapter` inside run would mean the
            // RecyclerView's own property.
            adapter = this@KswitchSceneSettingsCommandTargetFragment.adapter
        }

        binding.buttonFilter.setOnClickListener {
            // The dialog only opens once the view model knows a plant id; until then a tap does
            // nothing.
            devicesViewModel.plantId?.let {
                DevicesFilterDialog(
                    plantId = it,
                    inputFilters = devicesViewModel.getFilters(),
                    resetCallback = {
                        devicesViewModel.setFilters(devicesViewModel.getFilters().clearTypeAndRoom())
                    },
                    confirmCallback = { newFilters ->
                        devicesViewModel.setFilters(devicesViewModel.getFilters().updateTypeAndRoom(
                            newFilters
                        ))
                    },
                    availableFilterTypes = SelectablePlantDeviceForSceneViewModel.AVAILABLE_FILTER_TYPES,
                ).show(childFragmentManager, null)
            }
        }

        binding.textSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return doQuery(query)
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return doQuery(newText)
            }

            // Submit and every text change both update the filters, so the list narrows while the
            // user types. Returning true marks the event as handled.
            private fun doQuery(newText: String?): Boolean {
                devicesViewModel.setFilters(devicesViewModel.getFilters().updateQuery(newText))
                return true
            }
        })

        binding.buttonCancel.setOnClickListener {
            onCancelRequested()
        }

        binding.buttonNext.setOnClickListener {
            onNextPressed()
        }
    }

    override fun loadData() {
        super.loadData()

        devicesViewModel.selectableFilteredDevicesWithStateAndRoomLiveData.observe(
            viewLifecycleOwner
        ) {
            adapter.submitList(it)
            // The empty-state layout stands in for the list whenever the filtered result has no
            // items.
            if (it.isEmpty()) {
                binding.layoutEmptyParent.visibility = View.VISIBLE
            } else {
                binding.layoutEmptyParent.visibility = View.GONE
            }
        }

        devicesViewModel.currentFiltersLiveData.observe(viewLifecycleOwner) {
            // Only the end drawable is set, and it switches to the active icon while type or room
            // filters are in effect.
            binding.buttonFilter.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (it.typeAndRoomFiltersActive()) R.drawable.ic_filter_active_26dp else R.drawable.ic_filter_26dp,
                0
            )
        }

        devicesViewModel.validSelectionLiveData.observe(viewLifecycleOwner) {
            binding.buttonNext.isEnabled = it
        }
    }

    private fun onDeviceSelectionChangeRequested(device: BaseDevicesViewModel.SelectableDeviceItem) {
        // Selection is keyed by the device object's id. The view model decides the new state and
        // whether the selection is valid.
        devicesViewModel.changeSelectionState(device.device.deviceObject.id)
    }

    private fun onCancelRequested() {
        onBackPressed()
    }

    // Hands the chosen device back to the previous screen through its saved state.
    private fun onNextPressed() {
        // Nothing happens when no device is selected. If there is no previous back stack entry,
        // the result is dropped but the screen still closes.
        devicesViewModel.selectedDevice?.let { target ->
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                KEY_RESULT, Result(target.deviceObject)
            )
            onBackPressed()
        }
    }
}
