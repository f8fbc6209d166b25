/*
 * Wraps the activity_kswitch_ble layout, whose root is a FrameLayout with no child views bound by
 * ID, so the binding offers only getRoot.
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

public final class ActivityKswitchBleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityKswitchBleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKswitchBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKswitchBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kswitch_ble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKswitchBleBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check is the only validation. Without it, a
    // null root would pass the cast unnoticed, since casting null succeeds, and be stored as the
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityKswitchBleBinding((FrameLayout) rootView);
  }
}
