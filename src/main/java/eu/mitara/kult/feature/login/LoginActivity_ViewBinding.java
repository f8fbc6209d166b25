/*
 * Binds LoginActivity's email and password inputs with their layouts, the sign-up and login
 * buttons and the forgotten-password text, after the base binding has run, and clears them on
 * unbind. The one-argument constructor uses the window's decor view as the root for every lookup.
 */
package eu.mitara.kult.feature.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup must find a view of the stated type under the id; otherwise construction fails
    // with the quoted field description in the message.
    target.textInputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'textInputLayoutPassword'", TextInputLayout.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.etx_password, "field 'editTextPassword'", EditText.class);
    target.textInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'textInputLayoutEmail'", TextInputLayout.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.etx_email, "field 'editTextEmail'", EditText.class);
    target.buttonSignUp = Utils.findRequiredViewAsType(source, R.id.btn_signUp, "field 'buttonSignUp'", Button.class);
    target.buttonLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'buttonLogin'", Button.class);
    target.textViewPwdForget = Utils.findRequiredViewAsType(source, R.id.txt_pwd_forget, "field 'textViewPwdForget'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Unbinding is single-use: the target is nulled first so a second call throws, then the fields
    // are cleared before the base binding unbinds its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textInputLayoutPassword = null;
    target.editTextPassword = null;
    target.textInputLayoutEmail = null;
    target.editTextEmail = null;
    target.buttonSignUp = null;
    target.buttonLogin = null;
    target.textViewPwdForget = null;

    super.unbind();
  }
}
