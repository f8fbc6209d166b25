/*
 * Gives typed access to the views of the fragment_kswitch_ble_conf_unavailable layout: two
 * buttons, six images and five text views. Callers either call inflate, which builds the layout
 * and passes its root to bind, or call bind directly on a root they already hold. bind resolves
 * every view before the object is built, so an instance never holds a null field. A missing view
 * ends in an exception instead.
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

public final class FragmentKswitchBleConfUnavailableBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot. bind casts it to FrameLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnReset;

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
   * Stores the root and the thirteen child views that bind found. It checks nothing itself and
   * relies on bind having already rejected nulls.
   */
  private FragmentKswitchBleConfUnavailableBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnReset, @NonNull Button btnRestart, @NonNull ImageView imageLeftIcon,
      @NonNull ImageView imageRightIcon, @NonNull ImageView imageSeparatorEnd,
      @NonNull ImageView imageSeparatorMiddle, @NonNull ImageView imageSeparatorStart,
      @NonNull ImageView imgClose, @NonNull TextView textAlertTitle, @NonNull TextView textLeftTitle,
      @NonNull TextView textRightTitle, @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnReset = btnReset;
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

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static FragmentKswitchBleConfUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchBleConfUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. With attachToRoot false the
    // call returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_kswitch_ble_conf_unavailable, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchBleConfUnavailableBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported below.
    int id;
    // Any failed lookup jumps past the return to the error path, with id still holding the ID that
    // failed. For example, if btn_reset is found but btn_restart is not, id equals
    // R.id.btn_restart when control leaves the block.
    missingId: {
      id = R.id.btn_reset;
      // findChildViewById searches the children of rootView, so the root's own ID never counts as
      // a match.
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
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

      // Reached only when all thirteen lookups succeed. The cast fails with ClassCastException if
      // the root is not a FrameLayout.
      return new FragmentKswitchBleConfUnavailableBinding((FrameLayout) rootView, btnReset,
          btnRestart, imageLeftIcon, imageRightIcon, imageSeparatorEnd, imageSeparatorMiddle,
          imageSeparatorStart, imgClose, textAlertTitle, textLeftTitle, textRightTitle,
          textSubtitle, textTitle);
    }
    // Converts the numeric ID into its package:type/entry name, so the message names the view that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
