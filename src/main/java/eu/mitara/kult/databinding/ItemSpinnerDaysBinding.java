/*
 * Wraps the item_spinner_days layout, whose root is itself a TextView with no children to look up,
 * so bind only checks for null and casts.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.mitara.kult.R;

public final class ItemSpinnerDaysBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSpinnerDaysBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the TextView itself rather than the parent.
    View root = inflater.inflate(R.layout.item_spinner_days, parent, false);
    // A true flag with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerDaysBinding bind(@NonNull View rootView) {
    // Nothing else dereferences rootView before the binding is built, so this explicit check is
    // what turns a null argument into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws a ClassCastException.
    return new ItemSpinnerDaysBinding((TextView) rootView);
  }
}
