/*
 * Binds the views of a blind row, which include a stop button, an options button, a divider, a
 * guideline, a seek bar for the target value and four text views for the hub name, status and
 * target. The inflate overloads create the tree and always pass it to bind, so a binding built
 * either way has been checked the same way. bind searches rootView's descendants for each id in a
 * fixed order and throws on the first one it cannot find, so every public field holds a found
 * view.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class AdapterKswitchPlantDevicesBlindBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton autStopBckg;

  @NonNull
  public final ImageButton btnOptions;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final Guideline guidelineTargetValue;

  @NonNull
  public final AppCompatSeekBar seekbarTargetValue;

  /**
   * This refers to the root view itself, not to a child, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout totalLayout;

  @NonNull
  public final TextView txtHubName;

  @NonNull
  public final TextView txtStatusTitle;

  @NonNull
  public final TextView txtStatusValue;

  @NonNull
  public final TextView txtTargetValue;

  private AdapterKswitchPlantDevicesBlindBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton autStopBckg, @NonNull ImageButton btnOptions, @NonNull View dividerTitle,
      @NonNull Guideline guidelineTargetValue, @NonNull AppCompatSeekBar seekbarTargetValue,
      @NonNull FrameLayout totalLayout, @NonNull TextView txtHubName,
      @NonNull TextView txtStatusTitle, @NonNull TextView txtStatusValue,
      @NonNull TextView txtTargetValue) {
    this.rootView = rootView;
    this.autStopBckg = autStopBckg;
    this.btnOptions = btnOptions;
    this.dividerTitle = dividerTitle;
    this.guidelineTargetValue = guidelineTargetValue;
    this.seekbarTargetValue = seekbarTargetValue;
    this.totalLayout = totalLayout;
    this.txtHubName = txtHubName;
    this.txtStatusTitle = txtStatusTitle;
    this.txtStatusValue = txtStatusValue;
    this.txtTargetValue = txtTargetValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterKswitchPlantDevicesBlindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterKswitchPlantDevicesBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. The add happens
    // just below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_kswitch_plant_devices_blind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterKswitchPlantDevicesBlindBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookup order decides which id is reported. Example: if both seekbar_target_value and
    // txt_target_value are missing, the break happens at the seek bar and id keeps that value.
    missingId: {
      id = R.id.aut_stop_bckg;
      ImageButton autStopBckg = ViewBindings.findChildViewById(rootView, id);
      if (autStopBckg == null) {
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

      id = R.id.guideline_target_value;
      // A Guideline is a view in the tree, so it is found by id like the widgets, and its absence
      // aborts binding just the same.
      Guideline guidelineTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTargetValue == null) {
        break missingId;
      }

      id = R.id.seekbar_target_value;
      AppCompatSeekBar seekbarTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTargetValue == null) {
        break missingId;
      }

      // This needs no search because the root fills the field. The cast throws ClassCastException
      // if the root is not a FrameLayout.
      FrameLayout totalLayout = (FrameLayout) rootView;

      id = R.id.txt_hub_name;
      TextView txtHubName = ViewBindings.findChildViewById(rootView, id);
      if (txtHubName == null) {
        break missingId;
      }

      id = R.id.txt_status_title;
      TextView txtStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusTitle == null) {
        break missingId;
      }

      id = R.id.txt_status_value;
      TextView txtStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusValue == null) {
        break missingId;
      }

      id = R.id.txt_target_value;
      TextView txtTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTargetValue == null) {
        break missingId;
      }

      return new AdapterKswitchPlantDevicesBlindBinding((FrameLayout) rootView, autStopBckg,
          btnOptions, dividerTitle, guidelineTargetValue, seekbarTargetValue, totalLayout,
          txtHubName, txtStatusTitle, txtStatusValue, txtTargetValue);
    }
    // Only a break reaches this line. id holds the first missing view, and getResourceName gives
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
