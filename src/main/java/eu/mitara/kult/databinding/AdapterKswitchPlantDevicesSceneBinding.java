/*
 * Gives typed access to the views of the adapter_kswitch_plant_devices_scene layout, whose root is
 * a FrameLayout. inflate creates the tree and passes it to bind. bind finds seven required
 * children by id, takes the root itself as totalLayout, and builds the binding only when nothing
 * is missing.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

/**
 * Exposes eight view fields; totalLayout and getRoot both refer to the same FrameLayout object.
 */
public final class AdapterKswitchPlantDevicesSceneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnOptions;

  @NonNull
  public final Button btnScene1;

  @NonNull
  public final Button btnScene2;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final FrameLayout totalLayout;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtHubName;

  private AdapterKswitchPlantDevicesSceneBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnOptions, @NonNull Button btnScene1, @NonNull Button btnScene2,
      @NonNull View dividerTitle, @NonNull Guideline guidelineMiddle,
      @NonNull FrameLayout totalLayout, @NonNull TextView txtDescription,
      @NonNull TextView txtHubName) {
    this.rootView = rootView;
    this.btnOptions = btnOptions;
    this.btnScene1 = btnScene1;
    this.btnScene2 = btnScene2;
    this.dividerTitle = dividerTitle;
    this.guidelineMiddle = guidelineMiddle;
    this.totalLayout = totalLayout;
    this.txtDescription = txtDescription;
    this.txtHubName = txtHubName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterKswitchPlantDevicesSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater builds no layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterKswitchPlantDevicesSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below, and the parent only supplies layout parameters; parent
    // must be non-null if attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.adapter_kswitch_plant_devices_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterKswitchPlantDevicesSceneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_options;
      ImageButton btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.btn_scene_1;
      Button btnScene1 = ViewBindings.findChildViewById(rootView, id);
      if (btnScene1 == null) {
        break missingId;
      }

      id = R.id.btn_scene_2;
      Button btnScene2 = ViewBindings.findChildViewById(rootView, id);
      if (btnScene2 == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      // guideline_middle is required like any other child, so a layout without it cannot be bound
      // even though a Guideline draws nothing.
      id = R.id.guideline_middle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      // The root itself serves as totalLayout, so no id is assigned or checked for it, and id
      // still holds guideline_middle at this point.
      FrameLayout totalLayout = (FrameLayout) rootView;

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_hub_name;
      TextView txtHubName = ViewBindings.findChildViewById(rootView, id);
      if (txtHubName == null) {
        break missingId;
      }

      return new AdapterKswitchPlantDevicesSceneBinding((FrameLayout) rootView, btnOptions,
          btnScene1, btnScene2, dividerTitle, guidelineMiddle, totalLayout, txtDescription,
          txtHubName);
    }
    // Runs only after a break, with id naming the first missing view; it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
