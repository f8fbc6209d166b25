/*
 * Binds the fragment_kswitch_plant_rooms layout, a FrameLayout root with two included sub-layouts
 * whose ids are include_empty and include_list. bind finds each include's root by id and binds it
 * through FragmentKswitchPlantRoomsEmptyBinding and FragmentKswitchPlantRoomsListBinding, so their
 * checks run as part of this one. The ids match those used by the devices layout; because every
 * lookup starts from this binding's own root, the reuse does not make the two screens find each
 * other's views.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class FragmentKswitchPlantRoomsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested bindings, not views; the included layouts' views are reached through them.
   */
  @NonNull
  public final FragmentKswitchPlantRoomsEmptyBinding includeEmpty;

  @NonNull
  public final FragmentKswitchPlantRoomsListBinding includeList;

  private FragmentKswitchPlantRoomsBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentKswitchPlantRoomsEmptyBinding includeEmpty,
      @NonNull FragmentKswitchPlantRoomsListBinding includeList) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.includeList = includeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchPlantRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchPlantRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation; a true attachToParent only triggers the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kswitch_plant_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchPlantRoomsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The nested bind runs before include_list is looked up, so an error inside the empty layout
      // is reported first.
      FragmentKswitchPlantRoomsEmptyBinding binding_includeEmpty = FragmentKswitchPlantRoomsEmptyBinding.bind(includeEmpty);

      id = R.id.include_list;
      View includeList = ViewBindings.findChildViewById(rootView, id);
      if (includeList == null) {
        break missingId;
      }
      FragmentKswitchPlantRoomsListBinding binding_includeList = FragmentKswitchPlantRoomsListBinding.bind(includeList);

      // Reached only when both includes were found and bound; the FrameLayout cast of the root
      // happens here, after those checks.
      return new FragmentKswitchPlantRoomsBinding((FrameLayout) rootView, binding_includeEmpty,
          binding_includeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
