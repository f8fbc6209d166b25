package eu.mitara.kult.feature.kswitch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import eu.mitara.kult.Await;
import eu.mitara.kult.R;

/** A person's hands on the K-switch screens: finds what is shown and taps it. */
public final class Hands {

    private Hands() {
    }

    /** The destination the plants screen's nav host shows. */
    public static Fragment shown(KswitchPlantsActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The row of a list that shows this text, once it is there. */
    public static View row(Activity activity, String text) {
        Await.until(() -> find(activity.getWindow().getDecorView(), text) != null);
        View v = find(activity.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * A finger's tap on the middle of the view, given to its window as a touch: what covers the
     * view there, or stands there instead of a hidden view, gets it, and a disabled view ignores it.
     */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an entry of a device row's ⋮ menu. */
    public static void menu(View row, String title) {
        row.findViewById(R.id.btn_options).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            if (title.contentEquals(item.getTitle())) {
                ReflectionHelpers.callInstanceMethod(popup.getMenu(), "performItemAction",
                        ClassParameter.from(MenuItem.class, item), ClassParameter.from(int.class, 0));
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** Opens the screen's main menu (its ⋮ button) and taps one of its entries. */
    public static void mainMenu(Activity activity, int entryId) {
        activity.findViewById(R.id.button_menu).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entryId).performClick();
    }

    /** Taps, once a dialog shows it, the dialog's button or list entry with this text. */
    public static void tapInDialog(String text) {
        Await.until(() -> dialogWith(text) != null);
        View v = find(dialogWith(text).getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    /** Sets the time on the time picker dialog shown under this tag, and confirms it. */
    public static void pickTime(Activity activity, String tag, int hour, int minute) {
        Await.until(() -> activity.getFragmentManager().findFragmentByTag(tag) != null);
        Dialog picker = ((DialogFragment) activity.getFragmentManager().findFragmentByTag(tag)).getDialog();
        ((RadialPickerLayout) picker.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker))
                .setTime(new Timepoint(hour, minute));
        picker.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
    }

    /** Drags a seek bar's thumb to a value and lets it go. */
    public static void drag(SeekBar seekBar, int value) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(value);
        listener.onStopTrackingTouch(seekBar);
    }

    /** The shown dialog that shows this text, or null. */
    public static Dialog dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) return d;
        return null;
    }

    /** The shown text view with exactly this text, or null. */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * The stand-in's example state with one text replaced, for the apps that start after this
     * call (until the kult.state property is cleared).
     */
    public static void stateWith(String from, String to) throws IOException {
        String state = new String(Files.readAllBytes(Paths.get("stubs/server/example-state.json")), StandardCharsets.UTF_8);
        if (!state.contains(from)) throw new AssertionError("not in the example state: " + from);
        File file = File.createTempFile("state", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), state.replace(from, to).getBytes(StandardCharsets.UTF_8));
        System.setProperty("kult.state", file.getPath());
    }
}
