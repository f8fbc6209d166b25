/*
 * Binds the plant detail screen's layout to typed view references. inflate builds the view tree
 * from the activity_plant_detail layout and hands its root to bind. bind looks up each of the
 * eighteen required child views by id and builds an instance holding them only when all are found.
 * Callers then reach widgets through the public final fields and give getRoot to the activity or a
 * parent. A missing view stops construction with a NullPointerException naming the first absent
 * id, so an instance never holds a null field.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class ActivityPlantDetailBinding implements ViewBinding {
  /**
   * Outer FrameLayout of the inflated tree. It is kept private and exposed through getRoot, which
   * narrows the ViewBinding return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCreatePlant;

  @NonNull
  public final Button btnGivePermissions;

  @NonNull
  public final Button btnMap;

  @NonNull
  public final EditText etxPlantName;

  @NonNull
  public final FrameLayout geofencingDisabledFramelayout;

  @NonNull
  public final TextView geofencingDisabledTextview;

  @NonNull
  public final FrameLayout geofencingFramelayout;

  @NonNull
  public final LinearLayout layoutMissingPermissions;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final LinearLayout lilEnableGeo;

  @NonNull
  public final FrameLayout mapLocalizeFramelayout;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RelativeLayout redLine;

  @NonNull
  public final Switch swtGeofencing;

  @NonNull
  public final TextView txtAtHome;

  @NonNull
  public final TextView txtDelayHint;

  @NonNull
  public final TextView txtNotifDelay;

  @NonNull
  public final TextView txtTravelling;

  /**
   * Private, so every instance comes from bind after each argument has been checked non-null. It
   * only stores the references and does no further checks.
   */
  private ActivityPlantDetailBinding(@NonNull FrameLayout rootView, @NonNull Button btnCreatePlant,
      @NonNull Button btnGivePermissions, @NonNull Button btnMap, @NonNull EditText etxPlantName,
      @NonNull FrameLayout geofencingDisabledFramelayout,
      @NonNull TextView geofencingDisabledTextview, @NonNull FrameLayout geofencingFramelayout,
      @NonNull LinearLayout layoutMissingPermissions, @NonNull TextView lblTitle,
      @NonNull LinearLayout lilEnableGeo, @NonNull FrameLayout mapLocalizeFramelayout,
      @NonNull Toolbar myToolbar, @NonNull RelativeLayout redLine, @NonNull Switch swtGeofencing,
      @NonNull TextView txtAtHome, @NonNull TextView txtDelayHint, @NonNull TextView txtNotifDelay,
      @NonNull TextView txtTravelling) {
    this.rootView = rootView;
    this.btnCreatePlant = btnCreatePlant;
    this.btnGivePermissions = btnGivePermissions;
    this.btnMap = btnMap;
    this.etxPlantName = etxPlantName;
    this.geofencingDisabledFramelayout = geofencingDisabledFramelayout;
    this.geofencingDisabledTextview = geofencingDisabledTextview;
    this.geofencingFramelayout = geofencingFramelayout;
    this.layoutMissingPermissions = layoutMissingPermissions;
    this.lblTitle = lblTitle;
    this.lilEnableGeo = lilEnableGeo;
    this.mapLocalizeFramelayout = mapLocalizeFramelayout;
    this.myToolbar = myToolbar;
    this.redLine = redLine;
    this.swtGeofencing = swtGeofencing;
    this.txtAtHome = txtAtHome;
    this.txtDelayHint = txtDelayHint;
    this.txtNotifDelay = txtNotifDelay;
    this.txtTravelling = txtTravelling;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container until someone adds
   * it to one.
   */
  @NonNull
  public static ActivityPlantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that fit it. attachToRoot
    // is always false and attaching is done by hand below, so bind receives the layout's own root
    // rather than the parent, which its FrameLayout cast depends on.
    View root = inflater.inflate(R.layout.activity_plant_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order, and that order decides which id is reported when several
   * are missing. The labelled block lets any failed lookup jump past the constructor call to the
   * error path, with id still holding the failing resource id.
   */
  @NonNull
  public static ActivityPlantDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_create_plant;
      // findChildViewById searches below rootView, and the result is cast to the declared type. A
      // view with this id but of another class therefore fails with ClassCastException rather than
      // returning null.
      Button btnCreatePlant = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePlant == null) {
        break missingId;
      }

      id = R.id.btn_give_permissions;
      Button btnGivePermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnGivePermissions == null) {
        break missingId;
      }

      id = R.id.btn_map;
      Button btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.etx_plant_name;
      EditText etxPlantName = ViewBindings.findChildViewById(rootView, id);
      if (etxPlantName == null) {
        break missingId;
      }

      id = R.id.geofencing_disabled_framelayout;
      FrameLayout geofencingDisabledFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (geofencingDisabledFramelayout == null) {
        break missingId;
      }

      id = R.id.geofencing_disabled_textview;
      TextView geofencingDisabledTextview = ViewBindings.findChildViewById(rootView, id);
      if (geofencingDisabledTextview == null) {
        break missingId;
      }

      id = R.id.geofencing_framelayout;
      FrameLayout geofencingFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (geofencingFramelayout == null) {
        break missingId;
      }

      id = R.id.layout_missing_permissions;
      LinearLayout layoutMissingPermissions = ViewBindings.findChildViewById(rootView, id);
      if (layoutMissingPermissions == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lil_enable_geo;
      LinearLayout lilEnableGeo = ViewBindings.findChildViewById(rootView, id);
      if (lilEnableGeo == null) {
        break missingId;
      }

      id = R.id.map_localize_framelayout;
      FrameLayout mapLocalizeFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLocalizeFramelayout == null) {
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

      id = R.id.swt_geofencing;
      Switch swtGeofencing = ViewBindings.findChildViewById(rootView, id);
      if (swtGeofencing == null) {
        break missingId;
      }

      id = R.id.txt_at_home;
      TextView txtAtHome = ViewBindings.findChildViewById(rootView, id);
      if (txtAtHome == null) {
        break missingId;
      }

      id = R.id.txt_delay_hint;
      TextView txtDelayHint = ViewBindings.findChildViewById(rootView, id);
      if (txtDelayHint == null) {
        break missingId;
      }

      id = R.id.txt_notif_delay;
      TextView txtNotifDelay = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifDelay == null) {
        break missingId;
      }

      id = R.id.txt_travelling;
      TextView txtTravelling = ViewBindings.findChildViewById(rootView, id);
      if (txtTravelling == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed, so every argument is non-null. A root
      // that is not a FrameLayout fails this cast with ClassCastException.
      return new ActivityPlantDetailBinding((FrameLayout) rootView, btnCreatePlant,
          btnGivePermissions, btnMap, etxPlantName, geofencingDisabledFramelayout,
          geofencingDisabledTextview, geofencingFramelayout, layoutMissingPermissions, lblTitle,
          lilEnableGeo, mapLocalizeFramelayout, myToolbar, redLine, swtGeofencing, txtAtHome,
          txtDelayHint, txtNotifDelay, txtTravelling);
    }
    // Reached only through a break. For example, if btn_map is absent but the two buttons before
    // it exist, id is R.id.btn_map here, and the message ends with its full package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
