/*
 * Holds typed references to the views of the advanced network layout, so callers do not repeat id
 * lookups. Either inflate overload loads R.layout.fragment_kswitch_ble_reg_network_advanced and
 * passes the root to bind. bind looks up twenty-five child views by id and stops at the first one
 * missing. When all are found, it passes them with the root to the private constructor. Every
 * field is then final and non-null, so the object is a fixed snapshot of one inflated view tree,
 * and getRoot returns the FrameLayout that holds it.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.mitara.kult.R;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root view
 * through getRoot.
 */
public final class FragmentKswitchBleRegNetworkAdvancedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind fills it by
   * casting the view it receives to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayoutCompat layoutDns;

  @NonNull
  public final LinearLayoutCompat layoutDnsConfig;

  @NonNull
  public final LinearLayoutCompat layoutIpConfig;

  /**
   * The four radio buttons are bound as fields of their own, apart from their groups rgrpDnsType
   * and rgrpIpType, so a caller can set or test one button directly instead of going through its
   * group.
   */
  @NonNull
  public final RadioButton radioDnsTypeAuto;

  @NonNull
  public final RadioButton radioDnsTypeStatic;

  @NonNull
  public final RadioButton radioIpTypeDhcp;

  @NonNull
  public final RadioButton radioIpTypeStatic;

  @NonNull
  public final RadioGroup rgrpDnsType;

  @NonNull
  public final RadioGroup rgrpIpType;

  @NonNull
  public final TextView textDnsTypeTitle;

  @NonNull
  public final TextView textIpTypeTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Each edit field has a TextInputLayout field further down with the same suffix, and bind looks
   * up both by their own ids, so a layout that drops either half of a pair makes bind throw.
   */
  @NonNull
  public final TextInputEditText tietDns1;

  @NonNull
  public final TextInputEditText tietDns2;

  @NonNull
  public final TextInputEditText tietIpAddress;

  @NonNull
  public final TextInputEditText tietIpGateway;

  @NonNull
  public final TextInputEditText tietIpSubnet;

  @NonNull
  public final TextInputLayout tilDns1;

  @NonNull
  public final TextInputLayout tilDns2;

  @NonNull
  public final TextInputLayout tilIpAddress;

  @NonNull
  public final TextInputLayout tilIpGateway;

  @NonNull
  public final TextInputLayout tilIpSubnet;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found; the constructor just stores references and checks nothing itself.
   */
  private FragmentKswitchBleRegNetworkAdvancedBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView imgClose, @NonNull LinearLayoutCompat layoutDns,
      @NonNull LinearLayoutCompat layoutDnsConfig, @NonNull LinearLayoutCompat layoutIpConfig,
      @NonNull RadioButton radioDnsTypeAuto, @NonNull RadioButton radioDnsTypeStatic,
      @NonNull RadioButton radioIpTypeDhcp, @NonNull RadioButton radioIpTypeStatic,
      @NonNull RadioGroup rgrpDnsType, @NonNull RadioGroup rgrpIpType,
      @NonNull TextView textDnsTypeTitle, @NonNull TextView textIpTypeTitle,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle,
      @NonNull TextInputEditText tietDns1, @NonNull TextInputEditText tietDns2,
      @NonNull TextInputEditText tietIpAddress, @NonNull TextInputEditText tietIpGateway,
      @NonNull TextInputEditText tietIpSubnet, @NonNull TextInputLayout tilDns1,
      @NonNull TextInputLayout tilDns2, @NonNull TextInputLayout tilIpAddress,
      @NonNull TextInputLayout tilIpGateway, @NonNull TextInputLayout tilIpSubnet) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgClose = imgClose;
    this.layoutDns = layoutDns;
    this.layoutDnsConfig = layoutDnsConfig;
    this.layoutIpConfig = layoutIpConfig;
    this.radioDnsTypeAuto = radioDnsTypeAuto;
    this.radioDnsTypeStatic = radioDnsTypeStatic;
    this.radioIpTypeDhcp = radioIpTypeDhcp;
    this.radioIpTypeStatic = radioIpTypeStatic;
    this.rgrpDnsType = rgrpDnsType;
    this.rgrpIpType = rgrpIpType;
    this.textDnsTypeTitle = textDnsTypeTitle;
    this.textIpTypeTitle = textIpTypeTitle;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.tietDns1 = tietDns1;
    this.tietDns2 = tietDns2;
    this.tietIpAddress = tietIpAddress;
    this.tietIpGateway = tietIpGateway;
    this.tietIpSubnet = tietIpSubnet;
    this.tilDns1 = tilDns1;
    this.tilDns2 = tilDns2;
    this.tilIpAddress = tilIpAddress;
    this.tilIpGateway = tilIpGateway;
    this.tilIpSubnet = tilIpSubnet;
  }

  /**
   * Returns the same FrameLayout instance on every call; nothing is created lazily.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new view is not attached anywhere and the caller must
   * add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentKswitchBleRegNetworkAdvancedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchBleRegNetworkAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; the parent
    // is still passed so the inflater can build layout parameters for the root. With
    // attachToParent true the parent must be non-null, or addView is called on null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_kswitch_ble_reg_network_advanced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, such as a fragment's existing view; rootView must be a
   * FrameLayout that holds every required id, or the call throws.
   */
  @NonNull
  public static FragmentKswitchBleRegNetworkAdvancedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it while id
    // still holds the id that failed; reaching the return inside the block means all twenty-five
    // views were found.
    missingId: {
      id = R.id.btn_confirm;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has the id; the result type comes from the local variable, so a view of another class
      // fails here with ClassCastException rather than with the missing-view error.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_dns;
      LinearLayoutCompat layoutDns = ViewBindings.findChildViewById(rootView, id);
      if (layoutDns == null) {
        break missingId;
      }

      id = R.id.layout_dns_config;
      LinearLayoutCompat layoutDnsConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutDnsConfig == null) {
        break missingId;
      }

      id = R.id.layout_ip_config;
      LinearLayoutCompat layoutIpConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutIpConfig == null) {
        break missingId;
      }

      id = R.id.radio_dns_type_auto;
      RadioButton radioDnsTypeAuto = ViewBindings.findChildViewById(rootView, id);
      if (radioDnsTypeAuto == null) {
        break missingId;
      }

      id = R.id.radio_dns_type_static;
      RadioButton radioDnsTypeStatic = ViewBindings.findChildViewById(rootView, id);
      if (radioDnsTypeStatic == null) {
        break missingId;
      }

      id = R.id.radio_ip_type_dhcp;
      RadioButton radioIpTypeDhcp = ViewBindings.findChildViewById(rootView, id);
      if (radioIpTypeDhcp == null) {
        break missingId;
      }

      id = R.id.radio_ip_type_static;
      RadioButton radioIpTypeStatic = ViewBindings.findChildViewById(rootView, id);
      if (radioIpTypeStatic == null) {
        break missingId;
      }

      id = R.id.rgrp_dns_type;
      RadioGroup rgrpDnsType = ViewBindings.findChildViewById(rootView, id);
      if (rgrpDnsType == null) {
        break missingId;
      }

      id = R.id.rgrp_ip_type;
      RadioGroup rgrpIpType = ViewBindings.findChildViewById(rootView, id);
      if (rgrpIpType == null) {
        break missingId;
      }

      id = R.id.text_dns_type_title;
      TextView textDnsTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDnsTypeTitle == null) {
        break missingId;
      }

      id = R.id.text_ip_type_title;
      TextView textIpTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIpTypeTitle == null) {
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

      // Lookups follow field order, so when several views are missing the error names the earliest
      // one; with both tiet_dns_2 and til_dns_1 absent, the message reports tiet_dns_2.
      id = R.id.tiet_dns_1;
      TextInputEditText tietDns1 = ViewBindings.findChildViewById(rootView, id);
      if (tietDns1 == null) {
        break missingId;
      }

      id = R.id.tiet_dns_2;
      TextInputEditText tietDns2 = ViewBindings.findChildViewById(rootView, id);
      if (tietDns2 == null) {
        break missingId;
      }

      id = R.id.tiet_ip_address;
      TextInputEditText tietIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tietIpAddress == null) {
        break missingId;
      }

      id = R.id.tiet_ip_gateway;
      TextInputEditText tietIpGateway = ViewBindings.findChildViewById(rootView, id);
      if (tietIpGateway == null) {
        break missingId;
      }

      id = R.id.tiet_ip_subnet;
      TextInputEditText tietIpSubnet = ViewBindings.findChildViewById(rootView, id);
      if (tietIpSubnet == null) {
        break missingId;
      }

      id = R.id.til_dns_1;
      TextInputLayout tilDns1 = ViewBindings.findChildViewById(rootView, id);
      if (tilDns1 == null) {
        break missingId;
      }

      id = R.id.til_dns_2;
      TextInputLayout tilDns2 = ViewBindings.findChildViewById(rootView, id);
      if (tilDns2 == null) {
        break missingId;
      }

      id = R.id.til_ip_address;
      TextInputLayout tilIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilIpAddress == null) {
        break missingId;
      }

      id = R.id.til_ip_gateway;
      TextInputLayout tilIpGateway = ViewBindings.findChildViewById(rootView, id);
      if (tilIpGateway == null) {
        break missingId;
      }

      id = R.id.til_ip_subnet;
      TextInputLayout tilIpSubnet = ViewBindings.findChildViewById(rootView, id);
      if (tilIpSubnet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind received a root of another type, even though
      // every child was found.
      return new FragmentKswitchBleRegNetworkAdvancedBinding((FrameLayout) rootView, btnConfirm,
          imgClose, layoutDns, layoutDnsConfig, layoutIpConfig, radioDnsTypeAuto,
          radioDnsTypeStatic, radioIpTypeDhcp, radioIpTypeStatic, rgrpDnsType, rgrpIpType,
          textDnsTypeTitle, textIpTypeTitle, textSubtitle, textTitle, tietDns1, tietDns2,
          tietIpAddress, tietIpGateway, tietIpSubnet, tilDns1, tilDns2, tilIpAddress, tilIpGateway,
          tilIpSubnet);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/img_close, so the message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
