/*
 * Invitation request body; the constructor stores its username argument as the receiver email,
 * next to the plant id.
 */
package eu.mitara.kult.http.model;

public class InvitationReqModel {
    public String emailReceiver;
    public String plantId;

    public InvitationReqModel(String username, String plantId) {
        this.emailReceiver = username;
        this.plantId = plantId;
    }
}
