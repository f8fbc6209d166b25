/*
 * Collects static helpers for tagged device messages, where concat joins prefix, body and postfix,
 * checkSum yields a two-digit hex sum, and cleanMessage strips the start tag, the end tag and a
 * two-character trailing checksum. Other helpers parse and format radius, delay, time and
 * temperature text, and build alert dialogs. Parsers and formatters come in pairs: parseDelay and
 * formatDelay both use "--" for a missing delay. The helpers keep no state of their own:
 * updateCache*Temperature write into Constants' zone lists and
 * Common.selectedThermostatMeasurements, and checkOnLine reads Common.thermostatOnlineList.
 */
package eu.mitara.kult.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.widget.RelativeLayout;

import eu.mitara.kult.KBlueApp;
import eu.mitara.kult.R;
import eu.mitara.kult.database.entities.UserPropertiesEntity;
import eu.mitara.kult.element.ThermostatOnline;
import eu.mitara.kult.feature.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class Utility {

    /**
     * From API 26 the platform String.join is used. Older versions append each string plus the
     * separator and then cut the last separator. Either way ["a","b"] with "," gives "a,b", and an
     * empty array gives "".
     */
    public static String arrayToString(String[] strings, String separator) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return String.join(separator, strings);
        }
        StringBuilder result = new StringBuilder();
        for (String string : strings) {
            result.append(string + separator);

        }
        // Drop the trailing separator
        if (result.length() > 0) {
            result.setLength(result.length() - separator.length());
        }
        return result.toString();
    }


    /**
     * Adds the signed bytes of the payload, in the platform default charset, to a starting value
     * of 2 and keeps only the low byte as lowercase hex padded to two digits. For "A" (65) the sum
     * is 67, giving "43". The 0xFF mask also turns a negative sum into two digits, so -1 gives
     * "ff".
     */
    public static String checkSum(String payload) {
        int result = 2;
        byte[] bytes = payload.getBytes();

        for (byte value : bytes) {
            result += value;
        }
        String hexSum = Integer.toString(result & 0xFF, 16);
        if (hexSum.length() == 1) {
            hexSum = "0" + hexSum;
        }
        return hexSum;
    }

    /**
     * Returns today's date at the given hour and minute, with seconds and milliseconds zeroed, in
     * the default time zone. The hour is read as 0–23, and an AM or PM suffix is only removed from
     * the minute text, so "30 PM" gives minute 30 and leaves the hour as given.
     */
    public static Date setDateTime(String hourOfDay, String minute){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourOfDay));
        calendar.set(Calendar.MINUTE, Integer.parseInt(minute.trim().toUpperCase().replaceAll("PM","").replaceAll("AM","")));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }

    /**
     * The 24-hour "HH:mm" pattern in the default time zone returns the same hour and minute that
     * setDateTime set.
     */
    public static String timeToString(Date time){
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        return format.format(time);
    }

    /**
     * Copies the three arrays back to back into a new array. Lengths 1, 3 and 1 give a 5-byte
     * result, with the body at offsets 1–3 and the postfix at 4.
     */
    public static byte[] concat(byte[] prefix, byte[] body, byte[] postfix) {
        int lenPrefix = prefix.length;
        int lenBody = body.length;
        int lenPostfix = postfix.length;
        byte[] result = new byte[lenPrefix + lenBody + lenPostfix];
        System.arraycopy(prefix, 0, result, 0, lenPrefix);
        System.arraycopy(body, 0, result, lenPrefix, lenBody);
        System.arraycopy(postfix, 0, result, lenPrefix + lenBody, lenPostfix);

        return result;
    }

    /**
     * Works in independent steps: each tag is removed only if it sits at its end of the message,
     * and the checksum cut happens whether or not the tags were found. With isReadParams the
     * remaining text must keep at least two characters, or substring throws.
     */
    public static String cleanMessage(byte[] starter, byte[] closure, String message, boolean isReadParams) {
        if (message.isEmpty()) {
            return message;
        }

        // The tag bytes are decoded with the platform default charset so they can be compared as
        // text.
        String openTag = new String(starter);
        String closeTag = new String(closure);
        if (message.startsWith(openTag)) {
            message = message.substring(openTag.length(), message.length());
        }
        if (message.endsWith(closeTag)) {
            message = message.substring(0, message.length() - closeTag.length());
        }
        // The last two characters hold the checksum
        if (isReadParams) {
            message = message.substring(0, message.length() - 2);
        }
        return message;
    }

    /**
     * Encodes explicitly as UTF-8, while checkSum uses the platform default charset.
     */
    public static byte[] toEncodedByteArray(String data) throws UnsupportedEncodingException {
        return data.getBytes("UTF-8");
    }

    /**
     * Scales by the display density from the application context and rounds to the nearest pixel.
     * 16 dp at density 2.0 gives 32 px; 3 dp at 1.5 gives 4.5, which rounds to 5.
     */
    public static int dpToPx(int dp) {
        float density = KBlueApp.getContext().getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    /**
     * Resolves the message resource to a string and hands off to the CharSequence overload, which
     * builds the dialog.
     */
    public static void askConfirm(Activity activity, int title, int message, DialogInterface.OnClickListener okClickListener, DialogInterface.OnClickListener cancelClickListener, Integer okText, Integer cancelText) {
        askConfirm(activity, title, activity.getString(message), okClickListener, cancelClickListener, okText, cancelText);
    }

    /**
     * Shows a two-button dialog. A null okText or cancelText falls back to the literal "OK" or
     * "Cancel".
     */
    public static void askConfirm(Activity activity, int title, CharSequence message, DialogInterface.OnClickListener okClickListener, DialogInterface.OnClickListener cancelClickListener, Integer okText, Integer cancelText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(title));
        builder.setMessage(message);
        builder.setPositiveButton(okText == null ? "OK": activity.getString(okText), okClickListener);
        builder.setNegativeButton(cancelText == null ? "Cancel" : activity.getString(cancelText), cancelClickListener);
        builder.create().show();

    }

    /**
     * Like askConfirm but with a single positive button, and the message is passed to the builder
     * as a resource id.
     */
    public static void showMessagePopUp(Activity activity, int titleId, int messageId, Integer okText, DialogInterface.OnClickListener okClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(titleId));
        builder.setMessage(messageId);
        builder.setPositiveButton(okText == null ? "OK": activity.getString(okText), okClickListener);
        builder.create().show();
    }

    /**
     * Expects a number and a unit separated by one space. "km" in any case multiplies by 1000, and
     * any other unit keeps the number as it is, so "1.5 km" gives 1500 and "300 m" gives 300. Any
     * fraction is truncated. Text without a space throws ArrayIndexOutOfBoundsException.
     */
    public static int parseRadius(String radiusString) {
        int radius;
        String[] values = radiusString.split (" ");
        double value = Double.parseDouble(values[0]);
        radius = (int) (values[1].equalsIgnoreCase("km") ? value * 1000 : value);
        return radius;
    }

    /**
     * Maps the "--" placeholder to -1, which formatDelay turns back into "--". Other text is
     * parsed from its first space-separated token, so "3 H" gives 3.
     */
    public static int parseDelay(String delayString) {

        if (delayString.equals("--")) {
            return -1;
        }
        return Integer.parseInt(delayString.split (" ")[0]);
    }

    /**
     * Values of 1000 and up become kilometres with one decimal (1500 gives "1.5 km"); smaller ones
     * stay in metres (300 gives "300 m"). Both texts contain the space that formatBoldLastWord
     * needs.
     */
    public static SpannableStringBuilder formatRadius(int radius) {
        String radiusString = radius > 999 ? String.format(Locale.US, "%.1f km", radius / 1000.0) :
                String.format ("%s m", radius);

        return formatBoldLastWord(radiusString);
    }

    /**
     * Negative delays, such as the -1 from parseDelay, show a plain "--", which has no space for
     * formatBoldLastWord to use.
     */
    public static SpannableStringBuilder formatDelay(int delay) {
        if (delay < 0) {
            return SpannableStringBuilder.valueOf("--");
        } else {
            return formatBoldLastWord(String.format ("%s H", delay));
        }
    }

    /**
     * Bolds from the first space to the end, so in "1.5 km" the space and "km" are bold. Text
     * without a space makes indexOf return -1, and setSpan rejects that range.
     */
    private static SpannableStringBuilder formatBoldLastWord(String text) {
        String boldText = text;
        SpannableStringBuilder builder = new SpannableStringBuilder(boldText);

        builder.setSpan(new StyleSpan(Typeface.BOLD), boldText.indexOf(" "), boldText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    /**
     * Lists half-degree steps from min up to, but not including, max. Celsius gives 0.0, 0.5 …
     * 34.5 (70 entries) and Fahrenheit gives 32.0 … 94.5 (126 entries), each as Double.toString
     * text.
     */
    public static List<String> getTemperatures (boolean isCelsius) {
        List<String> temperatures = new ArrayList<>();
        double min = isCelsius ? 0.0 : 32.0, max = isCelsius ? 35.0 : 95.0;
        for (double t = min; t < max; t += 1.0) {
            temperatures.add(String.valueOf(t));
            temperatures.add(String.valueOf(t + 0.5));
        }

        return temperatures;
    }
    /**
     * Steps from min to max inclusive and rounds each value to one decimal, which removes the
     * drift from adding 0.1 over and over in binary floating point. The Fahrenheit range of -10.0
     * to 10.0 in 0.5 steps is exact and gives 41 entries.
     */
    public static List<String> getOffsetProbeRange (boolean isCelsius) {
        List<String> temperatures = new ArrayList<>();
        double min = isCelsius ? -5.0 : -10.0, max = isCelsius ? 5.0 : 10.0, step = isCelsius ? 0.1 : 0.5;
        for (double t = min; t <= max; t += step) {
            double v = Math.round(t * 10) / 10.0; temperatures.add(String.valueOf(v));
        }

        return temperatures;
    }

    /**
     * Uses the same stepping and rounding as getOffsetProbeRange but starts above zero. Fahrenheit
     * gives 0.5 to 10.0 in 20 entries.
     */
    public static List<String> getHysteresisRange (boolean isCelsius) {
        List<String> temperatures = new ArrayList<>();
        double min = isCelsius ? 0.1 : 0.5, max = isCelsius ? 5.0 : 10.0, step = isCelsius ? 0.1 : 0.5;
        for (double t = min; t <= max; t += step) {
            double v = Math.round(t * 10) / 10.0; temperatures.add(String.valueOf(v));
        }

        return temperatures;
    }

    /**
     * Keeps two caches in step. The heat zone at index catNum gets the raw value, and the
     * measurement map gets it as text zero-padded to width 4 with one decimal, so 5.0 gives "05.0"
     * and 21.5 gives "21.5". A catNum outside 0–5 writes no map entry.
     */
    public static void updateCacheHeatTemperature(int catNum, double value) {
        Constants.HEAT_ZONES.get(catNum).setTemperature(value);
        // Locale.ROOT keeps the decimal separator a dot whatever the device locale.
        String temp = String.format(Locale.ROOT,"%04.1f", value);

        switch (catNum) {
            case 0: Common.selectedThermostatMeasurements.put(Enums.ParamsForDetail.tempantifreeze.toString(), temp); break;
            case 1: Common.selectedThermostatMeasurements.put(Enums.ParamsForDetail.heatingtempcomfort.toString(), temp); break;
            case 2: Common.selectedThermostatMeasurements.put(Enums.ParamsForDetail.heatingtempnight.toString(), temp); break;
            case 3: Common.selectedThermostatMeasurements.put(Enums.ParamsForDetail.heatingtempeconomy.toString(), temp); break;
            case 4: Common.selectedThermostatMeasurements.put(Enums.ParamsForDetail.heatingtempcomfortplus.toString(), temp); break;
            case 5: Common.selectedThermostatMeasurements.put(Enums.ParamsForDetail.tempeconomyplus.toString(), temp); break;
        }
    }

    /**
     * Cooling version of updateCacheHeatTemperature, with the same number format. Only catNum 0–3
     * map to measurement keys.
     */
    public static void updateCacheCoolTemperature(int catNum, double value) {
        Constants.COOL_ZONES.get(catNum).setTemperature(value);

        String temp = String.format(Locale.ROOT,"%04.1f", value);

        switch (catNum) {
            case 0: Common.selectedThermostatMeasurements.put(Enums.ParamsForDetail.coolingtempcomfort.toString(), temp); break;
            case 1: Common.selectedThermostatMeasurements.put(Enums.ParamsForDetail.coolingtempnight.toString(), temp); break;
            case 2: Common.selectedThermostatMeasurements.put(Enums.ParamsForDetail.coolingtempeconomy.toString(), temp); break;
            case 3: Common.selectedThermostatMeasurements.put(Enums.ParamsForDetail.coolingtempcomfortplus.toString(), temp); break;

        }
    }

    /**
     * Adds the DST saving to the raw offset only while daylight time is in effect now, then
     * converts to whole hours, truncating toward zero. UTC+5:30 gives "+5", UTC-3 gives "-3" and
     * UTC gives "0".
     */
    public static String getTimeZoneOffset() {
        TimeZone tz = (new GregorianCalendar()).getTimeZone();
        int offsetInMillis = tz.getRawOffset()  + (tz.inDaylightTime(new Date()) ? tz.getDSTSavings() : 0);
        long hours = TimeUnit.HOURS.convert(offsetInMillis, TimeUnit.MILLISECONDS);
        if (hours > 0) {
            return String.format("+%s", (int)hours);
        } else if (hours < 0){
            return String.format("-%s", Math.abs((int)hours));
        }
        return "0";
    }

    /**
     * Recolours the existing background drawable in place for the three handled drawable types.
     * Any other background, or none, is left as it is.
     */
    public static void setColor(RelativeLayout linearLayout, int color) {
        Drawable background = linearLayout.getBackground();

        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable)background).getPaint().setColor(color);
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable)background).setColor(color);
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable)background).setColor(color);
        }
    }

    /**
     * Returns 0.0 when parsing fails. After a first failure it retries without the first
     * character, so a one-character prefix before the number is skipped ("x21.5" gives 21.5),
     * while "abc" and single-character text stay 0.0.
     */
    public static double parseDouble(String doubleString) {
        double result = 0.0;
        try {
            result = Double.parseDouble(doubleString);
        } catch (NumberFormatException ex1) {
            try {
                if (doubleString.length() > 1) {
                    result = Double.parseDouble(doubleString.substring(1));
                }
            } catch (NumberFormatException ignored) {
            }
        }

        return result;
    }

    /**
     * Compares without regard to case, so "IT" and "it" both give "Italiano". Any other code comes
     * back upper-cased, so "de" gives "DE".
     */
    public static String languageForCode(String code) {

        if (code.toLowerCase().equals("it")) {
            return "Italiano";
        } else if (code.toLowerCase().equals("en")) {
            return "English";
        }

        return code.toUpperCase();
    }

    /**
     * Looks up the status under the key "ownerId;plantId". A missing entry or a null isOnline
     * counts as offline; the activity then shows the off-status error before false is returned.
     */
    public static boolean checkOnLine(BaseActivity activity, String ownerId, String plantId) {
        ThermostatOnline temPlant = Common.thermostatOnlineList.get(String.format ("%s;%s", ownerId,
                plantId));

        boolean isOnline = temPlant != null && temPlant.isOnline != null ? temPlant.isOnline : false;
        if (!isOnline) {
            activity.showError (R.string.err_status_off, 0);
        }

        return isOnline;

    }

    /**
     * Returns true at the first entry for this plant whose type equals the CREATOR value. An empty
     * list, or only entries of other types, gives false.
     */
    public static boolean isPlantOwner(String plantId, List<UserPropertiesEntity> userProperties) {
        for (UserPropertiesEntity entity: userProperties) {
            if (entity.plantId.equals(plantId) && entity.type.equals(Enums.PlantType.CREATOR.toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calendar numbers Sunday as 1, so subtracting 1 gives 0 for Sunday through 6 for Saturday.
     * Unlike the other helpers, this is an instance method.
     */
    public int dayOfTheWeek() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());

        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Maps status 0, 1 and 2 to their icons; any other status returns 0.
     */
    public static int getStatusImageId(int status) {
        int imageId = 0;
        switch (status) {
            case 0:
                imageId = R.drawable.device_off_ico;
                break;
            case 1:
                imageId = R.drawable.device_on_ico;
                break;
            case 2:
                imageId = R.drawable.snow_ico_gray;
                break;
        }
        return imageId;
    }
}
