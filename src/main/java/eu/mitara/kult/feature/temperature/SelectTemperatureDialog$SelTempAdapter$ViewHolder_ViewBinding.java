/*
 * Binds the temperature TextView of SelectTemperatureDialog's row holder to the row view, and
 * clears that field again on unbind.
 */
package eu.mitara.kult.feature.temperature;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.mitara.kult.R;

public class SelectTemperatureDialog$SelTempAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectTemperatureDialog.SelTempAdapter.ViewHolder target;

  @UiThread
  public SelectTemperatureDialog$SelTempAdapter$ViewHolder_ViewBinding(SelectTemperatureDialog.SelTempAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no txt_temperature view or it is not a TextView. The message
    // names the field.
    target.textViewTemperature = Utils.findRequiredViewAsType(source, R.id.txt_temperature, "field 'textViewTemperature'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTemperatureDialog.SelTempAdapter.ViewHolder target = this.target;
    // Binding can be cleared only once, because target is nulled below and a second call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTemperature = null;
  }
}
