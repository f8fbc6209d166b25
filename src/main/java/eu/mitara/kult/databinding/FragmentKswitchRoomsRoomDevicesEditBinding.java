/*
 * Holds typed references to the views of the fragment_kswitch_rooms_room_devices_edit layout.
 * inflate builds the view tree and passes its root to bind, and bind can also wrap an existing
 * tree. bind looks up each required id in a fixed order, wraps the include_empty subtree in a
 * FragmentKswitchRoomsRoomDevicesEditEmptyBinding, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import eu.mitara.kult.R;

/**
 * Every field is final and set only by the private constructor, which only bind calls after a null
 * check on each argument, so callers can use any field without a null check.
 */
public final class FragmentKswitchRoomsRoomDevicesEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonFilter;

  @NonNull
  public final Button buttonNewDevice;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final MaterialCardView cardSearch;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * A nested binding, not a view: its getRoot is the view found under include_empty, and its own
   * fields give the views inside that subtree.
   */
  @NonNull
  public final FragmentKswitchRoomsRoomDevicesEditEmptyBinding includeEmpty;

  @NonNull
  public final FrameLayout layoutEmptyParent;

  @NonNull
  public final RecyclerView listDevices;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RelativeLayout redLine;

  @NonNull
  public final SearchView textSearch;

  @NonNull
  public final TextView textTitle;

  private FragmentKswitchRoomsRoomDevicesEditBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonFilter, @NonNull Button buttonNewDevice, @NonNull Button buttonSave,
      @NonNull MaterialCardView cardSearch, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart,
      @NonNull FragmentKswitchRoomsRoomDevicesEditEmptyBinding includeEmpty,
      @NonNull FrameLayout layoutEmptyParent, @NonNull RecyclerView listDevices,
      @NonNull Toolbar myToolbar, @NonNull RelativeLayout redLine, @NonNull SearchView textSearch,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonFilter = buttonFilter;
    this.buttonNewDevice = buttonNewDevice;
    this.buttonSave = buttonSave;
    this.cardSearch = cardSearch;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.includeEmpty = includeEmpty;
    this.layoutEmptyParent = layoutEmptyParent;
    this.listDevices = listDevices;
    this.myToolbar = myToolbar;
    this.redLine = redLine;
    this.textSearch = textSearch;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchRoomsRoomDevicesEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place the returned root in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchRoomsRoomDevicesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root instead of
    // parent, and parent only supplies layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_kswitch_rooms_room_devices_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchRoomsRoomDevicesEditBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, leaving id on the missing view. The return
    // inside runs only when every lookup succeeds, and because ids are checked in the order
    // written, only the first missing one is reported.
    missingId: {
      id = R.id.button_filter;
      Button buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.button_new_device;
      Button buttonNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewDevice == null) {
        break missingId;
      }

      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.card_search;
      MaterialCardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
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
      // The nested bind checks the included layout's own ids and throws its own
      // NullPointerException for a missing inner view, before any later id of this layout is
      // looked up.
      FragmentKswitchRoomsRoomDevicesEditEmptyBinding binding_includeEmpty = FragmentKswitchRoomsRoomDevicesEditEmptyBinding.bind(includeEmpty);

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

      id = R.id.text_search;
      SearchView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a tree whose root is another type passes
      // every lookup and then throws ClassCastException.
      return new FragmentKswitchRoomsRoomDevicesEditBinding((FrameLayout) rootView, buttonFilter,
          buttonNewDevice, buttonSave, cardSearch, guidelineEnd, guidelineStart,
          binding_includeEmpty, layoutEmptyParent, listDevices, myToolbar, redLine, textSearch,
          textTitle);
    }
    // For example, if button_filter and button_new_device are found but button_save is not, id
    // still holds R.id.button_save, and the message ends with its full resource name in
    // package:id/button_save form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
