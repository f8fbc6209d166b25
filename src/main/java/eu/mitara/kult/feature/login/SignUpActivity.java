/*
 * Registration screen: clicking sign-up copies the text fields into a request model, and doSignUp
 * validates the form, fills in privacy consent flags and the device language, and sends the
 * registration on the io scheduler with results on the main thread. Resource flags decide whether
 * the fourth privacy checkbox is shown and sent, and whether the third is mandatory and sent as
 * its own field. Success moves to a confirmation screen and finishes this one; 401, 400 and 422
 * responses map to specific messages, anything else to a connection error. A separate button opens
 * the privacy policy.
 */
package eu.mitara.kult.feature.login;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.BaseActivity;
import eu.mitara.kult.feature.privacy_policy.PrivacyPolicyActivity;
import eu.mitara.kult.http.helper.UsersHelper;
import eu.mitara.kult.http.model.UsersRegisterReqModel;
import eu.mitara.kult.utility.LanguageManager;
import eu.mitara.kult.utility.Utility;
import eu.mitara.kult.utility.Validator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

import timber.log.Timber;

public class SignUpActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.etx_name)
    EditText editTextName;
    @BindView(R.id.etx_surname)
    EditText editTextSurname;
    @BindView(R.id.til_email)
    TextInputLayout textInputLayoutEmail;
    @BindView(R.id.etx_email)
    EditText editTextEmail;
    @BindView(R.id.til_password)
    TextInputLayout textInputLayoutPassword;
    @BindView(R.id.etx_password)
    EditText editTextPassword;
    @BindView(R.id.til_conf_password)
    TextInputLayout textInputLayoutConfPwd;
    @BindView(R.id.etx_conf_password)
    EditText editTextConfPassword;
    @BindView(R.id.btn_signUp)
    Button buttonSignUp;
    @BindView(R.id.privacy_checkbox_1)
    CheckBox mPrivacyCheckbox1;
    @BindView(R.id.privacy_checkbox_2)
    CheckBox mPrivacyCheckbox2;
    @BindView(R.id.privacy_checkbox_3)
    CheckBox mPrivacyCheckbox3;
    @BindView(R.id.privacy_checkbox_4)
    CheckBox mPrivacyCheckbox4;
    @BindView(R.id.privacy_checkbox_4_layout)
    ViewGroup mPrivacyCheckbox4Layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_sign_up);

        // The same privacy_checkbox4_present flag later decides whether marketingPolicyAgreed is
        // sent, so the box's visibility and its use in the request stay in step.
        mPrivacyCheckbox4Layout.setVisibility(getResources().getBoolean(R.bool.privacy_checkbox4_present) ? View.VISIBLE : View.GONE);

        buttonSignUp.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The model is filled on every click from the raw text of each field, before any
        // validation, which happens afterwards in doSignUp.
        UsersRegisterReqModel usersRegisterReqModel = new UsersRegisterReqModel();

        usersRegisterReqModel.confirmPassword = editTextConfPassword.getText().toString();
        usersRegisterReqModel.email = editTextEmail.getText().toString();
        usersRegisterReqModel.firstName = editTextName.getText().toString();
        usersRegisterReqModel.lastName = editTextSurname.getText().toString();
        usersRegisterReqModel.password = editTextPassword.getText().toString();
        doSignUp(usersRegisterReqModel);
    }

    private void doSignUp(UsersRegisterReqModel usersRegisterReqModel) {
        Timber.d("doSignUp");
        // Loading starts before validation, so the failed-validation branch must stop it again.
        loadingStart(null, null);

        if(validatedSignUp()) {

            // Set to true unconditionally because validatedSignUp only passes when the first two
            // privacy boxes are checked.
            usersRegisterReqModel.privacyAgreed = true;

            // When the flag is off, this code leaves positionPolicyAgreed unset and the third box
            // is not sent as a separate field.
            if(getResources().getBoolean(R.bool.privacy_checkbox3_separate_field)){
                usersRegisterReqModel.positionPolicyAgreed = mPrivacyCheckbox3.isChecked();
            }

            if(getResources().getBoolean(R.bool.privacy_checkbox4_present)){
                usersRegisterReqModel.marketingPolicyAgreed = mPrivacyCheckbox4.isChecked();
            }

            // From API 24 the first entry of the locale list is used; older versions read the
            // single configuration locale.
            String language = LanguageManager.getISO639_1(
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ? getResources().getConfiguration().getLocales().get(0)
                            : getResources().getConfiguration().locale
            );
            usersRegisterReqModel.language = language;
            UsersHelper usersHelper = new UsersHelper();
            addDisposable(
                    usersHelper.register(usersRegisterReqModel)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableCompletableObserver() {
                                @Override
                                public void onComplete() {
                                    Timber.d("SignUp successful");
                                    // Loading is not stopped here because this activity finishes
                                    // on success.
                                    goToAndFinish(SignUpOkActivity.class);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    loadingStop();
                                    // Codes are checked in the order 401, 400, 422, each only for
                                    // an HttpException; 400 is shown as an already existing
                                    // account and 422 as a password error.
                                    if ((e instanceof HttpException) && ((HttpException) e).code() == 401)
                                        showError(R.string.err_login, 0);
                                    else if ((e instanceof HttpException) && ((HttpException) e).code() == 400)
                                        Utility.showMessagePopUp(SignUpActivity.this,
                                                R.string.lbl_generic_warning, R.string.lbl_signup_existing, null, null);
                                    else if ((e instanceof HttpException) && ((HttpException) e).code() == 422)
                                        Utility.showMessagePopUp(SignUpActivity.this,
                                                R.string.lbl_generic_warning, R.string.lbl_signup_pwd_error, null, null);
                                    else {
                                        Timber.e(e, "SignUp generic error");
                                        showError(R.string.err_api_connection, 0);
                                    }
                                }
                            })
            );
        } else
            loadingStop();
    }

    /**
     * Field errors accumulate, so email, password and confirmation can all be flagged at once, but
     * the checkbox checks form an else-if chain: with boxes 1 and 2 both unchecked only the box 1
     * message appears, and box 3 is checked only when it is mandatory and boxes 1 and 2 pass.
     */
    private boolean validatedSignUp() {
        boolean success = true;

        textInputLayoutEmail.setError(null);
        textInputLayoutPassword.setError(null);
        textInputLayoutConfPwd.setError(null);

        if (Validator.isNotValidEmail(editTextEmail)) {
            success = false;
            textInputLayoutEmail.setError(getString(R.string.err_email_not_valid));
        }

        if (Validator.isNotValidPassword(editTextPassword)) {
            success = false;
            textInputLayoutPassword.setError(getString(R.string.err_pwd_not_valid));
        }

        // Compares the raw texts exactly, so a trailing space in one field counts as a mismatch.
        if (!editTextPassword.getText().toString().equals(editTextConfPassword.getText().toString())) {
            success = false;
            textInputLayoutConfPwd.setError(getString(R.string.err_pwd_not_equals));
        }

        if (!mPrivacyCheckbox1.isChecked()) {
            showMessage(R.string.privacy_checkbox_1_error, 0, R.color.colorAccentBase);
            success = false;
        } else if (!mPrivacyCheckbox2.isChecked()) {
            showMessage(R.string.privacy_checkbox_2_error, 0, R.color.colorAccentBase);
            success = false;
        } else if (getResources().getBoolean(R.bool.privacy_checkbox3_mandatory) && !mPrivacyCheckbox3.isChecked()) {
            showMessage(R.string.privacy_checkbox_3_error, 0, R.color.colorAccentBase);
            success = false;
        }

        return success;
    }

    @OnClick(R.id.read_privacy_button)
    public void onReadPrivacyClicked() {
        startActivity(PrivacyPolicyActivity.getIntent(this, false));
    }
}
