/*
 * Scene as returned by the server: id, name, a cron expression with its timezone id, a creation
 * time and its list of commands. All fields are private and filled by Gson, and callers reach them
 * only through getters.
 */
package eu.mitara.kult.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SceneRespModel {

    @SerializedName("cronExpression")
    private String cronExpression;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("sceneCommands")
    private List<SceneCommandRespModel> sceneCommands;
    @SerializedName("timeCreated")
    private long timeCreated;
    @SerializedName("timezoneId")
    private String timezoneId;

    public String getCronExpression() {
        return cronExpression;
    }

    public String getTimezoneId() {
        return timezoneId;
    }

    public String getName() {
        return name;
    }

    public long getTimeCreated() {
        return timeCreated;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the parsed list itself, not a copy, so changes made by a caller affect this scene.
     * It is null when the JSON has no sceneCommands key.
     */
    public List<SceneCommandRespModel> getSceneCommands() {
        return sceneCommands;
    }
}
