// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served
// and whose values live on Google's servers. It answers from the in-app defaults given to
// setDefaultsAsync(int) (an XML resource of <entry><key/><value/></entry> items, as the real
// library reads it); fetchAndActivate reaches no server and completes with false (nothing new
// activated).
package com.google.firebase.remoteconfig;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import androidx.annotation.NonNull;
import androidx.annotation.XmlRes;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import timber.log.Timber;

public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;
    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance());
        }
        return instance;
    }

    @NonNull
    public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    /**
     * Replaces the defaults with the entries of the given XML resource. They are read at once, so
     * the getters answer from them as soon as this returns.
     */
    @NonNull
    public Task<Void> setDefaultsAsync(@XmlRes int resourceId) {
        Map<String, String> parsed;
        try {
            parsed = readDefaults(app.getApplicationContext().getResources(), resourceId);
        } catch (XmlPullParserException | IOException | Resources.NotFoundException e) {
            Timber.e(e, "Remote Config: cannot read the defaults resource %d", resourceId);
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(parsed);
        }
        return Tasks.forResult(null);
    }

    /**
     * No server can be reached, so no newer values are fetched; the task succeeds with false, as the
     * real one does when the values already active are kept.
     */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        Timber.d("Remote Config: no server to fetch from (minimum interval %d s), defaults stay active",
                settings.getMinimumFetchIntervalInSeconds());
        return Tasks.forResult(false);
    }

    @NonNull
    public synchronized String getString(@NonNull String key) {
        String value = defaults.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public synchronized long getLong(@NonNull String key) {
        String value = defaults.get(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_LONG;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            Timber.w("Remote Config: value '%s' of key %s is not a long", value, key);
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public synchronized boolean getBoolean(@NonNull String key) {
        String value = defaults.get(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }
        if (TRUE_REGEX.matcher(value).matches()) {
            return true;
        }
        if (!FALSE_REGEX.matcher(value).matches()) {
            Timber.w("Remote Config: value '%s' of key %s is not a boolean", value, key);
        }
        return false;
    }

    /**
     * Reads a defaults file: a root element holding entry elements, each with a key and a value
     * element.
     */
    private static Map<String, String> readDefaults(Resources resources, int resourceId)
            throws XmlPullParserException, IOException {
        Map<String, String> result = new HashMap<>();
        XmlResourceParser parser = resources.getXml(resourceId);
        try {
            String currentTag = null;
            String key = null;
            String value = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    currentTag = parser.getName();
                    if ("value".equals(currentTag)) {
                        // An empty element still stands for an empty value.
                        value = "";
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            result.put(key, value);
                        } else {
                            Timber.w("Remote Config: entry without key or value in the defaults resource");
                        }
                        key = null;
                        value = null;
                    }
                    currentTag = null;
                } else if (event == XmlPullParser.TEXT && currentTag != null) {
                    if ("key".equals(currentTag)) {
                        key = parser.getText();
                    } else if ("value".equals(currentTag)) {
                        value = parser.getText();
                    }
                }
                event = parser.next();
            }
        } finally {
            parser.close();
        }
        return result;
    }
}
