/*
 * Request body sending the app language and the push notification token. Gson serializes the
 * private fields directly, so the constructor is the only place their values are set.
 */
package eu.mitara.kult.http.model;

import com.google.gson.annotations.SerializedName;

public class UpdatePushTokenReqModel {
    @SerializedName("language")
    private String language;
    @SerializedName("notificationToken")
    private String notificationToken;

    public UpdatePushTokenReqModel(String language, String notificationToken) {
        this.language = language;
        this.notificationToken = notificationToken;
    }
}
