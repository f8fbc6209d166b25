/*
 * Wraps one inflated screen layout and exposes its eleven required child views as typed, non-null
 * fields. Callers either use an inflate overload, which inflates the layout and passes the new
 * tree to bind, or call bind directly on a tree they already hold. bind looks up each view ID in a
 * fixed order and builds the object only when every lookup succeeds, so a binding never holds a
 * null field. The root itself must be a FrameLayout.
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

public final class FragmentKswitchBleConfParametersBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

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
   * A nested FrameLayout found by ID; it is a separate view from the root returned by getRoot.
   */
  @NonNull
  public final FrameLayout layoutParameters;

  @NonNull
  public final TextView textLeftTitle;

  @NonNull
  public final TextView textRightTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so every instance comes through bind, which has already checked that each argument
   * was found and is non-null.
   */
  private FragmentKswitchBleConfParametersBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView imageLeftIcon,
      @NonNull ImageView imageRightIcon, @NonNull ImageView imageSeparatorMiddle,
      @NonNull ImageView imageSeparatorStart, @NonNull ImageView imgClose,
      @NonNull FrameLayout layoutParameters, @NonNull TextView textLeftTitle,
      @NonNull TextView textRightTitle, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imageLeftIcon = imageLeftIcon;
    this.imageRightIcon = imageRightIcon;
    this.imageSeparatorMiddle = imageSeparatorMiddle;
    this.imageSeparatorStart = imageSeparatorStart;
    this.imgClose = imgClose;
    this.layoutParameters = layoutParameters;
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
  public static FragmentKswitchBleConfParametersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchBleConfParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the inflater only uses parent, when one is given,
    // to build the root's layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_kswitch_ble_conf_parameters, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchBleConfParametersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // On any failed lookup, break leaves this block with id still holding the ID that failed, and
    // the code after the block turns it into the error message. For example, if both
    // image_left_icon and text_title are absent, the second lookup breaks first and the message
    // names image_left_icon.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById returns null when no view with this ID is found beneath rootView, which
      // is the signal to stop.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      id = R.id.layout_parameters;
      FrameLayout layoutParameters = ViewBindings.findChildViewById(rootView, id);
      if (layoutParameters == null) {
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

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // given root is not a FrameLayout, even when every child was found.
      return new FragmentKswitchBleConfParametersBinding((FrameLayout) rootView, btnConfirm,
          imageLeftIcon, imageRightIcon, imageSeparatorMiddle, imageSeparatorStart, imgClose,
          layoutParameters, textLeftTitle, textRightTitle, textSubtitle, textTitle);
    }
    // getResourceName gives the full package:type/entry name of the failing ID, so the message
    // names the exact missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
