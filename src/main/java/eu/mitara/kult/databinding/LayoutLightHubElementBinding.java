/*
 * Creates and holds typed references to the views of the layout_light_hub_element layout: a title
 * row, a lightbulb image and two light button backgrounds under a FrameLayout root. Both inflate
 * calls build the tree and hand the root to bind. bind finds each required child by id and builds
 * the binding only when every one is present. Otherwise it throws, naming the first missing id.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class LayoutLightHubElementBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the root to FrameLayout, so other root types fail there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnHubChangeName;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final ImageView imgLightbulb;

  @NonNull
  public final ImageButton lightOffBckg;

  @NonNull
  public final ImageButton lightOnBckg;

  /**
   * The same object as rootView, taken from the cast root rather than from a child lookup.
   */
  @NonNull
  public final FrameLayout totalLayout;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtHubName;

  /**
   * Private, so bindings come only from bind, once every lookup has returned non-null.
   */
  private LayoutLightHubElementBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnHubChangeName, @NonNull View dividerTitle, @NonNull ImageView imgLightbulb,
      @NonNull ImageButton lightOffBckg, @NonNull ImageButton lightOnBckg,
      @NonNull FrameLayout totalLayout, @NonNull TextView txtDescription,
      @NonNull TextView txtHubName) {
    this.rootView = rootView;
    this.btnHubChangeName = btnHubChangeName;
    this.dividerTitle = dividerTitle;
    this.imgLightbulb = imgLightbulb;
    this.lightOffBckg = lightOffBckg;
    this.lightOnBckg = lightOnBckg;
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
  public static LayoutLightHubElementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLightHubElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attaching is left to addView below so the root is
    // added only once.
    View root = inflater.inflate(R.layout.layout_light_hub_element, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLightHubElementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the written order and stop at the first miss. For example, if img_lightbulb
    // exists but light_off_bckg does not, id is R.id.light_off_bckg at the break.
    missingId: {
      id = R.id.btn_hub_change_name;
      Button btnHubChangeName = ViewBindings.findChildViewById(rootView, id);
      if (btnHubChangeName == null) {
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

      // A root that is not a FrameLayout throws ClassCastException here, before the two text
      // lookups.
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

      return new LayoutLightHubElementBinding((FrameLayout) rootView, btnHubChangeName,
          dividerTitle, imgLightbulb, lightOffBckg, lightOnBckg, totalLayout, txtDescription,
          txtHubName);
    }
    // Turns the id left by the failed step into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
