/*
 * Lets the user build a new room group or change an existing one, depending on the Mode carried in
 * the navigation arguments. The fragment-scoped SelectableRoomViewModel is built from the
 * activity-scoped PlantsViewModel and holds the group name and room selection. The fragment only
 * renders that view model's LiveData and forwards clicks to it. initUi wires the views and creates
 * the adapter, then loadData observes the view model and picks the group to start from. Saving
 * checks the name, calls create or update by mode, and reacts to the returned status stream,
 * leaving the screen on success.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.group.edit

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import eu.mitara.kult.R
import eu.mitara.kult.databinding.FragmentKswitchRoomsGroupEditBinding
import eu.mitara.kult.feature.kswitch.BaseKswitchFragment
import eu.mitara.kult.feature.kswitch.dialogs.edit_text.EditTextDialog
import eu.mitara.kult.feature.kswitch.plants.PlantsViewModel
import eu.mitara.kult.utility.Status
import java.net.HttpURLConnection
import kotlinx.parcelize.Parcelize

class KswitchRoomGroupEditFragment : BaseKswitchFragment<FragmentKswitchRoomsGroupEditBinding>() {
    enum class Mode {
        NEW,
        EDIT
    }

    /**
     * Parcelable so it can travel as a navigation argument; groupId stays null in NEW mode.
     */
    @Parcelize
    data class Arguments(val mode: Mode, val groupId: String? = null) : Parcelable {
        companion object {
            fun newModeArguments() = Arguments(Mode.NEW)

            /**
             * EDIT arguments built through here always carry a groupId, and the !! in loadData
             * relies on that.
             */
            fun editModeArguments(groupId: String) = Arguments(Mode.EDIT, groupId)
        }
    }


    private val navArgs by navArgs<KswitchRoomGroupEditFragmentArgs>()
    private val plantsViewModel by activityViewModels<PlantsViewModel>()
    /**
     * The factory receives the activity's PlantsViewModel, so room data is shared beyond this
     * screen while the edit state ends with this fragment.
     */
    internal val selectableRoomViewModel by viewModels<SelectableRoomViewModel> { SelectableRoomViewModelFactory(plantsViewModel) }

    /**
     * Assigned in initUi and read by the list observer in loadData, so initUi must run before that
     * observer fires.
     */
    private lateinit var adapter: SelectableRoomAdapter

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentKswitchRoomsGroupEditBinding =
        FragmentKswitchRoomsGroupEditBinding.inflate(inflater, container, false)

    override fun getBindingRoot(binding: FragmentKswitchRoomsGroupEditBinding): View = binding.root

    override fun initUi() {
        super.initUi()

        binding.textTitle.setText(
            when (navArgs.arguments.mode) {
                Mode.NEW -> R.string.kswitch_plant_rooms_group_edit_mode_new_title
                Mode.EDIT -> R.string.kswitch_plant_rooms_group_edit_mode_edit_title
            }
        )

        binding.buttonEditGroupName.setOnClickListener {
            // The dialog starts with the current name, or empty text before any name has arrived.
            // Its callback only stores the new value in the view model, and the label changes
            // through the name observer in loadData.
            EditTextDialog(
                R.string.kswitch_plant_rooms_group_edit_name_popup_title,
                selectableRoomViewModel.currentGroupNameLiveData.value?.name ?: ""
            ) { newValue ->
                selectableRoomViewModel.setEditedGroupName(newValue)
            }.show(childFragmentManager, null)
        }

        binding.listRooms.layoutManager = LinearLayoutManager(context)
        adapter = SelectableRoomAdapter { onRoomSelectionChangeRequested(it) }
        binding.listRooms.adapter = adapter

        binding.buttonSave.setOnClickListener { onButtonSaveClicked() }
    }

    override fun loadData() {
        super.loadData()

        // Bound to viewLifecycleOwner so updates stop when the view is destroyed, even while the
        // fragment itself survives.
        selectableRoomViewModel.currentGroupNameLiveData.observe(viewLifecycleOwner) {
            binding.textGroupName.text = it.name
        }

        selectableRoomViewModel.selectableRoomsWithStateLiveData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        // NEW starts with no group id, while EDIT loads the group named in the arguments.
        if (navArgs.arguments.mode == Mode.NEW) {
            selectableRoomViewModel.setNoGroupId()
        } else {
            selectableRoomViewModel.setCurrentGroupId(navArgs.arguments.groupId!!)
        }
    }

    private fun onButtonSaveClicked() {
        if (!selectableRoomViewModel.isCurrentGroupNameValid()) {
            showError(R.string.kswitch_plant_rooms_group_edit_name_invalid_message, -1)
            return
        }

        // Either call may return null; then no observer is attached and the click has no visible
        // result.
        val liveData = if (navArgs.arguments.mode == Mode.NEW) {
            selectableRoomViewModel.create()
        } else {
            selectableRoomViewModel.update()
        }
        // LOADING starts the progress state, and both SUCCESS and ERROR stop it before showing
        // their message.
        liveData?.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    loadingStop()
                    showPopUpMessage(
                        if (navArgs.arguments.mode == Mode.NEW) {
                            R.string.kswitch_plant_rooms_group_edit_create_success_message
                        } else {
                            R.string.kswitch_plant_rooms_group_edit_update_success_message
                        },
                        0
                    )
                    // The screen closes only on success; on error the user stays and can change
                    // the name or selection.
                    findNavController().popBackStack()
                }
                Status.ERROR -> {
                    loadingStop()
                    // A duplicate group name is reported with HTTP 500
                    showError(
                        if (navArgs.arguments.mode == Mode.NEW) {
                            // For example, a create rejected with code 500 shows the
                            // duplicate-name message, while a 404 or any other code shows the
                            // generic create failure.
                            when (it.code) {
                                HttpURLConnection.HTTP_INTERNAL_ERROR -> R.string.kswitch_plant_rooms_group_edit_create_failure_duplicate_message
                                else -> R.string.kswitch_plant_rooms_group_edit_create_failure_message
                            }
                        } else {
                            when (it.code) {
                                HttpURLConnection.HTTP_INTERNAL_ERROR -> R.string.kswitch_plant_rooms_group_edit_update_failure_duplicate_message
                                else -> R.string.kswitch_plant_rooms_group_edit_update_failure_message
                            }
                        },
                        -1
                    )
                }
                Status.LOADING -> loadingStart()
            }
        }
    }

    private fun onRoomSelectionChangeRequested(room: SelectableRoomViewModel.SelectableRoom) {
        // Only the room id is passed on; any new selection state reaches the list through
        // selectableRoomsWithStateLiveData and the observer in loadData.
        selectableRoomViewModel.changeSelectionState(room.room.id)
    }
}
