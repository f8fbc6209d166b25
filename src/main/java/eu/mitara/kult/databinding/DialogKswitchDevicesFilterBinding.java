/*
 * Binds the devices filter dialog, a ConstraintLayout root holding confirm and reset buttons, a
 * room Group, a centre guideline, room and type Spinners and three title texts. inflate creates
 * the view and delegates to bind, and bind may also wrap a view built elsewhere. Nine lookups run
 * in field order, and the first absent id ends binding with a NullPointerException, so a returned
 * binding always has every reference set. The binding only holds references; it sets no adapters
 * or listeners on the Spinners.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class DialogKswitchDevicesFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final Button buttonReset;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupRoom;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Spinner spinnerRoom;

  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final TextView textRoomTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTypeTitle;

  private DialogKswitchDevicesFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfirm, @NonNull Button buttonReset, @NonNull Group groupRoom,
      @NonNull Guideline guidelineCenter, @NonNull Spinner spinnerRoom,
      @NonNull Spinner spinnerType, @NonNull TextView textRoomTitle, @NonNull TextView textTitle,
      @NonNull TextView textTypeTitle) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonReset = buttonReset;
    this.groupRoom = groupRoom;
    this.guidelineCenter = guidelineCenter;
    this.spinnerRoom = spinnerRoom;
    this.spinnerType = spinnerType;
    this.textRoomTitle = textRoomTitle;
    this.textTitle = textTitle;
    this.textTypeTitle = textTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKswitchDevicesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root are ignored at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKswitchDevicesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false even when attaching is requested, and addView below
    // does the attaching, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_kswitch_devices_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKswitchDevicesFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // With spinner_room and text_type_title both absent, the one reached first, spinner_room, is
    // reported.
    missingId: {
      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.button_reset;
      Button buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.group_room;
      // The Group is looked up by id like any other child and is equally required.
      Group groupRoom = ViewBindings.findChildViewById(rootView, id);
      if (groupRoom == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.spinner_room;
      Spinner spinnerRoom = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRoom == null) {
        break missingId;
      }

      id = R.id.spinner_type;
      Spinner spinnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }

      id = R.id.text_room_title;
      TextView textRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRoomTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_type_title;
      TextView textTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTypeTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast needs a ConstraintLayout root.
      return new DialogKswitchDevicesFilterBinding((ConstraintLayout) rootView, buttonConfirm,
          buttonReset, groupRoom, guidelineCenter, spinnerRoom, spinnerType, textRoomTitle,
          textTitle, textTypeTitle);
    }
    // id still holds the lookup that failed; getResourceName expands it to the package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
