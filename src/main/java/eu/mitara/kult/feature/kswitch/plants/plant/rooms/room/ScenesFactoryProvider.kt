/*
 * A singleton used as a factory producer: every invocation builds a fresh ScenesViewModelFactory
 * rather than reusing one.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.room

import androidx.lifecycle.ViewModelProvider
import eu.mitara.kult.feature.kswitch.plants.plant.scenes.ScenesViewModelFactory

object ScenesFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ScenesViewModelFactory()
    }
}
