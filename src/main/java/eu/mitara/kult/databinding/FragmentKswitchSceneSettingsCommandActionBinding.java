/*
 * Holds typed references to the command action screen: toolbar, title texts, the save and delay
 * buttons, guidelines, containers, and three nested holders for the automation, dimmer and light
 * action layouts. inflate inflates the screen and hands its root to bind. bind looks up every
 * required view by id in a fixed order. For each include it finds the included root and passes it
 * to that layout's own bind, so the nested holders wrap views that already sit inside this tree.
 * Construction yields final references only; the first missing view aborts it with an exception
 * that names its id.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class FragmentKswitchSceneSettingsCommandActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonDelayChange;

  @NonNull
  public final Button buttonDelayRemove;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final CardView cardCommand;

  @NonNull
  public final View dividerHubName;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final Guideline guidelineCommandCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Nested holder built by passing the view with id include_automation to the automation layout's
   * bind; its getRoot returns that included view, which lies under this screen's root.
   */
  @NonNull
  public final FragmentKswitchSceneSettingsCommandActionAutomationBinding includeAutomation;

  /**
   * Nested holder for the include_dimmer view; it exists only if that view is a FrameLayout
   * holding seekbar_dimmer_action and txt_dimmer_value.
   */
  @NonNull
  public final FragmentKswitchSceneSettingsCommandActionDimmerBinding includeDimmer;

  /**
   * Nested holder for the include_light view, which must contain tggl_group_light, tggl_light_off,
   * tggl_light_on and txt_light_value.
   */
  @NonNull
  public final FragmentKswitchSceneSettingsCommandActionLightBinding includeLight;

  @NonNull
  public final FrameLayout layoutActionContainer;

  @NonNull
  public final FrameLayout layoutDelay;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RelativeLayout redLine;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleLabel;

  @NonNull
  public final TextView txtHubName;

  private FragmentKswitchSceneSettingsCommandActionBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonDelayChange, @NonNull Button buttonDelayRemove,
      @NonNull Button buttonSave, @NonNull CardView cardCommand, @NonNull View dividerHubName,
      @NonNull View dividerVertical, @NonNull Guideline guidelineCommandCenter,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull FragmentKswitchSceneSettingsCommandActionAutomationBinding includeAutomation,
      @NonNull FragmentKswitchSceneSettingsCommandActionDimmerBinding includeDimmer,
      @NonNull FragmentKswitchSceneSettingsCommandActionLightBinding includeLight,
      @NonNull FrameLayout layoutActionContainer, @NonNull FrameLayout layoutDelay,
      @NonNull Toolbar myToolbar, @NonNull RelativeLayout redLine, @NonNull TextView textTitle,
      @NonNull TextView textTitleLabel, @NonNull TextView txtHubName) {
    this.rootView = rootView;
    this.buttonDelayChange = buttonDelayChange;
    this.buttonDelayRemove = buttonDelayRemove;
    this.buttonSave = buttonSave;
    this.cardCommand = cardCommand;
    this.dividerHubName = dividerHubName;
    this.dividerVertical = dividerVertical;
    this.guidelineCommandCenter = guidelineCommandCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.includeAutomation = includeAutomation;
    this.includeDimmer = includeDimmer;
    this.includeLight = includeLight;
    this.layoutActionContainer = layoutActionContainer;
    this.layoutDelay = layoutDelay;
    this.myToolbar = myToolbar;
    this.redLine = redLine;
    this.textTitle = textTitle;
    this.textTitleLabel = textTitleLabel;
    this.txtHubName = txtHubName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchSceneSettingsCommandActionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchSceneSettingsCommandActionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind expects, while a non-null
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_kswitch_scene_settings_command_action, parent, false);
    if (attachToParent) {
      // Attaches after inflation; parent must be non-null whenever attachToParent is true, since
      // addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchSceneSettingsCommandActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, and id is reassigned before each one, so on a break it
      // names the view that failed and no later view is checked.
      id = R.id.button_delay_change;
      Button buttonDelayChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelayChange == null) {
        break missingId;
      }

      id = R.id.button_delay_remove;
      Button buttonDelayRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelayRemove == null) {
        break missingId;
      }

      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.card_command;
      CardView cardCommand = ViewBindings.findChildViewById(rootView, id);
      if (cardCommand == null) {
        break missingId;
      }

      id = R.id.divider_hub_name;
      View dividerHubName = ViewBindings.findChildViewById(rootView, id);
      if (dividerHubName == null) {
        break missingId;
      }

      id = R.id.divider_vertical;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.guideline_command_center;
      Guideline guidelineCommandCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCommandCenter == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.include_automation;
      View includeAutomation = ViewBindings.findChildViewById(rootView, id);
      if (includeAutomation == null) {
        break missingId;
      }
      // The included layout's bind checks that layout's own views. If one of them is missing, the
      // NullPointerException is thrown from that nested bind and names the inner id, not
      // include_automation, and the outer lookups after this point never run.
      FragmentKswitchSceneSettingsCommandActionAutomationBinding binding_includeAutomation = FragmentKswitchSceneSettingsCommandActionAutomationBinding.bind(includeAutomation);

      id = R.id.include_dimmer;
      View includeDimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeDimmer == null) {
        break missingId;
      }
      // Same nested step for the dimmer include; a failure inside it likewise reports the dimmer
      // layout's own missing id.
      FragmentKswitchSceneSettingsCommandActionDimmerBinding binding_includeDimmer = FragmentKswitchSceneSettingsCommandActionDimmerBinding.bind(includeDimmer);

      id = R.id.include_light;
      View includeLight = ViewBindings.findChildViewById(rootView, id);
      if (includeLight == null) {
        break missingId;
      }
      // Same nested step for the light include, after the automation and dimmer includes have both
      // bound.
      FragmentKswitchSceneSettingsCommandActionLightBinding binding_includeLight = FragmentKswitchSceneSettingsCommandActionLightBinding.bind(includeLight);

      id = R.id.layout_action_container;
      FrameLayout layoutActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionContainer == null) {
        break missingId;
      }

      id = R.id.layout_delay;
      FrameLayout layoutDelay = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelay == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.red_line;
      RelativeLayout redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_title_label;
      TextView textTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (textTitleLabel == null) {
        break missingId;
      }

      id = R.id.txt_hub_name;
      TextView txtHubName = ViewBindings.findChildViewById(rootView, id);
      if (txtHubName == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root that is not a
      // FrameLayout passes all the checks and then fails with ClassCastException.
      return new FragmentKswitchSceneSettingsCommandActionBinding((FrameLayout) rootView,
          buttonDelayChange, buttonDelayRemove, buttonSave, cardCommand, dividerHubName,
          dividerVertical, guidelineCommandCenter, guidelineEnd, guidelineStart,
          binding_includeAutomation, binding_includeDimmer, binding_includeLight,
          layoutActionContainer, layoutDelay, myToolbar, redLine, textTitle, textTitleLabel,
          txtHubName);
    }
    // Turns the numeric id into its resource name in package:type/entry form. For example, a
    // layout without my_toolbar reports the my_toolbar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
