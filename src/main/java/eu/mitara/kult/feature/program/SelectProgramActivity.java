/*
 * Lists a device's programs and sends the user on to edit one. onCreate reads the plant and
 * resource ids from the intent and attaches an adapter to the programs list. onResume refills that
 * list from the shared measurements map each time the screen returns, so edits made elsewhere show
 * up. onEditProgramSettings passes the chosen program to ProgramSettingsActivity.
 * updateSelectedProgram sends the map's current settings, then blocks back navigation and closes
 * the screen ten seconds after success.
 */
package eu.mitara.kult.feature.program;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import eu.mitara.kult.R;
import eu.mitara.kult.adapter.ProgramsAdapter;
import eu.mitara.kult.element.Program;
import eu.mitara.kult.element.ThermostatConfig;
import eu.mitara.kult.element.ThermostatUtility;
import eu.mitara.kult.feature.BaseActivity;
import eu.mitara.kult.http.helper.ThermostatsHelper;
import eu.mitara.kult.http.model.SendCommandModel;
import eu.mitara.kult.utility.Common;
import eu.mitara.kult.utility.Enums;
import eu.mitara.kult.utility.Utility;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import timber.log.Timber;

public class SelectProgramActivity extends BaseActivity {

    @BindView(R.id.rev_programs)
    RecyclerView recyclerViewPrograms;
    ProgramsAdapter adapter;
    public String plantId, resId;
    /**
     * The intent extras, kept so the same bundle, with the chosen program added, opens the editor.
     */
    Bundle bundle;

    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    ArrayList<Program> programs = new ArrayList<>();
    /**
     * Set once a program change succeeds; from then on back presses are ignored until the delayed
     * finish.
     */
    private boolean noBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_select_program);
        bundle = getIntent().getExtras();
        plantId = bundle.getString("BUNDLE_PLANT_ID_KEY");
        resId = bundle.getString("BUNDLE_RESOURCE_ID_KEY");
        initView();
        adapter = new ProgramsAdapter(programs);
        recyclerViewPrograms.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewPrograms.setAdapter(adapter);
        // Stops any loader showing; the list is filled later, in onResume.
        loadingStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Number of the active program as text, or empty if missing, in which case no row is
        // marked selected.
        String activeProgram = Common.selectedThermostatMeasurements.getOrDefault(Enums.ParamsForList.program.toString(), "");
        ThermostatConfig deviceConfig = ThermostatUtility.formatDeviceConfig(Common.selectedThermostatMeasurements.getOrDefault(Enums.ParamsForDetail.deviceconfig.toString(), ""),
                Common.selectedThermostatMeasurements.getOrDefault(Enums.ParamsForDetail.deviceEnable.toString(), ""));
        programs.clear();
        String value = Common.selectedThermostatMeasurements.getOrDefault(Enums.ParamsForList.prog0.toString(), "");
        // Rows are marked by position: value "0" marks the first row, "1" the second.
        programs.add(new Program(value).setSelected(activeProgram.equals("0")));
        value = Common.selectedThermostatMeasurements.getOrDefault(Enums.ParamsForList.prog1.toString(), "");
        programs.add(new Program(value).setSelected(activeProgram.equals("1")));
        // Programs 2 to 5 are listed only when custom programs are configured. For example, active
        // "3" without them leaves every row unselected.
        if (deviceConfig.customProgramsConfigured) {
            value = Common.selectedThermostatMeasurements.getOrDefault(Enums.ParamsForList.prog2.toString(), "");
            programs.add(new Program(value).setSelected(activeProgram.equals("2")));

            value = Common.selectedThermostatMeasurements.getOrDefault(Enums.ParamsForList.prog3.toString(), "");
            programs.add(new Program(value).setSelected(activeProgram.equals("3")));

            value = Common.selectedThermostatMeasurements.getOrDefault(Enums.ParamsForList.prog4.toString(), "");
            programs.add(new Program(value).setSelected(activeProgram.equals("4")));

            value = Common.selectedThermostatMeasurements.getOrDefault(Enums.ParamsForList.prog5.toString(), "");
            programs.add(new Program(value).setSelected(activeProgram.equals("5")));

        }
        // Needed because the list was changed in place.
        adapter.notifyDataSetChanged();
    }

    public void onEditProgramSettings(Program program) {
        // check if internet connection is present and the plant is online
        if (Utility.checkOnLine(this, plantId, resId)) {
            Timber.d("program: " + program);
            // Written into the same extras bundle, so a later tap overwrites the previous program.
            bundle.putParcelable("BUNDLE_PROGRAM_KEY", program);
            goTo(ProgramSettingsActivity.class, bundle);
        }
    }



    private void commandSent() {
        noBack = true;
        loadingStart(R.string.lbl_program_changing_title, R.string.lbl_program_changing);

        // Closes the screen after 10000 ms, during which the loader stays up and back is blocked.
        new Handler().postDelayed(this::finish, 10000);
    }

    @Override
    public void onBackPressed() {
        if (!noBack)
            super.onBackPressed();
    }

    public void updateSelectedProgram() {
        // The command carries whatever the shared map holds at this moment. An error is shown,
        // and commandSent runs only when the command succeeds.
        SendCommandModel commandModel = new SendCommandModel().initSettingCommand(Common.selectedThermostatMeasurements);

        addDisposable(new ThermostatsHelper()
                .sendCommand(plantId,
                        resId,
                        "02",
                        commandModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::commandSent, throwable -> {
                    Timber.e(throwable);
                    showError(R.string.err_program_updating, 0);
                }));
    }

}
