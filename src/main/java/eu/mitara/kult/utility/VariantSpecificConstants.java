/*
 * Holds fixed values: an anonymous BLE constants object whose manufacturer data id is 0, and
 * string constants. The strings are named as remote configuration keys for feature flags and a
 * polling period, a Wi-Fi access point prefix, and a valid answer to a device model read.
 */
package eu.mitara.kult.utility;

import com.mitara.kult.ble.constant.VariantSpecificBleConstants;

public class VariantSpecificConstants {
    /**
     * Overrides only getManufacturerDataId, returning 0.
     */
    public static final VariantSpecificBleConstants bleConstants = new VariantSpecificBleConstants() {
        @Override
        public int getManufacturerDataId() {
            return 0;
        }
    };

    public static final String REMOTE_CONFIG_KEY_MULTIPLANT = "Giacomini_Kdomo_features_multiPlant";
    public static final String REMOTE_CONFIG_KEY_KOSMOS = "Giacomini_Kdomo_features_kosmos";
    public static final String REMOTE_CONFIG_KEY_KLEVER_DOMOTICS = "Giacomini_Kdomo_features_klever_domotics";
    public static final String REMOTE_CONFIG_KEY_GEOFENCING = "Giacomini_Kdomo_features_geofencing";
    public static final String REMOTE_CONFIG_KEY_PARAMS_POLLING_PERIOD_MS =
        "Giacomini_Kdomo_params_polling_period_ms";
    public static final String REMOTE_CONFIG_KEY_OFFSET_HYSTERESIS = "Giacomini_Kdomo_features_offset_hysteresis";
    public static final String THERMOSTAT_WIFI_AP_PREFIX = "K-DOMO";
    public static final String COMMAND_READ_DEVICE_MODEL_VALID_ANSWER = "gc";
}
