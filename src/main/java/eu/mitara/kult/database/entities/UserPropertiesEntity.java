/*
 * Carries a user's settings for one plant: radii, notification delay, type and email, copied from
 * a properties response. The Parcel constructor and writeToParcel interleave strings and ints in
 * one shared order. Reordering either side without the other misreads every later field.
 */
package eu.mitara.kult.database.entities;

import android.os.Parcel;
import android.os.Parcelable;

import eu.mitara.kult.http.model.UserPropertiesRespModel;

public class UserPropertiesEntity implements Parcelable {

    /**
     * Leaves every string null and every int zero.
     */
    public UserPropertiesEntity() {}

    /**
     * Copies the nine response fields one to one. The two insideout radii stay strings, while the
     * plain radii and the delay are ints.
     */
    public UserPropertiesEntity(UserPropertiesRespModel userPropertiesRespModel) {
        this.id = userPropertiesRespModel.id;
        this.plantId = userPropertiesRespModel.plantId;
        this.insideoutRadiusLarge = userPropertiesRespModel.insideoutRadiusLarge;
        this.insideoutRadiusSmall = userPropertiesRespModel.insideoutRadiusSmall;
        this.notificationDelay = userPropertiesRespModel.notificationDelay;
        this.radiusLarge = userPropertiesRespModel.radiusLarge;
        this.radiusSmall = userPropertiesRespModel.radiusSmall;
        this.type = userPropertiesRespModel.type;
        this.userEmail = userPropertiesRespModel.userEmail;
    }

    public String id;

    public String insideoutRadiusLarge;

    public String insideoutRadiusSmall;

    public int notificationDelay;

    public String plantId;

    public int radiusLarge;

    public int radiusSmall;

    public String type;

    public String userEmail;

    //region Parcelable implementation
    protected UserPropertiesEntity(Parcel in) {
        id = in.readString();
        insideoutRadiusLarge = in.readString();
        insideoutRadiusSmall = in.readString();
        // notificationDelay sits between two strings on the wire, so its readInt must stay in this
        // position to keep plantId aligned.
        notificationDelay = in.readInt();
        plantId = in.readString();
        radiusLarge = in.readInt();
        radiusSmall = in.readInt();
        type = in.readString();
        userEmail = in.readString();
    }

    public static final Creator<UserPropertiesEntity> CREATOR = new Creator<UserPropertiesEntity>() {
        @Override
        public UserPropertiesEntity createFromParcel(Parcel in) {
            return new UserPropertiesEntity(in);
        }

        @Override
        public UserPropertiesEntity[] newArray(int size) {
            return new UserPropertiesEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(insideoutRadiusLarge);
        dest.writeString(insideoutRadiusSmall);
        dest.writeInt(notificationDelay);
        dest.writeString(plantId);
        dest.writeInt(radiusLarge);
        dest.writeInt(radiusSmall);
        dest.writeString(type);
        dest.writeString(userEmail);
    }
    //endregion
}
