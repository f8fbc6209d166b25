/*
 * Builds a full-width drop-down menu popup with one row per Destination. A row is visible only if
 * its destination is in enabledDestinations, and a tap reports the destination through
 * clickListener and closes the popup. The constructor inflates the layout, then visits every
 * destination once and hands each to initMenuItem with its row from the binding. The updates row
 * also gets a count badge driven by devicesWithPendingUpdates.
 */
package eu.mitara.kult.feature.kswitch.menu

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import eu.mitara.kult.KBlueApp
import eu.mitara.kult.databinding.PopupKswitchMainMenuBinding
import eu.mitara.kult.feature.kswitch.menu.KswitchMainMenuPopupWindow.Destination.*

class KswitchMainMenuPopupWindow(
    context: Context,
    private val enabledDestinations: List<Destination> = Destination.values().asList(),
    devicesWithPendingUpdates: Int = 0,
    private val clickListener: (Destination) -> Unit
) : PopupWindow(context) {

    enum class Destination {
        PLANTS,
        CONFIGURE,
        REGISTER,
        UPDATES,
        ACCOUNT,
        LOGOUT;
    }

    private val binding = PopupKswitchMainMenuBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        setBackgroundDrawable(
            ColorDrawable(context.resources.getColor(android.R.color.transparent))
        )

        // Every enum value is visited, including disabled ones, so rows for destinations missing
        // from enabledDestinations are explicitly set to GONE rather than left at their layout
        // default.
        Destination.values().forEach {
            when (it) {
                PLANTS -> initMenuItem(binding.layoutPlants, it)
                CONFIGURE -> initMenuItem(binding.layoutConfigure, it)
                REGISTER -> initMenuItem(binding.layoutRegister, it)
                UPDATES -> {
                    initMenuItem(binding.layoutUpdates, it)
                    // The badge shows only for a positive count: 3 shows "3", while 0 or a
                    // negative count hides it even though its text is still set.
                    binding.layoutUpdatesBadge.visibility =
                        when (devicesWithPendingUpdates > 0) {
                            true -> View.VISIBLE
                            false -> View.GONE
                        }
                    binding.textUpdatesBadgeCount.text = devicesWithPendingUpdates.toString()
                }
                ACCOUNT -> initMenuItem(binding.layoutAccount, it)
                LOGOUT -> initMenuItem(binding.layoutLogout, it)
            }
        }
    }

    private fun isDestinationEnabled(destination: Destination) =
        enabledDestinations.contains(destination)

    private fun destinationVisibility(destination: Destination) =
        if (isDestinationEnabled(destination)) View.VISIBLE else View.GONE

    private fun setClickListener(target: View, destination: Destination) {
        target.setOnClickListener {
            clickListener(destination)
            // The callback runs before dismiss, so the popup is still showing while the caller
            // reacts to the chosen destination.
            dismiss()
        }
    }

    private fun initMenuItem(itemRootView: View, destination: Destination) {
        itemRootView.visibility = destinationVisibility(destination)
        // CONFIGURE and UPDATES rows follow enabledDestinations for visibility but get a listener
        // only when the app's kosmosFeatureEnabled flag is on; otherwise tapping them does nothing
        // and the popup stays open.
        if (destination == CONFIGURE || destination == UPDATES) {
            if (KBlueApp.getContext().kosmosFeatureEnabled) setClickListener(itemRootView, destination)
        } else setClickListener(itemRootView, destination)
    }
}
