/*
 * RecyclerView adapter listing plants together with the email addresses each one is shared with.
 * Every row shows the plant name and an invite button, plus one panel per email with a delete
 * button. Invite clicks call AccountActivity.inviteUser with the plant id. Delete clicks publish
 * an (email, plantId) pair on Common.onRemoveShareWithChanged for other code to act on.
 * accountActivity is taken from the parent's context in onCreateViewHolder, so the list must sit
 * inside AccountActivity. Binding and panel building rely on that field being set first.
 */
package eu.mitara.kult.adapter;

import android.os.Build;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.account.AccountActivity;
import eu.mitara.kult.http.model.PlantDetailRespModel;
import eu.mitara.kult.http.model.UsersShareWithDataRespModel;
import eu.mitara.kult.utility.Common;
import eu.mitara.kult.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class InviteUserAdapter extends RecyclerView.Adapter<InviteUserAdapter.ViewHolder> {

    private List<UsersShareWithDataRespModel> shared = new ArrayList<>();
    private AccountActivity accountActivity;

    /**
     * Keeps the given list itself, not a copy, and redraws every row. A null list would make
     * getItemCount throw.
     */
    public void notifyDataSetChanged(List<UsersShareWithDataRespModel> shared) {
        this.shared = shared;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_plant_name)
        TextView textViewPlantName;
        @BindView(R.id.ibt_invite_user)
        ImageButton imageButtonInvite;
        @BindView(R.id.lil_invited)
        LinearLayout linearLayoutInvited;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Throws ClassCastException if the RecyclerView is not hosted by AccountActivity.
        accountActivity = (AccountActivity) parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PlantDetailRespModel plantDetailRespModel = shared.get(position).plantDetailRespModel;
        holder.textViewPlantName.setText(plantDetailRespModel.name);

        // The listener is set again on every bind, so a recycled holder always invites for the
        // plant it currently shows.
        holder.imageButtonInvite.setOnClickListener((View view) -> accountActivity.inviteUser(plantDetailRespModel.id));

        // Binding already runs on the UI thread, where runOnUiThread runs the block at once.
        // removeAllViews drops the email panels a recycled holder still shows from its earlier
        // row, so panels are not duplicated.
        accountActivity.runOnUiThread(() -> {
            holder.linearLayoutInvited.removeAllViews();
            for (String u : shared.get(position).emails) {
                holder.linearLayoutInvited.addView(sharedPanel(u, plantDetailRespModel.id));
            }
        });


    }

    /**
     * Builds a horizontal row. The email text takes weight 0.9 and a 50 dp square delete button
     * takes weight 0.1. All margins and padding use the activity_vertical_margin dimension.
     */
    private LinearLayout sharedPanel(String mail, String plantId) {

        int margin = (int) accountActivity.getResources().getDimension(R.dimen.activity_vertical_margin);

        LinearLayout linearLayout;
        TextView textView;
        ImageButton imageButton;
        LinearLayout.LayoutParams btnLinearLayoutParams;

        linearLayout = new LinearLayout(accountActivity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundColor(accountActivity.getResources().getColor(R.color.transparentWhite));
        // setElevation exists only from API 21, so older devices get a flat panel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            linearLayout.setElevation(2);
        }

        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        llParams.setMargins(margin, 0, margin, margin);
        linearLayout.setLayoutParams(llParams);

        textView = new TextView(accountActivity);
        textView.setPadding(margin, margin, margin, margin);
        textView.setText(mail);
        textView.setTextSize(18);

        // TableLayout.LayoutParams extends LinearLayout.LayoutParams, so its weight still applies
        // inside this LinearLayout.
        TableLayout.LayoutParams tvLinearLayoutParams = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.WRAP_CONTENT,
                TableLayout.LayoutParams.WRAP_CONTENT);
        tvLinearLayoutParams.weight = 0.9f;

        textView.setLayoutParams(tvLinearLayoutParams);

        imageButton = new ImageButton(accountActivity);
        imageButton.setImageResource(R.drawable.systems_management_delete_ico);
        imageButton.setBackgroundColor(accountActivity.getResources().getColor(R.color.transparentWhite));

        int size = Utility.dpToPx(50);

        btnLinearLayoutParams = new LinearLayout.LayoutParams(
                size,
                size);
        btnLinearLayoutParams.weight = 0.1f;
        btnLinearLayoutParams.setMargins(margin, margin, margin, margin);

        imageButton.setLayoutParams(btnLinearLayoutParams);
        // Only publishes the pair. The panel stays on screen until the data is replaced and the
        // list is bound again.
        imageButton.setOnClickListener(v -> Common.onRemoveShareWithChanged.onNext(new Pair<>(mail, plantId)));


        linearLayout.addView(textView);
        linearLayout.addView(imageButton);

        return linearLayout;
    }

    @Override
    public int getItemCount() {
        return shared.size();
    }
}
