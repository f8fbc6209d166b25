/*
 * Shows and edits the name and heating or cooling type of the program held by the host
 * ProgramSettingsActivity, reading and changing that activity's program and thermostat fields
 * directly. onCreateView binds the views and fills them from the program. For programs with index
 * below 2 it disables editing and attaches no save, delete or type listeners. Save copies the
 * typed name into the program and calls the activity's sendCommand. The type button opens a choice
 * dialog whose result goes to typeSelected. After confirmation, delete resets the program and
 * writes seven empty days into the shared measurements map before calling onSaveClicked.
 */
package eu.mitara.kult.feature.program;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.mitara.kult.R;
import eu.mitara.kult.element.Schedule;
import eu.mitara.kult.feature.BaseFragment;
import eu.mitara.kult.utility.Common;
import eu.mitara.kult.utility.Enums;
import eu.mitara.kult.utility.SelectCustomDialog;

public class ProgramEditFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.etx_program_name)
    EditText editTextProgramName;
    @BindView(R.id.img_program)
    ImageView imageViewProgram;
    @BindView(R.id.txt_program_type)
    TextView textViewProgramType;
    @BindView(R.id.ibt_edit)
    ImageButton imageButtonEdit;
    @BindView(R.id.lil_program_delete)
    LinearLayout linearLayoutDelete;
    @BindView(R.id.lil_program_save)
    LinearLayout linearLayoutSave;
    @BindView(R.id.rotation)
    LinearLayout
            linearLayoutRotation;

    /**
     * Host activity, cast in onCreateView; every handler reads and writes its program, and the
     * cast throws if the fragment is hosted by another activity.
     */
    ProgramSettingsActivity programSettingsActivity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_program_edit, container, false);
        // Binding must come before any use of the view fields below, which are null until then.
        ButterKnife.bind(this, view);
        programSettingsActivity = (ProgramSettingsActivity) getActivity();
        boolean b = programSettingsActivity.thermostat.deviceconfig.timelineActive &&
                programSettingsActivity.thermostat.deviceconfig.timelineConfigured;
        // Without an active and configured timeline, the rotation area is collapsed to zero
        // height. The activity forces portrait in that same case.
        if (!b) {
            ViewGroup.LayoutParams layoutParams = linearLayoutRotation.getLayoutParams();
            layoutParams.height = 0;
            linearLayoutRotation.setLayoutParams(layoutParams);
        }
        editTextProgramName.setText(programSettingsActivity.program.name);
        showProgramType();

        // The index is stored as text. Indexes 0 and 1 are read-only: the name field is disabled,
        // save and delete are dimmed, and no click listeners are attached, so taps do nothing. A
        // non-numeric index throws NumberFormatException here.
        if (Integer.parseInt(programSettingsActivity.program.index) < 2) {
            editTextProgramName.setEnabled(false);
            linearLayoutDelete.setAlpha(0.5f);
            for (int i = 0; i < linearLayoutDelete.getChildCount(); i++) {
                linearLayoutDelete.getChildAt(i).setAlpha(0.5f);
            }
            for (int i = 0; i < linearLayoutSave.getChildCount(); i++) {
                linearLayoutSave.getChildAt(i).setAlpha(0.5f);
            }
            imageButtonEdit.setImageResource(R.drawable.edit_notallowed_ico);
        } else {
            linearLayoutSave.setOnClickListener(this);
            linearLayoutDelete.setOnClickListener(this);
            imageButtonEdit.setImageResource(R.drawable.edit_allowed_ico);
            imageButtonEdit.setOnClickListener(this);
        }

        return view;
    }

    /**
     * Refreshes icon and label from program.type; any type other than HEATING is labelled as
     * cooling.
     */
    private void showProgramType() {
        imageViewProgram.setImageResource(programSettingsActivity.program.getImage());
        textViewProgramType.setText(programSettingsActivity.program.type == Enums.ProgramType.HEATING ? R.string.lbl_heating : R.string.lbl_cooling);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id, so only one of the three branches runs per click.
        if (v.getId() == linearLayoutSave.getId()) {
            // The name is copied first because the activity's sendCommand builds its command from
            // this same program object.
            programSettingsActivity.program.name = editTextProgramName.getText().toString();
            programSettingsActivity.sendCommand();
        }
        if (v.getId() == imageButtonEdit.getId()) {
            // List order matters: typeSelected maps position 0 to heating and any other position
            // to cooling.
            String[] list = new String[]{programSettingsActivity.getString(R.string.lbl_heating),
                    programSettingsActivity.getString(R.string.lbl_cooling)};

            new SelectCustomDialog(programSettingsActivity, list, R.string.lbl_change_prog_title, R.string.lbl_change_prog_subt,
                    this::typeSelected
            ).show();

        }
        if (v.getId()==linearLayoutDelete.getId()) {
            // Nothing changes until the user confirms; cancel only dismisses the dialog.
            askConfirm(R.string.thermostat_program_deletealert_title, R.string.thermostat_program_deletealert_subtitle, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Resets to a default name derived from the index, e.g. index "3" gives
                    // "Program 2". The type is also reset to heating, and the configuration
                    // command is then sent.
                    programSettingsActivity.program.name = "Program " + (Integer.parseInt(programSettingsActivity.program.index) - 1);
                    editTextProgramName.setText(programSettingsActivity.program.name);
                    programSettingsActivity.program.type = Enums.ProgramType.HEATING;
                    showProgramType();
                    programSettingsActivity.sendCommand();
                    // empty the timeline
                    programSettingsActivity.thermostat.program = programSettingsActivity.program;
                    StringBuilder stringBuilder;
                    for (int i = 0; i < 7; i++) {
                        stringBuilder = new StringBuilder();
                        // Each day value starts with "index;day", e.g. "3;0". onSaveClicked strips
                        // this three-character prefix before sending, so only the empty slot data
                        // follows it.
                        stringBuilder.append(String.format("%s;%s", programSettingsActivity.thermostat.program.index, i));
                        Schedule.ScheduleDetail[] scheduleDetailsArray = Schedule.ScheduleDetail.buildEmptyScheduleDetailsArray();
                        for (Schedule.ScheduleDetail scheduleDetail : scheduleDetailsArray) {
                            stringBuilder.append(scheduleDetail.format());
                        }
                        Common.selectedThermostatMeasurements.put("progDay" + i, stringBuilder.toString());
                    }
                    // Sends the whole emptied week right after sendCommand, so two commands go out
                    // back to back.
                    programSettingsActivity.onSaveClicked();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, R.string.kswitch_generic_confirm, R.string.kswitch_generic_cancel);

        }
    }

    /**
     * Receives the chosen list position. Only the local program changes; it reaches the device
     * when Save sends it.
     */
    private void typeSelected(int id) {
        programSettingsActivity.program.type = id == 0 ? Enums.ProgramType.HEATING : Enums.ProgramType.COOLING;
        showProgramType();
    }
}
