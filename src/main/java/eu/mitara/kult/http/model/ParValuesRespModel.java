/*
 * Target and current value of a scene command parameter, both strings, kept private and read
 * through getters.
 */
package eu.mitara.kult.http.model;

import com.google.gson.annotations.SerializedName;

public class ParValuesRespModel {
    @SerializedName("targetValue")
    private String targetValue;
    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }

    public String getTargetValue() {
        return targetValue;
    }
}
