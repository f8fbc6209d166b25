/*
 * Binds the activity_login layout, whose root is a RelativeLayout, to typed fields. These cover
 * the email and password inputs with their TextInputLayout wrappers, the login and sign-up
 * buttons, two text views and a bottom container. bind checks the nine IDs in declaration order
 * and returns a binding only when all are found; otherwise it throws a NullPointerException naming
 * the first missing ID. The inflate overloads only create the tree and delegate to bind.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.mitara.kult.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSignUp;

  /**
   * etxEmail and etxPassword are found by their own IDs, separately from tilEmail and tilPassword.
   * bind does not check that each edit text sits inside the matching layout.
   */
  @NonNull
  public final TextInputEditText etxEmail;

  @NonNull
  public final TextInputEditText etxPassword;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView txtPwdForget;

  @NonNull
  public final TextView txtSignUp;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull Button btnLogin, @NonNull Button btnSignUp,
      @NonNull TextInputEditText etxEmail, @NonNull TextInputEditText etxPassword,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilPassword,
      @NonNull TextView txtPwdForget, @NonNull TextView txtSignUp) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnLogin = btnLogin;
    this.btnSignUp = btnSignUp;
    this.etxEmail = etxEmail;
    this.etxPassword = etxPassword;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.txtPwdForget = txtPwdForget;
    this.txtSignUp = txtSignUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; placing getRoot on screen is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate, so this call returns the RelativeLayout root that bind
    // needs. With attachToParent true, parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path knows which ID was missing when a break
    // happens.
    int id;
    missingId: {
      id = R.id.bottomView;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_signUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      // Lookups stop at the first null. If both etx_email and til_password are missing, only
      // etx_email appears in the message.
      id = R.id.etx_email;
      TextInputEditText etxEmail = ViewBindings.findChildViewById(rootView, id);
      if (etxEmail == null) {
        break missingId;
      }

      id = R.id.etx_password;
      TextInputEditText etxPassword = ViewBindings.findChildViewById(rootView, id);
      if (etxPassword == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.txt_pwd_forget;
      TextView txtPwdForget = ViewBindings.findChildViewById(rootView, id);
      if (txtPwdForget == null) {
        break missingId;
      }

      id = R.id.txt_sign_up;
      TextView txtSignUp = ViewBindings.findChildViewById(rootView, id);
      if (txtSignUp == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and throws ClassCastException for any other root
      // type.
      return new ActivityLoginBinding((RelativeLayout) rootView, bottomView, btnLogin, btnSignUp,
          etxEmail, etxPassword, tilEmail, tilPassword, txtPwdForget, txtSignUp);
    }
    // Converts the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
