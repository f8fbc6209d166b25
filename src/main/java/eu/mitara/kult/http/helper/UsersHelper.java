/*
 * Wraps the users repository so each account call becomes a Completable that reports only success
 * or failure. Before the response is dropped, side effects run on it. A successful password change
 * writes the email, the new password and the notification token into Paper's default book. A
 * successful account deletion removes those same three keys, so both methods must use the same key
 * strings. Share-with results and zone changes are pushed to subjects that other code can
 * subscribe to; the remaining calls discard the response.
 */
package eu.mitara.kult.http.helper;

import eu.mitara.kult.http.model.ChangePasswordReqModel;
import eu.mitara.kult.http.model.UsersAcceptPrivacyReqModel;
import eu.mitara.kult.http.model.UsersChangeZoneReqModel;
import eu.mitara.kult.http.model.UsersRegisterReqModel;
import eu.mitara.kult.http.repo.UsersRepository;
import eu.mitara.kult.utility.Common;

import io.paperdb.Paper;
import io.reactivex.Completable;
import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

public class UsersHelper {

    private final UsersRepository repository;
    /**
     * Emits the data value of each successful zone change. Being a PublishSubject, it delivers
     * only to observers that subscribed before the emission and replays nothing to later ones.
     */
    public final PublishSubject<Boolean> onZoneChanged = PublishSubject.create();

    public UsersHelper() {
        repository = new UsersRepository();
    }

    public Completable getShareWith() {
        // The response data goes to the shared Common.onShareWithChanged subject. toCompletable
        // then drops the value, so callers learn only completion or error.
        return repository.getShareWith()
                .doOnSuccess(shareWithRespModel -> Common.onShareWithChanged.onNext(shareWithRespModel.data))
                .toCompletable();
    }

    public Completable changedPassword(ChangePasswordReqModel changePasswordReqModel) {
        return repository.changePassword(changePasswordReqModel)
                .doOnSuccess(userRespModel -> {
                    // These writes run only when the call succeeds. The stored password is taken
                    // from the request model, while the email and token come from the response.
                    Paper.book().write("key_api_user", userRespModel.email);
                    Paper.book().write("key_api_pwd", changePasswordReqModel.password);
                    Paper.book().write("key_api_token", userRespModel.appNotificationToken);
                }).toCompletable();
    }

    public Completable register(UsersRegisterReqModel register) {
        return repository.register(register)
                .doOnSuccess(usersRegisterRespModel -> {

                }).toCompletable();
    }

    public Completable resetPassword(String mail) {
        return repository.resetPassword(mail)
                .doOnSuccess(usersResetPwdRespModel -> {

                }).toCompletable();
    }

    public Completable deleteUser() {
        return repository.deleteUser()
                .doOnSuccess(usersDeleteRespModel -> {
                    Timber.d("deleteUser - data: " + usersDeleteRespModel.data);
                    // The keys are removed only when the server reports data as true. A false
                    // result leaves the stored credentials in place, even though the call still
                    // completes normally.
                    if (usersDeleteRespModel.data) {
                        Paper.book().delete("key_api_user");
                        Paper.book().delete("key_api_pwd");
                        Paper.book().delete("key_api_token");
                    }
                }).toCompletable();
    }

    public Completable changeZone(UsersChangeZoneReqModel usersChangeZoneReqModel) {
        return repository.changeZone(usersChangeZoneReqModel)
                .doOnSuccess(usersChangeZoneRespModel -> onZoneChanged.onNext(usersChangeZoneRespModel.data))
                .toCompletable();
    }

    public Completable acceptPrivacy(UsersAcceptPrivacyReqModel request) {
        return repository.acceptPrivacy(request)
                .doOnSuccess(response -> {
                    // DO NOTHING
                })
                .toCompletable();
    }
}
