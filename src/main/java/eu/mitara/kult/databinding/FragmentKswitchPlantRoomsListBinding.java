/*
 * Gives typed, final references to the views of the rooms-list layout. inflate builds the tree
 * from R.layout.fragment_kswitch_plant_rooms_list and passes its root to bind. bind looks up the
 * required children in a fixed order, and either builds the object or throws naming the first
 * absent id. layoutList and getRoot both yield the root view.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import eu.mitara.kult.R;

public final class FragmentKswitchPlantRoomsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCreateGroup;

  @NonNull
  public final FloatingActionButton fabCreateRoom;

  @NonNull
  public final Guideline guidelineListEnd;

  @NonNull
  public final Guideline guidelineListStart;

  /**
   * Filled by bind with the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutList;

  @NonNull
  public final RecyclerView listRooms;

  private FragmentKswitchPlantRoomsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCreateGroup, @NonNull FloatingActionButton fabCreateRoom,
      @NonNull Guideline guidelineListEnd, @NonNull Guideline guidelineListStart,
      @NonNull ConstraintLayout layoutList, @NonNull RecyclerView listRooms) {
    this.rootView = rootView;
    this.buttonCreateGroup = buttonCreateGroup;
    this.fabCreateRoom = fabCreateRoom;
    this.guidelineListEnd = guidelineListEnd;
    this.guidelineListStart = guidelineListStart;
    this.layoutList = layoutList;
    this.listRooms = listRooms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchPlantRoomsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchPlantRoomsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; adding is done below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kswitch_plant_rooms_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchPlantRoomsListBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its id.
    int id;
    // id is reassigned before each lookup, so a break from this block leaves it on the view that
    // was not found.
    missingId: {
      id = R.id.button_create_group;
      // Each found view is cast to the variable's type at this assignment. A view of another class
      // under this id therefore throws ClassCastException instead of being reported missing.
      Button buttonCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateGroup == null) {
        break missingId;
      }

      id = R.id.fab_create_room;
      FloatingActionButton fabCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (fabCreateRoom == null) {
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

      // Taken from the root without a lookup; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout layoutList = (ConstraintLayout) rootView;

      id = R.id.list_rooms;
      RecyclerView listRooms = ViewBindings.findChildViewById(rootView, id);
      if (listRooms == null) {
        break missingId;
      }

      return new FragmentKswitchPlantRoomsListBinding((ConstraintLayout) rootView,
          buttonCreateGroup, fabCreateRoom, guidelineListEnd, guidelineListStart, layoutList,
          listRooms);
    }
    // For example, with everything present except list_rooms, the first four lookups succeed and
    // this names list_rooms in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
