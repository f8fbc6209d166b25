/*
 * Gives typed, final references to the views of the empty-rooms layout so callers need no id
 * lookups of their own. Both inflate overloads build the tree from
 * R.layout.fragment_kswitch_plant_rooms_empty and pass its root to bind. bind finds each required
 * child by id, stops at the first one absent, and hands the found views to the private
 * constructor. After that the object does no further work, and getRoot returns the same view bind
 * was given.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import eu.mitara.kult.R;

public final class FragmentKswitchPlantRoomsEmptyBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCreateRoomEmpty;

  @NonNull
  public final Guideline guidelineEmptyEnd;

  @NonNull
  public final Guideline guidelineEmptyStart;

  @NonNull
  public final ImageView imagePlantEmpty;

  /**
   * Not a separate child: bind fills it with the root itself, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private FragmentKswitchPlantRoomsEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCreateRoomEmpty, @NonNull Guideline guidelineEmptyEnd,
      @NonNull Guideline guidelineEmptyStart, @NonNull ImageView imagePlantEmpty,
      @NonNull ConstraintLayout layoutEmpty, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonCreateRoomEmpty = buttonCreateRoomEmpty;
    this.guidelineEmptyEnd = guidelineEmptyEnd;
    this.guidelineEmptyStart = guidelineEmptyStart;
    this.imagePlantEmpty = imagePlantEmpty;
    this.layoutEmpty = layoutEmpty;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchPlantRoomsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchPlantRoomsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kswitch_plant_rooms_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchPlantRoomsEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its id.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id just searched,
    // which the code after the block turns into the error message.
    missingId: {
      id = R.id.button_create_room_empty;
      MaterialButton buttonCreateRoomEmpty = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateRoomEmpty == null) {
        break missingId;
      }

      id = R.id.guideline_empty_end;
      Guideline guidelineEmptyEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEmptyEnd == null) {
        break missingId;
      }

      id = R.id.guideline_empty_start;
      Guideline guidelineEmptyStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEmptyStart == null) {
        break missingId;
      }

      id = R.id.image_plant_empty;
      ImageView imagePlantEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imagePlantEmpty == null) {
        break missingId;
      }

      // The root itself is used here with no lookup, so this view can never be reported missing. A
      // root of another type fails this cast with ClassCastException.
      ConstraintLayout layoutEmpty = (ConstraintLayout) rootView;

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new FragmentKswitchPlantRoomsEmptyBinding((ConstraintLayout) rootView,
          buttonCreateRoomEmpty, guidelineEmptyEnd, guidelineEmptyStart, imagePlantEmpty,
          layoutEmpty, textSubtitle, textTitle);
    }
    // getResourceName gives the id in package:type/entry form. For example, if image_plant_empty
    // is absent, the three lookups before it succeed and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
