/*
 * Maps the item_temperature layout onto typed fields: six children found by id, plus the
 * LinearLayout root, exposed again as lilItemTemperature. inflate creates the tree and passes its
 * root to bind. bind checks each id in order and returns a complete binding, or throws a
 * NullPointerException naming the first id with no matching descendant. The binding holds
 * references only; reading or setting the switch and button state is up to its callers.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class ItemTemperatureBinding implements ViewBinding {
  /**
   * Same view as lilItemTemperature, since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTemperature;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgZone;

  @NonNull
  public final LinearLayout lilItemTemperature;

  @NonNull
  public final RelativeLayout relZone;

  /**
   * android.widget.Switch is the platform switch, not the AndroidX SwitchCompat; the layout must
   * declare that exact class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Switch swtGeolocation;

  @NonNull
  public final TextView txtZone;

  private ItemTemperatureBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTemperature, @NonNull ImageView imgInfo, @NonNull ImageView imgZone,
      @NonNull LinearLayout lilItemTemperature, @NonNull RelativeLayout relZone,
      @NonNull Switch swtGeolocation, @NonNull TextView txtZone) {
    this.rootView = rootView;
    this.btnTemperature = btnTemperature;
    this.imgInfo = imgInfo;
    this.imgZone = imgZone;
    this.lilItemTemperature = lilItemTemperature;
    this.relZone = relZone;
    this.swtGeolocation = swtGeolocation;
    this.txtZone = txtZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false ensures inflate returns the item root; the parent, when present, is used
    // only to create layout params.
    View root = inflater.inflate(R.layout.item_temperature, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemperatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_temperature;
      Button btnTemperature = ViewBindings.findChildViewById(rootView, id);
      if (btnTemperature == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.img_zone;
      ImageView imgZone = ViewBindings.findChildViewById(rootView, id);
      if (imgZone == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id would never match;
      // the root is cast and reused instead, and needs no null check.
      LinearLayout lilItemTemperature = (LinearLayout) rootView;

      id = R.id.rel_zone;
      RelativeLayout relZone = ViewBindings.findChildViewById(rootView, id);
      if (relZone == null) {
        break missingId;
      }

      id = R.id.swt_geolocation;
      // Like every lookup here, a null result leaves the block with id set to swt_geolocation, so
      // that id is the one reported.
      Switch swtGeolocation = ViewBindings.findChildViewById(rootView, id);
      if (swtGeolocation == null) {
        break missingId;
      }

      id = R.id.txt_zone;
      TextView txtZone = ViewBindings.findChildViewById(rootView, id);
      if (txtZone == null) {
        break missingId;
      }

      return new ItemTemperatureBinding((LinearLayout) rootView, btnTemperature, imgInfo, imgZone,
          lilItemTemperature, relZone, swtGeolocation, txtZone);
    }
    // Names the first missing id in lookup order. For example, if rel_zone is absent,
    // btn_temperature, img_info and img_zone are found, and the message names rel_zone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
