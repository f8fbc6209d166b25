/*
 * Gives typed access to the twenty-five child views of the fragment_kswitch_device_settings_led
 * layout, whose root is a FrameLayout. The inflate overloads inflate that layout and hand its root
 * to bind, and bind may also be called directly on a tree inflated elsewhere. bind checks each id
 * in a fixed order and constructs the binding only when all of them are found. A missing id ends
 * the lookups at once and raises an exception that names it.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import eu.mitara.kult.R;

/**
 * The constructor is private, so bind is the only factory, and every public field is final and
 * assigned exactly once.
 */
public final class FragmentKswitchDeviceSettingsLedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Barrier and Group are ConstraintLayout helpers that draw nothing themselves, yet they are
   * required ids, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierHubType;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * one affects more than the single object held here.
   */
  @NonNull
  public final Group groupTime;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineEndChild;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineStartChild;

  @NonNull
  public final ImageView imgHubType;

  /**
   * Typed as the AppCompat Toolbar, so the layout must declare that class or a subclass under
   * my_toolbar; a platform Toolbar there would fail the cast in bind.
   */
  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RelativeLayout redLine;

  /**
   * Views nested inside this scroll view are still found by bind, because lookups search the whole
   * tree below the root.
   */
  @NonNull
  public final ScrollView scrollviewContent;

  /**
   * A Material switch; the layout must use SwitchMaterial or a subclass under switch_time_allday
   * for the lookup to succeed.
   */
  @NonNull
  public final SwitchMaterial switchTimeAllday;

  @NonNull
  public final TextView textColorAction;

  @NonNull
  public final TextView textColorLabel;

  @NonNull
  public final TextView textEndTimeAction;

  @NonNull
  public final TextView textEndTimeLabel;

  @NonNull
  public final TextView textHubType;

  @NonNull
  public final TextView textHubTypeLabel;

  @NonNull
  public final TextView textStartTimeAction;

  @NonNull
  public final TextView textStartTimeLabel;

  @NonNull
  public final TextView textTimeDescription;

  @NonNull
  public final TextView textTitleGeneral;

  @NonNull
  public final TextView textTitleTime;

  @NonNull
  public final TextView txtHubName;

  /**
   * Typed only as View, so any widget class under this id satisfies bind.
   */
  @NonNull
  public final View viewEndTimeLine;

  @NonNull
  public final View viewStartTimeLine;

  /**
   * Takes references that bind has already checked against null; it performs no lookups or
   * validation itself.
   */
  private FragmentKswitchDeviceSettingsLedBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierHubType, @NonNull Group groupTime, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineEndChild, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineStartChild, @NonNull ImageView imgHubType,
      @NonNull Toolbar myToolbar, @NonNull RelativeLayout redLine,
      @NonNull ScrollView scrollviewContent, @NonNull SwitchMaterial switchTimeAllday,
      @NonNull TextView textColorAction, @NonNull TextView textColorLabel,
      @NonNull TextView textEndTimeAction, @NonNull TextView textEndTimeLabel,
      @NonNull TextView textHubType, @NonNull TextView textHubTypeLabel,
      @NonNull TextView textStartTimeAction, @NonNull TextView textStartTimeLabel,
      @NonNull TextView textTimeDescription, @NonNull TextView textTitleGeneral,
      @NonNull TextView textTitleTime, @NonNull TextView txtHubName,
      @NonNull View viewEndTimeLine, @NonNull View viewStartTimeLine) {
    this.rootView = rootView;
    this.barrierHubType = barrierHubType;
    this.groupTime = groupTime;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEndChild = guidelineEndChild;
    this.guidelineStart = guidelineStart;
    this.guidelineStartChild = guidelineStartChild;
    this.imgHubType = imgHubType;
    this.myToolbar = myToolbar;
    this.redLine = redLine;
    this.scrollviewContent = scrollviewContent;
    this.switchTimeAllday = switchTimeAllday;
    this.textColorAction = textColorAction;
    this.textColorLabel = textColorLabel;
    this.textEndTimeAction = textEndTimeAction;
    this.textEndTimeLabel = textEndTimeLabel;
    this.textHubType = textHubType;
    this.textHubTypeLabel = textHubTypeLabel;
    this.textStartTimeAction = textStartTimeAction;
    this.textStartTimeLabel = textStartTimeLabel;
    this.textTimeDescription = textTimeDescription;
    this.textTitleGeneral = textTitleGeneral;
    this.textTitleTime = textTitleTime;
    this.txtHubName = txtHubName;
    this.viewEndTimeLine = viewEndTimeLine;
    this.viewStartTimeLine = viewStartTimeLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchDeviceSettingsLedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchDeviceSettingsLedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds the root's LayoutParams from the parent while returning the
    // layout's own root, not the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_kswitch_device_settings_led, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; the root is appended as parent's last child.
      parent.addView(root);
    }
    // If any id is missing, the exception arrives after the root may already be attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchDeviceSettingsLedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw with id still set
    // to the failed lookup. For example, if barrier_hub_type and group_time resolve but
    // guideline_end does not, the message names guideline_end and the remaining twenty-two ids are
    // never searched.
    missingId: {
      id = R.id.barrier_hub_type;
      // Returns null when no view below rootView has this id. The generic result is cast on
      // assignment, so a view of the wrong class throws ClassCastException instead of breaking
      // out.
      Barrier barrierHubType = ViewBindings.findChildViewById(rootView, id);
      if (barrierHubType == null) {
        break missingId;
      }

      id = R.id.group_time;
      Group groupTime = ViewBindings.findChildViewById(rootView, id);
      if (groupTime == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_end_child;
      Guideline guidelineEndChild = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndChild == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_start_child;
      Guideline guidelineStartChild = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartChild == null) {
        break missingId;
      }

      id = R.id.img_hub_type;
      ImageView imgHubType = ViewBindings.findChildViewById(rootView, id);
      if (imgHubType == null) {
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

      id = R.id.scrollview_content;
      ScrollView scrollviewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewContent == null) {
        break missingId;
      }

      id = R.id.switch_time_allday;
      // Expected to be a SwitchMaterial; a plain Switch under this id would fail on assignment.
      SwitchMaterial switchTimeAllday = ViewBindings.findChildViewById(rootView, id);
      if (switchTimeAllday == null) {
        break missingId;
      }

      id = R.id.text_color_action;
      TextView textColorAction = ViewBindings.findChildViewById(rootView, id);
      if (textColorAction == null) {
        break missingId;
      }

      id = R.id.text_color_label;
      TextView textColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (textColorLabel == null) {
        break missingId;
      }

      id = R.id.text_end_time_action;
      TextView textEndTimeAction = ViewBindings.findChildViewById(rootView, id);
      if (textEndTimeAction == null) {
        break missingId;
      }

      id = R.id.text_end_time_label;
      TextView textEndTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textEndTimeLabel == null) {
        break missingId;
      }

      id = R.id.text_hub_type;
      TextView textHubType = ViewBindings.findChildViewById(rootView, id);
      if (textHubType == null) {
        break missingId;
      }

      id = R.id.text_hub_type_label;
      TextView textHubTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textHubTypeLabel == null) {
        break missingId;
      }

      id = R.id.text_start_time_action;
      TextView textStartTimeAction = ViewBindings.findChildViewById(rootView, id);
      if (textStartTimeAction == null) {
        break missingId;
      }

      id = R.id.text_start_time_label;
      TextView textStartTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textStartTimeLabel == null) {
        break missingId;
      }

      id = R.id.text_time_description;
      TextView textTimeDescription = ViewBindings.findChildViewById(rootView, id);
      if (textTimeDescription == null) {
        break missingId;
      }

      id = R.id.text_title_general;
      TextView textTitleGeneral = ViewBindings.findChildViewById(rootView, id);
      if (textTitleGeneral == null) {
        break missingId;
      }

      id = R.id.text_title_time;
      TextView textTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (textTitleTime == null) {
        break missingId;
      }

      id = R.id.txt_hub_name;
      TextView txtHubName = ViewBindings.findChildViewById(rootView, id);
      if (txtHubName == null) {
        break missingId;
      }

      id = R.id.view_end_time_line;
      View viewEndTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewEndTimeLine == null) {
        break missingId;
      }

      id = R.id.view_start_time_line;
      // This is the last lookup, so reaching past it means all twenty-five views were found.
      View viewStartTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStartTimeLine == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only here, after every child has been resolved.
      return new FragmentKswitchDeviceSettingsLedBinding((FrameLayout) rootView, barrierHubType,
          groupTime, guidelineEnd, guidelineEndChild, guidelineStart, guidelineStartChild,
          imgHubType, myToolbar, redLine, scrollviewContent, switchTimeAllday, textColorAction,
          textColorLabel, textEndTimeAction, textEndTimeLabel, textHubType, textHubTypeLabel,
          textStartTimeAction, textStartTimeLabel, textTimeDescription, textTitleGeneral,
          textTitleTime, txtHubName, viewEndTimeLine, viewStartTimeLine);
    }
    // Turns the numeric id into its full resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a binding with any null field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
