/*
 * Binds the fragment_kswitch_scene_settings_empty layout, a ConstraintLayout holding two
 * guidelines, an image and title and subtitle text, into one object of final fields. inflate
 * creates the tree and always hands it to bind. bind looks up each child in a fixed order, builds
 * the object only once all are found, and otherwise throws naming the first absent id.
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

public final class FragmentKswitchSceneSettingsEmptyBinding implements ViewBinding {
  /**
   * Holds the root itself rather than a child, so it and getRoot return one and the same view.
   */
  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final Guideline guidelineEmptyEnd;

  @NonNull
  public final Guideline guidelineEmptyStart;

  /**
   * Only this image's id, image_commands_empty, differs from the command-target empty layout,
   * which uses image_devices_empty; the other ids match.
   */
  @NonNull
  public final ImageView imageCommandsEmpty;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  private final ConstraintLayout rootView;

  private FragmentKswitchSceneSettingsEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEmptyEnd, @NonNull Guideline guidelineEmptyStart,
      @NonNull ImageView imageCommandsEmpty, @NonNull ConstraintLayout layoutEmpty,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.guidelineEmptyEnd = guidelineEmptyEnd;
    this.guidelineEmptyStart = guidelineEmptyStart;
    this.imageCommandsEmpty = imageCommandsEmpty;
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
  public static FragmentKswitchSceneSettingsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root receives no layout parameters from the layout file
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchSceneSettingsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; addView is called by hand instead. The
    // view is attached before bind checks its children, so a failing bind leaves it in the parent.
    View root = inflater.inflate(R.layout.fragment_kswitch_scene_settings_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchSceneSettingsEmptyBinding bind(@NonNull View rootView) {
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

      id = R.id.image_commands_empty;
      ImageView imageCommandsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageCommandsEmpty == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a non-ConstraintLayout root throws
      // ClassCastException here even if every child exists.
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

      return new FragmentKswitchSceneSettingsEmptyBinding((ConstraintLayout) rootView,
          guidelineEmptyEnd, guidelineEmptyStart, imageCommandsEmpty, layoutEmpty, textSubtitle,
          textTitle);
    }
    // id still holds the value set right before the failed check. For example, when only
    // text_title is absent, every earlier lookup succeeds and text_title is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
