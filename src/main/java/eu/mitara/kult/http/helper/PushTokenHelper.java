/*
 * Sends the push token and a language code in one request model and logs on success. The response
 * body is ignored, so callers see only completion or error.
 */
package eu.mitara.kult.http.helper;

import eu.mitara.kult.http.model.UpdatePushTokenReqModel;
import eu.mitara.kult.http.repo.PushTokenRepository;

import io.reactivex.Completable;

import timber.log.Timber;

public class PushTokenHelper {

    private final PushTokenRepository repository = new PushTokenRepository();

    public Completable updatePushToken(final String token, final String language) {
        return repository.updatePushToken(new UpdatePushTokenReqModel(language, token))
                .doOnSuccess(o -> Timber.d("TOKEN PUSH HELPER", "token inviato correttamente"))
                .toCompletable();
    }
}
