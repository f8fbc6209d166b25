/*
 * Login response with the auth token; a missing privacyAccepted key leaves that primitive at
 * false.
 */
package eu.mitara.kult.http.model;

import com.google.gson.annotations.SerializedName;

public class LoginRespModel {
    @SerializedName("token")
    public String token;

    @SerializedName("privacyAccepted")
    public boolean privacyAccepted;
}
