/*
 * Holds typed references to the automation action layout: a FrameLayout root with up and down
 * MaterialButtons, their toggle group and a value TextView found under it. A caller either
 * inflates the layout with inflate, which then calls bind, or passes an existing root straight to
 * bind, as the command action screen's bind does for its include_automation view. bind resolves
 * each required view by id and either builds the holder of final references or throws an exception
 * that names the first missing id.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import eu.mitara.kult.R;

public final class FragmentKswitchSceneSettingsCommandActionAutomationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the one root view as both constructor
   * arguments.
   */
  @NonNull
  public final FrameLayout layoutAutomation;

  @NonNull
  public final MaterialButton tgglAutomationDown;

  @NonNull
  public final MaterialButton tgglAutomationUp;

  @NonNull
  public final MaterialButtonToggleGroup tgglGroupAutomation;

  @NonNull
  public final TextView txtAutomationValue;

  private FragmentKswitchSceneSettingsCommandActionAutomationBinding(
      @NonNull FrameLayout rootView, @NonNull FrameLayout layoutAutomation,
      @NonNull MaterialButton tgglAutomationDown, @NonNull MaterialButton tgglAutomationUp,
      @NonNull MaterialButtonToggleGroup tgglGroupAutomation,
      @NonNull TextView txtAutomationValue) {
    this.rootView = rootView;
    this.layoutAutomation = layoutAutomation;
    this.tgglAutomationDown = tgglAutomationDown;
    this.tgglAutomationUp = tgglAutomationUp;
    this.tgglGroupAutomation = tgglGroupAutomation;
    this.txtAutomationValue = txtAutomationValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchSceneSettingsCommandActionAutomationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchSceneSettingsCommandActionAutomationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root, which
    // bind needs. A non-null parent still supplies layout params, and attaching is done by hand
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kswitch_scene_settings_command_action_automation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchSceneSettingsCommandActionAutomationBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is the automation layout itself, so it is cast rather than searched for; a root
      // that is not a FrameLayout fails here with ClassCastException, not with the missing-view
      // error.
      FrameLayout layoutAutomation = (FrameLayout) rootView;

      id = R.id.tggl_automation_down;
      MaterialButton tgglAutomationDown = ViewBindings.findChildViewById(rootView, id);
      if (tgglAutomationDown == null) {
        break missingId;
      }

      id = R.id.tggl_automation_up;
      MaterialButton tgglAutomationUp = ViewBindings.findChildViewById(rootView, id);
      if (tgglAutomationUp == null) {
        break missingId;
      }

      id = R.id.tggl_group_automation;
      MaterialButtonToggleGroup tgglGroupAutomation = ViewBindings.findChildViewById(rootView, id);
      if (tgglGroupAutomation == null) {
        break missingId;
      }

      id = R.id.txt_automation_value;
      TextView txtAutomationValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAutomationValue == null) {
        break missingId;
      }

      return new FragmentKswitchSceneSettingsCommandActionAutomationBinding((FrameLayout) rootView,
          layoutAutomation, tgglAutomationDown, tgglAutomationUp, tgglGroupAutomation,
          txtAutomationValue);
    }
    // Reached only through a break, while id still holds the lookup that failed. For example, a
    // layout that has tggl_automation_down but lacks tggl_automation_up stops at the second check
    // and reports tggl_automation_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
