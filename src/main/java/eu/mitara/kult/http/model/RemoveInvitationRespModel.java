/*
 * Response to removing an invitation, with its result carried in a nullable Boolean data field.
 */
package eu.mitara.kult.http.model;

public class RemoveInvitationRespModel {

    public Boolean data;
}
