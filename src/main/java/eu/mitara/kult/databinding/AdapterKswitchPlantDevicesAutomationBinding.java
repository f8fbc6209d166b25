/*
 * Holds typed references to the views of an automation row: two arrow animation views, the up,
 * stop and down buttons, an options button, an image, a divider and two text views. Callers either
 * inflate through one of the inflate overloads or bind an existing tree, then read the public
 * fields. Every inflate path ends in bind, so both routes run the same lookups. bind resolves each
 * child by id in a fixed order and fails on the first one that is absent, so a binding object
 * exists only when every field refers to a real view.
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

import com.airbnb.lottie.LottieAnimationView;

import eu.mitara.kult.R;

public final class AdapterKswitchPlantDevicesAutomationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animArrowDown;

  @NonNull
  public final LottieAnimationView animArrowUp;

  @NonNull
  public final ImageButton autDownBckg;

  @NonNull
  public final ImageButton autStopBckg;

  @NonNull
  public final ImageButton autUpBckg;

  @NonNull
  public final ImageButton btnOptions;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final ImageView imgAut;

  /**
   * This is the same object as rootView, exposed under the id that the layout gives its root.
   */
  @NonNull
  public final FrameLayout totalLayout;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtHubName;

  private AdapterKswitchPlantDevicesAutomationBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animArrowDown, @NonNull LottieAnimationView animArrowUp,
      @NonNull ImageButton autDownBckg, @NonNull ImageButton autStopBckg,
      @NonNull ImageButton autUpBckg, @NonNull ImageButton btnOptions, @NonNull View dividerTitle,
      @NonNull ImageView imgAut, @NonNull FrameLayout totalLayout, @NonNull TextView txtDescription,
      @NonNull TextView txtHubName) {
    this.rootView = rootView;
    this.animArrowDown = animArrowDown;
    this.animArrowUp = animArrowUp;
    this.autDownBckg = autDownBckg;
    this.autStopBckg = autStopBckg;
    this.autUpBckg = autUpBckg;
    this.btnOptions = btnOptions;
    this.dividerTitle = dividerTitle;
    this.imgAut = imgAut;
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
  public static AdapterKswitchPlantDevicesAutomationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form returns a detached root whose layout params come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterKswitchPlantDevicesAutomationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater derive the root's layout params
    // from parent without adding it. The add happens below and requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_kswitch_plant_devices_automation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterKswitchPlantDevicesAutomationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is set before each search, so after a break it still names the view that was not found.
    // Example: if the up-arrow animation and the hub name text are both absent, the break happens
    // at anim_arrow_up, and the message names only that id.
    missingId: {
      id = R.id.anim_arrow_down;
      LottieAnimationView animArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (animArrowDown == null) {
        break missingId;
      }

      id = R.id.anim_arrow_up;
      LottieAnimationView animArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (animArrowUp == null) {
        break missingId;
      }

      id = R.id.aut_down_bckg;
      ImageButton autDownBckg = ViewBindings.findChildViewById(rootView, id);
      if (autDownBckg == null) {
        break missingId;
      }

      id = R.id.aut_stop_bckg;
      ImageButton autStopBckg = ViewBindings.findChildViewById(rootView, id);
      if (autStopBckg == null) {
        break missingId;
      }

      id = R.id.aut_up_bckg;
      ImageButton autUpBckg = ViewBindings.findChildViewById(rootView, id);
      if (autUpBckg == null) {
        break missingId;
      }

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

      id = R.id.img_aut;
      ImageView imgAut = ViewBindings.findChildViewById(rootView, id);
      if (imgAut == null) {
        break missingId;
      }

      // The root itself fills this field, so no search happens and id is left unchanged. A root
      // that is not a FrameLayout makes the cast throw ClassCastException.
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

      return new AdapterKswitchPlantDevicesAutomationBinding((FrameLayout) rootView, animArrowDown,
          animArrowUp, autDownBckg, autStopBckg, autUpBckg, btnOptions, dividerTitle, imgAut,
          totalLayout, txtDescription, txtHubName);
    }
    // This line is reached only by a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message shows a readable view name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
