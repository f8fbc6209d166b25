/*
 * Keeps a user's profile strings, copied field by field from a user response model, and formats a
 * display name from the first and last name. The Parcel constructor must read the nine strings in
 * the order writeToParcel writes them, or every later field shifts.
 */
package eu.mitara.kult.database.entities;

import android.os.Parcel;
import android.os.Parcelable;

import eu.mitara.kult.http.model.UserRespModel;

public class UserEntity implements Parcelable {
    public String id;

    public String appLanguage;

    public String appNotificationToken;

    public String email;

    public String firstName;

    public String lastName;

    public String lastPasswordReset;

    public String status;

    public String username;

    /**
     * Only id is defaulted to empty; every other field stays null until set.
     */
    public UserEntity() {
        id = "";
    }

    public UserEntity(UserRespModel user_entity) {
        this.id = user_entity.id;
        this.appLanguage = user_entity.appLanguage;
        this.appNotificationToken = user_entity.appNotificationToken;
        this.email = user_entity.email;
        this.firstName = user_entity.firstName;
        this.lastName = user_entity.lastName;
        this.lastPasswordReset = user_entity.lastPasswordReset;
        this.status = user_entity.status;
        this.username = user_entity.username;
    }

    //region Getters
    public String getCompleteName() {
        // Joins the first and last name with one space. String.format prints a null part as the
        // text null, so a first name "A" with a null last name gives "A null".
        return String.format("%s %s", this.firstName, this.lastName);
    }
    //endregion

    //region Parcelable implementation
    protected UserEntity(Parcel in) {
        id = in.readString();
        appLanguage = in.readString();
        appNotificationToken = in.readString();
        email = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        lastPasswordReset = in.readString();
        status = in.readString();
        username = in.readString();
    }

    public static final Creator<UserEntity> CREATOR = new Creator<UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel in) {
            return new UserEntity(in);
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(appLanguage);
        dest.writeString(appNotificationToken);
        dest.writeString(email);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(lastPasswordReset);
        dest.writeString(status);
        dest.writeString(username);
    }
    //endregion
}
