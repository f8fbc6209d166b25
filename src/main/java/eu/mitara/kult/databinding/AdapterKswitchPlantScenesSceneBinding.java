/*
 * Binds the adapter_kswitch_plant_scenes_scene layout, a FrameLayout root with two image buttons,
 * a divider and a name text, to final fields. inflate hands the new tree to bind, which needs all
 * four children present before it builds the object.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

/**
 * Fields are set once by the private constructor, and none of them is null.
 */
public final class AdapterKswitchPlantScenesSceneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonExecute;

  @NonNull
  public final ImageButton buttonMenu;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final TextView textName;

  private AdapterKswitchPlantScenesSceneBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton buttonExecute, @NonNull ImageButton buttonMenu,
      @NonNull View dividerTitle, @NonNull TextView textName) {
    this.rootView = rootView;
    this.buttonExecute = buttonExecute;
    this.buttonMenu = buttonMenu;
    this.dividerTitle = dividerTitle;
    this.textName = textName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterKswitchPlantScenesSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterKswitchPlantScenesSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; attaching is decided by the flag below,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.adapter_kswitch_plant_scenes_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterKswitchPlantScenesSceneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id tracks the current lookup, so a missing button_menu leaves id at button_menu when the
      // block is left.
      id = R.id.button_execute;
      ImageButton buttonExecute = ViewBindings.findChildViewById(rootView, id);
      if (buttonExecute == null) {
        break missingId;
      }

      id = R.id.button_menu;
      ImageButton buttonMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenu == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; otherwise ClassCastException is thrown
      // after all four lookups have succeeded.
      return new AdapterKswitchPlantScenesSceneBinding((FrameLayout) rootView, buttonExecute,
          buttonMenu, dividerTitle, textName);
    }
    // Only the first missing id is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
