/*
 * Password reset screen: the reset button starts a loading indicator with its own labels,
 * validates the email and, if it is valid, calls the reset service on the io scheduler with
 * results handled on the main thread. Success shows a mail-sent popup; a 401 shows the reset error
 * and any other failure the generic connection error. Each outcome stops the loading indicator
 * first.
 */
package eu.mitara.kult.feature.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.BaseActivity;
import eu.mitara.kult.http.helper.UsersHelper;
import eu.mitara.kult.utility.Utility;
import eu.mitara.kult.utility.Validator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

import timber.log.Timber;

public class PwdForgetActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.til_email)
    TextInputLayout textInputLayoutEmail;
    @BindView(R.id.etx_email)
    EditText editTextEmail;
    @BindView(R.id.btn_reset)
    Button buttonReset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_pwd_forget);

        // Only the reset button is registered here, which is why onClick tests for just its id.
        buttonReset.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_reset) {
            // Loading starts before validation, so an invalid email reaches the else branch that
            // stops it again.
            loadingStart(R.string.lbl_generic_wait, R.string.lbl_resetpsw_resetting);

            if (validatedLogin()) {
                UsersHelper usersHelper = new UsersHelper();
                // The subscription goes to addDisposable, and the request carries just the email
                // text as typed.
                addDisposable(
                        usersHelper.resetPassword(editTextEmail.getText().toString())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new DisposableCompletableObserver() {
                                    @Override
                                    public void onComplete() {
                                        loadingStop();
                                        Utility.showMessagePopUp(PwdForgetActivity.this,
                                                R.string.lbl_mail_sent_title, R.string.lbl_mail_sent, null, null);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        loadingStop();
                                        // The status code is read only after checking that the
                                        // error is an HttpException, so non-HTTP failures fall
                                        // through to the generic message.
                                        if ((e instanceof HttpException) && ((HttpException) e).code() == 401)
                                            showError(R.string.err_reset_pwd, 0);
                                        else {
                                            Timber.e(e, "Login generic error");
                                            showError(R.string.err_api_connection, 0);
                                        }
                                    }
                                })
                );
            } else
                loadingStop();
        }
    }

    /**
     * Clears any previous email error before re-checking, so a corrected address removes the
     * message; returns false only when Validator rejects the email.
     */
    private boolean validatedLogin() {
        boolean success = true;

        textInputLayoutEmail.setError(null);

        if (Validator.isNotValidEmail(editTextEmail)) {
            success = false;
            textInputLayoutEmail.setError(getString(R.string.err_email_not_valid));
        }

        return success;
    }
}
