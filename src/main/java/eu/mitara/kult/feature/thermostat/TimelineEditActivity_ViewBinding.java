/*
 * Binds the program name label and save button of TimelineEditActivity by id after its base
 * class's views, and releases them in reverse order in unbind(), which works once per binding.
 */
package eu.mitara.kult.feature.thermostat;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.BaseActivity_ViewBinding;

public class TimelineEditActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TimelineEditActivity target;

    public TimelineEditActivity_ViewBinding(TimelineEditActivity target) {
        // The decor view is the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TimelineEditActivity_ViewBinding(TimelineEditActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mProgramNameTextView = Utils.findRequiredViewAsType(source, R.id.program_name_textview, "field 'mProgramNameTextView'", TextView.class);
        target.imageButtonSave = Utils.findRequiredViewAsType(source, R.id.ibt_save, "field 'imageButtonSave'", ImageButton.class);
    }

    @Override
    public void unbind() {
        TimelineEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgramNameTextView = null;
        target.imageButtonSave = null;

        // Base views are released last, after this class's own fields.
        super.unbind();
    }
}
