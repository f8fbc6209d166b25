/*
 * Creates and holds typed references to the views of the layout_dimmer_hub_element layout, which
 * include a seek bar and a value text alongside the hub title views. Both inflate calls build the
 * tree and pass its root to bind. bind resolves each required child by id and constructs the
 * binding only once all are present. Otherwise it throws, naming the first missing id. The final
 * fields keep the same views for the binding's lifetime.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class LayoutDimmerHubElementBinding implements ViewBinding {
  /**
   * Root of the bound tree returned by getRoot; bind casts it to FrameLayout, so other root types
   * fail there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnHubChangeName;

  @NonNull
  public final AppCompatSeekBar dimmerIntensity;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final ImageView imgLightbulb;

  @NonNull
  public final ImageView imgLightbulbOff;

  /**
   * Refers to the root itself, taken from the cast root rather than from a child search.
   */
  @NonNull
  public final FrameLayout totalLayout;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDimmerValue;

  @NonNull
  public final TextView txtHubName;

  /**
   * Private, so a binding exists only after bind has found every child non-null.
   */
  private LayoutDimmerHubElementBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnHubChangeName, @NonNull AppCompatSeekBar dimmerIntensity,
      @NonNull View dividerTitle, @NonNull ImageView imgLightbulb,
      @NonNull ImageView imgLightbulbOff, @NonNull FrameLayout totalLayout,
      @NonNull TextView txtDescription, @NonNull TextView txtDimmerValue,
      @NonNull TextView txtHubName) {
    this.rootView = rootView;
    this.btnHubChangeName = btnHubChangeName;
    this.dimmerIntensity = dimmerIntensity;
    this.dividerTitle = dividerTitle;
    this.imgLightbulb = imgLightbulb;
    this.imgLightbulbOff = imgLightbulbOff;
    this.totalLayout = totalLayout;
    this.txtDescription = txtDescription;
    this.txtDimmerValue = txtDimmerValue;
    this.txtHubName = txtHubName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDimmerHubElementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDimmerHubElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params, but attaching is deferred to addView below so the
    // root is added once.
    View root = inflater.inflate(R.layout.layout_dimmer_hub_element, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDimmerHubElementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order written, and the first failure ends them. For example, with
    // btn_hub_change_name present but dimmer_intensity absent, id holds R.id.dimmer_intensity when
    // the block is left.
    missingId: {
      id = R.id.btn_hub_change_name;
      Button btnHubChangeName = ViewBindings.findChildViewById(rootView, id);
      if (btnHubChangeName == null) {
        break missingId;
      }

      id = R.id.dimmer_intensity;
      // Assigning to AppCompatSeekBar casts the found view, so a child with this id but another
      // class throws ClassCastException rather than breaking out.
      AppCompatSeekBar dimmerIntensity = ViewBindings.findChildViewById(rootView, id);
      if (dimmerIntensity == null) {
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

      id = R.id.img_lightbulb_off;
      ImageView imgLightbulbOff = ViewBindings.findChildViewById(rootView, id);
      if (imgLightbulbOff == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, and the later lookups
      // never run.
      FrameLayout totalLayout = (FrameLayout) rootView;

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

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

      return new LayoutDimmerHubElementBinding((FrameLayout) rootView, btnHubChangeName,
          dimmerIntensity, dividerTitle, imgLightbulb, imgLightbulbOff, totalLayout,
          txtDescription, txtDimmerValue, txtHubName);
    }
    // Maps the id left by the failed step to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
