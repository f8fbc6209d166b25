/*
 * Response of the password reset call, where data is the server's boolean outcome and stays false
 * if the key is absent.
 */
package eu.mitara.kult.http.model;

public class UsersResetPwdRespModel {
    public boolean data;
}
