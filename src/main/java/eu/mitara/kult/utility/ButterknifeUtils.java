/*
 * Butterknife actions that show or hide each view they are applied to, ignoring the index
 * argument.
 */
package eu.mitara.kult.utility;

import android.view.View;

import butterknife.Action;

public class ButterknifeUtils {
    public static final Action<View> VISIBLE = (view, index) -> view.setVisibility(View.VISIBLE);

    public static final Action<View> GONE = (view, index) -> view.setVisibility(View.GONE);
}
