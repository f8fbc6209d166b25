/*
 * Describes a thermostat within a plant, with a flag marking hubs. It is built from a generic
 * object or from a thermostat response whose plant id is supplied separately. The five fields pass
 * through a Parcel in one order shared by the Parcel constructor and writeToParcel.
 */
package eu.mitara.kult.database.entities;

import android.os.Parcel;
import android.os.Parcelable;

import eu.mitara.kult.http.model.ThermostatRespModel;

public class ThermostatEntity implements Parcelable {

    public String idBean;

    public String plantId;

    public String name;

    public String serial;

    public boolean isHub;

    public ThermostatEntity() {
        idBean = "";
        plantId = "";
        serial = "";
    }

    public ThermostatEntity(GenericObjectEntity genericObjectEntity)
    {
        this.idBean = genericObjectEntity.getId();
        this.plantId = genericObjectEntity.getPlantId();
        this.name = genericObjectEntity.getName();
        this.serial = genericObjectEntity.getSerial();
        // A null isHub from the source is read as false, so the primitive field never unboxes
        // null. isHub() is called twice, once for the test and once for the value.
        this.isHub = genericObjectEntity.isHub() == null ? false : genericObjectEntity.isHub();
    }

    /**
     * plantId comes from the caller rather than from the response, so
     * PlantEntity.filterThermostats only matches if the right id is passed here.
     */
    public ThermostatEntity(ThermostatRespModel thermostatRespModel, String plant_id) {
        this.idBean = thermostatRespModel.idBean;
        this.plantId = plant_id;
        this.name = thermostatRespModel.name;
        this.serial = thermostatRespModel.serial;
        this.isHub = thermostatRespModel.isHub == null ? false : thermostatRespModel.isHub;
    }

    protected ThermostatEntity(Parcel in) {
        idBean = in.readString();
        plantId = in.readString();
        name = in.readString();
        serial = in.readString();
        // The boolean is sent as an int, 1 for true; any other value reads back as false.
        isHub = in.readInt() == 1;
    }

    public static final Creator<ThermostatEntity> CREATOR = new Creator<ThermostatEntity>() {
        @Override
        public ThermostatEntity createFromParcel(Parcel in) {
            return new ThermostatEntity(in);
        }

        @Override
        public ThermostatEntity[] newArray(int size) {
            return new ThermostatEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(idBean);
        parcel.writeString(plantId);
        parcel.writeString(name);
        parcel.writeString(serial);
        parcel.writeInt(isHub ? 1 : 0);
    }
}
