/*
 * Holds typed references to the command target screen: toolbar and title texts, a search card with
 * a SearchView, a RecyclerView of devices, cancel, filter and next buttons, guidelines, and an
 * empty-state container with a nested holder for the include_empty view. inflate inflates the
 * screen layout and passes its root to bind. bind resolves every required view by id in a fixed
 * order and builds the holder of final references. If a view is missing, it throws an exception
 * naming the first id that failed.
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

public final class FragmentKswitchSceneSettingsCommandTargetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonFilter;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final MaterialCardView cardSearch;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Nested holder built by passing the include_empty view to the empty layout's bind; what that
   * view must contain is decided by that bind.
   */
  @NonNull
  public final FragmentKswitchSceneSettingsCommandTargetEmptyBinding includeEmpty;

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

  @NonNull
  public final TextView textTitleLabel;

  private FragmentKswitchSceneSettingsCommandTargetBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonFilter, @NonNull Button buttonNext,
      @NonNull MaterialCardView cardSearch, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart,
      @NonNull FragmentKswitchSceneSettingsCommandTargetEmptyBinding includeEmpty,
      @NonNull FrameLayout layoutEmptyParent, @NonNull RecyclerView listDevices,
      @NonNull Toolbar myToolbar, @NonNull RelativeLayout redLine, @NonNull SearchView textSearch,
      @NonNull TextView textTitle, @NonNull TextView textTitleLabel) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonFilter = buttonFilter;
    this.buttonNext = buttonNext;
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
    this.textTitleLabel = textTitleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchSceneSettingsCommandTargetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchSceneSettingsCommandTargetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root, which bind needs, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_kswitch_scene_settings_command_target, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation; parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchSceneSettingsCommandTargetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in declaration order, and id is reassigned before each, so after a break it
      // names the first missing view and the later views go unchecked.
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_filter;
      Button buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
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
      // A view missing inside the included empty layout makes the nested bind throw on its own,
      // naming the inner id rather than include_empty, and the remaining outer lookups are
      // skipped.
      FragmentKswitchSceneSettingsCommandTargetEmptyBinding binding_includeEmpty = FragmentKswitchSceneSettingsCommandTargetEmptyBinding.bind(includeEmpty);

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

      id = R.id.text_title_label;
      TextView textTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (textTitleLabel == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // FrameLayout passes all the checks and then fails here with ClassCastException.
      return new FragmentKswitchSceneSettingsCommandTargetBinding((FrameLayout) rootView,
          buttonCancel, buttonFilter, buttonNext, cardSearch, guidelineEnd, guidelineStart,
          binding_includeEmpty, layoutEmptyParent, listDevices, myToolbar, redLine, textSearch,
          textTitle, textTitleLabel);
    }
    // Converts id to its resource name for the message. For example, a layout that lacks
    // list_devices but has every earlier view reports the list_devices entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
