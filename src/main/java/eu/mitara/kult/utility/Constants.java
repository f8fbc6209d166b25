/*
 * Holds the app's fixed values: timings, bundle and intent keys, thermostat command codes,
 * temperature, offset and hysteresis limits in Celsius and Fahrenheit, and zone tables keyed by
 * the ids in Definitions. Most fields are compile-time constants, but the geofence keys and zone
 * maps are built once when the class is first loaded, in textual order, and several read
 * KBlueApp.getContext() at that moment. The maps pair a Definitions id with its display Zone or
 * ZoneInfo, while the int arrays list subsets of those ids in a fixed order.
 */
package eu.mitara.kult.utility;

import android.util.SparseArray;

import eu.mitara.kult.KBlueApp;
import eu.mitara.kult.R;
import eu.mitara.kult.element.Zone;
import eu.mitara.kult.element.ZoneInfo;

public class Constants {
    public static final boolean DEMO_STATE = false;
    public static final int DURATION_INVISIBLE = 0;
    public static final int DURATION_VISIBLE = 300;

    /**
     * All three HTTP timeouts share the value 30; the unit is applied wherever they are passed on,
     * not here.
     */
    public static final long HTTP_TIMEOUT_CONNECT = 30;
    public static final long HTTP_TIMEOUT_READ = 30;
    public static final long HTTP_TIMEOUT_WRITE = 30;

    public static final String KEY_PLANT_DETAILS = "KEY_PLANT_DETAILS";
    public static final String KEY_PLANT_ID_INT = "KEY_PLANT_ID_INT";
    /**
     * Each default is one of the listed choices: 1000 is in AREA_AT_HOME and 20000 in AREA_AWAY.
     */
    public static final int DEFAULT_RADIUS_SMALL = 1000;
    public static final int DEFAULT_RADIUS_LARGE = 20000;

    /**
     * The durations below, except FIFTY_MILL_SEC, derive from 1000: TEN_SEC is 10000, ONE_MINUTE
     * 60000, QUARTER_SEC 250 (exact integer division), HALF_SEC 500, FIFTEEN_MINUTES 900000 and
     * SIXTEEN_MINUTES 960000.
     */
    private static final int ONE_SEC = 1000;
    public static final int TEN_SEC = 10 * ONE_SEC;
    public static final int ONE_MINUTE = 60 * ONE_SEC;
    public static final int QUARTER_SEC = ONE_SEC / 4;
    public static final int HALF_SEC = ONE_SEC / 2;
    public static final int FIFTEEN_MINUTES = 15 * ONE_MINUTE;
    public static final int SIXTEEN_MINUTES = 16 * ONE_MINUTE;
    public static final int FIFTY_MILL_SEC = 50;

    /**
     * Changing one of these key strings makes any value stored under the old string unreachable
     * through the new key.
     */
    public static final String KEY_API_TOKEN = "key_api_token";
    public static final String KEY_API_USER = "key_api_user";
    public static final String KEY_API_PWD = "key_api_pwd";

    /**
     * Bundle keys are literals equal to their field names; sender and receiver must use the same
     * field for a value to arrive.
     */
    public static final String BUNDLE_LONGITUDE_KEY = "BUNDLE_LONGITUDE_KEY";
    public static final String BUNDLE_LATITUDE_KEY = "BUNDLE_LATITUDE_KEY";
    public static final String BUNDLE_PLANT_ID_KEY = "BUNDLE_PLANT_ID_KEY";
    public static final String BUNDLE_RADIUS_AREA_KEY = "BUNDLE_RADIUS_AREA_KEY";
    public static final String BUNDLE_HUB_ELEMENTS_KEY = "BUNDLE_HUB_ELEMENTS_KEY";
    public static final String BUNDLE_KLEVER_NAMES_KEY = "BUNDLE_KLEVER_NAMES_KEY";
    public static final String BUNDLE_ID_BEAN_KEY = "BUNDLE_ID_BEAN_KEY";
    public static final String BUNDLE_PLANTS_KEY = "BUNDLE_PLANTS_KEY";
    public static final String BUNDLE_THERMOSTATS_KEY = "BUNDLE_THERMOSTATS_KEY";
    public static final String BUNDLE_PROGRAM_KEY = "BUNDLE_PROGRAM_KEY";
    public static final String BUNDLE_ACTUAL_PAGE_KEY = "BUNDLE_ACTUAL_PAGE_KEY";
    public static final String BUNDLE_RESOURCE_ID_KEY = "BUNDLE_RESOURCE_ID_KEY";
    public static final String BUNDLE_RESOURCE_IS_KOSMOS_KEY = "BUNDLE_RESOURCE_IS_KOSMOS_KEY";
    public static final String BUNDLE_EDIT_TIMELINE = "BUNDLE_EDIT_TIMELINE";
    public static final String BUNDLE_USER_PROPERTIES_ENTITY_KEY = "BUNDLE_USER_PROPERTIES_ENTITY_KEY";    //ONLY ONE
    public static final String BUNDLE_USER_PROPERTIES_ENTITIES_KEY = "BUNDLE_USER_PROPERTIES_ENTITIES_KEY";    //MANY KEYS
    public static final String BUNDLE_USER_ENTITY_KEY = "BUNDLE_USER_ENTITY_KEY";

    public static final String RESULT_MAP_POS = "RESULT_MAP_POS";
    public static final String RESULT_RADIUS_SMALL_KEY = "RESULT_RADIUS_SMALL_KEY";
    public static final String RESULT_RADIUS_LARGE_KEY = "RESULT_RADIUS_LARGE_KEY";

    public static final String BUNDLE_GEOFENCE_NOTIF_PLANT_ID = "BUNDLE_GEOFENCE_NOTIF_PLANT_ID";
    public static final String BUNDLE_GEOFENCE_NOTIF_PLANT_NAME = "BUNDLE_GEOFENCE_NOTIF_PLANT_NAME";
    public static final String BUNDLE_GEOFENCE_NOTIF_THERM_INFOS = "BUNDLE_GEOFENCE_NOTIF_THERM_INFOS";

    public static final String ACTION_GEOFENCE_NOTIF_STANDBY = "ACTION_GEOFENCE_NOTIF_STANDBY";
    public static final String ACTION_GEOFENCE_NOTIF_ECONOMY = "ACTION_GEOFENCE_NOTIF_ECONOMY";
    public static final String ACTION_GEOFENCE_NOTIF = "ACTION_GEOFENCE_NOTIF";


    /**
     * Each geofence key is the package name from KBlueApp.getContext() directly followed by a
     * suffix, with no separator, so the keys differ per package and the context must exist when
     * Constants first loads.
     */
    public static final String GEOFENCE_HOME_INNER_KEY = KBlueApp.getContext().getPackageName() + "GEOFENCE_HOME_INNER_KEY";
    public static final String GEOFENCE_HOME_OUTER_KEY = KBlueApp.getContext().getPackageName() + "GEOFENCE_HOME_OUTER_KEY";
    public static final String GEOFENCE_AWAY_INNER_KEY = KBlueApp.getContext().getPackageName() + "GEOFENCE_AWAY_INNER_KEY";
    public static final String GEOFENCE_AWAY_OUTER_KEY = KBlueApp.getContext().getPackageName() + "GEOFENCE_AWAY_OUTER_KEY";
    public static final int DEFAULT_NOTIFICATION_DELAY = 8;

    /**
     * Command and topic codes are two-character strings, except the int
     * COMMAND_HUB_AUTOMATION_CHANNEL; some share a value, such as both registration codes ("40")
     * and COMMAND_HUB_NAME_CHANNEL with COMMAND_PROGRAM_CONFIGURATION_TOPIC ("05"), so they cannot
     * be told apart by value.
     */
    public static final String COMMAND_KSWITCH_UPDATE_ACTION = "63";

    public static final String COMMAND_THERMOSTAT_CONF_TOPIC = "01";
    public static final String COMMAND_SETTING_TOPIC = "02";
    public static final String COMMAND_KSWITCH_PLANT_REGISTRATION = "40";
    public static final String COMMAND_PLANT_REGISTRATION = "40";
    public static final String COMMAND_KSWITCH_REG = "0B";
    public static final String REG_COMMAND_PARAM_REG = "reg";
    public static final String REG_COMMAND_PARAM_PLANT_REG = "plantRegistration";
    public static final String REG_COMMAND_PARAM_PLANT_NAME = "plantName";

    public static final int COMMAND_HUB_AUTOMATION_CHANNEL = 10;
    public static final String COMMAND_HUB_NAME_CHANNEL = "05";
    /**
     * The update-state values are declared in the order "0", "1", "3", "2", so compare against the
     * fields rather than relying on declaration order.
     */
    public static final String PARAM_KSWITCH_UPDATE_STATE = "upgradeState";
    public static final String PARAM_KSWITCH_UPDATE_ACTION = "updateAction";
    public static final String PARAM_VAL_KSWITCH_UPDATE_NO_UPDATE = "0";
    public static final String PARAM_VAL_KSWITCH_UPDATE_NEW = "1";
    public static final String PARAM_VAL_KSWITCH_UPDATE_ERROR = "3";
    public static final String PARAM_VAL_KSWITCH_UPDATE_UPDATING = "2";
    public static final String SPLIT_REG = "##ID-NAME##";
    public static final String COMMAND_SET_STATUS = "21";
    public static final String DIMMER_TYPE = "DIMMER";
    public static final String LIGHT_TYPE = "LIGHT";
    public static final String AUTOMATION_TYPE = "AUTOMATION";
    public static final String UNKNOWN_TYPE = "UNKNOWN";
    public static final String COMMAND_HEATING_PARAMETERS_TOPIC = "10";
    public static final String COMMAND_COOLING_PARAMETERS_TOPIC = "11";
    public static final String COMMAND_DOMOTICS_PARAMETERS_TOPIC = "70";
    public static final String COMMAND_PROGRAM_CONFIGURATION_TOPIC = "05";
    public static final String COMMAND_COMPLETE_SCHEDULE_TOPIC = "03";

    public static final String FANCOIL_0 = "0";
    public static final String FANCOIL_1 = "1";
    public static final String FANCOIL_2 = "2";
    public static final String FANCOIL_3 = "3";

    public static final String ADDON_RR = "2";
    public static final String ADDON_ON = "1";
    public static final String ADDON_OFF = "0";

    public static final String GEO_STATUS_ECONOMY = "2";
    public static final String GEO_STATUS_STOP = "4";
    // Thermostat Status
    public static final double STOP_TEMP = 0.0; //the temperature set on STOP (fixed)

    /**
     * Offsets default to 0.0 and range from -5.0 to 5.0 Celsius or -10.0 to 10.0 Fahrenheit,
     * moving by STEP_C or STEP_F; the Fahrenheit bounds are literals, not derived from the Celsius
     * ones.
     */
    public static final double DEFAULT_OFFSET = 0.0;
    public static final double STEP_C = 0.1; //minimum adjustment for Templeture (delta) on change. could be increased for quicker adjustment
    public static final double STEP_F = 0.5;
    public static final double MIN_OFFSET_C =  -5.0;
    public static final double MAX_OFFSET_C =  5.0;
    public static final double MIN_OFFSET_F =  -10.0;
    public static final double MAX_OFFSET_F =  10.0;

    /**
     * The Celsius default equals MIN_HYSTERESIS_C, so it sits at the lower bound; Fahrenheit has
     * bounds of 0.5 to 10.0 but no separate default.
     */
    public static final double DEFAULT_HYSTERESIS_C = 0.1;
    public static final double MIN_HYSTERESIS_C = 0.1;
    public static final double MAX_HYSTERESIS_C = 5.0;
    public static final double MIN_HYSTERESIS_F = 0.5;
    public static final double MAX_HYSTERESIS_F = 10.0;

    /**
     * Tied to STOP_TEMP, so changing the stop temperature moves the Celsius minimum and, through
     * it, MIN_TEMP_F.
     */
    public static final double MIN_TEMP_C = STOP_TEMP;
    public static final double MAX_TEMP_C = 35.0;
    /**
     * Converted with F = C * 9 / 5 + 32 in double arithmetic: 0.0 gives 32.0, and 35.0 gives
     * 315.0, then 63.0, then 95.0.
     */
    public static final double MIN_TEMP_F = (MIN_TEMP_C * 9 / 5) + 32;
    public static final double MAX_TEMP_F = (MAX_TEMP_C * 9 / 5) + 32;

    /**
     * A single shared Zone for when none applies; the Zone returned by setTemperature(0.0) is what
     * gets stored.
     */
    public static final Zone ZONE_EMPTY = new Zone("no_zone", "#cdcdcd", R.drawable.stop_ico_white).setTemperature(0.0);

    /**
     * The initializer calls the private builder of the same name once at class load. Only three
     * heating ids have info entries, so get() on another, such as ZONE_HEAT_COMFORT, returns null.
     */
    public static final SparseArray<ZoneInfo> HEAT_INFO_ZONES = HEAT_INFO_ZONES();
    private static SparseArray<ZoneInfo> HEAT_INFO_ZONES() {
        SparseArray<ZoneInfo> list = new SparseArray<>();
        list.put(Definitions.ZONE_HEAT_COMFORT_PLUS, new ZoneInfo("Comfort+", "#c94545", R.drawable.comfort_plus_zone_ico, R.string.lbl_info_comfort_plus));
        list.put(Definitions.ZONE_HEAT_ECONOMY, new ZoneInfo("Economy", "#3bde86", R.drawable.economy_zone_ico, R.string.lbl_info_economy));
        list.put(Definitions.ZONE_HEAT_ECONOMY_PLUS, new ZoneInfo("Economy+", "#0cad56", R.drawable.economy_plus_zone_ico, R.string.lbl_info_economy_plus));

        return list;
    }

    /**
     * Cooling info covers only comfort plus and economy, and the economy entry matches the heating
     * one in name, color, icon and text.
     */
    public static final SparseArray<ZoneInfo> COOL_INFO_ZONES = COOL_INFO_ZONES();
    private static SparseArray<ZoneInfo> COOL_INFO_ZONES() {
        SparseArray<ZoneInfo> list = new SparseArray<>();
        list.put(Definitions.ZONE_COOL_COMFORT_PLUS, new ZoneInfo("Comfort+", "#4572c9", R.drawable.comfort_plus_zone_ico, R.string.lbl_info_comfort_plus));
        list.put(Definitions.ZONE_COOL_ECONOMY, new ZoneInfo("Economy", "#3bde86", R.drawable.economy_zone_ico, R.string.lbl_info_economy));

        return list;
    }

    /**
     * Has an entry for each of the seven heating ids, 0 through 6; the night and anti-freeze
     * labels come from string resources read at class load, so they keep that moment's locale.
     */
    public static final SparseArray<Zone> HEAT_ZONES = HEAT_ZONES();
    private static SparseArray<Zone> HEAT_ZONES() {
        SparseArray<Zone> list = new SparseArray<>();
        list.put(Definitions.ZONE_HEAT_COMFORT_PLUS, new Zone("Comfort+", "#c94545", R.drawable.comfort_plus_zone_ico));
        list.put(Definitions.ZONE_HEAT_COMFORT, new Zone("Comfort", "#ff8c05", R.drawable.comfort_zone_ico));
        list.put(Definitions.ZONE_HEAT_NIGHT, new Zone(KBlueApp.getContext().getString(R.string.lbl_night), "#ffb605", R.drawable.night_zone_ico));
        list.put(Definitions.ZONE_HEAT_ECONOMY, new Zone("Economy", "#3bde86", R.drawable.economy_zone_ico));
        list.put(Definitions.ZONE_HEAT_ECONOMY_PLUS, new Zone("Economy+", "#0cad56", R.drawable.economy_plus_zone_ico));
        list.put(Definitions.ZONE_HEAT_ANTI_FREEZE, new Zone("Stop/" + KBlueApp.getContext().getString(R.string.lbl_antifreeze), "#a9a8a8", R.drawable.standby_zone_ico));
        list.put(Definitions.ZONE_HEAT_STOP, new Zone("Stop", "#a9a8a8", R.drawable.stop_ico_white));

        return list;
    }

    /**
     * Ends with GEO_TRAVELLING (99), which has no HEAT_ZONES entry, so HEAT_ZONES.get returns null
     * for it and callers must handle it apart; ZONE_HEAT_STOP is left out.
     */
    public static final int[] HEAT_ZONES_FOR_TEMPERATURE = new int[]{
            Definitions.ZONE_HEAT_COMFORT_PLUS,
            Definitions.ZONE_HEAT_COMFORT,
            Definitions.ZONE_HEAT_NIGHT,
            Definitions.ZONE_HEAT_ECONOMY,
            Definitions.ZONE_HEAT_ECONOMY_PLUS,
            Definitions.ZONE_HEAT_ANTI_FREEZE,
            Definitions.GEO_TRAVELLING
    };

    /**
     * Same heating order, but ending with ZONE_HEAT_STOP instead of anti-freeze and travelling;
     * every id here has a HEAT_ZONES entry.
     */
    public static final int[] HEAT_ZONES_FOR_TIMELINE = new int[]{
            Definitions.ZONE_HEAT_COMFORT_PLUS,
            Definitions.ZONE_HEAT_COMFORT,
            Definitions.ZONE_HEAT_NIGHT,
            Definitions.ZONE_HEAT_ECONOMY,
            Definitions.ZONE_HEAT_ECONOMY_PLUS,
            Definitions.ZONE_HEAT_STOP
    };

    /**
     * Has an entry for each of the five cooling ids, 0 through 4; cooling has no economy-plus or
     * anti-freeze zone.
     */
    public static final SparseArray<Zone> COOL_ZONES = COOL_ZONES();
    private static SparseArray<Zone> COOL_ZONES() {
        SparseArray<Zone> list = new SparseArray<>();
        list.put(Definitions.ZONE_COOL_COMFORT_PLUS, new Zone("Comfort+", "#4572c9", R.drawable.comfort_plus_zone_ico));
        list.put(Definitions.ZONE_COOL_COMFORT, new Zone("Comfort", "#47cccf", R.drawable.comfort_zone_ico));
        list.put(Definitions.ZONE_COOL_NIGHT, new Zone(KBlueApp.getContext().getString(R.string.lbl_night), "#25a0a2", R.drawable.night_zone_ico));
        list.put(Definitions.ZONE_COOL_ECONOMY, new Zone("Economy", "#3bde86", R.drawable.economy_zone_ico));
        list.put(Definitions.ZONE_COOL_STOP, new Zone("Stop", "#a9a8a8", R.drawable.stop_ico_white));

        return list;
    }

    /**
     * As with heating, GEO_TRAVELLING has no COOL_ZONES entry and ZONE_COOL_STOP is left out.
     */
    public static final int[] COOL_ZONES_FOR_TEMPERATURE = new int[]{
            Definitions.ZONE_COOL_COMFORT_PLUS,
            Definitions.ZONE_COOL_COMFORT,
            Definitions.ZONE_COOL_NIGHT,
            Definitions.ZONE_COOL_ECONOMY,
            Definitions.GEO_TRAVELLING
    };

    /**
     * Every id here has a COOL_ZONES entry.
     */
    public static final int[] COOL_ZONES_FOR_TIMELINE = new int[]{
            Definitions.ZONE_COOL_COMFORT_PLUS,
            Definitions.ZONE_COOL_COMFORT,
            Definitions.ZONE_COOL_NIGHT,
            Definitions.ZONE_COOL_ECONOMY,
            Definitions.ZONE_COOL_STOP
    };

    /**
     * Both lists ascend, and 5000 appears in both, as the largest home value and the smallest away
     * value.
     */
    public final static Integer[] AREA_AT_HOME = new Integer[]{500, 750, 1000, 1500, 2000, 2500, 3000, 4000, 5000};
    public final static Integer[] AREA_AWAY = new Integer[]{5000, 7500, 10000, 12500, 15000, 17500, 20000, 25000, 30000, 35000, 40000, 45000, 50000};
    // default map zoom level
    public final static Float MAP_ZOOM_DEFAULT = 12F;
    // zoom level for the large map view
    public final static Float MAP_ZOOM_LARGE = 5F;

    // list of valid answer for detect device model command
    public static final String[] COMMAND_READ_DEVICE_MODEL_VALID_ANSWERS = new String[]{"kb", "gc", "htc" , "wu"};
}
