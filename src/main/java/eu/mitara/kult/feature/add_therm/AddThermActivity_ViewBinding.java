/*
 * Binds AddThermActivity's pager, close image and top layout from its view hierarchy after the
 * base class has bound its own views, and clears them again on unbind. Each lookup must find a
 * view of the declared type under the given id, or construction fails.
 */
package eu.mitara.kult.feature.add_therm;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.BaseActivity_ViewBinding;

public class AddThermActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddThermActivity target;

  public AddThermActivity_ViewBinding(AddThermActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddThermActivity_ViewBinding(AddThermActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imageViewClose'", ImageView.class);
    target.relativeLayoutTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relativeLayoutTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddThermActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.imageViewClose = null;
    target.relativeLayoutTop = null;

    super.unbind();
  }
}
