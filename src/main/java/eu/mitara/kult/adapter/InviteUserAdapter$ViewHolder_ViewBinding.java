/*
 * Binds the three views of an invite-user row to the fields of InviteUserAdapter.ViewHolder by
 * resource id. Utils.findRequiredViewAsType fails at once if a view is missing or has another
 * type. unbind nulls the same fields and may run only once per binding.
 */
package eu.mitara.kult.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.mitara.kult.R;

public class InviteUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteUserAdapter.ViewHolder target;

  public InviteUserAdapter$ViewHolder_ViewBinding(InviteUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textViewPlantName = Utils.findRequiredViewAsType(source, R.id.txt_plant_name, "field 'textViewPlantName'", TextView.class);
    target.imageButtonInvite = Utils.findRequiredViewAsType(source, R.id.ibt_invite_user, "field 'imageButtonInvite'", ImageButton.class);
    target.linearLayoutInvited = Utils.findRequiredViewAsType(source, R.id.lil_invited, "field 'linearLayoutInvited'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InviteUserAdapter.ViewHolder target = this.target;
    // A second call to unbind throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewPlantName = null;
    target.imageButtonInvite = null;
    target.linearLayoutInvited = null;
  }
}
