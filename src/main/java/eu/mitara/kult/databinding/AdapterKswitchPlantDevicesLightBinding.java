/*
 * Binds the views of a light row: an options button, a divider, a lightbulb image, off and on
 * buttons, and text views for consumption, description and hub name. Both inflate overloads
 * produce the view tree and then call bind, so every path runs the same lookups. bind checks each
 * child id in a fixed order and throws on the first one absent. A returned binding therefore never
 * holds a null field.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class AdapterKswitchPlantDevicesLightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnOptions;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final ImageView imgLightbulb;

  @NonNull
  public final ImageButton lightOffBckg;

  @NonNull
  public final ImageButton lightOnBckg;

  /**
   * This holds the root itself, cast to FrameLayout, not a separately found child.
   */
  @NonNull
  public final FrameLayout totalLayout;

  @NonNull
  public final TextView txtConsumptionTitle;

  @NonNull
  public final TextView txtConsumptionValue;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtHubName;

  private AdapterKswitchPlantDevicesLightBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnOptions, @NonNull View dividerTitle, @NonNull ImageView imgLightbulb,
      @NonNull ImageButton lightOffBckg, @NonNull ImageButton lightOnBckg,
      @NonNull FrameLayout totalLayout, @NonNull TextView txtConsumptionTitle,
      @NonNull TextView txtConsumptionValue, @NonNull TextView txtDescription,
      @NonNull TextView txtHubName) {
    this.rootView = rootView;
    this.btnOptions = btnOptions;
    this.dividerTitle = dividerTitle;
    this.imgLightbulb = imgLightbulb;
    this.lightOffBckg = lightOffBckg;
    this.lightOnBckg = lightOnBckg;
    this.totalLayout = totalLayout;
    this.txtConsumptionTitle = txtConsumptionTitle;
    this.txtConsumptionValue = txtConsumptionValue;
    this.txtDescription = txtDescription;
    this.txtHubName = txtHubName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterKswitchPlantDevicesLightBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root is detached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterKswitchPlantDevicesLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false yields layout params from parent without adding the
    // view. The add below is separate and fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.adapter_kswitch_plant_devices_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterKswitchPlantDevicesLightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id always holds the view being searched, so a break leaves the first missing id for the
    // message. Example: with light_on_bckg and txt_description both missing, the break happens at
    // light_on_bckg and only that id is reported.
    missingId: {
      id = R.id.btn_options;
      ImageButton btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.img_lightbulb;
      ImageView imgLightbulb = ViewBindings.findChildViewById(rootView, id);
      if (imgLightbulb == null) {
        break missingId;
      }

      id = R.id.light_off_bckg;
      ImageButton lightOffBckg = ViewBindings.findChildViewById(rootView, id);
      if (lightOffBckg == null) {
        break missingId;
      }

      id = R.id.light_on_bckg;
      ImageButton lightOnBckg = ViewBindings.findChildViewById(rootView, id);
      if (lightOnBckg == null) {
        break missingId;
      }

      // This needs no search since the root fills the field. A root that is not a FrameLayout
      // throws ClassCastException here.
      FrameLayout totalLayout = (FrameLayout) rootView;

      id = R.id.txt_consumption_title;
      TextView txtConsumptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtConsumptionTitle == null) {
        break missingId;
      }

      id = R.id.txt_consumption_value;
      TextView txtConsumptionValue = ViewBindings.findChildViewById(rootView, id);
      if (txtConsumptionValue == null) {
        break missingId;
      }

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

      return new AdapterKswitchPlantDevicesLightBinding((FrameLayout) rootView, btnOptions,
          dividerTitle, imgLightbulb, lightOffBckg, lightOnBckg, totalLayout, txtConsumptionTitle,
          txtConsumptionValue, txtDescription, txtHubName);
    }
    // Only a break leads here. getResourceName maps the saved numeric id to its package:type/name
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
