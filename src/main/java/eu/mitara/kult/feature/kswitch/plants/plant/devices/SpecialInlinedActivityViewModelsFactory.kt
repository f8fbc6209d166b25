/*
 * Yields the host activity's default ViewModel factory when called; requireActivity throws if the
 * fragment is detached at that moment.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SpecialInlinedActivityViewModelsFactory(private val fragment: Fragment): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
