/*
 * Registration request body with password, its confirmation, personal data, language and consent
 * flags.
 */
package eu.mitara.kult.http.model;

public class UsersRegisterReqModel {
    public String confirmPassword;
    public String password;
    public String email;
    public String firstName;
    public String lastName;
    public String language;
    /**
     * Defaults to true, so every registration built from this model states privacy agreement
     * unless a caller changes it.
     */
    public boolean privacyAgreed = true;
    /**
     * Null until set, leaving these two consents unanswered rather than refused.
     */
    public Boolean positionPolicyAgreed = null;
    public Boolean marketingPolicyAgreed = null;
}
