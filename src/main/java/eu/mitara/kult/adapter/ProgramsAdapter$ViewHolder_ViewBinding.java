/*
 * Binds the four views of a program row to the fields of ProgramsAdapter.ViewHolder by resource
 * id. It fails at once if any required view is missing or has another type. unbind clears those
 * fields and the stored target, and it may run only once. A repeated call throws
 * IllegalStateException instead of silently nulling fields again.
 */
package eu.mitara.kult.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.mitara.kult.R;

public class ProgramsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProgramsAdapter.ViewHolder target;

  public ProgramsAdapter$ViewHolder_ViewBinding(ProgramsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textViewProgram = Utils.findRequiredViewAsType(source, R.id.txt_program, "field 'textViewProgram'", TextView.class);
    target.imageButtonSettings = Utils.findRequiredViewAsType(source, R.id.ibt_settings, "field 'imageButtonSettings'", ImageButton.class);
    target.imageViewProgram = Utils.findRequiredViewAsType(source, R.id.img_program, "field 'imageViewProgram'", ImageView.class);
    target.linearLayoutProgram = Utils.findRequiredViewAsType(source, R.id.lil_program, "field 'linearLayoutProgram'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProgramsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewProgram = null;
    target.imageButtonSettings = null;
    target.imageViewProgram = null;
    target.linearLayoutProgram = null;
  }
}
