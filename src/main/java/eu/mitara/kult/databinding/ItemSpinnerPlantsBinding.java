/*
 * Wraps the item_spinner_plants layout, whose root is a TextView. The root is exposed both through
 * getRoot and as text1, so no child lookup takes place and bind only guards against null.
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

public final class ItemSpinnerPlantsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as the root view, not a child of it.
   */
  @NonNull
  public final TextView text1;

  private ItemSpinnerPlantsBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerPlantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerPlantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the returned view the TextView root; the parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.item_spinner_plants, parent, false);
    // Passing true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerPlantsBinding bind(@NonNull View rootView) {
    // Without this check a null argument would only fail later, so the explicit throw reports it
    // as rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast rather than looked up, since the root is the only view; a non-TextView root throws a
    // ClassCastException.
    TextView text1 = (TextView) rootView;

    return new ItemSpinnerPlantsBinding((TextView) rootView, text1);
  }
}
