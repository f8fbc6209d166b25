/*
 * Binds TemperatureActivity's tabHost field to the R.id.tabHost view. The superclass constructor
 * binds BaseActivity's fields first, and on unbind the field is cleared before the superclass
 * unbinds its own.
 */
package eu.mitara.kult.feature.temperature;

import android.view.View;
import android.widget.TabHost;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.BaseActivity_ViewBinding;

public class TemperatureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TemperatureActivity target;

  @UiThread
  public TemperatureActivity_ViewBinding(@NonNull TemperatureActivity target) {
    // Uses the window's decor view as the search root, so it works only after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemperatureActivity_ViewBinding(@NonNull TemperatureActivity target, @NonNull View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no tabHost view or it is not a TabHost.
    target.tabHost = Utils.findRequiredViewAsType(source, R.id.tabHost, "field 'tabHost'", TabHost.class);
  }

  @Override
  public void unbind() {
    TemperatureActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHost = null;

    super.unbind();
  }
}
