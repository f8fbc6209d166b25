/*
 * Connects the automation row holder to its inflated layout. The constructor finds ten views in
 * source by their ids and stores each in the matching field of the holder. unbind later sets every
 * one of those fields back to null and drops its own reference to the holder. The two calls pair
 * up one to one: unbind can run only once, since it clears the stored holder first and a second
 * call finds it null and throws.
 */
package eu.mitara.kult.feature.plants;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import eu.mitara.kult.R;

public class DomoticHubAdapter$ViewHolderAutHub_ViewBinding implements Unbinder {
  private DomoticHubAdapter.ViewHolderAutHub target;

  @UiThread
  public DomoticHubAdapter$ViewHolderAutHub_ViewBinding(DomoticHubAdapter.ViewHolderAutHub target,
      View source) {
    this.target = target;

    // findRequiredView throws when source has no view with this id, and the quoted field
    // description goes into the message; the AsType calls below also check the view and cast it to
    // the given class.
    target.totalLayout = Utils.findRequiredView(source, R.id.total_layout, "field 'totalLayout'");
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.txt_hub_name, "field 'textViewName'", TextView.class);
    target.buttonChangeName = Utils.findRequiredViewAsType(source, R.id.btn_hub_change_name, "field 'buttonChangeName'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'textViewDescription'", TextView.class);
    target.bckgAutUp = Utils.findRequiredView(source, R.id.aut_up_bckg, "field 'bckgAutUp'");
    target.bckgAutStop = Utils.findRequiredView(source, R.id.aut_stop_bckg, "field 'bckgAutStop'");
    target.bckgAutDown = Utils.findRequiredView(source, R.id.aut_down_bckg, "field 'bckgAutDown'");
    target.imgAutState = Utils.findRequiredViewAsType(source, R.id.img_aut, "field 'imgAutState'", ImageView.class);
    target.arrowUpAnimation = Utils.findRequiredViewAsType(source, R.id.anim_arrow_up, "field 'arrowUpAnimation'", LottieAnimationView.class);
    target.arrowDownAnimation = Utils.findRequiredViewAsType(source, R.id.anim_arrow_down, "field 'arrowDownAnimation'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DomoticHubAdapter.ViewHolderAutHub target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLayout = null;
    target.textViewName = null;
    target.buttonChangeName = null;
    target.textViewDescription = null;
    target.bckgAutUp = null;
    target.bckgAutStop = null;
    target.bckgAutDown = null;
    target.imgAutState = null;
    target.arrowUpAnimation = null;
    target.arrowDownAnimation = null;
  }
}
