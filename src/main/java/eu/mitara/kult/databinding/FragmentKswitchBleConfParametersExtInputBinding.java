/*
 * Binds a smaller layout whose root is a LinearLayoutCompat and which holds a spinner, a title
 * TextView and a Material text field made of a TextInputLayout and its TextInputEditText. inflate
 * builds the tree and hands it to bind. bind resolves the four IDs in order and builds the binding
 * only when all are present; otherwise it throws, naming the first absent ID.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.mitara.kult.R;

public final class FragmentKswitchBleConfParametersExtInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Spinner spinnerExtInput;

  @NonNull
  public final TextView textExtInputTitle;

  @NonNull
  public final TextInputEditText tietName;

  /**
   * tilName and tietName are separate lookups, so both IDs must exist in the layout; the edit text
   * is not reached through the layout field.
   */
  @NonNull
  public final TextInputLayout tilName;

  private FragmentKswitchBleConfParametersExtInputBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Spinner spinnerExtInput, @NonNull TextView textExtInputTitle,
      @NonNull TextInputEditText tietName, @NonNull TextInputLayout tilName) {
    this.rootView = rootView;
    this.spinnerExtInput = spinnerExtInput;
    this.textExtInputTitle = textExtInputTitle;
    this.tietName = tietName;
    this.tilName = tilName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchBleConfParametersExtInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, with no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchBleConfParametersExtInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_kswitch_ble_conf_parameters_ext_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchBleConfParametersExtInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Same labelled-block pattern: id records the lookup that failed when break jumps past the
    // return.
    missingId: {
      id = R.id.spinner_ext_input;
      Spinner spinnerExtInput = ViewBindings.findChildViewById(rootView, id);
      if (spinnerExtInput == null) {
        break missingId;
      }

      id = R.id.text_ext_input_title;
      TextView textExtInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (textExtInputTitle == null) {
        break missingId;
      }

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

      // The cast requires the root to be a LinearLayoutCompat. It runs only after all four lookups
      // return non-null.
      return new FragmentKswitchBleConfParametersExtInputBinding((LinearLayoutCompat) rootView,
          spinnerExtInput, textExtInputTitle, tietName, tilName);
    }
    // Turns the failing int ID into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
