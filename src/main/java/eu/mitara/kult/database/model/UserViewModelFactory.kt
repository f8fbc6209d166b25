/*
 * Builds UserViewModel over the UserDataSource given here, passing the same data source instance
 * to each view model it creates.
 */
package eu.mitara.kult.database.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import eu.mitara.kult.database.datasource.UserDataSource

/**
 * Supplies the user data source to UserViewModel.
 */
class UserViewModelFactory(val dataSource: UserDataSource) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom lets a request for UserViewModel or any supertype of it receive the new
        // view model.
        if (modelClass.isAssignableFrom(UserViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return UserViewModel(dataSource) as T
        }
        // This factory builds only UserViewModel.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
