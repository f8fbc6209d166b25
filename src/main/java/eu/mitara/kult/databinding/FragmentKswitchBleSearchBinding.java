/*
 * Binds the layout fragment_kswitch_ble_search, a FrameLayout root, to twenty-one typed views:
 * buttons, a MaterialCardView, images, several container layouts, a RecyclerView and text views.
 * Both inflate overloads inflate without attaching, optionally add the root to the parent, and
 * always finish in bind. bind performs one lookup per view in alphabetical id order, storing each
 * id in a shared local before searching so the failure path can name it. Only when all twenty-one
 * lookups succeed does it call the private constructor; the first absent view instead ends the
 * lookups and becomes a NullPointerException naming its id. Views are looked up by id alone, so
 * containers and their contents are bound independently.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import eu.mitara.kult.R;

public final class FragmentKswitchBleSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnFoundBleLink;

  @NonNull
  public final MaterialCardView cardMissingpermission;

  @NonNull
  public final ImageView imageAlert;

  @NonNull
  public final ImageView imageArrowRight;

  @NonNull
  public final ImageView imageSearchIcon;

  @NonNull
  public final ImageView imageSeparatorEnd;

  @NonNull
  public final ImageView imageSeparatorMiddle;

  @NonNull
  public final ImageView imageTypeIcon;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout layoutContentParent;

  @NonNull
  public final LinearLayoutCompat layoutDevices;

  @NonNull
  public final FrameLayout layoutEmptyParent;

  @NonNull
  public final FrameLayout layoutLoadingParent;

  @NonNull
  public final RecyclerView listDevices;

  @NonNull
  public final TextView textSearchTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textSubtitleMissingpermission;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleMissingpermission;

  @NonNull
  public final TextView textTypeTitle;

  /**
   * Private and called only from bind; adding a view means adding a field, a parameter, an
   * assignment here and a lookup in bind, and passing it at the same position in the constructor
   * call there.
   */
  private FragmentKswitchBleSearchBinding(@NonNull FrameLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnFoundBleLink, @NonNull MaterialCardView cardMissingpermission,
      @NonNull ImageView imageAlert, @NonNull ImageView imageArrowRight,
      @NonNull ImageView imageSearchIcon, @NonNull ImageView imageSeparatorEnd,
      @NonNull ImageView imageSeparatorMiddle, @NonNull ImageView imageTypeIcon,
      @NonNull ImageView imgClose, @NonNull ConstraintLayout layoutContentParent,
      @NonNull LinearLayoutCompat layoutDevices, @NonNull FrameLayout layoutEmptyParent,
      @NonNull FrameLayout layoutLoadingParent, @NonNull RecyclerView listDevices,
      @NonNull TextView textSearchTitle, @NonNull TextView textSubtitle,
      @NonNull TextView textSubtitleMissingpermission, @NonNull TextView textTitle,
      @NonNull TextView textTitleMissingpermission, @NonNull TextView textTypeTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnFoundBleLink = btnFoundBleLink;
    this.cardMissingpermission = cardMissingpermission;
    this.imageAlert = imageAlert;
    this.imageArrowRight = imageArrowRight;
    this.imageSearchIcon = imageSearchIcon;
    this.imageSeparatorEnd = imageSeparatorEnd;
    this.imageSeparatorMiddle = imageSeparatorMiddle;
    this.imageTypeIcon = imageTypeIcon;
    this.imgClose = imgClose;
    this.layoutContentParent = layoutContentParent;
    this.layoutDevices = layoutDevices;
    this.layoutEmptyParent = layoutEmptyParent;
    this.layoutLoadingParent = layoutLoadingParent;
    this.listDevices = listDevices;
    this.textSearchTitle = textSearchTitle;
    this.textSubtitle = textSubtitle;
    this.textSubtitleMissingpermission = textSubtitleMissingpermission;
    this.textTitle = textTitle;
    this.textTitleMissingpermission = textTitleMissingpermission;
    this.textTypeTitle = textTypeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchBleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no layout parameters; the caller
    // attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind needs; parent only
    // supplies layout parameters. attachToParent true requires a non-null parent, as addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.fragment_kswitch_ble_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchBleSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Worked case: if list_devices is absent, the fourteen lookups before it succeed, id is left
      // at R.id.list_devices and the break skips the six text lookups, so any later absent view
      // goes unreported.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_found_ble_link;
      Button btnFoundBleLink = ViewBindings.findChildViewById(rootView, id);
      if (btnFoundBleLink == null) {
        break missingId;
      }

      id = R.id.card_missingpermission;
      // The generic lookup casts on assignment to MaterialCardView; a view with this id but
      // another class throws ClassCastException rather than reaching the missing-id path.
      MaterialCardView cardMissingpermission = ViewBindings.findChildViewById(rootView, id);
      if (cardMissingpermission == null) {
        break missingId;
      }

      id = R.id.image_alert;
      ImageView imageAlert = ViewBindings.findChildViewById(rootView, id);
      if (imageAlert == null) {
        break missingId;
      }

      id = R.id.image_arrow_right;
      ImageView imageArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight == null) {
        break missingId;
      }

      id = R.id.image_search_icon;
      ImageView imageSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchIcon == null) {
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

      id = R.id.image_type_icon;
      ImageView imageTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageTypeIcon == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_content_parent;
      // The lookup searches the whole tree under rootView, so a view is found at any depth,
      // whether or not it sits inside one of the container views bound here.
      ConstraintLayout layoutContentParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentParent == null) {
        break missingId;
      }

      id = R.id.layout_devices;
      LinearLayoutCompat layoutDevices = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevices == null) {
        break missingId;
      }

      id = R.id.layout_empty_parent;
      FrameLayout layoutEmptyParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyParent == null) {
        break missingId;
      }

      id = R.id.layout_loading_parent;
      FrameLayout layoutLoadingParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingParent == null) {
        break missingId;
      }

      id = R.id.list_devices;
      // bind only finds the RecyclerView; it sets no adapter or layout manager on it.
      RecyclerView listDevices = ViewBindings.findChildViewById(rootView, id);
      if (listDevices == null) {
        break missingId;
      }

      id = R.id.text_search_title;
      TextView textSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSearchTitle == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_subtitle_missingpermission;
      TextView textSubtitleMissingpermission = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitleMissingpermission == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_title_missingpermission;
      TextView textTitleMissingpermission = ViewBindings.findChildViewById(rootView, id);
      if (textTitleMissingpermission == null) {
        break missingId;
      }

      id = R.id.text_type_title;
      TextView textTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTypeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout; it runs only
      // after every child lookup has succeeded.
      return new FragmentKswitchBleSearchBinding((FrameLayout) rootView, btnConfirm,
          btnFoundBleLink, cardMissingpermission, imageAlert, imageArrowRight, imageSearchIcon,
          imageSeparatorEnd, imageSeparatorMiddle, imageTypeIcon, imgClose, layoutContentParent,
          layoutDevices, layoutEmptyParent, layoutLoadingParent, listDevices, textSearchTitle,
          textSubtitle, textSubtitleMissingpermission, textTitle, textTitleMissingpermission,
          textTypeTitle);
    }
    // The name has the form "package:type/entry", e.g. "eu.mitara.kult:id/list_devices". An id
    // unknown to these resources throws Resources.NotFoundException here instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning keeps all twenty-one fields of any returned binding
    // non-null, as the annotations promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
