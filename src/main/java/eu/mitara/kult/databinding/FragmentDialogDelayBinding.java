/*
 * Holds references to the four child views of layout fragment_dialog_delay under a LinearLayout
 * root: a Button, a ListView and two TextViews. inflate creates the view and delegates to bind.
 * bind requires all four ids and throws a NullPointerException naming the first one it cannot
 * find.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class FragmentDialogDelayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelAction;

  /**
   * Only the reference is stored. No adapter is set by this class, so the caller supplies one
   * before the list shows rows.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private FragmentDialogDelayBinding(@NonNull LinearLayout rootView, @NonNull Button cancelAction,
      @NonNull ListView list, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.list = list;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view. When attachToParent is true, addView does it
    // instead and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDelayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.cancel_action;
      Button cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      // The ids here are short, generic names. A view with the same id in a nested part of this
      // hierarchy could match first, so the id must be unique beneath the root.
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must itself be a LinearLayout for
      // the cast to pass.
      return new FragmentDialogDelayBinding((LinearLayout) rootView, cancelAction, list, message,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
