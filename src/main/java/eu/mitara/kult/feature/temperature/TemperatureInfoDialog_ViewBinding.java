/*
 * Looks up the title layout, title image, title text and description views under a root view and
 * assigns them to TemperatureInfoDialog's fields. unbind nulls them again, and it can run only
 * once per binding.
 */
package eu.mitara.kult.feature.temperature;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.mitara.kult.R;

public class TemperatureInfoDialog_ViewBinding implements Unbinder {
  private TemperatureInfoDialog target;

  @UiThread
  public TemperatureInfoDialog_ViewBinding(TemperatureInfoDialog target) {
    // The decor view as root works only once the dialog's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemperatureInfoDialog_ViewBinding(TemperatureInfoDialog target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, and the message names the
    // field being bound.
    target.linearLayoutTitle = Utils.findRequiredViewAsType(source, R.id.lil_title, "field 'linearLayoutTitle'", LinearLayout.class);
    target.imageViewTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imageViewTitle'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'textViewTitle'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'textViewDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemperatureInfoDialog target = this.target;
    // target is nulled right away, so any later unbind call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutTitle = null;
    target.imageViewTitle = null;
    target.textViewTitle = null;
    target.textViewDescription = null;
  }
}
