/*
 * A user's settings for one plant, parsed by Gson and made Parcelable so it can be passed between
 * Android components. The parcel constructor reads the fields in exactly the order writeToParcel
 * writes them. Adding or reordering a field therefore means changing both in step; otherwise
 * values land in the wrong fields or reads run past the data.
 */
package eu.mitara.kult.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserPropertiesRespModel implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("insideoutRadiusLarge")
    public String insideoutRadiusLarge;
    @SerializedName("insideoutRadiusSmall")
    public String insideoutRadiusSmall;
    @SerializedName("notificationDelay")
    public int notificationDelay;
    @SerializedName("plantId")
    public String plantId;
    @SerializedName("radiusLarge")
    public int radiusLarge;
    @SerializedName("radiusSmall")
    public int radiusSmall;
    @SerializedName("type")
    public String type;
    @SerializedName("userEmail")
    public String userEmail;

    /**
     * Called from CREATOR; each read must match the type and position of the corresponding write
     * in writeToParcel.
     */
    protected UserPropertiesRespModel(Parcel in) {
        id = in.readString();
        insideoutRadiusLarge = in.readString();
        insideoutRadiusSmall = in.readString();
        notificationDelay = in.readInt();
        plantId = in.readString();
        radiusLarge = in.readInt();
        radiusSmall = in.readInt();
        type = in.readString();
        userEmail = in.readString();
    }

    /**
     * Android finds this static field by its required name CREATOR when rebuilding the object from
     * a parcel. newArray returns an array of nulls for the framework to fill.
     */
    public static final Creator<UserPropertiesRespModel> CREATOR = new Creator<UserPropertiesRespModel>() {
        @Override
        public UserPropertiesRespModel createFromParcel(Parcel in) {
            return new UserPropertiesRespModel(in);
        }

        @Override
        public UserPropertiesRespModel[] newArray(int size) {
            return new UserPropertiesRespModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and ints, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(insideoutRadiusLarge);
        parcel.writeString(insideoutRadiusSmall);
        parcel.writeInt(notificationDelay);
        parcel.writeString(plantId);
        parcel.writeInt(radiusLarge);
        parcel.writeInt(radiusSmall);
        parcel.writeString(type);
        parcel.writeString(userEmail);
    }
}
