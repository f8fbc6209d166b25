/*
 * Binds the thermostat screen layout R.layout.fragment_thermostat, exposing its images, text
 * fields and container layouts as 25 typed non-null fields. Either inflate overload creates the
 * root LinearLayout and passes it to bind. bind resolves all 25 children in alphabetical id order
 * and only then calls the private constructor, so a built binding holds no null field. The first
 * absent child stops the lookup and throws a NullPointerException naming that id. The binding
 * holds view references only, and they never change after construction.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class FragmentThermostatBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind requires a LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgButton;

  @NonNull
  public final ImageView imgManual;

  @NonNull
  public final ImageView imgProgram;

  @NonNull
  public final ImageView imgRotation;

  @NonNull
  public final ImageView imgThermometer;

  @NonNull
  public final ImageView imgZone;

  @NonNull
  public final LinearLayout lilAutomatic;

  @NonNull
  public final LinearLayout lilBottom;

  @NonNull
  public final LinearLayout lilManual;

  @NonNull
  public final LinearLayout lilTempManual;

  @NonNull
  public final LinearLayout lilZone;

  @NonNull
  public final RelativeLayout redLine;

  @NonNull
  public final RelativeLayout relZone;

  /**
   * A descendant RelativeLayout whose id is root, distinct from rootView: the child search never
   * matches the layout's top view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout rotation;

  @NonNull
  public final LinearLayout screen;

  @NonNull
  public final TextView tvManual;

  @NonNull
  public final TextView txtDegree;

  @NonNull
  public final TextView txtHumidity;

  @NonNull
  public final TextView txtProgram;

  @NonNull
  public final TextView txtRotation;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTemperature;

  @NonNull
  public final TextView txtThermostatName;

  @NonNull
  public final TextView txtZone;

  /**
   * Private, so instances come only from bind, which has already checked each argument; that is
   * what keeps every field non-null.
   */
  private FragmentThermostatBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgButton,
      @NonNull ImageView imgManual, @NonNull ImageView imgProgram, @NonNull ImageView imgRotation,
      @NonNull ImageView imgThermometer, @NonNull ImageView imgZone,
      @NonNull LinearLayout lilAutomatic, @NonNull LinearLayout lilBottom,
      @NonNull LinearLayout lilManual, @NonNull LinearLayout lilTempManual,
      @NonNull LinearLayout lilZone, @NonNull RelativeLayout redLine, @NonNull RelativeLayout relZone,
      @NonNull RelativeLayout root, @NonNull LinearLayout rotation, @NonNull LinearLayout screen,
      @NonNull TextView tvManual, @NonNull TextView txtDegree, @NonNull TextView txtHumidity,
      @NonNull TextView txtProgram, @NonNull TextView txtRotation, @NonNull TextView txtStatus,
      @NonNull TextView txtTemperature, @NonNull TextView txtThermostatName,
      @NonNull TextView txtZone) {
    this.rootView = rootView;
    this.imgButton = imgButton;
    this.imgManual = imgManual;
    this.imgProgram = imgProgram;
    this.imgRotation = imgRotation;
    this.imgThermometer = imgThermometer;
    this.imgZone = imgZone;
    this.lilAutomatic = lilAutomatic;
    this.lilBottom = lilBottom;
    this.lilManual = lilManual;
    this.lilTempManual = lilTempManual;
    this.lilZone = lilZone;
    this.redLine = redLine;
    this.relZone = relZone;
    this.root = root;
    this.rotation = rotation;
    this.screen = screen;
    this.tvManual = tvManual;
    this.txtDegree = txtDegree;
    this.txtHumidity = txtHumidity;
    this.txtProgram = txtProgram;
    this.txtRotation = txtRotation;
    this.txtStatus = txtStatus;
    this.txtTemperature = txtTemperature;
    this.txtThermostatName = txtThermostatName;
    this.txtZone = txtZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThermostatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height attributes are dropped; the
    // container it is later added to gives it default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThermostatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so this call always returns the layout root and
    // parent, when given, only supplies layout params; a true flag with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.fragment_thermostat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThermostatBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_button;
      // Each lookup scans the root's direct children and their subtrees in child order and returns
      // the first view with the id, so a duplicated id resolves to the earliest occurrence.
      ImageView imgButton = ViewBindings.findChildViewById(rootView, id);
      if (imgButton == null) {
        break missingId;
      }

      id = R.id.img_manual;
      ImageView imgManual = ViewBindings.findChildViewById(rootView, id);
      if (imgManual == null) {
        break missingId;
      }

      id = R.id.img_program;
      ImageView imgProgram = ViewBindings.findChildViewById(rootView, id);
      if (imgProgram == null) {
        break missingId;
      }

      id = R.id.img_rotation;
      ImageView imgRotation = ViewBindings.findChildViewById(rootView, id);
      if (imgRotation == null) {
        break missingId;
      }

      id = R.id.img_thermometer;
      ImageView imgThermometer = ViewBindings.findChildViewById(rootView, id);
      if (imgThermometer == null) {
        break missingId;
      }

      id = R.id.img_zone;
      ImageView imgZone = ViewBindings.findChildViewById(rootView, id);
      if (imgZone == null) {
        break missingId;
      }

      id = R.id.lil_automatic;
      // The container lookups come after the six images; a missing image id ends bind before any
      // of these is tried.
      LinearLayout lilAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (lilAutomatic == null) {
        break missingId;
      }

      id = R.id.lil_bottom;
      LinearLayout lilBottom = ViewBindings.findChildViewById(rootView, id);
      if (lilBottom == null) {
        break missingId;
      }

      id = R.id.lil_manual;
      LinearLayout lilManual = ViewBindings.findChildViewById(rootView, id);
      if (lilManual == null) {
        break missingId;
      }

      id = R.id.lil_temp_manual;
      LinearLayout lilTempManual = ViewBindings.findChildViewById(rootView, id);
      if (lilTempManual == null) {
        break missingId;
      }

      id = R.id.lil_zone;
      LinearLayout lilZone = ViewBindings.findChildViewById(rootView, id);
      if (lilZone == null) {
        break missingId;
      }

      id = R.id.red_line;
      RelativeLayout redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.rel_zone;
      RelativeLayout relZone = ViewBindings.findChildViewById(rootView, id);
      if (relZone == null) {
        break missingId;
      }

      // If this id sat on the top LinearLayout instead of a descendant, the lookup would return
      // null and bind would throw naming id/root.
      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rotation;
      LinearLayout rotation = ViewBindings.findChildViewById(rootView, id);
      if (rotation == null) {
        break missingId;
      }

      id = R.id.screen;
      LinearLayout screen = ViewBindings.findChildViewById(rootView, id);
      if (screen == null) {
        break missingId;
      }

      id = R.id.tv_manual;
      TextView tvManual = ViewBindings.findChildViewById(rootView, id);
      if (tvManual == null) {
        break missingId;
      }

      id = R.id.txt_degree;
      TextView txtDegree = ViewBindings.findChildViewById(rootView, id);
      if (txtDegree == null) {
        break missingId;
      }

      id = R.id.txt_humidity;
      TextView txtHumidity = ViewBindings.findChildViewById(rootView, id);
      if (txtHumidity == null) {
        break missingId;
      }

      id = R.id.txt_program;
      TextView txtProgram = ViewBindings.findChildViewById(rootView, id);
      if (txtProgram == null) {
        break missingId;
      }

      id = R.id.txt_rotation;
      TextView txtRotation = ViewBindings.findChildViewById(rootView, id);
      if (txtRotation == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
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

      // The cast assumes the top view is a LinearLayout; any other root type throws
      // ClassCastException even though all 25 children were found.
      return new FragmentThermostatBinding((LinearLayout) rootView, imgButton, imgManual,
          imgProgram, imgRotation, imgThermometer, imgZone, lilAutomatic, lilBottom, lilManual,
          lilTempManual, lilZone, redLine, relZone, root, rotation, screen, tvManual, txtDegree,
          txtHumidity, txtProgram, txtRotation, txtStatus, txtTemperature, txtThermostatName,
          txtZone);
    }
    // Reached only through break, so id holds the failed lookup: with img_button absent, the
    // message ends in id/img_button and none of the 24 later ids is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
