package eu.mitara.kult.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import eu.mitara.kult.Await;
import eu.mitara.kult.StandInApp;
import eu.mitara.kult.database.entities.GenericObjectEntity;
import eu.mitara.kult.database.entities.MeasurementEntity;
import eu.mitara.kult.database.entities.SceneEntity;
import eu.mitara.kult.database.entities.ThermostatEntity;
import eu.mitara.kult.database.views.RoomWithChildCountView;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;
import eu.mitara.kult.feature.plant_manag.PlantsManagementActivity;
import eu.mitara.kult.feature.plant_manag.PlantsManagementActivityTest;
import eu.mitara.kult.feature.splash.SplashActivity;
import eu.mitara.kult.http.model.MeasurementModel;
import io.paperdb.Paper;
import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class InitDataTest {

    private static final String PLANT = "plant-home";

    /** A measurement that the server places at a fractional position, read as ThermostatsHelper reads it. */
    @Test
    public void measurementAtAFractionalPosition() {
        MeasurementModel model = new Gson().fromJson("{\"resId\": \"TH0001\", \"parameter\": \"temperature\", "
                + "\"doubleVal\": 20.5, \"geoVal\": {\"geohash\": \"u0nd\", \"lat\": 45.07, \"lon\": 7.68}, "
                + "\"isAggregated\": false}", MeasurementModel.class);
        MeasurementEntity entity = new MeasurementEntity(model, PLANT);
        // The double 20.5 is stored as the text "20.5", while the latitude 45.07 comes back as 45,
        // so the entity keeps the latitude as a whole number.
        assertEquals("20.5", entity.paramValue);
        assertEquals(45, entity.geoValLat);
    }

    @Test
    public void autoLoginSyncsThePlantIntoTheDatabase() throws Exception {
        // With a stored user, password and token, the splash screen logs in and syncs with no
        // input and ends at KswitchPlantsActivity.
        Paper.book().write("key_api_user", "demo@example.com");
        Paper.book().write("key_api_pwd", "Demo1234");
        Paper.book().write("key_api_token", "from-an-earlier-login");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Await.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(KswitchPlantsActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // The synchronous reads run on a worker thread through offMain, not on the test's main
        // thread.
        assertEquals("Home", offMain(() -> Injection.providePlantDataSource().getPlantsSync()).get(0).name);
        assertEquals(PLANT, offMain(() -> Injection.provideUserPropertiesDataSource().getUserPropertiesSync()).get(0).plantId);

        Set<String> thermostats = new HashSet<>();
        for (ThermostatEntity t : offMain(() -> Injection.provideThermostatDataSource().getThermostatsSync())) thermostats.add(t.serial);
        assertTrue(thermostats.toString(), thermostats.contains("TH0001"));

        Set<String> rooms = new HashSet<>();
        for (RoomWithChildCountView r : value(Injection.provideRoomDataSource().getParentRoomsWithPlantIdLiveData(PLANT)))
            rooms.add(r.getName());
        assertTrue(rooms.toString(), rooms.contains("Day zone") && rooms.contains("Bedroom"));

        Set<String> devices = new HashSet<>();
        for (GenericObjectEntity d : value(Injection.provideRoomDataSource().getObjectsWithPlantIdLiveData(PLANT)))
            devices.add(d.getSerial());
        assertTrue(devices.toString(), devices.contains("KS1001") && devices.contains("KS1002"));

        List<String> scenes = new ArrayList<>();
        for (SceneEntity s : value(Injection.provideSceneDataSource().getScenesWithPlantIdLiveData(PLANT))) scenes.add(s.getName());
        // The scenes are compared as the text of the list, so exactly one scene, named Evening,
        // must be stored.
        assertEquals("[Evening]", scenes.toString());

        assertTrue(offMain(() -> Injection.provideMeasurementsDataSource().getMeasurementsSync()).size() > 0);
    }

    /**
     * The plants screen syncs each time it comes back; the connection drops after the plant list
     * came and before the plant's details did. Once it is back, the next sync stores what the
     * server holds.
     */
    @Test
    public void syncAfterOneCutOffByTheConnection() throws Exception {
        List<Boolean> synced = new ArrayList<>();
        ActivityController<PlantsManagementActivity> screen = PlantsManagementActivityTest.openPlants(synced);
        // The screen's first sync has to finish before the network is touched.
        Await.until(() -> synced.size() == 1);

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // the app's HTTP log tells when the plant list has come (its handling waits for the main thread)
        CountDownLatch plantList = new CountDownLatch(1);
        Timber.Tree log = new Timber.DebugTree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                // The count goes down on the log line of the 200 answer to the plants request,
                // which is the moment to drop the connection.
                if (message.startsWith("<-- 200") && message.contains("/plants (")) plantList.countDown();
            }
        };
        Timber.plant(log);
        try {
            // Pausing and resuming the screen starts a new sync.
            screen.pause().resume();
            assertTrue(plantList.await(30, TimeUnit.SECONDS));
        } finally {
            // The log tree is removed in finally, so it does not outlive this test even when the
            // wait fails.
            Timber.uproot(log);
        }
        // With no active network, the sync in progress is cut after the plant list, and it still
        // counts as the second entry.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Await.until(() -> synced.size() == 2);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The thermostat's temperature is changed on the server, so the final check can only pass
        // if the third sync stored fresh measurements.
        StandInApp.server.deviceReports("TH0001", "temperature", "23.5");
        screen.pause().resume();
        Await.until(() -> synced.size() == 3);

        String temperature = null;
        // The read has a 30-second limit, so a database read that hangs fails the test instead of
        // blocking it.
        for (MeasurementEntity m : Executors.newSingleThreadExecutor()
                .submit(() -> Injection.provideMeasurementsDataSource().getMeasurementsSync()).get(30, TimeUnit.SECONDS))
            if ("TH0001".equals(m.resId) && "temperature".equals(m.parameter)) temperature = m.paramValue;
        assertEquals("23.5", temperature);
    }

    private static <T> T offMain(Callable<T> read) throws Exception {
        // Each call makes a new single-thread executor and blocks until the read returns.
        return Executors.newSingleThreadExecutor().submit(read).get();
    }

    private static <T> T value(LiveData<T> liveData) {
        List<T> seen = new ArrayList<>();
        liveData.observeForever(seen::add);
        Await.until(() -> !seen.isEmpty());
        // After the first value arrives, the looper is idled once more so that any later value
        // already posted is also seen. The last value is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return seen.get(seen.size() - 1);
    }
}
