/*
 * Binds the views of the rooms-group screen layout to typed final fields, so callers reach them
 * without looking them up by id. A caller either uses one of the two inflate methods, which both
 * end in bind, or passes an already inflated root straight to bind. bind looks up each required
 * view under the root in a fixed order. It binds the included empty-state section through that
 * section's own binding class and only then builds the object. A missing view ends in an
 * exception, never in a partly filled binding, and the built object holds nothing but these
 * references.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import eu.mitara.kult.R;

public final class FragmentKswitchRoomsGroupBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind casts the root it receives
   * to FrameLayout, so a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FloatingActionButton fabEditGroup;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Typed as the nested binding rather than a View, so the empty-state children are reached as
   * includeEmpty.textTitle and so on; its root is the view with id include_empty.
   */
  @NonNull
  public final FragmentKswitchRoomsGroupEmptyBinding includeEmpty;

  @NonNull
  public final FrameLayout layoutEmptyParent;

  @NonNull
  public final RecyclerView listRooms;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RelativeLayout redLine;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView txtDemo;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only references it has
   * already checked for null.
   */
  private FragmentKswitchRoomsGroupBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FloatingActionButton fabEditGroup, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart,
      @NonNull FragmentKswitchRoomsGroupEmptyBinding includeEmpty,
      @NonNull FrameLayout layoutEmptyParent, @NonNull RecyclerView listRooms,
      @NonNull Toolbar myToolbar, @NonNull RelativeLayout redLine, @NonNull TextView textTitle,
      @NonNull TextView txtDemo) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.fabEditGroup = fabEditGroup;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.includeEmpty = includeEmpty;
    this.layoutEmptyParent = layoutEmptyParent;
    this.listRooms = listRooms;
    this.myToolbar = myToolbar;
    this.redLine = redLine;
    this.textTitle = textTitle;
    this.txtDemo = txtDemo;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout; it is the same object that was passed to
   * bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchRoomsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither given layout params from a parent nor attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchRoomsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the layout's own root comes back, since with
    // true the inflater returns the parent instead; the parent still lets the inflater build
    // matching layout params. Attaching is then done by hand, so attachToParent true needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_kswitch_rooms_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchRoomsGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each step sets id before its search, so on a break id names exactly the view not found.
    // Lookups run in alphabetical order of field name, and when several views are absent only the
    // first in that order is reported. Example: appbar_layout and coordinator_layout are found but
    // fab_edit_group is not, so id holds R.id.fab_edit_group and the message ends with a name of
    // the form package:id/fab_edit_group.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fab_edit_group;
      FloatingActionButton fabEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (fabEditGroup == null) {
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
      // The include's root carries id include_empty; it is found as a plain View and passed to the
      // nested class's bind, which checks that layout's own views and can throw before this method
      // goes on.
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      FragmentKswitchRoomsGroupEmptyBinding binding_includeEmpty = FragmentKswitchRoomsGroupEmptyBinding.bind(includeEmpty);

      id = R.id.layout_empty_parent;
      FrameLayout layoutEmptyParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyParent == null) {
        break missingId;
      }

      id = R.id.list_rooms;
      RecyclerView listRooms = ViewBindings.findChildViewById(rootView, id);
      if (listRooms == null) {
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
      // The included empty layout bound above also holds a view with id text_title, so that id
      // occurs twice under rootView and this lookup returns only one of the two views.
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.txt_demo;
      TextView txtDemo = ViewBindings.findChildViewById(rootView, id);
      if (txtDemo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so none of these arguments is null.
      return new FragmentKswitchRoomsGroupBinding((FrameLayout) rootView, appbarLayout,
          coordinatorLayout, fabEditGroup, guidelineEnd, guidelineStart, binding_includeEmpty,
          layoutEmptyParent, listRooms, myToolbar, redLine, textTitle, txtDemo);
    }
    // getResourceName turns the numeric id back into its resource name for the message, and the
    // NullPointerException reflects the @NonNull field that could not be filled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
