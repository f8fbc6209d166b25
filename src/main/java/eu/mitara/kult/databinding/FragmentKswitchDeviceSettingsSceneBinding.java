/*
 * Binds the scene device settings layout to typed view references in the same way as the probe
 * binding, but with a scene section in place of offset and hysteresis controls. inflate loads the
 * layout resource and hands its root to bind, which looks up seventeen required children by ID and
 * passes them to the private constructor. A missing child stops bind with a NullPointerException
 * naming its resource, so no binding with absent views is ever built. getRoot returns the
 * ConstraintLayout at the top of the tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

/** This class represents a Binding for the UI defined in fragment_kswitch_device_settings_scene.xml */
public final class FragmentKswitchDeviceSettingsSceneBinding implements ViewBinding {
    /**
     * The view bind was called with, cast to ConstraintLayout; any other root type throws
     * ClassCastException inside bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton buttonEditDeviceName;

    @NonNull
    public final ImageButton buttonPresenceLed;

    @NonNull
    public final ImageButton buttonSignalingLed;

    @NonNull
    public final Guideline guidelineEndChild;

    @NonNull
    public final Guideline guidelineStartChild;

    @NonNull
    public final TextView textDeviceName;

    @NonNull
    public final TextView textDeviceNameLabel;

    @NonNull
    public final TextView textPresenceLed;

    @NonNull
    public final TextView textPresenceLedLabel;

    /**
     * Two scene rows each get an action and a description text; all four must exist in the layout
     * for bind to succeed.
     */
    @NonNull
    public final TextView textScene1Action;

    @NonNull
    public final TextView textScene1Description;

    @NonNull
    public final TextView textScene2Action;

    @NonNull
    public final TextView textScene2Description;

    @NonNull
    public final TextView textSignalingLed;

    /**
     * The field name matches the resource ID text_signlaing_led_label looked up in bind, so the
     * layout has to declare exactly that spelling or bind throws.
     */
    @NonNull
    public final TextView textSignlaingLedLabel;

    @NonNull
    public final TextView textTitleGeneral;

    @NonNull
    public final TextView textTitleScene;

    /**
     * Only bind calls this, after checking every view for null; the arguments are stored as given.
     */
    private FragmentKswitchDeviceSettingsSceneBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull ImageButton buttonEditDeviceName, @NonNull ImageButton buttonPresenceLed,
                                                      @NonNull ImageButton buttonSignalingLed, @NonNull Guideline guidelineEndChild,
                                                      @NonNull Guideline guidelineStartChild, @NonNull TextView textDeviceName,
                                                      @NonNull TextView textDeviceNameLabel, @NonNull TextView textPresenceLed,
                                                      @NonNull TextView textPresenceLedLabel, @NonNull TextView textScene1Action,
                                                      @NonNull TextView textScene1Description, @NonNull TextView textScene2Action,
                                                      @NonNull TextView textScene2Description, @NonNull TextView textSignalingLed,
                                                      @NonNull TextView textSignlaingLedLabel, @NonNull TextView textTitleGeneral,
                                                      @NonNull TextView textTitleScene) {
        this.rootView = rootView;
        this.buttonEditDeviceName = buttonEditDeviceName;
        this.buttonPresenceLed = buttonPresenceLed;
        this.buttonSignalingLed = buttonSignalingLed;
        this.guidelineEndChild = guidelineEndChild;
        this.guidelineStartChild = guidelineStartChild;
        this.textDeviceName = textDeviceName;
        this.textDeviceNameLabel = textDeviceNameLabel;
        this.textPresenceLed = textPresenceLed;
        this.textPresenceLedLabel = textPresenceLedLabel;
        this.textScene1Action = textScene1Action;
        this.textScene1Description = textScene1Description;
        this.textScene2Action = textScene2Action;
        this.textScene2Description = textScene2Description;
        this.textSignalingLed = textSignalingLed;
        this.textSignlaingLedLabel = textSignlaingLedLabel;
        this.textTitleGeneral = textTitleGeneral;
        this.textTitleScene = textTitleScene;
    }

    /**
     * Gives callers the same top view bind received, so adding it to a container shows the whole
     * bound layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form that inflates detached, with no parent to supply layout parameters for the
     * root.
     */
    @NonNull
    public static FragmentKswitchDeviceSettingsSceneBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; the parent only shapes the root's layout parameters, and
     * the explicit addView below does the attaching.
     */
    @NonNull
    public static FragmentKswitchDeviceSettingsSceneBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_kswitch_device_settings_scene, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child in the order the fields are declared and stops at the first one absent;
     * only a full set of seventeen views yields a binding.
     */
    @NonNull
    public static FragmentKswitchDeviceSettingsSceneBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the error path knows which lookup was last attempted.
        int id;
        // A break from any check below jumps past the return to the exception code that follows
        // this block.
        missingId: {
            id = R.id.button_edit_device_name;
            // Descendants of the root are searched, never the root itself; null means no
            // descendant carries the ID, and a view of the wrong class throws ClassCastException
            // on assignment.
            ImageButton buttonEditDeviceName = ViewBindings.findChildViewById(rootView,
                    id);
            if (buttonEditDeviceName == null) {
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

            id = R.id.text_scene1_action;
            TextView textScene1Action = ViewBindings.findChildViewById(rootView, id);
            if (textScene1Action == null) {
                break missingId;
            }

            id = R.id.text_scene1_description;
            TextView textScene1Description = ViewBindings.findChildViewById(rootView, id);
            if (textScene1Description == null) {
                break missingId;
            }

            id = R.id.text_scene2_action;
            TextView textScene2Action = ViewBindings.findChildViewById(rootView, id);
            if (textScene2Action == null) {
                break missingId;
            }

            id = R.id.text_scene2_description;
            TextView textScene2Description = ViewBindings.findChildViewById(rootView, id);
            if (textScene2Description == null) {
                break missingId;
            }

            id = R.id.text_signaling_led;
            TextView textSignalingLed = ViewBindings.findChildViewById(rootView, id);
            if (textSignalingLed == null) {
                break missingId;
            }

            // Looked up under the ID spelled text_signlaing_led_label, so a layout using any other
            // spelling reports that name as missing.
            id = R.id.text_signlaing_led_label;
            TextView textSignlaingLedLabel = ViewBindings.findChildViewById(rootView, id);
            if (textSignlaingLedLabel == null) {
                break missingId;
            }

            id = R.id.text_title_general;
            TextView textTitleGeneral = ViewBindings.findChildViewById(rootView, id);
            if (textTitleGeneral == null) {
                break missingId;
            }

            id = R.id.text_title_scene;
            TextView textTitleScene = ViewBindings.findChildViewById(rootView, id);
            if (textTitleScene == null) {
                break missingId;
            }

            // Runs only after every lookup passed; casting the root at this point means a wrong
            // root type is reported only once all children exist.
            return new FragmentKswitchDeviceSettingsSceneBinding((ConstraintLayout) rootView,
                    buttonEditDeviceName, buttonPresenceLed, buttonSignalingLed, guidelineEndChild,
                    guidelineStartChild, textDeviceName, textDeviceNameLabel, textPresenceLed,
                    textPresenceLedLabel, textScene1Action, textScene1Description, textScene2Action,
                    textScene2Description, textSignalingLed, textSignlaingLedLabel, textTitleGeneral,
                    textTitleScene);
        }
        // getResourceName yields a name like package:id/entry; if text_title_scene is the missing
        // view, id holds R.id.text_title_scene and that entry appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the absent view as a NullPointerException whose message is the prefix joined
        // with the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
