/*
 * Gives typed access to the views of the fragment_kswitch_device_settings_diverter layout, whose
 * root is a ConstraintLayout. A caller either inflates the layout through one of the two inflate
 * overloads, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up all nineteen child views by id in a fixed order. It builds the binding only when every
 * one is found, and otherwise throws, naming the first id that failed.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

/**
 * Instances come only from bind because the constructor is private, and every public field is
 * final and set exactly once there.
 */
public final class FragmentKswitchDeviceSettingsDiverterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonEditDeviceName;

  @NonNull
  public final ImageButton buttonPresenceLed;

  @NonNull
  public final ImageButton buttonSignalingLed;

  /**
   * Guidelines are ConstraintLayout helpers that draw nothing, yet they are required like any
   * other view here, so a layout that drops one makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEndChild;

  @NonNull
  public final Guideline guidelineStartChild;

  /**
   * The only editable widget in this binding; the class itself never reads or writes its text.
   */
  @NonNull
  public final EditText textDelay;

  @NonNull
  public final TextView textDelayLabel;

  @NonNull
  public final TextView textDeviceName;

  @NonNull
  public final TextView textDeviceNameLabel;

  @NonNull
  public final TextView textGeoAction;

  @NonNull
  public final TextView textGeoDescription;

  @NonNull
  public final TextView textGeoLabel;

  @NonNull
  public final TextView textPresenceLed;

  @NonNull
  public final TextView textPresenceLedLabel;

  @NonNull
  public final TextView textSignalingLed;

  @NonNull
  public final TextView textSignlaingLedLabel;

  @NonNull
  public final TextView textTitleDelay;

  @NonNull
  public final TextView textTitleGeneral;

  @NonNull
  public final TextView textTitleGeo;

  /**
   * Receives references that bind has already checked against null; it performs no lookups or
   * validation of its own.
   */
  private FragmentKswitchDeviceSettingsDiverterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonEditDeviceName, @NonNull ImageButton buttonPresenceLed,
      @NonNull ImageButton buttonSignalingLed, @NonNull Guideline guidelineEndChild,
      @NonNull Guideline guidelineStartChild, @NonNull EditText textDelay,
      @NonNull TextView textDelayLabel, @NonNull TextView textDeviceName,
      @NonNull TextView textDeviceNameLabel, @NonNull TextView textGeoAction,
      @NonNull TextView textGeoDescription, @NonNull TextView textGeoLabel,
      @NonNull TextView textPresenceLed, @NonNull TextView textPresenceLedLabel,
      @NonNull TextView textSignalingLed, @NonNull TextView textSignlaingLedLabel,
      @NonNull TextView textTitleDelay, @NonNull TextView textTitleGeneral,
      @NonNull TextView textTitleGeo) {
    this.rootView = rootView;
    this.buttonEditDeviceName = buttonEditDeviceName;
    this.buttonPresenceLed = buttonPresenceLed;
    this.buttonSignalingLed = buttonSignalingLed;
    this.guidelineEndChild = guidelineEndChild;
    this.guidelineStartChild = guidelineStartChild;
    this.textDelay = textDelay;
    this.textDelayLabel = textDelayLabel;
    this.textDeviceName = textDeviceName;
    this.textDeviceNameLabel = textDeviceNameLabel;
    this.textGeoAction = textGeoAction;
    this.textGeoDescription = textGeoDescription;
    this.textGeoLabel = textGeoLabel;
    this.textPresenceLed = textPresenceLed;
    this.textPresenceLedLabel = textPresenceLedLabel;
    this.textSignalingLed = textSignalingLed;
    this.textSignlaingLedLabel = textSignlaingLedLabel;
    this.textTitleDelay = textTitleDelay;
    this.textTitleGeneral = textTitleGeneral;
    this.textTitleGeo = textTitleGeo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchDeviceSettingsDiverterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchDeviceSettingsDiverterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from the parent
    // while still returning the layout's own root instead of the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_kswitch_device_settings_diverter, parent, false);
    if (attachToParent) {
      // Attaching after inflation adds the root as the last child of parent.
      parent.addView(root);
    }
    // A missing id surfaces here as an exception, possibly after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchDeviceSettingsDiverterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the failed lookup. For example, if button_edit_device_name and
    // button_presence_led are found but button_signaling_led is not, id equals
    // R.id.button_signaling_led at the throw, and no later id is looked up.
    missingId: {
      id = R.id.button_edit_device_name;
      // findChildViewById searches below rootView and returns null when the id is absent. The
      // result type comes from the variable, so a view of another class under this id fails with a
      // ClassCastException rather than taking the null path.
      ImageButton buttonEditDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditDeviceName == null) {
        break missingId;
      }

      id = R.id.button_presence_led;
      ImageButton buttonPresenceLed = ViewBindings.findChildViewById(rootView, id);
      if (buttonPresenceLed == null) {
        break missingId;
      }

      id = R.id.button_signaling_led;
      ImageButton buttonSignalingLed = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignalingLed == null) {
        break missingId;
      }

      id = R.id.guideline_end_child;
      Guideline guidelineEndChild = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndChild == null) {
        break missingId;
      }

      id = R.id.guideline_start_child;
      Guideline guidelineStartChild = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartChild == null) {
        break missingId;
      }

      id = R.id.text_delay;
      EditText textDelay = ViewBindings.findChildViewById(rootView, id);
      if (textDelay == null) {
        break missingId;
      }

      id = R.id.text_delay_label;
      TextView textDelayLabel = ViewBindings.findChildViewById(rootView, id);
      if (textDelayLabel == null) {
        break missingId;
      }

      id = R.id.text_device_name;
      TextView textDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceName == null) {
        break missingId;
      }

      id = R.id.text_device_name_label;
      TextView textDeviceNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceNameLabel == null) {
        break missingId;
      }

      id = R.id.text_geo_action;
      TextView textGeoAction = ViewBindings.findChildViewById(rootView, id);
      if (textGeoAction == null) {
        break missingId;
      }

      id = R.id.text_geo_description;
      TextView textGeoDescription = ViewBindings.findChildViewById(rootView, id);
      if (textGeoDescription == null) {
        break missingId;
      }

      id = R.id.text_geo_label;
      TextView textGeoLabel = ViewBindings.findChildViewById(rootView, id);
      if (textGeoLabel == null) {
        break missingId;
      }

      id = R.id.text_presence_led;
      TextView textPresenceLed = ViewBindings.findChildViewById(rootView, id);
      if (textPresenceLed == null) {
        break missingId;
      }

      id = R.id.text_presence_led_label;
      TextView textPresenceLedLabel = ViewBindings.findChildViewById(rootView, id);
      if (textPresenceLedLabel == null) {
        break missingId;
      }

      id = R.id.text_signaling_led;
      TextView textSignalingLed = ViewBindings.findChildViewById(rootView, id);
      if (textSignalingLed == null) {
        break missingId;
      }

      // The id must match the layout resource exactly as spelled here; renaming only one side
      // makes bind fail at this step.
      id = R.id.text_signlaing_led_label;
      TextView textSignlaingLedLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSignlaingLedLabel == null) {
        break missingId;
      }

      id = R.id.text_title_delay;
      TextView textTitleDelay = ViewBindings.findChildViewById(rootView, id);
      if (textTitleDelay == null) {
        break missingId;
      }

      id = R.id.text_title_general;
      TextView textTitleGeneral = ViewBindings.findChildViewById(rootView, id);
      if (textTitleGeneral == null) {
        break missingId;
      }

      id = R.id.text_title_geo;
      TextView textTitleGeo = ViewBindings.findChildViewById(rootView, id);
      if (textTitleGeo == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded.
      return new FragmentKswitchDeviceSettingsDiverterBinding((ConstraintLayout) rootView,
          buttonEditDeviceName, buttonPresenceLed, buttonSignalingLed, guidelineEndChild,
          guidelineStartChild, textDelay, textDelayLabel, textDeviceName, textDeviceNameLabel,
          textGeoAction, textGeoDescription, textGeoLabel, textPresenceLed, textPresenceLedLabel,
          textSignalingLed, textSignlaingLedLabel, textTitleDelay, textTitleGeneral, textTitleGeo);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a
    // partially bound result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
