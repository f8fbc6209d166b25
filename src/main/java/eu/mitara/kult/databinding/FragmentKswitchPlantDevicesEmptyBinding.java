/*
 * Binds the fragment_kswitch_plant_devices_empty layout, a ConstraintLayout root with an add
 * button, an image, two text views and two guidelines. bind looks up those six children by id in a
 * fixed order and stops at the first one that is absent, throwing with its resource name.
 * layoutEmpty is not looked up; it is the root itself, cast to ConstraintLayout. The class works
 * on its own through inflate, and also as the include_empty part of
 * FragmentKswitchPlantDevicesBinding, whose bind hands it the included view.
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

/**
 * Every field is required; this binding has no optional views, so a layout variant lacking any of
 * them cannot be bound.
 */
public final class FragmentKswitchPlantDevicesEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonEmptyAddDevice;

  @NonNull
  public final Guideline guidelineEmptyEnd;

  @NonNull
  public final Guideline guidelineEmptyStart;

  @NonNull
  public final ImageView imagePlantEmpty;

  /**
   * layoutEmpty and getRoot return the same ConstraintLayout object, so setting visibility or
   * constraints through one affects the other.
   */
  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private FragmentKswitchPlantDevicesEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonEmptyAddDevice, @NonNull Guideline guidelineEmptyEnd,
      @NonNull Guideline guidelineEmptyStart, @NonNull ImageView imagePlantEmpty,
      @NonNull ConstraintLayout layoutEmpty, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonEmptyAddDevice = buttonEmptyAddDevice;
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
  public static FragmentKswitchPlantDevicesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchPlantDevicesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent handling matches the other inflate methods: the tree is inflated unattached, and
    // attachToParent only triggers the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kswitch_plant_devices_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchPlantDevicesEmptyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      // The lookup order fixes which id the error names when several views are absent: the button
      // is checked first, so it is reported even if the title is missing too.
      id = R.id.button_empty_add_device;
      MaterialButton buttonEmptyAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmptyAddDevice == null) {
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

      // The root is cast in place rather than looked up, so this step never breaks out; a root
      // that is not a ConstraintLayout throws ClassCastException here, before text_subtitle and
      // text_title are checked.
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

      // The same root is passed twice, once as rootView and once as layoutEmpty.
      return new FragmentKswitchPlantDevicesEmptyBinding((ConstraintLayout) rootView,
          buttonEmptyAddDevice, guidelineEmptyEnd, guidelineEmptyStart, imagePlantEmpty,
          layoutEmpty, textSubtitle, textTitle);
    }
    // Reached only through a break, when id holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
