/*
 * Shows one day of a thermostat program as up to eight coloured slots, with an hourly bar-chart
 * backdrop, a zone legend and a current-time marker that moves every second. Each slot's width is
 * proportional to its duration and its height to its zone's temperature. The thermostat is taken
 * from the host activity whenever `Common.onTimelineRefresh` emits. In edit mode, a tap on a slot
 * selects it; the buttons, legend, time picker and day spinner then change `scheduleDetails` in
 * place. Each such change is serialized into `Common.selectedThermostatMeasurements` under
 * "progDay" plus the selected day.
 */
package eu.mitara.kult.feature.thermostat;

import android.animation.ValueAnimator;
import android.app.AlarmManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import eu.mitara.kult.KBlueApp;
import eu.mitara.kult.R;
import eu.mitara.kult.element.Schedule;
import eu.mitara.kult.element.Thermostat;
import eu.mitara.kult.element.ThermostatUtility;
import eu.mitara.kult.element.Zone;
import eu.mitara.kult.feature.BaseActivity;
import eu.mitara.kult.feature.program.ProgramSettingsActivity;
import eu.mitara.kult.utility.Common;
import eu.mitara.kult.utility.Constants;
import eu.mitara.kult.utility.Enums;
import eu.mitara.kult.utility.Utility;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * @see ThermostatActivity
 * Shows the daily schedule of a thermostat program as a timeline of zones; in edit mode
 * the time slots of the selected day can be changed.
 **/
public class TimelineFragment extends Fragment
    implements View.OnClickListener,
    AdapterView.OnItemSelectedListener,
    View.OnLongClickListener {

  private final String TAG = "TimelineFragment";

  /**
   * Pane whose measured width and height scale the slot widths and heights and the position of the
   * time marker.
   */
  @BindView(R.id.rel_sched_panel)
  RelativeLayout relativeLayoutSchedPane;

  /**
   * Shows the end time of the selected slot; when the text equals "23:59", the add, reduce and
   * picker actions do nothing.
   */
  @BindView(R.id.txt_end_time)
  TextView textViewEndTime;

  /**
   * Day spinner; its position is `selectedDay`, and during a copy it also picks the target day.
   */
  @BindView(R.id.spi_day)
  Spinner spinnerDays;

  @BindView(R.id.ibt_add_time)
  ImageButton imageButtonAddTime;

  @BindView(R.id.ibt_reduce_time)
  ImageButton imageButtonReduceTime;

  @BindView(R.id.ibt_copy)
  ImageButton imageButtonCopy;

  @BindView(R.id.ibt_double_time)
  ImageButton imageButtonDoubleTime;

  @BindView(R.id.ibt_delete)
  ImageButton imageButtonDelete;

  @BindView(R.id.current_time_line)
  View mCurrentTimeLine;

  @BindView(R.id.current_time_text)
  TextView mCurrentTimeText;

  /**
   * Host references: only the one matching the host type is set, and `parentActivity` is assigned
   * only in edit mode.
   */
  private ThermostatActivity thermostatActivity;
  private TimelineEditActivity timelineEditActivity;
  private ProgramSettingsActivity programSettingsActivity;
  private BaseActivity parentActivity;

  @BindView(R.id.chart1)
  BarChart mChart;

  /**
   * Legend cell i stands for the zone whose id is entry i of `HEAT_ZONES_FOR_TIMELINE` or
   * `COOL_ZONES_FOR_TIMELINE`.
   */
  LinearLayout[] linearLayoutsCells = new LinearLayout[6];

  RelativeLayout[] relativeLayoutZones = new RelativeLayout[6];
  TextView[] textViewNameZones = new TextView[6];
  TextView[] textViewTempZones = new TextView[6];
  /**
   * Slot view i draws `scheduleDetails[i]`; the order of the `findViewById` calls below fixes this
   * mapping.
   */
  RelativeLayout[] relativeLayoutsSchedule = new RelativeLayout[8];
  ImageView[] imageViewZones = new ImageView[6];

  /**
   * Chooses the layout and whether the slots, legend and buttons get listeners.
   */
  private boolean edit;
  /**
   * True when the "scale" measurement is "0"; it picks 35 or 95 as the top of the height and axis
   * scale.
   */
  private boolean isCScale;

  private Thermostat thermostat;
  /**
   * Repeat timer of a long press on add or reduce; `onClick` and `onDestroyView` cancel it.
   */
  private Timer timerChangeTime;

  private ThermostatUtility thermostatUtility = new ThermostatUtility();
  /**
   * Index of the selected slot; the edit actions also touch the slot at `selectedTime` + 1.
   */
  private int selectedTime = 0;
  private int selectedDay = 0;
  /**
   * Working copy of the day's slots, indexed 0 to 7 by the drawing and shifting code; it is
   * replaced on refresh and on a day change.
   */
  private Schedule.ScheduleDetail[] scheduleDetails =
      Schedule.ScheduleDetail.buildEmptyScheduleDetailsArray();
  /**
   * Set by the copy button so that the next spinner selection copies the current day instead of
   * switching to it; any click or legend tap clears it.
   */
  private boolean copyStarted = false;

  /**
   * Number of active slots, recounted by `refreshSelected` on every click; splitting stops at 8
   * and deleting stops at 1.
   */
  private int activeTimes = 0;
  /**
   * Skips the save on the spinner's first selection, which comes from initialization rather than
   * from the user.
   */
  private boolean initializing = true;

  /**
   * Kept so that `onDestroyView` can unregister it from the activity.
   */
  private Disposable refreshDisposable;

  /**
   * Bound to the main looper so that the marker updates run on the UI thread whichever thread
   * posts them.
   */
  private final Handler timeMarkHandler = new Handler(Looper.getMainLooper());

  public TimelineFragment() {
  }

  // ===============================================================================================
  // LIFE CYCLE
  // ===============================================================================================
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A missing "scale" entry defaults to "0", so Celsius is assumed.
    isCScale = Common.selectedThermostatMeasurements
        .getOrDefault(Enums.ParamsForDetail.scale.toString(), "0")
        .equals("0");
    // The arguments must carry this flag; without arguments, `getArguments()` returns null and
    // this line throws.
    edit = getArguments().getBoolean("BUNDLE_EDIT_TIMELINE");
    Timber.d("%s.onCreateView - edit: %s", TAG, edit);
    View view = inflater.inflate(edit ? R.layout.fragment_timeline_edit : R.layout.fragment_timeline, container, false);
    ButterKnife.bind(this, view);
    // `refresh` is the only path that loads the thermostat and schedule, so nothing is drawn until
    // the first emission.
    refreshDisposable = Common.onTimelineRefresh.subscribe(this::refresh);
    ((BaseActivity) getActivity()).addDisposable(refreshDisposable);

    if (edit) {
      // Each cast is tried in turn and a failing one is ignored; if the host is neither type,
      // `parentActivity` stays null.
      try {
        timelineEditActivity = (TimelineEditActivity) getActivity();
        parentActivity = timelineEditActivity;
      } catch (ClassCastException ce) {
      }

      try {
        programSettingsActivity = (ProgramSettingsActivity) getActivity();
        parentActivity = programSettingsActivity;
      } catch (ClassCastException ce) {
      }

      // Sets `initializing` again, so the spinner's first selection after the view is created does
      // not save.
      initSpinner();
      imageButtonAddTime.setOnClickListener(this);
      imageButtonAddTime.setOnLongClickListener(this);
      imageButtonReduceTime.setOnClickListener(this);
      imageButtonReduceTime.setOnLongClickListener(this);
      imageButtonDoubleTime.setOnClickListener(this);
      imageButtonCopy.setOnClickListener(this);
      imageButtonDelete.setOnClickListener(this);
      textViewEndTime.setOnClickListener(this::showTimePicker);
    } else {
      // Outside edit mode the host must be a `ThermostatActivity`, or this cast throws.
      thermostatActivity = (ThermostatActivity) getActivity();
    }

    relativeLayoutsSchedule[0] = view.findViewById(R.id.view_schedule_1);
    relativeLayoutsSchedule[1] = view.findViewById(R.id.view_schedule_2);
    relativeLayoutsSchedule[2] = view.findViewById(R.id.view_schedule_3);
    relativeLayoutsSchedule[3] = view.findViewById(R.id.view_schedule_4);
    relativeLayoutsSchedule[4] = view.findViewById(R.id.view_schedule_5);
    relativeLayoutsSchedule[5] = view.findViewById(R.id.view_schedule_6);
    relativeLayoutsSchedule[6] = view.findViewById(R.id.view_schedule_7);
    relativeLayoutsSchedule[7] = view.findViewById(R.id.view_schedule_8);

    linearLayoutsCells[0] = view.findViewById(R.id.lil_legend_cell1);
    linearLayoutsCells[1] = view.findViewById(R.id.lil_legend_cell2);
    linearLayoutsCells[2] = view.findViewById(R.id.lil_legend_cell3);
    linearLayoutsCells[3] = view.findViewById(R.id.lil_legend_cell4);
    linearLayoutsCells[4] = view.findViewById(R.id.lil_legend_cell5);
    linearLayoutsCells[5] = view.findViewById(R.id.lil_legend_cell6);

    // Only in edit mode are slots and legend cells clickable; a slot tap reaches `onClick`, where
    // `refreshSelected` matches its id to set `selectedTime`.
    if (edit) {
      for (RelativeLayout resultWidgetScheduleInside : relativeLayoutsSchedule) {
        resultWidgetScheduleInside.setOnClickListener(this);
      }

      for (LinearLayout linearLayoutsCell : linearLayoutsCells) {
        linearLayoutsCell.setOnClickListener(this::onLegendClick);
      }
    }

    imageViewZones[0] = view.findViewById(R.id.img_legend_zone1);
    imageViewZones[1] = view.findViewById(R.id.img_legend_zone2);
    imageViewZones[2] = view.findViewById(R.id.img_legend_zone3);
    imageViewZones[3] = view.findViewById(R.id.img_legend_zone4);
    imageViewZones[4] = view.findViewById(R.id.img_legend_zone5);
    imageViewZones[5] = view.findViewById(R.id.img_legend_zone6);

    relativeLayoutZones[0] = view.findViewById(R.id.rel_legend_zone1);
    relativeLayoutZones[1] = view.findViewById(R.id.rel_legend_zone2);
    relativeLayoutZones[2] = view.findViewById(R.id.rel_legend_zone3);
    relativeLayoutZones[3] = view.findViewById(R.id.rel_legend_zone4);
    relativeLayoutZones[4] = view.findViewById(R.id.rel_legend_zone5);
    relativeLayoutZones[5] = view.findViewById(R.id.rel_legend_zone6);

    textViewNameZones[0] = view.findViewById(R.id.txt_name_zone1);
    textViewNameZones[1] = view.findViewById(R.id.txt_name_zone2);
    textViewNameZones[2] = view.findViewById(R.id.txt_name_zone3);
    textViewNameZones[3] = view.findViewById(R.id.txt_name_zone4);
    textViewNameZones[4] = view.findViewById(R.id.txt_name_zone5);
    textViewNameZones[5] = view.findViewById(R.id.txt_name_zone6);

    textViewTempZones[0] = view.findViewById(R.id.txt_temp_zone1);
    textViewTempZones[1] = view.findViewById(R.id.txt_temp_zone2);
    textViewTempZones[2] = view.findViewById(R.id.txt_temp_zone3);
    textViewTempZones[3] = view.findViewById(R.id.txt_temp_zone4);
    textViewTempZones[4] = view.findViewById(R.id.txt_temp_zone5);
    textViewTempZones[5] = view.findViewById(R.id.txt_temp_zone6);

    // Builds the static backdrop once, using the scale read at the start of this method.
    setChartSettings();

    return view;
  }

  /**
   * The marker is placed from a global-layout callback because the pane's measured width is 0
   * until layout has run.
   */
  @Override
  public void onResume() {
    super.onResume();
    mCurrentTimeLine.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            // Removing layout listener, to prevent multiple calls
            mCurrentTimeLine.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            moveCurrentTimeMark();
          }
        });
  }

  /**
   * Converts the wall-clock time into a fraction of the day and uses it as the marker's start
   * margin, e.g. at 18:00, 1080/1440 = 0.75, so on an 800 px pane the margin is 600 px.
   */
  private void moveCurrentTimeMark() {
    Calendar calendar = GregorianCalendar.getInstance();
    int minutesFromMidnight = 60 * calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE);
    final double dayPortion = ((double) minutesFromMidnight) / (24 * 60);
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mCurrentTimeLine
        .getLayoutParams();
    params.setMarginStart((int) (relativeLayoutSchedPane.getMeasuredWidth() * dayPortion));
    mCurrentTimeLine.setLayoutParams(params);
    mCurrentTimeText.setText(
        String.format(Locale.US, "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
    // Repositions itself every second, one chain at a time. It stops once the view is destroyed or
    // the fragment is no longer added.
    timeMarkHandler.removeCallbacksAndMessages(null);
    timeMarkHandler.postDelayed(() -> {
      if (isAdded()) {
        moveCurrentTimeMark();
      }
    }, DateUtils.SECOND_IN_MILLIS);
  }

  /**
   * Opens a 24-hour picker that starts at the current end time and is bounded so that the selected
   * slot and the next one keep at least 15 minutes each. For example, with start 06:00 and next
   * end 09:00, the range is 06:15 to 08:45.
   */
  private void showTimePicker(View v) {
    if (textViewEndTime.getText().equals("23:59")) {
      return;
    }

    // Parsing only needs "hour:minute", so both the padded text from `setTime` and the unpadded
    // text from `timeSelected` are accepted.
    String[] endTime = textViewEndTime.getText().toString().split(":");

    int hour = Integer.parseInt(endTime[0]);
    int minute = Integer.parseInt(endTime[1]);

    TimePickerDialog tpd =
        TimePickerDialog.newInstance(this::timeSelected, hour, minute, true);

    String[] minTime = Utility
        .timeToString(new Date(scheduleDetails[selectedTime].startTime.getTime() + AlarmManager.INTERVAL_FIFTEEN_MINUTES))
        .split(":");
    tpd.setMinTime(Integer.parseInt(minTime[0]), Integer.parseInt(minTime[1]), 0);

    String[] maxTime = Utility
        .timeToString(
            new Date(scheduleDetails[selectedTime + 1].endTime.getTime() - AlarmManager.INTERVAL_FIFTEEN_MINUTES))
        .split(":");
    tpd.setMaxTime(Integer.parseInt(maxTime[0]), Integer.parseInt(maxTime[1]), 0);

    tpd.show(parentActivity.getFragmentManager(), "TIME_PICK_TAG");
  }

  /**
   * Writes the picked time as the selected slot's end, starts the next slot one minute later
   * (`INTERVAL_HALF_HOUR` / 30 = 60000 ms), then saves and redraws.
   */
  private void timeSelected(TimePickerDialog view, int hourOfDay, int minute, int second) {
    textViewEndTime.setText(String.format(Locale.US, "%d:%d", hourOfDay, minute));

    scheduleDetails[selectedTime].endTime = Utility.setDateTime(hourOfDay + "", minute + "");
    scheduleDetails[selectedTime + 1].startTime =
        new Date(scheduleDetails[selectedTime].endTime.getTime() + AlarmManager.INTERVAL_HALF_HOUR
            / 30);

    saveSchedule();
    drawChart(0);
  }

  /**
   * Stops the one-second marker chain and any long-press timer, and unregisters the refresh
   * subscription, so that none of them touches views after they are destroyed.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    Timber.d("%s.onDestroyView", TAG);
    ((BaseActivity) getActivity()).removeDisposable(refreshDisposable);
    timeMarkHandler.removeCallbacksAndMessages(null);
    if (timerChangeTime != null) {
      timerChangeTime.cancel();
    }
  }

  /**
   * Frames the tapped legend cell and resets the others to white. It then turns the cell's index
   * into a zone id through the program type's timeline table and assigns that zone to the selected
   * slot. It relies on `thermostat` having been set by `refresh`.
   */
  private void onLegendClick(View v) {
    copyStarted = false;

    int index = -1;

    for (LinearLayout linearLayout : linearLayoutsCells) {
      if (linearLayout.getId() == v.getId()) {
        linearLayout
            .setBackground(getResources().getDrawable(R.drawable.border_timeline));
      } else {
        linearLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
      }
    }
    for (int i = 0; i < linearLayoutsCells.length; i++) {
      if (v.getId() == linearLayoutsCells[i].getId()) {
        index = i;
        break;
      }
    }
    if (index < 0) {
      return;
    }
    if (thermostat.program.type == Enums.ProgramType.HEATING) {
      scheduleDetails[selectedTime].type = Constants.HEAT_ZONES_FOR_TIMELINE[index];
    } else {
      scheduleDetails[selectedTime].type = Constants.COOL_ZONES_FOR_TIMELINE[index];
    }
    saveSchedule();
    drawChart(0);
  }

  /**
   * Fills the spinner from the `day_of_week` array and preselects today's index from `Utility`, so
   * that index must follow the array's order.
   */
  private void initSpinner() {
    initializing = true;
    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(KBlueApp.getContext(),
        R.array.day_of_week, R.layout.item_spinner_days);
    // Specify the layout to use when the list of choices appears
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    // Apply the adapter to the spinner
    spinnerDays.setAdapter(adapter);
    spinnerDays.setDropDownWidth(Utility.dpToPx(60));

    // The listener is attached after the selection, but the spinner still reports the initial
    // position once, which `initializing` absorbs.
    selectedDay = new Utility().dayOfTheWeek();
    spinnerDays.setSelection(selectedDay);
    spinnerDays.setOnItemSelectedListener(this);
  }

  /**
   * Runs two independent animators from the view's measured size to the target height and width,
   * both writing the layout params. A duration of 0 makes them jump. The colour is applied at
   * once, not animated.
   */
  private void animate(View v, int height, int width, int color, boolean isSelected,
                       long duration) {
    ValueAnimator animator1 = ValueAnimator.ofInt(v.getMeasuredHeight(), height);
    animator1.addUpdateListener(valueAnimator -> {
      int val = (Integer) valueAnimator.getAnimatedValue();
      ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
      layoutParams.height = val;
      v.setLayoutParams(layoutParams);
    });
    animator1.setDuration(duration);
    ValueAnimator animator2 = ValueAnimator.ofInt(v.getMeasuredWidth(), width);
    animator2.addUpdateListener(valueAnimator -> {
      int val = (Integer) valueAnimator.getAnimatedValue();
      ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
      layoutParams.width = val;
      v.setLayoutParams(layoutParams);
    });
    animator2.setDuration(duration);
    animator1.start();
    animator2.start();
    setSchedColor(v, color, isSelected);
  }

  /**
   * In edit mode, the outer view becomes the border colour when selected and the list background
   * otherwise, and the inner view tagged "view_schedule_inside" gets the zone colour. This frames
   * the selected slot and greys out the others. The `isAdded` guard avoids `getResources()`, which
   * needs an attached context.
   */
  private void setSchedColor(View v, int color, boolean selected) {
    if (!isAdded()) {
      return;
    }
    View vBackground = v;
    if (edit) {
      Resources resources = getResources();
      vBackground.setBackgroundColor(
          selected ? resources.getColor(R.color.colorTimelineBorder)
              : resources.getColor(R.color.colorListBackground));
      vBackground = v.findViewWithTag("view_schedule_inside");
    }
    vBackground
        .setBackgroundColor(!selected ? getResources()
            .getColor(R.color.colorListBackground) : color);
  }

  /**
   * Shows the given end time through `parentActivity`, the host assigned in edit mode.
   */
  private void setTime(final Date date) {
    if (textViewEndTime == null) {
      return;
    }
    parentActivity.runOnUiThread(() -> textViewEndTime.setText(Utility.timeToString(date)));
  }

  /**
   * Resizes and colors the eight schedule slots according to their zone and duration
   **/
  private void drawChart(long duration) {
    // Each slot's zone comes from `thermostatUtility.getZone(i, thermostat)`, and an inactive slot
    // gets width 0. In view mode every slot counts as selected, so each one is coloured and the
    // label ends up showing slot 7's end time.
    if (thermostat == null) {
      return;
    }
    for (int i = 0; i < 8; i++) {
      Zone zone = thermostatUtility.getZone(i, thermostat);

      boolean selected = !edit || selectedTime == i;
      animate(relativeLayoutsSchedule[i], heightCalc(zone.getTemperature()),
          scheduleDetails[i].active ? widthCalc(scheduleDetails[i].startTime,
              scheduleDetails[i].endTime) : 0,
          Color.parseColor(zone.getColor()), selected, duration);

      if (selected) {
        setTime(scheduleDetails[i].endTime);
      }
    }
  }

  /**
   * Maps a temperature to a height: the pane height, less 30 px in edit or 50 px in view mode,
   * divided by 35 (Celsius) or 95 (Fahrenheit). For example, with a 400 px pane in edit mode,
   * 370/35 ≈ 10.57 px per degree, so 21 °C gives 222 px; results below 50 px are raised to 50.
   */
  private int heightCalc(double temp) {
    int py = (int) (temp * (float) ((relativeLayoutSchedPane.getHeight() - (edit ? 30 : 50))
        / (isCScale ? 35. : 95.)));
    // Keep a minimum slot height
    if (py < 50) {
      py = 50;
    }
    return py;
  }

  /**
   * Gives one pixel width per 1/1440 of the pane for each whole minute. For example, 06:00–08:00
   * is 120 min, which on a 720 px pane is 0.5 px/min, so 60 px; partial minutes are dropped.
   */
  private int widthCalc(Date startTime, Date endTime) {
    long timeSpentMS = endTime.getTime() - startTime.getTime();
    float oneMinute = relativeLayoutSchedPane.getWidth() / 1440f;
    return (int) (TimeUnit.MILLISECONDS.toMinutes(timeSpentMS) * oneMinute);
  }

  /**
   * Configures the chart as a non-interactive backdrop: no description, zoom, scaling, grid or
   * legend, with hourly labels on the bottom axis.
   */
  private void setChartSettings() {
    mChart.getDescription().setEnabled(false);
    mChart.setMaxVisibleValueCount(24);
    mChart.setPinchZoom(false);
    mChart.setScaleEnabled(false);
    mChart.setDrawGridBackground(false);
    mChart.setDrawValueAboveBar(false);

    XAxis xAxis = mChart.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setDrawGridLines(false);
    xAxis.setGranularity(3f); // only intervals of 3
    xAxis.setAxisMinimum(0);
    xAxis.setLabelCount(24);

    YAxis leftAxis = mChart.getAxisLeft();
    leftAxis.setLabelCount(8, false);
    leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    leftAxis.setSpaceTop(0f);
    leftAxis.setAxisMinimum(0);
    mChart.getLegend().setEnabled(false);
    initGraphAxis();
  }

  /**
   * Fills the legend from the zone table of the program type, looking each zone up by the id from
   * the timeline table. Zones named with "Stop" show no temperature; the others show e.g.
   * "21.0°C", using the thermostat's own scale flag. Only the cooling branch hides the cells
   * beyond the number of cooling zones.
   */
  private void initLegendZones() {
    if (thermostat.program.type != Enums.ProgramType.HEATING) {
      for (int i = 0; i < Constants.COOL_ZONES.size(); i++) {
        int id = Constants.COOL_ZONES_FOR_TIMELINE[i];
        Zone zone = Constants.COOL_ZONES.valueAt(id);
        Utility.setColor(relativeLayoutZones[i], Color.parseColor(zone.getColor()));
        imageViewZones[i].setImageResource(zone.getImageId());
        textViewNameZones[i].setText(zone.getName());
        if (zone.getName().contains("Stop")) {
          textViewTempZones[i].setText("");
        } else {
          textViewTempZones[i].setText(String
              .format("%s%s",
                  String.format(Locale.US, "%.1f\u00b0", zone.getTemperature()),
                  thermostat.isCScale ? "C" : "F"));
        }
      }
      for (int i = Constants.COOL_ZONES.size(); i < linearLayoutsCells.length; i++) {
        linearLayoutsCells[i].setVisibility(View.GONE);
      }
    } else {
      for (int i = 0; i < Constants.HEAT_ZONES_FOR_TIMELINE.length; i++) {
        int id = Constants.HEAT_ZONES_FOR_TIMELINE[i];
        Zone zone = Constants.HEAT_ZONES.valueAt(id);
        Utility.setColor(relativeLayoutZones[i], Color.parseColor(zone.getColor()));
        imageViewZones[i].setImageResource(zone.getImageId());
        textViewNameZones[i].setText(zone.getName());
        if (zone.getName().contains("Stop")) {
          textViewTempZones[i].setText("");
        } else {
          textViewTempZones[i].setText(
              String.format("%s%s",
                  String.format(Locale.US, "%.1f\u00b0", zone.getTemperature()),
                  thermostat.isCScale ? "C" : "F"));
        }
      }
    }
  }

  /**
   * Refresh the schedule chart
   */
  private void refresh(Boolean forcePortrait) {
    // A true argument skips the whole refresh. Otherwise the scale is reread and the thermostat is
    // taken from whichever host reference is set, the later checks winning. The legend is updated
    // whenever a thermostat exists, but the chart only when it has a `scheduleDay`.
    Timber.d("%s.refresh - isPortrait: %s", TAG, forcePortrait);
    if (forcePortrait) {
      return;
    }
    isCScale = Common.selectedThermostatMeasurements
        .getOrDefault(Enums.ParamsForDetail.scale.toString(), "0")
        .equals("0");
    if (thermostatActivity != null) {
      thermostat = thermostatActivity.thermostat;
    }
    if (timelineEditActivity != null) {
      thermostat = timelineEditActivity.thermostat;
    }
    if (programSettingsActivity != null) {
      thermostat = programSettingsActivity.thermostat;
    }
    if (thermostat != null) {
      initLegendZones();
      if (thermostat.scheduleDay != null) {
        scheduleDetails = thermostat.scheduleDay.getScheduleDetails();
        drawChart(0);
      }
    }
  }

  /**
   * Draws 24 white bars at x = 1..24, each as tall as the scale top (35 or 95) and 1 unit wide so
   * they touch. This forms a solid backdrop whose axes carry the hour and temperature labels.
   */
  private void initGraphAxis() {
    ArrayList<BarEntry> values = new ArrayList<>();

    for (int i = 1; i <= 24; i++) {
      values.add(new BarEntry(i, (float) (isCScale ? 35.0 : 95.0)));
    }
    BarDataSet set1 = new BarDataSet(values, "");
    set1.setDrawIcons(false);
    set1.setColors(Color.WHITE);
    set1.setDrawValues(false);
    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
    dataSets.add(set1);

    BarData data = new BarData(dataSets);
    data.setBarWidth(1f);
    mChart.getAxisLeft().setDrawAxisLine(false);
    mChart.getAxisLeft().setDrawGridLines(false);
    mChart.getAxisRight().setDrawGridLines(false);
    mChart.getAxisRight().setDrawAxisLine(false);
    mChart.getAxisRight().setEnabled(false);
    mChart.setData(data);
    mChart.getData().setHighlightEnabled(false);
  }

  /**
   * Recounts `activeTimes` and makes the slot whose view id matches the clicked id the selected
   * slot. Button ids match no slot, so for buttons `selectedTime` is kept.
   */
  private void refreshSelected(int id) {
    activeTimes = 0;

    for (int i = 0; i < relativeLayoutsSchedule.length; i++) {

      if (relativeLayoutsSchedule[i].getId() == id) {
        selectedTime = i;
        drawChart(0);
      }
      if (scheduleDetails[i].active) {
        activeTimes++;
      }
    }
    Timber.d("refreshSelected - selectedTime = %s - activeTimes = %s", selectedTime, activeTimes);
  }

  /**
   * Pushes the selected slot's end and the next slot's start one minute later, without saving. It
   * does nothing when the slot already ends at 23:59 or the next slot is shorter than 15 minutes.
   * For example, end 08:00 becomes 08:01 and next start 08:01 becomes 08:02.
   */
  private void addTime() {
    if (textViewEndTime.getText().equals("23:59")
        || (scheduleDetails[selectedTime + 1].endTime.getTime()
        - scheduleDetails[selectedTime + 1].startTime.getTime()) < AlarmManager.INTERVAL_FIFTEEN_MINUTES) {
      return;
    }
    scheduleDetails[selectedTime].endTime =
        new Date(scheduleDetails[selectedTime].endTime.getTime() + AlarmManager.INTERVAL_HALF_HOUR
            / 30);
    setTime(scheduleDetails[selectedTime].endTime);

    scheduleDetails[selectedTime + 1].startTime = new Date(
        scheduleDetails[selectedTime + 1].startTime.getTime() + AlarmManager.INTERVAL_HALF_HOUR
            / 30);
  }

  /**
   * Pulls the selected slot's end and the next slot's start one minute earlier, without saving. It
   * refuses when the slot is shorter than 16 minutes, so the slot never falls below 15. For
   * example, 06:00–06:16 becomes 06:00–06:15, after which further reduces are refused.
   */
  private void reduceTime() {
    if (textViewEndTime.getText().equals("23:59")
        || (scheduleDetails[selectedTime].endTime.getTime()
        - scheduleDetails[selectedTime].startTime.getTime()) < (AlarmManager.INTERVAL_FIFTEEN_MINUTES
        + AlarmManager.INTERVAL_HOUR / 60)) {
      return;
    }
    scheduleDetails[selectedTime].endTime = new Date(
        scheduleDetails[selectedTime].endTime.getTime() - AlarmManager.INTERVAL_HALF_HOUR / 30);
    setTime(scheduleDetails[selectedTime].endTime);
    scheduleDetails[selectedTime + 1].startTime = new Date(
        scheduleDetails[selectedTime + 1].startTime.getTime() - AlarmManager.INTERVAL_HALF_HOUR
            / 30);
  }

  // ===============================================================================================
  // ListenerImplementation
  // ===============================================================================================

  @Override
  public void onClick(View view) {
    // Every click first ends any pending copy and long-press repeat, then updates the selection
    // and slot count before the button-specific branches run.
    Timber.d("onClick - view id= %s", String.valueOf(view.getId()));
    copyStarted = false;

    if (timerChangeTime != null) {
      timerChangeTime.cancel();
    }

    int id = view.getId();
    refreshSelected(id);

    if (id == R.id.ibt_add_time) {
      // The button is disabled for 300 ms so that a quick double tap cannot apply two steps.
      imageButtonAddTime.setEnabled(false);
      addTime();
      saveSchedule();
      drawChart(0);
      new Handler().postDelayed(() -> imageButtonAddTime.setEnabled(true), 300);
    }
    if (id == R.id.ibt_reduce_time) {
      imageButtonReduceTime.setEnabled(false);
      reduceTime();
      saveSchedule();
      drawChart(0);
      new Handler().postDelayed(() -> imageButtonReduceTime.setEnabled(true), 300);
    }
    if (id == R.id.ibt_double_time) {
      // All eight slots are in use, so there is no free slot to split into.
      if (activeTimes == 8) {
        parentActivity.showMessage(R.string.msg_max_slot, Toast.LENGTH_SHORT);
        return;
      }
      actionDoubleTime();
    }

    if (id == R.id.ibt_copy) {
      // Opens the spinner's dropdown; the day picked next is handled as a copy target by
      // `onItemSelected`.
      copyStarted = true;
      spinnerDays.performClick();
      parentActivity.showPopUpMessage(R.string.msg_select_day, Toast.LENGTH_LONG);
    }
    if (id == R.id.ibt_delete) {
      // The last remaining slot cannot be deleted.
      if (activeTimes == 1) {
        return;
      }
      actionDeleteTime();
    }
  }

  /**
   * Removes the selected slot and lets a neighbour cover its time, shifting the later slots down
   * and clearing slot 7. For slot 0, slot 0 absorbs slot 1's end and zone, and slot 1's entry is
   * the one removed. For example, deleting slot 2 of 06:00–08:00, 08:01–12:00, 12:01–18:00,
   * 18:01–23:59 stretches slot 1 to 18:00 and moves 18:01–23:59 into slot 2.
   */
  private void actionDeleteTime() {
    int index = selectedTime;
    if (index == 0) {
      scheduleDetails[index].endTime = scheduleDetails[index + 1].endTime;
      scheduleDetails[index].type = scheduleDetails[index + 1].type;
      index = 1;
    } else {
      scheduleDetails[index - 1].endTime = scheduleDetails[index].endTime;
    }
    activeTimes--;
    // shift the following slots one position back
    while (index <= 6) {
      scheduleDetails[index].endTime = scheduleDetails[index + 1].endTime;
      scheduleDetails[index].startTime = scheduleDetails[index + 1].startTime;
      scheduleDetails[index].active = scheduleDetails[index + 1].active;
      scheduleDetails[index].type = scheduleDetails[index + 1].type;
      index++;
    }
    scheduleDetails[7] = new Schedule.ScheduleDetail();
    saveSchedule();
    drawChart(0);
  }

  /**
   * Splits the selected slot into two halves of the same zone, first shifting the later slots up
   * one place, which drops what was in slot 7. For example, 06:00–10:00 becomes 06:00–08:00 and
   * 08:01–10:00. Slots shorter than 30 minutes are left unchanged because a half would be under 15
   * minutes.
   */
  private void actionDoubleTime() {
    long halfTime = (scheduleDetails[selectedTime].endTime.getTime()
        - scheduleDetails[selectedTime].startTime.getTime()) / 2;
    if (halfTime / 60000 < 15) {
      return;
    }
    for (int i = 7; i > selectedTime && i != 0; i--) {
      scheduleDetails[i].endTime = scheduleDetails[i - 1].endTime;
      scheduleDetails[i].startTime = scheduleDetails[i - 1].startTime;
      scheduleDetails[i].active = scheduleDetails[i - 1].active;
      scheduleDetails[i].type = scheduleDetails[i - 1].type;
    }
    scheduleDetails[selectedTime + 1].endTime = scheduleDetails[selectedTime].endTime;
    scheduleDetails[selectedTime].endTime = new Date(
        scheduleDetails[selectedTime].startTime.getTime() + halfTime);
    scheduleDetails[selectedTime + 1].startTime = (new Date(
        scheduleDetails[selectedTime].endTime.getTime() + AlarmManager.INTERVAL_HOUR / 60));
    scheduleDetails[selectedTime + 1].active = true;
    saveSchedule();
    drawChart(0L);
  }

  /**
   * Serializes the day as "programIndex;day", then one ";type;HH:mm end" pair per active slot and
   * ";0;23:59" per inactive slot. The result is stored under "progDay" plus `selectedDay`, so the
   * selected day must still be the edited one when this runs. It needs a non-null `thermostat`.
   */
  private void saveSchedule() {
    StringBuilder schedule = new StringBuilder();
    schedule.append(String.format("%s;%s", thermostat.program.index, selectedDay));
    for (Schedule.ScheduleDetail scheduleDetail : scheduleDetails) {
      if (scheduleDetail.active) {
        schedule.append(
            String.format(";%s;%s", scheduleDetail.type, Utility.timeToString(scheduleDetail.endTime)));
      } else {
        schedule.append(";0;23:59");
      }
    }
    Timber.d("saveSchedule - progrDay%s = %s", selectedDay, schedule.toString());
    Common.selectedThermostatMeasurements.put("progDay" + selectedDay, schedule.toString());
  }

  /**
   * In copy mode, the stored string of the current day is written unchanged under the picked day's
   * key. Otherwise the current day is saved first, except on the initial call. Only after that are
   * `selectedDay` and the details switched, with the new day's slots loaded through
   * `thermostat.setSchedules` and animated over 300 ms.
   */
  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // Returning here also leaves `initializing` set, so the first selection after the thermostat
    // arrives does not save.
    if (thermostat == null) {
      return;
    }
    if (copyStarted) {
      String srcProgDay =
          Common.selectedThermostatMeasurements.getOrDefault("progDay" + selectedDay, "");

      Common.selectedThermostatMeasurements.put("progDay" + position, srcProgDay);
      parentActivity.showPopUpMessage(R.string.msg_schedule_copied, Toast.LENGTH_LONG);
    } else {
      if (!initializing) {  // to avoid first time saving from being performed.
        saveSchedule();
      }
      initializing = false;
    }

    selectedDay = position;
    thermostat.setSchedules(selectedDay);
    scheduleDetails = thermostat.scheduleDay.getScheduleDetails();
    drawChart(300);
    copyStarted = false;
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }

  /**
   * Starts the repeat timer for a held add or reduce button. Each 50 ms step moves the end by one
   * minute, so holding for 2 s gives (2000 − 500) / 50 = 30 steps, about 30 minutes.
   */
  @Override
  public boolean onLongClick(final View v) {
    Timber.d("onLongClick - v.id: %s", v.getId());
    // After a 500 ms delay, the task repeats every 50 ms and posts each step to the UI thread. The
    // repetition stops once the button is no longer pressed. Because this returns false, releasing the button still triggers
    // onClick. onClick cancels the timer and saves the schedule, and it also applies one more
    // step.
    timerChangeTime = new Timer();
    timerChangeTime.schedule(new TimerTask() { // repeat action every 50 MS
      @Override
      public void run() {
        // The timer runs on its own thread, so the pressed-state check and all view and schedule
        // changes are posted to the UI thread.
        parentActivity.runOnUiThread(() -> {
          if (!v.isPressed()) {
            timerChangeTime.cancel();
            return;
          }
          if (v.getId() == R.id.ibt_add_time) {
            addTime();
          }
          if (v.getId() == R.id.ibt_reduce_time) {
            reduceTime();
          }
          drawChart(0);
        });
      }
    }, 500, 50);

    return false;
  }
}
