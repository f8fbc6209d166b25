/*
 * Request body naming the plant whose invitation is being rejected.
 */
package eu.mitara.kult.http.model;

public class InvitationRejectReqModel {
    public String plantId;

    public InvitationRejectReqModel(String plantId) {
        this.plantId = plantId;
    }
}
