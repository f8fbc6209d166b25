/*
 * Shows a plant's scenes and its domotics entry in one list, and switches to an empty layout when
 * there is nothing to show. The data moves as a chain. New thermostat data from the
 * activity-scoped plants view model starts a measurement refresh. The refreshed measurements are
 * copied into the shared Common.plantsMeasurements, and then the plant id is pushed into the
 * scenes view model. Its emitted list goes to the adapter and then sets the plant id on the
 * domotics view model, whose status observer picks the visible layout. Row actions from the
 * adapter run scenes, delete them after a confirmation, open their settings or open the domotics
 * screen.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import eu.mitara.kult.R
import eu.mitara.kult.database.entities.SceneEntity
import eu.mitara.kult.database.entities.ThermostatEntity
import eu.mitara.kult.databinding.FragmentKswitchPlantScenesBinding
import eu.mitara.kult.feature.kswitch.plants.PlantsViewModel
import eu.mitara.kult.feature.kswitch.plants.plant.KswitchPlantChildFragment
import eu.mitara.kult.feature.kswitch.plants.plant.KswitchPlantFragmentDirections
import eu.mitara.kult.feature.kswitch.plants.plant.scenes.domotics.DomoticsActivity
import eu.mitara.kult.feature.kswitch.plants.plant.scenes.domotics.DomoticsViewModel
import eu.mitara.kult.feature.kswitch.plants.plant.scenes.domotics.DomoticsViewModelFactory
import eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.KswitchSceneSettingsFragment
import eu.mitara.kult.utility.Common
import eu.mitara.kult.utility.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Child of the plant screen: navigation goes through the parent's nav controller, because the
 * destinations are actions generated for KswitchPlantFragment.
 */
class KswitchPlantScenesListFragment: KswitchPlantChildFragment<FragmentKswitchPlantScenesBinding>() {

    /**
     * Created in initUi, which onViewCreated calls before loadData, so the observers registered in
     * loadData can use it.
     */
    private lateinit var scenesDomoticsAdapter: KswitchPlantDomoticsScenesListAdapter

    /**
     * Scoped to the hosting activity, so the current plant id and the thermostat data come from
     * activity-level state rather than from this fragment.
     */
    internal val plantsViewModel: PlantsViewModel by activityViewModels()

    internal val scenesViewModel: ScenesViewModel by viewModels { ScenesViewModelFactory() }

    private val domoticsViewModel: DomoticsViewModel by viewModels { DomoticsViewModelFactory() }

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentKswitchPlantScenesBinding {
        return FragmentKswitchPlantScenesBinding.inflate(inflater, container, false)
    }

    override fun getBindingRoot(binding: FragmentKswitchPlantScenesBinding): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()
        loadData()
    }

    /**
     * Asks for the scenes again each time the fragment resumes, such as on return from the scene
     * settings screen or the domotics activity.
     */
    override fun onResume() {
        super.onResume()

        scenesViewModel.reloadScenes()
    }

    private fun initUi() {
        // Both layouts start hidden, and one of them becomes visible only when the domotics status
        // observer runs.
        binding.includeEmpty.layoutEmpty.visibility = View.GONE
        binding.includeList.layoutList.visibility = View.GONE

        binding.includeList.listScenes.layoutManager = LinearLayoutManager(context)

        // Function references let the adapter's row actions call straight back into this
        // fragment's handlers.
        scenesDomoticsAdapter = KswitchPlantDomoticsScenesListAdapter(
            ::onExecuteSceneClicked,
            ::onDeleteSceneClicked,
            ::onSceneDetailsClicked,
            ::onDomoticsClicked
        )
        binding.includeList.listScenes.adapter = scenesDomoticsAdapter

        binding.includeList.fabCreateScene.setOnClickListener {
            onCreateSceneClicked()
        }
        binding.includeEmpty.buttonCreateSceneEmpty.setOnClickListener {
            onCreateSceneClicked()
        }
    }

    private fun loadData() {
        // Each new thermostat list starts the refresh chain in refreshMeasurements, which ends by
        // setting the scenes plant id again.
        plantsViewModel.currentPlantThermostatEntitiesLiveData.observe(viewLifecycleOwner) {
            refreshMeasurements(it)
        }

        scenesViewModel.currentPlantScenesLiveData.observe(viewLifecycleOwner) {
            // An empty result replaces the list too, so a deleted last scene leaves the screen
            scenesDomoticsAdapter.scenesList = it
            scenesDomoticsAdapter.notifyDataSetChanged()

            // The adapter list is stored before this call, so a domotics status delivered
            // afterwards is judged against the current scenes.
            domoticsViewModel.setPlantId(plantsViewModel.currentPlantId() ?: "")
        }

        domoticsViewModel.currentDomoticsStatusLiveData.observe(viewLifecycleOwner) {
            // Example: hasDomotics true with zero scenes still shows the list, while hasDomotics
            // false with zero scenes shows the empty layout.
            scenesDomoticsAdapter.setDomotics(it.hasDomotics, it.hasLights, it.hasAutomations)
            // The empty layout is shown only when there are neither domotics nor scenes
            if (it.hasDomotics || scenesDomoticsAdapter.scenesList.isNotEmpty()) {
                binding.includeEmpty.layoutEmpty.visibility = View.GONE
                binding.includeList.layoutList.visibility = View.VISIBLE
            } else if (!it.hasDomotics && scenesDomoticsAdapter.scenesList.isEmpty()) {
                binding.includeEmpty.layoutEmpty.visibility = View.VISIBLE
                binding.includeList.layoutList.visibility = View.GONE
            }

        }

        // This first request for scenes happens at once, without waiting for thermostat data. A
        // missing plant id is passed as an empty string here and in the later calls, so the call
        // is not skipped.
        scenesViewModel.setPlantScenesPlantId(plantsViewModel.currentPlantId() ?: "")
    }

    private fun refreshMeasurements(thermostatList: List<ThermostatEntity>) {
        // The view model refresh runs on the IO dispatcher, and loadAllMeasurements starts on the
        // main thread only after that refresh returns.
        CoroutineScope(Dispatchers.IO).launch {
            scenesViewModel.refreshMeasurements(plantsViewModel.currentPlantId() ?: "", thermostatList)
            withContext(Dispatchers.Main) {
                loadAllMeasurements()
            }
        }
    }

    /**
     * Second half of the chain: reads all measurements off the main thread, then replaces the
     * shared list and sets the scenes plant id again, so the scenes are requested after the new
     * measurements are in place.
     */
    internal fun loadAllMeasurements() {
        CoroutineScope(Dispatchers.IO).launch {
            val measurements = plantsViewModel.getAllMeasurementsSync()
            withContext(Dispatchers.Main) {
                // The shared measurements list is cleared and refilled as a whole on the main
                // thread, where the rows read it, so it holds only what getAllMeasurementsSync
                // returned.
                synchronized(Common.plantsMeasurements) {
                    Common.plantsMeasurements.clear()
                    Common.plantsMeasurements.addAll(measurements)
                }
                scenesViewModel.setPlantScenesPlantId(plantsViewModel.currentPlantId() ?: "")
            }
        }
    }

    /**
     * Does nothing when there is no current plant id, because let is skipped on null. Otherwise it
     * opens the settings screen in new mode for that plant.
     */
    private fun onCreateSceneClicked() = plantsViewModel.currentPlantId()?.let { plantId ->
        findParentNavController()?.navigate(
            KswitchPlantFragmentDirections.actionKswitchPlantFragmentToKswitchSceneSettingsFragment(
                KswitchSceneSettingsFragment.Arguments.newModeArguments(plantId)
            )
        )
    }

    private fun onExecuteSceneClicked(scene: SceneEntity) {
        // Each click observes the LiveData returned for that execution. LOADING shows the loading
        // state, and both SUCCESS and ERROR end it before showing their own message.
        scenesViewModel.execute(scene.id).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    loadingStop()
                    showPopUpMessage(R.string.kswitch_plant_scenes_execute_scene_success_message, 0)
                }
                Status.ERROR -> {
                    loadingStop()
                    showPopUpMessage(R.string.kswitch_plant_scenes_execute_scene_failure_message, 0)
                }
                Status.LOADING -> {
                    loadingStart()
                }
                else -> {
                    // nothing to do
                }
            }
        }
    }

    private fun onDeleteSceneClicked(scene: SceneEntity) {
        val message = resources.getString(R.string.kswitch_plant_scenes_delete_scene_popup_message, scene.name)
        // Only the positive button deletes the scene, and both buttons dismiss the dialog.
        askConfirm(
            R.string.kswitch_plant_scenes_delete_scene_popup_title,
            message,
            { dialog, _ ->
                onDeleteSceneConfirmed(scene)
                dialog.dismiss()
            }, { dialog, _ ->
                dialog.dismiss()
            }, R.string.kswitch_plant_scenes_delete_scene_popup_positive,
            R.string.kswitch_plant_scenes_delete_scene_popup_negative
        )
    }

    private fun onDeleteSceneConfirmed(scene: SceneEntity) {
        // Uses the scene's own plant id rather than the current one, and handles the status the
        // same way as onExecuteSceneClicked, with delete messages.
        scenesViewModel.delete(
            scene.plantId, scene.id
        ).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    loadingStop()
                    showPopUpMessage(R.string.kswitch_plant_scenes_delete_scene_success_message, 0)
                }
                Status.ERROR -> {
                    loadingStop()
                    showPopUpMessage(R.string.kswitch_plant_scenes_delete_scene_failure_message, 0)
                }
                Status.LOADING -> {
                    loadingStart()
                }
                else -> {
                    // nothing to do
                }
            }
        }
    }

    private fun onSceneDetailsClicked(scene: SceneEntity) {
        // Edit mode carries both the plant id and the scene id, unlike the new mode used when
        // creating a scene.
        findParentNavController()?.navigate(
            KswitchPlantFragmentDirections.actionKswitchPlantFragmentToKswitchSceneSettingsFragment(
                KswitchSceneSettingsFragment.Arguments.editModeArguments(
                    scene.plantId,
                    scene.id
                )
            )
        )
    }

    private fun onDomoticsClicked() {
        // Skipped when the fragment has no context, as when it is detached. An absent plant id is
        // sent as an empty string.
        context?.let {
            startActivity(DomoticsActivity.getIntent(it, plantsViewModel.currentPlantId() ?: ""))
        }
    }
}
