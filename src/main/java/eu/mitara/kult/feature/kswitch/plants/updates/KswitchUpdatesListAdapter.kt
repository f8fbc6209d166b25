/*
 * Shows one row for each pair of an object entity and a measurement entity, with one plant name
 * shared by all rows. ListAdapter diffs each submitted list with DIFF_CALLBACK. onCreateViewHolder
 * inflates a row and gives it the plant name and click callback, and bind sets the row's controls
 * from the measurement's paramValue. A tap on the action button passes the row's whole pair back
 * to the caller.
 */
package eu.mitara.kult.feature.kswitch.plants.updates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import eu.mitara.kult.R
import eu.mitara.kult.database.entities.GenericObjectEntity
import eu.mitara.kult.database.entities.MeasurementEntity
import eu.mitara.kult.databinding.AdapterKswitchUpdatesItemBinding

class KswitchUpdatesListAdapter(
    private val plantName: String?,
    private val actionClickListener: (Pair<GenericObjectEntity, MeasurementEntity>) -> Unit
) : ListAdapter<Pair<GenericObjectEntity, MeasurementEntity>, KswitchUpdatesListAdapter.UpdatesViewHolder>(DIFF_CALLBACK) {

    /**
     * The plant name and click callback come from the adapter, so they are the same for every row.
     */
    class UpdatesViewHolder(
        private val binding: AdapterKswitchUpdatesItemBinding,
        private val plantName: String?,
        private val actionClickListener: (Pair<GenericObjectEntity, MeasurementEntity>) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Pair<GenericObjectEntity, MeasurementEntity>?) {
            // A null item leaves the row unchanged, including any click listener set earlier.
            data ?: return
            binding.imgHubType.setImageResource(data.first.typeImageRes)
            binding.textName.setText(data.first.name)
            binding.textPlant.setText(plantName ?: "")
            // Every branch sets all three controls because holders are reused. "1" shows the
            // update button, "2" shows only the progress indicator, "3" shows the retry button and
            // the error text, and any other value hides them all.
            when (data.second.paramValue) {
                "1" -> {
                    binding.btnAction.visibility = View.VISIBLE
                    binding.btnAction.setText(R.string.kswitch_updates_item_action_update)
                    binding.progressLoading.visibility = View.GONE
                    binding.textError.visibility = View.GONE
                }
                "2" -> {
                    binding.btnAction.visibility = View.GONE
                    binding.progressLoading.visibility = View.VISIBLE
                    binding.textError.visibility = View.GONE
                }
                "3" -> {
                    binding.btnAction.visibility = View.VISIBLE
                    binding.btnAction.setText(R.string.kswitch_updates_item_action_retry)
                    binding.progressLoading.visibility = View.GONE
                    binding.textError.visibility = View.VISIBLE
                }
                else -> {
                    binding.btnAction.visibility = View.GONE
                    binding.progressLoading.visibility = View.GONE
                    binding.textError.visibility = View.GONE
                }
            }
            // The listener is replaced on each bind so a reused holder reports its current pair,
            // even while the button is hidden.
            binding.btnAction.setOnClickListener {
                actionClickListener(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpdatesViewHolder {
        return UpdatesViewHolder(
            binding = AdapterKswitchUpdatesItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            plantName = plantName,
            actionClickListener = actionClickListener
        )
    }

    override fun onBindViewHolder(holder: UpdatesViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Pair<GenericObjectEntity, MeasurementEntity>>() {
            override fun areItemsTheSame(
                oldItem: Pair<GenericObjectEntity, MeasurementEntity>,
                newItem: Pair<GenericObjectEntity, MeasurementEntity>
            ): Boolean {
                // Rows match only when both plantId and id agree; an equal id under another
                // plantId counts as a different item.
                return oldItem.first.plantId == newItem.first.plantId &&
                        oldItem.first.id == newItem.first.id
            }

            override fun areContentsTheSame(
                oldItem: Pair<GenericObjectEntity, MeasurementEntity>,
                newItem: Pair<GenericObjectEntity, MeasurementEntity>
            ): Boolean {
                // Returning false makes DiffUtil treat every matched item as changed, so each kept
                // row is rebound and picks up its new paramValue.
                return false
            }
        }
    }
}
