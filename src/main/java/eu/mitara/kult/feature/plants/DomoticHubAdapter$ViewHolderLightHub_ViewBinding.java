/*
 * Connects the light row holder to its layout. The constructor finds seven views in source by id
 * (the name, description, rename button, state image, outer layout and the on and off tap areas)
 * and stores them in the holder; unbind nulls each field and its own reference, so it can run only
 * once.
 */
package eu.mitara.kult.feature.plants;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.mitara.kult.R;

public class DomoticHubAdapter$ViewHolderLightHub_ViewBinding implements Unbinder {
  private DomoticHubAdapter.ViewHolderLightHub target;

  @UiThread
  public DomoticHubAdapter$ViewHolderLightHub_ViewBinding(DomoticHubAdapter.ViewHolderLightHub target,
      View source) {
    this.target = target;

    // totalLayout is kept as a plain View because the adapter only changes its layout params to
    // collapse or restore the row.
    target.totalLayout = Utils.findRequiredView(source, R.id.total_layout, "field 'totalLayout'");
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.txt_hub_name, "field 'textViewName'", TextView.class);
    target.buttonChangeName = Utils.findRequiredViewAsType(source, R.id.btn_hub_change_name, "field 'buttonChangeName'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'textViewDescription'", TextView.class);
    target.bckgLightOn = Utils.findRequiredView(source, R.id.light_on_bckg, "field 'bckgLightOn'");
    target.bckgLightOff = Utils.findRequiredView(source, R.id.light_off_bckg, "field 'bckgLightOff'");
    target.imgLightState = Utils.findRequiredViewAsType(source, R.id.img_lightbulb, "field 'imgLightState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DomoticHubAdapter.ViewHolderLightHub target = this.target;
    // A second unbind lands here, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLayout = null;
    target.textViewName = null;
    target.buttonChangeName = null;
    target.textViewDescription = null;
    target.bckgLightOn = null;
    target.bckgLightOff = null;
    target.imgLightState = null;
  }
}
