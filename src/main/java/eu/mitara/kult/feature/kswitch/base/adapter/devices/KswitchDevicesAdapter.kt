package eu.mitara.kult.feature.kswitch.base.adapter.devices

import android.view.View
import android.view.ViewGroup

/**
 * Aggiorna il LayoutParams della View.
 * @param block Blocco che aggiorna il LayoutParams.
 */
private fun View.updateLayoutParams(block: ViewGroup.LayoutParams.() -> ViewGroup.LayoutParams) {
    // Reassigning layoutParams makes the View request a new layout.
    layoutParams = block.invoke(layoutParams)
}
