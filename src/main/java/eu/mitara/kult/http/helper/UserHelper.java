/*
 * Fetches the current user's details and, on success, replaces the stored user by deleting the
 * existing record and inserting one built from the response. Callers see only completion or error.
 */
package eu.mitara.kult.http.helper;

import eu.mitara.kult.database.Injection;
import eu.mitara.kult.database.entities.UserEntity;
import eu.mitara.kult.http.repo.UserRepository;

import io.reactivex.Completable;

public class UserHelper {

    private final UserRepository repository = new UserRepository();

    public Completable getUserDetail() {
        return repository.getUserDetail()
                .doOnSuccess(userRespModel -> {
                    UserEntity user = new UserEntity(userRespModel);
                    Injection.provideUserDataSource().deleteUser();
                    Injection.provideUserDataSource().insertUser(user);
                })
                .toCompletable();
    }
}
