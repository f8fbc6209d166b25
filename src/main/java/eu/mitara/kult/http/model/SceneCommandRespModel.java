/*
 * One command inside a scene: the target resource and channel, parameter values, a delay in
 * milliseconds, an id and a creation time. The fields are private and filled by Gson, and the
 * getters expose them read-only. A missing delayMillis or timeCreated reads as zero.
 */
package eu.mitara.kult.http.model;

import com.google.gson.annotations.SerializedName;

public class SceneCommandRespModel {

    @SerializedName("channel")
    private String channel;
    @SerializedName("delayMillis")
    private int delayMillis;
    @SerializedName("id")
    private String id;
    @SerializedName("parValues")
    private ParValuesRespModel parValues;
    @SerializedName("resourceId")
    private String resourceId;
    @SerializedName("timeCreated")
    private long timeCreated;

    public ParValuesRespModel getParValues() {
        return parValues;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getChannel() {
        return channel;
    }

    public int getDelayMillis() {
        return delayMillis;
    }

    public long getTimeCreated() {
        return timeCreated;
    }

    public String getId() {
        return id;
    }
}
