package eu.mitara.kult;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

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

    static {
        // On Android, Retrofit hands a Call's callbacks to the main thread: it tells Android by the
        // VM's name, once, as its Platform class loads
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** The activities of the tests before: their view models would go on polling with this app. */
    private static final List<Activity> started = new ArrayList<>();

    @Override
    public void onCreate() {
        // an earlier test's app is gone, as its process would be: its view models stop working
        for (Activity activity : started) {
            if (activity instanceof FragmentActivity) clear(((FragmentActivity) activity).getSupportFragmentManager());
            if (activity instanceof ComponentActivity) ((ComponentActivity) activity).getViewModelStore().clear();
        }
        started.clear();
        if (server != null) {
            server.stop();
            // the earlier app's work that got its last answer still stores what it got: it ends
            // before this app's fresh install, as it would before its process died
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                started.add(activity);
            }
        });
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

    private static void clear(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            if (!fragment.isAdded()) continue;
            clear(fragment.getChildFragmentManager());
            fragment.getViewModelStore().clear();
        }
    }

    private abstract static class ActivityLifecycleCallbacksAdapter implements ActivityLifecycleCallbacks {
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
