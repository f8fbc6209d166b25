/*
 * Binds the views of the activity_timeline_edit layout: a save image button, the toolbar, a text
 * view, the red_line container and a content frame. inflate builds the layout and passes its root
 * to bind. bind resolves the five children in field order and calls the private constructor only
 * after every one is found. Otherwise it throws a NullPointerException naming the first absent
 * view's resource. Callers then read the views through the final public fields.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class ActivityTimelineEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibtSave;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TextView programNameTextview;

  @NonNull
  public final RelativeLayout redLine;

  @NonNull
  public final FrameLayout thermostatContent;

  private ActivityTimelineEditBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton ibtSave, @NonNull Toolbar myToolbar,
      @NonNull TextView programNameTextview, @NonNull RelativeLayout redLine,
      @NonNull FrameLayout thermostatContent) {
    this.rootView = rootView;
    this.ibtSave = ibtSave;
    this.myToolbar = myToolbar;
    this.programNameTextview = programNameTextview;
    this.redLine = redLine;
    this.thermostatContent = thermostatContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimelineEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done by addView below. That call requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_timeline_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimelineEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The block is left at the first null result, so later ids are never searched. If ibt_save and
    // red_line are both absent, ibt_save is reported.
    missingId: {
      id = R.id.ibt_save;
      ImageButton ibtSave = ViewBindings.findChildViewById(rootView, id);
      if (ibtSave == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.program_name_textview;
      TextView programNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (programNameTextview == null) {
        break missingId;
      }

      id = R.id.red_line;
      RelativeLayout redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.thermostat_content;
      FrameLayout thermostatContent = ViewBindings.findChildViewById(rootView, id);
      if (thermostatContent == null) {
        break missingId;
      }

      // The constructor runs only when all five views were found. The cast requires the layout
      // root to be a FrameLayout.
      return new ActivityTimelineEditBinding((FrameLayout) rootView, ibtSave, myToolbar,
          programNameTextview, redLine, thermostatContent);
    }
    // The message names the id left in the id variable when the block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
