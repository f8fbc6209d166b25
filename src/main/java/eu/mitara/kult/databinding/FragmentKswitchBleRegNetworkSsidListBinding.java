/*
 * Holds typed references to the SSID list layout: a RecyclerView, an inner FrameLayout, a confirm
 * button, a close image and two titles. inflate loads
 * R.layout.fragment_kswitch_ble_reg_network_ssid_list and calls bind, which finds the six child
 * views by id in field order. If one is missing, bind throws a NullPointerException naming it;
 * otherwise all six go with the root to the private constructor.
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

public final class FragmentKswitchBleRegNetworkSsidListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imgClose;

  /**
   * Found under the root by the id layout_empty_parent, so it is a different FrameLayout from the
   * one getRoot returns.
   */
  @NonNull
  public final FrameLayout layoutEmptyParent;

  /**
   * Only a reference is kept; nothing in this class sets an adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView listSsids;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private FragmentKswitchBleRegNetworkSsidListBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView imgClose,
      @NonNull FrameLayout layoutEmptyParent, @NonNull RecyclerView listSsids,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgClose = imgClose;
    this.layoutEmptyParent = layoutEmptyParent;
    this.listSsids = listSsids;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchBleRegNetworkSsidListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchBleRegNetworkSsidListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_kswitch_ble_reg_network_ssid_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchBleRegNetworkSsidListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves id at the failed lookup; if list_ssids and text_title were both missing,
    // checking stops at list_ssids and only that id is reported.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_empty_parent;
      FrameLayout layoutEmptyParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyParent == null) {
        break missingId;
      }

      id = R.id.list_ssids;
      RecyclerView listSsids = ViewBindings.findChildViewById(rootView, id);
      if (listSsids == null) {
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

      // Casting the root to FrameLayout throws ClassCastException when bind gets another view
      // type.
      return new FragmentKswitchBleRegNetworkSsidListBinding((FrameLayout) rootView, btnConfirm,
          imgClose, layoutEmptyParent, listSsids, textSubtitle, textTitle);
    }
    // Reached only after a break; the resolved resource name replaces the numeric id in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
