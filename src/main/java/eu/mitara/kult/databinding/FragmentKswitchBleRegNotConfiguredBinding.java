/*
 * Binds the layout fragment_kswitch_ble_reg_not_configured, a FrameLayout root, to thirteen typed
 * view fields: two buttons, six images and five text views. Both inflate overloads inflate the
 * layout without attaching, optionally add it to the parent, and hand the root to bind. bind looks
 * each view up once in alphabetical id order and builds the binding only when every lookup
 * succeeds. The first missing view ends the lookups and becomes a NullPointerException naming that
 * id, so a partly filled binding is never returned.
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

public final class FragmentKswitchBleRegNotConfiguredBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnRestart;

  @NonNull
  public final ImageView imageLeftIcon;

  @NonNull
  public final ImageView imageRightIcon;

  @NonNull
  public final ImageView imageSeparatorEnd;

  @NonNull
  public final ImageView imageSeparatorMiddle;

  @NonNull
  public final ImageView imageSeparatorStart;

  @NonNull
  public final ImageView imgClose;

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

  /**
   * Private and reached only from bind; adding a view means adding a field, a parameter, an
   * assignment here and a matching lookup in bind, kept in the same order as the constructor call
   * there.
   */
  private FragmentKswitchBleRegNotConfiguredBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnClose, @NonNull Button btnRestart, @NonNull ImageView imageLeftIcon,
      @NonNull ImageView imageRightIcon, @NonNull ImageView imageSeparatorEnd,
      @NonNull ImageView imageSeparatorMiddle, @NonNull ImageView imageSeparatorStart,
      @NonNull ImageView imgClose, @NonNull TextView textAlertTitle,
      @NonNull TextView textLeftTitle, @NonNull TextView textRightTitle,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRestart = btnRestart;
    this.imageLeftIcon = imageLeftIcon;
    this.imageRightIcon = imageRightIcon;
    this.imageSeparatorEnd = imageSeparatorEnd;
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
  public static FragmentKswitchBleRegNotConfiguredBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not turned into layout parameters;
    // the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchBleRegNotConfiguredBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind needs;
    // parent only supplies layout parameters. With attachToParent true, parent must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_kswitch_ble_reg_not_configured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchBleRegNotConfiguredBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Worked case: if img_close is absent, the seven lookups before it succeed, id is left at
      // R.id.img_close and the break skips the five text lookups; a second absent view later in
      // the order is never reported.
      id = R.id.btn_close;
      // findChildViewById is generic, so this assignment casts the found view to Button; a view
      // with this id but another class throws ClassCastException instead of taking the missing-id
      // path.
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

      id = R.id.image_separator_end;
      ImageView imageSeparatorEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageSeparatorEnd == null) {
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

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentKswitchBleRegNotConfiguredBinding((FrameLayout) rootView, btnClose,
          btnRestart, imageLeftIcon, imageRightIcon, imageSeparatorEnd, imageSeparatorMiddle,
          imageSeparatorStart, imgClose, textAlertTitle, textLeftTitle, textRightTitle,
          textSubtitle, textTitle);
    }
    // getResourceName yields "package:type/entry", e.g. "eu.mitara.kult:id/btn_close". It throws
    // Resources.NotFoundException if id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception rather than a null field, so callers of bind and
    // of both inflate overloads get either a complete binding or this throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
