/*
 * Wraps the activity_sign_up layout, whose FrameLayout root holds five TextInputEditText views,
 * five TextInputLayout views, four CheckBoxes, two LinearLayouts and two Buttons. inflate builds
 * the tree and passes its root to bind, which looks up all eighteen by id and passes them to the
 * private constructor. The first missing view stops bind with a NullPointerException naming it.
 * The binding only stores the views; reading input or checkbox states is done by whoever holds it.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.mitara.kult.R;

public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSignUp;

  /**
   * Each etx field is found by its own id, separately from the til field of the same name; bind
   * does not check that one sits inside the other.
   */
  @NonNull
  public final TextInputEditText etxConfPassword;

  @NonNull
  public final TextInputEditText etxEmail;

  @NonNull
  public final TextInputEditText etxName;

  @NonNull
  public final TextInputEditText etxPassword;

  @NonNull
  public final TextInputEditText etxSurname;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CheckBox privacyCheckbox1;

  @NonNull
  public final CheckBox privacyCheckbox2;

  @NonNull
  public final CheckBox privacyCheckbox3;

  @NonNull
  public final CheckBox privacyCheckbox4;

  /**
   * Found by its own id, separately from privacyCheckbox4; bind requires both.
   */
  @NonNull
  public final LinearLayout privacyCheckbox4Layout;

  @NonNull
  public final Button readPrivacyButton;

  @NonNull
  public final TextInputLayout tilConfPassword;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilSurname;

  /**
   * The nineteen parameters repeat the same types. Swapping two TextInputEditText arguments in the
   * call at the end of bind would still compile but store the wrong views, so the order must match
   * that call one for one.
   */
  private ActivitySignUpBinding(@NonNull FrameLayout rootView, @NonNull Button btnSignUp,
      @NonNull TextInputEditText etxConfPassword, @NonNull TextInputEditText etxEmail,
      @NonNull TextInputEditText etxName, @NonNull TextInputEditText etxPassword,
      @NonNull TextInputEditText etxSurname, @NonNull LinearLayout linearLayout,
      @NonNull CheckBox privacyCheckbox1, @NonNull CheckBox privacyCheckbox2,
      @NonNull CheckBox privacyCheckbox3, @NonNull CheckBox privacyCheckbox4,
      @NonNull LinearLayout privacyCheckbox4Layout, @NonNull Button readPrivacyButton,
      @NonNull TextInputLayout tilConfPassword, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilSurname) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.etxConfPassword = etxConfPassword;
    this.etxEmail = etxEmail;
    this.etxName = etxName;
    this.etxPassword = etxPassword;
    this.etxSurname = etxSurname;
    this.linearLayout = linearLayout;
    this.privacyCheckbox1 = privacyCheckbox1;
    this.privacyCheckbox2 = privacyCheckbox2;
    this.privacyCheckbox3 = privacyCheckbox3;
    this.privacyCheckbox4 = privacyCheckbox4;
    this.privacyCheckbox4Layout = privacyCheckbox4Layout;
    this.readPrivacyButton = readPrivacyButton;
    this.tilConfPassword = tilConfPassword;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilPassword = tilPassword;
    this.tilSurname = tilSurname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the file are not resolved against a
    // container, and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root, which bind must receive;
    // parent only supplies fitting layout parameters.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The constant keeps the layout id's mixed case. Renaming the id in the layout removes
      // R.id.btn_signUp and stops compilation here.
      id = R.id.btn_signUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      // All etx views are checked before any til view. If an input and its layout are both
      // missing, the etx id is the one reported.
      id = R.id.etx_conf_password;
      TextInputEditText etxConfPassword = ViewBindings.findChildViewById(rootView, id);
      if (etxConfPassword == null) {
        break missingId;
      }

      id = R.id.etx_email;
      TextInputEditText etxEmail = ViewBindings.findChildViewById(rootView, id);
      if (etxEmail == null) {
        break missingId;
      }

      id = R.id.etx_name;
      TextInputEditText etxName = ViewBindings.findChildViewById(rootView, id);
      if (etxName == null) {
        break missingId;
      }

      id = R.id.etx_password;
      TextInputEditText etxPassword = ViewBindings.findChildViewById(rootView, id);
      if (etxPassword == null) {
        break missingId;
      }

      id = R.id.etx_surname;
      TextInputEditText etxSurname = ViewBindings.findChildViewById(rootView, id);
      if (etxSurname == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.privacy_checkbox_1;
      CheckBox privacyCheckbox1 = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckbox1 == null) {
        break missingId;
      }

      id = R.id.privacy_checkbox_2;
      CheckBox privacyCheckbox2 = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckbox2 == null) {
        break missingId;
      }

      id = R.id.privacy_checkbox_3;
      CheckBox privacyCheckbox3 = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckbox3 == null) {
        break missingId;
      }

      id = R.id.privacy_checkbox_4;
      CheckBox privacyCheckbox4 = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckbox4 == null) {
        break missingId;
      }

      id = R.id.privacy_checkbox_4_layout;
      LinearLayout privacyCheckbox4Layout = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckbox4Layout == null) {
        break missingId;
      }

      id = R.id.read_privacy_button;
      Button readPrivacyButton = ViewBindings.findChildViewById(rootView, id);
      if (readPrivacyButton == null) {
        break missingId;
      }

      id = R.id.til_conf_password;
      TextInputLayout tilConfPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilConfPassword == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_surname;
      TextInputLayout tilSurname = ViewBindings.findChildViewById(rootView, id);
      if (tilSurname == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout. This
      // happens only after all eighteen lookups succeeded.
      return new ActivitySignUpBinding((FrameLayout) rootView, btnSignUp, etxConfPassword, etxEmail,
          etxName, etxPassword, etxSurname, linearLayout, privacyCheckbox1, privacyCheckbox2,
          privacyCheckbox3, privacyCheckbox4, privacyCheckbox4Layout, readPrivacyButton,
          tilConfPassword, tilEmail, tilName, tilPassword, tilSurname);
    }
    // For example, a layout missing til_surname fails with "Missing required view with ID:
    // eu.mitara.kult:id/til_surname".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null lets code that receives a binding use every field
    // without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
