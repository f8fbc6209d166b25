/*
 * Maps the item_plant_man layout onto typed fields, eight found by id and one that is the
 * ConstraintLayout root itself. inflate builds the tree and passes its root to bind. bind looks up
 * each child in declaration order and stops at the first absent id, throwing a
 * NullPointerException that carries that id's resource name. A successful call returns a binding
 * whose references are fixed for its lifetime.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class ItemPlantManBinding implements ViewBinding {
  /**
   * Same object as mainLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibtDelete;

  @NonNull
  public final ImageButton ibtDetail;

  @NonNull
  public final ImageView imgShared;

  @NonNull
  public final LinearLayout linPlantView;

  /**
   * Not a separate child: bind stores the root view here, so mainLayout and getRoot refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LinearLayout plantTitleLayout;

  @NonNull
  public final TextView txtPlant;

  @NonNull
  public final TextView txtPlantName;

  @NonNull
  public final TextView txtThermostatsCount;

  private ItemPlantManBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibtDelete,
      @NonNull ImageButton ibtDetail, @NonNull ImageView imgShared,
      @NonNull LinearLayout linPlantView, @NonNull ConstraintLayout mainLayout,
      @NonNull LinearLayout plantTitleLayout, @NonNull TextView txtPlant,
      @NonNull TextView txtPlantName, @NonNull TextView txtThermostatsCount) {
    this.rootView = rootView;
    this.ibtDelete = ibtDelete;
    this.ibtDetail = ibtDetail;
    this.imgShared = imgShared;
    this.linPlantView = linPlantView;
    this.mainLayout = mainLayout;
    this.plantTitleLayout = plantTitleLayout;
    this.txtPlant = txtPlant;
    this.txtPlantName = txtPlantName;
    this.txtThermostatsCount = txtThermostatsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlantManBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are created from the root's layout_ attributes and the view
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. attachToRoot is false so that inflate returns
    // the item root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.item_plant_man, parent, false);
    // Callers passing true must also pass a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantManBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ibt_delete;
      // A null result means no descendant carries this id. The block is left with id still set to
      // it.
      ImageButton ibtDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibtDelete == null) {
        break missingId;
      }

      id = R.id.ibt_detail;
      ImageButton ibtDetail = ViewBindings.findChildViewById(rootView, id);
      if (ibtDetail == null) {
        break missingId;
      }

      id = R.id.img_shared;
      ImageView imgShared = ViewBindings.findChildViewById(rootView, id);
      if (imgShared == null) {
        break missingId;
      }

      id = R.id.lin_plant_view;
      LinearLayout linPlantView = ViewBindings.findChildViewById(rootView, id);
      if (linPlantView == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById searches only below
      // rootView and would never match the root's own id. No null check is needed, since rootView
      // is the argument itself.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.plant_title_layout;
      LinearLayout plantTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (plantTitleLayout == null) {
        break missingId;
      }

      id = R.id.txt_plant;
      TextView txtPlant = ViewBindings.findChildViewById(rootView, id);
      if (txtPlant == null) {
        break missingId;
      }

      id = R.id.txt_plant_name;
      TextView txtPlantName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlantName == null) {
        break missingId;
      }

      id = R.id.txt_thermostats_count;
      TextView txtThermostatsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtThermostatsCount == null) {
        break missingId;
      }

      return new ItemPlantManBinding((ConstraintLayout) rootView, ibtDelete, ibtDetail, imgShared,
          linPlantView, mainLayout, plantTitleLayout, txtPlant, txtPlantName, txtThermostatsCount);
    }
    // Reports the id of the first failed lookup. For example, if plant_title_layout is absent, the
    // four earlier lookups succeed and the message names plant_title_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
