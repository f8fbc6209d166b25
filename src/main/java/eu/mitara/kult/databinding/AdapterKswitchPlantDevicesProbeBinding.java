/*
 * Binds the views of the adapter_kswitch_plant_devices_probe layout to typed, final fields, so
 * callers reach them without their own lookups. Both inflate methods end in bind. bind can also be
 * called on a view inflated elsewhere; it finds all fourteen required children and only then calls
 * the private constructor. Every field is set once, so a binding stays tied to one view tree for
 * its whole life. The field set matches the thermostat binding in this document; only the layout
 * resource differs.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

/**
 * Holds one inflated probe row: a CardView root and fourteen required children, none of them null
 * once built.
 */
public final class AdapterKswitchPlantDevicesProbeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnOptions;

  @NonNull
  public final View dividerStatus;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final ImageButton ibtDeviceStatus;

  @NonNull
  public final ImageView imgFancoil;

  @NonNull
  public final ImageView imgMode;

  @NonNull
  public final ImageView imgProgram;

  @NonNull
  public final ImageView imgThermostat;

  @NonNull
  public final ImageView imgZone;

  @NonNull
  public final RelativeLayout relZone;

  @NonNull
  public final TextView txtTemperature;

  @NonNull
  public final TextView txtThermostatName;

  @NonNull
  public final TextView txtZone;

  @NonNull
  public final TextView txtZoneTemperature;

  private AdapterKswitchPlantDevicesProbeBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnOptions, @NonNull View dividerStatus, @NonNull View dividerTitle,
      @NonNull ImageButton ibtDeviceStatus, @NonNull ImageView imgFancoil,
      @NonNull ImageView imgMode, @NonNull ImageView imgProgram, @NonNull ImageView imgThermostat,
      @NonNull ImageView imgZone, @NonNull RelativeLayout relZone,
      @NonNull TextView txtTemperature, @NonNull TextView txtThermostatName,
      @NonNull TextView txtZone, @NonNull TextView txtZoneTemperature) {
    this.rootView = rootView;
    this.btnOptions = btnOptions;
    this.dividerStatus = dividerStatus;
    this.dividerTitle = dividerTitle;
    this.ibtDeviceStatus = ibtDeviceStatus;
    this.imgFancoil = imgFancoil;
    this.imgMode = imgMode;
    this.imgProgram = imgProgram;
    this.imgThermostat = imgThermostat;
    this.imgZone = imgZone;
    this.relZone = relZone;
    this.txtTemperature = txtTemperature;
    this.txtThermostatName = txtThermostatName;
    this.txtZone = txtZone;
    this.txtZoneTemperature = txtZoneTemperature;
  }

  /**
   * Returns the root typed as CardView rather than plain View, so callers can use card methods
   * without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters for the root from;
   * use the three-argument form when the row will sit in a known ViewGroup.
   */
  @NonNull
  public static AdapterKswitchPlantDevicesProbeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterKswitchPlantDevicesProbeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is always false here and is done by hand below.
    View root = inflater.inflate(R.layout.adapter_kswitch_plant_devices_probe, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it; the
    // view is attached before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id in field order and returns a binding only when all fourteen are
   * found; rootView must itself be a CardView, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static AdapterKswitchPlantDevicesProbeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Assigning id before each lookup keeps it equal to the id being tried: if btn_options is
      // found but divider_status is not, the break leaves id holding divider_status.
      id = R.id.btn_options;
      ImageButton btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.divider_status;
      View dividerStatus = ViewBindings.findChildViewById(rootView, id);
      if (dividerStatus == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.ibt_device_status;
      ImageButton ibtDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ibtDeviceStatus == null) {
        break missingId;
      }

      id = R.id.img_fancoil;
      ImageView imgFancoil = ViewBindings.findChildViewById(rootView, id);
      if (imgFancoil == null) {
        break missingId;
      }

      id = R.id.img_mode;
      ImageView imgMode = ViewBindings.findChildViewById(rootView, id);
      if (imgMode == null) {
        break missingId;
      }

      id = R.id.img_program;
      ImageView imgProgram = ViewBindings.findChildViewById(rootView, id);
      if (imgProgram == null) {
        break missingId;
      }

      id = R.id.img_thermostat;
      ImageView imgThermostat = ViewBindings.findChildViewById(rootView, id);
      if (imgThermostat == null) {
        break missingId;
      }

      id = R.id.img_zone;
      ImageView imgZone = ViewBindings.findChildViewById(rootView, id);
      if (imgZone == null) {
        break missingId;
      }

      id = R.id.rel_zone;
      RelativeLayout relZone = ViewBindings.findChildViewById(rootView, id);
      if (relZone == null) {
        break missingId;
      }

      id = R.id.txt_temperature;
      TextView txtTemperature = ViewBindings.findChildViewById(rootView, id);
      if (txtTemperature == null) {
        break missingId;
      }

      id = R.id.txt_thermostat_name;
      TextView txtThermostatName = ViewBindings.findChildViewById(rootView, id);
      if (txtThermostatName == null) {
        break missingId;
      }

      id = R.id.txt_zone;
      TextView txtZone = ViewBindings.findChildViewById(rootView, id);
      if (txtZone == null) {
        break missingId;
      }

      id = R.id.txt_zone_temperature;
      TextView txtZoneTemperature = ViewBindings.findChildViewById(rootView, id);
      if (txtZoneTemperature == null) {
        break missingId;
      }

      return new AdapterKswitchPlantDevicesProbeBinding((CardView) rootView, btnOptions,
          dividerStatus, dividerTitle, ibtDeviceStatus, imgFancoil, imgMode, imgProgram,
          imgThermostat, imgZone, relZone, txtTemperature, txtThermostatName, txtZone,
          txtZoneTemperature);
    }
    // Runs only after a break. The numeric id becomes its full resource name, and when several
    // views are missing only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
