package com.tallevio.recyclerview.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView.ViewHolder] whose row tap reports the item bound last to [mListener].
 * Subclasses call [bind] (super) first, then fill their own views.
 */
open class ClickableViewHolderV2<T>(
    itemView: View,
    protected val mListener: ClickViewHolderInterface<T>
) : RecyclerView.ViewHolder(itemView) {

    val context: Context
        get() = itemView.context

    /**
     * Keeps the item for the row tap; a null item makes the tap do nothing.
     */
    open fun bind(data: T?) {
        itemView.setOnClickListener {
            data?.let { mListener.onItemClick(it) }
        }
    }

    interface ClickViewHolderInterface<T> {
        fun onItemClick(item: T)
    }

    class SimpleClickListener<T>(private val block: (T) -> Unit) : ClickViewHolderInterface<T> {
        override fun onItemClick(item: T) {
            block(item)
        }
    }
}
