/*
 * Hosts the main screen for the current plant: a header with the plant name and ownership, a tab
 * bar, and a nested navigation host that switches between the devices, rooms and scenes lists. The
 * activity-scoped PlantsViewModel drives the screen through three observed streams: the plant list
 * picks the current plant, the current plant fills the header, and an update event offers a dialog
 * that opens the updates screen. The tab bar and the child navigation controller are kept in step
 * both ways. Tab clicks navigate the child host, and the destination listener highlights the
 * matching tab. That listener is registered only between onResume and onPause.
 */
package eu.mitara.kult.feature.kswitch.plants.plant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.tallevio.livedata.utils.EventObserver
import eu.mitara.kult.KBlueApp
import eu.mitara.kult.R
import eu.mitara.kult.database.UserDataManager
import eu.mitara.kult.database.views.CompletePlantView
import eu.mitara.kult.databinding.FragmentKswitchPlantBinding
import eu.mitara.kult.feature.add_therm.AddThermActivity
import eu.mitara.kult.feature.kswitch.BaseKswitchFragment
import eu.mitara.kult.feature.kswitch.ble.BleActivity
import eu.mitara.kult.feature.kswitch.dialogs.base.BaseDialog
import eu.mitara.kult.feature.kswitch.menu.KswitchMainMenuPopupWindow
import eu.mitara.kult.feature.kswitch.menu.KswitchMainMenuPopupWindow.Destination
import eu.mitara.kult.feature.kswitch.plants.PlantsViewModel
import eu.mitara.kult.feature.kswitch.plants.updates.KswitchUpdatesFragment
import eu.mitara.kult.utility.Enums
import kotlinx.coroutines.launch
import timber.log.Timber

class KswitchPlantFragment : BaseKswitchFragment<FragmentKswitchPlantBinding>() {

	companion object {
		val fragmentTag = "KswitchPlantFragment"
	}

	/**
	 * Scoped to the host activity, so the plant list and current plant are shared with any other
	 * fragment of that activity using the same view model.
	 */
	private val plantsViewModel: PlantsViewModel by activityViewModels()

	override fun inflate(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?)
			: FragmentKswitchPlantBinding {
		return FragmentKswitchPlantBinding.inflate(inflater, parent, false)
	}

	override fun getBindingRoot(binding: FragmentKswitchPlantBinding): View {
		return binding.root
	}

	override fun initUi() {
		super.initUi()
		binding.buttonMenu.setOnClickListener { onMenuClicked() }
		binding.buttonChangePlant.setOnClickListener {
			// A click is ignored while the view model has no plant list yet.
			plantsViewModel.plants?.let { onChangePlantClicked(it) }
		}
		binding.tabsGroup.setOnClickListener { onTabClicked(it) }
	}

	private fun onMenuClicked() {
		// The pending update count is read once, when the menu opens, and passed to the popup.
		val updateCount = plantsViewModel.deviceNeedingUpdateCount
		KswitchMainMenuPopupWindow(requireContext(),
			devicesWithPendingUpdates = updateCount) {
			when (it) {
				Destination.PLANTS -> goToPlantManagementActivity()
				Destination.CONFIGURE -> goToConfigurationProcedure()
				Destination.REGISTER -> onAddDeviceClicked()
				Destination.UPDATES -> onUpdatesClicked()
				Destination.ACCOUNT -> goToAccountActivity()
				Destination.LOGOUT -> onLogoutClicked()
				else -> {}
			}
		}.showAsDropDown(binding.buttonMenu)
	}

	/**
	 * Fires for every child destination change, including back presses, so the highlighted tab
	 * follows the visible list rather than only the last clicked tab.
	 */
	private val onChildNavDestinationChangedListener = NavController.OnDestinationChangedListener { _: NavController, destination: NavDestination, _ ->
		when (destination.id) {
			R.id.kswitchPlantDevicesListFragment -> binding.tabsGroup.setTabSelected(R.id.tab_devices)
			R.id.kswitchPlantRoomsFragment -> binding.tabsGroup.setTabSelected(R.id.tab_room)
			R.id.kswitchPlantScenesListFragment -> binding.tabsGroup.setTabSelected(R.id.tab_scene)
		}
	}

	override fun onResume() {
		super.onResume()
		// Added on resume and removed on pause, so the listener, which writes to binding, only
		// runs while the fragment is resumed.
		findChildNavController()?.addOnDestinationChangedListener(
			onChildNavDestinationChangedListener
		)
	}

	override fun onPause() {
		super.onPause()
		findChildNavController()?.removeOnDestinationChangedListener(
			onChildNavDestinationChangedListener
		)
	}

	private fun onTabClicked(tab: View) {
		when (tab.id) {
			// Global actions are used so each tab can be reached from whichever child destination
			// is currently shown.
			R.id.tab_devices -> findChildNavController()?.navigate(R.id.action_global_kswitchPlantDevicesListFragment)
			R.id.tab_room -> findChildNavController()?.navigate(R.id.action_global_kswitchPlantRoomsFragment)
			R.id.tab_scene -> findChildNavController()?.navigate(R.id.action_global_kswitchPlantScenesListFragment)
		}
	}

	private fun onChangePlantClicked(plants: List<CompletePlantView>) {
		context?.let {
			val plantNames = plants.map { plant -> plant.name }
			MaterialDialog.Builder(it)
				.title(R.string.kswitch_plant_change_plant_dialog_title)
				.items(plantNames)
				.itemsCallback { dialog, _, which, _ ->
					plantsViewModel.setCurrentPlant(plants[which])
					dialog.dismiss()
				}
				.show()
		}
	}

	override fun loadData() {
		super.loadData()
		plantsViewModel.plantsLiveData.observe(viewLifecycleOwner) {
			// An empty list leaves the current plant unchanged, which also keeps it.first() below
			// from throwing.
			if (it.isEmpty()) {
				return@observe
			}

			// The change-plant button is shown only when there is more than one plant to choose
			// from.
			binding.buttonChangePlant.visibility = if (it.size > 1) View.VISIBLE else View.GONE
			// Fall back to the first plant when no preferred plant is stored or it is not in the list
			val plantId = UserDataManager.getPreferredPlant()
			val preferredPlant = plantId?.let { id ->
				it.firstOrNull { plant -> plant.id == id }
			}
			// Each new list emission resets the current plant; with ids [5, 7], a stored
			// preference of 7 selects plant 7, while a preference of 9 or none selects plant 5.
			plantsViewModel.setCurrentPlant(preferredPlant ?: it.first())
		}

		plantsViewModel.currentPlantLiveData.observe(viewLifecycleOwner) {
			binding.textPlantName.setText(it.name)
			// A null userPropertiesEntity or any type other than CREATOR shows the shared
			// subtitle.
			binding.textPlantShared.setText(
				if (it.userPropertiesEntity?.type == Enums.PlantType.CREATOR.toString())
					R.string.kswitch_plant_mine_subtitle
				else
					R.string.kswitch_plant_shared_subtitle
			)
		}

		plantsViewModel.updatesAvailableLiveData.observe(viewLifecycleOwner,
			EventObserver<Boolean> {
				// A false event is consumed without showing the dialog.
				if (!it) {
					return@EventObserver
				}

				Timber.d("New updates available")
				BaseDialog(R.string.kswitch_update_found_dialog_title,
					R.drawable.ic_updates_72dp, R.string.kswitch_update_found_dialog_content_title,
					R.string.kswitch_update_found_dialog_content_message,
					R.string.kswitch_update_found_dialog_negative,
					{
					},
					R.string.kswitch_update_found_dialog_positive,
					{
						// The dialog path opens the updates screen with UPDATE_ALL, whereas the
						// menu path in onUpdatesClicked passes no arguments.
						val arguments = KswitchUpdatesFragment.Arguments(KswitchUpdatesFragment.ActionOnOpen.UPDATE_ALL)
						val direction = KswitchPlantFragmentDirections.actionKswitchPlantFragmentToKswitchUpdatesFragment(arguments)
						findNavController().navigate(direction)
					}).show(childFragmentManager, null)
			})
	}

	private fun findChildNavController(): NavController? {
		// Returns null when the nested host is not in the child fragment manager, so every caller
		// uses a safe call.
		val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_host_fragment)
		return navHostFragment?.findNavController()
	}

	override fun shouldShowBackButton(): Boolean {
		return false
	}

	private fun onUpdatesClicked() {
		findNavController().navigate(R.id.action_kswitchPlantFragment_to_kswitchUpdatesFragment)
	}

	private fun onAddDeviceClicked() {
		val builder = MaterialDialog.Builder(requireContext())
				.title(R.string.kswitch_reg_dialog_klever_kosmos_title)
				.content(R.string.kswitch_reg_dialog_klever_kosmos_subtitle)
				.items(getString(R.string.kswitch_reg_dialog_klever_kosmos_choice_thermostat), getString(R.string.kswitch_reg_dialog_klever_kosmos_choice_kosmos))
				.itemsCallbackSingleChoice(-1) { _: MaterialDialog?, _: View?, which: Int, _: CharSequence? ->
					when (which) {
						0 -> onAddKleverDeviceClicked()
						1 -> onAddKosmosDeviceClicked()
					}
					true
				}
				.negativeText(R.string.kswitch_reg_dialog_klever_kosmos_cancel)
		// Index 1 is the Kosmos choice, which stays visible but cannot be picked while the feature
		// flag is off.
		if (!KBlueApp.getContext().kosmosFeatureEnabled)
			builder.itemsDisabledIndices(1)
		builder.build().show()
	}

	private fun onAddKleverDeviceClicked() {
		// Running in lifecycleScope cancels the launch if the fragment is destroyed first. A null
		// baseActivity skips the navigation.
		lifecycleScope.launch {
			val args = createOldAppActivityBundle()
			baseActivity?.goTo(AddThermActivity::class.java, args)
		}
	}

	private fun onAddKosmosDeviceClicked() {
		// The flag is checked again here, so the registration never starts while the feature is
		// off.
		if (KBlueApp.getContext().kosmosFeatureEnabled) {
			// Returns without starting the BLE registration when no current plant has been set
			// yet.
			val (plantId, plantName) = plantsViewModel.currentPlantLiveData.value
				?.let { it.id to it.name } ?: return
			startActivity(BleActivity.getRegistrationProcedureIntent(requireContext(), plantId, plantName))
		}
	}
}
