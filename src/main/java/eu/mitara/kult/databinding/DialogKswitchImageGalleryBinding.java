/*
 * Wraps the views of the dialog_kswitch_image_gallery layout in one object, so callers reach its
 * three buttons, guideline, list and title through fields instead of ID lookups. inflate builds
 * the view tree from the layout and hands it to bind. bind finds each required child, fails on the
 * first one that is absent, and only then calls the private constructor. getRoot returns the
 * ConstraintLayout the tree hangs from, and every field is final and set once.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class DialogKswitchImageGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonOpenCamera;

  @NonNull
  public final Button buttonOpenGallery;

  @NonNull
  public final Button buttonRemoveImage;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * found to be non-null.
   */
  private DialogKswitchImageGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonOpenCamera, @NonNull Button buttonOpenGallery,
      @NonNull Button buttonRemoveImage, @NonNull Guideline guidelineCenter,
      @NonNull RecyclerView list, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonOpenCamera = buttonOpenCamera;
    this.buttonOpenGallery = buttonOpenGallery;
    this.buttonRemoveImage = buttonRemoveImage;
    this.guidelineCenter = guidelineCenter;
    this.list = list;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKswitchImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKswitchImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root, and
    // attaching is left to the addView below. With attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_kswitch_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKswitchImageGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, and the lookups run in the order written. A
    // break therefore leaves id holding the first missing view. For example, if button_open_camera
    // and button_open_gallery are found but button_remove_image is not, id is
    // R.id.button_remove_image at the break, and the last three views are never searched.
    missingId: {
      id = R.id.button_open_camera;
      Button buttonOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenCamera == null) {
        break missingId;
      }

      id = R.id.button_open_gallery;
      Button buttonOpenGallery = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenGallery == null) {
        break missingId;
      }

      id = R.id.button_remove_image;
      Button buttonRemoveImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveImage == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new DialogKswitchImageGalleryBinding((ConstraintLayout) rootView, buttonOpenCamera,
          buttonOpenGallery, buttonRemoveImage, guidelineCenter, list, textTitle);
    }
    // getResourceName returns the package:type/entry form, so the message names the exact ID that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
