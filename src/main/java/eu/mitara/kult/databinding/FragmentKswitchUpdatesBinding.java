/*
 * Wraps the views of R.layout.fragment_kswitch_updates in typed, non-null fields so a screen can
 * reach them without repeated lookups. Either inflate overload produces the layout root and hands
 * it to bind. bind looks up each required child in alphabetical id order and builds the nested
 * FragmentKswitchUpdatesEmptyBinding for the included empty-state view. It calls the private
 * constructor only when every view was found, so a built binding never holds a null field. The
 * first missing view ends in a NullPointerException naming its resource, and the fields never
 * change after construction.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import eu.mitara.kult.R;

public final class FragmentKswitchUpdatesBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the layout root to FrameLayout, so a different root type
   * fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Button btnUpdateAll;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Built from the view with id include_empty, so the empty-state children are reached through
   * this nested binding rather than as fields of this class.
   */
  @NonNull
  public final FragmentKswitchUpdatesEmptyBinding includeEmpty;

  @NonNull
  public final FrameLayout layoutEmptyParent;

  @NonNull
  public final RecyclerView listDevices;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RelativeLayout redLine;

  /**
   * The lookup in bind takes the first match among the root's children in child order, and the
   * included empty layout also carries a text_title id, so which one lands here follows that
   * order.
   */
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView txtDemo;

  private FragmentKswitchUpdatesBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull Button btnUpdateAll,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart,
      @NonNull FragmentKswitchUpdatesEmptyBinding includeEmpty,
      @NonNull FrameLayout layoutEmptyParent, @NonNull RecyclerView listDevices,
      @NonNull Toolbar myToolbar, @NonNull RelativeLayout redLine, @NonNull TextView textTitle,
      @NonNull TextView txtDemo) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnUpdateAll = btnUpdateAll;
    this.coordinatorLayout = coordinatorLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.includeEmpty = includeEmpty;
    this.layoutEmptyParent = layoutEmptyParent;
    this.listDevices = listDevices;
    this.myToolbar = myToolbar;
    this.redLine = redLine;
    this.textTitle = textTitle;
    this.txtDemo = txtDemo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_width and layout_height attributes are dropped, since
    // there is no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while leaving attachment to the addView
    // below, so the returned view is always the layout root; when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_kswitch_updates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchUpdatesBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById searches each child of the root and its subtree, never the root itself;
      // a root that is not a ViewGroup yields null here and ends in the exception below.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btn_update_all;
      Button btnUpdateAll = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateAll == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The nested bind runs its own checks first; if one of its children is missing it throws
      // with that child's id, and the lookups below never run.
      FragmentKswitchUpdatesEmptyBinding binding_includeEmpty = FragmentKswitchUpdatesEmptyBinding.bind(includeEmpty);

      id = R.id.layout_empty_parent;
      FrameLayout layoutEmptyParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyParent == null) {
        break missingId;
      }

      id = R.id.list_devices;
      RecyclerView listDevices = ViewBindings.findChildViewById(rootView, id);
      if (listDevices == null) {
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

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.txt_demo;
      TextView txtDemo = ViewBindings.findChildViewById(rootView, id);
      if (txtDemo == null) {
        break missingId;
      }

      return new FragmentKswitchUpdatesBinding((FrameLayout) rootView, appbarLayout, btnUpdateAll,
          coordinatorLayout, guidelineEnd, guidelineStart, binding_includeEmpty, layoutEmptyParent,
          listDevices, myToolbar, redLine, textTitle, txtDemo);
    }
    // Only the first missing id is reported: with both btn_update_all and list_devices absent, the
    // message names btn_update_all, in the form package:id/btn_update_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
