/*
 * Binds the eight views of the activity_thermostat_settings layout: a save button, a name edit
 * field, two image buttons with their two text labels, the toolbar and the red_line container.
 * inflate builds the layout and passes its root to bind. bind looks up each child in field order,
 * and only when all eight are found does it call the private constructor. The first absent view
 * stops the search and is reported by resource name in a NullPointerException, so the binding is
 * either complete or not created.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class ActivityThermostatSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etxThermostatName;

  @NonNull
  public final ImageButton ibtLanguage;

  @NonNull
  public final ImageButton ibtScale;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RelativeLayout redLine;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtUnit;

  private ActivityThermostatSettingsBinding(@NonNull FrameLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etxThermostatName, @NonNull ImageButton ibtLanguage,
      @NonNull ImageButton ibtScale, @NonNull Toolbar myToolbar, @NonNull RelativeLayout redLine,
      @NonNull TextView txtLanguage, @NonNull TextView txtUnit) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etxThermostatName = etxThermostatName;
    this.ibtLanguage = ibtLanguage;
    this.ibtScale = ibtScale;
    this.myToolbar = myToolbar;
    this.redLine = redLine;
    this.txtLanguage = txtLanguage;
    this.txtUnit = txtUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThermostatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, so it is not attached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThermostatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params, with attaching switched off. The
    // separate addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_thermostat_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThermostatSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Eight lookups share the one id variable, each overwriting it just before its search. When
    // the block is left early, id holds the view that failed. For example, if ibt_scale is
    // missing, btn_save, etx_thermostat_name and ibt_language are found first, and then ibt_scale
    // is the one named.
    missingId: {
      // Each lookup searches the descendants of rootView for the id and gives null when nothing
      // matches.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etx_thermostat_name;
      EditText etxThermostatName = ViewBindings.findChildViewById(rootView, id);
      if (etxThermostatName == null) {
        break missingId;
      }

      id = R.id.ibt_language;
      ImageButton ibtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ibtLanguage == null) {
        break missingId;
      }

      id = R.id.ibt_scale;
      ImageButton ibtScale = ViewBindings.findChildViewById(rootView, id);
      if (ibtScale == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.red_line;
      RelativeLayout redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.txt_language;
      TextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      id = R.id.txt_unit;
      TextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      // The constructor is reached only after all eight views are non-null. The cast requires a
      // FrameLayout root, and any other root type fails with ClassCastException.
      return new ActivityThermostatSettingsBinding((FrameLayout) rootView, btnSave,
          etxThermostatName, ibtLanguage, ibtScale, myToolbar, redLine, txtLanguage, txtUnit);
    }
    // getResourceName gives the full name of the failing id, so the error points at a layout entry
    // rather than at a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
