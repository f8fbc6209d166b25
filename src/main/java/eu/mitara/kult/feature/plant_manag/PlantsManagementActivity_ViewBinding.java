/*
 * Binds the activity's list, create button and create row to views found by id in a source view,
 * and sets those fields to null on unbind. The one-argument constructor uses the window's decor
 * view as that source.
 */
package eu.mitara.kult.feature.plant_manag;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.BaseActivity_ViewBinding;

public class PlantsManagementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PlantsManagementActivity target;

  public PlantsManagementActivity_ViewBinding(PlantsManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlantsManagementActivity_ViewBinding(PlantsManagementActivity target, View source) {
    super(target, source);

    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing or the view has another type, and
    // the description string names the field in that error.
    target.recyclerViewPlants = Utils.findRequiredViewAsType(source, R.id.rev_plants, "field 'recyclerViewPlants'", RecyclerView.class);
    target.imageButtonCreatePlant = Utils.findRequiredViewAsType(source, R.id.ibt_create_plant, "field 'imageButtonCreatePlant'", ImageButton.class);
    target.linearLayoutCreatePlant = Utils.findRequiredViewAsType(source, R.id.lil_create_plant, "field 'linearLayoutCreatePlant'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlantsManagementActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPlants = null;
    target.imageButtonCreatePlant = null;
    target.linearLayoutCreatePlant = null;

    // The base binding is released only after this class's own fields are cleared.
    super.unbind();
  }
}
