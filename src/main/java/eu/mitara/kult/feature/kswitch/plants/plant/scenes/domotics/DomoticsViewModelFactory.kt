/*
 * Creates DomoticsViewModel for a ViewModelProvider, a new instance on each create call.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes.domotics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * DomoticsViewModel needs no arguments. Any other requested class throws IllegalArgumentException.
 */
class DomoticsViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(DomoticsViewModel::class.java)) {
            // Each call builds a fresh instance; ViewModelProvider's store keeps it, so a later
            // request from the same owner returns the stored one instead.
            DomoticsViewModel() as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
