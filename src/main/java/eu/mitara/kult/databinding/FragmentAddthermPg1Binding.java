/*
 * Binds the two buttons of fragment_addtherm_pg1 to fields under a LinearLayout root. inflate
 * creates the tree and calls bind, which needs both btn_connected and btn_wifi; if either is
 * absent, it throws an exception naming that ID.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class FragmentAddthermPg1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConnected;

  @NonNull
  public final Button btnWifi;

  /**
   * Private, so only bind builds instances, and it does so only after both buttons were found.
   */
  private FragmentAddthermPg1Binding(@NonNull LinearLayout rootView, @NonNull Button btnConnected,
      @NonNull Button btnWifi) {
    this.rootView = rootView;
    this.btnConnected = btnConnected;
    this.btnWifi = btnWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddthermPg1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddthermPg1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the addView below attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_addtherm_pg1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddthermPg1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btn_connected is missing, the break comes before btn_wifi is searched, so only the first
    // absent ID is reported even when both are gone.
    missingId: {
      id = R.id.btn_connected;
      Button btnConnected = ViewBindings.findChildViewById(rootView, id);
      if (btnConnected == null) {
        break missingId;
      }

      id = R.id.btn_wifi;
      Button btnWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnWifi == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentAddthermPg1Binding((LinearLayout) rootView, btnConnected, btnWifi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
