package eu.mitara.kult.feature.kswitch.plants.plant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.feature.kswitch.Hands;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;
import eu.mitara.kult.feature.kswitch.plants.PlantsViewModel;

/** Drives the plant screen and the screens it opens the way a person would: taps on what is shown. */
public final class PlantScreen {

    private PlantScreen() {
    }

    /**
     * The app from its start to the plant screen with the tab of this id open. Once the app has
     * looked for K-switch updates it may offer the one it finds (KS1002): that offer is put off.
     */
    public static KswitchPlantsActivity openTab(int tabId) {
        KswitchPlantsActivity activity = AppDriver.startLoggedIn();
        Await.until(() -> shown(activity) instanceof KswitchPlantFragment && shown(activity).getView() != null);
        PlantsViewModel plants = new ViewModelProvider(activity).get(PlantsViewModel.class);
        Await.until(() -> plants.getDevicesNeedingUpdateLiveData().getValue() != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        if (offer != null && offer.isShowing() && offer.findViewById(R.id.text_content_title) != null)
            tap(offer.findViewById(R.id.button_negative));
        tap(shown(activity).getView().findViewById(tabId));
        return activity;
    }

    /** Taps a view, then lets the app handle what the tap posted. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The screen the main nav host shows. */
    public static Fragment shown(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Waits until the main nav host shows a screen of this class with its views, and returns it. */
    public static <T extends Fragment> T await(FragmentActivity activity, Class<T> screen) {
        until(activity, () -> screen.isInstance(shown(activity)) && shown(activity).getView() != null);
        return screen.cast(shown(activity));
    }

    /** Waits until a text is shown on the activity's screen, and returns its view. */
    public static TextView awaitText(Activity activity, String text) {
        until(activity, () -> find(activity.getWindow().getDecorView(), text) != null);
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Await.until, and on a timeout prints what the screen shows. */
    public static void until(Activity activity, java.util.function.BooleanSupplier condition) {
        try {
            Await.until(condition);
        } catch (AssertionError e) {
            System.out.println("screen: " + (activity instanceof FragmentActivity ? shown((FragmentActivity) activity) : activity));
            dump(activity.getWindow().getDecorView(), "");
            throw e;
        }
    }

    private static void dump(View v, String indent) {
        if (!v.isShown()) return;
        String s = indent + v.getClass().getSimpleName() + (v.getId() > 0 ? " " + v.getResources().getResourceEntryName(v.getId()) : "");
        if (v instanceof TextView) s += " '" + ((TextView) v).getText() + "'";
        System.out.println(s);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    public static boolean showing(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    public static TextView find(View view, String text) {
        return Hands.find(view, text);
    }

    /** The list row that shows this text, scrolled into sight as a person would. */
    public static View row(Activity activity, String text) {
        until(activity, () -> rowIn(activity.getWindow().getDecorView(), text) != null
                || scrollTo(activity.getWindow().getDecorView(), text));
        return rowIn(activity.getWindow().getDecorView(), text);
    }

    /** The row of a list shown in the view that shows this text, or null. */
    public static View rowIn(View view, String text) {
        if (view instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++)
                if (find(((RecyclerView) view).getChildAt(i), text) != null) return ((RecyclerView) view).getChildAt(i);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowIn(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Scrolls the lists shown until one shows the text; true when found. */
    private static boolean scrollTo(View view, String text) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                if (rowIn(list, text) != null) return true;
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (scrollTo(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    public static void tapRow(Activity activity, String text) {
        tap(row(activity, text));
    }

    /** Picks the item with this title from the popup menu that a tap on the view opens. */
    public static void chooseFromMenu(View button, int titleId) {
        button.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        String title = button.getContext().getString(titleId);
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            if (title.contentEquals(item.getTitle())) {
                try {
                    // what a tap on the item does
                    item.getClass().getMethod("invoke").invoke(item);
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** Taps the positive button of the confirm dialog now shown. */
    public static void confirm() {
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The dialog now shown that holds a view of this id. */
    public static Dialog dialogWith(int viewId) {
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Types a text into the text dialog now shown and confirms it. */
    public static void typeInDialog(String text) {
        Dialog dialog = dialogWith(R.id.text_edit);
        ((EditText) dialog.findViewById(R.id.text_edit)).setText(text);
        tap(dialog.findViewById(R.id.button_confirm));
    }

    /** Taps the entry with this text in the list dialog now shown. */
    public static void chooseInDialog(String text) {
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && rowIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        tap(rowIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }
}
