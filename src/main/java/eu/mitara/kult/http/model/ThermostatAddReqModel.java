package eu.mitara.kult.http.model;

import android.content.Context;

import eu.mitara.kult.utility.LanguageManager;

/**
 * The thermostat read from its access point, sent to add it to a plant. The language starts as
 * the app's, the scale as Celsius (0).
 */
public class ThermostatAddReqModel {
    public String serial;
    public String name;
    public String lang;
    public int scale = 0;
    public String timezone;

    public ThermostatAddReqModel(Context context) {
        lang = LanguageManager.getISO639_1(context.getResources().getConfiguration().locale);
    }
}
