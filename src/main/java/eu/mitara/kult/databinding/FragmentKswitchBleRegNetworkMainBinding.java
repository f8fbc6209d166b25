/*
 * Holds typed references to the views of the main network layout: two text fields with their
 * layouts, three buttons, icons, separators, titles and a close image. Each inflate overload loads
 * R.layout.fragment_kswitch_ble_reg_network_main and passes the root to bind. bind finds seventeen
 * child views by id in a fixed order and stops at the first missing one with a
 * NullPointerException that names it. Only a complete set reaches the private constructor, so
 * every field of a returned binding is non-null and stays fixed for its lifetime.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.mitara.kult.R;

/**
 * Implements ViewBinding; its getRoot method is met with the FrameLayout root.
 */
public final class FragmentKswitchBleRegNetworkMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * The three Button fields come from three distinct ids, checked in the order btn_confirm,
   * button_advanced_settings, button_ssid_list, and a missing button is reported in that order.
   */
  @NonNull
  public final Button buttonAdvancedSettings;

  @NonNull
  public final Button buttonSsidList;

  @NonNull
  public final ImageView imageLeftIcon;

  @NonNull
  public final ImageView imageRightIcon;

  /**
   * The separator images are looked up in the order end, middle, start, and that order decides
   * which one the error names when several are absent.
   */
  @NonNull
  public final ImageView imageSeparatorEnd;

  @NonNull
  public final ImageView imageSeparatorMiddle;

  @NonNull
  public final ImageView imageSeparatorStart;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView textLeftTitle;

  @NonNull
  public final TextView textRightTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  /**
   * The two TextInputLayout fields below are found by their own ids, separately from these edit
   * fields, so both halves of each pair must be present for bind to succeed.
   */
  @NonNull
  public final TextInputEditText tietPassword;

  @NonNull
  public final TextInputEditText tietSsid;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilSsid;

  /**
   * Private, and called only by bind after all seventeen lookups have succeeded; it copies
   * references and checks nothing.
   */
  private FragmentKswitchBleRegNetworkMainBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button buttonAdvancedSettings,
      @NonNull Button buttonSsidList, @NonNull ImageView imageLeftIcon,
      @NonNull ImageView imageRightIcon, @NonNull ImageView imageSeparatorEnd,
      @NonNull ImageView imageSeparatorMiddle, @NonNull ImageView imageSeparatorStart,
      @NonNull ImageView imgClose, @NonNull TextView textLeftTitle,
      @NonNull TextView textRightTitle, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle, @NonNull TextInputEditText tietPassword,
      @NonNull TextInputEditText tietSsid, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilSsid) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.buttonAdvancedSettings = buttonAdvancedSettings;
    this.buttonSsidList = buttonSsidList;
    this.imageLeftIcon = imageLeftIcon;
    this.imageRightIcon = imageRightIcon;
    this.imageSeparatorEnd = imageSeparatorEnd;
    this.imageSeparatorMiddle = imageSeparatorMiddle;
    this.imageSeparatorStart = imageSeparatorStart;
    this.imgClose = imgClose;
    this.textLeftTitle = textLeftTitle;
    this.textRightTitle = textRightTitle;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.tietPassword = tietPassword;
    this.tietSsid = tietSsid;
    this.tilPassword = tilPassword;
    this.tilSsid = tilSsid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentKswitchBleRegNetworkMainBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchBleRegNetworkMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters here, because attaching is done by hand
    // below; with attachToParent true, a null parent causes a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_kswitch_ble_reg_network_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id can throw while the root already sits in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchBleRegNetworkMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block with id left at the failing resource; reaching
    // the return requires every lookup to succeed.
    missingId: {
      id = R.id.btn_confirm;
      // Returns null when no view under rootView has the id; a view of the wrong class raises
      // ClassCastException at this assignment instead of the missing-view error.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.button_advanced_settings;
      Button buttonAdvancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdvancedSettings == null) {
        break missingId;
      }

      id = R.id.button_ssid_list;
      Button buttonSsidList = ViewBindings.findChildViewById(rootView, id);
      if (buttonSsidList == null) {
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

      id = R.id.tiet_password;
      TextInputEditText tietPassword = ViewBindings.findChildViewById(rootView, id);
      if (tietPassword == null) {
        break missingId;
      }

      id = R.id.tiet_ssid;
      TextInputEditText tietSsid = ViewBindings.findChildViewById(rootView, id);
      if (tietSsid == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_ssid;
      TextInputLayout tilSsid = ViewBindings.findChildViewById(rootView, id);
      if (tilSsid == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentKswitchBleRegNetworkMainBinding((FrameLayout) rootView, btnConfirm,
          buttonAdvancedSettings, buttonSsidList, imageLeftIcon, imageRightIcon, imageSeparatorEnd,
          imageSeparatorMiddle, imageSeparatorStart, imgClose, textLeftTitle, textRightTitle,
          textSubtitle, textTitle, tietPassword, tietSsid, tilPassword, tilSsid);
    }
    // getResourceName yields a name such as package:id/tiet_ssid, so the exception message is
    // readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
