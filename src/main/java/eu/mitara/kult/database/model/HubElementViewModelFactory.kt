/*
 * Builds view models that need a HubElementDataSource, which the default ViewModelProvider factory
 * cannot do because it only calls no-argument constructors.
 */
package eu.mitara.kult.database.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import eu.mitara.kult.database.datasource.HubElementDataSource

/**
 * Supplies the hub element data source to HubElementViewModel.
 */
class HubElementViewModelFactory(val dataSource: HubElementDataSource) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for any supertype of HubElementViewModel.
        if (modelClass.isAssignableFrom(HubElementViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return HubElementViewModel(dataSource) as T
        }
        // This factory builds only HubElementViewModel.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
