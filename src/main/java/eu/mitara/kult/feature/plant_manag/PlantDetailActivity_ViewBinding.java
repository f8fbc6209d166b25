/*
 * Binds PlantDetailActivity's plant-name input, geofencing switch and layouts, labels, map button
 * and missing-permissions panel into the activity's fields. It also makes the give-permissions
 * button call onGivePermissionsButtonClicked. The one-argument constructor searches the window's
 * decor view, and the two-argument one runs the base binding before filling its own fields. Each
 * lookup is required, so a layout lacking any of these ids fails during construction. unbind may
 * run once: it clears the fields, detaches the button listener and only then releases the base
 * bindings.
 */
package eu.mitara.kult.feature.plant_manag;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.BaseActivity_ViewBinding;

public class PlantDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept until unbind; a null value marks the bindings as released.
   */
  private PlantDetailActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for this view.
   */
  private View givePermissionsButton;

  public PlantDetailActivity_ViewBinding(PlantDetailActivity target) {
    // Every id below must be reachable from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PlantDetailActivity_ViewBinding(final PlantDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // The string names the field in the error thrown when the id is missing or the view is not an
    // EditText.
    target.editTextPlantName = Utils.findRequiredViewAsType(source, R.id.etx_plant_name, "field 'editTextPlantName'", EditText.class);
    target.geofencingAbilitationSwitch = Utils.findRequiredViewAsType(source, R.id.swt_geofencing, "field 'geofencingAbilitationSwitch'", Switch.class);
    target.geofencingAbilitationLayout = Utils.findRequiredViewAsType(source, R.id.lil_enable_geo, "field 'geofencingAbilitationLayout'", LinearLayout.class);
    target.buttonCreatePlant = Utils.findRequiredViewAsType(source, R.id.btn_create_plant, "field 'buttonCreatePlant'", Button.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'textViewTitle'", TextView.class);
    target.textViewAtHome = Utils.findRequiredViewAsType(source, R.id.txt_at_home, "field 'textViewAtHome'", TextView.class);
    target.textViewTravelling = Utils.findRequiredViewAsType(source, R.id.txt_travelling, "field 'textViewTravelling'", TextView.class);
    target.textViewDelay = Utils.findRequiredViewAsType(source, R.id.txt_notif_delay, "field 'textViewDelay'", TextView.class);
    target.textViewDelayHint = Utils.findRequiredViewAsType(source, R.id.txt_delay_hint, "field 'textViewDelayHint'", TextView.class);
    target.buttonMap = Utils.findRequiredViewAsType(source, R.id.btn_map, "field 'buttonMap'", Button.class);
    // findRequiredView does no cast, so these three fields receive the view as a plain View
    // whatever its class in the layout.
    target.mapLocalizeLayout = Utils.findRequiredView(source, R.id.map_localize_framelayout, "field 'mapLocalizeLayout'");
    target.geofencingLayout = Utils.findRequiredView(source, R.id.geofencing_framelayout, "field 'geofencingLayout'");
    target.geofencingDisabledLayout = Utils.findRequiredView(source, R.id.geofencing_disabled_framelayout, "field 'geofencingDisabledLayout'");
    target.geofencingDisabledTextView = Utils.findRequiredViewAsType(source, R.id.geofencing_disabled_textview, "field 'geofencingDisabledTextView'", TextView.class);
    // Only a ViewGroup is required here, so the panel can be any container class.
    target.missingPermissionsLayout = Utils.findRequiredViewAsType(source, R.id.layout_missing_permissions, "field 'missingPermissionsLayout'", ViewGroup.class);
    View view = Utils.findRequiredView(source, R.id.btn_give_permissions, "method 'onGivePermissionsButtonClicked'");
    givePermissionsButton = view;
    // Taps repeated before the main thread re-enables clicks are dropped, so one burst triggers at
    // most one permission request flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGivePermissionsButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlantDetailActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard holds even if a later step fails.
    this.target = null;

    target.editTextPlantName = null;
    target.geofencingAbilitationSwitch = null;
    target.geofencingAbilitationLayout = null;
    target.buttonCreatePlant = null;
    target.textViewTitle = null;
    target.textViewAtHome = null;
    target.textViewTravelling = null;
    target.textViewDelay = null;
    target.textViewDelayHint = null;
    target.buttonMap = null;
    target.mapLocalizeLayout = null;
    target.geofencingLayout = null;
    target.geofencingDisabledLayout = null;
    target.geofencingDisabledTextView = null;
    target.missingPermissionsLayout = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    givePermissionsButton.setOnClickListener(null);
    givePermissionsButton = null;

    // Base class bindings are released only after this class's own bindings.
    super.unbind();
  }
}
