/*
 * Binds one item view of the adapter_ble_reg_network_ssid_item layout: a checkbox, a text view and
 * the ConstraintLayout root. inflate builds the item, typically with the list container as parent,
 * and passes its root to bind. bind resolves the two children, and when both exist it builds the
 * binding with the root exposed both as getRoot and as mainLayout. Otherwise it throws a
 * NullPointerException naming the missing child.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class AdapterBleRegNetworkSsidItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxSelected;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView textSsidname;

  private AdapterBleRegNetworkSsidItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkboxSelected, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView textSsidname) {
    this.rootView = rootView;
    this.checkboxSelected = checkboxSelected;
    this.mainLayout = mainLayout;
    this.textSsidname = textSsidname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBleRegNetworkSsidItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBleRegNetworkSsidItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the item its layout params without attaching it. If attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.adapter_ble_reg_network_ssid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBleRegNetworkSsidItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The checkbox is searched first, so if both children are missing the message names
    // checkbox_selected.
    missingId: {
      id = R.id.checkbox_selected;
      AppCompatCheckBox checkboxSelected = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelected == null) {
        break missingId;
      }

      // The root doubles as mainLayout without a lookup; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.text_ssidname;
      TextView textSsidname = ViewBindings.findChildViewById(rootView, id);
      if (textSsidname == null) {
        break missingId;
      }

      // The binding is created only after both lookups return non-null views.
      return new AdapterBleRegNetworkSsidItemBinding((ConstraintLayout) rootView, checkboxSelected,
          mainLayout, textSsidname);
    }
    // The message gives the resource name of whichever child lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
