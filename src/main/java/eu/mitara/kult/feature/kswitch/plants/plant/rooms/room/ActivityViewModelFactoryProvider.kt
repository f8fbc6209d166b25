/*
 * Supplies the host activity's default ViewModel factory on each call; requireActivity throws if
 * the fragment is not attached yet.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.room

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
