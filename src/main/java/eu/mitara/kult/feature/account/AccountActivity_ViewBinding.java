/*
 * Binds AccountActivity's view fields by id from a source view after the superclass has bound its
 * own fields, and clears them again in unbind. The constructor with one argument uses the window's
 * decor view as the source. unbind nulls the fields, then calls super.unbind.
 */
package eu.mitara.kult.feature.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.BaseActivity_ViewBinding;

public class AccountActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AccountActivity target;

    public AccountActivity_ViewBinding(AccountActivity target){
        this(target, target.getWindow().getDecorView());
    }

    public AccountActivity_ViewBinding(AccountActivity target, View source){
        // The superclass binds its fields first, so the toolbar is set before the account views.
        super(target, source);

        this.target = target;

        // Each view must exist in source with the given type; the quoted field name is used in the
        // error when it does not.
        target.textViewAccountName = Utils.findRequiredViewAsType(source, R.id.txt_account_name, "field 'textViewAccountName'", TextView.class);
        target.textViewAccountMail = Utils.findRequiredViewAsType(source, R.id.txt_account_mail, "field 'textViewAccountMail'", TextView.class);
        target.linearLayoutAccount = Utils.findRequiredViewAsType(source, R.id.lil_account, "field 'linearLayoutAccount'", LinearLayout.class);
        target.imageButtonChangePwd = Utils.findRequiredViewAsType(source, R.id.ibt_change_pwd, "field 'imageButtonChangePwd'", ImageButton.class);
        target.recyclerViewInvited = Utils.findRequiredViewAsType(source, R.id.rev_invited, "field 'recyclerViewInvited'", RecyclerView.class);
    }

    @Override
    public void unbind(){
        AccountActivity target = this.target;
        // A second unbind throws, because target was set to null the first time.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewAccountName = null;
        target.textViewAccountMail = null;
        target.linearLayoutAccount = null;
        target.imageButtonChangePwd = null;
        target.recyclerViewInvited = null;

        super.unbind();
    }
}
