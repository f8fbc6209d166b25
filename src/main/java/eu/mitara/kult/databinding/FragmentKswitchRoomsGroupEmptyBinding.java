/*
 * Binds the empty-state layout whose root is a ConstraintLayout; the group screen's bind calls
 * this bind on its include_empty view, and the inflate methods can also create it on its own. bind
 * checks five child views under the root and reuses the root itself as layoutEmpty, then builds
 * the binding.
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

import eu.mitara.kult.R;

public final class FragmentKswitchRoomsGroupEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEmptyEnd;

  @NonNull
  public final Guideline guidelineEmptyStart;

  @NonNull
  public final ImageView imagePlantEmpty;

  /**
   * Same object as rootView, so getRoot() and layoutEmpty are interchangeable.
   */
  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private FragmentKswitchRoomsGroupEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEmptyEnd, @NonNull Guideline guidelineEmptyStart,
      @NonNull ImageView imagePlantEmpty, @NonNull ConstraintLayout layoutEmpty,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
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
  public static FragmentKswitchRoomsGroupEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchRoomsGroupEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the ConstraintLayout root itself is returned; when attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_kswitch_rooms_group_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchRoomsGroupEmptyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Lookups run in alphabetical order of field name and stop at the first miss. Example: both
    // guidelines and image_plant_empty are found but text_subtitle is not, so id holds
    // R.id.text_subtitle and text_title is never searched.
    missingId: {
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

      // No lookup here: the root fills this role, so there is no null check and id keeps its
      // previous value. A root that is not a ConstraintLayout throws a ClassCastException at this
      // cast, not the missing-view exception.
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

      // All five lookups succeeded here, and the root is passed twice, once as rootView and once
      // as layoutEmpty.
      return new FragmentKswitchRoomsGroupEmptyBinding((ConstraintLayout) rootView,
          guidelineEmptyEnd, guidelineEmptyStart, imagePlantEmpty, layoutEmpty, textSubtitle,
          textTitle);
    }
    // Converts the failing id to its resource name so the NullPointerException names the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
