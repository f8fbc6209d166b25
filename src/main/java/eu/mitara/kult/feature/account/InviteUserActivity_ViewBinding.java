/*
 * Connects InviteUserActivity's email field and send button to views in a given root, then clears
 * them on unbind. The one-argument constructor uses the window's decor view.
 */
package eu.mitara.kult.feature.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.BaseActivity_ViewBinding;

public class InviteUserActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InviteUserActivity target;

  public InviteUserActivity_ViewBinding(InviteUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteUserActivity_ViewBinding(InviteUserActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup fails with the quoted field name if a view under these ids is missing or has
    // another type.
    target.buttonSendInvitation = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'buttonSendInvitation'", Button.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.etx_email, "field 'editTextEmail'", EditText.class);
  }

  @Override
  public void unbind() {
    InviteUserActivity target = this.target;
    // Throws on a second unbind, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonSendInvitation = null;
    target.editTextEmail = null;

    super.unbind();
  }
}
