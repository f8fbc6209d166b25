/*
 * Connects ChangePasswordActivity's annotated view fields to the views in a given root, then
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root.
 */
package eu.mitara.kult.feature.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.BaseActivity_ViewBinding;

public class ChangePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePasswordActivity target;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires the view to exist under its id with the stated widget type, and fails
   * with the quoted field name if it does not. The superclass binds the base activity's views
   * first.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.editTextActualPwd = Utils.findRequiredViewAsType(source, R.id.etx_actual_pwd, "field 'editTextActualPwd'", EditText.class);
    target.editTextNewPwd = Utils.findRequiredViewAsType(source, R.id.etx_new_pwd, "field 'editTextNewPwd'", EditText.class);
    target.editTextConfirmPwd = Utils.findRequiredViewAsType(source, R.id.etx_confirm_pwd, "field 'editTextConfirmPwd'", EditText.class);
    target.buttonSavePwd = Utils.findRequiredViewAsType(source, R.id.btn_save_pwd, "field 'buttonSavePwd'", Button.class);
    target.buttonDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'buttonDelete'", Button.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'textViewUserName'", TextView.class);
    target.textViewMail = Utils.findRequiredViewAsType(source, R.id.txt_mail, "field 'textViewMail'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references before the base bindings are
    // released.
    target.editTextActualPwd = null;
    target.editTextNewPwd = null;
    target.editTextConfirmPwd = null;
    target.buttonSavePwd = null;
    target.buttonDelete = null;
    target.textViewUserName = null;
    target.textViewMail = null;

    super.unbind();
  }
}
