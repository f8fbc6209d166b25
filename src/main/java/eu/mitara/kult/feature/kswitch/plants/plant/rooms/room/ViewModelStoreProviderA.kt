/*
 * Resolves the ViewModelStore from whatever the producer returns at call time; a result that is
 * not a ViewModelStoreOwner throws ClassCastException.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.room

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProviderA(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
