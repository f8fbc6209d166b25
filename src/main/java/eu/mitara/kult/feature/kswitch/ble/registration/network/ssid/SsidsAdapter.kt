/*
 * Shows SSIDs as checkbox rows and reports the user's choice through onSsidSelectionChanged. Each
 * checkbox change goes through the click listener built in onCreateViewHolder, and DIFF_CALLBACK
 * rebinds only rows whose SSID or selected flag changed.
 */
package eu.mitara.kult.feature.kswitch.ble.registration.network.ssid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.tallevio.recyclerview.utils.ClickableViewHolderV2
import eu.mitara.kult.databinding.AdapterBleRegNetworkSsidItemBinding
import eu.mitara.kult.feature.kswitch.ble.registration.RegistrationViewModelHelper

class SsidsAdapter(
    private val onSsidSelectionChanged: (RegistrationViewModelHelper.SsidWithSelection?) -> Unit,
) : ListAdapter<RegistrationViewModelHelper.SsidWithSelection, SsidsAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Tapping an already selected row passes null, which clears the choice; tapping an unselected
     * row passes a copy marked selected, so unselected "Home" yields Home with selected = true.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterBleRegNetworkSsidItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            ClickableViewHolderV2.SimpleClickListener { selection ->
                onSsidSelectionChanged(if (selection.selected) null else selection.copy(selected = true))
            },
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: AdapterBleRegNetworkSsidItemBinding,
        listener: ClickableViewHolderV2.ClickViewHolderInterface<RegistrationViewModelHelper.SsidWithSelection>,
    ) : ClickableViewHolderV2<RegistrationViewModelHelper.SsidWithSelection>(binding.root, listener) {

        override fun bind(data: RegistrationViewModelHelper.SsidWithSelection?) {
            super.bind(data)

            if (data != null) {
                binding.textSsidname.text = data.ssid
                // The listener is removed before isChecked is set, so restoring a recycled row's
                // state does not fire the callback as a user tap.
                binding.checkboxSelected.setOnCheckedChangeListener(null)
                binding.checkboxSelected.isChecked = data.selected
                // The item sent is the one from bind time, so the result depends on data.selected,
                // not on the checkbox's new state.
                binding.checkboxSelected.setOnCheckedChangeListener { _, _ -> mListener.onItemClick(data) }
            }
        }

    }


    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RegistrationViewModelHelper.SsidWithSelection>() {
            override fun areItemsTheSame(
                oldItem: RegistrationViewModelHelper.SsidWithSelection,
                newItem: RegistrationViewModelHelper.SsidWithSelection,
            ): Boolean {
                // Identity is the SSID string alone, so entries with equal names count as one row.
                return oldItem.ssid == newItem.ssid
            }

            override fun areContentsTheSame(
                oldItem: RegistrationViewModelHelper.SsidWithSelection,
                newItem: RegistrationViewModelHelper.SsidWithSelection,
            ): Boolean {
                // Only ssid and selected are compared, so "Home" going from false to true rebinds
                // that row's checkbox.
                return areItemsTheSame(oldItem, newItem) && oldItem.selected == newItem.selected
            }
        }
    }
}
