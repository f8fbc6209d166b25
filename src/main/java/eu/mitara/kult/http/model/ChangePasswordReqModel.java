/*
 * Request body for a password change, holding the old password, the new one and its confirmation.
 */
package eu.mitara.kult.http.model;

public class ChangePasswordReqModel {
    public String oldPassword;
    public String password;
    public String confirmPassword;
}
