/*
 * Binds the views of the layout_thermostat_general_domotics layout to typed final fields, so
 * callers reach each child without their own lookups. Either inflate overload inflates the layout
 * and passes the root to bind. bind looks up all thirteen child IDs in a fixed order and builds
 * the binding only when every one is found. The root must be a LinearLayout, because bind casts it
 * to one and getRoot returns it with that type. Fields are set once in the private constructor, so
 * a binding stays tied to the single view tree it was made from.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class LayoutThermostatGeneralDomoticsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot to satisfy the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View autDownBckg;

  @NonNull
  public final View autUpBckg;

  @NonNull
  public final ImageView imgLightOff;

  @NonNull
  public final ImageView imgLightOn;

  @NonNull
  public final ImageView imgShuttersDown;

  @NonNull
  public final ImageView imgShuttersUp;

  @NonNull
  public final View lightOffBckg;

  @NonNull
  public final View lightOnBckg;

  @NonNull
  public final LinearLayout lilGeneral;

  @NonNull
  public final ConstraintLayout lilLightbulb;

  @NonNull
  public final ConstraintLayout lilShutters;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtGeneralName;

  private LayoutThermostatGeneralDomoticsBinding(@NonNull LinearLayout rootView,
      @NonNull View autDownBckg, @NonNull View autUpBckg, @NonNull ImageView imgLightOff,
      @NonNull ImageView imgLightOn, @NonNull ImageView imgShuttersDown,
      @NonNull ImageView imgShuttersUp, @NonNull View lightOffBckg, @NonNull View lightOnBckg,
      @NonNull LinearLayout lilGeneral, @NonNull ConstraintLayout lilLightbulb,
      @NonNull ConstraintLayout lilShutters, @NonNull TextView txtDescription,
      @NonNull TextView txtGeneralName) {
    this.rootView = rootView;
    this.autDownBckg = autDownBckg;
    this.autUpBckg = autUpBckg;
    this.imgLightOff = imgLightOff;
    this.imgLightOn = imgLightOn;
    this.imgShuttersDown = imgShuttersDown;
    this.imgShuttersUp = imgShuttersUp;
    this.lightOffBckg = lightOffBckg;
    this.lightOnBckg = lightOnBckg;
    this.lilGeneral = lilGeneral;
    this.lilLightbulb = lilLightbulb;
    this.lilShutters = lilShutters;
    this.txtDescription = txtDescription;
    this.txtGeneralName = txtGeneralName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThermostatGeneralDomoticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThermostatGeneralDomoticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params here; with true,
    // inflate would return the parent rather than the new root, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.layout_thermostat_general_domotics, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but it must be non-null whenever attachToParent is true, or
      // this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThermostatGeneralDomoticsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID set.
    int id;
    missingId: {
      id = R.id.aut_down_bckg;
      // findChildViewById searches only the root's descendants; a null result means the inflated
      // layout has no view with this ID.
      View autDownBckg = ViewBindings.findChildViewById(rootView, id);
      if (autDownBckg == null) {
        break missingId;
      }

      id = R.id.aut_up_bckg;
      View autUpBckg = ViewBindings.findChildViewById(rootView, id);
      if (autUpBckg == null) {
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

      id = R.id.img_shutters_down;
      ImageView imgShuttersDown = ViewBindings.findChildViewById(rootView, id);
      if (imgShuttersDown == null) {
        break missingId;
      }

      id = R.id.img_shutters_up;
      ImageView imgShuttersUp = ViewBindings.findChildViewById(rootView, id);
      if (imgShuttersUp == null) {
        break missingId;
      }

      id = R.id.light_off_bckg;
      View lightOffBckg = ViewBindings.findChildViewById(rootView, id);
      if (lightOffBckg == null) {
        break missingId;
      }

      id = R.id.light_on_bckg;
      View lightOnBckg = ViewBindings.findChildViewById(rootView, id);
      if (lightOnBckg == null) {
        break missingId;
      }

      id = R.id.lil_general;
      LinearLayout lilGeneral = ViewBindings.findChildViewById(rootView, id);
      if (lilGeneral == null) {
        break missingId;
      }

      id = R.id.lil_lightbulb;
      ConstraintLayout lilLightbulb = ViewBindings.findChildViewById(rootView, id);
      if (lilLightbulb == null) {
        break missingId;
      }

      id = R.id.lil_shutters;
      ConstraintLayout lilShutters = ViewBindings.findChildViewById(rootView, id);
      if (lilShutters == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_general_name;
      TextView txtGeneralName = ViewBindings.findChildViewById(rootView, id);
      if (txtGeneralName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the view passed to bind is not a LinearLayout, for example a root taken from a different
      // layout.
      return new LayoutThermostatGeneralDomoticsBinding((LinearLayout) rootView, autDownBckg,
          autUpBckg, imgLightOff, imgLightOn, imgShuttersDown, imgShuttersUp, lightOffBckg,
          lightOnBckg, lilGeneral, lilLightbulb, lilShutters, txtDescription, txtGeneralName);
    }
    // id still holds the first ID that failed in lookup order; if both img_light_on and
    // txt_description are absent, only img_light_on is reported, because the block is left at the
    // first miss.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so the message shows which layout
    // resource lacks the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
