/*
 * Binds the views of the fragment_kswitch_ble_debug layout: two buttons, a close image and five
 * text views. inflate builds the layout and hands its root to bind; bind looks up each view and
 * builds the object only when all are present. A missing view raises an exception naming it.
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

public final class FragmentKswitchBleDebugBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNextMessage;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView textMsgTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtWifiLevel;

  /**
   * Receives the eight views that bind resolved and keeps them in final fields, so they stay fixed
   * for the object's lifetime.
   */
  private FragmentKswitchBleDebugBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnNextMessage, @NonNull Button btnRefresh, @NonNull ImageView imgClose,
      @NonNull TextView textMsgTitle, @NonNull TextView textSubtitle, @NonNull TextView textTitle,
      @NonNull TextView txtMsg, @NonNull TextView txtWifiLevel) {
    this.rootView = rootView;
    this.btnNextMessage = btnNextMessage;
    this.btnRefresh = btnRefresh;
    this.imgClose = imgClose;
    this.textMsgTitle = textMsgTitle;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.txtMsg = txtMsg;
    this.txtWifiLevel = txtWifiLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchBleDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchBleDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself. The parent only
    // shapes its layout params, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_kswitch_ble_debug, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchBleDebugBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported below.
    int id;
    // Each failed lookup breaks out of this block with id set to the ID just tried. If only
    // txt_wifi_level is absent, all seven earlier lookups succeed and the error names
    // txt_wifi_level.
    missingId: {
      id = R.id.btn_next_message;
      Button btnNextMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnNextMessage == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.text_msg_title;
      TextView textMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMsgTitle == null) {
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

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_wifi_level;
      TextView txtWifiLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtWifiLevel == null) {
        break missingId;
      }

      // Runs only after all eight views are found. The root must be a FrameLayout for the cast to
      // succeed.
      return new FragmentKswitchBleDebugBinding((FrameLayout) rootView, btnNextMessage, btnRefresh,
          imgClose, textMsgTitle, textSubtitle, textTitle, txtMsg, txtWifiLevel);
    }
    // The numeric ID is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
