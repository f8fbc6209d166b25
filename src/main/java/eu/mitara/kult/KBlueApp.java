/*
 * Sets up shared services when the Android process starts and exposes feature switches read from
 * Firebase Remote Config. onCreate stores the instance in a static field. It then turns on
 * Crashlytics, logging, a connectivity broadcast receiver, Paper storage, the Retrofit client with
 * its API, notification channels, remote config and the BLE scanner. The static retrofitModule and
 * kBlueApi stay null until onCreate has run. Every flag method reads mFirebaseRemoteConfig, which
 * initRemoteConfig assigns, so none of them may be called before onCreate.
 */
package eu.mitara.kult;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mitara.kult.ble.scanner.BleScanner;
import com.tallevio.logs.Logs;

import eu.mitara.kult.database.entities.GenericObjectEntity;
import eu.mitara.kult.element.Thermostat;
import eu.mitara.kult.firebase.NotificationChannelManager;
import eu.mitara.kult.http.AuthTokenInterceptor;
import eu.mitara.kult.http.KBlueApi;
import eu.mitara.kult.http.RetrofitModule;
import eu.mitara.kult.network.NetworkReceiver;
import eu.mitara.kult.utility.Common;
import eu.mitara.kult.utility.ThermostatMeasurements;
import eu.mitara.kult.utility.VariantSpecificConstants;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

public class KBlueApp extends MultiDexApplication {

    /**
     * Set as the first step of onCreate, so getContext returns null before that.
     */
    private static KBlueApp instance;
    NetworkReceiver receiver = new NetworkReceiver();
    protected FirebaseRemoteConfig mFirebaseRemoteConfig;

    public static RetrofitModule retrofitModule;
    public static KBlueApi kBlueApi;


    public static KBlueApp getContext() {
        return instance;
    }


    @Override
    public void onCreate() {
        // Assigned before super.onCreate so that code running during the rest of startup already
        // gets this object from getContext.
        instance = this;
        super.onCreate();

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        Logs.Companion.initialize(this, false);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Listens for connectivity-change broadcasts for as long as the process lives.
        registerReceiver(receiver, intentFilter);

        io.paperdb.Paper.init(this);

        File httpCacheDirectory = new File(getCacheDir(), "responses");
        AuthTokenInterceptor authTokenInterceptor = new AuthTokenInterceptor();
        // The HTTP cache lives in cacheDir/responses with a limit of 50 * 1024 * 1024 = 52,428,800
        // bytes. Level BODY logs full request and response bodies, and the base URL comes from
        // getApiBaseUrl.
        retrofitModule = new RetrofitModule(HttpLoggingInterceptor.Level.BODY, httpCacheDirectory, 50 * 1024 * 1024, getApiBaseUrl(), authTokenInterceptor);
        String dateFormat = "yyyy-MM-dd'T'HH:mm:ssZ";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        // Only the pattern string of the SimpleDateFormat reaches Gson, so every date the API uses
        // goes through this one format.
        Gson gson = new GsonBuilder().setDateFormat(sdf.toPattern()).create();
        kBlueApi = retrofitModule.create(gson).create(KBlueApi.class);

        NotificationChannelManager.createChannels(this);


        initRemoteConfig();

        BleScanner.Companion.init(VariantSpecificConstants.bleConstants);
    }

    private void initRemoteConfig(){
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // A minimum fetch interval of 3600 s means fetches within an hour of the last one are
        // served from the cached values. Until a fetch activates, the XML defaults apply.
        FirebaseRemoteConfigSettings configuration = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configuration);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // The listener only logs. When the fetch fails, the defaults or the values activated
        // earlier stay in force.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(result ->{
            if (result.isSuccessful()) {
                boolean updated = result.getResult();
                Timber.tag("FETCH AND ACTIVATE").d("Config params updated: " + updated);
            }
        });
    }

    /**
     * True only when the value, upper-cased, equals ACTIVE. For example "active" gives true, while
     * "enabled" or an empty string gives false.
     */
    public boolean multiPlantEnabled() {
        String remoteConfigKey = "Giacomini_Kdomo_features_multiPlant";
        String multiPlant = mFirebaseRemoteConfig.getString(remoteConfigKey);
        if (multiPlant != null && !multiPlant.isEmpty()) {
            return multiPlant.toUpperCase().equals("ACTIVE");
        }
        return false;
    }

    public boolean geoFencingEnabled() {
        String remoteConfigKey = "Giacomini_Kdomo_features_geofencing";
        String geoFencingEnabled = mFirebaseRemoteConfig.getString(remoteConfigKey);
        if (geoFencingEnabled != null && !geoFencingEnabled.isEmpty()) {
            return geoFencingEnabled.toUpperCase().equals("ACTIVE");
        }
        return false;
    }

    /**
     * A missing or non-numeric key reads as 0, which maps to 5000 ms. Any value below 1000,
     * negatives included, is raised to 1000, so 500 gives 1000 and 2500 stays 2500.
     */
    public long getParamsPollingPeriodMs() {
        String remoteConfigKey = "Giacomini_Kdomo_params_polling_period_ms";
        long period = mFirebaseRemoteConfig.getLong(remoteConfigKey);
        if (period == 0) {
            return 5000L;
        } else if(period < 1000) {
            return 1000L;
        } else {
            return period;
        }
    }

    /**
     * Returns false when global geofencing is off. It returns true when the list is null or empty,
     * or when no thermostat belongs to plantId. Otherwise it returns true as soon as one of the
     * plant's thermostats has geofencing configured in its device config, and false when none
     * does.
     */
    public boolean geoFencingEnabledForPlant(String plantId, List<GenericObjectEntity> thermostats) {
        if(!geoFencingEnabled()) {
            return false;
        }
        List<GenericObjectEntity> pThermostats = new ArrayList<>();
        if(thermostats != null && thermostats.size() > 0) {
            for(GenericObjectEntity thermAll: thermostats) {
                if(thermAll.getPlantId().equals(plantId)) {
                    pThermostats.add(thermAll);
                }
            }
        } else {
            return true; // thermostats have not been loaded yet, show it anyway
        }

        if(pThermostats.size() == 0) {
            return true;
        }

        for(GenericObjectEntity therm: pThermostats) {
            ThermostatMeasurements thermostatMeasurements = new ThermostatMeasurements();
            // Measurements for each thermostat are built from the shared
            // Common.plantsMeasurements, keyed by plant and serial, so the result depends on what
            // has been loaded there.
            thermostatMeasurements.fill(Common.plantsMeasurements, plantId, therm.getSerial());
            Thermostat t = new Thermostat(thermostatMeasurements);
            if(t.deviceconfig.geofencingConfigured) {
                return true;
            }
        }

        return false;
    }

    /**
     * getBoolean gives false when the key has no remote value and no default.
     */
    public boolean getKosmosFeatureEnabled() {
        String remoteConfigKey = "Giacomini_Kdomo_features_kosmos";
        return mFirebaseRemoteConfig.getBoolean(remoteConfigKey);
    }

    public boolean getKleverDomoticsFeatureEnabled() {
        String remoteConfigKey = "Giacomini_Kdomo_features_klever_domotics";
        return mFirebaseRemoteConfig.getBoolean(remoteConfigKey);
    }

    public boolean getHysteresisAndOffsetFeatureEnabled() {
        String remoteConfigKey = "Giacomini_Kdomo_features_offset_hysteresis";
        return mFirebaseRemoteConfig.getBoolean(remoteConfigKey);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterReceiver(receiver);
    }

    /**
     * The system property kult.apiBaseUrl, when set, points the app at another server (the REST
     * stand-in on loopback in tests).
     */
    public static String getApiBaseUrl(){
        return System.getProperty("kult.apiBaseUrl", "http://api.example/");
    }
}
