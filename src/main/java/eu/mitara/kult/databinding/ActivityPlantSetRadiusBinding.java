/*
 * Binds the radius screen's layout to typed fields: a Button, a Toolbar, a SeekBar, a
 * RelativeLayout, five TextViews and the root FrameLayout. inflate builds the tree from
 * activity_plant_set_radius and passes it to bind. bind checks the required children in a fixed
 * order and throws a NullPointerException naming the first missing id. Unlike the other fields,
 * parentLayout is the root itself, so the same object is both getRoot's result and the
 * parentLayout field.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class ActivityPlantSetRadiusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Toolbar myToolbar;

  /**
   * The same object as rootView. bind sets it from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final RelativeLayout redLine;

  @NonNull
  public final SeekBar skbRadius;

  @NonNull
  public final TextView txtRadius;

  @NonNull
  public final TextView txtRadiusMax;

  @NonNull
  public final TextView txtRadiusMin;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitlePanel;

  /**
   * Private; bind passes the root for both rootView and parentLayout.
   */
  private ActivityPlantSetRadiusBinding(@NonNull FrameLayout rootView, @NonNull Button btnConfirm,
      @NonNull Toolbar myToolbar, @NonNull FrameLayout parentLayout, @NonNull RelativeLayout redLine,
      @NonNull SeekBar skbRadius, @NonNull TextView txtRadius, @NonNull TextView txtRadiusMax,
      @NonNull TextView txtRadiusMin, @NonNull TextView txtTitle, @NonNull TextView txtTitlePanel) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.myToolbar = myToolbar;
    this.parentLayout = parentLayout;
    this.redLine = redLine;
    this.skbRadius = skbRadius;
    this.txtRadius = txtRadius;
    this.txtRadiusMax = txtRadiusMax;
    this.txtRadiusMin = txtRadiusMin;
    this.txtTitle = txtTitle;
    this.txtTitlePanel = txtTitlePanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantSetRadiusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantSetRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind gets the layout root, not the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_plant_set_radius, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btn_confirm, my_toolbar, red_line, skb_radius, then the four TextViews. The
   * first null breaks to the error path.
   */
  @NonNull
  public static ActivityPlantSetRadiusBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      // The root is taken by a cast with no lookup, so id is not updated and no break follows; the
      // error path can never report this view. A root that is not a FrameLayout throws
      // ClassCastException here, before the remaining lookups run.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.red_line;
      RelativeLayout redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.skb_radius;
      SeekBar skbRadius = ViewBindings.findChildViewById(rootView, id);
      if (skbRadius == null) {
        break missingId;
      }

      id = R.id.txt_radius;
      TextView txtRadius = ViewBindings.findChildViewById(rootView, id);
      if (txtRadius == null) {
        break missingId;
      }

      id = R.id.txt_radius_max;
      TextView txtRadiusMax = ViewBindings.findChildViewById(rootView, id);
      if (txtRadiusMax == null) {
        break missingId;
      }

      id = R.id.txt_radius_min;
      TextView txtRadiusMin = ViewBindings.findChildViewById(rootView, id);
      if (txtRadiusMin == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_panel;
      TextView txtTitlePanel = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePanel == null) {
        break missingId;
      }

      // parentLayout fills both the rootView and parentLayout parameters.
      return new ActivityPlantSetRadiusBinding(parentLayout, btnConfirm, myToolbar, parentLayout,
          redLine, skbRadius, txtRadius, txtRadiusMax, txtRadiusMin, txtTitle, txtTitlePanel);
    }
    // For example, if skb_radius is absent, the earlier lookups pass, id is R.id.skb_radius when
    // the break happens, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
