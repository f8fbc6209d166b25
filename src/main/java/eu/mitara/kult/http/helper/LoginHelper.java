/*
 * Logs in through the repository. On success it keeps the response in memory and writes the
 * username, password and token to the default Paper book under fixed keys.
 */
package eu.mitara.kult.http.helper;

import eu.mitara.kult.http.model.LoginRespModel;
import eu.mitara.kult.http.repo.LoginRepository;

import io.paperdb.Paper;
import io.reactivex.Completable;

public class LoginHelper {

    private final LoginRepository repository = new LoginRepository();

    private LoginRespModel mLoginRespModel = null;

    public Completable login(final String username, final String password) {
        return repository.login(username, password)
                .doOnSuccess(loginRespModel -> {
                    mLoginRespModel = loginRespModel;
                    Paper.book().write("key_api_user", username.toString());
                    Paper.book().write("key_api_pwd", password.toString());
                    Paper.book().write("key_api_token", loginRespModel.token);
                })
                .toCompletable();
    }

    /**
     * Returns null until a login on this instance has succeeded; each later successful login
     * replaces it.
     */
    public LoginRespModel getLoginRespModel() {
        return mLoginRespModel;
    }
}
