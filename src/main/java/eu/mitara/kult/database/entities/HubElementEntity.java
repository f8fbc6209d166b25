/*
 * Holds one element attached to a hub, built either empty with placeholder defaults or from an
 * element detail response plus an owning id passed in by the caller. Instances cross Android
 * component boundaries as Parcelables, so writeToParcel and the Parcel constructor must keep the
 * same six-string order. Identity for equals and hashCode rests on serial and hubId only. Two
 * elements with the same pair therefore match in sets and maps even when name, type, value or
 * status differ.
 */
package eu.mitara.kult.database.entities;

import android.os.Parcel;
import android.os.Parcelable;

import eu.mitara.kult.http.model.HubElementDetailRespModel;

public class HubElementEntity implements Parcelable {

    public String serial;

    public String hubId;

    public String name;

    public String elementType;

    public String value;

    public String status;

    public HubElementEntity() {
        serial = "";
        hubId = "";
        name = "";
        elementType = "UNKNOWN";
        value = "0";
        status = "1";
    }

    public HubElementEntity(HubElementDetailRespModel hub_detail_entity, String thermostat_id) {
        name = hub_detail_entity.name;
        serial = hub_detail_entity.serial;

        // Any objectType other than the listed cases falls through to default and becomes UNKNOWN.
        // A null objectType throws NullPointerException, as a switch on a null String always does.
        switch (hub_detail_entity.objectType) {
            case "LIGHT":
                this.elementType = "LIGHT";
                break;

            case "DIMMER":
                this.elementType = "DIMMER";
                break;

            case "AUTOMATION":
                this.elementType = "AUTOMATION";
                break;

            default:
            case "UNKNOWN":
                this.elementType = "UNKNOWN";
                break;
        }

        hubId = thermostat_id;
        // value and status get the same defaults as the no-arg constructor and are not taken from
        // the response.
        value = "0";
        status = "1";
    }

    protected HubElementEntity(Parcel in) {
        hubId = in.readString();
        name = in.readString();
        elementType = in.readString();
        serial = in.readString();
        status = in.readString();
        value = in.readString();
    }

    public static final Creator<HubElementEntity> CREATOR = new Creator<HubElementEntity>() {
        @Override
        public HubElementEntity createFromParcel(Parcel in) {
            return new HubElementEntity(in);
        }

        @Override
        public HubElementEntity[] newArray(int size) {
            return new HubElementEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hubId);
        dest.writeString(name);
        dest.writeString(elementType);
        dest.writeString(serial);
        dest.writeString(status);
        dest.writeString(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HubElementEntity other = (HubElementEntity) o;

        // Both fields are dereferenced, so serial and hubId must be non-null on both objects.
        // hashCode uses the same two fields, so equal objects hash alike.
        return other.serial.equals(this.serial) && other.hubId.equals(this.hubId);
    }

    @Override
    public int hashCode() {
        // Combines the two identity fields with the usual 31 multiplier. For example, a serial
        // hash of 7 and a hubId hash of 3 give 31*7+3 = 220.
        int hash = this.serial.hashCode();
        hash = 31 * hash + this.hubId.hashCode();
        return hash;
    }
}
