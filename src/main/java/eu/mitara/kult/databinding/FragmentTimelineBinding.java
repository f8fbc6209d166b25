/*
 * Holds typed references to the views of the fragment_timeline layout so callers can use them
 * without looking each one up. Either inflate overload creates the layout and hands its root to
 * bind, which looks up each required child by resource ID, in a fixed order, and stops at the
 * first one it cannot find. Only after every lookup succeeds does bind cast the root to
 * FrameLayout and pass all the views to the private constructor, which stores them in final
 * fields. A binding therefore exists only when the whole set of views was found, and each field
 * then stays the same for the life of the instance.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import eu.mitara.kult.R;

public final class FragmentTimelineBinding implements ViewBinding {
  /**
   * The layout's top view, handed back by getRoot; bind casts it to FrameLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A BarChart from the charting library, found under R.id.chart1.
   */
  @NonNull
  public final BarChart chart1;

  /**
   * Declared as a plain View, so any view type carrying R.id.current_time_line satisfies the
   * lookup; only View methods are available through this field.
   */
  @NonNull
  public final View currentTimeLine;

  @NonNull
  public final TextView currentTimeText;

  /**
   * First of six ImageView fields numbered 1 to 6. Each maps to its own ID, from img_legend_zone1
   * to img_legend_zone6, so adding a seventh needs a new field, constructor parameter and lookup.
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

  @NonNull
  public final LinearLayout legend;

  /**
   * Six LinearLayout fields numbered 1 to 6, matched to lil_legend_cell1 through lil_legend_cell6.
   */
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

  /**
   * Six RelativeLayout fields matched to rel_legend_zone1 through rel_legend_zone6.
   */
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

  /**
   * Typed as RelativeLayout, so the view under R.id.rel_sched_panel must be that class or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final RelativeLayout relSchedPanel;

  @NonNull
  public final LinearLayout rotation;

  /**
   * Six TextView fields matched to txt_name_zone1 through txt_name_zone6.
   */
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

  /**
   * Six TextView fields matched to txt_temp_zone1 through txt_temp_zone6, a set separate from the
   * txtNameZone fields.
   */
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
   * Eight RelativeLayout fields, unlike the six-member sets above. Their IDs carry an underscore
   * before the digit, view_schedule_1 through view_schedule_8, while the zone IDs do not.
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

  /**
   * Private, so bind is the only way to create an instance. The parameter order must match the
   * argument list at the end of bind exactly; several neighbours share a type, so a swap would
   * still compile but wire the wrong view to a field.
   */
  private FragmentTimelineBinding(@NonNull FrameLayout rootView, @NonNull BarChart chart1,
      @NonNull View currentTimeLine, @NonNull TextView currentTimeText,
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
      @NonNull LinearLayout rotation, @NonNull TextView txtNameZone1,
      @NonNull TextView txtNameZone2, @NonNull TextView txtNameZone3, @NonNull TextView txtNameZone4,
      @NonNull TextView txtNameZone5, @NonNull TextView txtNameZone6, @NonNull TextView txtTempZone1,
      @NonNull TextView txtTempZone2, @NonNull TextView txtTempZone3, @NonNull TextView txtTempZone4,
      @NonNull TextView txtTempZone5, @NonNull TextView txtTempZone6,
      @NonNull RelativeLayout viewSchedule1, @NonNull RelativeLayout viewSchedule2,
      @NonNull RelativeLayout viewSchedule3, @NonNull RelativeLayout viewSchedule4,
      @NonNull RelativeLayout viewSchedule5, @NonNull RelativeLayout viewSchedule6,
      @NonNull RelativeLayout viewSchedule7, @NonNull RelativeLayout viewSchedule8) {
    // Plain assignments with no checks of their own; non-null values are guaranteed only because
    // bind returns early to its error path when any lookup yields null.
    this.rootView = rootView;
    this.chart1 = chart1;
    this.currentTimeLine = currentTimeLine;
    this.currentTimeText = currentTimeText;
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
    this.rotation = rotation;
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
   * Narrows the return type of ViewBinding.getRoot to FrameLayout. This is safe because bind cast
   * the root to FrameLayout before storing it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the root gets no layout parameters from a container; the
   * caller must add it somewhere before it is shown.
   */
  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly and a null parent throws NullPointerException there.
   */
  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater so the inflated root itself is returned rather than
    // the parent. A non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
    // Attaching happens here, after inflation, so bind can always be given the layout's own root
    // view whatever the flag says.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view that bind reports as missing makes this method throw too. If attachToParent was
    // true, the root has already been added to the parent by then.
    return bind(root);
  }

  /**
   * Accepts a view that is already inflated, for example one a fragment has been handed. Throws
   * NullPointerException naming the first missing ID and never returns a partial binding.
   */
  @NonNull
  public static FragmentTimelineBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed, for the error message.
    int id;
    // The labeled block gives a single exit for every failed lookup: break missingId jumps past
    // the return to the error path. Success leaves only through the return at the end of the
    // block.
    missingId: {
      id = R.id.chart1;
      // The lookup searches the views inside rootView. The result is cast to the declared type at
      // this assignment, so a view of an unrelated class under this ID throws ClassCastException
      // rather than counting as missing.
      BarChart chart1 = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under rootView carries this ID. Checking right away means
      // later lookups are skipped, so only the first missing ID in this order is reported.
      if (chart1 == null) {
        break missingId;
      }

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

      // The legend container and its cells are looked up independently by ID. The code needs each
      // ID to exist somewhere under the root, not that cells sit inside this container.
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

      // Typed LinearLayout, so the view with ID rotation must be a LinearLayout or subclass.
      id = R.id.rotation;
      LinearLayout rotation = ViewBindings.findChildViewById(rootView, id);
      if (rotation == null) {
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

      // From here the eight schedule views are checked in numeric order; if, for example, only
      // view_schedule_5 and view_schedule_7 are absent, the error names view_schedule_5.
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

      // Last required lookup. Reaching the next statement means all 44 child views were found.
      id = R.id.view_schedule_8;
      RelativeLayout viewSchedule8 = ViewBindings.findChildViewById(rootView, id);
      if (viewSchedule8 == null) {
        break missingId;
      }

      // The FrameLayout cast runs only here, after every child lookup has passed. A root of the
      // wrong type therefore throws ClassCastException, not the missing-ID error.
      return new FragmentTimelineBinding((FrameLayout) rootView, chart1, currentTimeLine,
          currentTimeText, imgLegendZone1, imgLegendZone2, imgLegendZone3, imgLegendZone4,
          imgLegendZone5, imgLegendZone6, legend, lilLegendCell1, lilLegendCell2, lilLegendCell3,
          lilLegendCell4, lilLegendCell5, lilLegendCell6, relLegendZone1, relLegendZone2,
          relLegendZone3, relLegendZone4, relLegendZone5, relLegendZone6, relSchedPanel, rotation,
          txtNameZone1, txtNameZone2, txtNameZone3, txtNameZone4, txtNameZone5, txtNameZone6,
          txtTempZone1, txtTempZone2, txtTempZone3, txtTempZone4, txtTempZone5, txtTempZone6,
          viewSchedule1, viewSchedule2, viewSchedule3, viewSchedule4, viewSchedule5, viewSchedule6,
          viewSchedule7, viewSchedule8);
    }
    // Uses the ID kept by the last assignment before the break. getResourceName returns the full
    // name as package:type/entry, so a missing legend gives eu.mitara.kult:id/legend.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type callers of bind and inflate see. With the example
    // above the message reads Missing required view with ID: eu.mitara.kult:id/legend.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
