/*
 * Gives typed, final references to the views of the scenes-list layout. inflate builds the tree
 * from R.layout.fragment_kswitch_plant_scenes_list and hands its root to bind. bind looks up four
 * children in a fixed order, and either builds the object or throws naming the first absent id.
 * layoutList and getRoot both yield that root.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import eu.mitara.kult.R;

public final class FragmentKswitchPlantScenesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabCreateScene;

  @NonNull
  public final Guideline guidelineListEnd;

  @NonNull
  public final Guideline guidelineListStart;

  /**
   * Filled from the root view in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutList;

  @NonNull
  public final RecyclerView listScenes;

  private FragmentKswitchPlantScenesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabCreateScene, @NonNull Guideline guidelineListEnd,
      @NonNull Guideline guidelineListStart, @NonNull ConstraintLayout layoutList,
      @NonNull RecyclerView listScenes) {
    this.rootView = rootView;
    this.fabCreateScene = fabCreateScene;
    this.guidelineListEnd = guidelineListEnd;
    this.guidelineListStart = guidelineListStart;
    this.layoutList = layoutList;
    this.listScenes = listScenes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchPlantScenesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchPlantScenesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params; attaching happens only
    // through addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kswitch_plant_scenes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchPlantScenesListBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its id.
    int id;
    // Each lookup first stores its id, so breaking out of this block leaves id on the view that
    // was not found.
    missingId: {
      id = R.id.fab_create_scene;
      FloatingActionButton fabCreateScene = ViewBindings.findChildViewById(rootView, id);
      if (fabCreateScene == null) {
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

      // The root is reused with no lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout layoutList = (ConstraintLayout) rootView;

      id = R.id.list_scenes;
      RecyclerView listScenes = ViewBindings.findChildViewById(rootView, id);
      if (listScenes == null) {
        break missingId;
      }

      return new FragmentKswitchPlantScenesListBinding((ConstraintLayout) rootView, fabCreateScene,
          guidelineListEnd, guidelineListStart, layoutList, listScenes);
    }
    // For example, if fab_create_scene is absent, the first lookup fails, nothing else is checked,
    // and the message names fab_create_scene.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
