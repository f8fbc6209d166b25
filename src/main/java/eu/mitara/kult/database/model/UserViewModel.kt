package eu.mitara.kult.database.model

import androidx.lifecycle.ViewModel

import eu.mitara.kult.database.datasource.UserDataSource
import eu.mitara.kult.database.entities.UserEntity

import io.reactivex.Single

/**
 * The stored user; the Single fails when no user has been stored yet.
 */
class UserViewModel(private val datasource: UserDataSource) : ViewModel() {

    fun getUser(): Single<UserEntity> {
        return datasource.user
    }
}
