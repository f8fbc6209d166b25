/*
 * Shows the devices of the current plant that need an update, and lets the user update them one at
 * a time or all together. The activity-scoped PlantsViewModel supplies the device list through
 * LiveData. A fragment-scoped UpdatesViewModel, built around it by a custom factory, sends the
 * update requests and polls the devices. The adapter is lateinit and created in initUi, so the
 * observer set up in loadData depends on initUi having run first. A navigation argument can ask
 * for all devices to be updated on open; that request is kept as a pending action.
 */
package eu.mitara.kult.feature.kswitch.plants.updates

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import eu.mitara.kult.database.entities.GenericObjectEntity
import eu.mitara.kult.database.entities.MeasurementEntity
import eu.mitara.kult.databinding.FragmentKswitchUpdatesBinding
import eu.mitara.kult.feature.kswitch.BaseKswitchFragment
import eu.mitara.kult.feature.kswitch.plants.PlantsViewModel
import kotlinx.coroutines.flow.collect

class KswitchUpdatesFragment: BaseKswitchFragment<FragmentKswitchUpdatesBinding>() {

    private val navArgs by navArgs<KswitchUpdatesFragmentArgs>()

    internal val plantsViewModel: PlantsViewModel by activityViewModels()
    /**
     * The factory passes the shared plantsViewModel into UpdatesViewModel; asking it for any other
     * class throws IllegalArgumentException.
     */
    private val updatesViewModel: UpdatesViewModel by viewModels {
        object: ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return if (modelClass.isAssignableFrom(UpdatesViewModel::class.java))
                    UpdatesViewModel(plantsViewModel) as T
                else
                    throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    private lateinit var adapter: KswitchUpdatesListAdapter

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentKswitchUpdatesBinding = FragmentKswitchUpdatesBinding.inflate(inflater, container, false)

    override fun getBindingRoot(binding: FragmentKswitchUpdatesBinding): View = binding.root

    override fun initUi() {
        super.initUi()

        binding.listDevices.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets the current plant name, or null when no plant value is set yet. Its
        // click callback requests an update for the clicked device, then finds the row with the
        // same device id and sets its measurement value to "2".
        adapter = KswitchUpdatesListAdapter(plantsViewModel.currentPlantLiveData.value?.name) {
            updatesViewModel.requestDeviceUpdate(it.first)

            // Replace with updating state
            for ((device, param) in adapter.currentList) {
                if (device.id == it.first.id) {
                    param.paramValue = "2"
                    // The row's object is changed in place rather than replaced, so the redraw has
                    // to be triggered by hand.
                    adapter.notifyDataSetChanged()
                    return@KswitchUpdatesListAdapter
                }
            }
            // Reached only when no row in the adapter's current list has the clicked device's id.
            throw NoSuchElementException("Collection contains no element matching the predicate.")
        }
        binding.listDevices.adapter = adapter

        binding.btnUpdateAll.setOnClickListener {
            // Does nothing while the LiveData holds no value.
            plantsViewModel.devicesNeedingUpdateLiveData.value?.also { devices ->
                updateAll(devices)
            }
        }
    }

    /**
     * When the navigation arguments are missing, the pending action becomes NONE.
     */
    override fun loadData() {
        super.loadData()

        // Set pending action
        updatesViewModel.pendingAction = (
            when (actionOnOpen(navArgs.arguments)) {
                ActionOnOpen.UPDATE_ALL -> UpdatesViewModel.PendingAction.UPDATE_ALL
                ActionOnOpen.NONE -> UpdatesViewModel.PendingAction.NONE
            }
        )

        // Collection is suspended whenever the lifecycle drops below RESUMED and is cancelled when
        // the lifecycle is destroyed.
        lifecycleScope.launchWhenResumed {
            // Collected only to keep device polling running
            updatesViewModel.devicePollingFlow.collect()
        }

        plantsViewModel.devicesNeedingUpdateLiveData.observe(viewLifecycleOwner) {
            // A null or empty list shows the empty layout, hides the update-all button and clears
            // the adapter.
            if (it.isNullOrEmpty()) {
                // All devices are correctly updated
                binding.layoutEmptyParent.visibility = View.VISIBLE
                binding.btnUpdateAll.visibility = View.GONE
                adapter.submitList(null)
            } else {
                // Need to show the list of updates

                binding.layoutEmptyParent.visibility = View.GONE
                binding.btnUpdateAll.visibility = View.VISIBLE

                // Replace with updating state
                for ((device, param) in it) {
                    // Each device whose serial is not reported as update-polling has its value
                    // overwritten with "2" before the list is submitted.
                    if (!updatesViewModel.isUpdatePollingEnabledForDeviceWithSerial(device.serial)) {
                        param.paramValue = "2"
                    }
                }

                adapter.submitList(it)

                // The pending action is reset before updateAll runs, so it runs only once. Later
                // emissions of the list do not start another update of all devices.
                if (updatesViewModel.pendingAction == UpdatesViewModel.PendingAction.UPDATE_ALL) {
                    updatesViewModel.pendingAction = UpdatesViewModel.PendingAction.NONE
                    updateAll(it)
                }
            }
        }
    }

    /**
     * Marks rows taken from adapter.currentList, but sends requests only for the devices passed
     * in.
     */
    private fun updateAll(devices: List<Pair<GenericObjectEntity, MeasurementEntity>>) {
        // Replace with updating state
        for ((_, param) in adapter.currentList) {
            param.paramValue = "2"
        }
        adapter.notifyDataSetChanged()

        for (device in devices) {
            updatesViewModel.requestDeviceUpdate(device.first)
        }
    }

    //
    //
    // Arguments handling
    //
    //

    enum class ActionOnOpen {
        UPDATE_ALL,
        NONE
    }

    /**
     * The Elvis fallback applies only when arguments is null, because actionOnOpen itself is
     * non-null.
     */
    private fun actionOnOpen(arguments: Arguments?): ActionOnOpen =
        arguments?.actionOnOpen?: ActionOnOpen.NONE

    data class Arguments(
        val actionOnOpen: ActionOnOpen
    )  : Parcelable {

        /**
         * Only the enum constant's name is written. createFromParcel reads it back with valueOf,
         * so renaming a constant breaks reading a parcel written under the old name.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(actionOnOpen.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion must be named CREATOR for the Parcelable mechanism to find it.
         */
        companion object CREATOR : Parcelable.Creator<Arguments> {
            override fun createFromParcel(parcel: Parcel): Arguments {
                return Arguments(ActionOnOpen.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<Arguments?> {
                return arrayOfNulls(size)
            }
        }
    }
}
