/*
 * Shows one room group of a plant. The group id from the navigation arguments is handed to the
 * activity-scoped PlantsViewModel, and that view model's group and group-rooms LiveData then fill
 * the title and a room list, or an empty-state layout when there are no rooms. Tapping a room or
 * the edit button navigates onward with edit-mode arguments. The adapter's second callback opens a
 * confirmation dialog whose positive button deletes the room through RoomsViewModel. initUi must
 * create roomsAdapter before the rooms observer in loadData fires, because the field is lateinit.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.group

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import eu.mitara.kult.R
import eu.mitara.kult.database.entities.RoomEntity
import eu.mitara.kult.databinding.FragmentKswitchRoomsGroupBinding
import eu.mitara.kult.feature.kswitch.BaseKswitchFragment
import eu.mitara.kult.feature.kswitch.plants.PlantsViewModel
import eu.mitara.kult.feature.kswitch.plants.plant.rooms.KswitchPlantRoomsListAdapter
import eu.mitara.kult.feature.kswitch.plants.plant.rooms.RoomsViewModel
import eu.mitara.kult.feature.kswitch.plants.plant.rooms.RoomsViewModelFactory
import eu.mitara.kult.feature.kswitch.plants.plant.rooms.group.edit.KswitchRoomGroupEditFragment
import eu.mitara.kult.feature.kswitch.plants.plant.rooms.room.KswitchRoomsRoomFragment
import eu.mitara.kult.utility.Status

class KswitchRoomGroupFragment :
    BaseKswitchFragment<FragmentKswitchRoomsGroupBinding>() {
    private lateinit var roomsAdapter: KswitchPlantRoomsListAdapter

    private val plantsViewModel: PlantsViewModel by activityViewModels()
    /**
     * This view model is scoped to the fragment, but its factory receives the activity-scoped
     * PlantsViewModel, so it works on the same instance this fragment observes.
     */
    private val roomsViewModel: RoomsViewModel by viewModels { RoomsViewModelFactory(plantsViewModel) }

    private val navArgs: KswitchRoomGroupFragmentArgs by navArgs()

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentKswitchRoomsGroupBinding.inflate(inflater, container, false)

    override fun getBindingRoot(binding: FragmentKswitchRoomsGroupBinding): View {
        return binding.root
    }

    override fun initUi() {
        super.initUi()

        binding.fabEditGroup.setOnClickListener { onEditClicked() }

        binding.listRooms.layoutManager = LinearLayoutManager(context)

        // Both callbacks cast the item to RoomEntity and throw ClassCastException on any other
        // type. Only the removal callback skips a null item.
        roomsAdapter = KswitchPlantRoomsListAdapter(
            { view -> onRoomClicked(view as RoomEntity) },
            { view -> view?.let { askRoomRemoveConfirm(it as RoomEntity) } }
        )
        binding.listRooms.adapter = roomsAdapter
    }

    override fun loadData() {
        super.loadData()

        plantsViewModel.currentGroupLiveData.observe(viewLifecycleOwner) { roomWithChildCounts ->
            roomWithChildCounts?.let {
                binding.textTitle.text = it.name
            }
        }

        // An empty list is never submitted, so the adapter keeps its previous items, hidden behind
        // the empty layout until a non-empty list replaces them.
        plantsViewModel.currentGroupRoomsLiveData.observe(viewLifecycleOwner) { list ->
            if (list.isEmpty()) {
                binding.includeEmpty.layoutEmpty.visibility = View.VISIBLE
                binding.listRooms.visibility = View.GONE
            } else {
                binding.includeEmpty.layoutEmpty.visibility = View.GONE
                binding.listRooms.visibility = View.VISIBLE

                roomsAdapter.submitList(list)
            }

        }

        // The id is set after both observers are registered, so the updates it triggers reach this
        // view.
        plantsViewModel.setRoomGroupId(navArgs.groupId)
    }

    private fun onEditClicked() {
        // The edit screen is opened in edit mode for the same group id this screen was given.
        findNavController().navigate(
            KswitchRoomGroupFragmentDirections.actionKswitchRoomGroupFragmentToKswitchRoomGroupEditFragment(
                KswitchRoomGroupEditFragment.Arguments.editModeArguments(navArgs.groupId)
            )
        )
    }

    private fun onRoomClicked(room: RoomEntity) {
        findNavController().navigate(
            KswitchRoomGroupFragmentDirections.actionKswitchRoomGroupFragmentToKswitchRoomsRoomFragment(
                KswitchRoomsRoomFragment.Arguments.editModeArguments(
                    room.plantId,
                    room.id
                )
            )
        )
    }

    private fun askRoomRemoveConfirm(room: RoomEntity) {
        // Deletion only starts here, and its outcome is reported later by the observer in
        // deleteRoom.
        val positiveClickListener = DialogInterface.OnClickListener { dialog, _ ->
            deleteRoom(room)
            dialog.dismiss()
        }

        val negativeClickListener = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        }

        // A GROUP room gets the group wording for the title, message and both buttons, and every
        // other room type gets the room wording. In both cases room.name fills the message's
        // format argument.
        if (room.roomType == RoomEntity.RoomType.GROUP) {
            askConfirm(
                R.string.kswitch_plant_rooms_delete_group_popup_title,
                resources.getString(
                    R.string.kswitch_plant_rooms_delete_group_popup_message,
                    room.name
                ),
                positiveClickListener,
                negativeClickListener,
                R.string.kswitch_plant_rooms_delete_group_popup_positive,
                R.string.kswitch_plant_rooms_delete_group_popup_negative
            )
        } else {
            askConfirm(
                R.string.kswitch_plant_rooms_delete_room_popup_title,
                resources.getString(
                    R.string.kswitch_plant_rooms_delete_room_popup_message,
                    room.name
                ),
                positiveClickListener,
                negativeClickListener,
                R.string.kswitch_plant_rooms_delete_room_popup_positive,
                R.string.kswitch_plant_rooms_delete_room_popup_negative
            )

        }
    }

    private fun deleteRoom(room: RoomEntity) {
        // If delete returns null, nothing is observed and no message appears. The observer is tied
        // to the view lifecycle. LOADING calls loadingStart, while SUCCESS and ERROR both call
        // loadingStop and then pick their message with the same GROUP test the dialog uses.
        roomsViewModel.delete(room.id)?.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    loadingStop()

                    val messageResourceId = if (room.roomType == RoomEntity.RoomType.GROUP) {
                        R.string.kswitch_plant_rooms_delete_group_success_message
                    } else {
                        R.string.kswitch_plant_rooms_delete_room_success_message
                    }
                    showPopUpMessage(messageResourceId, 0)
                }
                Status.ERROR -> {
                    loadingStop()

                    val messageResourceId = if (room.roomType == RoomEntity.RoomType.GROUP) {
                        R.string.kswitch_plant_rooms_delete_group_failure_message
                    } else {
                        R.string.kswitch_plant_rooms_delete_room_failure_message
                    }
                    showError(messageResourceId, -1)
                }
                Status.LOADING -> {
                    loadingStart()
                }
            }
        })
    }
}
