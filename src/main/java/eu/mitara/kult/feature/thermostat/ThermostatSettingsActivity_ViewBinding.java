/*
 * Binds the settings activity's name field, unit label, scale button, language label and save
 * button by id, on top of the views its base class binds, and clears them again in unbind(). The
 * base class is bound first and unbound last, so its views frame this class's lifetime.
 */
package eu.mitara.kult.feature.thermostat;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.BaseActivity_ViewBinding;

public class ThermostatSettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ThermostatSettingsActivity target;

    public ThermostatSettingsActivity_ViewBinding(ThermostatSettingsActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ThermostatSettingsActivity_ViewBinding(ThermostatSettingsActivity target, View source) {
        super(target, source);
        this.target = target;

        target.editTextThermostatName = Utils.findRequiredViewAsType(source, R.id.etx_thermostat_name, "field 'editTextThermostatName'", EditText.class);
        target.textViewUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'textViewUnit'", TextView.class);
        target.imageButtonScale = Utils.findRequiredViewAsType(source, R.id.ibt_scale, "field 'imageButtonScale'", ImageButton.class);
        target.textViewLanguage = Utils.findRequiredViewAsType(source, R.id.txt_language, "field 'textViewLanguage'", TextView.class);
        target.buttonSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'buttonSave'", Button.class);
    }

    @Override
    public void unbind() {
        ThermostatSettingsActivity target = this.target;
        // Throws on a second call, once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextThermostatName = null;
        target.textViewUnit = null;
        target.imageButtonScale = null;
        target.textViewLanguage = null;
        target.buttonSave = null;

        // The base class is released only after this class's fields, the reverse of the
        // constructor's order.
        super.unbind();
    }
}
