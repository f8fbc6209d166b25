/*
 * Creates and holds typed references to the views of the layout_domotics_new layout. Its root is a
 * ConstraintLayout holding aut and light button backgrounds, their icons, two Group helpers, a
 * divider and two texts. Both inflate calls build the tree and pass the root to bind. bind looks
 * up each of the fifteen children by id in a fixed order and calls the private constructor only
 * when none is missing. Otherwise it throws with the name of the first missing id. The final
 * fields tie each binding to one tree for its whole life.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class LayoutDomoticsNewBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the root to ConstraintLayout, so a root of another type
   * fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton autDownBckg;

  @NonNull
  public final ImageButton autPauseBckg;

  @NonNull
  public final ImageButton autUpBckg;

  @NonNull
  public final View dividerTitle;

  /**
   * A ConstraintLayout Group helper; it is found by id like any child view and must exist for
   * binding to succeed.
   */
  @NonNull
  public final Group groupAuts;

  @NonNull
  public final Group groupLights;

  @NonNull
  public final ImageView imgAutDown;

  @NonNull
  public final ImageView imgAutPause;

  @NonNull
  public final ImageView imgAutUp;

  @NonNull
  public final ImageView imgLightOff;

  @NonNull
  public final ImageView imgLightOn;

  @NonNull
  public final ImageButton lightOffBckg;

  @NonNull
  public final ImageButton lightOnBckg;

  /**
   * The same object as rootView, since bind takes it from the cast root rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtThermostatName;

  /**
   * Private, so instances are made only by bind, after all fifteen child lookups have succeeded.
   */
  private LayoutDomoticsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton autDownBckg, @NonNull ImageButton autPauseBckg,
      @NonNull ImageButton autUpBckg, @NonNull View dividerTitle, @NonNull Group groupAuts,
      @NonNull Group groupLights, @NonNull ImageView imgAutDown, @NonNull ImageView imgAutPause,
      @NonNull ImageView imgAutUp, @NonNull ImageView imgLightOff, @NonNull ImageView imgLightOn,
      @NonNull ImageButton lightOffBckg, @NonNull ImageButton lightOnBckg,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView txtDescription,
      @NonNull TextView txtThermostatName) {
    this.rootView = rootView;
    this.autDownBckg = autDownBckg;
    this.autPauseBckg = autPauseBckg;
    this.autUpBckg = autUpBckg;
    this.dividerTitle = dividerTitle;
    this.groupAuts = groupAuts;
    this.groupLights = groupLights;
    this.imgAutDown = imgAutDown;
    this.imgAutPause = imgAutPause;
    this.imgAutUp = imgAutUp;
    this.imgLightOff = imgLightOff;
    this.imgLightOn = imgLightOn;
    this.lightOffBckg = lightOffBckg;
    this.lightOnBckg = lightOnBckg;
    this.mainLayout = mainLayout;
    this.txtDescription = txtDescription;
    this.txtThermostatName = txtThermostatName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDomoticsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDomoticsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for the root's layout params. Attaching is left to the
    // addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.layout_domotics_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDomoticsNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Each step stores its id before the lookup, so at a break id names the first missing child in
    // this order. For example, if aut_down_bckg and aut_pause_bckg exist but aut_up_bckg does not,
    // id is R.id.aut_up_bckg. Later children are not checked, so only one is reported.
    missingId: {
      id = R.id.aut_down_bckg;
      ImageButton autDownBckg = ViewBindings.findChildViewById(rootView, id);
      if (autDownBckg == null) {
        break missingId;
      }

      id = R.id.aut_pause_bckg;
      ImageButton autPauseBckg = ViewBindings.findChildViewById(rootView, id);
      if (autPauseBckg == null) {
        break missingId;
      }

      id = R.id.aut_up_bckg;
      ImageButton autUpBckg = ViewBindings.findChildViewById(rootView, id);
      if (autUpBckg == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.group_auts;
      // The assignment casts the found view to Group, so a child with this id but another class
      // throws ClassCastException instead of breaking out.
      Group groupAuts = ViewBindings.findChildViewById(rootView, id);
      if (groupAuts == null) {
        break missingId;
      }

      id = R.id.group_lights;
      Group groupLights = ViewBindings.findChildViewById(rootView, id);
      if (groupLights == null) {
        break missingId;
      }

      id = R.id.img_aut_down;
      ImageView imgAutDown = ViewBindings.findChildViewById(rootView, id);
      if (imgAutDown == null) {
        break missingId;
      }

      id = R.id.img_aut_pause;
      ImageView imgAutPause = ViewBindings.findChildViewById(rootView, id);
      if (imgAutPause == null) {
        break missingId;
      }

      id = R.id.img_aut_up;
      ImageView imgAutUp = ViewBindings.findChildViewById(rootView, id);
      if (imgAutUp == null) {
        break missingId;
      }

      id = R.id.img_light_off;
      ImageView imgLightOff = ViewBindings.findChildViewById(rootView, id);
      if (imgLightOff == null) {
        break missingId;
      }

      id = R.id.img_light_on;
      ImageView imgLightOn = ViewBindings.findChildViewById(rootView, id);
      if (imgLightOn == null) {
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

      // A non-ConstraintLayout root throws ClassCastException here, after the earlier lookups and
      // before the last two.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_thermostat_name;
      TextView txtThermostatName = ViewBindings.findChildViewById(rootView, id);
      if (txtThermostatName == null) {
        break missingId;
      }

      return new LayoutDomoticsNewBinding((ConstraintLayout) rootView, autDownBckg, autPauseBckg,
          autUpBckg, dividerTitle, groupAuts, groupLights, imgAutDown, imgAutPause, imgAutUp,
          imgLightOff, imgLightOn, lightOffBckg, lightOnBckg, mainLayout, txtDescription,
          txtThermostatName);
    }
    // Resolves the id left by the failed step to its resource name, so the exception says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
