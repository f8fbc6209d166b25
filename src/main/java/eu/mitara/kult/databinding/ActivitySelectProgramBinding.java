/*
 * Wraps the activity_select_program layout. inflate builds the tree and passes its root to bind.
 * bind requires a Toolbar, a RelativeLayout and a RecyclerView by id, and hands them, with the
 * root cast to FrameLayout, to the private constructor. Nothing here sets an adapter or layout
 * manager on the RecyclerView; the binding only holds references.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class ActivitySelectProgramBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RelativeLayout redLine;

  @NonNull
  public final RecyclerView revPrograms;

  private ActivitySelectProgramBinding(@NonNull FrameLayout rootView, @NonNull Toolbar myToolbar,
      @NonNull RelativeLayout redLine, @NonNull RecyclerView revPrograms) {
    this.rootView = rootView;
    this.myToolbar = myToolbar;
    this.redLine = redLine;
    this.revPrograms = revPrograms;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind. With true, parent would
    // come back instead.
    View root = inflater.inflate(R.layout.activity_select_program, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectProgramBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Checked first, so if both my_toolbar and rev_programs are missing, the exception names
      // my_toolbar.
      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.red_line;
      RelativeLayout redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.rev_programs;
      RecyclerView revPrograms = ViewBindings.findChildViewById(rootView, id);
      if (revPrograms == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // FrameLayout.
      return new ActivitySelectProgramBinding((FrameLayout) rootView, myToolbar, redLine,
          revPrograms);
    }
    // With rev_programs absent, the message reads "Missing required view with ID:
    // eu.mitara.kult:id/rev_programs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
