/*
 * Binds the two views of dialog_select_temperature, a RecyclerView and a title TextView, to fields
 * of one object rooted at a LinearLayout. Callers create it with inflate, which defers to bind, or
 * call bind directly on a tree they already hold. getRoot then returns that same root.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class DialogSelectTemperatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lstTemperature;

  @NonNull
  public final TextView txtTitle;

  private DialogSelectTemperatureBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lstTemperature, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.lstTemperature = lstTemperature;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the root joins the parent only through
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTemperatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If lst_temperature exists and txt_title does not, the break happens with id set to
    // R.id.txt_title, and the exception names that ID.
    missingId: {
      id = R.id.lst_temperature;
      RecyclerView lstTemperature = ViewBindings.findChildViewById(rootView, id);
      if (lstTemperature == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed to bind is a LinearLayout.
      return new DialogSelectTemperatureBinding((LinearLayout) rootView, lstTemperature, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
