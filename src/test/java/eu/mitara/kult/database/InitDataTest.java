package eu.mitara.kult.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import eu.mitara.kult.Await;
import eu.mitara.kult.database.entities.GenericObjectEntity;
import eu.mitara.kult.database.entities.SceneEntity;
import eu.mitara.kult.database.entities.ThermostatEntity;
import eu.mitara.kult.database.views.RoomWithChildCountView;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;
import eu.mitara.kult.feature.splash.SplashActivity;
import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class InitDataTest {

    private static final String PLANT = "plant-home";

    @Test
    public void autoLoginSyncsThePlantIntoTheDatabase() throws Exception {
        Paper.book().write("key_api_user", "demo@example.com");
        Paper.book().write("key_api_pwd", "Demo1234");
        Paper.book().write("key_api_token", "from-an-earlier-login");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Await.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(KswitchPlantsActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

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
        assertEquals("[Evening]", scenes.toString());

        assertTrue(offMain(() -> Injection.provideMeasurementsDataSource().getMeasurementsSync()).size() > 0);
    }

    private static <T> T offMain(Callable<T> read) throws Exception {
        return Executors.newSingleThreadExecutor().submit(read).get();
    }

    private static <T> T value(LiveData<T> liveData) {
        List<T> seen = new ArrayList<>();
        liveData.observeForever(seen::add);
        Await.until(() -> !seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        return seen.get(seen.size() - 1);
    }
}
