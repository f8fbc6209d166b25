/*
 * Binds the sixteen child views of the layout_thermostat_scenery layout to typed final fields
 * under a LinearLayout root. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves each child ID in alphabetical order of its field name and constructs the binding only
 * when none is missing. A failed lookup ends the search at once, so only one missing ID is ever
 * reported per call, even when several are absent. Every field is final and non-null, which lets
 * callers use the views directly after construction.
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

public final class LayoutThermostatSceneryBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; getRoot returns this same
   * reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View autDownBckg;

  @NonNull
  public final View autUpBckg;

  @NonNull
  public final View downBckg;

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
  public final ConstraintLayout lilLightbulb;

  @NonNull
  public final ConstraintLayout lilShutters;

  @NonNull
  public final View offBckg;

  @NonNull
  public final View onBckg;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtThermostatDetailName;

  @NonNull
  public final View upBckg;

  /**
   * Private, so a binding can only come from bind, which guarantees all sixteen arguments are
   * non-null before this runs.
   */
  private LayoutThermostatSceneryBinding(@NonNull LinearLayout rootView,
      @NonNull View autDownBckg, @NonNull View autUpBckg, @NonNull View downBckg,
      @NonNull ImageView imgLightOff, @NonNull ImageView imgLightOn,
      @NonNull ImageView imgShuttersDown, @NonNull ImageView imgShuttersUp,
      @NonNull View lightOffBckg, @NonNull View lightOnBckg, @NonNull ConstraintLayout lilLightbulb,
      @NonNull ConstraintLayout lilShutters, @NonNull View offBckg, @NonNull View onBckg,
      @NonNull TextView txtDescription, @NonNull TextView txtThermostatDetailName,
      @NonNull View upBckg) {
    this.rootView = rootView;
    this.autDownBckg = autDownBckg;
    this.autUpBckg = autUpBckg;
    this.downBckg = downBckg;
    this.imgLightOff = imgLightOff;
    this.imgLightOn = imgLightOn;
    this.imgShuttersDown = imgShuttersDown;
    this.imgShuttersUp = imgShuttersUp;
    this.lightOffBckg = lightOffBckg;
    this.lightOnBckg = lightOnBckg;
    this.lilLightbulb = lilLightbulb;
    this.lilShutters = lilShutters;
    this.offBckg = offBckg;
    this.onBckg = onBckg;
    this.txtDescription = txtDescription;
    this.txtThermostatDetailName = txtThermostatDetailName;
    this.upBckg = upBckg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThermostatSceneryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root: no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThermostatSceneryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind needs; attaching, if asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.layout_thermostat_scenery, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThermostatSceneryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID set.
    int id;
    missingId: {
      id = R.id.aut_down_bckg;
      // Each step sets id before its lookup, so if the lookup returns null, the break leaves id
      // naming that exact view for the error message.
      View autDownBckg = ViewBindings.findChildViewById(rootView, id);
      if (autDownBckg == null) {
        break missingId;
      }

      id = R.id.aut_up_bckg;
      View autUpBckg = ViewBindings.findChildViewById(rootView, id);
      if (autUpBckg == null) {
        break missingId;
      }

      // down_bckg, off_bckg, on_bckg and up_bckg are required here as well, so this layout must
      // contain all of them along with the aut_ and light_ backgrounds.
      id = R.id.down_bckg;
      View downBckg = ViewBindings.findChildViewById(rootView, id);
      if (downBckg == null) {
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

      id = R.id.off_bckg;
      View offBckg = ViewBindings.findChildViewById(rootView, id);
      if (offBckg == null) {
        break missingId;
      }

      id = R.id.on_bckg;
      View onBckg = ViewBindings.findChildViewById(rootView, id);
      if (onBckg == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_thermostat_detail_name;
      TextView txtThermostatDetailName = ViewBindings.findChildViewById(rootView, id);
      if (txtThermostatDetailName == null) {
        break missingId;
      }

      id = R.id.up_bckg;
      View upBckg = ViewBindings.findChildViewById(rootView, id);
      if (upBckg == null) {
        break missingId;
      }

      // All lookups have passed at this point; the LinearLayout cast still fails with
      // ClassCastException if bind was given a root of another type.
      return new LayoutThermostatSceneryBinding((LinearLayout) rootView, autDownBckg, autUpBckg,
          downBckg, imgLightOff, imgLightOn, imgShuttersDown, imgShuttersUp, lightOffBckg,
          lightOnBckg, lilLightbulb, lilShutters, offBckg, onBckg, txtDescription,
          txtThermostatDetailName, upBckg);
    }
    // Runs only after a break; for example, if off_bckg is the first absent view, id equals
    // R.id.off_bckg, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the missing view's name, not as a
    // null field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
