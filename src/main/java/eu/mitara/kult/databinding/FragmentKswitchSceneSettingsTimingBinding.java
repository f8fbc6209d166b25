/*
 * Binds the fragment_kswitch_scene_settings_timing layout into one object of final fields. The
 * layout is a FrameLayout root holding a toolbar, a remove button, an all-week switch, seven day
 * checkboxes with labels, time and scene-name text, and two guidelines. inflate creates the tree
 * and always passes it to bind, which can also wrap a tree inflated elsewhere. bind looks up each
 * of the 29 children by id in a fixed order and stops at the first absent one, so a returned
 * object never holds a null field. Each field's declared type must match the layout, or the
 * assignment in bind throws ClassCastException.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class FragmentKswitchSceneSettingsTimingBinding implements ViewBinding {
  /**
   * Filled from button_timing_remove. Like every field here, it is checked for null before the
   * constructor runs.
   */
  @NonNull
  public final Button buttonTimingRemove;

  /**
   * The seven day checkboxes are ordered alphabetically by day name, Friday first, not in calendar
   * order. The same order holds for the fields, the constructor parameters and the lookups in
   * bind.
   */
  @NonNull
  public final AppCompatCheckBox checkboxDayFriday;

  @NonNull
  public final AppCompatCheckBox checkboxDayMonday;

  @NonNull
  public final AppCompatCheckBox checkboxDaySaturday;

  @NonNull
  public final AppCompatCheckBox checkboxDaySunday;

  @NonNull
  public final AppCompatCheckBox checkboxDayThursday;

  @NonNull
  public final AppCompatCheckBox checkboxDayTuesday;

  @NonNull
  public final AppCompatCheckBox checkboxDayWednesday;

  /**
   * These come from guideline_end and guideline_start, ids distinct from the guideline_empty_end
   * and guideline_empty_start used by the empty-state layouts.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageAllWeek;

  @NonNull
  public final ImageView imageTime;

  @NonNull
  public final LinearLayout layoutDays;

  @NonNull
  public final LinearLayout layoutTime;

  /**
   * Typed as the AppCompat Toolbar, not android.widget.Toolbar. The view under my_toolbar must be
   * that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar myToolbar;

  /**
   * Found under red_line. The field type fixes that view as a RelativeLayout, so changing its tag
   * in the layout requires changing this type.
   */
  @NonNull
  public final RelativeLayout redLine;

  @NonNull
  public final SwitchCompat switchAllWeekValue;

  @NonNull
  public final TextView textAllWeekLabel;

  /**
   * The day labels keep the checkboxes' alphabetical order, so each label sits at the same offset
   * in the constructor's parameter list as its checkbox.
   */
  @NonNull
  public final TextView textDayFridayLabel;

  @NonNull
  public final TextView textDayMondayLabel;

  @NonNull
  public final TextView textDaySaturdayLabel;

  @NonNull
  public final TextView textDaySundayLabel;

  @NonNull
  public final TextView textDayThursdayLabel;

  @NonNull
  public final TextView textDayTuesdayLabel;

  @NonNull
  public final TextView textDayWednesdayLabel;

  @NonNull
  public final TextView textSceneName;

  @NonNull
  public final TextView textSceneNameLabel;

  @NonNull
  public final TextView textTimeLabel;

  @NonNull
  public final TextView textTimeValue;

  /**
   * The root is a FrameLayout here, unlike the ConstraintLayout roots of the other bindings in
   * this package, and getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Private, so bind, which checks every view first, is the only way to create an instance.
   * Several parameters share a type, so swapping two TextView arguments would compile but bind the
   * wrong views.
   */
  private FragmentKswitchSceneSettingsTimingBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonTimingRemove, @NonNull AppCompatCheckBox checkboxDayFriday,
      @NonNull AppCompatCheckBox checkboxDayMonday, @NonNull AppCompatCheckBox checkboxDaySaturday,
      @NonNull AppCompatCheckBox checkboxDaySunday, @NonNull AppCompatCheckBox checkboxDayThursday,
      @NonNull AppCompatCheckBox checkboxDayTuesday, @NonNull AppCompatCheckBox checkboxDayWednesday,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull ImageView imageAllWeek,
      @NonNull ImageView imageTime, @NonNull LinearLayout layoutDays,
      @NonNull LinearLayout layoutTime, @NonNull Toolbar myToolbar, @NonNull RelativeLayout redLine,
      @NonNull SwitchCompat switchAllWeekValue, @NonNull TextView textAllWeekLabel,
      @NonNull TextView textDayFridayLabel, @NonNull TextView textDayMondayLabel,
      @NonNull TextView textDaySaturdayLabel, @NonNull TextView textDaySundayLabel,
      @NonNull TextView textDayThursdayLabel, @NonNull TextView textDayTuesdayLabel,
      @NonNull TextView textDayWednesdayLabel, @NonNull TextView textSceneName,
      @NonNull TextView textSceneNameLabel, @NonNull TextView textTimeLabel,
      @NonNull TextView textTimeValue) {
    this.rootView = rootView;
    this.buttonTimingRemove = buttonTimingRemove;
    this.checkboxDayFriday = checkboxDayFriday;
    this.checkboxDayMonday = checkboxDayMonday;
    this.checkboxDaySaturday = checkboxDaySaturday;
    this.checkboxDaySunday = checkboxDaySunday;
    this.checkboxDayThursday = checkboxDayThursday;
    this.checkboxDayTuesday = checkboxDayTuesday;
    this.checkboxDayWednesday = checkboxDayWednesday;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageAllWeek = imageAllWeek;
    this.imageTime = imageTime;
    this.layoutDays = layoutDays;
    this.layoutTime = layoutTime;
    this.myToolbar = myToolbar;
    this.redLine = redLine;
    this.switchAllWeekValue = switchAllWeekValue;
    this.textAllWeekLabel = textAllWeekLabel;
    this.textDayFridayLabel = textDayFridayLabel;
    this.textDayMondayLabel = textDayMondayLabel;
    this.textDaySaturdayLabel = textDaySaturdayLabel;
    this.textDaySundayLabel = textDaySundayLabel;
    this.textDayThursdayLabel = textDayThursdayLabel;
    this.textDayTuesdayLabel = textDayTuesdayLabel;
    this.textDayWednesdayLabel = textDayWednesdayLabel;
    this.textSceneName = textSceneName;
    this.textSceneNameLabel = textSceneNameLabel;
    this.textTimeLabel = textTimeLabel;
    this.textTimeValue = textTimeValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the top of the inflated tree, which is not one of the public fields above.
    return rootView;
  }

  @NonNull
  public static FragmentKswitchSceneSettingsTimingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout width and height attributes are not turned into
    // layout parameters until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchSceneSettingsTimingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the parent only supplies layout parameters. When
    // attachToParent is true, addView is called here and needs a non-null parent. The view is
    // added before bind checks its children, so a failing bind leaves it attached.
    View root = inflater.inflate(R.layout.fragment_kswitch_scene_settings_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchSceneSettingsTimingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order, so when several views are absent the
      // exception names the earliest. With both the remove button and the toolbar absent,
      // button_timing_remove is named.
      id = R.id.button_timing_remove;
      Button buttonTimingRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonTimingRemove == null) {
        break missingId;
      }

      id = R.id.checkbox_day_friday;
      AppCompatCheckBox checkboxDayFriday = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDayFriday == null) {
        break missingId;
      }

      id = R.id.checkbox_day_monday;
      AppCompatCheckBox checkboxDayMonday = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDayMonday == null) {
        break missingId;
      }

      id = R.id.checkbox_day_saturday;
      AppCompatCheckBox checkboxDaySaturday = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDaySaturday == null) {
        break missingId;
      }

      id = R.id.checkbox_day_sunday;
      AppCompatCheckBox checkboxDaySunday = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDaySunday == null) {
        break missingId;
      }

      id = R.id.checkbox_day_thursday;
      AppCompatCheckBox checkboxDayThursday = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDayThursday == null) {
        break missingId;
      }

      id = R.id.checkbox_day_tuesday;
      AppCompatCheckBox checkboxDayTuesday = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDayTuesday == null) {
        break missingId;
      }

      id = R.id.checkbox_day_wednesday;
      AppCompatCheckBox checkboxDayWednesday = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDayWednesday == null) {
        break missingId;
      }

      // Guidelines are looked up like any other view and are just as required, even though they
      // only position other views.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.image_all_week;
      ImageView imageAllWeek = ViewBindings.findChildViewById(rootView, id);
      if (imageAllWeek == null) {
        break missingId;
      }

      id = R.id.image_time;
      ImageView imageTime = ViewBindings.findChildViewById(rootView, id);
      if (imageTime == null) {
        break missingId;
      }

      // layout_days and layout_time are required containers alongside the checkboxes and labels,
      // so all must be present in the layout at once.
      id = R.id.layout_days;
      LinearLayout layoutDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutDays == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.red_line;
      RelativeLayout redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      // The switch is looked up by id like the rest. A plain Switch under this id would fail the
      // SwitchCompat cast rather than return null.
      id = R.id.switch_all_week_value;
      SwitchCompat switchAllWeekValue = ViewBindings.findChildViewById(rootView, id);
      if (switchAllWeekValue == null) {
        break missingId;
      }

      id = R.id.text_all_week_label;
      TextView textAllWeekLabel = ViewBindings.findChildViewById(rootView, id);
      if (textAllWeekLabel == null) {
        break missingId;
      }

      id = R.id.text_day_friday_label;
      TextView textDayFridayLabel = ViewBindings.findChildViewById(rootView, id);
      if (textDayFridayLabel == null) {
        break missingId;
      }

      id = R.id.text_day_monday_label;
      TextView textDayMondayLabel = ViewBindings.findChildViewById(rootView, id);
      if (textDayMondayLabel == null) {
        break missingId;
      }

      id = R.id.text_day_saturday_label;
      TextView textDaySaturdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (textDaySaturdayLabel == null) {
        break missingId;
      }

      id = R.id.text_day_sunday_label;
      TextView textDaySundayLabel = ViewBindings.findChildViewById(rootView, id);
      if (textDaySundayLabel == null) {
        break missingId;
      }

      id = R.id.text_day_thursday_label;
      TextView textDayThursdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (textDayThursdayLabel == null) {
        break missingId;
      }

      id = R.id.text_day_tuesday_label;
      TextView textDayTuesdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (textDayTuesdayLabel == null) {
        break missingId;
      }

      id = R.id.text_day_wednesday_label;
      TextView textDayWednesdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (textDayWednesdayLabel == null) {
        break missingId;
      }

      id = R.id.text_scene_name;
      TextView textSceneName = ViewBindings.findChildViewById(rootView, id);
      if (textSceneName == null) {
        break missingId;
      }

      id = R.id.text_scene_name_label;
      TextView textSceneNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSceneNameLabel == null) {
        break missingId;
      }

      id = R.id.text_time_label;
      TextView textTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textTimeLabel == null) {
        break missingId;
      }

      id = R.id.text_time_value;
      TextView textTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (textTimeValue == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The root is cast to FrameLayout only here, so
      // a root of another type throws ClassCastException after every child was found.
      return new FragmentKswitchSceneSettingsTimingBinding((FrameLayout) rootView,
          buttonTimingRemove, checkboxDayFriday, checkboxDayMonday, checkboxDaySaturday,
          checkboxDaySunday, checkboxDayThursday, checkboxDayTuesday, checkboxDayWednesday,
          guidelineEnd, guidelineStart, imageAllWeek, imageTime, layoutDays, layoutTime,
          myToolbar, redLine, switchAllWeekValue, textAllWeekLabel, textDayFridayLabel,
          textDayMondayLabel, textDaySaturdayLabel, textDaySundayLabel, textDayThursdayLabel,
          textDayTuesdayLabel, textDayWednesdayLabel, textSceneName, textSceneNameLabel,
          textTimeLabel, textTimeValue);
    }
    // id still holds the value set just before the failed check, since each break follows its own
    // assignment. getResourceName gives the package:type/entry form, such as a name ending in
    // id/text_time_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
