/*
 * Maps the item_invite_user layout onto typed view fields so callers can reach its widgets without
 * their own lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id and either returns a binding that holds all of them or
 * throws, naming the first one that is absent. A binding keeps only view references and never
 * changes them after construction.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class ItemInviteUserBinding implements ViewBinding {
  /**
   * Root of the layout, handed out by getRoot; bind casts it to ConstraintLayout, so a layout with
   * any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibtInviteUser;

  @NonNull
  public final TextView lblPlant;

  @NonNull
  public final LinearLayout lilInviteUser;

  @NonNull
  public final LinearLayout lilInvited;

  @NonNull
  public final TextView txtPlantName;

  private ItemInviteUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibtInviteUser, @NonNull TextView lblPlant,
      @NonNull LinearLayout lilInviteUser, @NonNull LinearLayout lilInvited,
      @NonNull TextView txtPlantName) {
    this.rootView = rootView;
    this.ibtInviteUser = ibtInviteUser;
    this.lblPlant = lblPlant;
    this.lilInviteUser = lilInviteUser;
    this.lilInvited = lilInvited;
    this.txtPlantName = txtPlantName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so its layout params are applied to the root.
    // Attaching stays false here because inflate would otherwise return the parent rather than the
    // item root that bind needs.
    View root = inflater.inflate(R.layout.item_invite_user, parent, false);
    // Attaching needs a non-null parent; a null parent with true ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ibt_invite_user;
      // findChildViewById searches only below rootView, so null here means the layout has no child
      // with this id.
      ImageButton ibtInviteUser = ViewBindings.findChildViewById(rootView, id);
      if (ibtInviteUser == null) {
        break missingId;
      }

      id = R.id.lbl_plant;
      TextView lblPlant = ViewBindings.findChildViewById(rootView, id);
      if (lblPlant == null) {
        break missingId;
      }

      id = R.id.lil_invite_user;
      LinearLayout lilInviteUser = ViewBindings.findChildViewById(rootView, id);
      if (lilInviteUser == null) {
        break missingId;
      }

      id = R.id.lil_invited;
      LinearLayout lilInvited = ViewBindings.findChildViewById(rootView, id);
      if (lilInvited == null) {
        break missingId;
      }

      id = R.id.txt_plant_name;
      TextView txtPlantName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlantName == null) {
        break missingId;
      }

      return new ItemInviteUserBinding((ConstraintLayout) rootView, ibtInviteUser, lblPlant,
          lilInviteUser, lilInvited, txtPlantName);
    }
    // id still holds the value set just before the failed lookup. For example, if lbl_plant is
    // absent, ibt_invite_user is found, id becomes lbl_plant, and the message names lbl_plant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
