/*
 * Wraps the fragment_kswitch_device_settings_blind layout, a ConstraintLayout root with twenty-one
 * typed children. These are three image buttons, two guidelines, two editable fields for uptime
 * and downtime, and text views for section titles, labels and values covering the device name, the
 * presence and signaling LEDs and a geo section. inflate creates the layout and hands it to bind,
 * and bind can also be used on a view inflated elsewhere. bind checks every id in turn and only
 * then constructs the binding, so a returned instance has all fields set, while any missing id
 * aborts with a NullPointerException naming it.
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

public final class FragmentKswitchDeviceSettingsBlindBinding implements ViewBinding {
  /**
   * Private so the root is reachable only through getRoot, which returns it as ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three ImageButton fields are the first three ids looked up, so a layout lacking any of
   * them fails before a single text view is checked.
   */
  @NonNull
  public final ImageButton buttonEditDeviceName;

  @NonNull
  public final ImageButton buttonPresenceLed;

  @NonNull
  public final ImageButton buttonSignalingLed;

  /**
   * Guidelines are layout helpers, yet they are still required: bind fails if either id is absent.
   */
  @NonNull
  public final Guideline guidelineEndChild;

  @NonNull
  public final Guideline guidelineStartChild;

  @NonNull
  public final TextView textDeviceName;

  @NonNull
  public final TextView textDeviceNameLabel;

  /**
   * Declared as EditText, unlike the neighbouring labels, so the view under text_downtime must be
   * an EditText or a subclass; a plain TextView there makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final EditText textDowntime;

  @NonNull
  public final TextView textDowntimeLabel;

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
  public final TextView textTitleBlind;

  @NonNull
  public final TextView textTitleGeneral;

  @NonNull
  public final TextView textTitleGeo;

  /**
   * The same EditText requirement as textDowntime applies to the view under text_uptime.
   */
  @NonNull
  public final EditText textUptime;

  @NonNull
  public final TextView textUptimeLabel;

  /**
   * Private: instances come only from bind, which passes views it has already checked to be
   * non-null.
   */
  private FragmentKswitchDeviceSettingsBlindBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageButton buttonEditDeviceName, @NonNull final ImageButton buttonPresenceLed,
      @NonNull final ImageButton buttonSignalingLed, @NonNull final Guideline guidelineEndChild,
      @NonNull final Guideline guidelineStartChild, @NonNull final TextView textDeviceName,
      @NonNull final TextView textDeviceNameLabel, @NonNull final EditText textDowntime,
      @NonNull final TextView textDowntimeLabel, @NonNull final TextView textGeoAction,
      @NonNull final TextView textGeoDescription, @NonNull final TextView textGeoLabel,
      @NonNull final TextView textPresenceLed, @NonNull final TextView textPresenceLedLabel,
      @NonNull final TextView textSignalingLed, @NonNull final TextView textSignlaingLedLabel,
      @NonNull final TextView textTitleBlind, @NonNull final TextView textTitleGeneral,
      @NonNull final TextView textTitleGeo, @NonNull final EditText textUptime,
      @NonNull final TextView textUptimeLabel) {
    this.rootView = rootView;
    this.buttonEditDeviceName = buttonEditDeviceName;
    this.buttonPresenceLed = buttonPresenceLed;
    this.buttonSignalingLed = buttonSignalingLed;
    this.guidelineEndChild = guidelineEndChild;
    this.guidelineStartChild = guidelineStartChild;
    this.textDeviceName = textDeviceName;
    this.textDeviceNameLabel = textDeviceNameLabel;
    this.textDowntime = textDowntime;
    this.textDowntimeLabel = textDowntimeLabel;
    this.textGeoAction = textGeoAction;
    this.textGeoDescription = textGeoDescription;
    this.textGeoLabel = textGeoLabel;
    this.textPresenceLed = textPresenceLed;
    this.textPresenceLedLabel = textPresenceLedLabel;
    this.textSignalingLed = textSignalingLed;
    this.textSignlaingLedLabel = textSignlaingLedLabel;
    this.textTitleBlind = textTitleBlind;
    this.textTitleGeneral = textTitleGeneral;
    this.textTitleGeo = textTitleGeo;
    this.textUptime = textUptime;
    this.textUptimeLabel = textUptimeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchDeviceSettingsBlindBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchDeviceSettingsBlindBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under the attachToParent flag; when that flag is true the
    // parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_kswitch_device_settings_blind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchDeviceSettingsBlindBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, so when several ids are missing, the error names the
      // one earliest in that order, e.g. button_edit_device_name before text_uptime.
      id = R.id.button_edit_device_name;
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

      id = R.id.text_downtime;
      EditText textDowntime = ViewBindings.findChildViewById(rootView, id);
      if (textDowntime == null) {
        break missingId;
      }

      id = R.id.text_downtime_label;
      TextView textDowntimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textDowntimeLabel == null) {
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

      id = R.id.text_signlaing_led_label;
      TextView textSignlaingLedLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSignlaingLedLabel == null) {
        break missingId;
      }

      id = R.id.text_title_blind;
      TextView textTitleBlind = ViewBindings.findChildViewById(rootView, id);
      if (textTitleBlind == null) {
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

      id = R.id.text_uptime;
      EditText textUptime = ViewBindings.findChildViewById(rootView, id);
      if (textUptime == null) {
        break missingId;
      }

      id = R.id.text_uptime_label;
      TextView textUptimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textUptimeLabel == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned non-null; the cast requires the root to
      // be a ConstraintLayout.
      return new FragmentKswitchDeviceSettingsBlindBinding((ConstraintLayout) rootView,
          buttonEditDeviceName, buttonPresenceLed, buttonSignalingLed, guidelineEndChild,
          guidelineStartChild, textDeviceName, textDeviceNameLabel, textDowntime,
          textDowntimeLabel, textGeoAction, textGeoDescription, textGeoLabel, textPresenceLed,
          textPresenceLedLabel, textSignalingLed, textSignlaingLedLabel, textTitleBlind,
          textTitleGeneral, textTitleGeo, textUptime, textUptimeLabel);
    }
    // id still holds the lookup that failed; e.g. if text_geo_label is missing, eleven lookups
    // have succeeded, the message ends with its resource name, and the nine after it are never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
