/*
 * Blocking screen shown while there is no connection: it closes itself as soon as a connected
 * state is reported, and back presses are swallowed so it cannot be dismissed earlier.
 */
package eu.mitara.kult.feature.blocking;

import android.os.Bundle;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.BaseActivity;

public class NoNetworkActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_no_network);
    }

    @Override
    protected void isConnected(Boolean isConnected) {
        if (isConnected)
            finish();
    }

    @Override
    public void onBackPressed() {}
}
