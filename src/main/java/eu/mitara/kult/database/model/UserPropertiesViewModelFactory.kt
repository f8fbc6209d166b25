package eu.mitara.kult.database.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import eu.mitara.kult.database.datasource.UserPropertiesDataSource

/**
 * Holds the user properties data source that Injection hands it; no view model class uses it.
 */
class UserPropertiesViewModelFactory(val dataSource: UserPropertiesDataSource) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // No view model is built over UserPropertiesDataSource: nothing asks this factory for one.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
