/*
 * Response to rejecting an invitation; data is a Boolean that stays null if the key is absent.
 */
package eu.mitara.kult.http.model;

public class RejectInvitationRespModel {
    public Boolean data;
}
