/*
 * Fills the activity's six view fields from a root view and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as that root. unbind can run only once: it
 * nulls its target and throws on a second call, then lets the superclass clear its own bindings.
 */
package eu.mitara.kult.feature.plant_manag;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.BaseActivity_ViewBinding;

public class PlantSetRadiusActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PlantSetRadiusActivity target;

    public PlantSetRadiusActivity_ViewBinding(PlantSetRadiusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PlantSetRadiusActivity_ViewBinding(PlantSetRadiusActivity target, View source) {
        // The superclass first binds the fields that BaseActivity declares.
        super(target, source);

        this.target = target;

        // Each lookup fails if the id is absent or the view has the wrong class; the quoted text
        // only names the field in that error.
        target.parentLayout = Utils.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'");
        target.seekBarRadius = Utils.findRequiredViewAsType(source, R.id.skb_radius, "field 'seekBarRadius'", SeekBar.class);
        target.textViewRadiusMin = Utils.findRequiredViewAsType(source, R.id.txt_radius_min, "field 'textViewRadiusMin'", TextView.class);
        target.textViewRadiusMax = Utils.findRequiredViewAsType(source, R.id.txt_radius_max, "field 'textViewRadiusMax'", TextView.class);
        target.textViewRadius = Utils.findRequiredViewAsType(source, R.id.txt_radius, "field 'textViewRadius'", TextView.class);
        target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'buttonConfirm'", Button.class);
    }

    @Override
    public void unbind() {

        PlantSetRadiusActivity target = this.target;

        if (target == null) {

            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields so that a repeated unbind hits the check above.
        this.target = null;

        target.parentLayout = null;
        target.seekBarRadius = null;
        target.textViewRadiusMin = null;
        target.textViewRadiusMax = null;
        target.textViewRadius = null;
        target.buttonConfirm = null;

        super.unbind();
    }

}
