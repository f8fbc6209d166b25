/*
 * Wraps the activity_privacy_policy layout in a typed holder for its views. inflate builds the
 * view tree from the layout resource and passes the root to bind. bind looks up fourteen required
 * children by id and hands them, with the root cast to FrameLayout, to the private constructor.
 * Callers then use the final fields instead of findViewById. A missing child stops bind with a
 * NullPointerException naming its id, so a half-filled binding is never returned.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

/**
 * Only bind creates instances, since the constructor is private. All fields are final, so a
 * binding stays bound to the one view tree it was made from.
 */
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  /**
   * This is the view bind received. It is exposed through getRoot, which narrows ViewBinding's
   * View return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout privacy1Layout;

  @NonNull
  public final LinearLayout privacy2Layout;

  @NonNull
  public final LinearLayout privacy3Layout;

  @NonNull
  public final LinearLayout privacyActionsLayout;

  @NonNull
  public final CheckBox privacyCheckbox1;

  @NonNull
  public final CheckBox privacyCheckbox2;

  @NonNull
  public final CheckBox privacyCheckbox3;

  @NonNull
  public final CheckBox privacyCheckbox4;

  @NonNull
  public final LinearLayout privacyCheckbox4Layout;

  /**
   * Typed as plain View, so bind accepts a view of any class under privacy_divider_layout without
   * a cast failure.
   */
  @NonNull
  public final View privacyDividerLayout;

  @NonNull
  public final WebView webview;

  private ActivityPrivacyPolicyBinding(@NonNull FrameLayout rootView, @NonNull Button btnLogout,
      @NonNull Button btnSave, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout privacy1Layout, @NonNull LinearLayout privacy2Layout,
      @NonNull LinearLayout privacy3Layout, @NonNull LinearLayout privacyActionsLayout,
      @NonNull CheckBox privacyCheckbox1, @NonNull CheckBox privacyCheckbox2,
      @NonNull CheckBox privacyCheckbox3, @NonNull CheckBox privacyCheckbox4,
      @NonNull LinearLayout privacyCheckbox4Layout, @NonNull View privacyDividerLayout,
      @NonNull WebView webview) {
    // Only stores references; bind, the sole caller, has already rejected every null.
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnSave = btnSave;
    this.linearLayout = linearLayout;
    this.privacy1Layout = privacy1Layout;
    this.privacy2Layout = privacy2Layout;
    this.privacy3Layout = privacy3Layout;
    this.privacyActionsLayout = privacyActionsLayout;
    this.privacyCheckbox1 = privacyCheckbox1;
    this.privacyCheckbox2 = privacyCheckbox2;
    this.privacyCheckbox3 = privacyCheckbox3;
    this.privacyCheckbox4 = privacyCheckbox4;
    this.privacyCheckbox4Layout = privacyCheckbox4Layout;
    this.privacyDividerLayout = privacyDividerLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the top of the bound tree, which is the view to put on screen or into a container.
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not resolved against
    // any container, and nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters suited to parent,
    // yet still returns the layout root. With true the inflater would return parent instead, and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The root is added before bind runs, so if bind then throws, the root
    // is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_logout;
      // findChildViewById is generic, so its result is cast to Button at this assignment. A view
      // with this id but another class throws ClassCastException instead of breaking out.
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.privacy_1_layout;
      LinearLayout privacy1Layout = ViewBindings.findChildViewById(rootView, id);
      if (privacy1Layout == null) {
        break missingId;
      }

      id = R.id.privacy_2_layout;
      LinearLayout privacy2Layout = ViewBindings.findChildViewById(rootView, id);
      if (privacy2Layout == null) {
        break missingId;
      }

      id = R.id.privacy_3_layout;
      LinearLayout privacy3Layout = ViewBindings.findChildViewById(rootView, id);
      if (privacy3Layout == null) {
        break missingId;
      }

      id = R.id.privacy_actions_layout;
      LinearLayout privacyActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyActionsLayout == null) {
        break missingId;
      }

      id = R.id.privacy_checkbox_1;
      CheckBox privacyCheckbox1 = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckbox1 == null) {
        break missingId;
      }

      id = R.id.privacy_checkbox_2;
      CheckBox privacyCheckbox2 = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckbox2 == null) {
        break missingId;
      }

      id = R.id.privacy_checkbox_3;
      CheckBox privacyCheckbox3 = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckbox3 == null) {
        break missingId;
      }

      id = R.id.privacy_checkbox_4;
      CheckBox privacyCheckbox4 = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckbox4 == null) {
        break missingId;
      }

      id = R.id.privacy_checkbox_4_layout;
      LinearLayout privacyCheckbox4Layout = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckbox4Layout == null) {
        break missingId;
      }

      id = R.id.privacy_divider_layout;
      View privacyDividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyDividerLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root cast throws ClassCastException if the
      // view given to bind is not a FrameLayout.
      return new ActivityPrivacyPolicyBinding((FrameLayout) rootView, btnLogout, btnSave,
          linearLayout, privacy1Layout, privacy2Layout, privacy3Layout, privacyActionsLayout,
          privacyCheckbox1, privacyCheckbox2, privacyCheckbox3, privacyCheckbox4,
          privacyCheckbox4Layout, privacyDividerLayout, webview);
    }
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // eu.mitara.kult:id/btn_save" when btn_save is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // If several views are missing, only the first in the order above is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
