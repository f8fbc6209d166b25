/*
 * Looks up SignUpActivity's form fields, input layouts and privacy checkboxes in its view tree and
 * stores them in the activity's fields. It also makes the read-privacy button call
 * onReadPrivacyClicked. The one-argument constructor searches the window's decor view. The
 * two-argument one lets the base binding run first and then fills each field, failing at once if
 * an id is absent or has the wrong view type. unbind reverses the binding: it nulls every field,
 * detaches the listener and then releases the base bindings.
 */
package eu.mitara.kult.feature.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.BaseActivity_ViewBinding;

public class SignUpActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind. A null value means unbind has already run, so a second
   * call is rejected.
   */
  private SignUpActivity target;

  /**
   * The activity has no field for this view, so it is kept here only so unbind can remove the
   * listener set on it.
   */
  private View readPrivacyButton;

  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Uses the decor view as the search root, so each bound id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    // Runs the base class bindings before this class fills in its own fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is not found or the view cannot be cast, and the
    // quoted field name appears in that error.
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.etx_name, "field 'editTextName'", EditText.class);
    target.editTextSurname = Utils.findRequiredViewAsType(source, R.id.etx_surname, "field 'editTextSurname'", EditText.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.etx_email, "field 'editTextEmail'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.etx_password, "field 'editTextPassword'", EditText.class);
    target.editTextConfPassword = Utils.findRequiredViewAsType(source, R.id.etx_conf_password, "field 'editTextConfPassword'", EditText.class);
    target.buttonSignUp = Utils.findRequiredViewAsType(source, R.id.btn_signUp, "field 'buttonSignUp'", Button.class);
    target.textInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'textInputLayoutEmail'", TextInputLayout.class);
    target.textInputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'textInputLayoutPassword'", TextInputLayout.class);
    target.textInputLayoutConfPwd = Utils.findRequiredViewAsType(source, R.id.til_conf_password, "field 'textInputLayoutConfPwd'", TextInputLayout.class);
    target.mPrivacyCheckbox1 = Utils.findRequiredViewAsType(source, R.id.privacy_checkbox_1, "field 'mPrivacyCheckbox1'", CheckBox.class);
    target.mPrivacyCheckbox2 = Utils.findRequiredViewAsType(source, R.id.privacy_checkbox_2, "field 'mPrivacyCheckbox2'", CheckBox.class);
    target.mPrivacyCheckbox3 = Utils.findRequiredViewAsType(source, R.id.privacy_checkbox_3, "field 'mPrivacyCheckbox3'", CheckBox.class);
    target.mPrivacyCheckbox4 = Utils.findRequiredViewAsType(source, R.id.privacy_checkbox_4, "field 'mPrivacyCheckbox4'", CheckBox.class);
    // Typed only as ViewGroup, so any container class used in the layout binds here.
    target.mPrivacyCheckbox4Layout = Utils.findRequiredViewAsType(source, R.id.privacy_checkbox_4_layout, "field 'mPrivacyCheckbox4Layout'", ViewGroup.class);
    View view = Utils.findRequiredView(source, R.id.read_privacy_button, "method 'onReadPrivacyClicked'");
    readPrivacyButton = view;
    // The debouncing listener ignores a second tap that arrives before the main thread re-enables
    // clicks, so a quick double tap calls onReadPrivacyClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadPrivacyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // Guards against double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard trips even if a later step throws.
    this.target = null;

    target.editTextName = null;
    target.editTextSurname = null;
    target.editTextEmail = null;
    target.editTextPassword = null;
    target.editTextConfPassword = null;
    target.buttonSignUp = null;
    target.textInputLayoutEmail = null;
    target.textInputLayoutPassword = null;
    target.textInputLayoutConfPwd = null;
    target.mPrivacyCheckbox1 = null;
    target.mPrivacyCheckbox2 = null;
    target.mPrivacyCheckbox3 = null;
    target.mPrivacyCheckbox4 = null;
    target.mPrivacyCheckbox4Layout = null;

    // Removing the listener drops the anonymous class's hold on the activity, so the button no
    // longer keeps the activity reachable.
    readPrivacyButton.setOnClickListener(null);
    readPrivacyButton = null;

    // The base bindings are released last, after this class's own fields and listener.
    super.unbind();
  }
}
