/*
 * Holds typed references to the views of the activity_domotic_detail layout, so callers need no
 * findViewById calls of their own. Either inflate overload builds the view tree from the layout
 * and hands its root to bind, or a caller passes an already inflated root straight to bind. bind
 * looks up each of the seventeen child IDs in a fixed order. Only if every one is present does it
 * cast the root to ConstraintLayout and build the binding through the private constructor. All
 * fields are final, so a binding stays tied to the one view tree it was built from.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import eu.mitara.kult.R;

public final class ActivityDomoticDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and exposed only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animMenu;

  @NonNull
  public final ImageView checkboxAutomation;

  @NonNull
  public final ImageView checkboxDimmer;

  @NonNull
  public final ImageView checkboxLight;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout lilDomotics;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RelativeLayout redLine;

  @NonNull
  public final RecyclerView rvHubs;

  @NonNull
  public final TextView sceneNameTextview;

  @NonNull
  public final TextView txtAutFilter;

  @NonNull
  public final TextView txtDimmerFilter;

  @NonNull
  public final TextView txtFilters;

  @NonNull
  public final TextView txtLightsFilter;

  @NonNull
  public final LinearLayout viewAutFilter;

  @NonNull
  public final LinearLayout viewDimmerFilter;

  @NonNull
  public final LinearLayout viewLightsFilter;

  /**
   * Private, so instances come only from bind, which has already found every argument in the
   * layout. The constructor just stores the references and does no checks of its own.
   */
  private ActivityDomoticDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animMenu, @NonNull ImageView checkboxAutomation,
      @NonNull ImageView checkboxDimmer, @NonNull ImageView checkboxLight,
      @NonNull LinearLayout layoutFilter, @NonNull LinearLayout lilDomotics,
      @NonNull Toolbar myToolbar, @NonNull RelativeLayout redLine, @NonNull RecyclerView rvHubs,
      @NonNull TextView sceneNameTextview, @NonNull TextView txtAutFilter,
      @NonNull TextView txtDimmerFilter, @NonNull TextView txtFilters,
      @NonNull TextView txtLightsFilter, @NonNull LinearLayout viewAutFilter,
      @NonNull LinearLayout viewDimmerFilter, @NonNull LinearLayout viewLightsFilter) {
    this.rootView = rootView;
    this.animMenu = animMenu;
    this.checkboxAutomation = checkboxAutomation;
    this.checkboxDimmer = checkboxDimmer;
    this.checkboxLight = checkboxLight;
    this.layoutFilter = layoutFilter;
    this.lilDomotics = lilDomotics;
    this.myToolbar = myToolbar;
    this.redLine = redLine;
    this.rvHubs = rvHubs;
    this.sceneNameTextview = sceneNameTextview;
    this.txtAutFilter = txtAutFilter;
    this.txtDimmerFilter = txtDimmerFilter;
    this.txtFilters = txtFilters;
    this.txtLightsFilter = txtLightsFilter;
    this.viewAutFilter = viewAutFilter;
    this.viewDimmerFilter = viewDimmerFilter;
    this.viewLightsFilter = viewLightsFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDomoticDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere. Placing getRoot into the screen is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDomoticDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflation and attachment apart. A given
    // parent still supplies layout parameters to the root, and bind receives the layout's own
    // root. With attachment on, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_domotic_detail, parent, false);
    // attachToParent true with a null parent fails on addView with a NullPointerException, so a
    // parent must be passed whenever attachment is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDomoticDetailBinding bind(@NonNull View rootView) {
    // Set before every lookup, so that when a lookup breaks out of the block, id still names the
    // view that was missing.
    int id;
    // Labeled block used as a forward jump: any break skips the constructor call and lands on the
    // error path after the block.
    missingId: {
      id = R.id.anim_menu;
      LottieAnimationView animMenu = ViewBindings.findChildViewById(rootView, id);
      if (animMenu == null) {
        break missingId;
      }

      id = R.id.checkbox_automation;
      ImageView checkboxAutomation = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAutomation == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first failure. If both checkbox_dimmer and
      // rv_hubs are absent, the error reports checkbox_dimmer only.
      id = R.id.checkbox_dimmer;
      ImageView checkboxDimmer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDimmer == null) {
        break missingId;
      }

      id = R.id.checkbox_light;
      ImageView checkboxLight = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLight == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.lil_domotics;
      LinearLayout lilDomotics = ViewBindings.findChildViewById(rootView, id);
      if (lilDomotics == null) {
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

      id = R.id.rv_hubs;
      RecyclerView rvHubs = ViewBindings.findChildViewById(rootView, id);
      if (rvHubs == null) {
        break missingId;
      }

      id = R.id.scene_name_textview;
      TextView sceneNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (sceneNameTextview == null) {
        break missingId;
      }

      id = R.id.txt_aut_filter;
      TextView txtAutFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtAutFilter == null) {
        break missingId;
      }

      id = R.id.txt_dimmer_filter;
      TextView txtDimmerFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtDimmerFilter == null) {
        break missingId;
      }

      id = R.id.txt_filters;
      TextView txtFilters = ViewBindings.findChildViewById(rootView, id);
      if (txtFilters == null) {
        break missingId;
      }

      id = R.id.txt_lights_filter;
      TextView txtLightsFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtLightsFilter == null) {
        break missingId;
      }

      id = R.id.view_aut_filter;
      LinearLayout viewAutFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewAutFilter == null) {
        break missingId;
      }

      id = R.id.view_dimmer_filter;
      LinearLayout viewDimmerFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewDimmerFilter == null) {
        break missingId;
      }

      id = R.id.view_lights_filter;
      LinearLayout viewLightsFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewLightsFilter == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast assumes the root element is a
      // ConstraintLayout and throws ClassCastException otherwise, for example if bind is handed a
      // view from another layout.
      return new ActivityDomoticDetailBinding((ConstraintLayout) rootView, animMenu,
          checkboxAutomation, checkboxDimmer, checkboxLight, layoutFilter, lilDomotics, myToolbar,
          redLine, rvHubs, sceneNameTextview, txtAutFilter, txtDimmerFilter, txtFilters,
          txtLightsFilter, viewAutFilter, viewDimmerFilter, viewLightsFilter);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, in line with the @NonNull contract of the field that could
    // not be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
