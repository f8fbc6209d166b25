/*
 * Shows the sign-up confirmation layout, and a tap on its login button opens LoginActivity and
 * finishes this screen through goToAndFinish.
 */
package eu.mitara.kult.feature.login;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.BaseActivity;

public class SignUpOkActivity extends BaseActivity {

    @BindView(R.id.btn_login)
    Button buttonLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLayout(R.layout.activity_sign_up_ok);

        buttonLogin.setOnClickListener(view -> goToAndFinish(LoginActivity.class));
    }
}
