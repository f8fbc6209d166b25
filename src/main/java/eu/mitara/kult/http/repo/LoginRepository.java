/*
 * Builds a login request from email and password and returns the API's login response as a Single,
 * unchanged by the identity map.
 */
package eu.mitara.kult.http.repo;

import eu.mitara.kult.KBlueApp;
import eu.mitara.kult.http.model.LoginReqModel;
import eu.mitara.kult.http.model.LoginRespModel;

import io.reactivex.Single;

public class LoginRepository {
    public Single<LoginRespModel> login(String email, String password) {
        return KBlueApp.kBlueApi.login(new LoginReqModel(email, password)).map(loginRespModel -> loginRespModel);
    }

}
