/*
 * Builds the JSON body of a thermostat command. Every field starts null, and each init method
 * fills one group and returns this, so calls can be chained. With Gson's default settings, null
 * fields are left out, so the body carries only the groups that were set. Values are looked up in
 * ThermostatMeasurements by parameter name, with "0" used when a key is missing. Integers pass
 * through parseIntSecure and temperatures through formatTemperatureForApis, while program data is
 * sent as semicolon-joined strings.
 */
package eu.mitara.kult.http.model;

import com.google.gson.annotations.SerializedName;

import eu.mitara.kult.element.Program;
import eu.mitara.kult.utility.Enums;
import eu.mitara.kult.utility.ThermostatMeasurements;
import eu.mitara.kult.utility.Utility;

import java.util.Locale;

public class SendCommandModel {

    //For mode
    public Integer status = null;
    public Integer mode = null;
    public Integer program = null;

    @SerializedName("currentsetpoint")
    public String currentSetPoint = null;
    @SerializedName("fancoil")
    public String fancoil = null;

    //For details
    @SerializedName("heatinggeoinhome")
    public Integer heatingGeoInHome = null;
    @SerializedName("heatinggeoouthome")
    public Integer heatingGeoOutHome = null;
    @SerializedName("heatingtempcomfort")
    public String heatingTempComfort = null;
    @SerializedName("heatingtempcomfortplus")
    public String heatingTempComfortPlus = null;
    @SerializedName("heatingtempeconomy")
    public String heatingTempEconomy = null;
    @SerializedName("heatingtempnight")
    public String heatingTempNight = null;
    @SerializedName("heatingtype")
    public Integer heatingType = null;
    @SerializedName("tempantifreeze")
    public String tempAntifreeze = null;
    @SerializedName("tempeconomyplus")
    public String tempEconomyPlus = null;
    @SerializedName("coolinggeoinhome")
    public Integer coolingGeoInHome = null;
    @SerializedName("coolinggeoouthome")
    public Integer coolingGeoOutHome = null;
    @SerializedName("coolingtempcomfort")
    public String coolingTempComfort = null;
    @SerializedName("coolingtempcomfortplus")
    public String coolingTempComfortPlus = null;
    @SerializedName("coolingtempeconomy")
    public String coolingTempEconomy = null;
    @SerializedName("coolingtempnight")
    public String coolingTempNight = null;
    @SerializedName("coolingtype")
    public Integer coolingType = null;

    //for configuration
    @SerializedName("lang")
    String lang = null;
    @SerializedName("name")
    String name = null;
    @SerializedName("reg")
    Integer reg = null;
    @SerializedName("scale")
    Integer scale = null;
    @SerializedName("timezone")
    String timezone = null;

    //For program configuration
    @SerializedName("programconf")
    String programConf = null;

    //for complete schedule configuration
    @SerializedName("completeschedule")
    String completeSchedule = null;

    //domotics configuration
    @SerializedName("Luci")
    Integer luci = null;
    @SerializedName("Tapparelle")
    Integer tapparelle = null;
    @SerializedName("Ext")
    Integer ext = null;

    //plant registration
    @SerializedName("plantregistration")
    Integer plantRegistration = null;
    @SerializedName("plantname")
    String plantName = null;

    public SendCommandModel() {
        //empty constructor
    }

    /**
     * Reads mode, program, status, setpoint and fancoil by the names of the Enums.ParamsForList
     * constants. The fancoil value is copied unchanged, while the setpoint is reformatted: a
     * stored "21.5" becomes "+21.5", and a missing key becomes "+00.0".
     */
    public SendCommandModel initSettingCommand(ThermostatMeasurements map) {
        mode = parseIntSecure(map.getOrDefault(Enums.ParamsForList.mode.toString(), "0"));
        program = parseIntSecure(map.getOrDefault(Enums.ParamsForList.program.toString(), "0"));
        status = parseIntSecure(map.getOrDefault(Enums.ParamsForList.status.toString(), "0"));
        currentSetPoint = formatTemperatureForApis(map.getOrDefault(Enums.ParamsForList.currentsetpoint.toString(), "0"));
        fancoil = map.getOrDefault(Enums.ParamsForList.fancoil.toString(), "0");
        return this;
    }

    /**
     * Fills the heating group from the detail parameter keys. A missing temperature key is sent as
     * "+00.0", and a missing or non-numeric integer key as 0.
     */
    public SendCommandModel initHeatingParametersCommand(ThermostatMeasurements map) {
        heatingGeoInHome = parseIntSecure(map.getOrDefault(Enums.ParamsForDetail.heatinggeoinhome.toString(), "0"));
        heatingGeoOutHome = parseIntSecure(map.getOrDefault(Enums.ParamsForDetail.heatinggeoouthome.toString(), "0"));
        heatingTempComfort = formatTemperatureForApis(map.getOrDefault(Enums.ParamsForDetail.heatingtempcomfort.toString(), "0"));
        heatingTempComfortPlus = formatTemperatureForApis(map.getOrDefault(Enums.ParamsForDetail.heatingtempcomfortplus.toString(), "0"));
        heatingTempEconomy = formatTemperatureForApis(map.getOrDefault(Enums.ParamsForDetail.heatingtempeconomy.toString(), "0"));
        heatingTempNight = formatTemperatureForApis(map.getOrDefault(Enums.ParamsForDetail.heatingtempnight.toString(), "0"));
        tempAntifreeze = formatTemperatureForApis(map.getOrDefault(Enums.ParamsForDetail.tempantifreeze.toString(), "0"));
        tempEconomyPlus = formatTemperatureForApis(map.getOrDefault(Enums.ParamsForDetail.tempeconomyplus.toString(), "0"));
        heatingType = parseIntSecure(map.getOrDefault(Enums.ParamsForDetail.heatingtype.toString(), "0"));
        return this;
    }

    /**
     * Mirrors the heating method for the cooling fields. The antifreeze and economy-plus
     * temperatures are set only by the heating method.
     */
    public SendCommandModel initCoolingParametersCommand(ThermostatMeasurements map) {
        coolingGeoInHome = parseIntSecure(map.getOrDefault(Enums.ParamsForDetail.coolinggeoinhome.toString(), "0"));
        coolingGeoOutHome = parseIntSecure(map.getOrDefault(Enums.ParamsForDetail.coolinggeoouthome.toString(), "0"));
        coolingTempComfort = formatTemperatureForApis(map.getOrDefault(Enums.ParamsForDetail.coolingtempcomfort.toString(), "0"));
        coolingTempComfortPlus = formatTemperatureForApis(map.getOrDefault(Enums.ParamsForDetail.coolingtempcomfortplus.toString(), "0"));
        coolingTempEconomy = formatTemperatureForApis(map.getOrDefault(Enums.ParamsForDetail.coolingtempeconomy.toString(), "0"));
        coolingTempNight = formatTemperatureForApis(map.getOrDefault(Enums.ParamsForDetail.coolingtempnight.toString(), "0"));
        coolingType = parseIntSecure(map.getOrDefault(Enums.ParamsForDetail.coolingtype.toString(), "0"));
        return this;
    }

    /**
     * Turns any parse failure into 0 instead of throwing. This covers null, text such as "abc",
     * decimals such as "1.5" and values beyond the int range.
     */
    private int parseIntSecure(String str) {
        int toReturn;
        try {
            toReturn = Integer.parseInt(str);
        } catch (Exception e) {
            toReturn = 0;
        }
        return toReturn;
    }

    /**
     * Formats with one decimal, zero-padded to at least four characters, behind a leading plus.
     * For example, 5 gives "+05.0", 21.5 gives "+21.5" and 100 gives "+100.0". Locale.ROOT keeps
     * the decimal separator a dot whatever the device locale is. Unlike parseIntSecure, a null or
     * non-numeric input makes Double.parseDouble throw.
     */
    private String formatTemperatureForApis(String rawTemp) {
        double tempToFormat = Double.parseDouble(rawTemp);
        return "+" + String.format(Locale.ROOT, "%04.1f", tempToFormat);
    }

    public SendCommandModel initThermostatConfigurationCommand(ThermostatMeasurements map) {
        // This overload fixes the language to "it" and reg to 0, and takes the timezone from
        // Utility.getTimeZoneOffset. Only name and scale come from the measurements, and a missing
        // name is sent as the string "0".
        lang = "it";
        reg = 0;
        name = map.getOrDefault(Enums.ParamsForDetail.name.toString(), "0");
        scale = parseIntSecure(map.getOrDefault(Enums.ParamsForDetail.scale.toString(), "0"));
        timezone = Utility.getTimeZoneOffset();
        return this;
    }

    /**
     * Sets the language, name and timezone from the arguments and stores apiRegioneInt in scale.
     * It leaves reg untouched, so reg stays null unless initThermostatRegCommand or
     * updateCommandWithReg sets it.
     */
    public SendCommandModel initThermostatConfigurationCommand(String languageSplitted, String apiName, Integer apiRegioneInt, String timeZone) {
        lang = languageSplitted;
        name = apiName;
        scale = apiRegioneInt;
        timezone = timeZone;
        return this;
    }

    public SendCommandModel initThermostatRegCommand() {
        reg = 0;
        return this;
    }

     /**
      * Unlike the init methods, this returns void, so it cannot be chained.
      */
     public void updateCommandWithReg(Integer apiReg) {
         this.reg = apiReg;
     }

    public SendCommandModel initProgramConfigurationCommand(Program theProgram) {
        // Joins index, name, a type flag and a trailing 0 with semicolons. The flag is 0 for
        // HEATING and 1 for any other type, so index 2, name "Week" and heating give "2;Week;0;0".
        programConf = String.format("%s;%s;%s;0", theProgram.index, theProgram.name, theProgram.type == Enums.ProgramType.HEATING?"0":"1");
        return this;
    }

    public SendCommandModel initCompleteScheduleCommand(Program theProgram, String processedSchedule) {
        // Builds the same prefix as the program configuration, then appends processedSchedule
        // straight after the final 0 without a separator. Any separator must therefore already be
        // part of processedSchedule.
        completeSchedule = String.format("%s;%s;%s;0%s", theProgram.index, theProgram.name, theProgram.type == Enums.ProgramType.HEATING?"0":"1", processedSchedule);
        return this;
    }

    public SendCommandModel initDomoticsCommand(String domotics) {
        // Expects at least three semicolon-separated parts: "1;0;2" gives luci 1, tapparelle 0 and
        // ext 2. A non-numeric part becomes 0, but fewer than three parts makes the array index
        // throw.
        String[] domStrings = domotics.split(";");
        luci = parseIntSecure(domStrings[0]);
        tapparelle = parseIntSecure(domStrings[1]);
        ext = parseIntSecure(domStrings[2]);
        return this;
    }

    /**
     * Sets only status, the same field that the mode group sends.
     */
    public SendCommandModel initGeofenceNotification(Integer status) {
        this.status = status;
        return this;
    }

    public SendCommandModel initPlantRegistration(int plantRegistration, String plantName) {
        this.plantRegistration = plantRegistration;
        this.plantName = plantName;
        return this;
    }
}
