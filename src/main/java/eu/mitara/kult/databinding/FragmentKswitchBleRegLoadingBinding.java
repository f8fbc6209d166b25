/*
 * Binds the views of the fragment_kswitch_ble_reg_loading layout: five images and five text views,
 * with no buttons. inflate creates the layout and passes its root to bind. bind resolves each
 * child in a fixed order and either returns a fully populated object or throws for the first view
 * it cannot find. The root is kept private and returned by getRoot.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class FragmentKswitchBleRegLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageLeftIcon;

  @NonNull
  public final ImageView imageRightIcon;

  @NonNull
  public final ImageView imageSeparatorMiddle;

  @NonNull
  public final ImageView imageSeparatorStart;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView textLeftTitle;

  @NonNull
  public final TextView textLoadingSubtitle;

  @NonNull
  public final TextView textLoadingTitle;

  @NonNull
  public final TextView textRightTitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Takes the ten child views plus the root that bind has already checked for null, and stores
   * each in a final field.
   */
  private FragmentKswitchBleRegLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageLeftIcon, @NonNull ImageView imageRightIcon,
      @NonNull ImageView imageSeparatorMiddle, @NonNull ImageView imageSeparatorStart,
      @NonNull ImageView imgClose, @NonNull TextView textLeftTitle,
      @NonNull TextView textLoadingSubtitle, @NonNull TextView textLoadingTitle,
      @NonNull TextView textRightTitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageLeftIcon = imageLeftIcon;
    this.imageRightIcon = imageRightIcon;
    this.imageSeparatorMiddle = imageSeparatorMiddle;
    this.imageSeparatorStart = imageSeparatorStart;
    this.imgClose = imgClose;
    this.textLeftTitle = textLeftTitle;
    this.textLoadingSubtitle = textLoadingSubtitle;
    this.textLoadingTitle = textLoadingTitle;
    this.textRightTitle = textRightTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchBleRegLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchBleRegLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind expects. The
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_kswitch_ble_reg_loading, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchBleRegLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported below.
    int id;
    // Breaking out of this block skips the return, and id still holds the ID of the view just
    // searched for. If image_left_icon exists but image_right_icon does not, id is
    // R.id.image_right_icon at the error path.
    missingId: {
      id = R.id.image_left_icon;
      ImageView imageLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageLeftIcon == null) {
        break missingId;
      }

      id = R.id.image_right_icon;
      ImageView imageRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageRightIcon == null) {
        break missingId;
      }

      id = R.id.image_separator_middle;
      ImageView imageSeparatorMiddle = ViewBindings.findChildViewById(rootView, id);
      if (imageSeparatorMiddle == null) {
        break missingId;
      }

      id = R.id.image_separator_start;
      ImageView imageSeparatorStart = ViewBindings.findChildViewById(rootView, id);
      if (imageSeparatorStart == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.text_left_title;
      TextView textLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLeftTitle == null) {
        break missingId;
      }

      id = R.id.text_loading_subtitle;
      TextView textLoadingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textLoadingSubtitle == null) {
        break missingId;
      }

      id = R.id.text_loading_title;
      TextView textLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLoadingTitle == null) {
        break missingId;
      }

      id = R.id.text_right_title;
      TextView textRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRightTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only once all ten views are found. The cast demands a FrameLayout root.
      return new FragmentKswitchBleRegLoadingBinding((FrameLayout) rootView, imageLeftIcon,
          imageRightIcon, imageSeparatorMiddle, imageSeparatorStart, imgClose, textLeftTitle,
          textLoadingSubtitle, textLoadingTitle, textRightTitle, textTitle);
    }
    // Turns the failing ID into its resource name so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
