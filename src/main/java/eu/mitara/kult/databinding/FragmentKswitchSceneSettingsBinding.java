/*
 * Holds typed references to the views of the fragment_kswitch_scene_settings layout, including two
 * nested bindings for its include_empty and include_list subtrees. inflate creates the tree and
 * passes its root to bind. bind looks up each required id in a fixed order, builds each nested
 * binding as it reaches it, and ends with a FrameLayout cast of the root. The first id not found,
 * whether in this layout or inside either included layout, stops binding with a
 * NullPointerException that names it.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import eu.mitara.kult.R;

/**
 * All fields are final and set only by the private constructor, which only bind calls after
 * checking each argument, so a returned instance never has a null field.
 */
public final class FragmentKswitchSceneSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonActionsDeleteAll;

  @NonNull
  public final ImageButton buttonEditSceneName;

  @NonNull
  public final ImageButton buttonEditSceneTiming;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final FloatingActionButton fabAddCommand;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Nested binding for the include_empty subtree; its getRoot is the view found under that id, and
   * its own fields give the views inside it.
   */
  @NonNull
  public final FragmentKswitchSceneSettingsEmptyBinding includeEmpty;

  /**
   * Nested binding for the include_list subtree, built the same way from the view found under
   * include_list.
   */
  @NonNull
  public final FragmentKswitchSceneSettingsListBinding includeList;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final CircularProgressIndicator progressSave;

  @NonNull
  public final RelativeLayout redLine;

  @NonNull
  public final TextView textSceneActionsLabel;

  @NonNull
  public final TextView textSceneName;

  @NonNull
  public final TextView textSceneNameLabel;

  @NonNull
  public final TextView textSceneTiming;

  @NonNull
  public final TextView textSceneTimingLabel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentKswitchSceneSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonActionsDeleteAll, @NonNull ImageButton buttonEditSceneName,
      @NonNull ImageButton buttonEditSceneTiming, @NonNull Button buttonSave,
      @NonNull FloatingActionButton fabAddCommand, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart,
      @NonNull FragmentKswitchSceneSettingsEmptyBinding includeEmpty,
      @NonNull FragmentKswitchSceneSettingsListBinding includeList, @NonNull Toolbar myToolbar,
      @NonNull CircularProgressIndicator progressSave, @NonNull RelativeLayout redLine,
      @NonNull TextView textSceneActionsLabel, @NonNull TextView textSceneName,
      @NonNull TextView textSceneNameLabel, @NonNull TextView textSceneTiming,
      @NonNull TextView textSceneTimingLabel) {
    this.rootView = rootView;
    this.buttonActionsDeleteAll = buttonActionsDeleteAll;
    this.buttonEditSceneName = buttonEditSceneName;
    this.buttonEditSceneTiming = buttonEditSceneTiming;
    this.buttonSave = buttonSave;
    this.fabAddCommand = fabAddCommand;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.includeEmpty = includeEmpty;
    this.includeList = includeList;
    this.myToolbar = myToolbar;
    this.progressSave = progressSave;
    this.redLine = redLine;
    this.textSceneActionsLabel = textSceneActionsLabel;
    this.textSceneName = textSceneName;
    this.textSceneNameLabel = textSceneNameLabel;
    this.textSceneTiming = textSceneTiming;
    this.textSceneTimingLabel = textSceneTimingLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchSceneSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchSceneSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than parent,
    // and parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_kswitch_scene_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchSceneSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the labeled block can name the
    // missing view.
    int id;
    // Every null lookup breaks out of this block; control reaches the return inside it only when
    // every lookup succeeds.
    missingId: {
      id = R.id.button_actions_delete_all;
      Button buttonActionsDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionsDeleteAll == null) {
        break missingId;
      }

      id = R.id.button_edit_scene_name;
      ImageButton buttonEditSceneName = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditSceneName == null) {
        break missingId;
      }

      id = R.id.button_edit_scene_timing;
      ImageButton buttonEditSceneTiming = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditSceneTiming == null) {
        break missingId;
      }

      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.fab_add_command;
      FloatingActionButton fabAddCommand = ViewBindings.findChildViewById(rootView, id);
      if (fabAddCommand == null) {
        break missingId;
      }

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

      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The nested bind runs before include_list is looked up. A view missing inside the included
      // empty layout therefore throws from that bind, and later ids of this layout are never
      // checked.
      FragmentKswitchSceneSettingsEmptyBinding binding_includeEmpty = FragmentKswitchSceneSettingsEmptyBinding.bind(includeEmpty);

      id = R.id.include_list;
      View includeList = ViewBindings.findChildViewById(rootView, id);
      if (includeList == null) {
        break missingId;
      }
      // Same as above for include_list: a missing inner view throws from the nested bind, naming
      // that inner id rather than one of this layout's ids.
      FragmentKswitchSceneSettingsListBinding binding_includeList = FragmentKswitchSceneSettingsListBinding.bind(includeList);

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.progress_save;
      CircularProgressIndicator progressSave = ViewBindings.findChildViewById(rootView, id);
      if (progressSave == null) {
        break missingId;
      }

      id = R.id.red_line;
      RelativeLayout redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.text_scene_actions_label;
      TextView textSceneActionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSceneActionsLabel == null) {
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

      id = R.id.text_scene_timing;
      TextView textSceneTiming = ViewBindings.findChildViewById(rootView, id);
      if (textSceneTiming == null) {
        break missingId;
      }

      id = R.id.text_scene_timing_label;
      TextView textSceneTimingLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSceneTimingLabel == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups, so a tree with a different
      // root type passes every check and then throws ClassCastException.
      return new FragmentKswitchSceneSettingsBinding((FrameLayout) rootView, buttonActionsDeleteAll,
          buttonEditSceneName, buttonEditSceneTiming, buttonSave, fabAddCommand, guidelineEnd,
          guidelineStart, binding_includeEmpty, binding_includeList, myToolbar, progressSave,
          redLine, textSceneActionsLabel, textSceneName, textSceneNameLabel, textSceneTiming,
          textSceneTimingLabel);
    }
    // For example, if the first four buttons are found but fab_add_command is not, id still holds
    // R.id.fab_add_command. The message then reads 'Missing required view with ID: ' followed by
    // its full name in package:id/fab_add_command form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
