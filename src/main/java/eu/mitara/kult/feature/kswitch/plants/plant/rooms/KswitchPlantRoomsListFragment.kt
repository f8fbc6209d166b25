/*
 * Shows the current plant's rooms and groups as a list, switching between an empty-state layout
 * and the list layout as the room data changes. Room data comes from the activity-scoped
 * PlantsViewModel, and deletions go through a fragment-scoped RoomsViewModel that is built from
 * that same PlantsViewModel. Tapping a room, creating a room or creating a group navigates through
 * the parent's navigation controller. The remove action first asks for confirmation, then observes
 * the delete result to drive the loading state and the result messages.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import eu.mitara.kult.R
import eu.mitara.kult.database.entities.RoomEntity
import eu.mitara.kult.databinding.FragmentKswitchPlantRoomsBinding
import eu.mitara.kult.feature.kswitch.plants.PlantsViewModel
import eu.mitara.kult.feature.kswitch.plants.plant.KswitchPlantChildFragment
import eu.mitara.kult.feature.kswitch.plants.plant.KswitchPlantFragmentDirections
import eu.mitara.kult.feature.kswitch.plants.plant.rooms.group.edit.KswitchRoomGroupEditFragment
import eu.mitara.kult.feature.kswitch.plants.plant.rooms.room.KswitchRoomsRoomFragment
import eu.mitara.kult.utility.Status

class KswitchPlantRoomsListFragment : KswitchPlantChildFragment<FragmentKswitchPlantRoomsBinding>() {

    private val plantsViewModel: PlantsViewModel by activityViewModels()
    /**
     * The factory hands the activity-scoped plantsViewModel to this fragment-scoped model. The
     * lazy delegate first creates it in deleteRoom.
     */
    private val roomsViewModel: RoomsViewModel by viewModels {
        RoomsViewModelFactory(plantsViewModel)
    }

    /**
     * This is assigned in initUi. Reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var roomsAdapter: KswitchPlantRoomsListAdapter

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentKswitchPlantRoomsBinding {
        return FragmentKswitchPlantRoomsBinding.inflate(inflater, container, false)
    }

    override fun getBindingRoot(binding: FragmentKswitchPlantRoomsBinding): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUi must run before loadData, because the observer registered there calls
        // roomsAdapter.submitList.
        initUi()
        loadData()
    }

    private fun initUi() {
        with(binding) {
            // Both layouts start hidden, so neither shows until the first room list arrives.
            includeEmpty.layoutEmpty.visibility = View.GONE
            includeList.layoutList.visibility = View.GONE

            includeList.listRooms.layoutManager = LinearLayoutManager(context)
            // The first callback handles taps. The second handles remove requests and drops a null
            // room without asking anything.
            roomsAdapter = KswitchPlantRoomsListAdapter(
                { onRoomClicked(it) },
                { room -> room?.let { askRoomRemoveConfirm(it) } }
            )
            includeList.listRooms.adapter = roomsAdapter
            includeList.buttonCreateGroup.setOnClickListener { onCreateGroupClicked() }
            includeList.fabCreateRoom.setOnClickListener { onCreateRoomClicked() }
            includeEmpty.buttonCreateRoomEmpty.setOnClickListener { onCreateRoomClicked() }
        }
    }

    private fun loadData() {
        // Because the observer is bound to viewLifecycleOwner, it stops when the view is destroyed
        // and is registered again with each new view. An empty list only swaps the layouts and
        // does not submit anything, so the hidden adapter keeps its previous rows.
        plantsViewModel.currentPlantRoomEntitiesLiveData.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                binding.includeEmpty.layoutEmpty.visibility = View.VISIBLE
                binding.includeList.layoutList.visibility = View.GONE
            } else {
                binding.includeEmpty.layoutEmpty.visibility = View.GONE
                binding.includeList.layoutList.visibility = View.VISIBLE
                roomsAdapter.submitList(it)
            }
        }
    }

    private fun onRoomClicked(room: RoomEntity) {
        // Only ENVIRONMENT and GROUP rooms lead anywhere, and taps on any other type are ignored.
        // The directions belong to KswitchPlantFragment, which is why the parent's controller is
        // used; if it is null, nothing happens.
        when (room.roomType) {
            RoomEntity.RoomType.ENVIRONMENT -> (findParentNavController())?.navigate(
                KswitchPlantFragmentDirections
                    .actionKswitchPlantFragmentToKswitchRoomsRoomFragment(
                        KswitchRoomsRoomFragment.Arguments.editModeArguments(room.plantId, room.id)
                    )
            )

            RoomEntity.RoomType.GROUP -> (findParentNavController())?.navigate(
                KswitchPlantFragmentDirections.actionKswitchPlantFragmentToKswitchRoomGroupFragment(room.id)
            )

            else -> {}
        }
    }

    private fun onCreateGroupClicked() {
        (findParentNavController())?.navigate(
            KswitchPlantFragmentDirections.actionKswitchPlantFragmentToKswitchRoomGroupEditFragment(
                KswitchRoomGroupEditFragment.Arguments.newModeArguments()
            )
        )
    }

    private fun onCreateRoomClicked() {
        // A new room needs the current plant id, so the tap does nothing while that id is null.
        // Group creation, by contrast, passes no plant id.
        plantsViewModel.currentPlantId()?.let { plantId ->
            (findParentNavController())?.navigate(
                KswitchPlantFragmentDirections
                    .actionKswitchPlantFragmentToKswitchRoomsRoomFragment(
                        KswitchRoomsRoomFragment.Arguments.newModeArguments(plantId)
                    )
            )
        }
    }

    private fun askRoomRemoveConfirm(room: RoomEntity) {
        // Both buttons dismiss the dialog. The positive button starts the deletion before
        // dismissing.
        val positiveListener = DialogInterface.OnClickListener { dialog, _ ->
            deleteRoom(room)
            dialog.dismiss()
        }
        val negativeListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }

        // GROUP rooms get the group wording, and every other type uses the room wording.
        // deleteRoom applies the same test when it picks its messages.
        if (room.roomType == RoomEntity.RoomType.GROUP) {
            askConfirm(R.string.kswitch_plant_rooms_delete_group_popup_title,
                resources.getString(R.string.kswitch_plant_rooms_delete_group_popup_message, room.name),
                positiveListener, negativeListener,
                R.string.kswitch_plant_rooms_delete_group_popup_positive,
                R.string.kswitch_plant_rooms_delete_group_popup_negative
            )
        } else {
            askConfirm(R.string.kswitch_plant_rooms_delete_room_popup_title,
                resources.getString(R.string.kswitch_plant_rooms_delete_room_popup_message, room.name),
                positiveListener, negativeListener,
                R.string.kswitch_plant_rooms_delete_room_popup_positive,
                R.string.kswitch_plant_rooms_delete_room_popup_negative
            )
        }
    }

    private fun deleteRoom(room: RoomEntity) {
        // If delete returns null, nothing is observed and no feedback appears. Each confirmed
        // deletion adds its own observer, which is tied to the view lifecycle.
        roomsViewModel.delete(room.id)?.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> loadingStart()
                Status.SUCCESS -> {
                    loadingStop()
                    showPopUpMessage(if (room.roomType == RoomEntity.RoomType.GROUP) R.string.kswitch_plant_rooms_delete_group_success_message else R.string.kswitch_plant_rooms_delete_room_success_message, 0)
                }
                Status.ERROR -> {
                    loadingStop()
                    showError(if (room.roomType == RoomEntity.RoomType.GROUP) R.string.kswitch_plant_rooms_delete_group_failure_message else R.string.kswitch_plant_rooms_delete_room_failure_message, -1)
                }
                else -> {}
            }
        }
    }
}
