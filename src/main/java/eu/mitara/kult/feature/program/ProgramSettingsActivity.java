/*
 * Hosts editing of one program for one device. onCreate builds a Thermostat from the shared
 * measurements map and reads the plant id, resource id and program from the intent extras. It then
 * starts a refresh and shows either ProgramEditFragment in portrait or an editable
 * TimelineFragment in landscape. Refresh runs in two steps: refreshView asks the server for the
 * detail parameters, then retrieveData reads the stored measurements, and updateView copies them
 * into the shared map and rebuilds the thermostat. sendCommand and onSaveClicked send
 * configuration and whole-week schedule commands; each success schedules the same refresh ten
 * seconds later, which onDestroy cancels.
 */
package eu.mitara.kult.feature.program;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import eu.mitara.kult.R;
import eu.mitara.kult.database.Injection;
import eu.mitara.kult.database.entities.MeasurementEntity;
import eu.mitara.kult.database.model.MeasurementViewModel;
import eu.mitara.kult.element.Program;
import eu.mitara.kult.element.Thermostat;
import eu.mitara.kult.feature.BaseActivity;
import eu.mitara.kult.feature.thermostat.TimelineFragment;
import eu.mitara.kult.http.helper.ThermostatsHelper;
import eu.mitara.kult.http.model.SendCommandModel;
import eu.mitara.kult.utility.Common;
import eu.mitara.kult.utility.Enums;
import eu.mitara.kult.utility.Utility;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class ProgramSettingsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the intent in onCreate and passed to every server call.
     */
    public String plantId, resId;
    /**
     * Program being edited, taken from the intent. The fragment changes it in place, and
     * sendCommand sends it.
     */
    public Program program;
    /**
     * Rebuilt from the shared map on every refresh, so references taken earlier go stale.
     */
    public Thermostat thermostat;
    @BindView(R.id.program_name_textview)
    TextView mProgramNameTextView;
    @BindView(R.id.ibt_save)
    ImageButton imageButtonSave;
    /**
     * Decides which fragment is shown and is passed on with the timeline refresh signal.
     */
    private boolean isPortrait;

    ThermostatsHelper helper = new ThermostatsHelper();

    /**
     * Main-thread handler for the delayed refresh, kept in a field so onDestroy can remove pending
     * posts.
     */
    private final Handler refreshHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_program_settings);

        thermostat = new Thermostat(Common.selectedThermostatMeasurements);
        boolean b = thermostat.deviceconfig.timelineActive &&
                thermostat.deviceconfig.timelineConfigured;
        // Overwriting the configuration value makes isPortrait true at once, before the rotation
        // takes effect. The timeline editor is therefore never chosen without an active,
        // configured timeline.
        if (!b) {
            // switch to portrait mode
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getResources().getConfiguration().orientation = Configuration.ORIENTATION_PORTRAIT;
        }
        initView();
        isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        Bundle bundle = getIntent().getExtras();
        plantId = bundle.getString("BUNDLE_PLANT_ID_KEY");
        resId = bundle.getString("BUNDLE_RESOURCE_ID_KEY");
        program = bundle.getParcelable("BUNDLE_PROGRAM_KEY");
        // The refresh starts before the fragments are added, and its result arrives
        // asynchronously.
        refreshView();


        imageButtonSave.setVisibility(isPortrait ? View.GONE : View.VISIBLE);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Portrait shows name and type editing, with its own save and delete. Landscape shows the
        // timeline editor, which is saved through this activity's save button.
        if (isPortrait) {
            fragmentTransaction.replace(R.id.program_content, new ProgramEditFragment());
            mProgramNameTextView.setVisibility(View.GONE);
        } else {
            TimelineFragment timelineFragment = new TimelineFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putBoolean("BUNDLE_EDIT_TIMELINE", true);
            timelineFragment.setArguments(bundle1);
            fragmentTransaction.replace(R.id.program_content, timelineFragment);
            imageButtonSave.setOnClickListener(this);
            mProgramNameTextView.setVisibility(View.VISIBLE);
        }
        fragmentTransaction.commit();
    }

    private void refreshView() {

        // onErrorComplete turns a failed request into completion. retrieveData therefore still
        // runs after an error and shows what is stored locally, with the loader already stopped.
        addDisposable(helper.getParameters(plantId, resId, Enums.ParamsForDetail.asString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> loadingStop())
                .onErrorComplete()
                .subscribe(this::retrieveData));
    }

    private void retrieveData() {
        // Reads the measurements named by ParamsForDetail through the view model on an io thread
        // and delivers them to updateView on the main thread.
        addDisposable(ViewModelProviders.of(this, Injection.provideMeasurementsViewModelFactory())
                .get(MeasurementViewModel.class)
                .getMeasurements(Enums.ParamsForDetail.asArray())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> loadingStop())
                .subscribe(this::updateView));
    }

    private void updateView(List<MeasurementEntity> entities) {
        Timber.d("entities: %d", entities.size());
        loadingStop();
        // The shared map must be filled before the Thermostat is rebuilt from it, and both must
        // happen before timeline listeners are told to refresh.
        Common.selectedThermostatMeasurements.fill(entities, plantId, resId);
        thermostat = new Thermostat(Common.selectedThermostatMeasurements);
        mProgramNameTextView.setText(thermostat.program.name);
        // Signals timeline listeners; the value tells them whether the screen is portrait.
        Common.onTimelineRefresh.onNext(isPortrait);
    }

    public void sendCommand() {
        // On success the loader stays up until updateView, run by the delayed refresh, stops it.
        loadingStart(R.string.lbl_generic_wait, R.string.lbl_program_updating);

        SendCommandModel commandModel = new SendCommandModel().initProgramConfigurationCommand(program);

        addDisposable(new ThermostatsHelper().sendCommand(plantId,
                resId,
                "05",
                commandModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // On failure the loader stops and an error is shown. The error then reaches
                    // Timber::e, so no refresh is scheduled.
                    loadingStop();
                    showError(R.string.err_program_updating, 0);
                })
                .subscribe(this::commandSent, Timber::e));
    }

    /**
     * Runs on the main thread after either send succeeds; each success queues its own refresh.
     */
    private void commandSent() {
        // reload the parameters once the device had time to apply the command
        refreshHandler.postDelayed(this::refreshView, 10000);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending post, so no refresh runs after the activity is
        // destroyed.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Only the save button gets this listener, and only in landscape.
        onSaveClicked();
    }

    /**
     * Public because ProgramEditFragment calls it to send the week after emptying it.
     */
    public void onSaveClicked() {

        // check if device is online
        if (!Utility.checkOnLine(this, plantId, resId))
            return;

        // The loader starts without texts. The early return below stops it; otherwise it stays
        // until the scheduled refresh stops it.
        loadingStart(null, null);
        StringBuilder
                progWeek = new StringBuilder();
        String s;
        // Days 0 to 6 are joined in order. Each value starts with "index;day" (three characters
        // for single digits, e.g. "3;0"), and that prefix is dropped so only slot data is sent. A
        // missing or shorter day can't be sent as part of the week, so nothing is sent.
        for (int i = 0; i < 7; i++) {
            s = Common.selectedThermostatMeasurements.getOrDefault("progDay" + i, "");
            if (s.length() < 3) {
                loadingStop();
                showError(R.string.err_program_updating, 0);
                return;
            }
            progWeek.append(s.substring(3, s.length()));
        }
        // Built from thermostat.program rather than the intent program. The delete path sets both
        // to the same object before calling here.
        SendCommandModel commandModel = new SendCommandModel().initCompleteScheduleCommand(thermostat.program, progWeek.toString());

        // An error is shown, then swallowed, so a refresh is still scheduled ten seconds later, and
        // that refresh stops the loader.
        addDisposable(new ThermostatsHelper()
                .sendCommand(plantId,
                        resId,
                        "03",
                        commandModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> showError(R.string.err_program_updating, 0))
                .onErrorComplete()
                .subscribe(this::commandSent));
    }

}
