/*
 * Holds typed references to the six child views of layout fragment_addtherm_pg3: one Button, four
 * EditTexts and a TextInputLayout, under a LinearLayout root. inflate builds the view and
 * delegates to bind, which checks each id in turn and returns a complete binding or throws naming
 * the first missing id.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import eu.mitara.kult.R;

public final class FragmentAddthermPg3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etxLanguage;

  @NonNull
  public final EditText etxOffset;

  @NonNull
  public final EditText etxScale;

  @NonNull
  public final EditText etxThermostatName;

  @NonNull
  public final TextInputLayout tilThermUnitMeas;

  /**
   * Stores the views exactly as bind found them; this is the only place the final fields are
   * assigned.
   */
  private FragmentAddthermPg3Binding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etxLanguage, @NonNull EditText etxOffset, @NonNull EditText etxScale,
      @NonNull EditText etxThermostatName, @NonNull TextInputLayout tilThermUnitMeas) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etxLanguage = etxLanguage;
    this.etxOffset = etxOffset;
    this.etxScale = etxScale;
    this.etxThermostatName = etxThermostatName;
    this.tilThermUnitMeas = tilThermUnitMeas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddthermPg3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddthermPg3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; attachment, when asked for, is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_addtherm_pg3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the layout's own LinearLayout root; lookups cover its descendants only.
   */
  @NonNull
  public static FragmentAddthermPg3Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etx_language;
      EditText etxLanguage = ViewBindings.findChildViewById(rootView, id);
      if (etxLanguage == null) {
        break missingId;
      }

      id = R.id.etx_offset;
      EditText etxOffset = ViewBindings.findChildViewById(rootView, id);
      if (etxOffset == null) {
        break missingId;
      }

      id = R.id.etx_scale;
      EditText etxScale = ViewBindings.findChildViewById(rootView, id);
      if (etxScale == null) {
        break missingId;
      }

      id = R.id.etx_thermostat_name;
      EditText etxThermostatName = ViewBindings.findChildViewById(rootView, id);
      if (etxThermostatName == null) {
        break missingId;
      }

      // The edit texts above are plain EditText lookups, while this field is a TextInputLayout;
      // each type must match the layout, or the assignment throws ClassCastException.
      id = R.id.til_therm_unit_meas;
      TextInputLayout tilThermUnitMeas = ViewBindings.findChildViewById(rootView, id);
      if (tilThermUnitMeas == null) {
        break missingId;
      }

      return new FragmentAddthermPg3Binding((LinearLayout) rootView, btnConfirm, etxLanguage,
          etxOffset, etxScale, etxThermostatName, tilThermUnitMeas);
    }
    // Reached only after a break. id still holds the failed lookup, so, for example, a missing
    // etx_scale is named here even though the three views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
