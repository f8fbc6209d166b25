/*
 * Maps the item_plant layout, a FrameLayout root with eleven required children, onto typed fields.
 * inflate creates the tree, and bind checks every child id in a fixed order before constructing
 * the binding. If any child is missing, nothing is returned: the resource name of the first
 * missing id goes into a NullPointerException. The binding only holds references. Filling the text
 * views, wiring the button and configuring the thermostat list are left to its callers.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class ItemPlantBinding implements ViewBinding {
  /**
   * Root of the layout returned by getRoot; bind casts it to FrameLayout, so any other root type
   * throws a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddTherm;

  @NonNull
  public final ImageView imgAut;

  @NonNull
  public final ImageView imgLight;

  @NonNull
  public final ImageView imgShared;

  @NonNull
  public final TextView lblPlant;

  @NonNull
  public final LinearLayout lilDomotics;

  @NonNull
  public final RelativeLayout relAddThermostat;

  /**
   * Only located here; a RecyclerView shows no items until a caller gives it an adapter and a
   * layout manager.
   */
  @NonNull
  public final RecyclerView revThermostats;

  @NonNull
  public final TextView txtDomotics;

  @NonNull
  public final TextView txtDomoticsSub;

  @NonNull
  public final TextView txtPlantName;

  private ItemPlantBinding(@NonNull FrameLayout rootView, @NonNull Button btnAddTherm,
      @NonNull ImageView imgAut, @NonNull ImageView imgLight, @NonNull ImageView imgShared,
      @NonNull TextView lblPlant, @NonNull LinearLayout lilDomotics,
      @NonNull RelativeLayout relAddThermostat, @NonNull RecyclerView revThermostats,
      @NonNull TextView txtDomotics, @NonNull TextView txtDomoticsSub,
      @NonNull TextView txtPlantName) {
    this.rootView = rootView;
    this.btnAddTherm = btnAddTherm;
    this.imgAut = imgAut;
    this.imgLight = imgLight;
    this.imgShared = imgShared;
    this.lblPlant = lblPlant;
    this.lilDomotics = lilDomotics;
    this.relAddThermostat = relAddThermostat;
    this.revThermostats = revThermostats;
    this.txtDomotics = txtDomotics;
    this.txtDomoticsSub = txtDomoticsSub;
    this.txtPlantName = txtPlantName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlantBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not turned into layout params, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the item's own root rather than the parent,
    // while the parent still supplies layout params when one is given.
    View root = inflater.inflate(R.layout.item_plant, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add_therm;
      // The lookup searches descendants of rootView only. A null result stops the chain at once,
      // so later ids are never checked.
      Button btnAddTherm = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTherm == null) {
        break missingId;
      }

      id = R.id.img_aut;
      ImageView imgAut = ViewBindings.findChildViewById(rootView, id);
      if (imgAut == null) {
        break missingId;
      }

      id = R.id.img_light;
      ImageView imgLight = ViewBindings.findChildViewById(rootView, id);
      if (imgLight == null) {
        break missingId;
      }

      id = R.id.img_shared;
      ImageView imgShared = ViewBindings.findChildViewById(rootView, id);
      if (imgShared == null) {
        break missingId;
      }

      id = R.id.lbl_plant;
      TextView lblPlant = ViewBindings.findChildViewById(rootView, id);
      if (lblPlant == null) {
        break missingId;
      }

      id = R.id.lil_domotics;
      LinearLayout lilDomotics = ViewBindings.findChildViewById(rootView, id);
      if (lilDomotics == null) {
        break missingId;
      }

      id = R.id.rel_add_thermostat;
      RelativeLayout relAddThermostat = ViewBindings.findChildViewById(rootView, id);
      if (relAddThermostat == null) {
        break missingId;
      }

      id = R.id.rev_thermostats;
      RecyclerView revThermostats = ViewBindings.findChildViewById(rootView, id);
      if (revThermostats == null) {
        break missingId;
      }

      id = R.id.txt_domotics;
      TextView txtDomotics = ViewBindings.findChildViewById(rootView, id);
      if (txtDomotics == null) {
        break missingId;
      }

      id = R.id.txt_domotics_sub;
      TextView txtDomoticsSub = ViewBindings.findChildViewById(rootView, id);
      if (txtDomoticsSub == null) {
        break missingId;
      }

      id = R.id.txt_plant_name;
      TextView txtPlantName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlantName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views. The cast to FrameLayout is
      // the one remaining way to fail.
      return new ItemPlantBinding((FrameLayout) rootView, btnAddTherm, imgAut, imgLight, imgShared,
          lblPlant, lilDomotics, relAddThermostat, revThermostats, txtDomotics, txtDomoticsSub,
          txtPlantName);
    }
    // id is the one assigned just before the failing lookup. If img_light is missing,
    // btn_add_therm and img_aut succeed and the message names img_light.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
