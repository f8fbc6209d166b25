/*
 * Binds the views of a dimmer row: an options button, an intensity seek bar, a divider, off and on
 * lightbulb images, a value text and a hub name text. Inflating always goes through bind, which
 * looks up each child by id in a fixed order. A single missing child aborts binding with its
 * resource name, so a returned object has all eight fields set.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class AdapterKswitchPlantDevicesDimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnOptions;

  @NonNull
  public final AppCompatSeekBar dimmerIntensity;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final ImageView imgLightbulbOff;

  @NonNull
  public final ImageView imgLightbulbOn;

  /**
   * This is the root view cast to FrameLayout and is identical to what getRoot returns.
   */
  @NonNull
  public final FrameLayout totalLayout;

  @NonNull
  public final TextView txtDimmerValue;

  @NonNull
  public final TextView txtHubName;

  private AdapterKswitchPlantDevicesDimmerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnOptions, @NonNull AppCompatSeekBar dimmerIntensity,
      @NonNull View dividerTitle, @NonNull ImageView imgLightbulbOff,
      @NonNull ImageView imgLightbulbOn, @NonNull FrameLayout totalLayout,
      @NonNull TextView txtDimmerValue, @NonNull TextView txtHubName) {
    this.rootView = rootView;
    this.btnOptions = btnOptions;
    this.dimmerIntensity = dimmerIntensity;
    this.dividerTitle = dividerTitle;
    this.imgLightbulbOff = imgLightbulbOff;
    this.imgLightbulbOn = imgLightbulbOn;
    this.totalLayout = totalLayout;
    this.txtDimmerValue = txtDimmerValue;
    this.txtHubName = txtHubName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterKswitchPlantDevicesDimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterKswitchPlantDevicesDimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the inflated root its layout params, while attachToRoot false keeps it
    // detached. The add below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_kswitch_plant_devices_dimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterKswitchPlantDevicesDimmerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Because id is updated before each search, the value left after a break is the first absent
    // view in this order. Example: if img_lightbulb_off and txt_dimmer_value are both absent, the
    // message names img_lightbulb_off.
    missingId: {
      id = R.id.btn_options;
      ImageButton btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.dimmer_intensity;
      AppCompatSeekBar dimmerIntensity = ViewBindings.findChildViewById(rootView, id);
      if (dimmerIntensity == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.img_lightbulb_off;
      ImageView imgLightbulbOff = ViewBindings.findChildViewById(rootView, id);
      if (imgLightbulbOff == null) {
        break missingId;
      }

      id = R.id.img_lightbulb_on;
      ImageView imgLightbulbOn = ViewBindings.findChildViewById(rootView, id);
      if (imgLightbulbOn == null) {
        break missingId;
      }

      // No lookup is done here, because the root is this layout. A root of another type throws
      // ClassCastException from the cast.
      FrameLayout totalLayout = (FrameLayout) rootView;

      id = R.id.txt_dimmer_value;
      TextView txtDimmerValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDimmerValue == null) {
        break missingId;
      }

      id = R.id.txt_hub_name;
      TextView txtHubName = ViewBindings.findChildViewById(rootView, id);
      if (txtHubName == null) {
        break missingId;
      }

      return new AdapterKswitchPlantDevicesDimmerBinding((FrameLayout) rootView, btnOptions,
          dimmerIntensity, dividerTitle, imgLightbulbOff, imgLightbulbOn, totalLayout,
          txtDimmerValue, txtHubName);
    }
    // This line is reached only through a break. getResourceName turns the saved id into
    // package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
