/*
 * Base class for the app's screens that ties each screen to shared background work, feedback
 * messages, a connectivity guard, navigation and a progress overlay. Rx subscriptions go into two
 * containers: one lives until onDestroy, and one holds the connectivity subscription between
 * onResume and onPause. A subclass calls setLayout instead of setContentView, then initView if its
 * layout has a progress frame. Navigation always passes through a Handler post so that starting,
 * transition and finishing happen together after an optional delay.
 */
package eu.mitara.kult.feature;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.blocking.NoNetworkActivity;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;
import eu.mitara.kult.network.NetworkReceiver;
import eu.mitara.kult.utility.Common;
import eu.mitara.kult.utility.Utility;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Because onCreate subscribes onUpdateCompleted to this subject, an emission calls that hook.
     * A PublishSubject keeps no history, so emissions made before onCreate are never delivered.
     */
    public final PublishSubject<Boolean> onUpdateCompleted = PublishSubject.create();
    /**
     * Holds subscriptions for the whole activity life and is disposed in onDestroy. Rx disposes at
     * once any Disposable added after that point.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Kept apart from compositeDisposable so onPause can drop only the connectivity subscription.
     */
    private final CompositeDisposable networkDisposable = new CompositeDisposable();
    /**
     * Assigned by ButterKnife.bind inside setLayout, so it is unset before that call.
     */
    @BindView(R.id.my_toolbar)
    Toolbar toolbar;
    private TextView txtTitle;
    private TextView txtMessage;
    public static final int RESULT_REFRESH = 999;
    /**
     * Progress overlay; stays null unless initView finds R.id.progressFrame, and while null,
     * loadingStart and loadingStop do nothing.
     */
    private FrameLayout mFrameLayout = null;

    public void addDisposable(Disposable d){
        compositeDisposable.add(d);
    }
    public void removeDisposable(Disposable d){
        compositeDisposable.remove(d);
    }

    /**
     * Red background and white text on a Snackbar attached to the content root; textId is a string
     * resource.
     */
    public void showError(int textId, @BaseActivity.Duration int duration){
        Snackbar snackbar = Snackbar.make((this.findViewById(android.R.id.content)), textId, duration);
        View view = snackbar.getView();
        view.setBackgroundColor(Color.RED);
        TextView txt  = (TextView) view.findViewById(R.id.snackbar_text);
        txt.setTextColor(Color.WHITE);
        snackbar.show();
    }

    public void showMessage(int textId, @BaseActivity.Duration int duration){
        showMessage(textId,duration,R.color.colorTitleGreen);
    }

    /**
     * color is a color resource id resolved through getResources, not an ARGB value such as
     * Color.RED.
     */
    public void showMessage(int textId, @BaseActivity.Duration int duration, int color){
        Snackbar snackbar = Snackbar.make((this.findViewById(android.R.id.content)), textId, duration);
        View view = snackbar.getView();
        view.setBackgroundColor(getResources().getColor(color));
        TextView txt  = (TextView) view.findViewById(R.id.snackbar_text);
        txt.setTextColor(Color.WHITE);
        snackbar.show();
    }

    public void showPopUpMessage(int textId, @PopupDuration int duration){
        Toast.makeText(BaseActivity.this,textId,duration).show();
    }

    /**
     * Passes this activity as context to Utility.askConfirm; null listeners and null button text
     * ids are forwarded unchanged.
     */
    public void askConfirm(@StringRes int titleId, @StringRes int messageId,
                              @Nullable DialogInterface.OnClickListener positiveClickListener,
                              @Nullable DialogInterface.OnClickListener negativeClickListener,
                              @StringRes @Nullable Integer positiveButtonTextId,
                              @StringRes @Nullable Integer negativeButtonTextId){
        Utility.askConfirm(this,titleId,messageId, positiveClickListener
                ,negativeClickListener,positiveButtonTextId,negativeButtonTextId);
    }

    public void askConfirm(@StringRes int titleId, @NonNull CharSequence message,
                              @Nullable DialogInterface.OnClickListener positiveClickListener,
                              @Nullable DialogInterface.OnClickListener negativeClickListener,
                              @StringRes @Nullable Integer positiveButtonTextId,
                              @StringRes @Nullable Integer negativeButtonTextId){
        Utility.askConfirm(this,titleId,message, positiveClickListener
                ,negativeClickListener,positiveButtonTextId,negativeButtonTextId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addDisposable(onUpdateCompleted.subscribe(this::onUpdateCompleted));
    }

    protected void onUpdateCompleted(Boolean success){
        //Override me;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checks the last known state at once, so a connection lost while paused is caught without
        // waiting for the next emission.
        isConnected(NetworkReceiver.connected);
        networkDisposable.add(Common.isConnected.subscribe(this::isConnected));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // clear, unlike dispose, leaves the container usable, so the next onResume can add a fresh
        // subscription.
        networkDisposable.clear();
    }

    /**
     * A false value opens NoNetworkActivity without finishing this screen; a true value does
     * nothing. Subclasses may override this.
     */
    protected void isConnected(Boolean isConnected) {
        if(!isConnected) goTo(NoNetworkActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    /**
     * Fields can only be bound after setContentView has created the views. The toolbar gets an
     * empty title, and every screen except KswitchPlantsActivity gets an up arrow.
     */
    protected void setLayout(int layout) {
        setContentView(layout);
        ButterKnife.bind(this);
        if(toolbar != null){
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            if(!(this instanceof KswitchPlantsActivity))
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow acts like the back button.
        onBackPressed();
        return true;
    }

    public void goTo(Class<?> cls) {
        nextActivity(cls, false, 0, null, -1);
    }

    public void goToAndFinish(Class<?> cls) {
        nextActivity(cls, true, 0, null, -1);
    }

    public void goToAndFinish(Intent intent){
        nextActivity(intent, true, 0, -1);
    }

    public void goToAndFinish(Class<?> cls, long millis) {
        nextActivity(cls, true, millis, null, -1);
    }

    protected void goToAndFinish(Class<?> cls, Bundle bundle) {
        nextActivity(cls, true, 0, bundle, -1);
    }

    public void goTo(Class<?> cls, Bundle bundle) {
        nextActivity(cls, false, 0, bundle, -1);
    }

    public void goTo(Intent intent) {
        nextActivity(intent, false, 0, -1);
    }

    /**
     * requestCode must be above zero for a result to come back; every other navigation method
     * passes -1.
     */
    public void goToForResult(Class<?> cls, Bundle bundle, int requestCode){
        nextActivity(cls,false,0,bundle,requestCode);
    }

    /**
     * Builds an explicit intent for cls and copies any bundle into its extras before the shared
     * path.
     */
    private void nextActivity(Class<?> cls, final boolean finish, long millis, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        nextActivity(intent,finish,millis,requestCode);
    }

    private void nextActivity(Intent intent, final boolean finish, long millis, int requestCode) {

        // The no-argument Handler posts to the calling thread's looper. Even with millis 0 the
        // start runs only after the current message finishes; goToAndFinish(cls, 2000) starts the
        // screen after two seconds and then finishes this one.
        new Handler().postDelayed(() -> {
            // Only a positive requestCode uses startActivityForResult; 0 and -1 fall through to
            // startActivity.
            if(requestCode > 0)
                startActivityForResult(intent,requestCode);
            else
                startActivity(intent);

            // Must come right after the start call for the fade animations to apply to this
            // transition.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            if(finish) {
                finish();
            }
        }, millis);
    }

    /**
     * Call after setLayout. When the frame exists, it shows the overlay at once with default
     * texts.
     */
    protected void initView(){
        mFrameLayout = findViewById(R.id.progressFrame);
        if(mFrameLayout == null) return;
        txtTitle = mFrameLayout.findViewById(R.id.txt_title);
        txtMessage = mFrameLayout.findViewById(R.id.txt_message);
        loadingStart(null,null);
    }

    /**
     * runOnUiThread lets background callbacks call this. A null title shows lbl_generic_wait and a
     * null message shows lbl_generic_updating.
     */
    public void loadingStart(@Nullable Integer title,@Nullable Integer message) {
        if(mFrameLayout != null) {
            runOnUiThread(() -> {
                mFrameLayout.setVisibility(View.VISIBLE);
                if(message != null)
                    txtMessage.setText(message);
                else
                    txtMessage.setText(R.string.lbl_generic_updating);
                if(title != null)
                    txtTitle.setText(title);
                else
                    txtTitle.setText(R.string.lbl_generic_wait);
            });
        }
    }

    public void loadingStop() {
        if(mFrameLayout != null) {
            runOnUiThread(() -> mFrameLayout.setVisibility(View.GONE));
        }
    }

    /**
     * Returns false for every email.
     */
    public boolean userHasForcedRemoteLogging(String userEmail){
        return false;
    }

    /**
     * Source-only IntDef that limits duration arguments to the three Snackbar lengths for lint
     * checks.
     */
    @Retention(RetentionPolicy.SOURCE)

    @IntDef(value = {Snackbar.LENGTH_INDEFINITE, Snackbar.LENGTH_LONG, Snackbar.LENGTH_SHORT})
    public @interface Duration {
    }
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Toast.LENGTH_LONG, Toast.LENGTH_SHORT})
    public @interface PopupDuration{
    }
}
