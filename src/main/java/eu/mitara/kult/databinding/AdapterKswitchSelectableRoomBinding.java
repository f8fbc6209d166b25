/*
 * Binds a selectable room row, a FrameLayout root holding a selection-state image and a name text.
 * inflate inflates the layout and passes the root to bind. bind looks up both children by id and
 * either returns a binding holding them or throws, naming the missing id.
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

public final class AdapterKswitchSelectableRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageSelectionState;

  @NonNull
  public final TextView textName;

  private AdapterKswitchSelectableRoomBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageSelectionState, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageSelectionState = imageSelectionState;
    this.textName = textName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterKswitchSelectableRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterKswitchSelectableRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams here. The root is added by hand, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_kswitch_selectable_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterKswitchSelectableRoomBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Checked first, so a row missing both children reports image_selection_state.
      id = R.id.image_selection_state;
      ImageView imageSelectionState = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectionState == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // Only reached when both children were found; the cast requires the root to be a
      // FrameLayout.
      return new AdapterKswitchSelectableRoomBinding((FrameLayout) rootView, imageSelectionState,
          textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
