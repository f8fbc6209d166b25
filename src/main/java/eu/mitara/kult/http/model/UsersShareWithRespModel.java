/*
 * Top-level response of the share list call, with one entry per shared plant under data.
 */
package eu.mitara.kult.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UsersShareWithRespModel {
    @SerializedName("data")
    public List<UsersShareWithDataRespModel> data;
}
