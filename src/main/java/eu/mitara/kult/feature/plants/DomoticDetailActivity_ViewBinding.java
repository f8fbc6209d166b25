/*
 * Wires the views of the DomoticDetailActivity layout into the activity's fields, and clears them
 * again on unbind. The constructor looks up each view by id under a root view. It casts to a
 * specific type where the field needs one, and throws if any view is missing. The parent binding
 * is set up first and torn down last, so its fields are bound before these and cleared after them.
 */
package eu.mitara.kult.feature.plants;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.BaseActivity_ViewBinding;

public class DomoticDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only between construction and unbind; a null value afterwards marks the binding as
   * already spent.
   */
  private DomoticDetailActivity target;

  public DomoticDetailActivity_ViewBinding(DomoticDetailActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DomoticDetailActivity_ViewBinding(DomoticDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws at once if the id is absent from the layout or the view has a different
    // type; the quoted text names the field in that error.
    target.mRecyclerDomoticHubs = Utils.findRequiredViewAsType(source, R.id.rv_hubs, "field 'mRecyclerDomoticHubs'", RecyclerView.class);
    target.txtFilters = Utils.findRequiredViewAsType(source, R.id.txt_filters, "field 'txtFilters'", TextView.class);
    target.sceneNameTextView = Utils.findRequiredViewAsType(source, R.id.scene_name_textview, "field 'sceneNameTextView'", TextView.class);
    // No cast is done for this field, since it accepts any View.
    target.mLayoutFilter = Utils.findRequiredView(source, R.id.layout_filter, "field 'mLayoutFilter'");
    target.menuAnimation = Utils.findRequiredViewAsType(source, R.id.anim_menu, "field 'menuAnimation'", LottieAnimationView.class);
    target.mViewLightFilter = Utils.findRequiredView(source, R.id.view_lights_filter, "field 'mViewLightFilter'");
    target.mTxtLightFilter = Utils.findRequiredViewAsType(source, R.id.txt_lights_filter, "field 'mTxtLightFilter'", TextView.class);
    target.mCheckboxLight = Utils.findRequiredViewAsType(source, R.id.checkbox_light, "field 'mCheckboxLight'", ImageView.class);
    target.mViewAutFilter = Utils.findRequiredView(source, R.id.view_aut_filter, "field 'mViewAutFilter'");
    target.mTxtAutFilter = Utils.findRequiredViewAsType(source, R.id.txt_aut_filter, "field 'mTxtAutFilter'", TextView.class);
    target.mCheckboxAutomation = Utils.findRequiredViewAsType(source, R.id.checkbox_automation, "field 'mCheckboxAutomation'", ImageView.class);
    target.mViewDimmerFilter = Utils.findRequiredView(source, R.id.view_dimmer_filter, "field 'mViewDimmerFilter'");
    target.mTxtDimmerFilter = Utils.findRequiredViewAsType(source, R.id.txt_dimmer_filter, "field 'mTxtDimmerFilter'", TextView.class);
    target.mCheckboxDimmer = Utils.findRequiredViewAsType(source, R.id.checkbox_dimmer, "field 'mCheckboxDimmer'", ImageView.class);
  }

  @Override
  public void unbind() {
    DomoticDetailActivity target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerDomoticHubs = null;
    target.txtFilters = null;
    target.sceneNameTextView = null;
    target.mLayoutFilter = null;
    target.menuAnimation = null;
    target.mViewLightFilter = null;
    target.mTxtLightFilter = null;
    target.mCheckboxLight = null;
    target.mViewAutFilter = null;
    target.mTxtAutFilter = null;
    target.mCheckboxAutomation = null;
    target.mViewDimmerFilter = null;
    target.mTxtDimmerFilter = null;
    target.mCheckboxDimmer = null;

    // The parent clears its own fields last, after this class has cleared its own.
    super.unbind();
  }
}
