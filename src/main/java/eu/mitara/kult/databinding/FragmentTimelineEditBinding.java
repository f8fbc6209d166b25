/*
 * Connects one inflated layout to typed references: inflate turns the layout resource into a view
 * tree and hands its root to bind, which looks up fifty child views by resource ID and passes them
 * with the root to the private constructor. Lookups run in a fixed order and stop at the first
 * absent ID, which is then named in a NullPointerException, so a returned binding never holds a
 * null field. The fields are final and public, so callers read the views directly and the set of
 * references never changes after construction.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import eu.mitara.kult.R;

/**
 * Holds no logic beyond the lookup; every listener, adapter or piece of data shown in these views
 * has to be set by whoever holds the binding.
 */
public final class FragmentTimelineEditBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the view it receives to LinearLayout, so the
   * layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The chart library's bar chart; the binding only finds it and sets no data, axes or styling on
   * it.
   */
  @NonNull
  public final BarChart chart1;

  /**
   * Declared as plain View, so whatever widget type carries this ID satisfies the lookup without a
   * cast failing.
   */
  @NonNull
  public final View currentTimeLine;

  @NonNull
  public final TextView currentTimeText;

  /**
   * Five image buttons follow; the binding attaches no click listeners, so they do nothing until a
   * caller sets them.
   */
  @NonNull
  public final ImageButton ibtAddTime;

  @NonNull
  public final ImageButton ibtCopy;

  @NonNull
  public final ImageButton ibtDelete;

  @NonNull
  public final ImageButton ibtDoubleTime;

  @NonNull
  public final ImageButton ibtReduceTime;

  /**
   * The image views, linear layouts, relative layouts and both text view groups below each come in
   * six members numbered 1 to 6; the binding keeps them as separate fields, not arrays, and links
   * same-numbered members only through their names.
   */
  @NonNull
  public final ImageView imgLegendZone1;

  @NonNull
  public final ImageView imgLegendZone2;

  @NonNull
  public final ImageView imgLegendZone3;

  @NonNull
  public final ImageView imgLegendZone4;

  @NonNull
  public final ImageView imgLegendZone5;

  @NonNull
  public final ImageView imgLegendZone6;

  /**
   * Looked up separately from the numbered cells, so it must carry its own ID in the layout.
   */
  @NonNull
  public final LinearLayout legend;

  @NonNull
  public final LinearLayout lilLegendCell1;

  @NonNull
  public final LinearLayout lilLegendCell2;

  @NonNull
  public final LinearLayout lilLegendCell3;

  @NonNull
  public final LinearLayout lilLegendCell4;

  @NonNull
  public final LinearLayout lilLegendCell5;

  @NonNull
  public final LinearLayout lilLegendCell6;

  @NonNull
  public final RelativeLayout relLegendZone1;

  @NonNull
  public final RelativeLayout relLegendZone2;

  @NonNull
  public final RelativeLayout relLegendZone3;

  @NonNull
  public final RelativeLayout relLegendZone4;

  @NonNull
  public final RelativeLayout relLegendZone5;

  @NonNull
  public final RelativeLayout relLegendZone6;

  @NonNull
  public final RelativeLayout relSchedPanel;

  /**
   * Holds only the spinner reference; no adapter or selection listener is set here, so it shows
   * nothing until a caller provides one.
   */
  @NonNull
  public final Spinner spiDay;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtNameZone1;

  @NonNull
  public final TextView txtNameZone2;

  @NonNull
  public final TextView txtNameZone3;

  @NonNull
  public final TextView txtNameZone4;

  @NonNull
  public final TextView txtNameZone5;

  @NonNull
  public final TextView txtNameZone6;

  @NonNull
  public final TextView txtTempZone1;

  @NonNull
  public final TextView txtTempZone2;

  @NonNull
  public final TextView txtTempZone3;

  @NonNull
  public final TextView txtTempZone4;

  @NonNull
  public final TextView txtTempZone5;

  @NonNull
  public final TextView txtTempZone6;

  /**
   * Eight schedule layouts follow, two more than the six-member groups, so code sharing an index
   * across groups cannot assume equal sizes.
   */
  @NonNull
  public final RelativeLayout viewSchedule1;

  @NonNull
  public final RelativeLayout viewSchedule2;

  @NonNull
  public final RelativeLayout viewSchedule3;

  @NonNull
  public final RelativeLayout viewSchedule4;

  @NonNull
  public final RelativeLayout viewSchedule5;

  @NonNull
  public final RelativeLayout viewSchedule6;

  @NonNull
  public final RelativeLayout viewSchedule7;

  @NonNull
  public final RelativeLayout viewSchedule8;

  private FragmentTimelineEditBinding(@NonNull LinearLayout rootView, @NonNull BarChart chart1,
      @NonNull View currentTimeLine, @NonNull TextView currentTimeText,
      @NonNull ImageButton ibtAddTime, @NonNull ImageButton ibtCopy, @NonNull ImageButton ibtDelete,
      @NonNull ImageButton ibtDoubleTime, @NonNull ImageButton ibtReduceTime,
      @NonNull ImageView imgLegendZone1, @NonNull ImageView imgLegendZone2,
      @NonNull ImageView imgLegendZone3, @NonNull ImageView imgLegendZone4,
      @NonNull ImageView imgLegendZone5, @NonNull ImageView imgLegendZone6,
      @NonNull LinearLayout legend, @NonNull LinearLayout lilLegendCell1,
      @NonNull LinearLayout lilLegendCell2, @NonNull LinearLayout lilLegendCell3,
      @NonNull LinearLayout lilLegendCell4, @NonNull LinearLayout lilLegendCell5,
      @NonNull LinearLayout lilLegendCell6, @NonNull RelativeLayout relLegendZone1,
      @NonNull RelativeLayout relLegendZone2, @NonNull RelativeLayout relLegendZone3,
      @NonNull RelativeLayout relLegendZone4, @NonNull RelativeLayout relLegendZone5,
      @NonNull RelativeLayout relLegendZone6, @NonNull RelativeLayout relSchedPanel,
      @NonNull Spinner spiDay, @NonNull TextView txtEndTime, @NonNull TextView txtNameZone1,
      @NonNull TextView txtNameZone2, @NonNull TextView txtNameZone3,
      @NonNull TextView txtNameZone4, @NonNull TextView txtNameZone5,
      @NonNull TextView txtNameZone6, @NonNull TextView txtTempZone1,
      @NonNull TextView txtTempZone2, @NonNull TextView txtTempZone3,
      @NonNull TextView txtTempZone4, @NonNull TextView txtTempZone5,
      @NonNull TextView txtTempZone6, @NonNull RelativeLayout viewSchedule1,
      @NonNull RelativeLayout viewSchedule2, @NonNull RelativeLayout viewSchedule3,
      @NonNull RelativeLayout viewSchedule4, @NonNull RelativeLayout viewSchedule5,
      @NonNull RelativeLayout viewSchedule6, @NonNull RelativeLayout viewSchedule7,
      @NonNull RelativeLayout viewSchedule8) {
    // Straight field copies in parameter order; the fields are final, so a binding keeps pointing
    // at these views even if the tree is later replaced, and a new tree needs a fresh bind.
    this.rootView = rootView;
    this.chart1 = chart1;
    this.currentTimeLine = currentTimeLine;
    this.currentTimeText = currentTimeText;
    this.ibtAddTime = ibtAddTime;
    this.ibtCopy = ibtCopy;
    this.ibtDelete = ibtDelete;
    this.ibtDoubleTime = ibtDoubleTime;
    this.ibtReduceTime = ibtReduceTime;
    this.imgLegendZone1 = imgLegendZone1;
    this.imgLegendZone2 = imgLegendZone2;
    this.imgLegendZone3 = imgLegendZone3;
    this.imgLegendZone4 = imgLegendZone4;
    this.imgLegendZone5 = imgLegendZone5;
    this.imgLegendZone6 = imgLegendZone6;
    this.legend = legend;
    this.lilLegendCell1 = lilLegendCell1;
    this.lilLegendCell2 = lilLegendCell2;
    this.lilLegendCell3 = lilLegendCell3;
    this.lilLegendCell4 = lilLegendCell4;
    this.lilLegendCell5 = lilLegendCell5;
    this.lilLegendCell6 = lilLegendCell6;
    this.relLegendZone1 = relLegendZone1;
    this.relLegendZone2 = relLegendZone2;
    this.relLegendZone3 = relLegendZone3;
    this.relLegendZone4 = relLegendZone4;
    this.relLegendZone5 = relLegendZone5;
    this.relLegendZone6 = relLegendZone6;
    this.relSchedPanel = relSchedPanel;
    this.spiDay = spiDay;
    this.txtEndTime = txtEndTime;
    this.txtNameZone1 = txtNameZone1;
    this.txtNameZone2 = txtNameZone2;
    this.txtNameZone3 = txtNameZone3;
    this.txtNameZone4 = txtNameZone4;
    this.txtNameZone5 = txtNameZone5;
    this.txtNameZone6 = txtNameZone6;
    this.txtTempZone1 = txtTempZone1;
    this.txtTempZone2 = txtTempZone2;
    this.txtTempZone3 = txtTempZone3;
    this.txtTempZone4 = txtTempZone4;
    this.txtTempZone5 = txtTempZone5;
    this.txtTempZone6 = txtTempZone6;
    this.viewSchedule1 = viewSchedule1;
    this.viewSchedule2 = viewSchedule2;
    this.viewSchedule3 = viewSchedule3;
    this.viewSchedule4 = viewSchedule4;
    this.viewSchedule5 = viewSchedule5;
    this.viewSchedule6 = viewSchedule6;
    this.viewSchedule7 = viewSchedule7;
    this.viewSchedule8 = viewSchedule8;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete type without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout bind received, not a copy, so attaching or detaching it moves
    // the real view tree.
    return rootView;
  }

  @NonNull
  public static FragmentTimelineEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater cannot build LayoutParams for the root and the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent with a null parent ends in a NullPointerException at addView; callers
   * that attach must pass a real parent.
   */
  @NonNull
  public static FragmentTimelineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build fitting LayoutParams; attach is always
    // false here so the call returns the inflated root itself, not the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_timeline_edit, parent, false);
    if (attachToParent) {
      // Added before bind runs, so if bind then throws for a missing ID the view stays attached to
      // the parent even though no binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree; each required ID must exist beneath rootView with a type
   * assignable to its field, and rootView itself must be a LinearLayout.
   */
  @NonNull
  public static FragmentTimelineEditBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so it still holds the last ID tried after a break, which
    // the error message below uses.
    int id;
    // Labeled block used as a single exit: any failed lookup breaks out past the return to the
    // throw at the end.
    missingId: {
      id = R.id.chart1;
      // findChildViewById searches the descendants of rootView and returns null when no match
      // exists; if a view with this ID is not a BarChart, the assignment throws ClassCastException
      // instead of reaching the null check.
      BarChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        // Stops at the first missing view, so later IDs are not checked; with two views missing,
        // only the earlier one in this order is reported.
        break missingId;
      }

      // Same pattern for every remaining ID: assign id first, look up, break on null; the id
      // assignment must come before the lookup or a failure would report the previous ID.
      id = R.id.current_time_line;
      View currentTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeLine == null) {
        break missingId;
      }

      id = R.id.current_time_text;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.ibt_add_time;
      ImageButton ibtAddTime = ViewBindings.findChildViewById(rootView, id);
      if (ibtAddTime == null) {
        break missingId;
      }

      id = R.id.ibt_copy;
      ImageButton ibtCopy = ViewBindings.findChildViewById(rootView, id);
      if (ibtCopy == null) {
        break missingId;
      }

      id = R.id.ibt_delete;
      ImageButton ibtDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibtDelete == null) {
        break missingId;
      }

      id = R.id.ibt_double_time;
      ImageButton ibtDoubleTime = ViewBindings.findChildViewById(rootView, id);
      if (ibtDoubleTime == null) {
        break missingId;
      }

      id = R.id.ibt_reduce_time;
      ImageButton ibtReduceTime = ViewBindings.findChildViewById(rootView, id);
      if (ibtReduceTime == null) {
        break missingId;
      }

      id = R.id.img_legend_zone1;
      ImageView imgLegendZone1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLegendZone1 == null) {
        break missingId;
      }

      id = R.id.img_legend_zone2;
      ImageView imgLegendZone2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLegendZone2 == null) {
        break missingId;
      }

      id = R.id.img_legend_zone3;
      ImageView imgLegendZone3 = ViewBindings.findChildViewById(rootView, id);
      if (imgLegendZone3 == null) {
        break missingId;
      }

      id = R.id.img_legend_zone4;
      ImageView imgLegendZone4 = ViewBindings.findChildViewById(rootView, id);
      if (imgLegendZone4 == null) {
        break missingId;
      }

      id = R.id.img_legend_zone5;
      ImageView imgLegendZone5 = ViewBindings.findChildViewById(rootView, id);
      if (imgLegendZone5 == null) {
        break missingId;
      }

      id = R.id.img_legend_zone6;
      ImageView imgLegendZone6 = ViewBindings.findChildViewById(rootView, id);
      if (imgLegendZone6 == null) {
        break missingId;
      }

      id = R.id.legend;
      LinearLayout legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      id = R.id.lil_legend_cell1;
      LinearLayout lilLegendCell1 = ViewBindings.findChildViewById(rootView, id);
      if (lilLegendCell1 == null) {
        break missingId;
      }

      id = R.id.lil_legend_cell2;
      LinearLayout lilLegendCell2 = ViewBindings.findChildViewById(rootView, id);
      if (lilLegendCell2 == null) {
        break missingId;
      }

      id = R.id.lil_legend_cell3;
      LinearLayout lilLegendCell3 = ViewBindings.findChildViewById(rootView, id);
      if (lilLegendCell3 == null) {
        break missingId;
      }

      id = R.id.lil_legend_cell4;
      LinearLayout lilLegendCell4 = ViewBindings.findChildViewById(rootView, id);
      if (lilLegendCell4 == null) {
        break missingId;
      }

      id = R.id.lil_legend_cell5;
      LinearLayout lilLegendCell5 = ViewBindings.findChildViewById(rootView, id);
      if (lilLegendCell5 == null) {
        break missingId;
      }

      id = R.id.lil_legend_cell6;
      LinearLayout lilLegendCell6 = ViewBindings.findChildViewById(rootView, id);
      if (lilLegendCell6 == null) {
        break missingId;
      }

      id = R.id.rel_legend_zone1;
      RelativeLayout relLegendZone1 = ViewBindings.findChildViewById(rootView, id);
      if (relLegendZone1 == null) {
        break missingId;
      }

      id = R.id.rel_legend_zone2;
      RelativeLayout relLegendZone2 = ViewBindings.findChildViewById(rootView, id);
      if (relLegendZone2 == null) {
        break missingId;
      }

      id = R.id.rel_legend_zone3;
      RelativeLayout relLegendZone3 = ViewBindings.findChildViewById(rootView, id);
      if (relLegendZone3 == null) {
        break missingId;
      }

      id = R.id.rel_legend_zone4;
      RelativeLayout relLegendZone4 = ViewBindings.findChildViewById(rootView, id);
      if (relLegendZone4 == null) {
        break missingId;
      }

      id = R.id.rel_legend_zone5;
      RelativeLayout relLegendZone5 = ViewBindings.findChildViewById(rootView, id);
      if (relLegendZone5 == null) {
        break missingId;
      }

      id = R.id.rel_legend_zone6;
      RelativeLayout relLegendZone6 = ViewBindings.findChildViewById(rootView, id);
      if (relLegendZone6 == null) {
        break missingId;
      }

      id = R.id.rel_sched_panel;
      RelativeLayout relSchedPanel = ViewBindings.findChildViewById(rootView, id);
      if (relSchedPanel == null) {
        break missingId;
      }

      id = R.id.spi_day;
      // Assigning to Spinner means a view of another type under spi_day throws ClassCastException
      // rather than the missing-ID error.
      Spinner spiDay = ViewBindings.findChildViewById(rootView, id);
      if (spiDay == null) {
        break missingId;
      }

      id = R.id.txt_end_time;
      TextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txt_name_zone1;
      TextView txtNameZone1 = ViewBindings.findChildViewById(rootView, id);
      if (txtNameZone1 == null) {
        break missingId;
      }

      id = R.id.txt_name_zone2;
      TextView txtNameZone2 = ViewBindings.findChildViewById(rootView, id);
      if (txtNameZone2 == null) {
        break missingId;
      }

      id = R.id.txt_name_zone3;
      TextView txtNameZone3 = ViewBindings.findChildViewById(rootView, id);
      if (txtNameZone3 == null) {
        break missingId;
      }

      id = R.id.txt_name_zone4;
      TextView txtNameZone4 = ViewBindings.findChildViewById(rootView, id);
      if (txtNameZone4 == null) {
        break missingId;
      }

      id = R.id.txt_name_zone5;
      TextView txtNameZone5 = ViewBindings.findChildViewById(rootView, id);
      if (txtNameZone5 == null) {
        break missingId;
      }

      id = R.id.txt_name_zone6;
      TextView txtNameZone6 = ViewBindings.findChildViewById(rootView, id);
      if (txtNameZone6 == null) {
        break missingId;
      }

      id = R.id.txt_temp_zone1;
      TextView txtTempZone1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTempZone1 == null) {
        break missingId;
      }

      id = R.id.txt_temp_zone2;
      TextView txtTempZone2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTempZone2 == null) {
        break missingId;
      }

      id = R.id.txt_temp_zone3;
      TextView txtTempZone3 = ViewBindings.findChildViewById(rootView, id);
      if (txtTempZone3 == null) {
        break missingId;
      }

      id = R.id.txt_temp_zone4;
      TextView txtTempZone4 = ViewBindings.findChildViewById(rootView, id);
      if (txtTempZone4 == null) {
        break missingId;
      }

      id = R.id.txt_temp_zone5;
      TextView txtTempZone5 = ViewBindings.findChildViewById(rootView, id);
      if (txtTempZone5 == null) {
        break missingId;
      }

      id = R.id.txt_temp_zone6;
      TextView txtTempZone6 = ViewBindings.findChildViewById(rootView, id);
      if (txtTempZone6 == null) {
        break missingId;
      }

      // The eight schedule layouts are looked up last, so a schedule ID is reported only when
      // every earlier view was found.
      id = R.id.view_schedule_1;
      RelativeLayout viewSchedule1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSchedule1 == null) {
        break missingId;
      }

      id = R.id.view_schedule_2;
      RelativeLayout viewSchedule2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSchedule2 == null) {
        break missingId;
      }

      id = R.id.view_schedule_3;
      RelativeLayout viewSchedule3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSchedule3 == null) {
        break missingId;
      }

      id = R.id.view_schedule_4;
      RelativeLayout viewSchedule4 = ViewBindings.findChildViewById(rootView, id);
      if (viewSchedule4 == null) {
        break missingId;
      }

      id = R.id.view_schedule_5;
      RelativeLayout viewSchedule5 = ViewBindings.findChildViewById(rootView, id);
      if (viewSchedule5 == null) {
        break missingId;
      }

      id = R.id.view_schedule_6;
      RelativeLayout viewSchedule6 = ViewBindings.findChildViewById(rootView, id);
      if (viewSchedule6 == null) {
        break missingId;
      }

      id = R.id.view_schedule_7;
      RelativeLayout viewSchedule7 = ViewBindings.findChildViewById(rootView, id);
      if (viewSchedule7 == null) {
        break missingId;
      }

      id = R.id.view_schedule_8;
      RelativeLayout viewSchedule8 = ViewBindings.findChildViewById(rootView, id);
      if (viewSchedule8 == null) {
        break missingId;
      }

      // Reached only when all fifty lookups succeeded; the cast happens last, so a root that is
      // not a LinearLayout still passes every lookup and then fails here with ClassCastException.
      return new FragmentTimelineEditBinding((LinearLayout) rootView, chart1, currentTimeLine,
          currentTimeText, ibtAddTime, ibtCopy, ibtDelete, ibtDoubleTime, ibtReduceTime,
          imgLegendZone1, imgLegendZone2, imgLegendZone3, imgLegendZone4, imgLegendZone5,
          imgLegendZone6, legend, lilLegendCell1, lilLegendCell2, lilLegendCell3, lilLegendCell4,
          lilLegendCell5, lilLegendCell6, relLegendZone1, relLegendZone2, relLegendZone3,
          relLegendZone4, relLegendZone5, relLegendZone6, relSchedPanel, spiDay, txtEndTime,
          txtNameZone1, txtNameZone2, txtNameZone3, txtNameZone4, txtNameZone5, txtNameZone6,
          txtTempZone1, txtTempZone2, txtTempZone3, txtTempZone4, txtTempZone5, txtTempZone6,
          viewSchedule1, viewSchedule2, viewSchedule3, viewSchedule4, viewSchedule5, viewSchedule6,
          viewSchedule7, viewSchedule8);
    }
    // Turns the numeric ID into its full resource name, for example a missing spinner gives
    // "<package>:id/spi_day", so the message names the view instead of a bare integer; the local
    // named missingId is legal beside the label because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers that want to recover from a layout lacking a
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
