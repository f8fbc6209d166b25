/*
 * Binds one item view of the adapter_ble_conf_type_selection_item layout: a checkbox, a text view
 * and the ConstraintLayout root. inflate builds the item, usually with the list container as
 * parent, and passes its root to bind. bind looks up the two children and exposes the root a
 * second time as mainLayout. If either child is missing, bind throws a NullPointerException naming
 * its resource.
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

public final class AdapterBleConfTypeSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxSelected;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView textType;

  private AdapterBleConfTypeSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkboxSelected, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView textType) {
    this.rootView = rootView;
    this.checkboxSelected = checkboxSelected;
    this.mainLayout = mainLayout;
    this.textType = textType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBleConfTypeSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBleConfTypeSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the item, so a container can add it later. parent only supplies
    // layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_ble_conf_type_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBleConfTypeSelectionItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Only checkbox_selected and text_type are searched for, in that order, so at most one of them
    // is named when the block is left.
    missingId: {
      id = R.id.checkbox_selected;
      AppCompatCheckBox checkboxSelected = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelected == null) {
        break missingId;
      }

      // mainLayout is the root view itself rather than a found child, so it is the same object
      // getRoot returns.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for both this cast and the one for mainLayout.
      return new AdapterBleConfTypeSelectionItemBinding((ConstraintLayout) rootView,
          checkboxSelected, mainLayout, textType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
