/*
 * Builds a thermostat's state from a ThermostatMeasurements key/value map: readings, feature
 * flags, mode and mode icon, the selected program and the zone now in force. The constructor's
 * order matters. deviceconfig is decoded before mode, because mode depends on the timeline flags.
 * Zone temperatures are written into the shared Constants zone lists. The program is resolved
 * before setSchedules, because the zone choice reads program.type. Zones returned are those shared
 * objects, so their temperatures reflect the last Thermostat constructed.
 */
package eu.mitara.kult.element;

import eu.mitara.kult.R;
import eu.mitara.kult.database.entities.ThermostatEntity;
import eu.mitara.kult.utility.Common;
import eu.mitara.kult.utility.Constants;
import eu.mitara.kult.utility.Enums;
import eu.mitara.kult.utility.ThermostatMeasurements;
import eu.mitara.kult.utility.Utility;

import java.util.Date;

import timber.log.Timber;

public class Thermostat {
    /**
     * Per-instance helper used to push this thermostat's set points into the shared zones.
     */
    ThermostatUtility utility = new ThermostatUtility();
    public ThermostatEntity thermostatEntity;
    /**
     * Raw map kept for later lookups of daily schedules and image inputs.
     */
    ThermostatMeasurements thermostatMeasurements;
    public Zone actualZone;
    public Program program;
    public double temperature, currentSetPoint, humidity;
    public String name, domoticSettings;
    public ThermostatConfig deviceconfig;
    public int status;
    public int mode;
    public Schedule scheduleDay;
    public int statusImageId;
    public int modeImageId;
    public boolean isCScale;

    public Thermostat(ThermostatMeasurements thermostatMeasurements) {
        this.thermostatMeasurements = thermostatMeasurements;
        // A missing scale, or "0", means Celsius.
        Boolean isC = thermostatMeasurements.getOrDefault(Enums.ParamsForDetail.scale.toString(), "0").equals("0");
        double temperature = Utility.parseDouble(thermostatMeasurements.getOrDefault(Enums.ParamsForList.temperature.toString(), "0"));
        double currentSetPoint = Utility.parseDouble(thermostatMeasurements.getOrDefault(Enums.ParamsForList.currentsetpoint.toString(), "0"));
        double humidity = Utility.parseDouble(thermostatMeasurements.getOrDefault(Enums.ParamsForDetail.humidity.toString(), "0"));
        String name = thermostatMeasurements.getOrDefault(Enums.ParamsForList.name.toString(), "");
        // status must parse as an integer, or construction throws.
        int status = Integer.parseInt(thermostatMeasurements.getOrDefault(Enums.ParamsForList.status.toString(), "0"));
        String domoticSettings = thermostatMeasurements.getOrDefault(Enums.ParamsForList.domoticsettings.toString(), "");

        this.isCScale = isC;
        this.temperature = temperature;
        this.currentSetPoint = currentSetPoint;
        this.humidity = humidity;
        this.name = name;
        this.domoticSettings = domoticSettings;
        this.deviceconfig = ThermostatUtility.formatDeviceConfig(thermostatMeasurements.getOrDefault(Enums.ParamsForDetail.deviceconfig.toString(), ""), thermostatMeasurements.getOrDefault(Enums.ParamsForDetail.deviceEnable.toString(), ""));
        this.status = status;
        this.statusImageId = Utility.getStatusImageId(status);
        // Mode is read only when timeline is both configured and active, otherwise it is 0.
        // Example: empty deviceconfig and deviceEnable decode as "6", so both timeline flags are
        // true and mode defaults to "1".
        this.mode = deviceconfig.timelineActive && deviceconfig.timelineConfigured ? Integer.parseInt(thermostatMeasurements.getOrDefault(Enums.ParamsForList.mode.toString(), "1")) : 0;
        // 2 shows the manual icon. 0 shows travelling for geostatus "2" or "4", otherwise manual.
        // Any other mode shows automatic.
        switch (this.mode) {
            case 2:
                this.modeImageId = R.drawable.temp_manual_mode_ico;
                break;
            case 0:
                // Both checks read this thermostat's own geostatus.
                if (thermostatMeasurements.getOrDefault(Enums.ParamsForList.geostatustermostato.toString(), "0").equals("2") || thermostatMeasurements.getOrDefault(Enums.ParamsForList.geostatustermostato.toString(), "0").equals("4")) {
                    this.modeImageId = R.drawable.ic_travelling_black;
                } else {
                    this.modeImageId = R.drawable.manual_mode_ico;
                }
                break;
            default:
                this.modeImageId = R.drawable.automatic_mode_ico_small;
                break;
        }
        // Overwrites temperatures on the shared Constants zone objects.
        utility.setHeatZonesTemperature(thermostatMeasurements, isC);
        utility.setCoolZonesTemperature(thermostatMeasurements);

        // "program" gives a number N and the key "progN" holds its string. If that key is missing,
        // the number under key "0" is tried instead. Example: program "3" with no "prog3" reads
        // key "0", say "1", then "prog1".
        String prg = thermostatMeasurements.getOrDefault(Enums.ParamsForList.program.toString(), "0");
        String pr = thermostatMeasurements.getOrDefault("prog" + prg, null);
        if (pr == null) {
            prg = thermostatMeasurements.getOrDefault("0", "0");
            pr = thermostatMeasurements.getOrDefault("prog" + prg, null);
        }
        Program program = new Program(pr);
        // Program is kept only when its parsed index matches the requested number; otherwise
        // a Program with its defaults is used, since the calls below read program.type.
        if (program.index.equals(prg))
            this.program = program;
        else
            this.program = new Program((String) null);

        // Uses today's day number from Utility and this thermostat's geostatus to pick the zone.
        setSchedules(new Utility().dayOfTheWeek(), thermostatMeasurements.getOrDefault(Enums.ParamsForList.geostatustermostato.toString(), "0"));
    }

    /**
     * It builds the object Thermostat with measurements from server and with data persisted in local database
     */
    public Thermostat(ThermostatMeasurements measurementServer, ThermostatEntity thermostatEntity) {
        // Runs the full measurement parsing first, then attaches the stored entity.
        this(measurementServer);
        this.thermostatEntity = thermostatEntity;
    }

    /**
     * Geostatus "2" forces heat zone 3 or cool zone 2, and "4" forces heat zone 6 or cool zone 4.
     * Any program type other than HEATING, EMPTY included, takes the cooling zone. On these paths
     * scheduleDay is not set.
     */
    public void setSchedules(int dayOtW, String geostatustermostato) {
        if (geostatustermostato.equals("2")) {
            if (program.type == Enums.ProgramType.HEATING)
                this.actualZone = Constants.HEAT_ZONES.get(3);
            else
                this.actualZone = Constants.COOL_ZONES.get(2);
        } else if (geostatustermostato.equals("4")) {
            if (program.type == Enums.ProgramType.HEATING)
                this.actualZone = Constants.HEAT_ZONES.get(6);
            else
                this.actualZone = Constants.COOL_ZONES.get(4);
        } else {
            setSchedules(dayOtW);
        }
    }

    /**
     * Reads "progDay" plus the day number, e.g. "progDay3". It picks the first slot, in order and
     * ignoring the active flag, whose end is not before now.
     */
    public void setSchedules(int dayOtW) {
        String progSchedule = thermostatMeasurements.getOrDefault("progDay" + dayOtW, "");
        Timber.d("progSchedule: %s: ", progSchedule);

        this.scheduleDay = new Schedule(progSchedule);
        for (Schedule.ScheduleDetail schedule : this.scheduleDay.getScheduleDetails()) {
            // Skips slots that have already ended.
            if (new Date().compareTo(schedule.endTime) > 0)
                continue;

            if (program.type == Enums.ProgramType.HEATING) {
                this.actualZone = Constants.HEAT_ZONES.get(schedule.type);
                // A heating slot whose zone has the same name as zone 0 is shown as zone 6
                // instead.
                if (this.actualZone.getName().equals(Constants.HEAT_ZONES.get(0).getName()))
                    this.actualZone = Constants.HEAT_ZONES.get(6);
            }
            // An EMPTY program sets no zone here, so the zone stays as it was, which is null on
            // first construction.
            if (program.type == Enums.ProgramType.COOLING)
                this.actualZone = Constants.COOL_ZONES.get(schedule.type);
            break;
        }
        Timber.d("actualZone: %s", this.actualZone);

        // Also reached when every slot ended before now; ZONE_EMPTY ensures callers never receive
        // null.
        if (this.actualZone == null) {
            this.actualZone = Constants.ZONE_EMPTY;
        }
    }

    public ThermostatMeasurements getThermostatMeasurements() {
        return thermostatMeasurements;
    }

    /**
     * Status 2 overrides the schedule with heat zone 6 or cool zone 4, the same zones geostatus
     * "4" selects.
     */
    public Zone currentZone() {
        if (status == 2) {
            return (this.program.type == Enums.ProgramType.HEATING) ? Constants.HEAT_ZONES.get(6) : Constants.COOL_ZONES.get(4);
        }

        return this.actualZone;
    }
}
