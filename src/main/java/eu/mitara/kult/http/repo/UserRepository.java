/*
 * Fetches the current user's profile from the API as a Single, passing it through unchanged.
 */
package eu.mitara.kult.http.repo;

import eu.mitara.kult.KBlueApp;
import eu.mitara.kult.http.model.UserRespModel;

import io.reactivex.Single;

public class UserRepository {
    public Single<UserRespModel> getUserDetail() {
        return KBlueApp.kBlueApi.getUserDetail().map(result -> result);
    }

}
