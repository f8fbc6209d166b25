/*
 * Shows a list of bundled asset images and hands a tapped image to the lambda given to the
 * constructor. ListAdapter compares each submitted list against the current one with
 * DIFF_CALLBACK. onCreateViewHolder wraps the lambda into the click listener that each ViewHolder
 * receives, and bind loads the item's picture with Glide.
 */
package eu.mitara.kult.feature.kswitch.dialogs.image_gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.tallevio.recyclerview.utils.ClickableViewHolderV2
import eu.mitara.kult.databinding.AdapterKswitchImageGalleryImageBinding
import eu.mitara.kult.feature.kswitch.dialogs.image_gallery.ImageGalleryDialog.AssetImage

class ImageGalleryAdapter(
    private val imageClickListener: (ImageGalleryDialog.AssetImage) -> Unit,
) : ListAdapter<AssetImage, ImageGalleryAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AssetImage>() {
            override fun areItemsTheSame(oldItem: AssetImage, newItem: AssetImage): Boolean {
                // Items are matched by their asset URI, so two entries with the same path count as
                // the same item.
                return oldItem.assetUri == newItem.assetUri
            }

            override fun areContentsTheSame(oldItem: AssetImage, newItem: AssetImage): Boolean {
                return false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = AdapterKswitchImageGalleryImageBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener = ClickableViewHolderV2.SimpleClickListener<AssetImage> {
                imageClickListener(it)
            }
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: AdapterKswitchImageGalleryImageBinding,
        listener: ClickableViewHolderV2.ClickViewHolderInterface<AssetImage>,
    ) : ClickableViewHolderV2<AssetImage>(binding.root, listener) {

        override fun bind(data: AssetImage?) {
            super.bind(data)
            // Glide is tied to the ImageView, and both disk and memory caching are turned off, so
            // every bind reads the image from its asset URI again.
            Glide.with(binding.image)
                .load(data?.assetUri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.image)
        }
    }
}
