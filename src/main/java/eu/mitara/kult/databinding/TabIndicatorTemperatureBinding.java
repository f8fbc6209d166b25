/*
 * Binds the tab_indicator_temperature layout: a required title text view and an icon that may be
 * absent from the inflated tree. inflate delegates to bind, which fails only when the title is
 * missing. The root keeps the plain View type, so any root class is accepted.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class TabIndicatorTemperatureBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * May be null whenever the bound layout has no icon view, so callers must check it before use.
   */
  @Nullable
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private TabIndicatorTemperatureBinding(@NonNull View rootView, @Nullable ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabIndicatorTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabIndicatorTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the tab root itself; attaching, if
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_indicator_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabIndicatorTemperatureBinding bind(@NonNull View rootView) {
    // The icon is optional; only the title is required.
    ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
    // The title is the only lookup that can make bind throw.
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No cast is applied to the root, so a ClassCastException cannot occur here as it can in the
    // other bindings.
    return new TabIndicatorTemperatureBinding(rootView, icon, title);
  }
}
