/*
 * Connects a TimelineFragment to its chart, schedule panel, editing controls and current-time
 * marker by id, and nulls every one of those fields in unbind(), which may be called only once.
 * Required views throw when absent; the editing controls may be missing from the layout.
 */
package eu.mitara.kult.feature.thermostat;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import eu.mitara.kult.R;

public class TimelineFragment_ViewBinding implements Unbinder {
    private TimelineFragment target;

    public TimelineFragment_ViewBinding(TimelineFragment target, View source) {
        this.target = target;

        target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", BarChart.class);
        target.relativeLayoutSchedPane = Utils.findRequiredViewAsType(source, R.id.rel_sched_panel, "field 'relativeLayoutSchedPane'", RelativeLayout.class);
        // These seven controls are optional: findOptionalViewAsType leaves the field null when the
        // layout has no such id, so fragment code must check them for null, while the other views
        // throw if missing.
        target.spinnerDays = Utils.findOptionalViewAsType(source, R.id.spi_day, "field 'spinnerDays'", Spinner.class);
        target.textViewEndTime = Utils.findOptionalViewAsType(source, R.id.txt_end_time, "field 'textViewEndTime'", TextView.class);
        target.imageButtonAddTime = Utils.findOptionalViewAsType(source, R.id.ibt_add_time, "field 'imageButtonAddTime'", ImageButton.class);
        target.imageButtonReduceTime = Utils.findOptionalViewAsType(source, R.id.ibt_reduce_time, "field 'imageButtonReduceTime'", ImageButton.class);
        target.imageButtonDoubleTime = Utils.findOptionalViewAsType(source, R.id.ibt_double_time, "field 'imageButtonDoubleTime'", ImageButton.class);
        target.imageButtonCopy = Utils.findOptionalViewAsType(source, R.id.ibt_copy, "field 'imageButtonCopy'", ImageButton.class);
        target.imageButtonDelete = Utils.findOptionalViewAsType(source, R.id.ibt_delete, "field 'imageButtonDelete'", ImageButton.class);
        // Bound as a plain View with no class check; only its presence is required.
        target.mCurrentTimeLine = Utils.findRequiredView(source, R.id.current_time_line, "field 'mCurrentTimeLine'");
        target.mCurrentTimeText = Utils.findRequiredViewAsType(source, R.id.current_time_text, "field 'mCurrentTimeText'", TextView.class);
    }

    @Override
    public void unbind() {
        TimelineFragment target = this.target;
        // A second unbind() finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing also covers the optional fields, which may already be null.
        target.mChart = null;
        target.relativeLayoutSchedPane = null;
        target.spinnerDays = null;
        target.textViewEndTime = null;
        target.imageButtonAddTime = null;
        target.imageButtonReduceTime = null;
        target.imageButtonDoubleTime = null;
        target.imageButtonCopy = null;
        target.imageButtonDelete = null;
        target.mCurrentTimeLine = null;
        target.mCurrentTimeText = null;
    }
}
