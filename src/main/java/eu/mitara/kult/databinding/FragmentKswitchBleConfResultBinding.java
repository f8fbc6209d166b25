/*
 * Binds a screen layout with a FrameLayout root that offers two buttons and a close image, a
 * header of icons, separators and titles, and an extra alert title. As in the other bindings, the
 * inflate overloads build the tree and delegate to bind. bind resolves twelve IDs in a fixed order
 * and returns a binding only when every one is found. The fields are final and set once in the
 * private constructor, so callers can use them without null checks for the life of the binding.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class FragmentKswitchBleConfResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnClose and imgClose are distinct views with distinct IDs; a click listener set on one does
   * not cover the other.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnRestart;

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

  /**
   * textAlertTitle is the only text field here that the parameters and type-selection bindings do
   * not have.
   */
  @NonNull
  public final TextView textAlertTitle;

  @NonNull
  public final TextView textLeftTitle;

  @NonNull
  public final TextView textRightTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private FragmentKswitchBleConfResultBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnClose, @NonNull Button btnRestart, @NonNull ImageView imageLeftIcon,
      @NonNull ImageView imageRightIcon, @NonNull ImageView imageSeparatorMiddle,
      @NonNull ImageView imageSeparatorStart, @NonNull ImageView imgClose,
      @NonNull TextView textAlertTitle, @NonNull TextView textLeftTitle,
      @NonNull TextView textRightTitle, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRestart = btnRestart;
    this.imageLeftIcon = imageLeftIcon;
    this.imageRightIcon = imageRightIcon;
    this.imageSeparatorMiddle = imageSeparatorMiddle;
    this.imageSeparatorStart = imageSeparatorStart;
    this.imgClose = imgClose;
    this.textAlertTitle = textAlertTitle;
    this.textLeftTitle = textLeftTitle;
    this.textRightTitle = textRightTitle;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchBleConfResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so layout params are left for when the
    // caller adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchBleConfResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given, so the check below alone decides whether the
    // root is attached.
    View root = inflater.inflate(R.layout.fragment_kswitch_ble_conf_result, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchBleConfResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Twelve lookups run in field order, and break carries the failing id out of the block. If the
    // layout lacked only btn_restart, btn_close would be found, the second lookup would break, and
    // the message would name btn_restart.
    missingId: {
      id = R.id.btn_close;
      // findChildViewById returns only null on failure and does not say which view failed, which
      // is why id is updated before each lookup.
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      Button btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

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

      id = R.id.text_alert_title;
      TextView textAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAlertTitle == null) {
        break missingId;
      }

      id = R.id.text_left_title;
      TextView textLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLeftTitle == null) {
        break missingId;
      }

      id = R.id.text_right_title;
      TextView textRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRightTitle == null) {
        break missingId;
      }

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

      // Reached only when all twelve views are non-null. A root that is not a FrameLayout fails
      // here with ClassCastException.
      return new FragmentKswitchBleConfResultBinding((FrameLayout) rootView, btnClose, btnRestart,
          imageLeftIcon, imageRightIcon, imageSeparatorMiddle, imageSeparatorStart, imgClose,
          textAlertTitle, textLeftTitle, textRightTitle, textSubtitle, textTitle);
    }
    // Converts the int id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
