/*
 * Shows the configuration types as a list of checkboxes. A tap is reported as a proposed new
 * selection, and the adapter changes no state itself. ListAdapter compares each submitted list
 * with DIFF_CALLBACK, so only rows whose type or selected flag changed are bound again. Each
 * ViewHolder sets the type's name and checked state. A checkbox change sends the bound item to the
 * listener made in onCreateViewHolder, which turns it into a selection or null for
 * onTypeSelectionChanged.
 */
package eu.mitara.kult.feature.kswitch.ble.configuration.type_selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.tallevio.recyclerview.utils.ClickableViewHolderV2
import eu.mitara.kult.databinding.AdapterBleConfTypeSelectionItemBinding
import eu.mitara.kult.feature.kswitch.ble.configuration.ConfigurationViewModelHelper
import eu.mitara.kult.feature.kswitch.ble.configuration.getTypeNameRes

class TypeAdapter(
    private val onTypeSelectionChanged: (ConfigurationViewModelHelper.ConfigurationTypeWithSelection?) -> Unit,
) :
    ListAdapter<ConfigurationViewModelHelper.ConfigurationTypeWithSelection,
            TypeAdapter.ViewHolder>(
        DIFF_CALLBACK
    ) {
    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<ConfigurationViewModelHelper.ConfigurationTypeWithSelection> =
            object : DiffUtil.ItemCallback<ConfigurationViewModelHelper.ConfigurationTypeWithSelection>() {
                override fun areItemsTheSame(
                    oldItem: ConfigurationViewModelHelper.ConfigurationTypeWithSelection,
                    newItem: ConfigurationViewModelHelper.ConfigurationTypeWithSelection
                ): Boolean {
                    // Rows are matched by type alone, so a row whose selected flag changes counts
                    // as the same row, not a removal plus an insertion.
                    return oldItem.type == newItem.type
                }

                override fun areContentsTheSame(
                    oldItem: ConfigurationViewModelHelper.ConfigurationTypeWithSelection,
                    newItem: ConfigurationViewModelHelper.ConfigurationTypeWithSelection
                ): Boolean {
                    // Contents differ when the selected flag differs. For example, selecting type
                    // A after type B rebinds just those two rows.
                    return areItemsTheSame(oldItem, newItem) && oldItem.selected == newItem.selected
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterBleConfTypeSelectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // One listener is created per holder, and it receives the item bound at tap time, not a
        // position.
        return ViewHolder(binding, ClickableViewHolderV2.SimpleClickListener<ConfigurationViewModelHelper.ConfigurationTypeWithSelection> { clickedItem ->
            // Clicking an already selected type clears the selection
            val newSelection = if (clickedItem.selected) {
                null
            } else {
                // The copy keeps the type and marks it selected; the fragment's callback reads
                // only its type.
                clickedItem.copy(
                    selected = true
                )
            }
            onTypeSelectionChanged(newSelection)
        })
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    class ViewHolder(
        private val binding: AdapterBleConfTypeSelectionItemBinding,
        listener: ClickableViewHolderV2.ClickViewHolderInterface<ConfigurationViewModelHelper.ConfigurationTypeWithSelection>
    ) :
        ClickableViewHolderV2<ConfigurationViewModelHelper.ConfigurationTypeWithSelection>(
            binding.root, listener
        ) {
        override fun bind(data: ConfigurationViewModelHelper.ConfigurationTypeWithSelection?) {
            super.bind(data)
            data?.let {
                binding.textType.setText(data.type.getTypeNameRes())
                // Removing the listener first keeps the isChecked assignment from reporting a tap,
                // for example when a recycled row is rebound with a new checked state.
                binding.checkboxSelected.setOnCheckedChangeListener(null)
                binding.checkboxSelected.isChecked = data.selected
                // Any change, on or off, reports the item as it was bound. For a row that was
                // checked, clickedItem.selected is still true, so the listener produces null and
                // clears the selection.
                binding.checkboxSelected.setOnCheckedChangeListener { _, _ -> mListener.onItemClick(data) }
            }
        }
    }
}
