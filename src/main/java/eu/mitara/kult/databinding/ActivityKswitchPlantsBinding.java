/*
 * Binds the activity_kswitch_plants layout, whose FrameLayout root is the only view exposed. bind
 * performs no child lookups.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.mitara.kult.R;

public final class ActivityKswitchPlantsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the one getRoot returns, because bind assigns the root view itself to this
   * field.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  private ActivityKswitchPlantsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutRoot) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKswitchPlantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKswitchPlantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kswitch_plants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKswitchPlantsBinding bind(@NonNull View rootView) {
    // The only check bind makes. Casting null succeeds, so without it a null root would be stored
    // in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as layoutRoot, so no search is needed. The cast throws ClassCastException
    // if the view is not a FrameLayout.
    FrameLayout layoutRoot = (FrameLayout) rootView;

    return new ActivityKswitchPlantsBinding((FrameLayout) rootView, layoutRoot);
  }
}
