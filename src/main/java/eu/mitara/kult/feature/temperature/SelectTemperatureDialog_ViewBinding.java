/*
 * ButterKnife binding for SelectTemperatureDialog: the constructor looks up its two view fields
 * under a root view, and unbind sets them back to null.
 */
package eu.mitara.kult.feature.temperature;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.mitara.kult.R;

/**
 * Binds the dialog's title and temperature list; both are required.
 */
public class SelectTemperatureDialog_ViewBinding implements Unbinder {
  private SelectTemperatureDialog target;

  @UiThread
  public SelectTemperatureDialog_ViewBinding(SelectTemperatureDialog target) {
    // The default root is the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTemperatureDialog_ViewBinding(SelectTemperatureDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recyclerViewTemperature = Utils.findRequiredViewAsType(source, R.id.lst_temperature, "field 'recyclerViewTemperature'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTemperatureDialog target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerViewTemperature = null;
  }
}
