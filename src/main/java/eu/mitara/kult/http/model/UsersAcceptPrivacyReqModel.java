/*
 * Request body for accepting privacy terms, carrying the user's email plus two optional consent
 * flags under explicit JSON keys.
 */
package eu.mitara.kult.http.model;

import com.google.gson.annotations.SerializedName;

public class UsersAcceptPrivacyReqModel {

    @SerializedName("positionPolicyAgreed")
    public Boolean positionPolicyAgreed = null;
    @SerializedName("marketingPolicyAgreed")
    public Boolean marketingPolicyAgreed = null;
    @SerializedName("email")
    public String email;
    public UsersAcceptPrivacyReqModel(String email) {
        this.email = email;
    }
}
