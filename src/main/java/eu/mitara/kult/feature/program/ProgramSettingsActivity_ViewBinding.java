/*
 * Binds ProgramSettingsActivity's title text and save button after the base activity's bindings,
 * and clears them on unbind before the base class clears its own.
 */
package eu.mitara.kult.feature.program;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.BaseActivity_ViewBinding;

public class ProgramSettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProgramSettingsActivity target;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  public ProgramSettingsActivity_ViewBinding(ProgramSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProgramSettingsActivity_ViewBinding(ProgramSettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mProgramNameTextView = Utils.findRequiredViewAsType(source, R.id.program_name_textview, "field 'mProgramNameTextView'", TextView.class);
    target.imageButtonSave = Utils.findRequiredViewAsType(source, R.id.ibt_save, "field 'imageButtonSave'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ProgramSettingsActivity target = this.target;
    // Unbinding twice throws. super.unbind runs last, so the base fields are cleared after these
    // two.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgramNameTextView = null;
    target.imageButtonSave = null;

    super.unbind();
  }
}
