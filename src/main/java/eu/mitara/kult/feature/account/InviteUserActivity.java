/*
 * Sends an invitation for an email address entered by the user, tied to the plant id passed in the
 * launching intent. Tapping send checks the address and, if it passes, posts it with the plant id
 * through an invitation helper on the io scheduler. On success the screen closes; on failure it
 * shows an error chosen by the HTTP status.
 */
package eu.mitara.kult.feature.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import eu.mitara.kult.R;
import eu.mitara.kult.database.entities.PlantEntity;
import eu.mitara.kult.database.entities.ThermostatEntity;
import eu.mitara.kult.database.entities.UserPropertiesEntity;
import eu.mitara.kult.feature.BaseActivity;
import eu.mitara.kult.http.helper.InvitationHelper;
import eu.mitara.kult.utility.Validator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.HttpException;

import timber.log.Timber;

public class InviteUserActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.etx_email)
    EditText editTextEmail;
    @BindView(R.id.btn_send)
    Button buttonSendInvitation;

    /**
     * Lists read from the launching intent's extras in onCreate.
     */
    private List<PlantEntity> plantEntities;
    private List<UserPropertiesEntity> userPropertiesEntities;
    private List<ThermostatEntity> thermostatEntities;
    /**
     * Plant id from the intent; getStringExtra yields null when the extra is absent, and that
     * value is passed on unchanged.
     */
    private String plantIdSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_invite_user);

        plantIdSelected = getIntent().getStringExtra("BUNDLE_PLANT_ID_KEY");
        plantEntities = getIntent().getExtras().getParcelableArrayList("BUNDLE_PLANTS_KEY");
        userPropertiesEntities = getIntent().getExtras().getParcelableArrayList("BUNDLE_USER_PROPERTIES_ENTITIES_KEY");
        thermostatEntities = getIntent().getExtras().getParcelableArrayList("BUNDLE_THERMOSTATS_KEY");

        buttonSendInvitation.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Rejects an empty field before asking the validator, so both an empty and a malformed
        // address end in the field error below.
        if (!editTextEmail.getText().toString().equals("") && !Validator.isNotValidEmail(editTextEmail)) {

            InvitationHelper helper = new InvitationHelper();
            addDisposable(helper.sendInvitation(editTextEmail.getText().toString(), plantIdSelected).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableCompletableObserver() {
                        @Override
                        public void onError(Throwable e) {
                            loadingStop();
                            // A 401 response is reported as an invitation error; any other failure
                            // is logged and shown as a connection error.
                            if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                                showError(R.string.err_send_invitation, 0);
                            } else {
                                Timber.e(e, "Connection generic error");
                                showError(R.string.err_api_connection, 0);
                            }
                        }

                        @Override
                        public void onComplete() {
                            finish();
                        }
                    }));
        } else {
            // Puts the error on the email field itself instead of opening a popup.
            editTextEmail.setError(getString(R.string.err_email_not_valid));
        }
    }
}
