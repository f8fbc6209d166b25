/*
 * Shows a plant's scenes in a RecyclerView, with one domotics card at position 0 when hasDomotics
 * is true. getItemCount and getItemViewType both read hasDomotics, so while the card is shown
 * every scene index is shifted by one: adapter position 3 binds scenesList[2]. onCreateViewHolder
 * picks the layout from the view type, and onBindViewHolder sends each holder to the matching
 * bind. Scene rows report execute, details and delete actions through the constructor callbacks,
 * and the domotics card reports through domoticsClickListener. setDomotics updates the three flags
 * together and then refreshes the whole list.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import eu.mitara.kult.R
import eu.mitara.kult.database.entities.SceneEntity
import eu.mitara.kult.databinding.AdapterKswitchPlantScenesDomoticBinding
import eu.mitara.kult.databinding.AdapterKswitchPlantScenesSceneBinding

class KswitchPlantDomoticsScenesListAdapter(
    private val executeClickListener: (SceneEntity) -> Unit,
    private val deleteClickListener: (SceneEntity) -> Unit,
    private val detailsClickListener: (SceneEntity) -> Unit,
    private val domoticsClickListener: () -> Unit,
    var scenesList: List<SceneEntity> = listOf(),
    var hasDomotics: Boolean = false,
    var hasLights: Boolean = false,
    var hasAutomations: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type ids returned by getItemViewType; DOMOTICS_TYPE is used only for position 0 while
     * hasDomotics is true.
     */
    private val SCENE_TYPE = 1
    private val DOMOTICS_TYPE = 0

    /**
     * Counts one extra row for the domotics card when hasDomotics is set, so 4 scenes give 5 rows;
     * with an empty scenesList and hasDomotics true, the card is the only row.
     */
    override fun getItemCount(): Int {
        return if (hasDomotics) {
            scenesList.size + 1
        } else
            scenesList.size
    }

    /**
     * viewType comes from getItemViewType, so any value other than DOMOTICS_TYPE inflates a scene
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == DOMOTICS_TYPE) {
            val binding = AdapterKswitchPlantScenesDomoticBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            DomoticsViewHolder(binding, domoticsClickListener)
        } else {
            val binding = AdapterKswitchPlantScenesSceneBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            SceneViewHolder(binding, executeClickListener, deleteClickListener, detailsClickListener)

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == DOMOTICS_TYPE) {
            onBindDomoticsViewHolder(holder as DomoticsViewHolder)
        } else {
            // With the card present, position 0 is the card, so scene rows subtract one to index
            // scenesList; the position > 0 check keeps that index from becoming -1.
            if (hasDomotics) {
                if (position > 0) {
                    onBindSceneViewHolder(holder as SceneViewHolder, position - 1)
                }
            } else {
                onBindSceneViewHolder(holder as SceneViewHolder, position)
            }

        }
    }

    private fun onBindDomoticsViewHolder(holder: DomoticsViewHolder) {
        holder.bind(hasLights, hasAutomations)
    }

    private fun onBindSceneViewHolder(holder: SceneViewHolder, position: Int) {
        val item = scenesList[position]
        holder.bind(item)
    }

    /**
     * The card takes only the first slot and only while hasDomotics is true; every other position
     * is a scene.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasDomotics && position == 0) DOMOTICS_TYPE else SCENE_TYPE
    }


    /**
     * Sets all three flags before a single notifyDataSetChanged, because toggling hasDomotics adds
     * or removes the first row and shifts every scene's position by one.
     */
    fun setDomotics(hasDomotics: Boolean, hasLights: Boolean, hasAutomations: Boolean) {
        this.hasDomotics = hasDomotics
        this.hasLights = hasLights
        this.hasAutomations = hasAutomations
        notifyDataSetChanged()
    }


    /**
     * Binds the domotics card, which responds to taps only when the plant has lights or
     * automations.
     */
    class DomoticsViewHolder(
        private val binding: AdapterKswitchPlantScenesDomoticBinding,
        private val onDomoticsClickListener: () -> Unit

    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(hasLights: Boolean, hasAutomations: Boolean) {
            // The card is drawn in the accent colour when at least one of lights or automations
            // exists, and in grey otherwise.
            if (hasLights || hasAutomations) {

                binding.cardBackground.setCardBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorAccentBaseDark
                    )
                )
            } else {
                binding.cardBackground.setCardBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorTextGray
                    )
                )
            }
            // GONE rather than INVISIBLE, so a missing icon takes no space in the card.
            if (hasLights) {
                binding.imgLight.visibility = View.VISIBLE
            } else {
                binding.imgLight.visibility = View.GONE
            }
            if (hasAutomations) {
                binding.imgShutters.visibility = View.VISIBLE
            } else {
                binding.imgShutters.visibility = View.GONE
            }
            // The listener reads the flags captured at bind time, so a grey card ignores taps;
            // rebinding replaces the listener with one that holds the new flags.
            binding.cardBackground.setOnClickListener {
                if (hasLights || hasAutomations) {
                    onDomoticsClickListener()
                }
            }


        }
    }


    class SceneViewHolder(
        private val binding: AdapterKswitchPlantScenesSceneBinding,
        private val executeClickListener: (SceneEntity) -> Unit,
        private val deleteClickListener: (SceneEntity) -> Unit,
        private val detailsClickListener: (SceneEntity) -> Unit,
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Returns early on null; otherwise it sets the name and wires both buttons to callbacks
         * that close over this SceneEntity.
         */
        fun bind(data: SceneEntity?) {
            if (data == null) return
            binding.apply {
                textName.text = data.name
                buttonExecute.setOnClickListener {
                    executeClickListener.invoke(data)
                }
                // Builds a new PopupMenu on each tap with details and delete entries; each handler
                // returns true to mark the click as consumed.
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
}
