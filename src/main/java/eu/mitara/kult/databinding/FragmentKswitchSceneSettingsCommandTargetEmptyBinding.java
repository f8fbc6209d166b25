/*
 * Binds the fragment_kswitch_scene_settings_command_target_empty layout into one object whose
 * final fields point straight at its views. inflate builds the tree and passes it to bind, and
 * bind can also wrap a tree inflated elsewhere. bind checks every required child by id and refuses
 * to build the object while any is absent. The root must be a ConstraintLayout, and layoutEmpty is
 * that same root.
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

public final class FragmentKswitchSceneSettingsCommandTargetEmptyBinding implements ViewBinding {
  /**
   * Same object as getRoot returns, because bind casts the root itself instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final Guideline guidelineEmptyEnd;

  @NonNull
  public final Guideline guidelineEmptyStart;

  @NonNull
  public final ImageView imageDevicesEmpty;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  private final ConstraintLayout rootView;

  private FragmentKswitchSceneSettingsCommandTargetEmptyBinding(
      @NonNull ConstraintLayout rootView, @NonNull Guideline guidelineEmptyEnd,
      @NonNull Guideline guidelineEmptyStart, @NonNull ImageView imageDevicesEmpty,
      @NonNull ConstraintLayout layoutEmpty, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.guidelineEmptyEnd = guidelineEmptyEnd;
    this.guidelineEmptyStart = guidelineEmptyStart;
    this.imageDevicesEmpty = imageDevicesEmpty;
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
  public static FragmentKswitchSceneSettingsCommandTargetEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout width and height attributes are not turned into layout
    // parameters until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchSceneSettingsCommandTargetEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters and the inflater never attaches. Attaching
    // happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kswitch_scene_settings_command_target_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchSceneSettingsCommandTargetEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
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

      id = R.id.image_devices_empty;
      ImageView imageDevicesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageDevicesEmpty == null) {
        break missingId;
      }

      // No lookup is needed because the empty-state container is the root. A root of another type
      // fails here with ClassCastException, not with the missing-view exception.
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

      return new FragmentKswitchSceneSettingsCommandTargetEmptyBinding((ConstraintLayout) rootView,
          guidelineEmptyEnd, guidelineEmptyStart, imageDevicesEmpty, layoutEmpty, textSubtitle,
          textTitle);
    }
    // Only reached through a break, so id holds the first absent id in checking order. If both
    // text views are absent, text_subtitle is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
