/*
 * Connects a temperature list row's views to its holder's fields by resource id, and later
 * disconnects them. The constructor looks up seven required views in the row and stores them,
 * typed, in the target. unbind sets those fields to null and forgets the target, so it works only
 * once.
 */
package eu.mitara.kult.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.mitara.kult.R;

public class TemperaturesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TemperaturesAdapter.ViewHolder target;

  @UiThread
  public TemperaturesAdapter$ViewHolder_ViewBinding(TemperaturesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from the row layout or the view has another class; the quoted
    // field name appears in that error.
    target.imageViewZone = Utils.findRequiredViewAsType(source, R.id.img_zone, "field 'imageViewZone'", ImageView.class);
    target.textViewZone = Utils.findRequiredViewAsType(source, R.id.txt_zone, "field 'textViewZone'", TextView.class);
    target.buttonTemperature = Utils.findRequiredViewAsType(source, R.id.btn_temperature, "field 'buttonTemperature'", Button.class);
    target.relativeLayoutZone = Utils.findRequiredViewAsType(source, R.id.rel_zone, "field 'relativeLayoutZone'", RelativeLayout.class);
    target.imageViewInfo = Utils.findRequiredViewAsType(source, R.id.img_info, "field 'imageViewInfo'", ImageView.class);
    target.switchGeolocation = Utils.findRequiredViewAsType(source, R.id.swt_geolocation, "field 'switchGeolocation'", Switch.class);
    target.linearLayoutMainView = Utils.findRequiredViewAsType(source, R.id.lil_item_temperature, "field 'linearLayoutMainView'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    TemperaturesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second call fail the check above.
    this.target = null;

    // These must match the seven fields assigned in the constructor.
    target.imageViewZone = null;
    target.textViewZone = null;
    target.buttonTemperature = null;
    target.relativeLayoutZone = null;
    target.imageViewInfo = null;
    target.switchGeolocation = null;
    target.linearLayoutMainView = null;
  }
}
