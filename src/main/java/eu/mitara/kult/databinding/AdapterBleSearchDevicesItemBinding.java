/*
 * Binds one item view of the adapter_ble_search_devices_item layout: a checkbox, a text view and
 * the ConstraintLayout root. inflate builds the item, usually against the list container, and
 * passes its root to bind. bind finds the two children and reuses the root as mainLayout. If a
 * child is absent, bind throws a NullPointerException naming it, so a returned binding always has
 * every field set.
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

public final class AdapterBleSearchDevicesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxSelected;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView textDevicename;

  private AdapterBleSearchDevicesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkboxSelected, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView textDevicename) {
    this.rootView = rootView;
    this.checkboxSelected = checkboxSelected;
    this.mainLayout = mainLayout;
    this.textDevicename = textDevicename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBleSearchDevicesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBleSearchDevicesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent only supplies layout params. A true attachToParent
    // therefore requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_ble_search_devices_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBleSearchDevicesItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups follow field order, checkbox_selected then text_devicename, and stop at the
    // first one that is absent.
    missingId: {
      id = R.id.checkbox_selected;
      AppCompatCheckBox checkboxSelected = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelected == null) {
        break missingId;
      }

      // mainLayout is not searched for but cast from the root, so it and getRoot refer to one
      // view.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.text_devicename;
      TextView textDevicename = ViewBindings.findChildViewById(rootView, id);
      if (textDevicename == null) {
        break missingId;
      }

      // Both casts of rootView require a ConstraintLayout root; any other type fails here with
      // ClassCastException.
      return new AdapterBleSearchDevicesItemBinding((ConstraintLayout) rootView, checkboxSelected,
          mainLayout, textDevicename);
    }
    // The message names the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
