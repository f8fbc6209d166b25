/*
 * Shows a list of selectable devices, each row with a type icon, a name, an optional room name and
 * a checked or unchecked box. ListAdapter diffs every submitted list on a background thread using
 * DIFF_CALLBACK. onCreateViewHolder gives each holder a listener that forwards the tapped item to
 * roomClickListener. onBindViewHolder passes the item at a position to DeviceViewHolder.bind,
 * which fills the views.
 */
package eu.mitara.kult.feature.kswitch.base.adapter.selectable_device

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.tallevio.recyclerview.utils.ClickableViewHolderV2
import eu.mitara.kult.R
import eu.mitara.kult.databinding.AdapterKswitchSelectableDeviceBinding
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel

class SelectableDeviceAdapter @JvmOverloads constructor(private val roomClickListener: (BaseDevicesViewModel.SelectableDeviceItemWithRoom.() -> Unit)? = null) :
    ListAdapter<BaseDevicesViewModel.SelectableDeviceItemWithRoom, SelectableDeviceAdapter.DeviceViewHolder>(
        DIFF_CALLBACK
    ){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AdapterKswitchSelectableDeviceBinding.inflate(inflater, parent, false)

        // A new listener is built for each holder, but every one of them reads the same
        // roomClickListener when the tap happens, so a null listener simply ignores it.
        val listener = ClickableViewHolderV2.SimpleClickListener<BaseDevicesViewModel.SelectableDeviceItemWithRoom> {
            roomClickListener?.invoke(it)
        }

        return DeviceViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class DeviceViewHolder(
        private val binding: AdapterKswitchSelectableDeviceBinding,
        listener: ClickableViewHolderV2.ClickViewHolderInterface<BaseDevicesViewModel.SelectableDeviceItemWithRoom>
    ) : ClickableViewHolderV2<BaseDevicesViewModel.SelectableDeviceItemWithRoom>(binding.root, listener) {

        override fun bind(data: BaseDevicesViewModel.SelectableDeviceItemWithRoom?) {
            // The base class receives the item, null included, before the early return. When data
            // is null the views keep whatever they last showed.
            super.bind(data)
            if (data == null) {
                return
            }

            binding.imgHubType.setImageResource(data.device.deviceObject.typeImageRes)
            binding.textName.text = data.device.deviceObject.name
            // Holders are reused across positions, so the room row is hidden rather than left with
            // old text when the device has no room or the room has no name.
            data.room?.name?.let {
                binding.textRoom.visibility = View.VISIBLE
                binding.textRoom.text = it
            } ?: run {
                binding.textRoom.visibility = View.GONE
            }
            binding.imageSelectionState.setImageResource(
                if (data.selected) {
                    R.drawable.ic_checkbox_checked_31dp
                } else {
                    R.drawable.ic_checkbox_unchecked_31dp
                }
            )
        }
    }

    companion object {
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<BaseDevicesViewModel.SelectableDeviceItemWithRoom>() {
            override fun areItemsTheSame(
                oldItem: BaseDevicesViewModel.SelectableDeviceItemWithRoom,
                newItem: BaseDevicesViewModel.SelectableDeviceItemWithRoom
            ): Boolean {
                // Two rows count as the same device only when both the plant id and the device id
                // match, so equal device ids in different plants stay separate items.
                return (oldItem.device.deviceObject.plantId == newItem.device.deviceObject.plantId &&
                        oldItem.device.deviceObject.id == newItem.device.deviceObject.id)
            }

            override fun areContentsTheSame(
                oldItem: BaseDevicesViewModel.SelectableDeviceItemWithRoom,
                newItem: BaseDevicesViewModel.SelectableDeviceItemWithRoom
            ): Boolean {
                // This is always false, so every item that matches by id is rebound on each new
                // list. That is how a changed selected flag reaches the checkbox without comparing
                // any fields.
                return false
            }
        }
    }

}
