/*
 * Edits a thermostat's weekly schedule: it hosts a TimelineFragment started in edit mode, keeps a
 * Thermostat built from the shared Common.selectedThermostatMeasurements map, and on save sends
 * the whole week from that map as one schedule command. Each measurement list refills the map,
 * rebuilds the thermostat and signals the chart through Common.onTimelineRefresh, so the fragment
 * and this activity work on the same data.
 */
package eu.mitara.kult.feature.thermostat;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import eu.mitara.kult.R;
import eu.mitara.kult.database.Injection;
import eu.mitara.kult.database.entities.MeasurementEntity;
import eu.mitara.kult.database.model.MeasurementViewModel;
import eu.mitara.kult.element.Thermostat;
import eu.mitara.kult.feature.BaseActivity;
import eu.mitara.kult.http.helper.ThermostatsHelper;
import eu.mitara.kult.http.model.SendCommandModel;
import eu.mitara.kult.utility.Common;
import eu.mitara.kult.utility.Enums;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class TimelineEditActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.program_name_textview)
    TextView mProgramNameTextView;

    @BindView(R.id.ibt_save)
    ImageButton imageButtonSave;

    String plantId;
    String resId;

    /**
     * Null until the first measurement list arrives; onClick does nothing before then.
     */
    public Thermostat thermostat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLayout(R.layout.activity_timeline_edit);

        // plantId and resId are still null while this runs.
        initView();

        Bundle bundle = getIntent().getExtras();
        plantId = bundle.getString("BUNDLE_PLANT_ID_KEY");
        resId = bundle.getString("BUNDLE_RESOURCE_ID_KEY");

        // add the timeline fragment
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = new TimelineFragment();
        Bundle data = new Bundle();
        data.putBoolean("BUNDLE_EDIT_TIMELINE", true);
        fragment.setArguments(data);

        // replace drops any fragment already in the container, so only one timeline is shown.
        ft.replace(R.id.thermostat_content, fragment);
        ft.commit();

        imageButtonSave.setOnClickListener(this);

        retrieveData();
    }

    private void retrieveData() {
        Disposable disposable = ViewModelProviders
                .of(this, Injection.provideMeasurementsViewModelFactory())
                .get(MeasurementViewModel.class)
                .getMeasurements(Enums.ParamsForDetail.asArray())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateView);

        addDisposable(disposable);
    }

    private void updateView(List<MeasurementEntity> entities) {
        Timber.d("entities: %d", entities.size());

        Common.selectedThermostatMeasurements.fill(entities, plantId, resId);

        // A new Thermostat is built for each list, so the program sent on save reflects the latest
        // stored values.
        thermostat = new Thermostat(Common.selectedThermostatMeasurements);
        mProgramNameTextView.setText(thermostat.program.name);

        // update chart
        Common.onTimelineRefresh.onNext(false);

        // Also ends the indicator started in onClick if a fresh list arrives first.
        loadingStop();
    }

    @Override
    public void onClick(View view) {
        if (thermostat == null) {
            return;
        }
        // The indicator stays up until a day check fails or ten seconds after the send ends.
        loadingStart(null, null);

        StringBuilder stringBuilder = new StringBuilder();
        // Joins progDay0 to progDay6 in day order and drops the first three characters of each
        // entry. For example, seven 10-character entries give 7 × 7 = 49 characters. A day that
        // is missing or shorter than that can't be sent as part of the week, so nothing is sent.
        for (int i = 0; i < 7; i++) {
            // A missing day falls back to "", which fails the length check below.
            String item = Common.selectedThermostatMeasurements.getOrDefault("progDay" + i, "");
            if (item.length() < 3) {
                loadingStop();
                showError(R.string.err_program_updating, 0);
                return;
            }
            stringBuilder.append(item.substring(3, item.length()));
        }

        // The command model
        SendCommandModel commandModel = new SendCommandModel()
                .initCompleteScheduleCommand(thermostat.program, stringBuilder.toString());

        String subDeviceNumber = "03";
        Disposable disposable = new ThermostatsHelper()
                .sendCommand(plantId, resId, subDeviceNumber, commandModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::commandFailed)
                .onErrorComplete()
                .subscribe(this::commandSent);

        addDisposable(disposable);

    }

    private void commandFailed(Throwable throwable) {
        Timber.e(throwable, "schedule send failed");
        showError(R.string.err_program_updating, 0);
    }

    private void commandSent() {
        // The loading indicator stays up for 10000 ms after the send completes before loadingStop
        // runs.
        new Handler().postDelayed(() -> {
            loadingStop();
        }, 10000);
    }
}
