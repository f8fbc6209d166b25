/*
 * Hands out a new ScenesViewModelFactory on every call, as a factory producer function.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices

import androidx.lifecycle.ViewModelProvider

import eu.mitara.kult.feature.kswitch.plants.plant.scenes.ScenesViewModelFactory

object ScenesViewModelFactoryProvider: () -> ViewModelProvider.Factory {

    override fun invoke() = ScenesViewModelFactory()

}
