/*
 * Holds a plant's id, name, string coordinates and an optional geolocalization flag, copied from a
 * plant detail response. It can also pick out the thermostats that belong to the plant. The Parcel
 * constructor and writeToParcel share one field order and encode the nullable flag as a
 * three-state byte.
 */
package eu.mitara.kult.database.entities;

import android.os.Parcel;
import android.os.Parcelable;

import eu.mitara.kult.http.model.PlantDetailRespModel;

import java.util.ArrayList;
import java.util.List;

public class PlantEntity implements Parcelable {
    public String id;

    public Boolean geoLocalizationEnabled;

    public String lat;

    public String lng;

    public String name;

    public PlantEntity() {
        id = "";
    }

    public PlantEntity(PlantDetailRespModel plantEntity)
    {
        this.id = plantEntity.id;
        this.geoLocalizationEnabled = plantEntity.geoLocalizationEnabled;
        this.lat = plantEntity.lat;
        this.lng = plantEntity.lng;
        this.name = plantEntity.name;
    }

    /**
     * Returns a new list of the thermostats whose plantId equals this id, in input order, and
     * leaves the input unchanged. An empty input yields an empty list, and a thermostat with a
     * null plantId throws.
     */
    public List<ThermostatEntity> filterThermostats(List<ThermostatEntity> thermostats) {
        List<ThermostatEntity> filtered_thermostats = new ArrayList<>();

        for(ThermostatEntity thermostatEntity : thermostats) {
            if(thermostatEntity.plantId.equals(this.id))
                filtered_thermostats.add(thermostatEntity);
        }

        return filtered_thermostats;
    }

    protected PlantEntity(Parcel in) {
        id = in.readString();
        byte tmpGeoLocalizationEnabled = in.readByte();
        // Decodes the three-state byte: 0 restores null, 1 gives true, and 2 (or any other value)
        // gives false.
        geoLocalizationEnabled = tmpGeoLocalizationEnabled == 0 ? null : tmpGeoLocalizationEnabled == 1;
        lat = in.readString();
        lng = in.readString();
        name = in.readString();
    }

    public static final Creator<PlantEntity> CREATOR = new Creator<PlantEntity>() {
        @Override
        public PlantEntity createFromParcel(Parcel in) {
            return new PlantEntity(in);
        }

        @Override
        public PlantEntity[] newArray(int size) {
            return new PlantEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (geoLocalizationEnabled == null ? 0 : geoLocalizationEnabled ? 1 : 2));
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(name);
    }
}
