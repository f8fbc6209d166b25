/*
 * Wraps the invitation calls of the shared API client. Each method builds a request body from the
 * email and plant id. Remove and reject reduce the response to its boolean data field, while send
 * returns the full response.
 */
package eu.mitara.kult.http.repo;

import eu.mitara.kult.KBlueApp;
import eu.mitara.kult.http.model.InvitationRejectReqModel;
import eu.mitara.kult.http.model.InvitationReqModel;
import eu.mitara.kult.http.model.InvitationRespModel;

import io.reactivex.Single;

public class InvitationRepository {
    public Single<InvitationRespModel> sendInvitation(String email, String plantId) {
        // The identity map passes the response through unchanged.
        return KBlueApp.kBlueApi.sendInvitation(new InvitationReqModel(email, plantId)).map(result -> result);
    }

    public Single<Boolean> removeInvitation(String email, String plantId) {
        // Only the data flag reaches subscribers, and the rest of the response is dropped.
        return KBlueApp.kBlueApi.removeInvitation(new InvitationReqModel(email, plantId)).map(response -> response.data);
    }

    /**
     * Reject needs only the plant id and no email.
     */
    public Single<Boolean> rejectInvitation(String plantId) {
        return KBlueApp.kBlueApi.rejectInvitation(new InvitationRejectReqModel(plantId)).map(response -> response.data);
    }
}
