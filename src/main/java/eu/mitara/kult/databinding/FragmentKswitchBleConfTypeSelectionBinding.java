/*
 * Binds a selection screen layout whose FrameLayout root holds a RecyclerView list, a confirm
 * button, a close image, and a header of icons, three separators and four text views. The inflate
 * overloads produce the view tree and pass it to bind. bind resolves twelve IDs in a fixed order
 * and builds the binding only when all are present; otherwise it throws a NullPointerException
 * naming the first absent ID. Compared with the parameters binding, it adds imageSeparatorEnd and
 * listTypes and drops layoutParameters.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class FragmentKswitchBleConfTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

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

  /**
   * The RecyclerView is returned as found by ID. This class sets no adapter on it, so attaching
   * one is left to the caller.
   */
  @NonNull
  public final RecyclerView listTypes;

  @NonNull
  public final TextView textLeftTitle;

  @NonNull
  public final TextView textRightTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so the only way to an instance is bind, which passes in the root and twelve views it
   * has already checked for null.
   */
  private FragmentKswitchBleConfTypeSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView imageLeftIcon,
      @NonNull ImageView imageRightIcon, @NonNull ImageView imageSeparatorEnd,
      @NonNull ImageView imageSeparatorMiddle, @NonNull ImageView imageSeparatorStart,
      @NonNull ImageView imgClose, @NonNull RecyclerView listTypes, @NonNull TextView textLeftTitle,
      @NonNull TextView textRightTitle, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imageLeftIcon = imageLeftIcon;
    this.imageRightIcon = imageRightIcon;
    this.imageSeparatorEnd = imageSeparatorEnd;
    this.imageSeparatorMiddle = imageSeparatorMiddle;
    this.imageSeparatorStart = imageSeparatorStart;
    this.imgClose = imgClose;
    this.listTypes = listTypes;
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
  public static FragmentKswitchBleConfTypeSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root is detached and has no layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchBleConfTypeSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_kswitch_ble_conf_type_selection, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchBleConfTypeSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in the same order as the fields, and the first null breaks out with id still
    // naming that view. So if both list_types and text_title are missing, the error reports
    // list_types.
    missingId: {
      id = R.id.btn_confirm;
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

      id = R.id.list_types;
      // The lookup is generic, so the type comes from this assignment. A view with this ID but of
      // another class fails with ClassCastException, not null.
      RecyclerView listTypes = ViewBindings.findChildViewById(rootView, id);
      if (listTypes == null) {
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

      // Runs only once every lookup has returned non-null; the FrameLayout cast then checks the
      // root's type.
      return new FragmentKswitchBleConfTypeSelectionBinding((FrameLayout) rootView, btnConfirm,
          imageLeftIcon, imageRightIcon, imageSeparatorEnd, imageSeparatorMiddle,
          imageSeparatorStart, imgClose, listTypes, textLeftTitle, textRightTitle, textSubtitle,
          textTitle);
    }
    // Turns the failing id into its resource name, which becomes the exception text on the next
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
