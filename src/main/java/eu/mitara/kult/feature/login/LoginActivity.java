/*
 * Login screen whose buttons dispatch through onClick to sign-up, password reset or login. doLogin
 * shows the loading indicator, validates both fields, then calls the login service off the main
 * thread and handles the result back on it. On success it fetches the Firebase messaging token and
 * sends it with the device language to the push-token endpoint, while navigating straight away to
 * either the privacy policy screen or the splash screen depending on the login response. A 401
 * response shows a credentials popup; any other failure shows a connection error.
 */
package eu.mitara.kult.feature.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tallevio.logs.Logs;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.BaseActivity;
import eu.mitara.kult.feature.privacy_policy.PrivacyPolicyActivity;
import eu.mitara.kult.feature.splash.SplashActivity;
import eu.mitara.kult.http.helper.LoginHelper;
import eu.mitara.kult.http.helper.PushTokenHelper;
import eu.mitara.kult.utility.LanguageManager;
import eu.mitara.kult.utility.Utility;
import eu.mitara.kult.utility.Validator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

import timber.log.Timber;

public class LoginActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.til_password)
    TextInputLayout textInputLayoutPassword;
    @BindView(R.id.etx_password)
    EditText editTextPassword;
    @BindView(R.id.til_email)
    TextInputLayout textInputLayoutEmail;
    @BindView(R.id.etx_email)
    EditText editTextEmail;
    @BindView(R.id.btn_signUp)
    Button buttonSignUp;
    @BindView(R.id.btn_login)
    Button buttonLogin;
    @BindView(R.id.txt_pwd_forget)
    TextView textViewPwdForget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_login);

        initView();
        // Calls loadingStop so no loading state remains shown when the form first appears.
        loadingStop();
    }

    @Override
    protected void initView() {
        // Runs after setLayout in onCreate; all three clickable views route to this activity's
        // onClick.
        super.initView();
        buttonSignUp.setOnClickListener(this);
        buttonLogin.setOnClickListener(this);
        textViewPwdForget.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_signUp:
                goTo(SignUpActivity.class);
                break;
            case R.id.btn_login:
                doLogin();
                break;
            case R.id.txt_pwd_forget:
                goTo(PwdForgetActivity.class);
                break;
        }
    }

    private void doLogin() {
        // If the typed email is one that userHasForcedRemoteLogging accepts, the Logs library is
        // initialised before anything else in this login attempt.
        if (userHasForcedRemoteLogging(editTextEmail.getText().toString()))
            Logs.Companion.initialize(getApplication(), false, true);
        Timber.d("doLogin");
        // The indicator is started before validation, so the invalid branch at the end has to stop
        // it again.
        loadingStart(null, null);

        if (validatedLogin()) {
            LoginHelper loginHelper = new LoginHelper();
            // The request runs on the io scheduler and its callbacks on the main thread, which the
            // view updates and navigation below need; the subscription is handed to addDisposable.
            addDisposable(
                    loginHelper.login(editTextEmail.getText().toString(), editTextPassword.getText().toString())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableCompletableObserver() {
                                @Override
                                public void onComplete() {
                                    Timber.d("Login successful");

                                    // The token fetch is asynchronous: its listener runs later, so
                                    // the navigation below does not wait for the token to be sent.
                                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {

                                        // The language code comes from the configuration's locale,
                                        // converted by LanguageManager.getISO639_1, and travels
                                        // with the token.
                                        String s = LanguageManager.getISO639_1(getResources().getConfiguration().locale);

                                        Timber.d("FIREBASE TOKEN LOGIN", task.getResult());
                                        PushTokenHelper pushTokenHelper = new PushTokenHelper();
                                        addDisposable(pushTokenHelper.updatePushToken(task.getResult(), s)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribeWith(new DisposableCompletableObserver() {
                                                    @Override
                                                    public void onComplete() {
                                                        Timber.d("TOKEN PUSH LOGIN", "token inviato correttamente");
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        // Failures of the token update only log a 401
                                                        // status; other errors are ignored and do not affect
                                                        // the already completed login.
                                                        if (e instanceof HttpException) {
                                                            HttpException httpExcpetion = (HttpException) e;

                                                            int code = httpExcpetion.code();

                                                            if (code == 401) Timber.d("TOKEN PUSH LOGIN ERROR", code);
                                                        }
                                                    }
                                                }));
                                    });

                                    // A null response model or accepted privacy both lead to the
                                    // splash screen; only an explicit false for privacyAccepted
                                    // opens the privacy policy screen, with true passed to
                                    // getIntent.
                                    if (loginHelper.getLoginRespModel() != null && !loginHelper.getLoginRespModel().privacyAccepted) {
                                        goToAndFinish(
                                                PrivacyPolicyActivity.getIntent(LoginActivity.this, true)
                                        );
                                    } else {
                                        goToAndFinish(SplashActivity.class);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The loading state is cleared first; 401 means rejected
                                    // credentials, while every other error, including non-HTTP
                                    // failures, shows the generic connection message.
                                    loadingStop();
                                    if ((e instanceof HttpException) && ((HttpException) e).code() == 401) {
                                        Utility.showMessagePopUp(LoginActivity.this,
                                                R.string.lbl_generic_warning, R.string.err_login, null, null);
                                    } else {
                                        Timber.e(e, "Login generic error");
                                        showError(R.string.err_api_connection, 0);
                                    }
                                }
                            })
            );
        } else
            loadingStop();
    }

    /**
     * Clears old errors, then checks email and password independently without stopping at the
     * first failure, so both fields can show an error at once; returns true only if both pass.
     */
    private boolean validatedLogin() {
        boolean success = true;

        textInputLayoutEmail.setError(null);
        textInputLayoutPassword.setError(null);

        if (Validator.isNotValidEmail(editTextEmail)) {
            success = false;
            textInputLayoutEmail.setError(getString(R.string.err_email_not_valid));
        }

        if (Validator.isNotValidPassword(editTextPassword)) {
            success = false;
            textInputLayoutPassword.setError(getString(R.string.err_pwd_not_valid));
        }

        return success;
    }
}
