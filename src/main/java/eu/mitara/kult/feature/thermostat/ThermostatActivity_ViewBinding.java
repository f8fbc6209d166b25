/*
 * Binds the activity's two view fields by id with ButterKnife, searching the given root or, by
 * default, the window's decor view. findRequiredViewAsType fails if a view is missing or of the
 * wrong type. unbind clears the fields and may run only once.
 */
package eu.mitara.kult.feature.thermostat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.BaseActivity_ViewBinding;

public class ThermostatActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ThermostatActivity target;

  public ThermostatActivity_ViewBinding(ThermostatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThermostatActivity_ViewBinding(ThermostatActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mProgramNameTextView = Utils.findRequiredViewAsType(source, R.id.program_name_textview, "field 'mProgramNameTextView'", TextView.class);
    target.mGeolocationAwayIcon = Utils.findRequiredViewAsType(source, R.id.geolocation_away_icon, "field 'mGeolocationAwayIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThermostatActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgramNameTextView = null;
    target.mGeolocationAwayIcon = null;

    super.unbind();
  }
}
