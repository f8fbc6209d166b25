/*
 * Turns raw thermostat measurements into app state. It decodes the config bitmasks into
 * ThermostatConfig and writes set points into the shared Constants.HEAT_ZONES and COOL_ZONES
 * lists. It also picks thermometer and fancoil drawables and maps a schedule slot to a zone.
 * Thermostat calls formatDeviceConfig and both zone setters during construction. The image methods
 * and getZone read a built Thermostat's program type, measurements and scheduleDay. getZone
 * therefore needs scheduleDay, which is set only when geostatus is neither "2" nor "4".
 */
package eu.mitara.kult.element;

import android.text.TextUtils;

import eu.mitara.kult.R;
import eu.mitara.kult.utility.Constants;
import eu.mitara.kult.utility.Enums;
import eu.mitara.kult.utility.ThermostatMeasurements;
import eu.mitara.kult.utility.Utility;

/**
 * Utility class for contain methods for process data
 */
public class ThermostatUtility {

    /**
     * Format deviceConfig and deviceEnable in ThermostatConfig object
     * The code to configure and activate the features is configured as a FLAG in this way:
     * 1,2,4 and 8 flags used to recognize the activated features and sum them
     * 00 0 0 0 0 = 0  Nothing Activated
     * 00 0 0 0 1 = 1  Geofence Conf
     * 00 0 0 1 0 = 2  Timeline Conf
     * 00 0 1 0 0 = 4  Cprogram Conf
     * 00 0 0 1 1 = 3  Geofence and Timeline Conf
     * 00 0 1 0 1 = 5  Geofence and Cprogram Conf
     * 00 0 1 1 1 = 7  Geofence and Timeline and Cprogram Conf
     * 00 0 1 1 0 = 6  Timeline and Cprogram Conf
     * 00 1 0 0 0 = 8  Selprogram Disabled
     *
     * @param deviceconfig deviceconfig Thermostat api value
     * @param deviceEnable deviceEnable Thermostat api value
     * @return the object valorized as described above
     */
    public static ThermostatConfig formatDeviceConfig(String deviceconfig, String deviceEnable) {
        // Default result, kept if parsing below throws: only program selection is configured and
        // enabled.
        ThermostatConfig response = new ThermostatConfig();

        // && binds tighter than ||, so both values empty, or both "0", are treated as "6":
        // timeline and custom programs configured and enabled.
        if (TextUtils.isEmpty(deviceconfig) && TextUtils.isEmpty(deviceEnable) || "0".equals(deviceconfig) && "0".equals(deviceEnable)) {
            deviceconfig = "6";
            deviceEnable = "6";
        }
        // When only one side is empty, that side alone becomes "0".
        if (TextUtils.isEmpty(deviceconfig)) deviceconfig = "0";
        if (TextUtils.isEmpty(deviceEnable)) deviceEnable = "0";

        // A non-numeric value throws here, the exception is ignored, and the default object is
        // returned.
        try {
            int deviceconfigInt = Integer.parseInt(deviceconfig);
            int deviceEnableInt = Integer.parseInt(deviceEnable);

            // Each bit is tested separately. Bit 8 is inverted: set means not configured or not
            // enabled. Example: deviceconfig "11" (1+2+8) gives geofencing and timeline
            // configured, custom programs not, and program selection not configured.
            response = new ThermostatConfig(
                    (deviceconfigInt & 1) == 1,
                    (deviceEnableInt & 1) == 1,
                    ((deviceconfigInt & 2) >> 1) == 1,
                    ((deviceEnableInt & 2) >> 1) == 1,
                    ((deviceconfigInt & 4) >> 2) == 1,
                    ((deviceEnableInt & 4) >> 2) == 1,
                    ((deviceconfigInt & 8) >> 3) == 0,
                    ((deviceEnableInt & 8) >> 3) == 0
            );

        } catch (Exception e) {
        }
        return response;
    }

    /**
     * Heat zone slots: 0 antifreeze, 1 comfort, 2 night, 3 economy, 4 comfort plus, 5 economy
     * plus, 6 fixed at 0. A missing key is parsed from the default "0". These are shared objects,
     * so each call replaces the previous thermostat's values.
     */
    public void setHeatZonesTemperature(ThermostatMeasurements thermostatMeasurements, boolean isC) {
        double temperatureComfort = Utility.parseDouble(thermostatMeasurements.getOrDefault(Enums.ParamsForList.heatingtempcomfort.toString(), "0"));
        Constants.HEAT_ZONES.get(1).setTemperature(temperatureComfort);

        double temperatureComfortPlus = Utility.parseDouble(thermostatMeasurements.getOrDefault(Enums.ParamsForList.heatingtempcomfortplus.toString(), "0"));
        Constants.HEAT_ZONES.get(4).setTemperature(temperatureComfortPlus);

        double temperatureEconomy = Utility.parseDouble(thermostatMeasurements.getOrDefault(Enums.ParamsForList.heatingtempeconomy.toString(), "0"));
        Constants.HEAT_ZONES.get(3).setTemperature(temperatureEconomy);

        double temperatureEconomyPlus = Utility.parseDouble(thermostatMeasurements.getOrDefault(Enums.ParamsForList.tempeconomyplus.toString(), "0"));
        Constants.HEAT_ZONES.get(5).setTemperature(temperatureEconomyPlus);

        double temperatureNight = Utility.parseDouble(thermostatMeasurements.getOrDefault(Enums.ParamsForList.heatingtempnight.toString(), "0"));
        Constants.HEAT_ZONES.get(2).setTemperature(temperatureNight);

        double temperatureAntifreeze = Utility.parseDouble(thermostatMeasurements.getOrDefault(Enums.ParamsForList.tempantifreeze.toString(), "0"));
        Constants.HEAT_ZONES.get(0).setTemperature(temperatureAntifreeze);

        // Zone 6 is what Thermostat uses for travel and status 2, and its temperature is always 0.
        Constants.HEAT_ZONES.get(6).setTemperature(0);
    }

    /**
     * Cool zone slots: 0 comfort, 1 night, 2 economy, 3 comfort plus, 4 fixed at 0, all on shared
     * objects.
     */
    public void setCoolZonesTemperature(ThermostatMeasurements thermostatMeasurements) {
        double temperatureComfort = Utility.parseDouble(thermostatMeasurements.getOrDefault(Enums.ParamsForList.coolingtempcomfort.toString(), "0"));
        Constants.COOL_ZONES.get(0).setTemperature(temperatureComfort);

        double temperatureComfortPlus = Utility.parseDouble(thermostatMeasurements.getOrDefault(Enums.ParamsForList.coolingtempcomfortplus.toString(), "0"));
        Constants.COOL_ZONES.get(3).setTemperature(temperatureComfortPlus);

        double temperatureEconomy = Utility.parseDouble(thermostatMeasurements.getOrDefault(Enums.ParamsForList.coolingtempeconomy.toString(), "0"));
        Constants.COOL_ZONES.get(2).setTemperature(temperatureEconomy);

        double temperatureNight = Utility.parseDouble(thermostatMeasurements.getOrDefault(Enums.ParamsForList.coolingtempnight.toString(), "0"));
        Constants.COOL_ZONES.get(1).setTemperature(temperatureNight);

        Constants.COOL_ZONES.get(4).setTemperature(0);
    }

    /**
     * Addon "0" or "2" follows the same rules as getThermometerImage. Any other addon follows the
     * fancoil rules of getFancoilImage. Example: addon "1", fancoil "2" and HEATING gives
     * ic_fancoil_hot_2.
     */
    public int getDetailThermometerImage(Thermostat thermostat) {
        int imageId;
        String addon = thermostat.thermostatMeasurements.getOrDefault(Enums.ParamsForList.addon.toString(), "0");
        String fancoil = thermostat.thermostatMeasurements.getOrDefault(Enums.ParamsForList.fancoil.toString(), "0");
        if (addon.equals("0") || addon.equals("2")) {
            if ("1".equals(fancoil)) {
                if (thermostat.program.type == Enums.ProgramType.HEATING)
                    imageId = R.drawable.heating_thermometer_ico;
                else if (thermostat.program.type == Enums.ProgramType.COOLING)
                    imageId = R.drawable.cooling_thermometer_ico;
                else
                    imageId = R.drawable.thermometer_small_ico_gray;
            } else
                imageId = R.drawable.thermometer_small_ico_gray;
        } else {
            if ("0".equals(fancoil)) {
                imageId = R.drawable.ic_fancoil_empty;
            } else {
                // Any program other than HEATING, EMPTY included, gets the cold icons. Fancoil
                // values other than "1" and "2" show level 3.
                if (thermostat.program.type == Enums.ProgramType.HEATING) {
                    if ("1".equals(fancoil)) {
                        imageId = R.drawable.ic_fancoil_hot_1;
                    } else if ("2".equals(fancoil)) {
                        imageId = R.drawable.ic_fancoil_hot_2;
                    } else {
                        imageId = R.drawable.ic_fancoil_hot_3;
                    }
                } else {
                    if ("1".equals(fancoil)) {
                        imageId = R.drawable.ic_fancoil_cold_1;
                    } else if ("2".equals(fancoil)) {
                        imageId = R.drawable.ic_fancoil_cold_2;
                    } else {
                        imageId = R.drawable.ic_fancoil_cold_3;
                    }
                }
            }
        }
        return imageId;
    }

    /**
     * The thermometer is coloured only when fancoil is "1" and the program is heating or cooling;
     * otherwise it is gray.
     */
    public int getThermometerImage(Thermostat thermostat) {
        int imageId;
        if ("1".equals(thermostat.thermostatMeasurements.getOrDefault(Enums.ParamsForList.fancoil.toString(), "0"))) {
            if (thermostat.program.type == Enums.ProgramType.HEATING)
                imageId = R.drawable.heating_thermometer_ico;
            else if (thermostat.program.type == Enums.ProgramType.COOLING)
                imageId = R.drawable.cooling_thermometer_ico;
            else
                imageId = R.drawable.thermometer_small_ico_gray;
        } else
            imageId = R.drawable.thermometer_small_ico_gray;
        return imageId;
    }

    /**
     * Return the image ID to showing the status of a fancoil in respect to the program executing
     */
    public int getFancoilImage(Thermostat thermostat) {
        int imageId;
        String fancoil = thermostat.thermostatMeasurements.getOrDefault(Enums.ParamsForList.fancoil.toString(), "0");
        // A missing fancoil reads as "0" and shows the empty icon. As in
        // getDetailThermometerImage, EMPTY programs use the cold icons and values beyond "2" show
        // level 3.
        if ("0".equals(fancoil)) {
            imageId = R.drawable.ic_fancoil_empty;
        } else {
            if (thermostat.program.type == Enums.ProgramType.HEATING) {
                if ("1".equals(fancoil)) {
                    imageId = R.drawable.ic_fancoil_hot_1;
                } else if ("2".equals(fancoil)) {
                    imageId = R.drawable.ic_fancoil_hot_2;
                } else {
                    imageId = R.drawable.ic_fancoil_hot_3;
                }
            } else {
                if ("1".equals(fancoil)) {
                    imageId = R.drawable.ic_fancoil_cold_1;
                } else if ("2".equals(fancoil)) {
                    imageId = R.drawable.ic_fancoil_cold_2;
                } else {
                    imageId = R.drawable.ic_fancoil_cold_3;
                }
            }
        }
        return imageId;
    }

    /**
     * Determina la Zona in base al program e schedule attivi
     */
    public Zone getZone(int index, Thermostat thermostat) {

        Zone zone = null;
        // index must be 0 to 7, the slot count every Schedule holds.
        Schedule.ScheduleDetail schedule = thermostat.scheduleDay.getScheduleDetails()[index];
        // Inactive slots, and EMPTY programs, give ZONE_EMPTY. Unlike Thermostat.setSchedules, a
        // heating slot of type 0 is not redirected to zone 6.
        if (schedule.active) {
            switch (thermostat.program.type) {
                case HEATING:
                    zone = Constants.HEAT_ZONES.get(schedule.type);
                    break;
                case COOLING:
                    zone = Constants.COOL_ZONES.get(schedule.type);
                    break;
            }
        }
        if (zone == null) {
            zone = Constants.ZONE_EMPTY;
        }
        return zone;
    }
}
