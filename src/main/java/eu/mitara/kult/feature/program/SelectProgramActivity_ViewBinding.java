/*
 * Binds SelectProgramActivity's program list after the base activity's bindings and clears it on
 * unbind.
 */
package eu.mitara.kult.feature.program;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.BaseActivity_ViewBinding;

public class SelectProgramActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectProgramActivity target;

  public SelectProgramActivity_ViewBinding(SelectProgramActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectProgramActivity_ViewBinding(SelectProgramActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks rev_programs or if that view is not a RecyclerView.
    target.recyclerViewPrograms = Utils.findRequiredViewAsType(source, R.id.rev_programs, "field 'recyclerViewPrograms'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectProgramActivity target = this.target;
    // A second unbind throws. The list field is nulled before super clears the base fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPrograms = null;

    super.unbind();
  }
}
