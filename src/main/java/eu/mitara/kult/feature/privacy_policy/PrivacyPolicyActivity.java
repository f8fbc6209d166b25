/*
 * Shows the privacy policy from a bundled HTML page and, in must-accept mode, lets the user tick
 * consent boxes and then either save them or log out. The mode comes from an intent extra read in
 * onCreate before the UI is set up. It decides which sections are visible, blocks the back button,
 * and gates both button handlers. Saving checks the required boxes and sends the consent to the
 * server. It then logs in again with the stored credentials and returns to the splash screen.
 * Resource booleans decide whether the third box is mandatory or sent as its own field, and
 * whether the fourth box exists.
 */
package eu.mitara.kult.feature.privacy_policy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.ViewCollections;

import com.tallevio.logs.Logs;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.BaseActivity;
import eu.mitara.kult.feature.login.LoginActivity;
import eu.mitara.kult.feature.splash.SplashActivity;
import eu.mitara.kult.http.helper.LoginHelper;
import eu.mitara.kult.http.helper.UsersHelper;
import eu.mitara.kult.http.model.UsersAcceptPrivacyReqModel;
import eu.mitara.kult.utility.ButterknifeUtils;

import io.paperdb.Paper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.HttpException;

import timber.log.Timber;

public class PrivacyPolicyActivity extends BaseActivity {

  // --- KEYS ---
  private static final String KEY_PRIVACY_SHOULD_BE_ACCEPTED = "KEY_PRIVACY_SHOULD_BE_ACCEPTED";

  // --- VIEWS ---
  @BindView(R.id.webview)
  WebView mWebview;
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
  @BindView(R.id.btn_logout)
  Button mBtnLogout;
  @BindView(R.id.btn_save)
  Button mBtnSave;

  /**
   * Sections shown only in must-accept mode; initUi shows or hides them all together.
   */
  @BindViews({
      R.id.privacy_divider_layout,
      R.id.privacy_1_layout,
      R.id.privacy_2_layout,
      R.id.privacy_3_layout,
      R.id.privacy_checkbox_4_layout,
      R.id.privacy_actions_layout,
  })
  List<View> mPrivacyShouldBeAcceptedAcceptedViewGroup;

  // --- ARGS ---
  private boolean mPrivacyShouldBeAccepted = false;

  /**
   * Builds the launch intent: pass true when the user must accept before going on, or false to
   * only read the policy.
   */
  public static Intent getIntent(Context context, boolean privacyShouldBeAccepted) {
    Intent intent = new Intent(context, PrivacyPolicyActivity.class);
    intent.putExtra(PrivacyPolicyActivity.KEY_PRIVACY_SHOULD_BE_ACCEPTED, privacyShouldBeAccepted);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setLayout(R.layout.activity_privacy_policy);
    // Must run before initUi, which reads the flag to choose what is visible.
    parseArguments();
    initView();
    loadingStop();
    initUi();
  }

  @Override
  public void onBackPressed() {
    // In must-accept mode the screen can be left only through save or logout.
    if (mPrivacyShouldBeAccepted) {
      // Not allowed to press back
      return;
    }

    // Nothing to do, calling super method
    super.onBackPressed();
  }

  private void parseArguments() {
    mPrivacyShouldBeAccepted = getIntent().getBooleanExtra(KEY_PRIVACY_SHOULD_BE_ACCEPTED, false);
  }

  private void initUi() {
    ViewCollections.run(mPrivacyShouldBeAcceptedAcceptedViewGroup,
        mPrivacyShouldBeAccepted ? ButterknifeUtils.VISIBLE : ButterknifeUtils.GONE);
    mWebview.loadUrl("file:///android_asset/privacy.html");
    mWebview.setBackgroundColor(Color.TRANSPARENT);
    // The fourth box's layout is also in the section group shown above. This line runs after that
    // toggle so it can hide the box again when the resource says the box is absent.
    mPrivacyCheckbox4Layout.setVisibility(mPrivacyShouldBeAccepted && getResources().getBoolean(R.bool.privacy_checkbox4_present) ? View.VISIBLE : View.GONE);
  }

  /**
   * Checks the boxes in order and reports only the first failure. Boxes 1 and 2 are always
   * required, and box 3 only when its resource flag is true. For example, with boxes 1 and 3 both
   * unchecked, only the box-1 message is shown and false is returned.
   */
  private boolean validatedPrivacy() {
    boolean isValid = false;

    if (!mPrivacyCheckbox1.isChecked()) {
      showMessage(R.string.privacy_checkbox_1_error, 0, R.color.colorAccentBase);
    } else if (!mPrivacyCheckbox2.isChecked()) {
      showMessage(R.string.privacy_checkbox_2_error, 0, R.color.colorAccentBase);
    } else if (getResources().getBoolean(R.bool.privacy_checkbox3_mandatory) && !mPrivacyCheckbox3.isChecked()) {
      showMessage(R.string.privacy_checkbox_3_error, 0, R.color.colorAccentBase);
    } else {
      isValid = true;
    }

    return isValid;
  }

  @OnClick(R.id.btn_logout)
  public void onBtnLogoutClicked() {
    // Any click outside must-accept mode is ignored here.
    if (!mPrivacyShouldBeAccepted) {
      return;
    }

    // Removes the stored user, password and token before restarting from the splash screen.
    Paper.book().delete("key_api_user");
    Paper.book().delete("key_api_pwd");
    Paper.book().delete("key_api_token");

    goToAndFinish(SplashActivity.class);
  }

  @OnClick(R.id.btn_save)
  public void onBtnSaveClicked() {
    if (!mPrivacyShouldBeAccepted) {
      return;
    }

    if (validatedPrivacy()) {
      loadingStart(null, null);
      // The request carries the stored user name. The two optional flags below are set only when
      // their resources enable them; otherwise they keep the model's defaults.
      UsersAcceptPrivacyReqModel model = new UsersAcceptPrivacyReqModel((String) Paper.book().read("key_api_user"));
      if (getResources().getBoolean(R.bool.privacy_checkbox3_separate_field)) {
        model.positionPolicyAgreed = mPrivacyCheckbox3.isChecked();
      }
      if (getResources().getBoolean(R.bool.privacy_checkbox4_present)) {
        model.marketingPolicyAgreed = mPrivacyCheckbox4.isChecked();
      }
      // The network call runs on the io scheduler, and its callbacks return on the main thread so
      // they can update the UI.
      addDisposable(new UsersHelper()
          .acceptPrivacy(model)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeWith(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
              Timber.d("accept privacy successful");
              // The loading indicator keeps running here; onAcceptPrivacySuccess stops it once the
              // follow-up login ends.
              onAcceptPrivacySuccess();
            }

            @Override
            public void onError(Throwable e) {
              loadingStop();
              showError(R.string.privacy_policy_accept_error, 0);
            }
          }));
    }
  }

  /**
   * After the consent is saved, logs in again with the stored user name and password, and goes to
   * the splash screen on success.
   */
  private void onAcceptPrivacySuccess() {
    LoginHelper helper = new LoginHelper();
    String user = (String) Paper.book().read("key_api_user");
    String pwd = (String) Paper.book().read("key_api_pwd");

    // --- REMOTE LOGGING ---
    if (userHasForcedRemoteLogging(user)) {
      Logs.Companion.initialize(getApplication(), false, true);
    }

    addDisposable(helper.login(user, pwd)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableCompletableObserver() {
          @Override
          public void onComplete() {
            Timber.d("AutoLogin successful");

            loadingStop();
            goToAndFinish(SplashActivity.class);
          }

          @Override
          public void onError(Throwable e) {
            loadingStop();

            // A 401 means the stored credentials were rejected: the login error is shown and the
            // login screen opens after 800 ms. Any other failure leaves the user here with the
            // generic error.
            if (e instanceof HttpException && ((HttpException) e).code() == 401) {
              showError(R.string.err_login, 0);
              goToAndFinish(LoginActivity.class, 800L);
            } else {
              showError(R.string.privacy_policy_accept_error, 0);
            }

          }
        })
    );
  }
}
