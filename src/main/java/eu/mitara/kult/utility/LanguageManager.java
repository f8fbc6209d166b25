package eu.mitara.kult.utility;

import java.util.Locale;

public class LanguageManager {

    /**
     * The two-letter ISO 639-1 code of the locale's language. Java keeps three old codes for
     * Hebrew, Indonesian and Yiddish; their current codes are given instead.
     */
    public static String getISO639_1(Locale locale) {
        String language = locale.getLanguage();
        switch (language) {
            case "iw":
                return "he";
            case "in":
                return "id";
            case "ji":
                return "yi";
            default:
                return language;
        }
    }
}
