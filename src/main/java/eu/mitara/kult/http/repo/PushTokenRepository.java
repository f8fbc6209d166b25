/*
 * Forwards a prepared push token update to the API, with the result typed as Object because its
 * body is never inspected.
 */
package eu.mitara.kult.http.repo;

import eu.mitara.kult.KBlueApp;
import eu.mitara.kult.http.model.UpdatePushTokenReqModel;

import io.reactivex.Single;

public class PushTokenRepository {
    public Single<Object> updatePushToken(UpdatePushTokenReqModel request) {
        return KBlueApp.kBlueApi.updatePushToken(request).map(result -> result);
    }
}
