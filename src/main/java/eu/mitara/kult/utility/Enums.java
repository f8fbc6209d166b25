package eu.mitara.kult.utility;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each constant's name is the string the server and the app use for it (toString() and name()
 * give the same text).
 */
public class Enums {

    /**
     * Kind of a measurement's value, stored as text in MeasurementEntity.paramType.
     */
    public enum ParamType {
        INT, DOUBLE, STRING
    }

    /**
     * Type of the user's relation to a plant (UserPropertiesEntity.type).
     */
    public enum PlantType {
        CREATOR, GUEST
    }

    public enum ProgramType {
        EMPTY, HEATING, COOLING
    }

    /**
     * The thermostat parameters that a row of a device list reads (the Thermostat built from them
     * included), asked for by the list and polling requests.
     */
    public enum ParamsForList {
        addon,
        coolingtempcomfort,
        coolingtempcomfortplus,
        coolingtempeconomy,
        coolingtempnight,
        currentsetpoint,
        deviceconfig,
        deviceEnable,
        domoticsettings,
        fancoil,
        geostatustermostato,
        heatingtempcomfort,
        heatingtempcomfortplus,
        heatingtempeconomy,
        heatingtempnight,
        humidity,
        mode,
        name,
        prog0, prog1, prog2, prog3, prog4, prog5,
        progDay0, progDay1, progDay2, progDay3, progDay4, progDay5, progDay6,
        program,
        scale,
        status,
        tempantifreeze,
        tempeconomyplus,
        temperature;

        public static List<String> asList() {
            List<String> list = new ArrayList<>();
            for (ParamsForList param : values()) {
                list.add(param.toString());
            }
            return list;
        }
    }

    /**
     * The thermostat parameters that the thermostat screens read and write: those of the list plus
     * the geofencing and heating/cooling type settings.
     */
    public enum ParamsForDetail {
        addon,
        coolinggeoinhome,
        coolinggeoouthome,
        coolingtempcomfort,
        coolingtempcomfortplus,
        coolingtempeconomy,
        coolingtempnight,
        coolingtype,
        currentsetpoint,
        deviceconfig,
        deviceEnable,
        domoticsettings,
        fancoil,
        geostatustermostato,
        heatinggeoinhome,
        heatinggeoouthome,
        heatingtempcomfort,
        heatingtempcomfortplus,
        heatingtempeconomy,
        heatingtempnight,
        heatingtype,
        humidity,
        mode,
        name,
        prog0, prog1, prog2, prog3, prog4, prog5,
        progDay0, progDay1, progDay2, progDay3, progDay4, progDay5, progDay6,
        program,
        scale,
        status,
        tempantifreeze,
        tempeconomyplus,
        temperature;

        public static String[] asArray() {
            ParamsForDetail[] params = values();
            String[] array = new String[params.length];
            for (int i = 0; i < params.length; i++) {
                array[i] = params[i].toString();
            }
            return array;
        }

        /**
         * The names joined by commas, as the lasts/parameters path takes them.
         */
        public static String asString() {
            return TextUtils.join(",", Arrays.asList(asArray()));
        }
    }
}
