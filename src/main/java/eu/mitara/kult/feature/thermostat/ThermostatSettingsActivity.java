/*
 * Shows and edits a thermostat's name and temperature scale, then sends them to the device as one
 * configuration command. onCreate reads the plant and resource ids from the intent, asks the
 * server for the detail parameters and, once that request ends, subscribes to the stored
 * measurements; each delivered list refills the shared Common.selectedThermostatMeasurements map,
 * the name field and the unit label. Saving writes the edited values back into that same map and
 * builds the command from the whole map, so its other entries are sent along as they are.
 */
package eu.mitara.kult.feature.thermostat;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import eu.mitara.kult.R;
import eu.mitara.kult.database.Injection;
import eu.mitara.kult.database.entities.MeasurementEntity;
import eu.mitara.kult.database.model.MeasurementViewModel;
import eu.mitara.kult.feature.BaseActivity;
import eu.mitara.kult.http.helper.ThermostatsHelper;
import eu.mitara.kult.http.model.SendCommandModel;
import eu.mitara.kult.utility.Common;
import eu.mitara.kult.utility.Enums;
import eu.mitara.kult.utility.Utility;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class ThermostatSettingsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.etx_thermostat_name)
    EditText editTextThermostatName;

    @BindView(R.id.txt_unit)
    TextView textViewUnit;

    @BindView(R.id.ibt_scale)
    ImageButton imageButtonScale;

    @BindView(R.id.txt_language)
    TextView textViewLanguage;

    @BindView(R.id.btn_save)
    Button buttonSave;

    /**
     * Ids from the launching intent; they select this thermostat's entries when the shared map is
     * filled and address every request.
     */
    String plantId;
    String resId;
    ThermostatsHelper helper = new ThermostatsHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLayout(R.layout.activity_thermostat_settings);

        Bundle bundle = getIntent().getExtras();
        // A missing key leaves the id null.
        plantId = bundle.getString("BUNDLE_PLANT_ID_KEY");
        resId = bundle.getString("BUNDLE_RESOURCE_ID_KEY");

        textViewLanguage.setText(R.string.lbl_italian);

        buttonSave.setOnClickListener(this);
        imageButtonScale.setOnClickListener(this::selectScale);

        // onErrorComplete turns a failed request into normal completion, so retrieveData runs
        // either way and the screen still shows the measurements already stored.
        Disposable disposable = helper
                .getParameters(plantId, resId, Enums.ParamsForDetail.asString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe(this::retrieveData);

        addDisposable(disposable);
    }

    private void retrieveData() {
        Timber.d("updateView");

        // Every list the measurement stream emits calls updateView, so later changes to the stored
        // values redraw the fields.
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
        Timber.d("updateView - entities: %d", entities.size());

        // Refills the shared map for this plant and resource; the save path below reads and writes
        // this same map.
        Common.selectedThermostatMeasurements.fill(entities, plantId, resId);

        String value = Common.selectedThermostatMeasurements.getOrDefault(Enums.ParamsForDetail.name.toString(), "");
        editTextThermostatName.setText(value);

        value = Common.selectedThermostatMeasurements.getOrDefault(Enums.ParamsForDetail.scale.toString(), "");
        // Only the exact string "0" shows Celsius; "1", any other value, or a missing entry
        // (default "") shows Fahrenheit.
        int resourceId = value.equals("0") ? R.string.lbl_celsius : R.string.lbl_fahrenheit;
        textViewUnit.setText(resourceId);
    }

    private void selectScale(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.lbl_change_scale)
                .setItems(R.array.scale, (di, i) -> {
                    // Row 0 of R.array.scale picks Celsius and any other row Fahrenheit. Only the
                    // label changes; nothing is sent until Save.
                    int resourceId = i == 0 ? R.string.lbl_celsius : R.string.lbl_fahrenheit;
                    textViewUnit.setText(resourceId);
                });

        builder.show();
    }

    @Override
    public void onClick(View view) {

        // Hides the soft keyboard before any check below can return early.
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

        // Check resource status
        if (!Utility.checkOnLine(this, plantId, resId))
            return;

        String value = editTextThermostatName.getText().toString();
        // An empty name stops the save silently, with no message.
        if (value.isEmpty())
            return;

        // Both edits go into the shared map before the command is built, so they stay there even
        // if sending then fails.
        Common.selectedThermostatMeasurements.put(Enums.ParamsForDetail.name.toString(), editTextThermostatName.getText().toString());

        String[] scale = getResources().getStringArray(R.array.scale);
        // The scale is read back from the label: "0" only when its text equals the first entry of
        // R.array.scale exactly, so that entry and the Celsius label text must match; anything
        // else sends "1".
        String degree = scale[0].contentEquals(textViewUnit.getText()) ? "0" : "1";
        Common.selectedThermostatMeasurements.put(Enums.ParamsForDetail.scale.toString(), degree);

        // The command model
        SendCommandModel model = new SendCommandModel()
                .initThermostatConfigurationCommand(Common.selectedThermostatMeasurements);

        String subDeviceNumber = "01";
        // commandSent runs only on completion; an error is logged and no confirmation is shown.
        Disposable disposable = new ThermostatsHelper()
                .sendCommand(plantId, resId, subDeviceNumber, model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::commandSent, throwable -> Timber.e(throwable, "sendCommand"));

        addDisposable(disposable);

    }

    /**
     * Runs on the main thread after the send completes; the toast is the only confirmation.
     */
    private void commandSent() {
        showMessage(R.string.command_sent, Toast.LENGTH_SHORT);
    }

}
