/*
 * Binds the temperature screen layout R.layout.fragment_temperature, exposing its root frame and
 * the RecyclerView that shows the list. inflate creates the root, and bind checks for the single
 * required child before constructing the binding. A missing list ends in a NullPointerException
 * naming its id.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class FragmentTemperatureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same instance as rootView, since bind casts the root instead of searching for it.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RecyclerView revTemperatures;

  private FragmentTemperatureBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
      @NonNull RecyclerView revTemperatures) {
    this.rootView = rootView;
    this.content = content;
    this.revTemperatures = revTemperatures;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemperatureBinding bind(@NonNull View rootView) {
    // Only rev_temperatures is looked up, so id is always that resource when the exception below
    // is thrown.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-view message.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.rev_temperatures;
      RecyclerView revTemperatures = ViewBindings.findChildViewById(rootView, id);
      if (revTemperatures == null) {
        break missingId;
      }

      return new FragmentTemperatureBinding((FrameLayout) rootView, content, revTemperatures);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
