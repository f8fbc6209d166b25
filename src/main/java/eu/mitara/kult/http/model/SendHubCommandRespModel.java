/*
 * Hub command response whose data is untyped, so Gson fills it with generic maps, lists, strings,
 * numbers or booleans.
 */
package eu.mitara.kult.http.model;

import com.google.gson.annotations.SerializedName;

public class SendHubCommandRespModel {
    @SerializedName("data")
    public Object data;
}
