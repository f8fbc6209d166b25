/*
 * Gives the program edit screen typed access to the views of R.layout.fragment_program_edit: a
 * name field, an edit button, the program image, a type label and two LinearLayout rows for delete
 * and save. The inflate overloads produce the root view and pass it to bind. bind resolves the
 * seven required children in a fixed order and builds the binding only when all of them exist.
 * Callers read or set them through the public fields and place getRoot in the screen; the fields
 * never change after construction.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class FragmentProgramEditBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etxProgramName;

  @NonNull
  public final ImageButton ibtEdit;

  @NonNull
  public final ImageView imgProgram;

  @NonNull
  public final LinearLayout lilProgramDelete;

  @NonNull
  public final LinearLayout lilProgramSave;

  @NonNull
  public final LinearLayout rotation;

  @NonNull
  public final TextView txtProgramType;

  private FragmentProgramEditBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etxProgramName, @NonNull ImageButton ibtEdit,
      @NonNull ImageView imgProgram, @NonNull LinearLayout lilProgramDelete,
      @NonNull LinearLayout lilProgramSave, @NonNull LinearLayout rotation,
      @NonNull TextView txtProgramType) {
    this.rootView = rootView;
    this.etxProgramName = etxProgramName;
    this.ibtEdit = ibtEdit;
    this.imgProgram = imgProgram;
    this.lilProgramDelete = lilProgramDelete;
    this.lilProgramSave = lilProgramSave;
    this.rotation = rotation;
    this.txtProgramType = txtProgramType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller adds getRoot wherever it
    // needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater derive layout params from it while leaving
    // attachment to the addView call below.
    View root = inflater.inflate(R.layout.fragment_program_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramEditBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.etx_program_name;
      // Checks run in declaration order; as soon as one id is not found among the root's
      // descendants, the rest are skipped.
      EditText etxProgramName = ViewBindings.findChildViewById(rootView, id);
      if (etxProgramName == null) {
        break missingId;
      }

      id = R.id.ibt_edit;
      ImageButton ibtEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibtEdit == null) {
        break missingId;
      }

      id = R.id.img_program;
      ImageView imgProgram = ViewBindings.findChildViewById(rootView, id);
      if (imgProgram == null) {
        break missingId;
      }

      id = R.id.lil_program_delete;
      LinearLayout lilProgramDelete = ViewBindings.findChildViewById(rootView, id);
      if (lilProgramDelete == null) {
        break missingId;
      }

      id = R.id.lil_program_save;
      LinearLayout lilProgramSave = ViewBindings.findChildViewById(rootView, id);
      if (lilProgramSave == null) {
        break missingId;
      }

      id = R.id.rotation;
      LinearLayout rotation = ViewBindings.findChildViewById(rootView, id);
      if (rotation == null) {
        break missingId;
      }

      id = R.id.txt_program_type;
      TextView txtProgramType = ViewBindings.findChildViewById(rootView, id);
      if (txtProgramType == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a FrameLayout; otherwise it throws
      // ClassCastException even though all seven lookups passed.
      return new FragmentProgramEditBinding((FrameLayout) rootView, etxProgramName, ibtEdit,
          imgProgram, lilProgramDelete, lilProgramSave, rotation, txtProgramType);
    }
    // A layout lacking lil_program_save gives the message Missing required view with ID: followed
    // by package:id/lil_program_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
