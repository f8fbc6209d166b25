/*
 * Binds the confirm and close buttons of PlantMapSelectorActivity from its view tree after the
 * base binding, and nulls them again on unbind. A missing id or a non-Button view fails
 * construction.
 */
package eu.mitara.kult.feature.plant_manag;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.BaseActivity_ViewBinding;

public class PlantMapSelectorActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * A null value here means the bindings were already cleared.
   */
  private PlantMapSelectorActivity target;

  public PlantMapSelectorActivity_ViewBinding(PlantMapSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlantMapSelectorActivity_ViewBinding(PlantMapSelectorActivity target, View source) {
    super(target, source);

    this.target = target;

    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.dummy_button, "field 'buttonConfirm'", Button.class);
    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'buttonClose'", Button.class);
  }

  @Override
  public void unbind() {
    PlantMapSelectorActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonConfirm = null;
    target.buttonClose = null;

    // The base class is released after this class's fields.
    super.unbind();
  }
}
