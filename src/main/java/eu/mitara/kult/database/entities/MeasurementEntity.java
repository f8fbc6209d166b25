/*
 * Stores one measurement reading for a plant by flattening the response model into plain columns.
 * The value is kept as a string next to a tag naming its type. The model constructor picks that
 * type, truncates the coordinates and copies the time and aggregation fields. The Parcel
 * constructor and writeToParcel carry all twelve fields in one fixed order that both must keep in
 * step.
 */
package eu.mitara.kult.database.entities;

import android.os.Parcel;
import android.os.Parcelable;

import eu.mitara.kult.http.model.MeasurementModel;
import eu.mitara.kult.utility.Enums;

public class MeasurementEntity implements Parcelable {

    public String plantId;

    public String resId;

    public String parameter;

    public String clientId;

    public String paramType;

    public String paramValue;

    public int geoValLat;

    public int geoValLon;

    public String geoValHash;

    public long when;

    public boolean isAggregated;

    public String aggregationFunction;

    /**
     * Only the three key strings get defaults; the other strings stay null and the numbers stay
     * zero or false.
     */
    public MeasurementEntity() {
        plantId = "";
        resId = "";
        parameter = "";
    }

    protected MeasurementEntity(Parcel in) {
        plantId = in.readString();
        resId = in.readString();
        parameter = in.readString();
        clientId = in.readString();
        paramType = in.readString();
        paramValue = in.readString();
        geoValLat = in.readInt();
        geoValLon = in.readInt();
        geoValHash = in.readString();
        when = in.readLong();
        // The boolean travels as a byte, 1 for true and 0 for false, matching the writeByte in
        // writeToParcel.
        isAggregated = in.readByte() != 0;
        aggregationFunction = in.readString();
    }

    public MeasurementEntity(MeasurementModel measurementModel, String plant_id)
    {
        plantId = plant_id;
        resId = measurementModel.resId;
        parameter = measurementModel.parameter;
        clientId = measurementModel.clientId;

        // The three checks are not exclusive, so when several values are set the last non-null one
        // wins: stringVal outranks doubleVal, which outranks intVal. If all three are null,
        // paramType and paramValue stay null.
        if (measurementModel.intVal != null) {
            paramType = Enums.ParamType.INT.toString();
            paramValue = measurementModel.intVal;
        }

        if (measurementModel.doubleVal != null) {
            paramType = Enums.ParamType.DOUBLE.toString();
            paramValue = measurementModel.doubleVal;
        }

        if (measurementModel.stringVal != null) {
            paramType = Enums.ParamType.STRING.toString();
            paramValue = measurementModel.stringVal;
        }

        // geoVal is dereferenced here, so the model must carry one. The stored columns hold whole
        // degrees.
        geoValLat = (int) measurementModel.geoVal.lat;
        // Like the latitude, the cast drops the fraction toward zero, so 45.9 becomes 45 and -7.8
        // becomes -7.
        geoValLon = (int) measurementModel.geoVal.lon;
        geoValHash = measurementModel.geoVal.geohash;
        when = measurementModel.when;
        isAggregated = measurementModel.isAggregated;
        aggregationFunction = measurementModel.aggregationFunction;
    }

    public static final Creator<MeasurementEntity> CREATOR = new Creator<MeasurementEntity>() {
        @Override
        public MeasurementEntity createFromParcel(Parcel in) {
            return new MeasurementEntity(in);
        }

        @Override
        public MeasurementEntity[] newArray(int size) {
            return new MeasurementEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(plantId);
        parcel.writeString(resId);
        parcel.writeString(parameter);
        parcel.writeString(clientId);
        parcel.writeString(paramType);
        parcel.writeString(paramValue);
        parcel.writeInt(geoValLat);
        parcel.writeInt(geoValLon);
        parcel.writeString(geoValHash);
        parcel.writeLong(when);
        parcel.writeByte((byte) (isAggregated ? 1 : 0));
        parcel.writeString(aggregationFunction);}
}
