/*
 * Binds the fragment_kswitch_plant_devices_list layout, a ConstraintLayout root with a filter
 * button, a floating add button, a RecyclerView, two guidelines, a FrameLayout and an included
 * sub-layout. bind checks the children by id in a fixed order and throws with the resource name of
 * the first one it cannot find. The include_filter_empty view is handed to
 * FragmentKswitchDevicesListFilterEmptyBinding.bind, so that nested call applies its own checks,
 * and layoutList is the root itself, cast rather than looked up. The class also serves as the
 * include_list part of FragmentKswitchPlantDevicesBinding.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import eu.mitara.kult.R;

public final class FragmentKswitchPlantDevicesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFilter;

  @NonNull
  public final FloatingActionButton fabAddDevice;

  @NonNull
  public final Guideline guidelineListEnd;

  @NonNull
  public final Guideline guidelineListStart;

  /**
   * A nested binding, not a view; the included layout's own root is reached through its getRoot.
   */
  @NonNull
  public final FragmentKswitchDevicesListFilterEmptyBinding includeFilterEmpty;

  /**
   * Looked up by its own id, independently of includeFilterEmpty; bind requires both to be present
   * and does not check how they are nested.
   */
  @NonNull
  public final FrameLayout layoutFilterEmptyParent;

  @NonNull
  public final ConstraintLayout layoutList;

  /**
   * Only the reference is held; nothing here sets an adapter or layout manager on the
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView listDevices;

  private FragmentKswitchPlantDevicesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonFilter, @NonNull FloatingActionButton fabAddDevice,
      @NonNull Guideline guidelineListEnd, @NonNull Guideline guidelineListStart,
      @NonNull FragmentKswitchDevicesListFilterEmptyBinding includeFilterEmpty,
      @NonNull FrameLayout layoutFilterEmptyParent, @NonNull ConstraintLayout layoutList,
      @NonNull RecyclerView listDevices) {
    this.rootView = rootView;
    this.buttonFilter = buttonFilter;
    this.fabAddDevice = fabAddDevice;
    this.guidelineListEnd = guidelineListEnd;
    this.guidelineListStart = guidelineListStart;
    this.includeFilterEmpty = includeFilterEmpty;
    this.layoutFilterEmptyParent = layoutFilterEmptyParent;
    this.layoutList = layoutList;
    this.listDevices = listDevices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchPlantDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchPlantDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so inflate returns this layout's root;
    // addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kswitch_plant_devices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchPlantDevicesListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      // Lookup order decides which id the error names when several are absent: button_filter
      // first, list_devices last.
      id = R.id.button_filter;
      Button buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.fab_add_device;
      FloatingActionButton fabAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (fabAddDevice == null) {
        break missingId;
      }

      id = R.id.guideline_list_end;
      Guideline guidelineListEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineListEnd == null) {
        break missingId;
      }

      id = R.id.guideline_list_start;
      Guideline guidelineListStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineListStart == null) {
        break missingId;
      }

      id = R.id.include_filter_empty;
      View includeFilterEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeFilterEmpty == null) {
        break missingId;
      }
      // The nested bind runs before layout_filter_empty_parent and list_devices are checked, so a
      // view missing inside the included layout is reported ahead of those two.
      FragmentKswitchDevicesListFilterEmptyBinding binding_includeFilterEmpty = FragmentKswitchDevicesListFilterEmptyBinding.bind(includeFilterEmpty);

      id = R.id.layout_filter_empty_parent;
      FrameLayout layoutFilterEmptyParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterEmptyParent == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup, so it never breaks out; a root of another type
      // throws ClassCastException here, before list_devices is checked.
      ConstraintLayout layoutList = (ConstraintLayout) rootView;

      id = R.id.list_devices;
      RecyclerView listDevices = ViewBindings.findChildViewById(rootView, id);
      if (listDevices == null) {
        break missingId;
      }

      // The root is passed both as rootView and as layoutList, so getRoot and layoutList are the
      // same object.
      return new FragmentKswitchPlantDevicesListBinding((ConstraintLayout) rootView, buttonFilter,
          fabAddDevice, guidelineListEnd, guidelineListStart, binding_includeFilterEmpty,
          layoutFilterEmptyParent, layoutList, listDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name of the id that failed, for example the
    // list_devices entry when the RecyclerView is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
