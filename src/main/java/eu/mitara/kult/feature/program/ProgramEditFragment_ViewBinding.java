/*
 * Connects ProgramEditFragment's view fields to the views of its inflated layout and disconnects
 * them again. The constructor looks up each view by id under the given root and stores it in the
 * matching field; unbind clears the same fields.
 */
package eu.mitara.kult.feature.program;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.mitara.kult.R;

public class ProgramEditFragment_ViewBinding implements Unbinder {
  private ProgramEditFragment target;

  /**
   * Each lookup is required: a missing id, or a view of another type, throws with the field name
   * in the message. Layout ids and field types must therefore stay in step.
   */
  public ProgramEditFragment_ViewBinding(ProgramEditFragment target, View source) {
    this.target = target;

    target.editTextProgramName = Utils.findRequiredViewAsType(source, R.id.etx_program_name, "field 'editTextProgramName'", EditText.class);
    target.imageViewProgram = Utils.findRequiredViewAsType(source, R.id.img_program, "field 'imageViewProgram'", ImageView.class);
    target.textViewProgramType = Utils.findRequiredViewAsType(source, R.id.txt_program_type, "field 'textViewProgramType'", TextView.class);
    target.imageButtonEdit = Utils.findRequiredViewAsType(source, R.id.ibt_edit, "field 'imageButtonEdit'", ImageButton.class);
    target.linearLayoutDelete = Utils.findRequiredViewAsType(source, R.id.lil_program_delete, "field 'linearLayoutDelete'", LinearLayout.class);
    target.linearLayoutSave = Utils.findRequiredViewAsType(source, R.id.lil_program_save, "field 'linearLayoutSave'", LinearLayout.class);
    target.linearLayoutRotation = Utils.findRequiredViewAsType(source, R.id.rotation, "field 'linearLayoutRotation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProgramEditFragment target = this.target;
    // A second unbind throws. The target reference is cleared before the fields, so the fragment
    // is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextProgramName = null;
    target.imageViewProgram = null;
    target.textViewProgramType = null;
    target.imageButtonEdit = null;
    target.linearLayoutDelete = null;
    target.linearLayoutSave = null;
    target.linearLayoutRotation = null;
  }
}
