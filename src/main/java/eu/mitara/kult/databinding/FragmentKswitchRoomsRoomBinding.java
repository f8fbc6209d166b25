/*
 * Binds the single-room screen layout to final fields. These cover a room name and element count,
 * two environment images, an element list inside a coordinator layout, filter and save buttons,
 * three floating action buttons, and two empty-state sections. Both inflate methods inflate the
 * layout detached and end in bind, which looks up each required view under the root in
 * alphabetical order of field name and stops at the first one not found. The two included sections
 * are bound through their own binding classes, so their children are reached through includeEmpty
 * and includeFilterEmpty. The object is built only when every lookup succeeded.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import eu.mitara.kult.R;

public final class FragmentKswitchRoomsRoomBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given root to FrameLayout, so a root of another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonFilter;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final FloatingActionButton fabEditElements;

  @NonNull
  public final FloatingActionButton fabEditRoomImage;

  @NonNull
  public final FloatingActionButton fabEditRoomName;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Nested binding for the include with id include_empty, built by that class's own bind from the
   * included root view.
   */
  @NonNull
  public final FragmentKswitchRoomsRoomEmptyBinding includeEmpty;

  /**
   * Its type is the binding of a layout from the devices-list family rather than a rooms layout,
   * so the views this field exposes follow that other layout.
   */
  @NonNull
  public final FragmentKswitchDevicesListFilterEmptyBinding includeFilterEmpty;

  @NonNull
  public final ImageView ivEnvironmentGradient;

  @NonNull
  public final ImageView ivEnvironmentPhoto;

  /**
   * A separate view found by its own id, layout_empty_parent; it is not the same object as
   * includeEmpty's root, which has id include_empty.
   */
  @NonNull
  public final FrameLayout layoutEmptyParent;

  /**
   * Likewise found by id layout_filter_empty_parent, apart from the include_filter_empty view
   * bound into includeFilterEmpty.
   */
  @NonNull
  public final FrameLayout layoutFilterEmptyParent;

  @NonNull
  public final CoordinatorLayout layoutList;

  @NonNull
  public final RecyclerView listElements;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RelativeLayout redLine;

  @NonNull
  public final TextView txtElementCount;

  @NonNull
  public final TextView txtRoomName;

  /**
   * Private, so only bind creates instances; it passes nineteen checked references plus the root,
   * in the same alphabetical order as the fields, so adding a view means updating fields,
   * parameters, this body and bind together.
   */
  private FragmentKswitchRoomsRoomBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonFilter, @NonNull Button buttonSave,
      @NonNull FloatingActionButton fabEditElements,
      @NonNull FloatingActionButton fabEditRoomImage,
      @NonNull FloatingActionButton fabEditRoomName, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull FragmentKswitchRoomsRoomEmptyBinding includeEmpty,
      @NonNull FragmentKswitchDevicesListFilterEmptyBinding includeFilterEmpty,
      @NonNull ImageView ivEnvironmentGradient, @NonNull ImageView ivEnvironmentPhoto,
      @NonNull FrameLayout layoutEmptyParent, @NonNull FrameLayout layoutFilterEmptyParent,
      @NonNull CoordinatorLayout layoutList, @NonNull RecyclerView listElements,
      @NonNull Toolbar myToolbar, @NonNull RelativeLayout redLine,
      @NonNull TextView txtElementCount, @NonNull TextView txtRoomName) {
    this.rootView = rootView;
    this.buttonFilter = buttonFilter;
    this.buttonSave = buttonSave;
    this.fabEditElements = fabEditElements;
    this.fabEditRoomImage = fabEditRoomImage;
    this.fabEditRoomName = fabEditRoomName;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.includeEmpty = includeEmpty;
    this.includeFilterEmpty = includeFilterEmpty;
    this.ivEnvironmentGradient = ivEnvironmentGradient;
    this.ivEnvironmentPhoto = ivEnvironmentPhoto;
    this.layoutEmptyParent = layoutEmptyParent;
    this.layoutFilterEmptyParent = layoutFilterEmptyParent;
    this.layoutList = layoutList;
    this.listElements = listElements;
    this.myToolbar = myToolbar;
    this.redLine = redLine;
    this.txtElementCount = txtElementCount;
    this.txtRoomName = txtRoomName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchRoomsRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchRoomsRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the layout's own root comes back instead of the parent.
    // The parent, when given, only supplies layout params here. attachToParent true with a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_kswitch_rooms_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchRoomsRoomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // id is assigned before each search, so after a break it names the first missing view in this
    // alphabetical order. Example: if both fab_edit_room_image and txt_room_name are absent, the
    // three views before fab_edit_room_image are found. The break then happens with id =
    // R.id.fab_edit_room_image, and only that name appears in the exception; txt_room_name is
    // never reached.
    missingId: {
      id = R.id.button_filter;
      Button buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.fab_edit_elements;
      FloatingActionButton fabEditElements = ViewBindings.findChildViewById(rootView, id);
      if (fabEditElements == null) {
        break missingId;
      }

      id = R.id.fab_edit_room_image;
      FloatingActionButton fabEditRoomImage = ViewBindings.findChildViewById(rootView, id);
      if (fabEditRoomImage == null) {
        break missingId;
      }

      id = R.id.fab_edit_room_name;
      FloatingActionButton fabEditRoomName = ViewBindings.findChildViewById(rootView, id);
      if (fabEditRoomName == null) {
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
      // The included layout's root is found as a plain View because only the nested binding needs
      // its concrete type.
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The nested bind checks that layout's own children and can throw for one of them. If a
      // later lookup in this method fails, this already built nested binding is simply dropped.
      FragmentKswitchRoomsRoomEmptyBinding binding_includeEmpty = FragmentKswitchRoomsRoomEmptyBinding.bind(includeEmpty);

      id = R.id.include_filter_empty;
      // Found and null-checked like include_empty; a missing include stops here with id =
      // R.id.include_filter_empty.
      View includeFilterEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeFilterEmpty == null) {
        break missingId;
      }
      // Bound through the devices-list filter binding class, whose own bind can throw for a view
      // missing inside that included layout.
      FragmentKswitchDevicesListFilterEmptyBinding binding_includeFilterEmpty = FragmentKswitchDevicesListFilterEmptyBinding.bind(includeFilterEmpty);

      id = R.id.iv_environment_gradient;
      ImageView ivEnvironmentGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivEnvironmentGradient == null) {
        break missingId;
      }

      id = R.id.iv_environment_photo;
      ImageView ivEnvironmentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivEnvironmentPhoto == null) {
        break missingId;
      }

      id = R.id.layout_empty_parent;
      FrameLayout layoutEmptyParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyParent == null) {
        break missingId;
      }

      id = R.id.layout_filter_empty_parent;
      FrameLayout layoutFilterEmptyParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterEmptyParent == null) {
        break missingId;
      }

      id = R.id.layout_list;
      CoordinatorLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.list_elements;
      RecyclerView listElements = ViewBindings.findChildViewById(rootView, id);
      if (listElements == null) {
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

      id = R.id.txt_element_count;
      TextView txtElementCount = ViewBindings.findChildViewById(rootView, id);
      if (txtElementCount == null) {
        break missingId;
      }

      id = R.id.txt_room_name;
      TextView txtRoomName = ViewBindings.findChildViewById(rootView, id);
      if (txtRoomName == null) {
        break missingId;
      }

      // Only reached after all nineteen lookups and both nested binds succeeded, so no argument is
      // null.
      return new FragmentKswitchRoomsRoomBinding((FrameLayout) rootView, buttonFilter, buttonSave,
          fabEditElements, fabEditRoomImage, fabEditRoomName, guidelineEnd, guidelineStart,
          binding_includeEmpty, binding_includeFilterEmpty, ivEnvironmentGradient, ivEnvironmentPhoto,
          layoutEmptyParent, layoutFilterEmptyParent, layoutList, listElements, myToolbar, redLine,
          txtElementCount, txtRoomName);
    }
    // getResourceName maps the numeric id to its resource name so the NullPointerException message
    // names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
