/*
 * Decides where the app goes at launch. With no stored API token it opens the login screen after a
 * short delay. Otherwise it logs in again with the stored username and password. On a successful
 * login it registers the Firebase push token with the backend in the background and starts the
 * plant data initialisation. The separate onUpdateCompleted callback from BaseActivity, when it
 * reports success, opens KswitchPlantsActivity and forwards the geofence notification extras from
 * this activity's own intent. A 401 on login sends the user back to login, and any other error
 * only shows a connection message.
 */
package eu.mitara.kult.feature.splash;

import android.os.Bundle;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tallevio.logs.Logs;

import eu.mitara.kult.R;
import eu.mitara.kult.database.InitData;
import eu.mitara.kult.feature.BaseActivity;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;
import eu.mitara.kult.feature.login.LoginActivity;
import eu.mitara.kult.http.helper.LoginHelper;
import eu.mitara.kult.http.helper.PushTokenHelper;
import eu.mitara.kult.utility.LanguageManager;

import io.paperdb.Paper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

import timber.log.Timber;

public class SplashActivity extends BaseActivity {

	/**
	 * Geofence flag taken from the launch intent in onCreate. It stays false when the extra is
	 * absent, and it is forwarded later in onUpdateCompleted.
	 */
	private boolean geofenceNotification;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		if (getIntent() != null)
			geofenceNotification = getIntent().getBooleanExtra("ACTION_GEOFENCE_NOTIF", false);

		// The empty-string default makes a missing key take the login branch without a null check.
		String token = Paper.book().read("key_api_token", "");
		// Logs only whether a token exists, never the token itself.
		Timber.d("token present: %s", !token.isEmpty());
		if (token.isEmpty()) {
			// if there isn't token, go to Login activity
			goToAndFinish(LoginActivity.class, 800L);
		} else {
			// a token is stored, try to log in automatically
			autoLogin();

		}
	}

	@Override
	protected void onUpdateCompleted(Boolean success) {
		super.onUpdateCompleted(success);
		// When success is false nothing happens here, so the splash screen stays open.
		if (success) {
			// Go to KswitchPlantsActivity, forwarding the geofence notification extras
			Bundle bundle = new Bundle();
			bundle.putBoolean("ACTION_GEOFENCE_NOTIF", geofenceNotification);
			// These extras are read straight from the current intent. Any that are absent go into
			// the bundle as null values.
			bundle.putString("BUNDLE_GEOFENCE_NOTIF_PLANT_NAME", getIntent().getStringExtra("BUNDLE_GEOFENCE_NOTIF_PLANT_NAME"));
			bundle.putString("BUNDLE_GEOFENCE_NOTIF_PLANT_ID", getIntent().getStringExtra("BUNDLE_GEOFENCE_NOTIF_PLANT_ID"));
			bundle.putStringArray("BUNDLE_GEOFENCE_NOTIF_THERM_INFOS", getIntent().getStringArrayExtra("BUNDLE_GEOFENCE_NOTIF_THERM_INFOS"));
			goToAndFinish(KswitchPlantsActivity.class, bundle);
		}
	}

	/**
	 * Re-authenticates with the credentials stored under the Paper keys, then branches on the
	 * result on the main thread. The disposable is handed to addDisposable so BaseActivity tracks
	 * it.
	 */
	private void autoLogin() {
		LoginHelper loginHelper = new LoginHelper();
		String username = Paper.book().read("key_api_user");
		String password = Paper.book().read("key_api_pwd");
		// Remote logging is initialised before the login request is subscribed, and only for the
		// usernames this check accepts.
		if (userHasForcedRemoteLogging(username))
			Logs.Companion.initialize(getApplication(), false, true);
		addDisposable(loginHelper.login(username, password)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new DisposableCompletableObserver() {
					@Override
					public void onComplete() {
						// The token fetch completes asynchronously, so the log and initPlants
						// below run without waiting for it or for the push-token upload.
						FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
							String token = task.getResult();
							Timber.d("FIREBASE TOKEN SPLASH", token);
							// The backend receives the current locale's language as an ISO 639-1
							// code.
							String language = LanguageManager.getISO639_1(getResources().getConfiguration().locale);
							addDisposable(new PushTokenHelper().updatePushToken(task.getResult(), language)
									.subscribeOn(Schedulers.io())
									.observeOn(AndroidSchedulers.mainThread())
									.subscribeWith(new DisposableCompletableObserver() {
										@Override
										public void onComplete() {
											Timber.d("TOKEN PUSH SPLASH", "token inviato correttamente");
										}

										@Override
										public void onError(Throwable e) {
											// Only HTTP 401 failures are logged. Other push-token
											// errors are ignored, and none of them affects
											// navigation.
											if (e instanceof HttpException) {
												HttpException he = (HttpException) e;
												if (he.code() == 401) Timber.d("TOKEN PUSH SPLASH ERROR", he.code());

											}
										}
									}));
						});
						Timber.d("AutoLogin successful");
						new InitData(SplashActivity.this).initPlants();
					}

					@Override
					public void onError(Throwable e) {
						// Loading is stopped before either error message so the progress indicator
						// does not stay up.
						loadingStop();
						// A 401 means the stored credentials were rejected, so the user is sent
						// back to the login screen.
						if (e instanceof HttpException && ((HttpException) e).code() == 401) { // bad credentials
							showError(R.string.err_login, Snackbar.LENGTH_LONG);
							goToAndFinish(LoginActivity.class, 800L);
						} else {
							// Other failures keep the user on the splash screen with a message. No
							// retry is made.
							showError(R.string.err_api_connection, Snackbar.LENGTH_LONG);
						}
					}
				}));

	}
}
