/*
 * Holds typed references to the views of layout fragment_addtherm_pg2. The root is a LinearLayout,
 * and beneath it sit two Buttons, seven TextInputEditTexts, seven TextInputLayouts, four
 * RadioButtons, a ScrollView, three LinearLayouts and a RecyclerView. Either inflate overload
 * inflates the layout and hands the root to bind; bind can also be called directly on a root the
 * caller inflated. bind looks up all 25 child views by id in a fixed order. It throws a
 * NullPointerException naming the first id it cannot find, so a binding it returns never holds a
 * null view.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.mitara.kult.R;

public final class FragmentAddthermPg2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given root to LinearLayout before storing it, so
   * a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final TextInputEditText etxDns1;

  @NonNull
  public final TextInputEditText etxDns2;

  @NonNull
  public final TextInputEditText etxGateway;

  @NonNull
  public final TextInputEditText etxIp;

  @NonNull
  public final TextInputEditText etxPwd;

  @NonNull
  public final TextInputEditText etxSsid;

  @NonNull
  public final TextInputEditText etxSubnet;

  @NonNull
  public final ScrollView layoutNetworkConfiguration;

  @NonNull
  public final LinearLayout layoutSsids;

  @NonNull
  public final LinearLayout lilStaticDns;

  @NonNull
  public final LinearLayout lilStaticIp;

  /**
   * Only the reference is bound here. This class attaches no adapter or layout manager, so the
   * caller must set them before the list shows items.
   */
  @NonNull
  public final RecyclerView listSsids;

  /**
   * The four RadioButtons are independent fields. This class sets no grouping or listeners on
   * them.
   */
  @NonNull
  public final RadioButton rabDhcp;

  @NonNull
  public final RadioButton rabDnsAuto;

  @NonNull
  public final RadioButton rabDnsStatic;

  @NonNull
  public final RadioButton rabStatic;

  @NonNull
  public final TextInputLayout tilDns1;

  @NonNull
  public final TextInputLayout tilDns2;

  @NonNull
  public final TextInputLayout tilGateway;

  @NonNull
  public final TextInputLayout tilIp;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilSsid;

  @NonNull
  public final TextInputLayout tilSubnet;

  /**
   * Argument order must match the call at the end of bind one to one. Many parameters share a
   * type, so a swapped pair would still compile and bind the wrong view.
   */
  private FragmentAddthermPg2Binding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnSkip, @NonNull TextInputEditText etxDns1,
      @NonNull TextInputEditText etxDns2, @NonNull TextInputEditText etxGateway,
      @NonNull TextInputEditText etxIp, @NonNull TextInputEditText etxPwd,
      @NonNull TextInputEditText etxSsid, @NonNull TextInputEditText etxSubnet,
      @NonNull ScrollView layoutNetworkConfiguration, @NonNull LinearLayout layoutSsids,
      @NonNull LinearLayout lilStaticDns, @NonNull LinearLayout lilStaticIp,
      @NonNull RecyclerView listSsids, @NonNull RadioButton rabDhcp,
      @NonNull RadioButton rabDnsAuto, @NonNull RadioButton rabDnsStatic,
      @NonNull RadioButton rabStatic, @NonNull TextInputLayout tilDns1,
      @NonNull TextInputLayout tilDns2, @NonNull TextInputLayout tilGateway,
      @NonNull TextInputLayout tilIp, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilSsid, @NonNull TextInputLayout tilSubnet) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSkip = btnSkip;
    this.etxDns1 = etxDns1;
    this.etxDns2 = etxDns2;
    this.etxGateway = etxGateway;
    this.etxIp = etxIp;
    this.etxPwd = etxPwd;
    this.etxSsid = etxSsid;
    this.etxSubnet = etxSubnet;
    this.layoutNetworkConfiguration = layoutNetworkConfiguration;
    this.layoutSsids = layoutSsids;
    this.lilStaticDns = lilStaticDns;
    this.lilStaticIp = lilStaticIp;
    this.listSsids = listSsids;
    this.rabDhcp = rabDhcp;
    this.rabDnsAuto = rabDnsAuto;
    this.rabDnsStatic = rabDnsStatic;
    this.rabStatic = rabStatic;
    this.tilDns1 = tilDns1;
    this.tilDns2 = tilDns2;
    this.tilGateway = tilGateway;
    this.tilIp = tilIp;
    this.tilPassword = tilPassword;
    this.tilSsid = tilSsid;
    this.tilSubnet = tilSubnet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the view gets no parent and no parent layout
   * parameters, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentAddthermPg2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddthermPg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. A non-null parent is still used to build
    // the root's layout parameters, and attachment is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_addtherm_pg2, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException. The view is added before bind runs, so if bind then throws, the view
    // stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root itself, not a child of it. The lookups search beneath it,
   * and the final cast requires a LinearLayout.
   */
  @NonNull
  public static FragmentAddthermPg2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Every failed lookup breaks out of this labeled block to one shared error path, with id left
    // at the missing view. Reaching the return inside the block skips the throw.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById returns null when no view with this id exists beneath rootView. A found
      // view of another type fails this typed assignment with ClassCastException.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Lookups run in field order, so the first missing view is reported. For example, if
      // btn_confirm is found but btn_skip is absent, id equals R.id.btn_skip at the break.
      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.etx_dns_1;
      TextInputEditText etxDns1 = ViewBindings.findChildViewById(rootView, id);
      if (etxDns1 == null) {
        break missingId;
      }

      id = R.id.etx_dns_2;
      TextInputEditText etxDns2 = ViewBindings.findChildViewById(rootView, id);
      if (etxDns2 == null) {
        break missingId;
      }

      id = R.id.etx_gateway;
      TextInputEditText etxGateway = ViewBindings.findChildViewById(rootView, id);
      if (etxGateway == null) {
        break missingId;
      }

      id = R.id.etx_ip;
      TextInputEditText etxIp = ViewBindings.findChildViewById(rootView, id);
      if (etxIp == null) {
        break missingId;
      }

      id = R.id.etx_pwd;
      TextInputEditText etxPwd = ViewBindings.findChildViewById(rootView, id);
      if (etxPwd == null) {
        break missingId;
      }

      id = R.id.etx_ssid;
      TextInputEditText etxSsid = ViewBindings.findChildViewById(rootView, id);
      if (etxSsid == null) {
        break missingId;
      }

      id = R.id.etx_subnet;
      TextInputEditText etxSubnet = ViewBindings.findChildViewById(rootView, id);
      if (etxSubnet == null) {
        break missingId;
      }

      id = R.id.layout_network_configuration;
      ScrollView layoutNetworkConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkConfiguration == null) {
        break missingId;
      }

      id = R.id.layout_ssids;
      LinearLayout layoutSsids = ViewBindings.findChildViewById(rootView, id);
      if (layoutSsids == null) {
        break missingId;
      }

      id = R.id.lil_static_dns;
      LinearLayout lilStaticDns = ViewBindings.findChildViewById(rootView, id);
      if (lilStaticDns == null) {
        break missingId;
      }

      id = R.id.lil_static_ip;
      LinearLayout lilStaticIp = ViewBindings.findChildViewById(rootView, id);
      if (lilStaticIp == null) {
        break missingId;
      }

      id = R.id.list_ssids;
      RecyclerView listSsids = ViewBindings.findChildViewById(rootView, id);
      if (listSsids == null) {
        break missingId;
      }

      id = R.id.rab_dhcp;
      RadioButton rabDhcp = ViewBindings.findChildViewById(rootView, id);
      if (rabDhcp == null) {
        break missingId;
      }

      id = R.id.rab_dns_auto;
      RadioButton rabDnsAuto = ViewBindings.findChildViewById(rootView, id);
      if (rabDnsAuto == null) {
        break missingId;
      }

      id = R.id.rab_dns_static;
      RadioButton rabDnsStatic = ViewBindings.findChildViewById(rootView, id);
      if (rabDnsStatic == null) {
        break missingId;
      }

      id = R.id.rab_static;
      RadioButton rabStatic = ViewBindings.findChildViewById(rootView, id);
      if (rabStatic == null) {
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

      id = R.id.til_gateway;
      TextInputLayout tilGateway = ViewBindings.findChildViewById(rootView, id);
      if (tilGateway == null) {
        break missingId;
      }

      id = R.id.til_ip;
      TextInputLayout tilIp = ViewBindings.findChildViewById(rootView, id);
      if (tilIp == null) {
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

      id = R.id.til_subnet;
      TextInputLayout tilSubnet = ViewBindings.findChildViewById(rootView, id);
      if (tilSubnet == null) {
        break missingId;
      }

      return new FragmentAddthermPg2Binding((LinearLayout) rootView, btnConfirm, btnSkip, etxDns1,
          etxDns2, etxGateway, etxIp, etxPwd, etxSsid, etxSubnet, layoutNetworkConfiguration,
          layoutSsids, lilStaticDns, lilStaticIp, listSsids, rabDhcp, rabDnsAuto, rabDnsStatic,
          rabStatic, tilDns1, tilDns2, tilGateway, tilIp, tilPassword, tilSsid, tilSubnet);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // a readable id rather than a number. An id unknown to these Resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
