/*
 * Declares the int codes for thermostat modes, mode label resources, heating and cooling zones,
 * geolocation states and thermostat status, each group paired with an @IntDef annotation that lint
 * uses to check int arguments. SOURCE retention keeps those annotations out of the compiled class,
 * so nothing checks the values at run time.
 */
package eu.mitara.kult.utility;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import eu.mitara.kult.R;

public abstract class Definitions {
     @IntDef({MODE_MANUAL, MODE_AUTOMATIC, MODE_TEMP_MANUAL})
     @Retention(RetentionPolicy.SOURCE)
     public @interface ThermostatMode {}
     public static final int MODE_MANUAL = 0x0;
     public static final int MODE_AUTOMATIC = 0x1;
     public static final int MODE_TEMP_MANUAL = 0x2;

     @IntDef({MODE_MANUAL_RES, MODE_AUTOMATIC_RES, MODE_TEMP_MANUAL_RES})
     @Retention(RetentionPolicy.SOURCE)
     public @interface ThermostatModeRes {}
     public static final int MODE_MANUAL_RES = R.string.lbl_manual_mode;
     public static final int MODE_AUTOMATIC_RES = R.string.lbl_automatic_mode;
     public static final int MODE_TEMP_MANUAL_RES = R.string.lbl_temp_mode;

     //Heating Zones
     @IntDef({ZONE_HEAT_COMFORT_PLUS, ZONE_HEAT_COMFORT, ZONE_HEAT_NIGHT, ZONE_HEAT_ECONOMY
          ,
          ZONE_HEAT_ANTI_FREEZE,
          ZONE_HEAT_ECONOMY_PLUS,
          ZONE_HEAT_STOP})
     @Retention(RetentionPolicy.SOURCE)
     public @interface ZoneHeatType {}
     /**
      * Heating ids are not in display order (anti-freeze is 0, comfort plus 4) and overlap the
      * cooling ids, so 3 means ZONE_HEAT_ECONOMY or ZONE_COOL_COMFORT_PLUS depending on the map it
      * is looked up in.
      */
     public static final int ZONE_HEAT_COMFORT_PLUS = 4;
     public static final int ZONE_HEAT_COMFORT = 1;
     public static final int ZONE_HEAT_NIGHT = 2;
     public static final int ZONE_HEAT_ECONOMY = 3;
     public static final int ZONE_HEAT_ECONOMY_PLUS = 5;
     public static final int ZONE_HEAT_ANTI_FREEZE = 0;
     public static final int ZONE_HEAT_STOP = 6;

     @IntDef({ZONE_COOL_COMFORT_PLUS, ZONE_COOL_COMFORT, ZONE_COOL_NIGHT, ZONE_COOL_ECONOMY,
          ZONE_COOL_STOP})
     @Retention(RetentionPolicy.SOURCE)
     public @interface ZoneCoolType {}
     //Cooling Zones
     public static final int ZONE_COOL_COMFORT_PLUS = 3;
     public static final int ZONE_COOL_COMFORT = 0;
     public static final int ZONE_COOL_NIGHT = 1;
     public static final int ZONE_COOL_ECONOMY = 2;
     public static final int ZONE_COOL_STOP = 4;

     /**
      * 98 and 99 lie outside both zone ranges, 0 to 6 and 0 to 4, so they cannot collide with a
      * zone id in the same int array.
      */
     public static final int GEO_TRAVELLING = 99;
     public static final int GEO_AT_HOME = 98;

     @IntDef({STATUS_OFF, STATUS_ON, STATUS_ANTI_FREEZE})
     @Retention(RetentionPolicy.SOURCE)
     public @interface ThermostatStatus {}
     public static final int STATUS_OFF = 0x0;
     public static final int STATUS_ON = 0x1;
     public static final int STATUS_ANTI_FREEZE = 0x2;
}
