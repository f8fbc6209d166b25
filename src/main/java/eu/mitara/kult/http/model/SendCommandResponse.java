/*
 * Response to a sent command, carrying the command record in data.
 */
package eu.mitara.kult.http.model;

import com.google.gson.annotations.SerializedName;

public class SendCommandResponse {
    @SerializedName("data")
    public ComandModel data;
}
