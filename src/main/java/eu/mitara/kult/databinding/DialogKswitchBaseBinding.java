/*
 * Binds a generic dialog layout with a ConstraintLayout root to its confirm and negative buttons,
 * centre guideline, icon, title and content texts, and a plain View used as the buttons divider.
 * The layout is either produced by inflate or supplied by the caller to bind. In both cases bind
 * resolves all eight children by id, in field order, and only then builds the binding. A missing
 * child stops resolution at once, and the NullPointerException names that one id. The fields are
 * final and public, giving callers direct access without further lookups.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class DialogKswitchBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final Button buttonNegative;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textContentMessage;

  @NonNull
  public final TextView textContentTitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed only as View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View viewButtonsDivider;

  private DialogKswitchBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfirm, @NonNull Button buttonNegative,
      @NonNull Guideline guidelineCenter, @NonNull ImageView imageIcon,
      @NonNull TextView textContentMessage, @NonNull TextView textContentTitle,
      @NonNull TextView textTitle, @NonNull View viewButtonsDivider) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonNegative = buttonNegative;
    this.guidelineCenter = guidelineCenter;
    this.imageIcon = imageIcon;
    this.textContentMessage = textContentMessage;
    this.textContentTitle = textContentTitle;
    this.textTitle = textTitle;
    this.viewButtonsDivider = viewButtonsDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKswitchBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the dialog root's layout_ attributes are not turned into LayoutParams
    // at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKswitchBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is attached by hand, which needs
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_kswitch_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKswitchBaseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.button_negative;
      Button buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      // A Guideline is required like any widget; removing it from the layout makes bind throw
      // here.
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_content_message;
      TextView textContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (textContentMessage == null) {
        break missingId;
      }

      id = R.id.text_content_title;
      TextView textContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textContentTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Last check, so it is reported only when every earlier child was found.
      id = R.id.view_buttons_divider;
      View viewButtonsDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonsDivider == null) {
        break missingId;
      }

      // Casting requires the root to be a ConstraintLayout; otherwise ClassCastException is thrown
      // instead of the missing-view error.
      return new DialogKswitchBaseBinding((ConstraintLayout) rootView, buttonConfirm,
          buttonNegative, guidelineCenter, imageIcon, textContentMessage, textContentTitle,
          textTitle, viewButtonsDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
