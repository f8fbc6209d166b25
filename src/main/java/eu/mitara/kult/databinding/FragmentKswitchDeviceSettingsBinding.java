/*
 * Wraps the fragment_kswitch_device_settings layout, whose root is a FrameLayout, and holds typed
 * references to its twelve named children. These include the toolbar, save button, hub name and
 * type views, a scroll container and the ConstraintLayout helpers: one barrier and two guidelines.
 * Callers get an instance from inflate, which inflates and optionally attaches the layout before
 * delegating, or directly from bind on an existing view. bind resolves the twelve ids in
 * alphabetical order and either returns a fully populated binding or throws NullPointerException
 * with the resource name of the first missing id, so no field is ever null after construction.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class FragmentKswitchDeviceSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helper views, but they are bound like any other
   * child, so removing one from the layout makes bind fail.
   */
  @NonNull
  public final Barrier barrierHubType;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imgHubType;

  /**
   * A FrameLayout child found by id, distinct from the root FrameLayout returned by getRoot.
   */
  @NonNull
  public final FrameLayout layoutContent;

  /**
   * The view under my_toolbar must be an androidx.appcompat.widget.Toolbar or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RelativeLayout redLine;

  @NonNull
  public final ScrollView scrollviewContent;

  @NonNull
  public final TextView textHubType;

  @NonNull
  public final TextView textHubTypeLabel;

  @NonNull
  public final TextView txtHubName;

  private FragmentKswitchDeviceSettingsBinding(@NonNull final FrameLayout rootView,
      @NonNull final Barrier barrierHubType, @NonNull final Button buttonSave,
      @NonNull final Guideline guidelineEnd, @NonNull final Guideline guidelineStart,
      @NonNull final ImageView imgHubType, @NonNull final FrameLayout layoutContent,
      @NonNull final Toolbar myToolbar, @NonNull final RelativeLayout redLine,
      @NonNull final ScrollView scrollviewContent, @NonNull final TextView textHubType,
      @NonNull final TextView textHubTypeLabel, @NonNull final TextView txtHubName) {
    this.rootView = rootView;
    this.barrierHubType = barrierHubType;
    this.buttonSave = buttonSave;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgHubType = imgHubType;
    this.layoutContent = layoutContent;
    this.myToolbar = myToolbar;
    this.redLine = redLine;
    this.scrollviewContent = scrollviewContent;
    this.textHubType = textHubType;
    this.textHubTypeLabel = textHubTypeLabel;
    this.txtHubName = txtHubName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout params; callers that need it in a container
    // must add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attachment happens in the next step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kswitch_device_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchDeviceSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // First lookup: if barrier_hub_type is absent, bind throws at once naming it, and none of
      // the remaining eleven ids are checked.
      id = R.id.barrier_hub_type;
      Barrier barrierHubType = ViewBindings.findChildViewById(rootView, id);
      if (barrierHubType == null) {
        break missingId;
      }

      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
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

      id = R.id.img_hub_type;
      ImageView imgHubType = ViewBindings.findChildViewById(rootView, id);
      if (imgHubType == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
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

      id = R.id.txt_hub_name;
      TextView txtHubName = ViewBindings.findChildViewById(rootView, id);
      if (txtHubName == null) {
        break missingId;
      }

      // Only reached after all twelve lookups succeed; the root must be a FrameLayout for the cast
      // to succeed.
      return new FragmentKswitchDeviceSettingsBinding((FrameLayout) rootView, barrierHubType,
          buttonSave, guidelineEnd, guidelineStart, imgHubType, layoutContent, myToolbar, redLine,
          scrollviewContent, textHubType, textHubTypeLabel, txtHubName);
    }
    // id keeps the value set just before the failing lookup; e.g. a missing txt_hub_name yields a
    // message ending in that resource name, after all eleven earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
