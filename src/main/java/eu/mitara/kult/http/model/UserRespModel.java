/*
 * Holds the user profile fields returned by the API, filled by deserialization and returned from
 * the user-detail, password-change and registration calls.
 */
package eu.mitara.kult.http.model;

public class UserRespModel {
    public String id;
    public String email;
    public String username;
    public String status;
    public String firstName;
    public String lastName;
    public String lastPasswordReset;
    public String appNotificationToken;
    public String appLanguage;
}
