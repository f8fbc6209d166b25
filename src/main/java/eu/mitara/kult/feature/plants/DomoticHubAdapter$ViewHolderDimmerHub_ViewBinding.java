/*
 * Connects the dimmer row holder to its layout: the constructor finds eight views in source by id,
 * among them the seek bar and both bulb images, and stores each in a holder field, while unbind
 * nulls those fields again. Because unbind clears its own holder reference before the fields, it
 * works once per binding and any later call throws.
 */
package eu.mitara.kult.feature.plants;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.mitara.kult.R;

public class DomoticHubAdapter$ViewHolderDimmerHub_ViewBinding implements Unbinder {
  private DomoticHubAdapter.ViewHolderDimmerHub target;

  @UiThread
  public DomoticHubAdapter$ViewHolderDimmerHub_ViewBinding(DomoticHubAdapter.ViewHolderDimmerHub target,
      View source) {
    this.target = target;

    target.totalLayout = Utils.findRequiredView(source, R.id.total_layout, "field 'totalLayout'");
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.txt_hub_name, "field 'textViewName'", TextView.class);
    target.buttonChangeName = Utils.findRequiredViewAsType(source, R.id.btn_hub_change_name, "field 'buttonChangeName'", TextView.class);
    target.textDimmerValue = Utils.findRequiredViewAsType(source, R.id.txt_dimmer_value, "field 'textDimmerValue'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'textViewDescription'", TextView.class);
    // A layout whose dimmer_intensity view is not a SeekBar fails here with an exception, not
    // later at the first setProgress call.
    target.lightIntensityDimmer = Utils.findRequiredViewAsType(source, R.id.dimmer_intensity, "field 'lightIntensityDimmer'", SeekBar.class);
    target.imgLightbulbOn = Utils.findRequiredViewAsType(source, R.id.img_lightbulb, "field 'imgLightbulbOn'", ImageView.class);
    target.imgLightbulbOff = Utils.findRequiredViewAsType(source, R.id.img_lightbulb_off, "field 'imgLightbulbOff'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DomoticHubAdapter.ViewHolderDimmerHub target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled ahead of the fields, so the check above turns a repeated unbind into an
    // IllegalStateException.
    this.target = null;

    target.totalLayout = null;
    target.textViewName = null;
    target.buttonChangeName = null;
    target.textDimmerValue = null;
    target.textViewDescription = null;
    target.lightIntensityDimmer = null;
    target.imgLightbulbOn = null;
    target.imgLightbulbOff = null;
  }
}
