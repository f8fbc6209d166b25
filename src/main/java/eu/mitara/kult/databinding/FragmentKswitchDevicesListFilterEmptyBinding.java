/*
 * Binds the empty-filter placeholder layout, whose root carries an image, a title and a subtitle
 * between two guidelines. inflate loads the resource and calls bind, which finds five children by
 * ID and reuses the root itself as layoutFilterEmpty. Any missing child ends bind with a
 * NullPointerException naming its ID, so a binding always holds all six references.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

/** This class represents a Binding for the UI defined in fragment_kswitch_devices_list_filter_empty.xml */
public final class FragmentKswitchDevicesListFilterEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guidelineFilterEmptyEnd;

    @NonNull
    public final Guideline guidelineFilterEmptyStart;

    @NonNull
    public final ImageView imagePlantEmpty;

    /**
     * Refers to the same object as rootView, because bind casts the root rather than searching for
     * it.
     */
    @NonNull
    public final ConstraintLayout layoutFilterEmpty;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textTitle;

    /**
     * Called only from bind after all lookups succeeded, so no argument is null.
     */
    private FragmentKswitchDevicesListFilterEmptyBinding(@NonNull ConstraintLayout rootView,
                                                         @NonNull Guideline guidelineFilterEmptyEnd, @NonNull Guideline guidelineFilterEmptyStart,
                                                         @NonNull ImageView imagePlantEmpty, @NonNull ConstraintLayout layoutFilterEmpty,
                                                         @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.guidelineFilterEmptyEnd = guidelineFilterEmptyEnd;
        this.guidelineFilterEmptyStart = guidelineFilterEmptyStart;
        this.imagePlantEmpty = imagePlantEmpty;
        this.layoutFilterEmpty = layoutFilterEmpty;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKswitchDevicesListFilterEmptyBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only provides layout parameters during inflation; the root is attached afterwards
     * if attachToParent is true, where a null parent makes addView throw NullPointerException.
     */
    @NonNull
    public static FragmentKswitchDevicesListFilterEmptyBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_kswitch_devices_list_filter_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the five child IDs in field order and builds a binding only if all are present.
     */
    @NonNull
    public static FragmentKswitchDevicesListFilterEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.guideline_filter_empty_end;
            // Only descendants of the root are searched, so this cannot match the root; a view of
            // another class under the ID throws ClassCastException.
            Guideline guidelineFilterEmptyEnd = ViewBindings.findChildViewById(rootView,
                    id);
            if (guidelineFilterEmptyEnd == null) {
                break missingId;
            }

            id = R.id.guideline_filter_empty_start;
            Guideline guidelineFilterEmptyStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineFilterEmptyStart == null) {
                break missingId;
            }

            id = R.id.image_plant_empty;
            ImageView imagePlantEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imagePlantEmpty == null) {
                break missingId;
            }

            // The root is not searched for its own ID, because findChildViewById skips the root;
            // it is cast directly here, and a non-ConstraintLayout root throws ClassCastException
            // before the remaining lookups run.
            ConstraintLayout layoutFilterEmpty = (ConstraintLayout) rootView;

            id = R.id.text_subtitle;
            TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as layoutFilterEmpty, so both
            // fields point to the same layout.
            return new FragmentKswitchDevicesListFilterEmptyBinding((ConstraintLayout) rootView,
                    guidelineFilterEmptyEnd, guidelineFilterEmptyStart, imagePlantEmpty,
                    layoutFilterEmpty, textSubtitle, textTitle);
        }
        // Turns the failing ID into a name like package:id/entry; if text_subtitle is missing, the
        // message ends with that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
