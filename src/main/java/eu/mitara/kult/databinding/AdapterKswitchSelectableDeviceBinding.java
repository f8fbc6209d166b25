/*
 * Binds a selectable device row, rooted at a FrameLayout, to its selection-state image, hub-type
 * image, name text and room text. inflate builds the row from its layout and hands the root to
 * bind, and bind can also wrap a view inflated elsewhere. Lookups run in the order of the fields
 * and stop at the first id not found, which is then reported in a NullPointerException.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class AdapterKswitchSelectableDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageSelectionState;

  @NonNull
  public final ImageView imgHubType;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textRoom;

  private AdapterKswitchSelectableDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageSelectionState, @NonNull ImageView imgHubType,
      @NonNull TextView textName, @NonNull TextView textRoom) {
    this.rootView = rootView;
    this.imageSelectionState = imageSelectionState;
    this.imgHubType = imgHubType;
    this.textName = textName;
    this.textRoom = textRoom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterKswitchSelectableDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterKswitchSelectableDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand rather than by the inflater, so a true value with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_kswitch_selectable_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterKswitchSelectableDeviceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Lookups stop at the first gap: with text_name and text_room both absent, only text_name is
    // reported.
    missingId: {
      id = R.id.image_selection_state;
      ImageView imageSelectionState = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectionState == null) {
        break missingId;
      }

      id = R.id.img_hub_type;
      ImageView imgHubType = ViewBindings.findChildViewById(rootView, id);
      if (imgHubType == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_room;
      TextView textRoom = ViewBindings.findChildViewById(rootView, id);
      if (textRoom == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of any type other than FrameLayout throws
      // ClassCastException here, after all four children were found.
      return new AdapterKswitchSelectableDeviceBinding((FrameLayout) rootView, imageSelectionState,
          imgHubType, textName, textRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
