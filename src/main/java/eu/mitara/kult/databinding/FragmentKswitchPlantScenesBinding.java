/*
 * Binds a FrameLayout root that holds two included sub-layouts, one for the empty state and one
 * for the list. Each sub-layout is wrapped in its own binding object. bind finds each include by
 * id and hands that subtree to the nested binding's bind. The outer object is therefore built only
 * when both includes and all of their required children are present.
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

public final class FragmentKswitchPlantScenesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Wraps the include_empty subtree; its children are looked up only under that subtree.
   */
  @NonNull
  public final FragmentKswitchPlantScenesEmptyBinding includeEmpty;

  @NonNull
  public final FragmentKswitchPlantScenesListBinding includeList;

  private FragmentKswitchPlantScenesBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentKswitchPlantScenesEmptyBinding includeEmpty,
      @NonNull FragmentKswitchPlantScenesListBinding includeList) {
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
  public static FragmentKswitchPlantScenesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchPlantScenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kswitch_plant_scenes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchPlantScenesBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // A failure inside the nested bind throws its own NullPointerException naming the inner id,
      // which passes through uncaught. In that case the include_list lookup is never reached.
      FragmentKswitchPlantScenesEmptyBinding binding_includeEmpty = FragmentKswitchPlantScenesEmptyBinding.bind(includeEmpty);

      id = R.id.include_list;
      View includeList = ViewBindings.findChildViewById(rootView, id);
      if (includeList == null) {
        break missingId;
      }
      FragmentKswitchPlantScenesListBinding binding_includeList = FragmentKswitchPlantScenesListBinding.bind(includeList);

      // The root is cast to FrameLayout here, after both nested bindings were already built;
      // another root type throws ClassCastException.
      return new FragmentKswitchPlantScenesBinding((FrameLayout) rootView, binding_includeEmpty,
          binding_includeList);
    }
    // Only the outer include ids reach this point; missing inner views are reported by the nested
    // bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
