/*
 * Binds a one-item layout whose FrameLayout root holds a single TextView: inflate creates the tree
 * and bind looks up that one child, returning a binding or throwing NullPointerException naming
 * the ID when it is absent.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class ItemAddthermPage2SsidlistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtItem;

  private ItemAddthermPage2SsidlistBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtItem) {
    this.rootView = rootView;
    this.txtItem = txtItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddthermPage2SsidlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddthermPage2SsidlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, and attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_addtherm_page2_ssidlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddthermPage2SsidlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_item;
      // Searches only beneath the root, so the root itself carrying txt_item would not count.
      TextView txtItem = ViewBindings.findChildViewById(rootView, id);
      if (txtItem == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException after the lookup
      // succeeded.
      return new ItemAddthermPage2SsidlistBinding((FrameLayout) rootView, txtItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
