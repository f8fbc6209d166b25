/*
 * Calls the owner producer anew on each invoke and returns that owner's ViewModelStore.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SpecialInlinedViewModelsStore2(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
