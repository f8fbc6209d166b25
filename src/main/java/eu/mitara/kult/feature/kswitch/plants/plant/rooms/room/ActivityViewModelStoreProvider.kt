/*
 * Returns the host activity's ViewModelStore on each call, so ViewModels live in activity scope;
 * throws when the fragment is unattached.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.room

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
