/*
 * Maps the item_program layout onto typed fields: three children found by id, plus the
 * LinearLayout root, exposed a second time as lilProgram. inflate creates the tree and passes it
 * to bind. bind either returns a complete binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class ItemProgramBinding implements ViewBinding {
  /**
   * Held twice, here and in lilProgram, since bind passes the same root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibtSettings;

  @NonNull
  public final ImageView imgProgram;

  @NonNull
  public final LinearLayout lilProgram;

  @NonNull
  public final TextView txtProgram;

  private ItemProgramBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibtSettings,
      @NonNull ImageView imgProgram, @NonNull LinearLayout lilProgram,
      @NonNull TextView txtProgram) {
    this.rootView = rootView;
    this.ibtSettings = ibtSettings;
    this.imgProgram = imgProgram;
    this.lilProgram = lilProgram;
    this.txtProgram = txtProgram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout params from the root's layout_ attributes are not built and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the item root. The parent, when given, is used
    // only for layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.item_program, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ibt_settings;
      ImageButton ibtSettings = ViewBindings.findChildViewById(rootView, id);
      if (ibtSettings == null) {
        break missingId;
      }

      id = R.id.img_program;
      ImageView imgProgram = ViewBindings.findChildViewById(rootView, id);
      if (imgProgram == null) {
        break missingId;
      }

      // The root's own id cannot be found by findChildViewById, which searches descendants only,
      // so the root is cast and reused. A non-LinearLayout root throws a ClassCastException.
      LinearLayout lilProgram = (LinearLayout) rootView;

      id = R.id.txt_program;
      TextView txtProgram = ViewBindings.findChildViewById(rootView, id);
      if (txtProgram == null) {
        break missingId;
      }

      return new ItemProgramBinding((LinearLayout) rootView, ibtSettings, imgProgram, lilProgram,
          txtProgram);
    }
    // id holds the failed lookup's id. If txt_program is absent, the earlier checks pass and
    // txt_program is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
