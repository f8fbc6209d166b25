/*
 * Binds PwdForgetActivity's reset button, email input and its layout after the base binding, using
 * the window's decor view when no root is given, and clears them on unbind.
 */
package eu.mitara.kult.feature.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.BaseActivity_ViewBinding;

public class PwdForgetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PwdForgetActivity target;

  public PwdForgetActivity_ViewBinding(PwdForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PwdForgetActivity_ViewBinding(PwdForgetActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails construction if no view has the id or the view has another type.
    target.buttonReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'buttonReset'", Button.class);
    target.textInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'textInputLayoutEmail'", TextInputLayout.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.etx_email, "field 'editTextEmail'", EditText.class);
  }

  @Override
  public void unbind() {
    PwdForgetActivity target = this.target;
    // Nulling the target first makes a repeated unbind throw instead of clearing twice; the base
    // binding unbinds last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonReset = null;
    target.textInputLayoutEmail = null;
    target.editTextEmail = null;

    super.unbind();
  }
}
