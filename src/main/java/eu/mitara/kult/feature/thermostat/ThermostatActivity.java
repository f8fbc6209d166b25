/*
 * Shows the detail screen of one thermostat and keeps it current by polling. A Thermostat is built
 * from the shared Common.selectedThermostatMeasurements, and its device config picks a portrait
 * ThermostatFragment or a read-only TimelineFragment. While the activity is resumed, a Timer
 * fetches parameters through ThermostatsHelper. retrieveData then reads measurements from
 * MeasurementViewModel, and updateView refills the shared measurements, redraws the program label
 * and geofence icon, and signals fragments through Common.onTimelineRefresh. Removal cancels the
 * timer, sends a deregistration command, deletes the plant link, and on failure sends a
 * registration command back before closeDetail finishes.
 */
package eu.mitara.kult.feature.thermostat;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import eu.mitara.kult.KBlueApp;
import eu.mitara.kult.R;
import eu.mitara.kult.database.Injection;
import eu.mitara.kult.database.entities.MeasurementEntity;
import eu.mitara.kult.database.entities.PlantEntity;
import eu.mitara.kult.database.entities.UserPropertiesEntity;
import eu.mitara.kult.database.model.MeasurementViewModel;
import eu.mitara.kult.element.Thermostat;
import eu.mitara.kult.feature.BaseActivity;
import eu.mitara.kult.feature.add_therm.AddThermActivity;
import eu.mitara.kult.feature.kswitch.ble.BleActivity;
import eu.mitara.kult.feature.program.SelectProgramActivity;
import eu.mitara.kult.feature.temperature.TemperatureActivity;
import eu.mitara.kult.http.helper.PlantsHelper;
import eu.mitara.kult.http.helper.ThermostatsHelper;
import eu.mitara.kult.http.model.SendCommandModel;
import eu.mitara.kult.utility.Common;
import eu.mitara.kult.utility.Enums;
import eu.mitara.kult.utility.Utility;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public class ThermostatActivity extends BaseActivity {
    /**
     * Filled only from the launching intent's extras. It is searched by plant id for the remove
     * and network-update actions.
     */
    public List<PlantEntity> plantEntities;
    List<UserPropertiesEntity> userPropertiesEntities;
    Thermostat thermostat;
    boolean isKosmos = false;
    Timer timerRefresh;
    String plantId;
    String resId;
    String idBean;
    /**
     * Period between polls. With startTimer(3000), polls run at about 3 s, 13 s, 23 s and so on
     * until onPause cancels the timer.
     */
    int refreshingTime = 10000; // ms
    private boolean isPortrait;

    ThermostatsHelper helper = new ThermostatsHelper();
    /**
     * Set true in onResume, so the first updateView after resuming only clears it. Every later
     * updateView calls loadingStop.
     */
    private boolean waitRefresh;

    @BindView(R.id.program_name_textview)
    TextView mProgramNameTextView;
    @BindView(R.id.geolocation_away_icon)
    ImageView mGeolocationAwayIcon;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before the layout because the orientation choice below reads deviceconfig. The
        // caller must already have filled Common.selectedThermostatMeasurements.
        thermostat = new Thermostat(Common.selectedThermostatMeasurements);

        boolean isTimelineEnabled = thermostat.deviceconfig.timelineActive &&
            thermostat.deviceconfig.timelineConfigured;
        // The timeline needs to be both active and configured. Otherwise the screen is locked to
        // portrait, and the configuration's orientation is overwritten so the isPortrait check
        // below already sees portrait before the rotation takes effect.
        if (!isTimelineEnabled) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getResources().getConfiguration().orientation = Configuration.ORIENTATION_PORTRAIT;
        }

        setLayout(R.layout.activity_thermostat);
        initView();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            plantId = getIntent().getExtras().getString("BUNDLE_PLANT_ID_KEY");
            resId = getIntent().getExtras().getString("BUNDLE_RESOURCE_ID_KEY");
            isKosmos = getIntent().getExtras().getBoolean("BUNDLE_RESOURCE_IS_KOSMOS_KEY");
            idBean = getIntent().getExtras().getString("BUNDLE_ID_BEAN_KEY");
            plantEntities = getIntent().getExtras().getParcelableArrayList("BUNDLE_PLANTS_KEY");
            userPropertiesEntities = getIntent().getExtras().getParcelableArrayList("BUNDLE_USER_PROPERTIES_ENTITIES_KEY");
            // onErrorComplete turns a failed fetch into completion, so retrieveData still runs and
            // shows whatever measurements are stored locally.
            addDisposable(helper.getParameters(plantId, resId, Enums.ParamsForDetail.asString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorComplete().subscribe(this::retrieveData));
        } else {
            // Every later step needs the ids from the extras, so return skips the rest of
            // onCreate. RESULT_REFRESH is the same result that closeDetail sets.
            setResult(RESULT_REFRESH);
            finish();
            return;
        }

        // Computed once per creation; both the fragment choice and onCreateOptionsMenu depend on
        // it.
        isPortrait = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
        Timber.d("¶¶¶¶¶¶¶¶¶¶¶¶¶¶ onCreate - isPortrait: %s", isPortrait);

        // inflate thermostat fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (isPortrait) {
            fragmentTransaction.replace(R.id.thermostat_content, new ThermostatFragment());
            mProgramNameTextView.setVisibility(View.GONE);
        } else {
            // The second request replaces the first, so the screen follows the sensor again while
            // the timeline is shown.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            TimelineFragment timelineFragment = new TimelineFragment();
            Bundle args = new Bundle();
            // false opens the timeline read-only; editing goes through TimelineEditActivity from
            // the menu.
            args.putBoolean("BUNDLE_EDIT_TIMELINE", false);
            timelineFragment.setArguments(args);
            fragmentTransaction.replace(R.id.thermostat_content, timelineFragment);
            mProgramNameTextView.setVisibility(View.VISIBLE);
        }
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        waitRefresh = true;
        // The first poll comes after 3 s instead of a full refreshingTime period.
        startTimer(3000);
    }

    /**
     * Each call creates a new Timer, because a cancelled Timer cannot be scheduled again. The task
     * runs on the timer's thread, but both Rx chains deliver on the main thread. The isOnline
     * result is not used here beyond what the helper itself does.
     */
    void startTimer(int startTime){
        timerRefresh = new Timer();
        timerRefresh.schedule(new TimerTask() {
            @Override
            public void run() {
                addDisposable(helper.getParameters(plantId, resId, Enums.ParamsForDetail.asString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorComplete().subscribe(() -> retrieveData()));
                addDisposable(helper.getIsOnline(plantId, resId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorComplete().subscribe());
            }
        }, startTime, refreshingTime);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops further polls; onResume starts a fresh timer.
        timerRefresh.cancel();
    }

    private void retrieveData() {
        Timber.d("updateView");
        // ViewModelProviders.of(this) returns the same MeasurementViewModel for this activity on
        // every poll.
        MeasurementViewModel measurementViewModel = ViewModelProviders.of(this, Injection.provideMeasurementsViewModelFactory()).get(MeasurementViewModel.class);

        // Each list emitted by getMeasurements goes to updateView on the main thread.
        addDisposable(measurementViewModel.getMeasurements(Enums.ParamsForDetail.asArray())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::updateView));
    }

    /**
     * Rebuilds thermostat from the refreshed shared measurements, so the menu and the options read
     * the latest program and deviceconfig. The geofence icon is shown only when geofencing is on
     * in the app, deviceconfig reports it configured, and a program exists.
     */
    private void updateView(List<MeasurementEntity> entities) {
        Timber.d("updateView - entities: %d", entities.size());
        // update global measurements
        Common.selectedThermostatMeasurements.fill(entities, plantId, resId);
        thermostat = new Thermostat(Common.selectedThermostatMeasurements);
        // update program name
        mProgramNameTextView.setText(thermostat.program.name);

        // update geolocation state icon
        boolean geofenceIconEnabled =
            (KBlueApp.getContext().geoFencingEnabled() && (thermostat.deviceconfig != null) && thermostat.deviceconfig.geofencingConfigured);
        // status stays "0" when the program type is neither HEATING nor COOLING, or when the key
        // is missing. For example, a heating program with heatinggeoouthome "1" gives full alpha,
        // and any other value dims the icon to 0.25.
        if (geofenceIconEnabled && thermostat.program != null) {
            mGeolocationAwayIcon.setVisibility(View.VISIBLE);
            String status = "0";
            if (thermostat.program.type == Enums.ProgramType.HEATING) {
                status = Common.selectedThermostatMeasurements.getOrDefault(Enums.ParamsForDetail.heatinggeoouthome.toString(), "0");
            } else if (thermostat.program.type == Enums.ProgramType.COOLING) {
                status = Common.selectedThermostatMeasurements.getOrDefault(Enums.ParamsForDetail.coolinggeoouthome.toString(), "0");
            }
            mGeolocationAwayIcon.setAlpha(status.equals("1") ? 1f : 0.25f);
        } else {
            mGeolocationAwayIcon.setVisibility(View.GONE);
        }

        // notify event to fragment
        Common.onTimelineRefresh.onNext(isPortrait);

        // stop loading animation
        if (waitRefresh) waitRefresh = false;
        else loadingStop();
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu) {
        if (isPortrait) {
            getMenuInflater().inflate(R.menu.thermostat_menu, menu);
            boolean isCreator = false;

            // The first user-properties entry whose plantId matches decides. If none matches,
            // isCreator stays false and the remove item is hidden.
            for (UserPropertiesEntity entity : userPropertiesEntities) {
                if (plantId.equals(entity.plantId)) {
                    isCreator = entity.type.equals(Enums.PlantType.CREATOR.toString());
                    break;
                }
            }

            // Removal is offered only to the creator and only when isKosmos is false.
            menu.findItem(R.id.menu_remove_from_plant).setVisible(isCreator && !isKosmos);
            menu.findItem(R.id.menu_select_program).setVisible(thermostat.deviceconfig.programsSelectionEnabled);

            return super.onCreateOptionsMenu(menu);
        }
        else {
            // Landscape shows the timeline menu instead, without the creator or program checks.
            getMenuInflater().inflate(R.menu.timeline_menu, menu);
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        Timber.d("item: %s", item);

        // Every target screen gets the plant and resource ids. Branches add their own extras to
        // this same bundle, and at most one branch matches because the item ids differ.
        int itemId = item.getItemId();
        Bundle args = new Bundle();
        args.putString("BUNDLE_PLANT_ID_KEY", plantId);
        args.putString("BUNDLE_RESOURCE_ID_KEY", resId);

        if (itemId == R.id.menu_change_timeline) {
            // Opens the editor only when Utility.checkOnLine returns true.
            if (Utility.checkOnLine(this, plantId, resId))
                goTo(TimelineEditActivity.class, args);
        }
        if (itemId == R.id.menu_temperature_settings) {
            args.putParcelable("BUNDLE_PROGRAM_KEY", thermostat.program);
            args.putParcelableArrayList("BUNDLE_USER_PROPERTIES_ENTITIES_KEY", (ArrayList<? extends Parcelable>) userPropertiesEntities);
            goTo(TemperatureActivity.class, args);
        }
        if (itemId == R.id.menu_select_program) {
            goTo(SelectProgramActivity.class, args);
        }
        if (itemId == R.id.menu_device_settings) {
            goTo(ThermostatSettingsActivity.class, args);
        }
        if (itemId == R.id.menu_remove_from_plant) {
            askConfirm(R.string.app_name, R.string.msg_remove_thermostat, (dialog, which) -> onRemoveConfirmed(), null, null, null);
        }
        if (itemId == R.id.menu_net_updating) {
            // When isKosmos is true, the plant name is needed for the BLE registration intent. If
            // no plant with this id is in plantEntities, nothing opens and only a log line is
            // written.
            if (isKosmos) {
                PlantEntity plant = null;
                for (PlantEntity currentEntity : plantEntities) {
                    if (plantId.equals(currentEntity.id)) {
                        plant = currentEntity;
                        break;
                    }
                }
                if (plant != null) {
                    goTo(BleActivity.Companion.getRegistrationProcedureIntent(this, plantId, plant.name, null));
                } else {
                    Timber.d("Plant with id %1$s not found", plantId);
                }
            } else {
                args.putParcelableArrayList("BUNDLE_PLANTS_KEY", (ArrayList<? extends Parcelable>) plantEntities);
                args.putParcelableArrayList("BUNDLE_USER_PROPERTIES_ENTITIES_KEY", (ArrayList<? extends Parcelable>) userPropertiesEntities);
                goTo(AddThermActivity.class, args);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts the removal chain. The loading indicator it shows is cleared by closeDetail on every
     * path that ends the chain.
     */
    private void onRemoveConfirmed() {
        loadingStart(null, null);
        timerRefresh.cancel();      // stop Timer before delete thermostat link

        PlantEntity plantEntity = null;
        for (PlantEntity currentEntity : plantEntities) {
            if (plantId.equals(currentEntity.id)) {
                plantEntity = currentEntity;
                break;
            }
        }

        // Without a matching plant, the command step is skipped because it needs plantEntity.id. A
        // null plantEntity also means no re-registration if removal fails.
        if(plantEntity == null) {
            // se fosse null, ovvero non conoscessi l'impianto, vado comunque ad effettuare
            // la rimozione
            doRemoveThermostat(null, resId);
        } else {
            final PlantEntity finalPlantEntity = plantEntity;
            sendPlantDeregistrationCommand(finalPlantEntity, resId, 0);
        }
    }

    /**
     * Tries are numbered 0, 1 and 2, with 10 s between them. For example, if all three fail, the
     * call with tryCount 3 about 20 s after the first failure goes on to doRemoveThermostat
     * anyway. Removal is attempted whether or not the command succeeded.
     */
    private void sendPlantDeregistrationCommand(final PlantEntity plantEntity, final String thermostatSerial, final int tryCount) {
        if(tryCount >= 3) {
            Timber.d("[ThermostatActivity] sendPlantDeregistrationCommand tryCount limit reached!!");
            doRemoveThermostat(plantEntity, thermostatSerial);
            return;
        }
        final ThermostatsHelper helper = new ThermostatsHelper();
        SendCommandModel model = new SendCommandModel().initPlantRegistration(0, "NULL");

        addDisposable(
            helper.sendCommand(plantEntity.id, thermostatSerial, "40", model)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                () -> {
                    // post deregistrazione rimuovo il termostato dall'impianto
                    doRemoveThermostat(plantEntity, thermostatSerial);
                },
                e -> {
                    // in caso di errore, aspetto 10s e riprovo
                    new Handler().postDelayed(
                        () -> sendPlantDeregistrationCommand(plantEntity, thermostatSerial, tryCount+1),
                        10000L);
                }
            )
        );
    }

    /**
     * The removal uses the plantId and idBean fields. The parameters are passed only for the
     * re-registration fallback on error.
     */
    private void doRemoveThermostat(final PlantEntity plantEntity, final String thermostatSerial) {
        final PlantsHelper helper = new PlantsHelper();
        addDisposable(
            helper.removeThermostat(plantId, idBean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                () -> {
                    // rimosso
                    closeDetail();
                },
                e -> {
                    Timber.d("[ThermostatActivity] doRemoveThermostat failed, we should send reg commmand again!!!");
                    // With no plant entity there is nothing to re-register, so the screen closes
                    // even though removal failed.
                    if(plantEntity==null) {
                        Timber.d("[ThermostatActivity] plantEntity not available, abort!!!");
                        closeDetail();
                    } else {
                        // mando un reg command e ne faccio un tot di tentativi finchè non va...
                        sendPlantRegistrationCommand(plantEntity, thermostatSerial, 0);
                    }
                }
            )
        );
    }

    /**
     * Undoes the deregistration after a failed removal, with up to three tries 30 s apart. Every
     * outcome ends in closeDetail: success, or the fourth call with tryCount 3 about 60 s after
     * the first failure.
     */
    private void sendPlantRegistrationCommand(final PlantEntity plantEntity, final String thermostatSerial, final int tryCount) {
        if(tryCount >= 3) {
            Timber.d("[ThermostatActivity] sendPlantRegistrationCommand tryCount limit reached!!");
            closeDetail();
            return;
        }
        final ThermostatsHelper helper = new ThermostatsHelper();
        // Differs from the deregistration command only in the first argument (1 instead of 0) and
        // in carrying the plant name.
        SendCommandModel model = new SendCommandModel().initPlantRegistration(1, plantEntity.name);

        addDisposable(
            helper.sendCommand(plantEntity.id, thermostatSerial, "40", model)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                () -> {
                    // chiudo la activity
                    closeDetail();
                },
                e -> {
                    // in caso di errore, aspetto 30s e riprovo
                    new Handler().postDelayed(
                        () -> sendPlantRegistrationCommand(plantEntity, thermostatSerial, tryCount+1),
                        30000L);
                }
            )
        );
    }

    /**
     * RESULT_REFRESH is the result the caller receives whenever this screen closes itself.
     */
    private void closeDetail() {
        // Clears the loading indicator started in onRemoveConfirmed before the activity finishes.
        loadingStop();
        setResult(RESULT_REFRESH);
        finish();
    }
}
