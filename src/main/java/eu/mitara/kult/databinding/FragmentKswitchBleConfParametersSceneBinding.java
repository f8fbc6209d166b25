/*
 * Binds a layout that holds only a Material text field, exposing the outer TextInputLayout and its
 * inner TextInputEditText along with the LinearLayoutCompat root. Control follows the same path as
 * the sibling bindings. inflate creates the view tree without attaching it and optionally adds it
 * to the parent. bind then looks up both IDs and throws if either is absent.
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

public final class FragmentKswitchBleConfParametersSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText tietName;

  @NonNull
  public final TextInputLayout tilName;

  private FragmentKswitchBleConfParametersSceneBinding(@NonNull LinearLayoutCompat rootView,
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
  public static FragmentKswitchBleConfParametersSceneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchBleConfParametersSceneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kswitch_ble_conf_parameters_scene, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchBleConfParametersSceneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // tiet_name and til_name are also looked up by the ExtInput binding. Each binding searches
      // only the tree it is given, so the shared IDs do not clash.
      id = R.id.tiet_name;
      TextInputEditText tietName = ViewBindings.findChildViewById(rootView, id);
      if (tietName == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      // Both lookups must succeed before this line; the root cast then requires a
      // LinearLayoutCompat.
      return new FragmentKswitchBleConfParametersSceneBinding((LinearLayoutCompat) rootView, tietName,
          tilName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
