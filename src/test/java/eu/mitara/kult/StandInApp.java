package eu.mitara.kult;

import android.content.Intent;
import android.net.ConnectivityManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.io.UncheckedIOException;

import eu.mitara.kult.database.KBlueDatabase;
import io.paperdb.Paper;
import stubs.server.RestStandIn;

/**
 * The app as the tests start it: KBlueApp itself, pointed (kult.apiBaseUrl) at a REST stand-in on
 * loopback that holds the state of stubs/server/example-state.json, or of the file kult.state names,
 * on a device whose network is up.
 */
public class StandInApp extends KBlueApp {

    public static RestStandIn server;

    @Override
    public void onCreate() {
        try {
            server = RestStandIn.start(0, System.getProperty("kult.state", "stubs/server/example-state.json"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("kult.apiBaseUrl", "http://127.0.0.1:" + server.port() + "/");
        // a fresh install: nothing stored by an earlier test's app (Paper keeps its books across them,
        // and Robolectric keeps static fields where Android would start a new process)
        Paper.init(this);
        Paper.book().destroy();
        try {
            Field database = KBlueDatabase.class.getDeclaredField("instance");
            database.setAccessible(true);
            if (database.get(null) != null) ((KBlueDatabase) database.get(null)).close();
            database.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Android hands the current connectivity to a receiver registered for it, as a sticky broadcast
        sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        super.onCreate();
    }
}
