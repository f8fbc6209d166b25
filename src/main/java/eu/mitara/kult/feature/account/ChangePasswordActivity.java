/*
 * Shows the signed-in user's name and email and lets them change their password or delete their
 * account. The header comes from a user passed in the launching intent, while the user used to
 * gate deletion arrives later from a view-model stream and is kept in a field. A password change
 * is posted through a users helper and, once confirmed in a popup, triggers a fresh login with
 * credentials read from Paper storage. That login closes the screen on success. Deleting the
 * account sends the app back to the splash screen. Every subscription is registered through
 * addDisposable.
 */
package eu.mitara.kult.feature.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.tallevio.logs.Logs;

import eu.mitara.kult.R;
import eu.mitara.kult.database.Injection;
import eu.mitara.kult.database.entities.PlantEntity;
import eu.mitara.kult.database.entities.ThermostatEntity;
import eu.mitara.kult.database.entities.UserEntity;
import eu.mitara.kult.database.entities.UserPropertiesEntity;
import eu.mitara.kult.database.model.UserViewModel;
import eu.mitara.kult.feature.BaseActivity;
import eu.mitara.kult.feature.splash.SplashActivity;
import eu.mitara.kult.http.helper.LoginHelper;
import eu.mitara.kult.http.helper.UsersHelper;
import eu.mitara.kult.http.model.ChangePasswordReqModel;
import eu.mitara.kult.utility.Utility;
import eu.mitara.kult.utility.Validator;

import io.paperdb.Paper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.HttpException;

import timber.log.Timber;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.etx_actual_pwd)
    EditText editTextActualPwd;
    @BindView(R.id.etx_new_pwd)
    EditText editTextNewPwd;
    @BindView(R.id.etx_confirm_pwd)
    EditText editTextConfirmPwd;
    @BindView(R.id.btn_save_pwd)
    Button buttonSavePwd;
    @BindView(R.id.btn_delete)
    Button buttonDelete;
    @BindView(R.id.txt_user_name)
    TextView textViewUserName;
    @BindView(R.id.txt_mail)
    TextView textViewMail;

    /**
     * Lists read from the launching intent's extras in onCreate.
     */
    private List<PlantEntity> plantEntities;
    private List<UserPropertiesEntity> userPropertiesEntities;
    private List<ThermostatEntity> thermostatEntities;
    /**
     * Latest user emitted by the view model, null until the first emission and used only to allow
     * deletion.
     */
    private UserEntity userEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_change_password);

        // Expects the launching intent to carry an extras bundle, since getExtras() is
        // dereferenced directly here and in the next three lines.
        UserEntity user = getIntent().getExtras().getParcelable("BUNDLE_USER_ENTITY_KEY");
        plantEntities = getIntent().getExtras().getParcelableArrayList("BUNDLE_PLANTS_KEY");
        userPropertiesEntities = getIntent().getExtras().getParcelableArrayList("BUNDLE_USER_PROPERTIES_ENTITIES_KEY");
        thermostatEntities = getIntent().getExtras().getParcelableArrayList("BUNDLE_THERMOSTATS_KEY");

        // Without a user extra the header fields are cleared to empty text rather than left with
        // layout defaults.
        if (user != null) {
            textViewUserName.setText(String.format("%s %s", user.firstName, user.lastName));
            textViewMail.setText(user.email);
        } else {
            textViewUserName.setText("");
            textViewMail.setText("");
        }

        buttonSavePwd.setOnClickListener(this);
        // Save is routed through this activity's onClick, while delete uses its own method
        // reference, so onClick handles only the save button.
        buttonDelete.setOnClickListener(this::deleteAccount);

        UserViewModel userViewModel = ViewModelProviders.of(this, Injection.provideUserViewModelFactory()).get(UserViewModel.class);
        // Reads on the io scheduler and delivers on the main thread, so userEntity is written only
        // on the UI thread where deleteAccount reads it.
        addDisposable(userViewModel.getUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::setUser));
    }

    private void setUser(UserEntity userEntity) {
        this.userEntity = userEntity;
    }

    /**
     * Does nothing until the view model has delivered a user, so an early tap is silently ignored.
     */
    private void deleteAccount(View view) {
        if (userEntity == null) {
            return;
        }

        // The delete request is built inside the callback handed to askConfirm, so nothing is sent
        // until the user answers the confirmation dialog.
        askConfirm(R.string.lbl_delete_account_title, R.string.lbl_delete_account_desc, (di, i) -> {

            UsersHelper helper = new UsersHelper();
            addDisposable(helper.deleteUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                    new DisposableCompletableObserver() {
                        @Override
                        public void onError(Throwable e) {
                            ChangePasswordActivity.this.showError(R.string.err_deleting_user, 0);
                        }

                        @Override
                        public void onComplete() {
                            Timber.d("User deleted successfully!");
                            // Leaving for the splash screen and finishing keeps this screen off
                            // the back stack of a deleted account.
                            goToAndFinish(SplashActivity.class);
                        }
                    }));
        }, null, null, null);
    }

    @Override
    public void onClick(View view) {

        // All three fields must pass the password validator before any request is built; otherwise
        // the generic password error popup is shown.
        if (!Validator.isNotValidPassword(editTextActualPwd) && !Validator.isNotValidPassword(editTextConfirmPwd) &&
                !Validator.isNotValidPassword(editTextNewPwd)) {

            ChangePasswordReqModel model = new ChangePasswordReqModel();
            model.confirmPassword = editTextConfirmPwd.getText().toString();
            model.oldPassword = editTextActualPwd.getText().toString();
            model.password = editTextNewPwd.getText().toString();

            // A new password that differs from its confirmation, for example "abc12345" against
            // "abc12346", stops here with a popup and no network call.
            if (!model.password.equals(model.confirmPassword)) {
                Utility.showMessagePopUp(this, R.string.lbl_changePassword, R.string.err_pwd_not_equals, null, null);
                return;
            }

            UsersHelper helper = new UsersHelper();
            addDisposable(helper.changedPassword(model).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                    new DisposableCompletableObserver() {
                        @Override
                        public void onError(Throwable e) {
                            loadingStop();
                            showError(R.string.err_change_pwd, 0);
                        }

                        @Override
                        public void onComplete() {
                            // autoLogin runs only from the popup's button callback, so the
                            // re-login starts after the user acknowledges the success message.
                            Utility.showMessagePopUp(ChangePasswordActivity.this, R.string.lbl_changePassword, R.string.lbl_pwd_changed, null, (di, i) -> autoLogin());
                        }
                    }));
        } else {
            Utility.showMessagePopUp(this, R.string.lbl_changePassword, R.string.lbl_signup_pwd_error, null, null);
        }
    }

    /**
     * Starts the loading indicator, logs in again with the stored API credentials, and finishes
     * the activity on success.
     */
    private void autoLogin() {
        loadingStart(null, null);
        LoginHelper helper = new LoginHelper();
        // Credentials come from the default Paper book under these two keys.
        String apiUser = Paper.book().read("key_api_user");
        String apiPassword = Paper.book().read("key_api_pwd");

        // For users matched by userHasForcedRemoteLogging, the Logs library is initialised again
        // before the login request is made.
        if (userHasForcedRemoteLogging(apiUser)) {
            Logs.Companion.initialize(getApplication(), false, true);
        }

        addDisposable(helper.login(apiUser, apiPassword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        Timber.d("AutoLogin successful");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingStop();
                        // An HTTP 401 is reported as a login error; any other failure, including
                        // network errors, is reported as an API connection error.
                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                            showError(R.string.err_login, 0);
                        } else {
                            showError(R.string.err_api_connection, 0);
                        }
                    }
                }));
    }
}
