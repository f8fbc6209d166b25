/*
 * Connects the header holder that carries the group controls to its layout: the constructor finds
 * seven views in source by id and assigns them to the holder, and unbind clears them again; a
 * second unbind throws because the holder reference is already gone.
 */
package eu.mitara.kult.feature.plants;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.mitara.kult.R;

public class DomoticHubAdapter$ViewHolderGeneralScenery_ViewBinding implements Unbinder {
  private DomoticHubAdapter.ViewHolderGeneralScenery target;

  @UiThread
  public DomoticHubAdapter$ViewHolderGeneralScenery_ViewBinding(
      DomoticHubAdapter.ViewHolderGeneralScenery target, View source) {
    this.target = target;

    // Plain findRequiredView is enough for the four tap areas and the two groups, which only get
    // click listeners or visibility changes; only the name needs the TextView type.
    target.viewLightOn = Utils.findRequiredView(source, R.id.light_on_bckg, "field 'viewLightOn'");
    target.viewLightOff = Utils.findRequiredView(source, R.id.light_off_bckg, "field 'viewLightOff'");
    target.viewAutUp = Utils.findRequiredView(source, R.id.aut_up_bckg, "field 'viewAutUp'");
    target.viewAutDown = Utils.findRequiredView(source, R.id.aut_down_bckg, "field 'viewAutDown'");
    target.llLightGeneral = Utils.findRequiredView(source, R.id.lil_lightbulb, "field 'llLightGeneral'");
    target.llAutGeneral = Utils.findRequiredView(source, R.id.lil_shutters, "field 'llAutGeneral'");
    target.txtThermostatName = Utils.findRequiredViewAsType(source, R.id.txt_thermostat_detail_name, "field 'txtThermostatName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DomoticHubAdapter.ViewHolderGeneralScenery target = this.target;
    // Fails on a second call, since the line after it clears target on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLightOn = null;
    target.viewLightOff = null;
    target.viewAutUp = null;
    target.viewAutDown = null;
    target.llLightGeneral = null;
    target.llAutGeneral = null;
    target.txtThermostatName = null;
  }
}
