/*
 * Wraps the activity_pwd_forget layout, whose root is a RelativeLayout rather than a FrameLayout.
 * inflate builds the tree and passes its root to bind. bind looks up four required views by id (a
 * Button, a TextInputEditText, a TextInputLayout and a TextView) and passes them to the private
 * constructor. If any one is missing, bind throws, so a returned binding holds all four.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.mitara.kult.R;

public final class ActivityPwdForgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReset;

  /**
   * The lookup in bind casts to the Material TextInputEditText, so a plain EditText under
   * etx_email throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText etxEmail;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextView txtSignUp;

  private ActivityPwdForgetBinding(@NonNull RelativeLayout rootView, @NonNull Button btnReset,
      @NonNull TextInputEditText etxEmail, @NonNull TextInputLayout tilEmail,
      @NonNull TextView txtSignUp) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.etxEmail = etxEmail;
    this.tilEmail = tilEmail;
    this.txtSignUp = txtSignUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows ViewBinding's View return type to RelativeLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivityPwdForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than parent, which is
    // what bind expects. Attaching happens separately through addView.
    View root = inflater.inflate(R.layout.activity_pwd_forget, parent, false);
    // Calling with attachToParent true and a null parent fails with a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdForgetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.etx_email;
      TextInputEditText etxEmail = ViewBindings.findChildViewById(rootView, id);
      if (etxEmail == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.txt_sign_up;
      TextView txtSignUp = ViewBindings.findChildViewById(rootView, id);
      if (txtSignUp == null) {
        break missingId;
      }

      // A root of any class other than RelativeLayout throws ClassCastException here, after all
      // four children were found.
      return new ActivityPwdForgetBinding((RelativeLayout) rootView, btnReset, etxEmail, tilEmail,
          txtSignUp);
    }
    // For example, a layout without til_email fails with "Missing required view with ID:
    // eu.mitara.kult:id/til_email".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
