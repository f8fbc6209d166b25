/*
 * Returns the host activity's ViewModelStore, so ViewModels kept in it share the activity's scope.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SpecialInlinedActivityViewModelsStore(private val fragment: Fragment): () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
