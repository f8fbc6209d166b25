/*
 * Binds the fragment_kswitch_device_settings_hub_managed layout, a ConstraintLayout with six
 * required children, to typed final fields. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each child in a fixed order and either builds the binding or throws
 * for the first id it cannot find.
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

/**
 * Shares ids such as button_edit_device_name and text_title_general with the diverter binding, but
 * each class resolves them only against the root it is given.
 */
public final class FragmentKswitchDeviceSettingsHubManagedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonEditDeviceName;

  @NonNull
  public final Guideline guidelineEndChild;

  @NonNull
  public final Guideline guidelineStartChild;

  @NonNull
  public final TextView textDeviceName;

  @NonNull
  public final TextView textDeviceNameLabel;

  @NonNull
  public final TextView textTitleGeneral;

  /**
   * Private, so bind is the only way to create an instance, and it does so only after every
   * argument has been found.
   */
  private FragmentKswitchDeviceSettingsHubManagedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonEditDeviceName, @NonNull Guideline guidelineEndChild,
      @NonNull Guideline guidelineStartChild, @NonNull TextView textDeviceName,
      @NonNull TextView textDeviceNameLabel, @NonNull TextView textTitleGeneral) {
    this.rootView = rootView;
    this.buttonEditDeviceName = buttonEditDeviceName;
    this.guidelineEndChild = guidelineEndChild;
    this.guidelineStartChild = guidelineStartChild;
    this.textDeviceName = textDeviceName;
    this.textDeviceNameLabel = textDeviceNameLabel;
    this.textTitleGeneral = textTitleGeneral;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchDeviceSettingsHubManagedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchDeviceSettingsHubManagedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false for attaching makes the inflater return the layout's own root,
    // which bind requires. Attaching happens separately below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kswitch_device_settings_hub_managed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchDeviceSettingsHubManagedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out to the throw with id left at that lookup. For example, if only
    // text_title_general is absent, the first five lookups succeed and the message names
    // text_title_general.
    missingId: {
      id = R.id.button_edit_device_name;
      ImageButton buttonEditDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditDeviceName == null) {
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

      id = R.id.text_title_general;
      TextView textTitleGeneral = ViewBindings.findChildViewById(rootView, id);
      if (textTitleGeneral == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentKswitchDeviceSettingsHubManagedBinding((ConstraintLayout) rootView,
          buttonEditDeviceName, guidelineEndChild, guidelineStartChild, textDeviceName,
          textDeviceNameLabel, textTitleGeneral);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field can ever be returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
