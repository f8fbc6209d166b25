/*
 * Shows Bluetooth LE scan results as rows with a device name and a checkbox, and reports checkbox
 * taps back to the owner. `ListAdapter` diffs each submitted list against the previous one using
 * `DIFF_CALLBACK`. When a checkbox is toggled, the view holder passes its bound item to the click
 * listener built in `onCreateViewHolder`. That listener sends `onDeviceSelected` a copy of the
 * item with `selected` flipped. The adapter never changes its own list, so the rows change only
 * when a new list is submitted.
 */
package eu.mitara.kult.feature.kswitch.ble.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.tallevio.recyclerview.utils.ClickableViewHolderV2
import eu.mitara.kult.databinding.AdapterBleSearchDevicesItemBinding
import eu.mitara.kult.feature.kswitch.ble.BleViewModel

internal class FoundDevicesAdapter(
    private val onDeviceSelected: (foundDeviceItem: BleViewModel.FoundDeviceItemWithSelectionState) -> Unit
) : ListAdapter<BleViewModel.FoundDeviceItemWithSelectionState, FoundDevicesAdapter.ViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        /**
         * Rows are matched by device address, so repeated scan results for the same device count
         * as one row.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<BleViewModel.FoundDeviceItemWithSelectionState> =
            object : DiffUtil.ItemCallback<BleViewModel.FoundDeviceItemWithSelectionState>() {
                override fun areItemsTheSame(
                    oldItem: BleViewModel.FoundDeviceItemWithSelectionState,
                    newItem: BleViewModel.FoundDeviceItemWithSelectionState
                ) = oldItem.scanResult.device.address == newItem.scanResult.device.address

                override fun areContentsTheSame(
                    oldItem: BleViewModel.FoundDeviceItemWithSelectionState,
                    newItem: BleViewModel.FoundDeviceItemWithSelectionState
                ): Boolean {
                    // Only name and `selected` are compared, so changes to other `scanResult`
                    // fields in a new list do not rebind the row.
                    return areItemsTheSame(oldItem, newItem) &&
                            oldItem.scanResult.device.name == newItem.scanResult.device.name &&
                            oldItem.selected == newItem.selected
                }
            }
    }

    class ViewHolder(
        private val binding: AdapterBleSearchDevicesItemBinding,
        listener: ClickableViewHolderV2.ClickViewHolderInterface<BleViewModel.FoundDeviceItemWithSelectionState>
    ) : ClickableViewHolderV2<BleViewModel.FoundDeviceItemWithSelectionState>(binding.root, listener) {
        override fun bind(data: BleViewModel.FoundDeviceItemWithSelectionState?) {
            super.bind(data)

            data?.let {
                binding.textDevicename.text = it.scanResult.device.name
                // Setting `isChecked` fires any attached listener when the state changes, and a
                // recycled row still holds the listener for its previous item, so it is removed
                // first to avoid a false tap report.
                binding.checkboxSelected.setOnCheckedChangeListener(null)
                binding.checkboxSelected.isChecked = it.selected
                // The new checked value is ignored; the bound item is reported as it was bound,
                // and the click listener does the flip.
                binding.checkboxSelected.setOnCheckedChangeListener { _, _ ->
                    mListener.onItemClick(it)
                }
            }
        }

    }

    /**
     * `false` leaves attaching the inflated row to `RecyclerView`.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            AdapterBleSearchDevicesItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            ClickableViewHolderV2.SimpleClickListener<BleViewModel.FoundDeviceItemWithSelectionState> { item ->
                synchronized(this@FoundDevicesAdapter) {
                    // Sends the bound item with its selection inverted; for example, a row bound
                    // with `selected = false` produces an item with `selected = true`.
                    onDeviceSelected(
                        BleViewModel.FoundDeviceItemWithSelectionState(
                            item.scanResult,
                            !item.selected
                        )
                    )
                }
            }
        )

    /**
     * Gets the row's item from the current list held by `ListAdapter`.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
