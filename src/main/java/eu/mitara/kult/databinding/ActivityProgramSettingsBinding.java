/*
 * Wraps the activity_program_settings layout. inflate builds the tree from the resource and passes
 * its root to bind. bind finds five required children by id, among them an androidx Toolbar and a
 * nested FrameLayout, and hands them, with the root cast to FrameLayout, to the private
 * constructor. Callers use the final fields and getRoot. A missing child makes bind throw instead
 * of returning.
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

public final class ActivityProgramSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibtSave;

  /**
   * This is the androidx appcompat Toolbar, not android.widget.Toolbar; a platform Toolbar under
   * my_toolbar fails the cast in bind.
   */
  @NonNull
  public final Toolbar myToolbar;

  /**
   * A FrameLayout inside the tree, separate from the FrameLayout root returned by getRoot.
   */
  @NonNull
  public final FrameLayout programContent;

  @NonNull
  public final TextView programNameTextview;

  @NonNull
  public final RelativeLayout redLine;

  private ActivityProgramSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton ibtSave, @NonNull Toolbar myToolbar,
      @NonNull FrameLayout programContent, @NonNull TextView programNameTextview,
      @NonNull RelativeLayout redLine) {
    this.rootView = rootView;
    this.ibtSave = ibtSave;
    this.myToolbar = myToolbar;
    this.programContent = programContent;
    this.programNameTextview = programNameTextview;
    this.redLine = redLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the call returns the layout root that bind needs.
    // Attaching is left to addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_program_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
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

      id = R.id.program_content;
      FrameLayout programContent = ViewBindings.findChildViewById(rootView, id);
      if (programContent == null) {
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

      // The unchecked root cast throws ClassCastException if the view passed to bind is not a
      // FrameLayout.
      return new ActivityProgramSettingsBinding((FrameLayout) rootView, ibtSave, myToolbar,
          programContent, programNameTextview, redLine);
    }
    // getResourceName returns package:type/entry. A layout without red_line therefore fails with
    // "Missing required view with ID: eu.mitara.kult:id/red_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
