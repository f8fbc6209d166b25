/*
 * Binds the probe device settings layout to typed view references so callers can reach each child
 * without their own findViewById calls. The inflate overloads load the layout resource and then
 * call bind. bind looks up each required child by resource ID and passes the views to the private
 * constructor, which stores them in final fields. bind fails fast with a NullPointerException
 * naming the first ID it cannot find, so an instance exists only when all twenty-one child views
 * are present. getRoot hands back the top view for placing the whole tree on screen.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

/** This class represents a Binding for the UI defined in fragment_kswitch_device_settings_probe.xml */
public final class FragmentKswitchDeviceSettingsProbeBinding implements ViewBinding {
    /**
     * Top of the bound tree; bind casts the incoming view to ConstraintLayout, so a root of
     * another type throws ClassCastException and no binding is created.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton buttonEditDeviceName;

    @NonNull
    public final ImageButton buttonHysteresis;

    @NonNull
    public final ImageButton buttonOffset;

    @NonNull
    public final ImageButton buttonPresenceLed;

    @NonNull
    public final ImageButton buttonSignalingLed;

    /**
     * Typed as plain View, so bind accepts any kind of view under the divider IDs and checks only
     * that one exists.
     */
    @NonNull
    public final View dividerHysteresis;

    @NonNull
    public final View dividerOffset;

    /**
     * Guidelines are invisible ConstraintLayout helpers that children align against; bind still
     * requires them, so removing one from the layout makes every bind call fail.
     */
    @NonNull
    public final Guideline guidelineEndChild;

    @NonNull
    public final Guideline guidelineStartChild;

    /**
     * A ConstraintLayout Group pushes its visibility onto the views it references, so changing
     * this one shows or hides all of them at once.
     */
    @NonNull
    public final Group offsetHysteresisGroup;

    @NonNull
    public final TextView textDeviceName;

    @NonNull
    public final TextView textDeviceNameLabel;

    @NonNull
    public final TextView textHysteresis;

    @NonNull
    public final TextView textHysteresisLabel;

    @NonNull
    public final TextView textOffset;

    @NonNull
    public final TextView textOffsetLabel;

    @NonNull
    public final TextView textPresenceLed;

    @NonNull
    public final TextView textPresenceLedLabel;

    @NonNull
    public final TextView textSignalingLed;

    @NonNull
    public final TextView textSignalingLedLabel;

    @NonNull
    public final TextView textTitleGeneral;

    /**
     * Private so that instances come only from bind, which has already rejected every null
     * argument; it stores the references as given without further checks.
     */
    private FragmentKswitchDeviceSettingsProbeBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull ImageButton buttonEditDeviceName, @NonNull ImageButton buttonHysteresis,
                                                      @NonNull ImageButton buttonOffset, @NonNull ImageButton buttonPresenceLed,
                                                      @NonNull ImageButton buttonSignalingLed, @NonNull View dividerHysteresis,
                                                      @NonNull View dividerOffset, @NonNull Guideline guidelineEndChild,
                                                      @NonNull Guideline guidelineStartChild, @NonNull Group offsetHysteresisGroup,
                                                      @NonNull TextView textDeviceName, @NonNull TextView textDeviceNameLabel,
                                                      @NonNull TextView textHysteresis, @NonNull TextView textHysteresisLabel,
                                                      @NonNull TextView textOffset, @NonNull TextView textOffsetLabel,
                                                      @NonNull TextView textPresenceLed, @NonNull TextView textPresenceLedLabel,
                                                      @NonNull TextView textSignalingLed, @NonNull TextView textSignalingLedLabel,
                                                      @NonNull TextView textTitleGeneral) {
        this.rootView = rootView;
        this.buttonEditDeviceName = buttonEditDeviceName;
        this.buttonHysteresis = buttonHysteresis;
        this.buttonOffset = buttonOffset;
        this.buttonPresenceLed = buttonPresenceLed;
        this.buttonSignalingLed = buttonSignalingLed;
        this.dividerHysteresis = dividerHysteresis;
        this.dividerOffset = dividerOffset;
        this.guidelineEndChild = guidelineEndChild;
        this.guidelineStartChild = guidelineStartChild;
        this.offsetHysteresisGroup = offsetHysteresisGroup;
        this.textDeviceName = textDeviceName;
        this.textDeviceNameLabel = textDeviceNameLabel;
        this.textHysteresis = textHysteresis;
        this.textHysteresisLabel = textHysteresisLabel;
        this.textOffset = textOffset;
        this.textOffsetLabel = textOffsetLabel;
        this.textPresenceLed = textPresenceLed;
        this.textPresenceLedLabel = textPresenceLedLabel;
        this.textSignalingLed = textSignalingLed;
        this.textSignalingLedLabel = textSignalingLedLabel;
        this.textTitleGeneral = textTitleGeneral;
    }

    /**
     * Returns the same view that bind received, so it is the inflated layout's top view and not a
     * copy or wrapper.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout parameters are not resolved against any
     * container and the returned tree is left detached.
     */
    @NonNull
    public static FragmentKswitchDeviceSettingsProbeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so the root gets matching layout parameters;
     * attach is always false there, and the root is added by hand below when requested.
     */
    @NonNull
    public static FragmentKswitchDeviceSettingsProbeBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_kswitch_device_settings_probe, parent, false);
        // With attachToParent true and a null parent, this addView call throws
        // NullPointerException, so callers without a parent must pass false.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the root whether or not it was just attached, so the view references are
        // the same in both cases.
        return bind(root);
    }

    /**
     * Resolves each required child in declaration order and returns a binding only when all are
     * found; a tree from a different layout fails at its first missing ID or at the root cast.
     */
    @NonNull
    public static FragmentKswitchDeviceSettingsProbeBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID whose
        // lookup failed.
        int id;
        // Each failed lookup breaks out of this block to the error path below, skipping the
        // constructor call; the block ends in a return, so success never falls through.
        missingId: {
            id = R.id.button_edit_device_name;
            // findChildViewById searches only the root's descendants, not the root itself, and
            // returns null when none has the ID; the result is cast to the declared type, so a
            // view of another class here throws ClassCastException.
            ImageButton buttonEditDeviceName = ViewBindings.findChildViewById(rootView,
                    id);
            if (buttonEditDeviceName == null) {
                break missingId;
            }

            id = R.id.button_hysteresis;
            ImageButton buttonHysteresis = ViewBindings.findChildViewById(rootView, id);
            if (buttonHysteresis == null) {
                break missingId;
            }

            id = R.id.button_offset;
            ImageButton buttonOffset = ViewBindings.findChildViewById(rootView, id);
            if (buttonOffset == null) {
                break missingId;
            }

            id = R.id.button_presence_led;
            ImageButton buttonPresenceLed = ViewBindings.findChildViewById(rootView, id);
            if (buttonPresenceLed == null) {
                break missingId;
            }

            id = R.id.button_signaling_led;
            ImageButton buttonSignalingLed = ViewBindings.findChildViewById(rootView, id);
            if (buttonSignalingLed == null) {
                break missingId;
            }

            id = R.id.divider_hysteresis;
            View dividerHysteresis = ViewBindings.findChildViewById(rootView, id);
            if (dividerHysteresis == null) {
                break missingId;
            }

            id = R.id.divider_offset;
            View dividerOffset = ViewBindings.findChildViewById(rootView, id);
            if (dividerOffset == null) {
                break missingId;
            }

            id = R.id.guideline_end_child;
            Guideline guidelineEndChild = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEndChild == null) {
                break missingId;
            }

            id = R.id.guideline_start_child;
            Guideline guidelineStartChild = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStartChild == null) {
                break missingId;
            }

            // The Group must be present in the tree like any other child, even though it draws
            // nothing itself.
            id = R.id.offset_hysteresis_group;
            Group offsetHysteresisGroup = ViewBindings.findChildViewById(rootView, id);
            if (offsetHysteresisGroup == null) {
                break missingId;
            }

            id = R.id.text_device_name;
            TextView textDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (textDeviceName == null) {
                break missingId;
            }

            id = R.id.text_device_name_label;
            TextView textDeviceNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (textDeviceNameLabel == null) {
                break missingId;
            }

            id = R.id.text_hysteresis;
            TextView textHysteresis = ViewBindings.findChildViewById(rootView, id);
            if (textHysteresis == null) {
                break missingId;
            }

            id = R.id.text_hysteresis_label;
            TextView textHysteresisLabel = ViewBindings.findChildViewById(rootView, id);
            if (textHysteresisLabel == null) {
                break missingId;
            }

            id = R.id.text_offset;
            TextView textOffset = ViewBindings.findChildViewById(rootView, id);
            if (textOffset == null) {
                break missingId;
            }

            id = R.id.text_offset_label;
            TextView textOffsetLabel = ViewBindings.findChildViewById(rootView, id);
            if (textOffsetLabel == null) {
                break missingId;
            }

            id = R.id.text_presence_led;
            TextView textPresenceLed = ViewBindings.findChildViewById(rootView, id);
            if (textPresenceLed == null) {
                break missingId;
            }

            id = R.id.text_presence_led_label;
            TextView textPresenceLedLabel = ViewBindings.findChildViewById(rootView, id);
            if (textPresenceLedLabel == null) {
                break missingId;
            }

            id = R.id.text_signaling_led;
            TextView textSignalingLed = ViewBindings.findChildViewById(rootView, id);
            if (textSignalingLed == null) {
                break missingId;
            }

            id = R.id.text_signaling_led_label;
            TextView textSignalingLedLabel = ViewBindings.findChildViewById(rootView, id);
            if (textSignalingLedLabel == null) {
                break missingId;
            }

            id = R.id.text_title_general;
            TextView textTitleGeneral = ViewBindings.findChildViewById(rootView, id);
            if (textTitleGeneral == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups succeeded; the root cast happens here,
            // after the children were found.
            return new FragmentKswitchDeviceSettingsProbeBinding((ConstraintLayout) rootView,
                    buttonEditDeviceName, buttonHysteresis, buttonOffset, buttonPresenceLed,
                    buttonSignalingLed, dividerHysteresis, dividerOffset, guidelineEndChild,
                    guidelineStartChild, offsetHysteresisGroup, textDeviceName, textDeviceNameLabel,
                    textHysteresis, textHysteresisLabel, textOffset, textOffsetLabel,
                    textPresenceLed, textPresenceLedLabel, textSignalingLed, textSignalingLedLabel,
                    textTitleGeneral);
        }
        // Turns the numeric ID into its full resource name of the form package:id/entry; for
        // example, if text_offset is absent, id still holds R.id.text_offset and the message ends
        // with that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resource name, so the error names the
        // exact view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
