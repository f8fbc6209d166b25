/*
 * Holds the RecyclerView of the fragment_kswitch_scene_settings_list layout together with its
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which checks the single
 * child before wrapping both views.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class FragmentKswitchSceneSettingsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind refuses to build the object without this view, so it is never null once an instance
   * exists.
   */
  @NonNull
  public final RecyclerView listCommands;

  private FragmentKswitchSceneSettingsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listCommands) {
    this.rootView = rootView;
    this.listCommands = listCommands;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchSceneSettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchSceneSettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens below, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kswitch_scene_settings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchSceneSettingsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.list_commands;
      RecyclerView listCommands = ViewBindings.findChildViewById(rootView, id);
      if (listCommands == null) {
        break missingId;
      }

      // The root is cast only after the list is found, so a root of another type raises
      // ClassCastException rather than the missing-view exception.
      return new FragmentKswitchSceneSettingsListBinding((ConstraintLayout) rootView, listCommands);
    }
    // With a single lookup, the name reported here is always list_commands.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
