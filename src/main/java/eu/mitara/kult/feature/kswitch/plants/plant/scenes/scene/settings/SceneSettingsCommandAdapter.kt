/*
 * Shows a scene's commands as a RecyclerView list, one row per SceneCommand, and reports user
 * choices through two callbacks supplied by the owner. Each row shows the resource name and icon
 * and the action value. It shows the delay only when a positive delay is set. The options button
 * opens a menu with edit and delete: edit calls the holder's mListener, while delete calls
 * deleteClickListener directly. New lists are diffed with DIFF_CALLBACK.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.tallevio.recyclerview.utils.ClickableViewHolderV2
import eu.mitara.kult.R
import eu.mitara.kult.databinding.AdapterKswitchSceneSettingsCommandBinding

class SceneSettingsCommandAdapter(
    private val deleteClickListener: (SceneSettingsViewModel.SceneCommand) -> Unit,
    private val detailsClickListener: (SceneSettingsViewModel.SceneCommand) -> Unit
) : ListAdapter<SceneSettingsViewModel.SceneCommand, SceneSettingsCommandAdapter.CommandViewHolder>(DIFF_CALLBACK) {

    class CommandViewHolder(
            private val binding: AdapterKswitchSceneSettingsCommandBinding,
            private val deleteClickListener: (SceneSettingsViewModel.SceneCommand) -> Unit,
            listener: ClickableViewHolderV2.ClickViewHolderInterface<SceneSettingsViewModel.SceneCommand>
    ) : ClickableViewHolderV2<SceneSettingsViewModel.SceneCommand>(binding.root,
            listener) {
        override fun bind(data: SceneSettingsViewModel.SceneCommand?) {
            super.bind(data)
            // super.bind receives the item even when it is null. A null item then leaves the row's
            // views as they were from any earlier binding.
            data ?: return
            binding.txtHubName.text = data.resource.name ?: ""
            binding.txtHubName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    data.resource.typeImageRes, 0, 0, 0)
            binding.textActionValue.text = data.actionValueString(binding.textActionValue.context) ?: ""

            // A null delay counts as 0, so null, 0 and negative values all hide the delay group.
            // For example, a delay of 1500 shows the group with the text from actionTimeString.
            if ((data.delayMillis ?: 0) > 0) {
                binding.groupDelay.visibility = View.VISIBLE
                binding.textDelayValue.text =
                    data.actionTimeString(binding.textDelayLabel.context)
            } else {
                binding.groupDelay.visibility = View.GONE
            }
            // The menu is built anew on every click, and its item handlers capture the data bound
            // here. A recycled row that is rebound therefore acts on its new item.
            binding.btnOptions.setOnClickListener { view ->
                val menu = PopupMenu(view.context, view)
                menu.menu.add(R.string.kswitch_scene_settings_menu_edit_command).apply {
                    setOnMenuItemClickListener {
                        mListener.onItemClick(data)
                        true
                    }
                }
                menu.menu.add(R.string.kswitch_scene_settings_menu_delete_command).apply {
                    setOnMenuItemClickListener {
                        deleteClickListener(data)
                        true
                    }
                }
                menu.show()
            }
        }
    }

    /**
     * Each holder gets the delete callback directly, plus a click listener handed to the base
     * class that forwards the clicked item to detailsClickListener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommandViewHolder {
        return CommandViewHolder(
            AdapterKswitchSceneSettingsCommandBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            deleteClickListener,
            ClickableViewHolderV2.SimpleClickListener<SceneSettingsViewModel.SceneCommand> {
                detailsClickListener.invoke(it)
            }
        )
    }

    override fun onBindViewHolder(holder: CommandViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SceneSettingsViewModel.SceneCommand>() {
            // Identity is the pair of plant id and command id, so equal command ids under
            // different plants count as different items.
            override fun areItemsTheSame(oldItem: SceneSettingsViewModel.SceneCommand,
                                         newItem: SceneSettingsViewModel.SceneCommand): Boolean =
                    oldItem.plantId == newItem.plantId && oldItem.id == newItem.id

            // Returning false makes every item that matches by identity count as changed, so each
            // submitted list rebinds all such rows.
            override fun areContentsTheSame(oldItem: SceneSettingsViewModel.SceneCommand,
                                            newItem: SceneSettingsViewModel.SceneCommand): Boolean =
                    false
        }
    }
}
