/*
 * Shows the rooms of a plant in a RecyclerView, where each row is either an environment or a
 * group. A row shows the name, a child count with a matching icon, and a photo that Glide loads
 * from a URL built by PlantsRepository. Tapping the row, or choosing the detail entry in its
 * options popup, goes through the ClickableViewHolderV2 listener to roomClickListener. The delete
 * entry calls deleteClickListener. Rows are matched by plant id plus room id and are always
 * treated as changed, so every new list rebinds every row.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tallevio.recyclerview.utils.ClickableViewHolderV2
import eu.mitara.kult.R
import eu.mitara.kult.database.entities.RoomEntity
import eu.mitara.kult.database.views.RoomWithChildCountView
import eu.mitara.kult.databinding.AdapterKswitchPlantRoomsEnvironmentBinding
import eu.mitara.kult.http.repo.PlantsRepository

/**
 * Both callbacks are optional. When one is null, the click it would serve is consumed and does
 * nothing.
 */
class KswitchPlantRoomsListAdapter(
    private val roomClickListener: ((RoomWithChildCountView) -> Unit)? = null,
    private val deleteClickListener: ((RoomWithChildCountView) -> Unit)? = null
) : ListAdapter<RoomWithChildCountView, KswitchPlantRoomsListAdapter.EnvironmentViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnvironmentViewHolder {
        return EnvironmentViewHolder(
            AdapterKswitchPlantRoomsEnvironmentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            deleteClickListener,
            ClickableViewHolderV2.SimpleClickListener { roomClickListener?.invoke(it) }
        )
    }

    override fun onBindViewHolder(holder: EnvironmentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class EnvironmentViewHolder(
        private val binding: AdapterKswitchPlantRoomsEnvironmentBinding,
        private val deleteClickListener: ((RoomWithChildCountView) -> Unit)? = null,
        listener: ClickableViewHolderV2.ClickViewHolderInterface<RoomWithChildCountView>
    ) : ClickableViewHolderV2<RoomWithChildCountView>(binding.root, listener) {

        override fun bind(data: RoomWithChildCountView?) {
            // The base bind runs before the null check, even for null data. Only the row-specific
            // views below are skipped on null.
            super.bind(data)
            if (data == null) return

            binding.txtRoomName.setText(data.name)
            when (data.roomType) {
                RoomEntity.RoomType.ENVIRONMENT -> {
                    binding.txtElementCount.text = context.resources.getString(
                        R.string.kswitch_plant_rooms_list_environment_contains_count_placeholder,
                        data.devicesCount
                    )
                    binding.txtElementCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_rooms_room_20dp, 0, 0, 0
                    )
                    // The room's own id serves as the image id, and a photo is requested only when
                    // the room has an imgRelativePath. Otherwise null is passed and the view is
                    // cleared.
                    setEnvironmentPhoto(
                        binding.ivEnvironmentPhoto,
                        data.plantId,
                        if (data.imgRelativePath != null) data.id else null
                    )
                }

                RoomEntity.RoomType.GROUP -> {
                    binding.txtElementCount.text = context.resources.getString(
                        R.string.kswitch_plant_rooms_list_group_contains_count_placeholder,
                        data.environmentCount
                    )
                    binding.txtElementCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_rooms_group_20dp, 0, 0, 0
                    )
                    // A group has no photo of its own. It shows the first loadable image among its
                    // rooms' image ids, tried in order starting at index 0.
                    setGroupPhoto(binding.ivEnvironmentPhoto, data.plantId, data.getRoomImageIds())
                }

                else -> {}
            }

            // A new popup is built on each tap. Any room type other than ENVIRONMENT, including
            // types the when above ignores, gets the group labels.
            binding.btnOptions.setOnClickListener { v: View ->
                PopupMenu(v.context, v).apply {
                    menu
                        .add(
                            if (data.roomType == RoomEntity.RoomType.ENVIRONMENT) {
                                R.string.kswitch_plant_rooms_menu_detail_room
                            } else {
                                R.string.kswitch_plant_rooms_menu_detail_group
                            }
                        )
                        .setOnMenuItemClickListener {
                            // The detail entry reuses the row-tap listener, so it reaches the same
                            // roomClickListener as tapping the row.
                            mListener.onItemClick(data)
                            true
                        }
                    menu
                        .add(
                            if (data.roomType == RoomEntity.RoomType.ENVIRONMENT) {
                                R.string.kswitch_plant_rooms_menu_delete_room
                            } else {
                                R.string.kswitch_plant_rooms_menu_delete_group
                            }
                        )
                        .setOnMenuItemClickListener {
                            deleteClickListener?.invoke(data)
                            true
                        }
                    show()
                }
            }
        }

        private fun setEnvironmentPhoto(
            ivEnvironmentPhoto: ImageView,
            plantId: String,
            roomImageId: String?
        ) {
            // Holders are recycled, so the gradient is reset to its empty variant on each bind. It
            // turns into the photo variant only if this room's image loads.
            binding.ivEnvironmentGradient.setImageResource(R.drawable.bkg_kswitch_plant_room_environment_photo_empty_gradient)
            if (roomImageId == null) {
                // Clearing cancels any pending request on this view and empties it, so a recycled
                // row does not keep or receive another room's photo.
                Glide.with(ivEnvironmentPhoto).clear(ivEnvironmentPhoto)
                return
            }

            val uri = Uri.parse(PlantsRepository.getPlantRoomImageUrl(plantId, roomImageId))
            Glide.with(ivEnvironmentPhoto)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .addListener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Switch to the photo gradient only once an image is actually shown
                        binding.ivEnvironmentGradient.setImageResource(R.drawable.bkg_kswitch_plant_room_environment_photo_gradient)
                        // Returning false lets Glide go on to put the drawable into the ImageView
                        // itself.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure the empty-variant gradient stays in place. Returning false
                        // keeps Glide's default failure handling.
                        return false
                    }
                })
                .into(ivEnvironmentPhoto)
        }

        private fun setGroupPhoto(
            ivEnvironmentPhoto: ImageView,
            plantId: String,
            roomImageIds: List<String>?,
            currentIndex: Int = 0
        ) {
            // The recursion stops once currentIndex reaches the list size or the list is null. For
            // example, with three ids that all fail, indices 0, 1 and 2 are tried and then nothing
            // more is loaded.
            if (roomImageIds != null && currentIndex < roomImageIds.size) {
                val uri = Uri.parse(PlantsRepository.getPlantRoomImageUrl(plantId, roomImageIds[currentIndex]))
                Glide.with(ivEnvironmentPhoto)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .addListener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Fall back to the next room image of the group, posted: Glide allows no
                            // new load from inside its own callback
                            ivEnvironmentPhoto.post { setGroupPhoto(ivEnvironmentPhoto, plantId, roomImageIds, currentIndex + 1) }
                            // Returning false keeps Glide's default failure handling for this
                            // attempt, while the posted call moves on to the next id.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    })
                    .into(ivEnvironmentPhoto)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RoomWithChildCountView>() {
            override fun areItemsTheSame(
                oldItem: RoomWithChildCountView,
                newItem: RoomWithChildCountView
            ): Boolean {
                // Identity is the pair of plant id and room id, so the same room id under two
                // plants counts as two different items.
                return oldItem.plantId == newItem.plantId && oldItem.id == newItem.id
            }

            // Always rebind so counts and photos are refreshed
            override fun areContentsTheSame(
                oldItem: RoomWithChildCountView,
                newItem: RoomWithChildCountView
            ): Boolean {
                // DiffUtil therefore reports a change for every matched item, which rebinds those
                // rows and downloads their photos again on each submitted list.
                return false
            }
        }
    }
}
