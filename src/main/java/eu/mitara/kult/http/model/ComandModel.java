/*
 * Command record returned by the server; Gson SerializedName annotations map its lowercase JSON
 * keys onto camel-case fields.
 */
package eu.mitara.kult.http.model;

import com.google.gson.annotations.SerializedName;

public class ComandModel {
    public String id;
    public String name;
    public String username;
    @SerializedName("resourceid")
    public String resourceId;
    @SerializedName("requesttopic")
    public String requestTopic;
    @SerializedName("requestpattern")
    public String requestPattern;
    @SerializedName("responsepattern")
    public String responsePattern;
    @SerializedName("replyto")
    public String replyTo;
    @SerializedName("requestmessage")
    public String requestMessage;
    @SerializedName("responsemessage")
    public String responseMessage;
    @SerializedName("expectreply")
    public Boolean expectReply;
    @SerializedName("correlationid")
    public String correlationId;
    @SerializedName("responsetime")
    public Integer responseTime;
    /**
     * Unlike the other fields, this one is package-private. Gson still fills it from requesttime,
     * because Gson sets fields by reflection regardless of access.
     */
    @SerializedName("requesttime")
    long requestTime;
}
