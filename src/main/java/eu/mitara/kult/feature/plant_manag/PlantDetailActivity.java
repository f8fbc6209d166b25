/*
 * Shows a screen that creates a new plant or edits an existing one: its name, its map position and
 * its geofencing settings (enable switch, travelling radius, notification delay). onCreate reads
 * the plant and related lists from the intent extras, and whether a plant arrived there decides
 * create or edit mode; initView then fills the widgets and wires listeners according to ownership
 * and geofencing availability. Map position and radius are picked in other activities, and their
 * results come back through onActivityResult into the shared position, marker and label fields. On
 * save, the request runs on an IO thread; on success, geofences are added or removed, and if the
 * name changed a registration command goes to each device of the plant in turn, with retries,
 * before the screen finishes. Location permission is checked on start and through the permissions
 * dispatcher, and it toggles a missing-permissions panel and the save button.
 */
package eu.mitara.kult.feature.plant_manag;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import eu.mitara.kult.KBlueApp;
import eu.mitara.kult.R;
import eu.mitara.kult.database.UserDataManager;
import eu.mitara.kult.database.entities.GenericObjectEntity;
import eu.mitara.kult.database.entities.PlantEntity;
import eu.mitara.kult.database.entities.UserPropertiesEntity;
import eu.mitara.kult.feature.BaseActivity;
import eu.mitara.kult.geofence.GeofenceErrorMessages;
import eu.mitara.kult.geofence.GeofenceHelper;
import eu.mitara.kult.geofence.GeofenceManagement;
import eu.mitara.kult.http.helper.PlantsHelper;
import eu.mitara.kult.http.helper.ThermostatsHelper;
import eu.mitara.kult.http.model.PlantDetailReqModel;
import eu.mitara.kult.http.model.SendCommandModel;
import eu.mitara.kult.http.repo.PlantsRepository;
import eu.mitara.kult.utility.Constants;
import eu.mitara.kult.utility.MyLocationManager;
import eu.mitara.kult.utility.Utility;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Pair;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.HttpException;

import timber.log.Timber;

@RuntimePermissions
public class PlantDetailActivity extends BaseActivity implements OnMapReadyCallback, DialogInterface.OnClickListener {
    /**
     * Extra key for the thermostat and probe list, used by both intent factories and read back in
     * onCreate.
     */
    public static final String KEY_THERMOSTATS_AND_PROBES = "KEY_THERMOSTATS_AND_PROBES";
    @BindView(R.id.lbl_title)
    TextView textViewTitle;
    @BindView(R.id.map_localize_framelayout)
    View mapLocalizeLayout;
    @BindView(R.id.btn_map)
    Button buttonMap;
    @BindView(R.id.txt_at_home)
    TextView textViewAtHome;
    @BindView(R.id.txt_travelling)
    TextView textViewTravelling;
    @BindView(R.id.txt_notif_delay)
    TextView textViewDelay;
    @BindView(R.id.txt_delay_hint)
    TextView textViewDelayHint;
    @BindView(R.id.etx_plant_name)
    EditText editTextPlantName;
    @BindView(R.id.btn_create_plant)
    Button buttonCreatePlant;
    @BindView(R.id.geofencing_framelayout)
    View geofencingLayout;
    @BindView(R.id.geofencing_disabled_framelayout)
    View geofencingDisabledLayout;
    @BindView(R.id.geofencing_disabled_textview)
    TextView geofencingDisabledTextView;
    @BindView(R.id.lil_enable_geo)
    LinearLayout geofencingAbilitationLayout;
    @BindView(R.id.swt_geofencing)
    Switch geofencingAbilitationSwitch;
    /**
     * Null in create mode and set from the extras in edit mode; after a successful create with
     * geofencing on, the entity returned by the server replaces it.
     */
    PlantEntity plantEntity;
    UserPropertiesEntity userPropertiesEntity;
    /**
     * Index values pushed here are handled by delayChanged, through the subscription made in
     * onCreate.
     */
    public final PublishSubject<Integer> onDelayChanged = PublishSubject.create();
    @BindView(R.id.layout_missing_permissions)
    ViewGroup missingPermissionsLayout;
    private List<PlantEntity> plantEntities;
    private List<UserPropertiesEntity> userPropertiesEntities;
    /**
     * Set once in onCreate and never changed afterwards, even after a successful create.
     */
    private boolean isCreatingPlant;
    private MyLocationManager locationManager;
    /**
     * Request codes that onActivityResult uses to tell the radius screen result (REQUEST_CODE)
     * from the map selector result (SET_POS_CODE).
     */
    private final int REQUEST_CODE = 999;
    private final int SET_POS_CODE = 998;
    private Marker marker;
    /**
     * Null until onMapReady loads saved coordinates or the map selector returns one; the save
     * request and getPositionStatus both read it.
     */
    private LatLng position;
    /**
     * Assigned only in onMapReady after the permission check passes; while it is null, onMapClick
     * ignores taps and checkPermissionsAndUpdateUi requests the map again.
     */
    private GoogleMap mMap;
    /**
     * Starts as true, so when the plant or the property list is absent (for example in create
     * mode) the user is treated as the owner.
     */
    private boolean isPlantOwner = true;
    /**
     * Holds the app-wide flag at first; onCreate narrows it to the current plant when one is
     * given.
     */
    private boolean isGeofencingEnabled = false;

    private List<GenericObjectEntity> thermostatEntities;

    /**
     * Carries the delayed retries of sendPlantRegistrationCommand; onDestroy clears its pending
     * callbacks so no retry runs after the screen is gone.
     */
    private final Handler retryHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_plant_detail);

        // The global flag covers create mode; for an existing plant it is replaced below by the
        // per-plant check, which also takes the thermostat list.
        isGeofencingEnabled = KBlueApp.getContext().geoFencingEnabled();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            plantEntity = bundle.getParcelable("BUNDLE_PLANT_ID_KEY");
            userPropertiesEntity = bundle.getParcelable("BUNDLE_USER_PROPERTIES_ENTITY_KEY");
            plantEntities = bundle.getParcelableArrayList("BUNDLE_PLANTS_KEY");
            userPropertiesEntities = bundle.getParcelableArrayList("BUNDLE_USER_PROPERTIES_ENTITIES_KEY");
            thermostatEntities = bundle.getParcelableArrayList(KEY_THERMOSTATS_AND_PROBES);

            if (plantEntity != null) {
                isGeofencingEnabled = KBlueApp.getContext().geoFencingEnabledForPlant(plantEntity.id,
                                                                                      thermostatEntities);
            }
        }

        geofencingLayout.setVisibility(isGeofencingEnabled ? View.VISIBLE : View.GONE);

        // The mode depends only on whether a plant extra arrived, so a missing bundle also means
        // create mode.
        isCreatingPlant = (plantEntity == null);

        locationManager = MyLocationManager.getInstance();

        // Tracked with addDisposable like the network subscriptions, so delay choices reach
        // delayChanged for the life of the screen.
        addDisposable(onDelayChanged.subscribe(this::delayChanged));

        initView();
        loadingStop();
    }

    @Override
    public void initView() {
        super.initView();
        buttonCreatePlant.setOnClickListener(this::onCreatePlantClicked);

        // Defaults are written first and overwritten below in edit mode, so the labels always hold
        // formatter output; onCreatePlantClicked later parses the radius and delay back out of
        // these texts.
        editTextPlantName.setText("");
        geofencingAbilitationSwitch.setChecked(false);
        textViewAtHome.setText(Utility.formatRadius(Constants.DEFAULT_RADIUS_SMALL));
        textViewTravelling.setText(Utility.formatRadius(Constants.DEFAULT_RADIUS_LARGE));
        textViewDelay.setText(Utility.formatDelay(Constants.DEFAULT_NOTIFICATION_DELAY));
        textViewDelayHint.setText(getString(R.string.lbl_geofencing_delay_hint, String.valueOf(Constants.DEFAULT_NOTIFICATION_DELAY)));

        // In create mode without a position, the overlay asking for a location is shown and the
        // switch stays disabled until onActivityResult or onMapReady enables it once a position
        // exists.
        if (isCreatingPlant && position == null) {
            // Case: creating plant, no position selected
            mapLocalizeLayout.setVisibility(View.VISIBLE);
            geofencingAbilitationSwitch.setEnabled(false);
        } else {
            // All other cases
            mapLocalizeLayout.setVisibility(View.GONE);
            geofencingAbilitationSwitch.setEnabled(true);
        }

        if (isCreatingPlant) {
            // Case: creating plant
            textViewTitle.setText(R.string.lbl_create_plant);
            textViewTravelling.setText(Utility.formatRadius(Constants.DEFAULT_RADIUS_LARGE));
            textViewDelay.setText(Utility.formatDelay(Constants.DEFAULT_NOTIFICATION_DELAY));
            textViewDelayHint.setText(getString(R.string.lbl_geofencing_delay_hint, String.valueOf(Constants.DEFAULT_NOTIFICATION_DELAY)));

            // Save starts disabled in create mode; only the text watcher and the map-selector
            // result enable it, and both require a non-empty name and a usable position.
            buttonCreatePlant.setEnabled(false);
            buttonCreatePlant.setAlpha(.25f);

            editTextPlantName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Example: typing "a" while position is (0, 0) keeps the button disabled,
                    // because getPositionStatus rejects that point; the same name with (0, 12.5)
                    // enables it.
                    if (s.length() > 0) {
                        if (getPositionStatus()) {
                            buttonCreatePlant.setEnabled(true);
                            buttonCreatePlant.setAlpha(1);
                        } else {
                            buttonCreatePlant.setEnabled(false);
                            buttonCreatePlant.setAlpha(.25f);
                        }
                    } else {
                        buttonCreatePlant.setEnabled(false);
                        buttonCreatePlant.setAlpha(.25f);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } else {
            // Case: navigating in plant details
            textViewTitle.setText(R.string.lbl_edit_plan);
            // Edit mode fills the widgets from the passed plant and its user properties; each is
            // guarded, so a missing one leaves the defaults set above.
            if (plantEntity != null) {
                editTextPlantName.setText(plantEntity.name);
                geofencingAbilitationSwitch.setChecked(plantEntity.geoLocalizationEnabled);
            }
            if (userPropertiesEntity != null) {
                textViewAtHome.setText(Utility.formatRadius(userPropertiesEntity.radiusSmall));
                textViewTravelling.setText(Utility.formatRadius(userPropertiesEntity.radiusLarge));
                textViewDelay.setText(Utility.formatDelay(userPropertiesEntity.notificationDelay));
                textViewDelayHint.setText(getString(R.string.lbl_geofencing_delay_hint,
                                                    String.valueOf(userPropertiesEntity.notificationDelay)));
            }
        }

        // The disabled-geofencing panel is visible exactly when the switch is unchecked;
        // onSwitchValueChanged keeps the same rule on later taps.
        if (geofencingAbilitationSwitch.isChecked()) {
            geofencingDisabledLayout.setVisibility(View.GONE);
        } else {
            geofencingDisabledLayout.setVisibility(View.VISIBLE);
        }

        // The map is requested here and again in checkPermissionsAndUpdateUi while mMap is null;
        // onMapReady returns early once mMap is set, so extra callbacks are ignored.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_localize);
        supportMapFragment.getMapAsync(this);

        // Ownership is computed only when both the plant and the property list are present;
        // otherwise the default of true stands.
        if (plantEntity != null && userPropertiesEntities != null) {
            isPlantOwner = Utility.isPlantOwner(plantEntity.id, userPropertiesEntities);
        }

        // Owners get the map picker, an editable name and the save button; the geofencing controls
        // are wired only when geofencing applies to this plant.
        if (isPlantOwner) {
            // Case: plant owner
            buttonMap.setOnClickListener(this::onMapClick);
            editTextPlantName.setFocusable(true);
            buttonCreatePlant.setVisibility(View.VISIBLE);
            if (isGeofencingEnabled) {
                // Enable features
                geofencingAbilitationLayout.setVisibility(View.VISIBLE);
                geofencingAbilitationSwitch.setOnClickListener(this::onSwitchValueChanged);
                textViewTravelling.setOnClickListener(this::onSetRadiusClick);
                textViewDelay.setOnClickListener(this::onSetDelayClick);
            }
        } else {
            // Case: not the plant owner
            buttonMap.setOnClickListener(null);
            editTextPlantName.setFocusable(false);
            if (isGeofencingEnabled) {
                // Disable features
                geofencingAbilitationLayout.setVisibility(View.GONE);
                textViewTravelling.setOnClickListener(null);
                textViewDelay.setOnClickListener(this::onSetDelayClick);
            }
            buttonCreatePlant.setVisibility(isGeofencingEnabled ? View.VISIBLE : View.GONE);
        }

        // Runs last so that the permission result can override the save button state set above.
        checkPermissionsAndUpdateUi();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-checks on every return to the foreground, for example after the user comes back from
        // the app settings screen opened by the denial handlers.
        checkPermissionsAndUpdateUi();
    }

    @Override
    protected void onDestroy() {
        retryHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void checkPermissionsAndUpdateUi() {
        if (checkPermissions()) {
            missingPermissionsLayout.setVisibility(View.GONE);
            // In edit mode, permission alone enables save; in create mode enabling is left to the
            // name and position checks.
            if (!isCreatingPlant) {
                buttonCreatePlant.setEnabled(true);
            }
            // onMapReady returns without setting mMap when permission was missing, so once
            // permission exists the map is requested again here.
            if (mMap == null) {
                SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map_localize);
                supportMapFragment.getMapAsync(this);
            }
        } else {
            // No permission: disable the button and show the missing permissions layout
            buttonCreatePlant.setEnabled(false);
            missingPermissionsLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onSetDelayClick(View view) {
        DelayDialogFragment delayDialogFragment = new DelayDialogFragment();
        // The delay chosen in this dialog reaches the labels only through delayChanged.
        delayDialogFragment.show(getSupportFragmentManager(), "missiles");
    }

    private void onMapClick(View v) {
        Timber.d("onMapClick - v: %s", v);
        // Taps are ignored until onMapReady has stored a map.
        if (mMap == null) return;
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_PLANT_ID_KEY", plantEntity);
        if (position != null) {
            // The current position is passed so the selector can start there; the chosen point
            // comes back under the same key, handled in onActivityResult with SET_POS_CODE.
            bundle.putParcelable("RESULT_MAP_POS", position);
        }
        goToForResult(PlantMapSelectorActivity.class, bundle, SET_POS_CODE);
    }

    private void onSetRadiusClick(View v) {
        Bundle bundle = new Bundle();
        // The flag is true only when the tapped view is the at-home label; initView wires only the
        // travelling label to this method, so from there it is false.
        bundle.putBoolean("BUNDLE_RADIUS_AREA_KEY", v.getId() == textViewAtHome.getId());
        bundle.putParcelable("BUNDLE_USER_PROPERTIES_ENTITIES_KEY", userPropertiesEntity);
        bundle.putParcelable("BUNDLE_PLANTS_KEY", plantEntity);
        if (position != null) {
            bundle.putDouble("BUNDLE_LATITUDE_KEY", position.latitude);
            bundle.putDouble("BUNDLE_LONGITUDE_KEY", position.longitude);
        }
        // The radius screen answers with RESULT_RADIUS_LARGE_KEY, which onActivityResult writes
        // into the travelling label.
        goToForResult(PlantSetRadiusActivity.class, bundle, REQUEST_CODE);
    }

    private void onSwitchValueChanged(View v) {
        if (geofencingAbilitationSwitch.isChecked()) {
            geofencingDisabledLayout.setVisibility(View.GONE);
        } else {
            geofencingDisabledLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onCreatePlantClicked(View v) {
        // Non-owners return here without sending any request.
        if (!isPlantOwner) {
            Timber.d("TO BE IMPLEMENTED for not-Master user");
            // TODO: implementa per ospiti
            return;
        }
        // Guards against an empty name even though the button is normally disabled in that case.
        if (editTextPlantName.getText().toString().isEmpty())
            return;
        PlantDetailReqModel plantDetailReqModel = new PlantDetailReqModel();
        plantDetailReqModel.geoLocalizationEnabled = geofencingAbilitationSwitch.isChecked();
        // Without a position, the coordinates are sent as empty strings; with one, they are also
        // copied into the local plant in edit mode.
        if (position == null) {
            plantDetailReqModel.lat = "";
            plantDetailReqModel.lng = "";
        } else {
            plantDetailReqModel.lat = String.valueOf(position.latitude);
            plantDetailReqModel.lng = String.valueOf(position.longitude);
            if (plantEntity != null) {
                plantEntity.lat = plantDetailReqModel.lat;
                plantEntity.lng = plantDetailReqModel.lng;
            }
        }

        // Always false in create mode; in edit mode it is true when the stored name is missing or
        // differs, for example stored "Home" and typed "Flat", which later triggers the device
        // registration commands.
        boolean nameChanged = !isCreatingPlant && (plantEntity == null || plantEntity.name == null
                || !plantEntity.name.equals(editTextPlantName.getText().toString()));

        plantDetailReqModel.name = editTextPlantName.getText().toString();
        // The values are read back from the label texts, so the labels must keep the formatter
        // output; the "--" that delayChanged can set is also passed to parseDelay.
        plantDetailReqModel.notificationDelay = Utility.parseDelay(textViewDelay.getText().toString());
        plantDetailReqModel.radiusLarge = Utility.parseRadius(textViewTravelling.getText().toString());
        plantDetailReqModel.radiusSmall = Utility.parseRadius(textViewAtHome.getText().toString());
        PlantsHelper plantsHelper = new PlantsHelper();

        // Loading is stopped in onError; on the success path the activity finishes instead.
        loadingStart(null, null);
        // Create sends the request model alone; update also needs the existing plant id, which is
        // only available in edit mode.
        Single<PlantEntity> completable = isCreatingPlant ? plantsHelper.createPlant(
                plantDetailReqModel) : plantsHelper.updatePlant(plantEntity.id, plantDetailReqModel);
        addDisposable(completable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<PlantEntity>() {
                    @Override
                    public void onSuccess(PlantEntity plantEntity) {
                        // Success! If Geo-Fencing is enabled, set/update the geofences, otherwise go on directly
                        Timber.d("Plant created successfully!");
                        // Re-checks the global flag, not the per-plant flag computed in onCreate.
                        if (KBlueApp.getContext().geoFencingEnabled()) {
                            if (isCreatingPlant) {
                                // In create mode the server entity replaces the field, so later
                                // steps such as geofenceComplete and onUpdatePlantSuccess can read
                                // plantEntity.id.
                                PlantDetailActivity.this.plantEntity = plantEntity;
                                UserDataManager.setPlantCreationDate(plantEntity.id, new Date());
                            }

                            // A null object list is treated as empty; each object becomes a plant
                            // id, serial and name triple for the geofence setup.
                            GeofenceHelper.Companion.getObjectOfTypeThermostatOrProbe(geofenceThermostats -> {
                                GeofenceManagement geofenceManagement = new GeofenceManagement(PlantDetailActivity.this);
                                List<GeofenceManagement.GeofenceThermostat> list = new ArrayList<>();
                                if (geofenceThermostats != null) {
                                    for (GenericObjectEntity genericObjectEntity : geofenceThermostats) {
                                        list.add(new GeofenceManagement.GeofenceThermostat(
                                                genericObjectEntity.getPlantId(), genericObjectEntity.getSerial(),
                                                genericObjectEntity.getName()));
                                    }
                                }
                                geofenceManagement.init(plantEntity.id, plantDetailReqModel, list);
                                // The switch state captured in the request decides whether
                                // geofences are registered or removed.
                                if (plantDetailReqModel.geoLocalizationEnabled) {
                                    geofenceManagement.addGeofence(task -> geofenceComplete(task));
                                } else {
                                    geofenceManagement.removeGeofence(task -> geofenceComplete(task));
                                }

                                // Runs right after the geofence request starts, without waiting
                                // for its task; geofenceComplete may show its toast later.
                                onUpdatePlantSuccess(nameChanged, plantDetailReqModel.name);
                                return null;
                            });
                        } else {
                            onUpdatePlantSuccess(nameChanged, plantDetailReqModel.name);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingStop();
                        // A 401 shows the plant-creation error; every other failure is logged and
                        // shows the connection error.
                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                            showError(R.string.err_creating_plant, 0);
                        } else {
                            Timber.e(e, "Connection generic error");
                            showError(R.string.err_api_connection, 0);
                        }
                    }
                }));
    }

    private void onUpdatePlantSuccess(boolean nameChanged, String name) {
        // An unchanged name finishes the screen at once; otherwise the plant's objects are fetched
        // and the registration chain starts at index 0 with no tries used.
        if (!nameChanged) {
            finish();
        } else {
            GeofenceHelper.Companion.getObjectsWithPlantId(plantEntity.id, genericObjectEntities -> {
                sendPlantRegistrationCommand(plantEntity.id, name, genericObjectEntities, 0, 0);
                return null;
            });
        }
    }

    /**
     * Walks the list one device at a time: each async success calls the next index, and the
     * activity finishes at the end. Example with two devices where the first always fails: tries
     * with counts 0, 1 and 2, each 5 seconds apart, then a count of 3 moves on to index 1.
     */
    private void sendPlantRegistrationCommand(final String plantId, final String name, final List<? extends GenericObjectEntity> list,
                                              int index, int tryCount) {
        // Also covers an empty list, which finishes at once.
        if (index >= list.size()) {
            Timber.d("[PlantDetailActivity] sendPlantRegistrationCommand list end reached!!");
            finish();
        } else if (tryCount >= 3) {
            // Give up on this device after 3 tries and move on to the next one
            Timber.d("[PlantDetailActivity] sendPlantRegistrationCommand tryCount limit reached for index %1$d", index);
            sendPlantRegistrationCommand(plantId, name, list, index + 1, 0);
        } else {
            GenericObjectEntity genericObjectEntity = list.get(index);
            Completable completable;
            // K-switch devices get the registration flag and the plant name as parameters through
            // the repository; the Single it returns is reduced to a Completable.
            if (genericObjectEntity.isKSwitch()) {
                List<Pair<String, String>> items = new ArrayList<>();
                items.add(new Pair<>(Constants.REG_COMMAND_PARAM_PLANT_REG, "1"));
                items.add(new Pair<>(Constants.REG_COMMAND_PARAM_PLANT_NAME, name));
                PlantsRepository repository = new PlantsRepository();
                completable = repository.sendKswitchCommand(genericObjectEntity.getSerial(), genericObjectEntity.getDeviceType(), Constants.COMMAND_KSWITCH_PLANT_REGISTRATION, items).toCompletable();
            } else {
                if (genericObjectEntity.isHubManaged()) {
                    // Hub-managed devices are skipped
                    sendPlantRegistrationCommand(plantId, name, list, index + 1, 0);
                    return;
                }
                ThermostatsHelper helper = new ThermostatsHelper();
                // Other devices get a thermostat command carrying the plant name, sent with the
                // code "40" as given.
                SendCommandModel model = new SendCommandModel().initPlantRegistration(1, name);
                completable = helper.sendCommand(plantId, genericObjectEntity.getSerial(), "40", model);
            }
            // Results are observed on the main thread, so the next step, the retry scheduling and
            // finish all run there.
            addDisposable(completable.subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(() -> {
                              // On success, go to next one
                              sendPlantRegistrationCommand(plantId, name, list, index + 1, 0);
                          }, e -> {
                              // On error, retry after 5 seconds
                              retryHandler.postDelayed(() -> {
                                  // A retry keeps the same index and raises tryCount. The Handler
                                  // is bound to the main thread, so the next call also runs
                                  // there.
                                  sendPlantRegistrationCommand(plantId, name, list, index, tryCount + 1);
                              }, 5000);
                          })
            );
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Only the first map is kept; later callbacks from repeated getMapAsync calls are ignored.
        if (mMap != null) return;
        // Check for Access Fine Location permission
        if (!locationManager.checkPermission(this, false)) {
            geofencingAbilitationSwitch.setEnabled(false);
            return;
        }
        // The switch is enabled unless this is create mode with no position yet.
        geofencingAbilitationSwitch.setEnabled(!(isCreatingPlant && position == null));

        mMap = googleMap;
        // Preset so that the catch below has a latitude to fall back on.
        double x = 45.547223;
        // Create mode without a position: the camera is centred on the fixed default point at the
        // large zoom, with no marker.
        if (isCreatingPlant && position == null) {
            // Default position
            LatLng pos = new LatLng(45.547223, 11.546461);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, Constants.MAP_ZOOM_LARGE));
            return;
        }
        double y;
        // A null plant or coordinate string throws NullPointerException and malformed text throws
        // NumberFormatException; if lat parses but lng does not, x already holds the saved
        // latitude and only the longitude falls back.
        try {
            x = Double.parseDouble(plantEntity.lat);
            y = Double.parseDouble(plantEntity.lng);
        } catch (NumberFormatException | NullPointerException e) {
            LatLng pos = new LatLng(x, 11.546461);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, Constants.MAP_ZOOM_LARGE));
            return;
        }
        // Saved coordinates become the current position, so a later save re-sends them even if the
        // user never moves the marker.
        position = new LatLng(x, y);
        marker = mMap.addMarker(new MarkerOptions().position(position));
        marker.setTag(0);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, Constants.MAP_ZOOM_DEFAULT));
    }

    @SuppressLint("MissingPermission")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // A missing extra yields -1, which is formatted as it is.
            int radius = data.getIntExtra("RESULT_RADIUS_LARGE_KEY", -1);
            textViewTravelling.setText(Utility.formatRadius(radius));
        } else if (requestCode == SET_POS_CODE && resultCode == RESULT_OK) {
            LatLng selectedPosition = data.getParcelableExtra("RESULT_MAP_POS");
            // The position is updated before the button check, so getPositionStatus sees the new
            // point.
            position = selectedPosition;
            if (isCreatingPlant) {
                if (editTextPlantName.getText().length() == 0) {
                    buttonCreatePlant.setEnabled(false);
                    buttonCreatePlant.setAlpha(.25f);
                } else {
                    if (getPositionStatus()) {
                        buttonCreatePlant.setEnabled(true);
                        buttonCreatePlant.setAlpha(1);
                    } else {
                        buttonCreatePlant.setEnabled(false);
                        buttonCreatePlant.setAlpha(.25f);
                    }
                }
            }
            // The first selection creates the marker, hides the location overlay and enables the
            // switch; later selections only move the marker.
            if (marker != null) {
                marker.setPosition(selectedPosition);
            } else {
                marker = mMap.addMarker(new MarkerOptions().position(selectedPosition));
                marker.setTag(0);
                mapLocalizeLayout.setVisibility(View.GONE);
                geofencingAbilitationSwitch.setEnabled(true);
            }
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedPosition, Constants.MAP_ZOOM_DEFAULT));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the generated dispatcher, which calls the annotated permission
        // methods below.
        PlantDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void geofenceComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Toast.makeText(this, getString(R.string.geofences_updated), Toast.LENGTH_SHORT).show();
        } else {
            // On failure, the cached geofence data for this plant is dropped before the error is
            // shown.
            GeofenceManagement.removeFromCache(plantEntity.id);
            Toast.makeText(this, GeofenceErrorMessages.getErrorString(this, task.getException()),
                           Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }

    private void delayChanged(Integer which) {
        String[] items = getResources().getStringArray(R.array.delays);
        // Change delay text
        if (items.length - 1 == which) {
            // Last option chosen: no delay value to show
            textViewDelay.setText("--");
            textViewDelayHint.setText(getString(R.string.lbl_geofencing_delay_hint, "--"));
        } else {
            // Otherwise the first space-separated word of the entry is parsed as hours: an entry
            // whose first word is 3 shows 3; a non-numeric first word would throw
            // NumberFormatException.
            String hours = items[which].split(" ")[0];
            textViewDelay.setText(Utility.formatDelay(Integer.parseInt(hours)));
            textViewDelayHint.setText(getString(R.string.lbl_geofencing_delay_hint, hours));
        }
    }

    private boolean getPositionStatus() {
        if (position == null) return false;
        // Only the exact point (0, 0) is rejected; a single non-zero coordinate, such as (0,
        // 12.5), counts as a valid position.
        return (((position.longitude != 0) || (position.latitude != 0)));
    }

    private boolean checkPermissions() {
        // Only fine location is checked; the map and the save button depend on this result.
        int permissionState = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION})
    public void requiresFineLocation() {
        // Called by the dispatcher once the permission is granted, so the panel and the map
        // refresh immediately.
        checkPermissionsAndUpdateUi();
    }

    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION})
    public void fineLocationShowRationale(final PermissionRequest request) {
        // Proceed continues the pending system request; cancel aborts it.
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.gen_locperm_denied_rationale_dialog_title)
                .setMessage(R.string.gen_locperm_denied_rationale_dialog_description)
                .setPositiveButton(R.string.gen_locperm_denied_rationale_dialog_action_proceed, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        request.proceed();
                    }
                })
                .setNegativeButton(R.string.gen_locperm_denied_rationale_dialog_action_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        request.cancel();
                    }
                })
                .show();
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION})
    public void fineLocationPermissionDenied() {
        // Denial sends the user to this app's settings page; onStart re-checks the permission on
        // return.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION})
    public void fineLocationNeverAskAgain() {
        // Same as the denied case: a permanent refusal can only be changed from the app settings
        // page.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    @OnClick(R.id.btn_give_permissions)
    public void onGivePermissionsButtonClicked() {
        // Shows the disclosure dialog first; proceeding asks the dispatcher to check or request
        // the permission.
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.gen_locperm_denied_rationale_dialog_title)
                .setMessage(R.string.gen_locperm_disclosure_dialog_description)
                .setPositiveButton(R.string.gen_locperm_denied_rationale_dialog_action_proceed, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        PlantDetailActivityPermissionsDispatcher.requiresFineLocationWithPermissionCheck(PlantDetailActivity.this);
                    }
                })
                .setNegativeButton(R.string.gen_locperm_denied_rationale_dialog_action_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * No plant extra is added, so onCreate selects create mode.
     */
    public static Intent getCreateIntent(Context context, ArrayList<PlantEntity> plantEntities,
                                         ArrayList<UserPropertiesEntity> userPropertiesEntities,
                                         ArrayList<GenericObjectEntity> thermostatEntities) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("BUNDLE_PLANTS_KEY", plantEntities);
        bundle.putParcelableArrayList("BUNDLE_USER_PROPERTIES_ENTITIES_KEY", userPropertiesEntities);
        bundle.putParcelableArrayList(KEY_THERMOSTATS_AND_PROBES, thermostatEntities);
        Intent intent = new Intent(context, PlantDetailActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent getEditIntent(Context context, ArrayList<PlantEntity> plantEntities,
                                       ArrayList<UserPropertiesEntity> userPropertiesEntities,
                                       ArrayList<GenericObjectEntity> thermostatEntities, PlantEntity plantEntity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_PLANT_ID_KEY", plantEntity);
        // Keeps the properties entry whose plantId matches; if several match the last one wins,
        // and if none match the extra is omitted and edit mode shows the defaults.
        for (UserPropertiesEntity userPropertiesEntity : userPropertiesEntities) {
            if (userPropertiesEntity.plantId.equals(plantEntity.id)) {
                bundle.putParcelable("BUNDLE_USER_PROPERTIES_ENTITY_KEY", userPropertiesEntity);
            }
        }
        bundle.putParcelableArrayList("BUNDLE_PLANTS_KEY", plantEntities);
        bundle.putParcelableArrayList("BUNDLE_USER_PROPERTIES_ENTITIES_KEY", userPropertiesEntities);
        bundle.putParcelableArrayList(KEY_THERMOSTATS_AND_PROBES, thermostatEntities);
        Intent intent = new Intent(context, PlantDetailActivity.class);
        intent.putExtras(bundle);
        return intent;
    }
}
