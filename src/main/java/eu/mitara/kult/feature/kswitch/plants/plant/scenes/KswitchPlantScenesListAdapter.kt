/*
 * Shows a flat list of scenes through ListAdapter, which diffs each list passed to submitList
 * using DIFF_CALLBACK. onCreateViewHolder inflates the scene layout and passes the three callbacks
 * to SceneViewHolder, and onBindViewHolder binds getItem(position). Each row's execute button and
 * popup menu report the row's SceneEntity back through those callbacks.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import eu.mitara.kult.R
import eu.mitara.kult.database.entities.SceneEntity
import eu.mitara.kult.databinding.AdapterKswitchPlantScenesSceneBinding

class KswitchPlantScenesListAdapter(
    private val executeClickListener: (SceneEntity) -> Unit,
    private val deleteClickListener: (SceneEntity) -> Unit,
    private val detailsClickListener: (SceneEntity) -> Unit,
) : ListAdapter<SceneEntity, KswitchPlantScenesListAdapter.SceneViewHolder>(DIFF_CALLBACK) {


    class SceneViewHolder(
        private val binding: AdapterKswitchPlantScenesSceneBinding,
        private val executeClickListener: (SceneEntity) -> Unit,
        private val deleteClickListener: (SceneEntity) -> Unit,
        private val detailsClickListener: (SceneEntity) -> Unit,
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the name, runs executeClickListener from the execute button and opens a
         * details/delete popup from the menu button; every callback receives this row's
         * SceneEntity.
         */
        fun bind(data: SceneEntity?) {
            if (data == null) return
            binding.apply {
                textName.text = data.name
                buttonExecute.setOnClickListener {
                    executeClickListener.invoke(data)
                }
                buttonMenu.setOnClickListener { v ->
                    PopupMenu(v.context, v).apply {
                        menu.add(R.string.kswitch_plant_scenes_menu_detail_scene)
                            .setOnMenuItemClickListener {
                                detailsClickListener.invoke(data)
                                true
                            }
                        menu.add(R.string.kswitch_plant_scenes_menu_delete_scene)
                            .setOnMenuItemClickListener {
                                deleteClickListener.invoke(data)
                                true
                            }
                        show()
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneViewHolder {
        val binding = AdapterKswitchPlantScenesSceneBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SceneViewHolder(binding, executeClickListener, deleteClickListener, detailsClickListener)
    }

    override fun onBindViewHolder(holder: SceneViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SceneEntity>() {
            // Two scenes count as the same row only when both plantId and id match, so equal ids
            // under different plants are different items.
            override fun areItemsTheSame(
                oldItem: SceneEntity,
                newItem: SceneEntity
            ): Boolean =
                oldItem.plantId == newItem.plantId && oldItem.id == newItem.id

            // Returning false makes DiffUtil treat each matched item as changed, so every row kept
            // across submitList is rebound with the new data.
            override fun areContentsTheSame(
                oldItem: SceneEntity,
                newItem: SceneEntity
            ): Boolean =
                false
        }
    }
}
