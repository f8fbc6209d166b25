/*
 * Gathers the account calls: share list, password change, registration, password reset, deletion,
 * zone change and privacy acceptance. Each method forwards its argument to the shared API client
 * and returns the response as a Single. The identity maps leave values unchanged, so subscribers
 * receive the API's response models directly.
 */
package eu.mitara.kult.http.repo;

import eu.mitara.kult.KBlueApp;
import eu.mitara.kult.http.model.ChangePasswordReqModel;
import eu.mitara.kult.http.model.UserRespModel;
import eu.mitara.kult.http.model.UsersAcceptPrivacyReqModel;
import eu.mitara.kult.http.model.UsersChangeZoneReqModel;
import eu.mitara.kult.http.model.UsersChangeZoneRespModel;
import eu.mitara.kult.http.model.UsersDeleteRespModel;
import eu.mitara.kult.http.model.UsersRegisterReqModel;
import eu.mitara.kult.http.model.UsersResetPwdRespModel;
import eu.mitara.kult.http.model.UsersShareWithRespModel;

import io.reactivex.Single;

public class UsersRepository {

    public Single<UsersShareWithRespModel> getShareWith() {
        return KBlueApp.kBlueApi.getShareWith().map(result -> result);
    }

    /**
     * The result is the user profile model rather than a plain success flag.
     */
    public Single<UserRespModel> changePassword(ChangePasswordReqModel changePasswordReqModel) {
        return KBlueApp.kBlueApi.changePassword(changePasswordReqModel).map(result -> result);
    }

    public Single<UserRespModel> register(UsersRegisterReqModel usersRegisterReqModel) {
        return KBlueApp.kBlueApi.register(usersRegisterReqModel).map(result -> result);
    }

    /**
     * Only the email is sent, and the server's boolean answer comes back in the result's data
     * field.
     */
    public Single<UsersResetPwdRespModel> resetPassword(String email) {
        return KBlueApp.kBlueApi.resetPassword(email).map(result -> result);
    }

    /**
     * No argument is passed, so nothing here selects which account the call removes.
     */
    public Single<UsersDeleteRespModel> deleteUser() {
        return KBlueApp.kBlueApi.deleteUser().map(result -> result);
    }

    public Single<UsersChangeZoneRespModel> changeZone(UsersChangeZoneReqModel usersChangeZoneReqModel) {
        return KBlueApp.kBlueApi.changeZone(usersChangeZoneReqModel).map(result -> result);
    }

    /**
     * The result is typed Object because its body is never inspected.
     */
    public Single<Object> acceptPrivacy(UsersAcceptPrivacyReqModel request){
        return KBlueApp.kBlueApi.acceptPrivacy(request).map(result -> result);
    }
}
