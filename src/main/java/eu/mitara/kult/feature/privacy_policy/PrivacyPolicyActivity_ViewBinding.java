/*
 * Connects PrivacyPolicyActivity's fields and click handlers to views in its layout, and undoes
 * this on unbind. The constructor finds each view by id and casts it to the field's type. It
 * attaches debounced click listeners that forward to the activity's logout and save methods, and
 * builds the six-view section list. unbind nulls every field, detaches both listeners and then
 * lets the parent binding clean up; it may run only once.
 */
package eu.mitara.kult.feature.privacy_policy;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.BaseActivity_ViewBinding;

public class PrivacyPolicyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PrivacyPolicyActivity target;

  /**
   * The button views are kept so unbind can remove their listeners after the activity's typed
   * fields are cleared.
   */
  private View btnLogoutView;
  private View btnSaveView;

  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners can call it.
   */
  public PrivacyPolicyActivity_ViewBinding(final PrivacyPolicyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    target.mPrivacyCheckbox1 = Utils.findRequiredViewAsType(source, R.id.privacy_checkbox_1, "field 'mPrivacyCheckbox1'", CheckBox.class);
    target.mPrivacyCheckbox2 = Utils.findRequiredViewAsType(source, R.id.privacy_checkbox_2, "field 'mPrivacyCheckbox2'", CheckBox.class);
    target.mPrivacyCheckbox3 = Utils.findRequiredViewAsType(source, R.id.privacy_checkbox_3, "field 'mPrivacyCheckbox3'", CheckBox.class);
    target.mPrivacyCheckbox4 = Utils.findRequiredViewAsType(source, R.id.privacy_checkbox_4, "field 'mPrivacyCheckbox4'", CheckBox.class);
    target.mPrivacyCheckbox4Layout = Utils.findRequiredViewAsType(source, R.id.privacy_checkbox_4_layout, "field 'mPrivacyCheckbox4Layout'", ViewGroup.class);
    // One lookup serves both the field and the click handler, so the error text names both if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onBtnLogoutClicked'");
    target.mBtnLogout = Utils.castView(view, R.id.btn_logout, "field 'mBtnLogout'", Button.class);
    btnLogoutView = view;
    // The debouncing listener drops a repeat tap that comes in before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLogoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onBtnSaveClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSaveClicked();
      }
    });
    // Every entry is required, so the list always holds six views; privacy_checkbox_4_layout also
    // backs mPrivacyCheckbox4Layout.
    target.mPrivacyShouldBeAcceptedAcceptedViewGroup = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.privacy_divider_layout, "field 'mPrivacyShouldBeAcceptedAcceptedViewGroup'"),
        Utils.findRequiredView(source, R.id.privacy_1_layout, "field 'mPrivacyShouldBeAcceptedAcceptedViewGroup'"),
        Utils.findRequiredView(source, R.id.privacy_2_layout, "field 'mPrivacyShouldBeAcceptedAcceptedViewGroup'"),
        Utils.findRequiredView(source, R.id.privacy_3_layout, "field 'mPrivacyShouldBeAcceptedAcceptedViewGroup'"),
        Utils.findRequiredView(source, R.id.privacy_checkbox_4_layout, "field 'mPrivacyShouldBeAcceptedAcceptedViewGroup'"),
        Utils.findRequiredView(source, R.id.privacy_actions_layout, "field 'mPrivacyShouldBeAcceptedAcceptedViewGroup'"));
  }

  @Override
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    // A second unbind fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
    target.mPrivacyCheckbox1 = null;
    target.mPrivacyCheckbox2 = null;
    target.mPrivacyCheckbox3 = null;
    target.mPrivacyCheckbox4 = null;
    target.mPrivacyCheckbox4Layout = null;
    target.mBtnLogout = null;
    target.mBtnSave = null;
    target.mPrivacyShouldBeAcceptedAcceptedViewGroup = null;

    // Detaching the listeners stops the buttons from holding a reference to the activity through
    // them.
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    super.unbind();
  }
}
