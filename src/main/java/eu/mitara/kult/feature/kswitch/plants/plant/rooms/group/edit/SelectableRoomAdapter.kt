/*
 * Shows a list of rooms, each with its name and a checkbox icon that reflects its selected flag,
 * and reports taps through an optional callback. ListAdapter compares each submitted list with
 * DIFF_CALLBACK. onCreateViewHolder connects every new holder to roomClickListener.
 * onBindViewHolder passes the item at the position to RoomViewHolder.bind, which fills in the
 * views.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.group.edit

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.tallevio.recyclerview.utils.ClickableViewHolderV2

import eu.mitara.kult.R
import eu.mitara.kult.databinding.AdapterKswitchSelectableRoomBinding

class SelectableRoomAdapter
    (
    private val roomClickListener: ((SelectableRoomViewModel.SelectableRoom) -> Unit)? = null
) : ListAdapter<SelectableRoomViewModel.SelectableRoom, SelectableRoomAdapter.RoomViewHolder>(DIFF_CALLBACK) {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder {
        val binding = AdapterKswitchSelectableRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // When roomClickListener is null, taps reach this listener but nothing happens.
        return RoomViewHolder(binding, ClickableViewHolderV2.SimpleClickListener<SelectableRoomViewModel.SelectableRoom> {
            roomClickListener?.invoke(it)
        })
    }

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        holder.bind(getItem(position))
    }



    companion object {
        // Contents are never considered equal, so every bound item is rebound on update
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SelectableRoomViewModel.SelectableRoom>() {
            // Identity needs both plantId and room id, so rooms with the same id in different
            // plants count as different items. A room whose selected flag changes keeps its
            // identity and is updated in place rather than removed and inserted.
            override fun areItemsTheSame(oldItem: SelectableRoomViewModel.SelectableRoom, newItem: SelectableRoomViewModel.SelectableRoom): Boolean
                    = oldItem.room.plantId == newItem.room.plantId && oldItem.room.id == newItem.room.id

            override fun areContentsTheSame(oldItem: SelectableRoomViewModel.SelectableRoom, newItem: SelectableRoomViewModel.SelectableRoom): Boolean
                    = false
        }
    }



    class RoomViewHolder(
        private val binding: AdapterKswitchSelectableRoomBinding,
        listener: ClickableViewHolderV2.ClickViewHolderInterface<SelectableRoomViewModel.SelectableRoom>
    ) : ClickableViewHolderV2<SelectableRoomViewModel.SelectableRoom>(binding.root, listener) {
        override fun bind(data: SelectableRoomViewModel.SelectableRoom?) {
            // super.bind runs before the null check, so the base holder receives the item even
            // when it is null.
            super.bind(data)
            if (data == null)
                return

            binding.textName.text = data.room.name
            // Example: a room with selected = true shows ic_checkbox_checked_31dp, and after a
            // list update with selected = false the same holder shows ic_checkbox_unchecked_31dp.
            binding.imageSelectionState.setImageResource(if (data.selected) R.drawable.ic_checkbox_checked_31dp else R.drawable.ic_checkbox_unchecked_31dp)
        }
    }
}
