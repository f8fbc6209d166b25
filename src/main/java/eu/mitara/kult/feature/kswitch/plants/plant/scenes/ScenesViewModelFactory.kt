/*
 * Creates ScenesViewModel for a ViewModelProvider.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * ScenesViewModel needs no arguments. Any other requested class throws IllegalArgumentException.
 */
class ScenesViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches ScenesViewModel or any supertype of it, such as ViewModel itself; a subclass of
        // ScenesViewModel does not match and throws.
        return if (modelClass.isAssignableFrom(ScenesViewModel::class.java)) {
            ScenesViewModel() as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
