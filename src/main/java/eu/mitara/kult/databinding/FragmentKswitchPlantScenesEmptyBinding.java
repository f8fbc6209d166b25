/*
 * Gives typed, final references to the views of the empty-scenes layout. Both inflate overloads
 * build the tree from R.layout.fragment_kswitch_plant_scenes_empty and pass its root to bind. bind
 * searches the root's descendants for six ids in a fixed order and throws on the first one absent.
 * Only a complete set reaches the private constructor, so no field is ever null.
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

public final class FragmentKswitchPlantScenesEmptyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCreateSceneEmpty;

  @NonNull
  public final Guideline guidelineEmptyEnd;

  @NonNull
  public final Guideline guidelineEmptyStart;

  @NonNull
  public final ImageView imagePlantEmpty;

  /**
   * Set from the root itself rather than from a lookup, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private FragmentKswitchPlantScenesEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCreateSceneEmpty, @NonNull Guideline guidelineEmptyEnd,
      @NonNull Guideline guidelineEmptyStart, @NonNull ImageView imagePlantEmpty,
      @NonNull ConstraintLayout layoutEmpty, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonCreateSceneEmpty = buttonCreateSceneEmpty;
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
  public static FragmentKswitchPlantScenesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchPlantScenesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the explicit addView below does the attaching,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kswitch_plant_scenes_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchPlantScenesEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its id.
    int id;
    // Lookups are scoped to rootView's descendants, so ids such as guideline_empty_end shared with
    // other layouts do not interfere. A break leaves id on the first view not found.
    missingId: {
      id = R.id.button_create_scene_empty;
      // The found view is cast to MaterialButton here, so a different class under this id throws
      // ClassCastException rather than NullPointerException.
      MaterialButton buttonCreateSceneEmpty = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateSceneEmpty == null) {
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

      // No lookup: the root is reused, so this entry cannot be the one reported missing.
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

      return new FragmentKswitchPlantScenesEmptyBinding((ConstraintLayout) rootView,
          buttonCreateSceneEmpty, guidelineEmptyEnd, guidelineEmptyStart, imagePlantEmpty,
          layoutEmpty, textSubtitle, textTitle);
    }
    // For example, if only text_title is absent, the five lookups before it succeed and the
    // message ends with text_title's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
