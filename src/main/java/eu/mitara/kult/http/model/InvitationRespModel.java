/*
 * Invitation returned by the server, with its id and the sender and receiver emails.
 */
package eu.mitara.kult.http.model;

public class InvitationRespModel {
    public String id;
    public String emailSender;
    public String emailReceiver;
}
