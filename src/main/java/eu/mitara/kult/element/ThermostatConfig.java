/*
 * Plain holder of eight feature flags decoded by ThermostatUtility.formatDeviceConfig, a
 * configured flag and an active flag for each of four features. With the no-argument constructor
 * every flag is off except program selection, which is on. formatDeviceConfig returns that default
 * when its input cannot be parsed.
 */
package eu.mitara.kult.element;

public class ThermostatConfig {
    public boolean geofencingConfigured = false;
    public boolean geofencingActive = false;
    public boolean timelineConfigured = false;
    public boolean timelineActive = false;
    public boolean customProgramsConfigured = false;
    public boolean customProgramsActive = false;
    /**
     * Defaults to true because bit 8 in the decoded value marks program selection as disabled.
     */
    public boolean programsSelectionConfigured = true;
    public boolean programsSelectionEnabled = true;

    public ThermostatConfig() {

    }

    /**
     * Argument order matches the bit order in formatDeviceConfig: geofencing, timeline, custom
     * programs, program selection.
     */
    public ThermostatConfig(boolean geofencingConfigured, boolean geofencingActive, boolean timelineConfigured, boolean timelineActive, boolean customProgramsConfigured, boolean customProgramsActive, boolean programsSelectionConfigured, boolean programsSelectionEnabled) {
        this.geofencingConfigured = geofencingConfigured;
        this.geofencingActive = geofencingActive;
        this.timelineConfigured = timelineConfigured;
        this.timelineActive = timelineActive;
        this.customProgramsConfigured = customProgramsConfigured;
        this.customProgramsActive = customProgramsActive;
        this.programsSelectionConfigured = programsSelectionConfigured;
        this.programsSelectionEnabled = programsSelectionEnabled;
    }
}
