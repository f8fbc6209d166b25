/*
 * RecyclerView adapter listing thermostat programs. The selected one gets a highlight colour and
 * the only enabled settings button. Clicks on a row or on its settings button emit the adapter
 * position through PublishSubjects, to which the adapter subscribes once per holder. A row click,
 * when Utility.checkOnLine allows it, writes the program's index into
 * Common.selectedThermostatMeasurements and asks SelectProgramActivity to update. A settings click
 * hands the Program to onEditProgramSettings.
 */
package eu.mitara.kult.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.mitara.kult.R;
import eu.mitara.kult.element.Program;
import eu.mitara.kult.feature.program.SelectProgramActivity;
import eu.mitara.kult.utility.Common;
import eu.mitara.kult.utility.Enums;
import eu.mitara.kult.utility.Utility;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

public class ProgramsAdapter extends RecyclerView.Adapter<ProgramsAdapter.ViewHolder> {

    ArrayList<Program> programs;
    private SelectProgramActivity selectProgramActivity;

    public ProgramsAdapter(ArrayList<Program> programs) {
        this.programs = programs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Throws ClassCastException unless the list is hosted by SelectProgramActivity. The click
        // handlers and onBindViewHolder use this field.
        selectProgramActivity = (SelectProgramActivity) parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_program, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        this.selectProgramActivity.addDisposable(viewHolder.onClickProgramSettings.subscribe(this::onClickProgramSettings));
        this.selectProgramActivity.addDisposable(viewHolder.onClickProgram.subscribe(this::onClickProgram));
        return viewHolder;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_program)
        TextView textViewProgram;
        @BindView(R.id.ibt_settings)
        ImageButton imageButtonSettings;
        @BindView(R.id.img_program)
        ImageView imageViewProgram;
        @BindView(R.id.lil_program)
        LinearLayout linearLayoutProgram;

        final PublishSubject<Integer> onClickProgram = PublishSubject.create();

        final PublishSubject<Integer> onClickProgramSettings = PublishSubject.create();

        public ViewHolder(View view) {
            super(view);
            // The whole row is clickable. The settings button has its own listener, so tapping the
            // button triggers only the settings action.
            view.setOnClickListener(
                    view1 -> onClickProgram.onNext(getAdapterPosition())
            );
            ButterKnife.bind(this, view);
            imageButtonSettings.setOnClickListener((view1) -> onClickProgramSettings.onNext(getAdapterPosition()));
        }
    }

    private void onClickProgram(Integer adapterPosition) {
        // Nothing changes when the check fails. Its arguments are the activity's plantId and
        // resId.
        if (Utility.checkOnLine(selectProgramActivity, selectProgramActivity.plantId, selectProgramActivity.resId)) {
            // The new selection is stored under the program key of the shared measurements map
            // before updateSelectedProgram reads it.
            Common.selectedThermostatMeasurements.put(Enums.ParamsForList.program.toString(), programs.get(adapterPosition).index);
            selectProgramActivity.updateSelectedProgram();
        }
    }

    private void onClickProgramSettings(Integer adapterPosition) {
        selectProgramActivity.onEditProgramSettings(programs.get(adapterPosition));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Program program = programs.get(position);

        holder.textViewProgram.setText(program.name);

        // Settings stay disabled and half transparent, at alpha 0.5, for every program except the
        // selected one.
        holder.imageButtonSettings.setEnabled(program.isSelected());
        holder.imageButtonSettings.setClickable(program.isSelected());
        holder.imageButtonSettings.setAlpha(program.isSelected() ? 1.0f : 0.5f);

        holder.imageViewProgram.setImageResource(program.getImage());

        holder.linearLayoutProgram.setBackgroundColor(selectProgramActivity.getResources().getColor((program.isSelected()) ? R.color.colorItemSelection : R.color.colorForeground));
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

}
