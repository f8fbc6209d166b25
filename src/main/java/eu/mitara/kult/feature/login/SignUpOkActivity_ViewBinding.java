/*
 * ButterKnife binding for SignUpOkActivity: the constructor fills buttonLogin and unbind empties
 * it, each step alongside the base class's own fields.
 */
package eu.mitara.kult.feature.login;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.BaseActivity_ViewBinding;

/**
 * Binds the login button onto SignUpOkActivity after the base binding has run.
 */
public class SignUpOkActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SignUpOkActivity target;

  @UiThread
  public SignUpOkActivity_ViewBinding(SignUpOkActivity target) {
    // Without a given root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpOkActivity_ViewBinding(SignUpOkActivity target, View source) {
    super(target, source);

    this.target = target;

    target.buttonLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'buttonLogin'", Button.class);
  }

  @Override
  public void unbind() {
    SignUpOkActivity target = this.target;
    // Nulling target on the first unbind makes a second unbind fail with this exception instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonLogin = null;

    super.unbind();
  }
}
