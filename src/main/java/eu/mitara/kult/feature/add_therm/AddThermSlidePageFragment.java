/*
 * Runs the six screens of the add-thermostat wizard, with one fragment instance per screen; the
 * page index in the arguments picks which layout and which init method are used. Most state lives
 * in the host AddThermActivity (plantSelected, networkSettings, thermostatReceived, ssidsList),
 * and each page hands control back to it through nextPage, connect, sendCommand or writeMessage.
 * Page 0 links an existing plant or creates one at a map position. Pages 1 and 4 open Wi-Fi
 * settings, then connect or send a command. Page 2 collects network settings and page 3 the
 * thermostat name and scale. The public setters fill one page's views from activity state, so they
 * need that page's view to exist.
 */
package eu.mitara.kult.feature.add_therm;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.textfield.TextInputLayout;

import eu.mitara.kult.KBlueApp;
import eu.mitara.kult.R;
import eu.mitara.kult.database.Injection;
import eu.mitara.kult.database.entities.PlantEntity;
import eu.mitara.kult.database.entities.UserPropertiesEntity;
import eu.mitara.kult.database.model.PlantViewModel;
import eu.mitara.kult.database.model.PlantViewModelFactory;
import eu.mitara.kult.feature.plant_manag.PlantMapSelectorActivity;
import eu.mitara.kult.http.helper.PlantsHelper;
import eu.mitara.kult.http.model.PlantDetailReqModel;
import eu.mitara.kult.http.model.SendCommandModel;
import eu.mitara.kult.network.NetworkReceiver;
import eu.mitara.kult.utility.Constants;
import eu.mitara.kult.utility.Enums;
import eu.mitara.kult.utility.MyLocationManager;
import eu.mitara.kult.utility.Utility;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import retrofit2.HttpException;

import timber.log.Timber;

public class AddThermSlidePageFragment extends Fragment implements View.OnClickListener, TextWatcher, OnMapReadyCallback {
    /**
     * Request code for a Wi-Fi settings screen opened from page 1; onActivityResult answers it
     * with connect().
     */
    private int WIFI_THERM_REQUEST_CODE = 9999;
    /**
     * Request code for a Wi-Fi settings screen opened from any other page (page 4 in practice);
     * onActivityResult answers it with sendCommand().
     */
    private int WIFI_NET_REQUEST_CODE = 9998;

    /**
     * Page index read from the arguments; it picks the layout and steers the branches in onClick
     * and afterTextChanged.
     */
    private int actualPage;
    /**
     * Host activity that holds all wizard state shared between the page fragments.
     */
    private AddThermActivity parentActivity;

    private Button buttonWiFi;
    private Button buttonConnected;
    /**
     * Pages 0, 2 and 3 each assign this from their own layout, so it always refers to the current
     * instance's page.
     */
    private Button buttonConfirm;

    private RadioButton radioButtonExisting;
    private RadioButton radioButtonCreate;
    private RelativeLayout relativeLayoutExisting;
    private Spinner spinnerPlants;
    private LinearLayout linearLayoutCreate;
    private EditText editTextPlantName;
    Button buttonMap;
    //Map
    private GoogleMap mMap;
    private Marker marker;
    /**
     * Location for a new plant. onMapReady fills it, confirmPage0 and setMap read it, and it is
     * public so it can also be assigned from outside.
     */
    public LatLng position;
    private MyLocationManager locationManager;

    /**
     * Page 2 shows either this SSID list or the manual network configuration panel, and every
     * toggle keeps exactly one of the two visible.
     */
    private ViewGroup page2LayoutSsids;
    private RecyclerView page2ListSsids;
    private Button page2BtnSkip;
    private ViewGroup page2LayotNetConfig;

    private EditText editTextSSID;
    private EditText editTextNetPwd;
    private RadioButton radioButtonDhcp;
    private RadioButton radioButtonStaticIp;
    private LinearLayout linearLayoutStaticIp;
    private EditText editTextStaticIp;
    private EditText editTextSubnet;
    private EditText editTextGateway;
    private RadioButton radioButtonDnsAuto;
    private RadioButton radioButtonDnsStatic;
    private LinearLayout linearLayoutDnsStatic;
    private EditText editTextDns1;
    private EditText editTextDns2;

    private Page2SsidListAdapter page2SsidListAdapter;

    private EditText editTextThermName;
    private EditText editTextLanguage;
    private EditText editTextScale;
    private TextInputLayout textInputLayoutScale;
    private EditText editTextOffset;

    public AddThermSlidePageFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The arguments must carry this key. An index outside 0–5 matches no case, so the method
        // returns a null view.
        actualPage = getArguments().getInt("BUNDLE_ACTUAL_PAGE_KEY");
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        parentActivity = (AddThermActivity) getActivity();
        ViewGroup rootView = null;
        switch (actualPage) {
            case 0:
                rootView = (ViewGroup) inflater.inflate(R.layout.fragment_addtherm_pg0, container, false);
                initPage0(rootView);
                break;
            case 1:
                rootView = (ViewGroup) inflater.inflate(R.layout.fragment_addtherm_pg1, container, false);
                initPage1(rootView);
                break;
            case 2:
                rootView = (ViewGroup) inflater.inflate(R.layout.fragment_addtherm_pg2, container, false);
                initPage2(rootView);
                break;
            case 3:
                rootView = (ViewGroup) inflater.inflate(R.layout.fragment_addtherm_pg3, container, false);
                initPage3(rootView);
                break;
            case 4:
                rootView = (ViewGroup) inflater.inflate(R.layout.fragment_addtherm_pg4, container, false);
                initPage4(rootView);
                break;
            case 5:
                rootView = (ViewGroup) inflater.inflate(R.layout.fragment_addtherm_pg5, container, false);
                initPage5(rootView);
        }

        return rootView;
    }

    private void initPage0(ViewGroup rootView) {
        buttonConfirm = rootView.findViewById(R.id.btn_confirm);
        radioButtonExisting = rootView.findViewById(R.id.rbt_link_existing);
        radioButtonCreate = rootView.findViewById(R.id.rbt_create);
        relativeLayoutExisting = rootView.findViewById(R.id.rel_existing);
        linearLayoutCreate = rootView.findViewById(R.id.lil_create);
        spinnerPlants = rootView.findViewById(R.id.spi_plants);
        buttonMap = rootView.findViewById(R.id.btn_map);
        editTextPlantName = rootView.findViewById(R.id.etx_plant_name);

        locationManager = MyLocationManager.getInstance();
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map_localize);
        // The map loads asynchronously. Until onMapReady sets mMap, onMapClick returns without
        // doing anything and setMap cannot be used.
        mapFragment.getMapAsync(this);

        radioButtonExisting.setOnClickListener(this);
        radioButtonCreate.setOnClickListener(this);
        buttonConfirm.setOnClickListener(this::confirmPage0);
        buttonMap.setOnClickListener(this::onMapClick);

        // Both option panels start hidden, and onClick reveals one when its radio button is
        // tapped.
        relativeLayoutExisting.setVisibility(View.GONE);
        linearLayoutCreate.setVisibility(View.GONE);
        // Counts the user's CREATOR entries. Creating a plant is offered when multi-plant is
        // enabled or there are none; for example, one creator entry with multi-plant disabled
        // hides the create option.
        int creators = 0;
        if (parentActivity != null && parentActivity.userPropertiesEntities != null) {
            for (UserPropertiesEntity uE : parentActivity.userPropertiesEntities) {
                if (uE.type.equals(Enums.PlantType.CREATOR.toString())) {
                    creators++;
                }
            }
        }
        radioButtonCreate.setVisibility(KBlueApp.getContext().multiPlantEnabled() || creators == 0 ? View.VISIBLE : View.GONE);

        // Must run after the radio buttons are bound, because initSpinner hides the "existing"
        // option when the user owns no plants.
        initSpinner();
    }

    private void onMapClick(View v) {
        Timber.d("onMapClick - v: %s", v);
        if (mMap == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Passes the preview map's current camera target, so the selector opens where this map is
        // looking.
        bundle.putParcelable("RESULT_MAP_POS", mMap.getCameraPosition().target);
        Objects.requireNonNull(parentActivity);
        parentActivity.goToForResult(
                PlantMapSelectorActivity.class, bundle, 998);
    }

    private void confirmPage0(View view) {
        if (radioButtonExisting.isChecked()) {
            // The spinner index is used directly on availablePlants(). This depends on initSpinner
            // having built the adapter from the same filtered list in the same order.
            int selectedPosition = spinnerPlants.getSelectedItemPosition();
            if (selectedPosition < 0) {
                parentActivity.showPopUpMessage(R.string.err_plant_not_selected, Toast.LENGTH_LONG);
                return;
            }
            List<PlantEntity> plantEntities = availablePlants();
            // Linking an existing plant advances to the next page right away and starts the
            // activity's timeout timer.
            parentActivity.plantSelected = plantEntities.get(selectedPosition);
            parentActivity.nextPage(actualPage);
            parentActivity.startTimeoutTimer();
        }

        // This is a separate if, not an else. With neither radio button checked, confirming does
        // nothing.
        if (radioButtonCreate.isChecked()) {
            if (editTextPlantName.getText().length() < 1) {
                parentActivity.showPopUpMessage(R.string.err_name_empty, Toast.LENGTH_LONG);
                return;
            }
            if (position == null) {
                parentActivity.showPopUpMessage(R.string.err_position_empty, Toast.LENGTH_LONG);
                return;
            }
            // Builds a local entity for plantSelected and a separate request model carrying the
            // same name and coordinates as strings, plus the default notification delay and radii.
            PlantEntity newPlant = new PlantEntity();
            newPlant.lng = String.valueOf(position.longitude);
            newPlant.lat = String.valueOf(position.latitude);
            newPlant.name = editTextPlantName.getText().toString();
            parentActivity.plantSelected = newPlant;
            PlantDetailReqModel newPlantDetailReqModel = new PlantDetailReqModel();
            newPlantDetailReqModel.geoLocalizationEnabled = false;
            newPlantDetailReqModel.lat = String.valueOf(position.latitude);
            newPlantDetailReqModel.lng = String.valueOf(position.longitude);
            newPlantDetailReqModel.name = editTextPlantName.getText().toString();
            newPlantDetailReqModel.notificationDelay = Constants.DEFAULT_NOTIFICATION_DELAY;
            newPlantDetailReqModel.radiusLarge = Constants.DEFAULT_RADIUS_LARGE;
            newPlantDetailReqModel.radiusSmall = Constants.DEFAULT_RADIUS_SMALL;

            PlantsHelper plantsHelper = new PlantsHelper();
            // Registers the subscription with the activity, so its disposal follows the activity
            // rather than this page.
            parentActivity.addDisposable(plantsHelper.createPlantCompletable(newPlantDetailReqModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableCompletableObserver() {
                        @Override
                        public void onError(Throwable e) {
                            // A 401 reply shows the plant-creation error. Any other failure is
                            // logged and shows the generic connection error.
                            if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                                parentActivity.showError(R.string.err_creating_plant, 0);
                            } else {
                                Timber.e(e, "Connection generic error");
                                parentActivity.showError(R.string.err_api_connection, 0);
                            }
                        }

                        @Override
                        public void onComplete() {
                            Timber.d("Plant created successfully!");
                            // After creation, the plant list is reloaded through the view model
                            // and handed to fillPlants. This branch does not call nextPage itself.
                            PlantViewModelFactory factory = Injection.providePlantViewModelFactory();
                            PlantViewModel viewModel = ViewModelProviders.of(parentActivity, factory).get(PlantViewModel.class);
                            parentActivity.addDisposable(viewModel.getPlants()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(parentActivity::fillPlants));
                            // The timer starts as soon as the reload is subscribed, without
                            // waiting for fillPlants to run.
                            parentActivity.startTimeoutTimer();
                        }
                    }));
        }
    }

    private void initPage1(ViewGroup rootView) {
        buttonWiFi = rootView.findViewById(R.id.btn_wifi);
        buttonConnected = rootView.findViewById(R.id.btn_connected);
        buttonWiFi.setOnClickListener(this);
        buttonConnected.setOnClickListener(this);
    }

    private void initPage2(ViewGroup rootView) {
        page2LayoutSsids = rootView.findViewById(R.id.layout_ssids);
        page2ListSsids = rootView.findViewById(R.id.list_ssids);
        page2BtnSkip = rootView.findViewById(R.id.btn_skip);
        page2LayotNetConfig = rootView.findViewById(R.id.layout_network_configuration);

        editTextSSID = rootView.findViewById(R.id.etx_ssid);
        editTextNetPwd = rootView.findViewById(R.id.etx_pwd);
        radioButtonDhcp = rootView.findViewById(R.id.rab_dhcp);
        radioButtonStaticIp = rootView.findViewById(R.id.rab_static);
        linearLayoutStaticIp = rootView.findViewById(R.id.lil_static_ip);
        editTextStaticIp = rootView.findViewById(R.id.etx_ip);
        editTextSubnet = rootView.findViewById(R.id.etx_subnet);
        editTextGateway = rootView.findViewById(R.id.etx_gateway);
        radioButtonDnsAuto = rootView.findViewById(R.id.rab_dns_auto);
        radioButtonDnsStatic = rootView.findViewById(R.id.rab_dns_static);
        linearLayoutDnsStatic = rootView.findViewById(R.id.lil_static_dns);
        editTextDns1 = rootView.findViewById(R.id.etx_dns_1);
        editTextDns2 = rootView.findViewById(R.id.etx_dns_2);

        // Page 2 opens on the SSID list. Skip switches straight to manual configuration.
        page2LayoutSsids.setVisibility(View.VISIBLE);
        page2LayotNetConfig.setVisibility(View.GONE);

        page2BtnSkip.setOnClickListener(l -> {
            page2LayoutSsids.setVisibility(View.GONE);
            page2LayotNetConfig.setVisibility(View.VISIBLE);
        });

        page2ListSsids.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(rootView.getContext(), DividerItemDecoration.VERTICAL);
        page2ListSsids.addItemDecoration(divider);
        // Picking an SSID keeps the stored password if the SSID matches the saved settings.
        // Otherwise it writes the new SSID and clears the password; for example, choosing a
        // different network empties the password field.
        page2SsidListAdapter = new Page2SsidListAdapter(ssid -> {
            page2LayoutSsids.setVisibility(View.GONE);
            page2LayotNetConfig.setVisibility(View.VISIBLE);
            if (parentActivity.networkSettings != null) {
                if (!ssid.equals(parentActivity.networkSettings.networkSsid)) {
                    editTextSSID.setText(ssid);
                    editTextNetPwd.setText(null);
                }
            } else {
                editTextSSID.setText(ssid);
                editTextNetPwd.setText(null);
            }
        });
        page2ListSsids.setAdapter(page2SsidListAdapter);

        linearLayoutStaticIp.setVisibility(View.GONE);
        linearLayoutDnsStatic.setVisibility(View.GONE);

        buttonConfirm = rootView.findViewById(R.id.btn_confirm);
        buttonConfirm.setOnClickListener(this::confirmPage2);
        // Confirm stays hidden until afterTextChanged sees both an SSID and a password.
        buttonConfirm.setVisibility(View.GONE);

        editTextSSID.addTextChangedListener(this);
        editTextNetPwd.addTextChangedListener(this);
        radioButtonDhcp.setSelected(true);
        radioButtonDnsAuto.setSelected(true);
        // Both buttons of each pair share one listener that reads the DHCP (or DNS-auto) button's
        // checked state, so the result is the same whichever button fired.
        radioButtonDhcp.setOnCheckedChangeListener(this::dhcpSelected);
        radioButtonStaticIp.setOnCheckedChangeListener(this::dhcpSelected);
        radioButtonDnsAuto.setOnCheckedChangeListener(this::dnsAutoSelected);
        radioButtonDnsStatic.setOnCheckedChangeListener(this::dnsAutoSelected);
    }

    private void confirmPage2(View view) {
        // Field order is positional and is read by NetworkSettings. The first two slots are empty
        // strings, index 4 is "0" for DHCP or "1" for static, and index 8 is "0" for automatic DNS
        // or "1" for static. Every field except the password is trimmed, so spaces in a password
        // are kept.
        String[] msgFields = new String[]{
                "",
                "",
                editTextSSID.getText().toString().trim(),
                editTextNetPwd.getText().toString(),
                radioButtonDhcp.isChecked() ? "0" : "1",
                editTextStaticIp.getText().toString().trim(),
                editTextSubnet.getText().toString().trim(),
                editTextGateway.getText().toString().trim(),
                radioButtonDnsAuto.isChecked() ? "0" : "1",
                editTextDns1.getText().toString().trim(),
                editTextDns2.getText().toString().trim()
        };
        // Stores the settings on the activity before sending, so setNetwork and the SSID picker
        // can compare against them later.
        parentActivity.networkSettings = new NetworkSettings(msgFields);
        Objects.requireNonNull(parentActivity);
        // The tag and the loading state are set before writeMessage sends the serialized settings.
        parentActivity.actualTag = 8;
        parentActivity.loadingStart(null, null);
        parentActivity.writeMessage(parentActivity.networkSettings.toString());
    }

    private void dnsAutoSelected(CompoundButton compoundButton, boolean b) {
        // Uses the auto button's state rather than the callback flag, so the outcome is the same
        // whichever button of the pair changed.
        linearLayoutDnsStatic.setVisibility(radioButtonDnsAuto.isChecked() ? View.GONE : View.VISIBLE);
    }

    private void dhcpSelected(CompoundButton compoundButton, boolean b) {
        linearLayoutStaticIp.setVisibility(radioButtonDhcp.isChecked() ? View.GONE : View.VISIBLE);
    }

    private void initPage3(ViewGroup rootView) {
        editTextThermName = rootView.findViewById(R.id.etx_thermostat_name);
        editTextLanguage = rootView.findViewById(R.id.etx_language);
        editTextScale = rootView.findViewById(R.id.etx_scale);
        textInputLayoutScale = rootView.findViewById(R.id.til_therm_unit_meas);
        editTextOffset = rootView.findViewById(R.id.etx_offset);

        textInputLayoutScale.setOnClickListener(this::selectScale);
        editTextScale.setOnClickListener(this::selectScale);
        // Removing the key listener stops typing into the field, so the scale can only be set
        // through the selectScale dialog.
        editTextScale.setKeyListener(null);

        buttonConfirm = rootView.findViewById(R.id.btn_confirm);
        buttonConfirm.setOnClickListener(this::confirmPage3);

        // Prefills the field with the default time zone's display name. confirmPage3 sends
        // Utility.getTimeZoneOffset() instead of this text.
        editTextOffset.setText(TimeZone.getDefault().getDisplayName());
    }

    private void selectScale(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        builder.setTitle(R.string.lbl_change_scale)
                .setItems(R.array.scale, (dialogInterface, pos) -> {
                    // The dialog position is written straight into the shared thermostat state
                    // before confirm. Position 0 shows Celsius and any other position shows
                    // Fahrenheit.
                    parentActivity.thermostatReceived.scale = pos;
                    editTextScale.setText(parentActivity.thermostatReceived.scale == 0 ?
                            R.string.lbl_celsius : R.string.lbl_fahrenheit);
                });
        builder.show();
    }

    private void confirmPage3(View view) {
        // Checks the static connectivity flag and stops with an error when there is no network.
        if (!NetworkReceiver.connected) {
            parentActivity.showError(R.string.err_add_therm_page3_confirm_no_network, 0);
            return;
        }
        // Only the name is taken from the form. The language comes from thermostatReceived.lang,
        // and the language field is only filled by setThermostat.
        parentActivity.thermostatReceived.name = editTextThermName.getText().toString();
        parentActivity.thermostatReceived.timezone = Utility.getTimeZoneOffset();
        SendCommandModel sendCommand = new SendCommandModel()
                .initThermostatConfigurationCommand(parentActivity.thermostatReceived.lang,
                        parentActivity.thermostatReceived.name,
                        parentActivity.thermostatReceived.scale,
                        parentActivity.thermostatReceived.timezone);
        // The command model must be set on the activity before sendCommand is called.
        parentActivity.setConfigCommandModel(sendCommand);
        parentActivity.sendCommand();
    }

    private void initPage4(ViewGroup rootView) {
        // Page 4 reuses page 1's button IDs. onClick tells the two pages apart by actualPage.
        buttonWiFi = rootView.findViewById(R.id.btn_wifi);
        buttonConnected = rootView.findViewById(R.id.btn_connected);

        buttonWiFi.setOnClickListener(this);
        buttonConnected.setOnClickListener(this);
    }

    public void setSsidsList() {
        // An empty SSID list skips straight to manual configuration. Otherwise the list is shown
        // and handed to the adapter. Only the page-2 fragment can be called here, because the
        // other pages leave these views null.
        if (parentActivity.ssidsList.length == 0) {
            page2LayoutSsids.setVisibility(View.GONE);
            page2LayotNetConfig.setVisibility(View.VISIBLE);
        } else {
            page2LayoutSsids.setVisibility(View.VISIBLE);
            page2LayotNetConfig.setVisibility(View.GONE);
            page2SsidListAdapter.submitList(Arrays.asList(parentActivity.ssidsList));
        }
    }

    private void initPage5(ViewGroup rootView) {
    }

    private void commandSent() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each button check first tests for null, because only some pages bind each button.
        if (buttonConfirm != null && id == buttonConfirm.getId()) {
            parentActivity.nextPage(actualPage);
        }
        if (buttonWiFi != null && id == buttonWiFi.getId()) {
            // Picks the request code by page: page 1 gets WIFI_THERM_REQUEST_CODE and every other
            // page gets WIFI_NET_REQUEST_CODE, so onActivityResult can tell them apart.
            startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS),
                    actualPage == 1 ? WIFI_THERM_REQUEST_CODE : WIFI_NET_REQUEST_CODE);
        }
        if (buttonConnected != null && id == buttonConnected.getId()) {
            // The same "connected" button connects on page 1 and sends the pending command on page
            // 4. On other pages it does nothing.
            if (actualPage == 1) {
                parentActivity.connect();
            }
            if (actualPage == 4) {
                parentActivity.sendCommand();
            }
        }
        // These IDs exist only in page 0's layout, and the panels they toggle are page 0 fields.
        if (id == R.id.rbt_link_existing) {
            relativeLayoutExisting.setVisibility(View.VISIBLE);
            linearLayoutCreate.setVisibility(View.GONE);
        }
        if (id == R.id.rbt_create) {
            relativeLayoutExisting.setVisibility(View.GONE);
            linearLayoutCreate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("onActivityResult - requestCode: %s - resultCode: %s", requestCode, resultCode);
        // The result code is not checked: the Wi-Fi settings screen does not return RESULT_OK
        if (requestCode == WIFI_THERM_REQUEST_CODE) {
            parentActivity.connect();
        }
        if (requestCode == WIFI_NET_REQUEST_CODE) {
            parentActivity.sendCommand();
        }
    }

    public void setThermostat() {
        // Fills page 3's fields, so it needs the page-3 instance with its view created. The
        // language code is turned into a display name through Utility.languageForCode.
        editTextThermName.setText(parentActivity.thermostatReceived.name);
        editTextLanguage.setText(Utility.languageForCode(parentActivity.thermostatReceived.lang));
        editTextScale.setText(parentActivity.thermostatReceived.scale == 0 ?
                R.string.lbl_celsius : R.string.lbl_fahrenheit);
    }

    public void setNetwork() {
        if (parentActivity.networkSettings != null) {
            editTextSSID.setText(parentActivity.networkSettings.networkSsid);
            editTextNetPwd.setText(parentActivity.networkSettings.networkPassword);
            // Integer.parseInt throws NumberFormatException on a non-numeric value. "1" means
            // static IP, matching how confirmPage2 encodes the flag.
            if (Integer.parseInt(parentActivity.networkSettings.isDhcp) == 1) {
                radioButtonStaticIp.setSelected(true);
                radioButtonDhcp.setSelected(false);
                linearLayoutStaticIp.setVisibility(View.VISIBLE);
                editTextStaticIp.setText(parentActivity.networkSettings.ipAddress);
                editTextSubnet.setText(parentActivity.networkSettings.subnetMask);
                editTextGateway.setText(parentActivity.networkSettings.gateway);
                // Static DNS is restored only inside the static-IP branch. With DHCP saved, the
                // DNS fields stay as initialized.
                if (Integer.parseInt(parentActivity.networkSettings.autoDns) == 1) {
                    radioButtonDnsAuto.setSelected(false);
                    radioButtonDnsStatic.setSelected(true);
                    linearLayoutDnsStatic.setVisibility(View.VISIBLE);
                    editTextDns1.setText(parentActivity.networkSettings.dns1);
                    editTextDns2.setText(parentActivity.networkSettings.dns2);
                }
            }

        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // nothing to do
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // nothing to do
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The watcher is only attached on page 2. For example, SSID "home" with an empty password
        // keeps confirm hidden, and typing any password shows it.
        if (actualPage == 2) {
            String ssid = editTextSSID.getText().toString();
            String pwd = editTextNetPwd.getText().toString();
            int visible = View.GONE;
            if (!ssid.isEmpty() && !pwd.isEmpty()) {
                visible = View.VISIBLE;
            }

            buttonConfirm.setVisibility(visible);
        }
    }

    private void initSpinner() {
        List<PlantEntity> plantEntities = availablePlants();
        List<String> namePlants = new ArrayList<>();
        // Names are added in the order of availablePlants(), which keeps spinner positions aligned
        // with confirmPage0's lookup.
        for (PlantEntity p : plantEntities) {
            namePlants.add(p.name);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(parentActivity, R.layout.item_spinner_plants, namePlants);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPlants.setAdapter(adapter);
        // Tints the spinner background white using the SRC_ATOP mode.
        spinnerPlants.getBackground().setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
        // With no owned plants, the "existing" option and the spinner are hidden and unchecked,
        // leaving only the create path when it is visible.
        if (namePlants.size() == 0) {
            radioButtonExisting.setVisibility(View.GONE);
            spinnerPlants.setVisibility(View.GONE);
            radioButtonExisting.setChecked(false);
        } else {
            radioButtonExisting.setVisibility(View.VISIBLE);
        }

    }

    private List<PlantEntity> availablePlants() {
        List<PlantEntity> plantEntities = new ArrayList<>();
        // Keeps only the plants that Utility.isPlantOwner reports as owned by the user, preserving
        // their order. A null plant list yields an empty result.
        if (parentActivity.plantEntities != null) {
            for (PlantEntity entity : parentActivity.plantEntities) {
                if (Utility.isPlantOwner(entity.id, parentActivity.userPropertiesEntities)) {
                    plantEntities.add(entity);
                }
            }
        }
        return plantEntities;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Without location permission, no marker is placed and position stays null, so creating a
        // plant fails with the empty-position error until position is set.
        if (locationManager.checkPermission(parentActivity)) {
            // Fallback coordinates, used when there is no last known location.
            double lat = 42.0;
            double lng = 12.0;
            Location lastKnownLocation = locationManager.getLastKnownLocation(parentActivity);
            if (lastKnownLocation != null) {
                lat = lastKnownLocation.getLatitude();
                lng = lastKnownLocation.getLongitude();
            }
            position = new LatLng(lat, lng);

            // The marker is kept so that setMap can move it instead of adding another one.
            marker = mMap.addMarker(new MarkerOptions().position(position));
            marker.setTag(0);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, Constants.MAP_ZOOM_DEFAULT));
        }
    }

    public void setMap() {
        // Adds the marker lazily when onMapReady did not (for example, without permission).
        // Requires mMap and position to be non-null.
        if (marker == null) {
            marker = mMap.addMarker(new MarkerOptions().position(position));
            marker.setTag(0);
        }
        marker.setPosition(position);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, Constants.MAP_ZOOM_DEFAULT));
        // Shows page 0's confirm button once a position is on the map.
        buttonConfirm.setVisibility(View.VISIBLE);
    }

}
