/*
 * Holds references to a TextInputEditText and a TextInputLayout from layout
 * fragment_kswitch_ble_conf_parameters_automation, under a LinearLayoutCompat root. inflate builds
 * the view and passes it to bind. bind requires both ids and either returns the binding or throws
 * a NullPointerException naming the missing one.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.mitara.kult.R;

public final class FragmentKswitchBleConfParametersAutomationBinding implements ViewBinding {
  /**
   * Typed as the AppCompat LinearLayoutCompat, and getRoot returns that type, so the root must be
   * that class or a subclass for bind's cast to succeed.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText tietName;

  @NonNull
  public final TextInputLayout tilName;

  private FragmentKswitchBleConfParametersAutomationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText tietName, @NonNull TextInputLayout tilName) {
    this.rootView = rootView;
    this.tietName = tietName;
    this.tilName = tilName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchBleConfParametersAutomationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchBleConfParametersAutomationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kswitch_ble_conf_parameters_automation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchBleConfParametersAutomationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.tiet_name;
      TextInputEditText tietName = ViewBindings.findChildViewById(rootView, id);
      if (tietName == null) {
        break missingId;
      }

      // The edit text and its layout are found separately by id. bind does not check that one
      // contains the other.
      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      return new FragmentKswitchBleConfParametersAutomationBinding((LinearLayoutCompat) rootView,
          tietName, tilName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
