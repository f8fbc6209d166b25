/*
 * Lists the user's plants and lets them open, create or delete one, or open a geofence test menu.
 * Startup reads user properties and thermostats from the intent, reloads the properties from the
 * database, and rebuilds the adapter on each emission of the plants view model. Deleting an owned
 * plant first walks its devices one at a time, sending each a plant-registration command with
 * registration 0 and name "NULL", with up to three attempts five seconds apart. Only after that
 * walk does it ask the server to delete the plant. For a plant the user does not own, the
 * invitation is rejected instead. Subscriptions go through addDisposable, and pending retries are
 * cleared on destroy.
 */
package eu.mitara.kult.feature.plant_manag;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import eu.mitara.kult.KBlueApp;
import eu.mitara.kult.R;
import eu.mitara.kult.adapter.PlantsManagementAdapter;
import eu.mitara.kult.database.InitData;
import eu.mitara.kult.database.Injection;
import eu.mitara.kult.database.KBlueDatabase;
import eu.mitara.kult.database.entities.GenericObjectEntity;
import eu.mitara.kult.database.entities.PlantEntity;
import eu.mitara.kult.database.entities.ThermostatEntity;
import eu.mitara.kult.database.entities.UserPropertiesEntity;
import eu.mitara.kult.database.model.PlantViewModel;
import eu.mitara.kult.feature.BaseActivity;
import eu.mitara.kult.geofence.GeofenceHelper;
import eu.mitara.kult.http.helper.InvitationHelper;
import eu.mitara.kult.http.helper.PlantsHelper;
import eu.mitara.kult.http.helper.ThermostatsHelper;
import eu.mitara.kult.http.model.SendCommandModel;
import eu.mitara.kult.http.repo.PlantsRepository;
import eu.mitara.kult.utility.Constants;
import eu.mitara.kult.utility.Enums;
import eu.mitara.kult.utility.Utility;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.HttpException;

import timber.log.Timber;

public class PlantsManagementActivity extends BaseActivity
        implements View.OnClickListener {

    @BindView(R.id.rev_plants)
    RecyclerView recyclerViewPlants;

    @BindView(R.id.ibt_create_plant)
    ImageButton imageButtonCreatePlant;

    @BindView(R.id.lil_create_plant)
    LinearLayout linearLayoutCreatePlant;

    /**
     * Filled from the intent extras in onCreate and passed unchanged to each adapter this screen
     * builds.
     */
    private ArrayList<ThermostatEntity> thermostatEntities;
    /**
     * Starts as the intent's list and is replaced by a copy once the database load in loadData
     * emits. Whichever value is current at the time is what adapters and detail screens receive.
     */
    private ArrayList<UserPropertiesEntity> userPropertiesEntities;
    /**
     * A copy of the latest emitted plant list, forwarded to the detail screen on create and edit.
     */
    private ArrayList<PlantEntity> plantEntities;

    // Adapter instance
    public PlantsManagementAdapter mAdapter;

    /**
     * Created with the activity and used only to delay device-command retries, so onDestroy can
     * drop any that are still pending.
     */
    private final Handler retryHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLayout(R.layout.activity_plants_man);

        // Requires the launching intent to carry extras, since getExtras() is dereferenced
        // directly.
        userPropertiesEntities = this.getIntent().getExtras()
                .getParcelableArrayList("BUNDLE_USER_PROPERTIES_ENTITIES_KEY");
        thermostatEntities = this.getIntent().getExtras()
                .getParcelableArrayList("BUNDLE_THERMOSTATS_KEY");

        // loadData is asynchronous. If the plants emit before it finishes, fillPlants builds the
        // adapter with the intent's user properties.
        loadData();

        initView();

        // Counts CREATOR entries. For example, with multi-plant off, one or more CREATOR entries
        // hide the create row and none shows it; with multi-plant on, the row is always visible.
        int ownerPlantCount = 0;

        if (userPropertiesEntities != null) {
            for (UserPropertiesEntity userPropertiesEntity : userPropertiesEntities) {
                // Compares each entry's type with the enum's string form, so type must not be
                // null.
                if (userPropertiesEntity.type.equals(Enums.PlantType.CREATOR.toString()))
                    ownerPlantCount++;
            }
        }

        // Without multi-plant support only users owning no plant can create one
        linearLayoutCreatePlant.setVisibility(
                !KBlueApp.getContext().multiPlantEnabled() && ownerPlantCount != 0 ? View.GONE : View.VISIBLE);

        // Handling create plant event
        imageButtonCreatePlant.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // Each emission of getPlants calls fillPlants on the main thread, so every plant-list
        // update rebuilds the adapter.
        super.initView();

        // Stop loading
        loadingStop();

        // Creating view model
        PlantViewModel viewModel = ViewModelProviders
                .of(this, Injection.providePlantViewModelFactory())
                .get(PlantViewModel.class);

        // Getting plants
        addDisposable(
                viewModel.getPlants()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::fillPlants));
    }

    /**
     * Replaces the property list with a copy of what the DAO emits, on the main thread.
     */
    private void loadData() {
        addDisposable(
                KBlueDatabase.getInstance().userPropertiesDao().loadAllUserProperties()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(list -> this.userPropertiesEntities = new ArrayList<>(list))
        );
    }

    /**
     * Builds a new adapter and layout manager per emission. The adapter gets the list as received,
     * while the field keeps a separate copy.
     */
    private void fillPlants(List<PlantEntity> plantEntities) {
        this.plantEntities = new ArrayList<>(plantEntities);

        // Getting adapter
        mAdapter = new PlantsManagementAdapter(plantEntities, thermostatEntities, userPropertiesEntities);

        // Initialize RecyclerView
        recyclerViewPlants.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewPlants.setAdapter(mAdapter);
    }

    /**
     * Ownership decides the flow. The owner path runs the full device walk and deletion after
     * confirmation, while the non-owner path only rejects the invitation, and
     * InvitationRejectObserver stops loading and refreshes.
     */
    public void onClickPlantDelete(final PlantEntity plantEntity) {
        boolean isOwner = Utility.isPlantOwner(plantEntity.id, userPropertiesEntities);

        if (isOwner) {
            askConfirm(R.string.lbl_plant_delete,
                    R.string.lbl_plant_delete_desc,
                    (a, b) -> onDeletePlantConfirmed(plantEntity),
                    null,
                    R.string.lbl_delete,
                    null);
        } else {
            askConfirm(R.string.lbl_shared_delete,
                    R.string.lbl_shared_delete_desc,
                    (a, b) -> {
                        Timber.d("Delete shared to be implemented!!!!");
                        addDisposable(
                            new InvitationHelper()
                                    .rejectInvitation(plantEntity.id)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeWith(new InvitationRejectObserver(this))
                        );
                    },
                    null,
                    R.string.lbl_delete,
                    null);
        }
    }

    /**
     * The loading indicator stays up through the whole device walk and is stopped only in
     * doDeletePlan's handlers. The walk starts at index 0 with no tries counted.
     */
    private void onDeletePlantConfirmed(final PlantEntity plantEntity) {
        loadingStart(null, null);

        GeofenceHelper.Companion.getObjectsWithPlantId(plantEntity.id, new Function1<List<? extends GenericObjectEntity>, Unit>() {
            @Override
            public Unit invoke(List<? extends GenericObjectEntity> genericObjectEntities) {
                sendPlantRegistrationCommand(plantEntity, genericObjectEntities,0, 0);
                return null;
            }
        });
    }

    /**
     * Walks objectsList recursively, where currentIndex is the device being handled and tryCount
     * its failed attempts so far. Trace with two devices where the first fails twice: (0,0) fails,
     * then after 5 s (0,1) fails, (0,2) succeeds, then (1,0), and reaching (2,0) calls
     * doDeletePlan. A device failing three times is passed over, so deletion still follows.
     */
    private void sendPlantRegistrationCommand(final PlantEntity plantEntity,
                                              final List<? extends GenericObjectEntity> objectsList,
                                              final int currentIndex, final int tryCount) {
        // An empty list goes straight to deletion.
        if (currentIndex >= objectsList.size()) {
            Timber.d("[PlantDetailActivity] sendPlantRegistrationCommand list end reached!!");

            doDeletePlan(plantEntity);
            return;
        }

        if (tryCount >= 3) {
            Timber.d("[PlantDetailActivity] sendPlantRegistrationCommand "
                    + "tryCount limit reached for index %1$d", currentIndex);

            sendPlantRegistrationCommand(plantEntity, objectsList, currentIndex + 1, 0);
            return;
        }

        GenericObjectEntity object = objectsList.get(currentIndex);

        Completable apiCall;

        // KSwitch objects are sent a KSwitch command with the two registration parameter pairs.
        // Other objects use ThermostatsHelper with command "40" and a SendCommandModel carrying
        // the same values.
        if (object.isKSwitch()) {
            List<Pair<String, String>> params = new ArrayList<>();

            params.add(new Pair<>(Constants.REG_COMMAND_PARAM_PLANT_REG, "0"));
            params.add(new Pair<>(Constants.REG_COMMAND_PARAM_PLANT_NAME, "NULL"));

            apiCall = new PlantsRepository()
                    .sendKswitchCommand(
                            object.getSerial(), object.getDeviceType(), Constants.COMMAND_KSWITCH_PLANT_REGISTRATION, params
                    )
                    .toCompletable();
        } else {
            // This check applies only to non-KSwitch objects. Skipping moves to the next index
            // with the try count reset, without any network call.
            if (object.isHubManaged()) {
                // Hub-managed objects are skipped
                sendPlantRegistrationCommand(plantEntity, objectsList, currentIndex + 1, 0);
                return;
            }

            apiCall = new ThermostatsHelper()
                    .sendCommand(plantEntity.id, object.getSerial(),"40",
                            new SendCommandModel().initPlantRegistration(0, "NULL"));
        }


        // Success advances to the next index with tryCount reset. Failure posts a retry of the
        // same index with tryCount+1 after 5000 ms on retryHandler, which then runs on the main
        // thread.
        addDisposable(
                apiCall
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                () -> sendPlantRegistrationCommand(
                                        plantEntity, objectsList, currentIndex + 1, 0
                                ),
                                e -> retryHandler.postDelayed(() -> {
                                    sendPlantRegistrationCommand(
                                            plantEntity, objectsList, currentIndex, tryCount + 1
                                    );
                                }, 5000)
                        )
        );
    }

    /**
     * Requests server deletion of the plant once the device walk is over. A 401 response shows the
     * delete-specific error, and any other failure is logged and shown as a connection error.
     */
    private void doDeletePlan(final PlantEntity plantEntity) {
        addDisposable(
                new PlantsHelper()
                    .deletePlant(plantEntity.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            () -> {
                                // Success!!
                                Timber.d("Plant deleted successfully!");
                                loadingStop();
                                mAdapter.notifyDataSetChanged();
                            },
                            e -> {
                                loadingStop();

                                if (e instanceof HttpException
                                                && ((HttpException) e).code() == 401) {
                                    showError(R.string.err_deleting_plant, 0);
                                } else {
                                    Timber.e(e, "Connection generic error");
                                    showError(R.string.err_api_connection, 0);
                                }
                            }
                    )
        );
    }

    /**
     * Fetches thermostat and probe objects, copies them into an ArrayList, and opens the detail
     * screen in edit mode with the current plants and user properties.
     */
    public void onClickPlantDetail(final PlantEntity plantEntity) {
        GeofenceHelper.Companion.getObjectOfTypeThermostatOrProbe(new Function1<List<? extends GenericObjectEntity>, Unit>() {
            @Override
            public Unit invoke(List<? extends GenericObjectEntity> genericObjectEntities) {
                goTo(PlantDetailActivity.getEditIntent(PlantsManagementActivity.this,
                        plantEntities, userPropertiesEntities,
                        new ArrayList<>(genericObjectEntities),
                        plantEntity));
                return null;
            }
        });
    }

    /**
     * Hands GeofenceTestCallback to the same thermostat/probe lookup, so the test dialog opens
     * once the objects arrive.
     */
    public void onPlantDebugMenu(PlantEntity plantEntity) {
        GeofenceHelper.Companion.getObjectOfTypeThermostatOrProbe(new GeofenceTestCallback(this, plantEntity));
    }

    /**
     * Registered only on the create-plant button, so the view is not checked. It opens the detail
     * screen in create mode with the fetched objects.
     */
    @Override
    public void onClick(View view) {
        GeofenceHelper.Companion.getObjectOfTypeThermostatOrProbe(new Function1<List<? extends GenericObjectEntity>, Unit>() {
            @Override
            public Unit invoke(List<? extends GenericObjectEntity> genericObjectEntities) {
                goTo(PlantDetailActivity.getCreateIntent(PlantsManagementActivity.this,
                        plantEntities, userPropertiesEntities,
                        new ArrayList<>(genericObjectEntities)));
                return null;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs InitData.initPlants each time the activity comes to the foreground, including the
        // first time after onCreate.
        new InitData(PlantsManagementActivity.this).initPlants();
    }

    @Override
    protected void onDestroy() {
        // Drops delayed retries still queued, so none runs after the activity is gone.
        retryHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
