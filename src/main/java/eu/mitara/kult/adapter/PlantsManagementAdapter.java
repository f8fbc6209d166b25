/*
 * RecyclerView adapter listing plants, each with its thermostat count and a mark telling plants
 * the user created apart from shared ones. Row positions index plantEntities in the order
 * KblueCollectionsSort.plantsSort leaves it during construction. Each ViewHolder emits its adapter
 * position on PublishSubjects when delete or detail is tapped. The adapter subscribes once per
 * holder and hands those subscriptions to the hosting PlantsManagementActivity, which receives the
 * matching PlantEntity. A long press on a row opens the activity's plant debug menu.
 */
package eu.mitara.kult.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.mitara.kult.R;
import eu.mitara.kult.database.entities.PlantEntity;
import eu.mitara.kult.database.entities.ThermostatEntity;
import eu.mitara.kult.database.entities.UserPropertiesEntity;
import eu.mitara.kult.feature.plant_manag.PlantsManagementActivity;
import eu.mitara.kult.utility.Enums;
import eu.mitara.kult.utility.KblueCollectionsSort;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class PlantsManagementAdapter extends RecyclerView.Adapter<PlantsManagementAdapter.ViewHolder> {

    private List<PlantEntity> plantEntities;
    private List<ThermostatEntity> thermostatEntities;
    private List<UserPropertiesEntity> userPropertiesEntities;
    private PlantsManagementActivity plantsManagementActivity;

    public PlantsManagementAdapter(List<PlantEntity> plantEntities,
                                   List<ThermostatEntity> thermostatEntities,
                                   List<UserPropertiesEntity> userPropertiesEntities) {
        this.plantEntities = plantEntities;
        this.thermostatEntities = thermostatEntities;
        this.userPropertiesEntities = userPropertiesEntities;
        // Sorting happens once, before any row is bound, so positions match the sorted order.
        // Lists that change later are not sorted again here.
        KblueCollectionsSort.plantsSort(plantEntities, userPropertiesEntities);

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Throws ClassCastException unless the RecyclerView is hosted by PlantsManagementActivity.
        plantsManagementActivity = (PlantsManagementActivity) parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plant_man, parent, false);

        final ViewHolder holder = new ViewHolder(view);

        // Subscribing per created holder rather than per bind keeps one subscription per holder.
        // The position is read at click time, so a recycled holder still reports its current row.
        this.plantsManagementActivity.addDisposable(holder.onClickPlantDelete.subscribe(this::onClickPlantDelete));
        this.plantsManagementActivity.addDisposable(holder.onClickPlantDetail.subscribe(this::onClickPlantDetail));
        holder.mainLayout.setOnLongClickListener(v -> onPlantLongClick(holder, v));

        return holder;
    }


    private void onClickPlantDelete(Integer adapterPosition) {
        this.plantsManagementActivity.onClickPlantDelete(plantEntities.get(adapterPosition));
    }

    private void onClickPlantDetail(Integer adapterPosition) {
        this.plantsManagementActivity.onClickPlantDetail(plantEntities.get(adapterPosition));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PlantEntity plantEntity = plantEntities.get(position);
        holder.textViewPlantName.setText(plantEntity.name);

        // A count of 1 uses the singular label. Any other count, such as 0 or 3, goes through the
        // lbl_num_thermostats format with the number. Both are upper-cased.
        int count = plantEntity.filterThermostats(thermostatEntities).size();
        if (count == 1) {
            holder.textViewThermostatCount.setText(plantsManagementActivity.getString(R.string.lbl_one_thermostat).toUpperCase());
        } else {
            holder.textViewThermostatCount.setText(plantsManagementActivity.getString(R.string.lbl_num_thermostats, count).toUpperCase());
        }

        // A CREATOR entry hides the shared icon and labels the row as the user's own plant, and
        // any other type marks it as shared. The loop does not stop at the first match, so when
        // several entries match the last one decides.
        for (UserPropertiesEntity userPropertiesEntity : userPropertiesEntities) {
            if (userPropertiesEntity.plantId.equals(plantEntity.id)) {
                if (userPropertiesEntity.type.equals(Enums.PlantType.CREATOR.toString())) {
                    holder.imageViewShared.setVisibility(View.GONE);
                    holder.textViewPlant.setText(R.string.lbl_plant);
                } else {
                    holder.imageViewShared.setVisibility(View.VISIBLE);
                    holder.textViewPlant.setText(R.string.lbl_plant_shared);
                }
            }
        }
    }

    private boolean onPlantLongClick(ViewHolder holder, View view) {
        // The position is read when the long press happens, so the menu gets the plant now in that
        // row.
        plantsManagementActivity.onPlantDebugMenu(plantEntities.get(holder.getAdapterPosition()));
        return true;
    }

    @Override
    public int getItemCount() {
        return plantEntities.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_layout)
        View mainLayout;
        @BindView(R.id.img_shared)
        ImageView imageViewShared;
        @BindView(R.id.txt_plant)
        TextView textViewPlant;
        @BindView(R.id.txt_plant_name)
        TextView textViewPlantName;
        @BindView(R.id.txt_thermostats_count)
        TextView textViewThermostatCount;
        @BindView(R.id.ibt_delete)
        ImageButton imageButtonDelete;
        @BindView(R.id.ibt_detail)
        ImageButton imageButtonDetail;

        /**
         * Each subject emits the holder's adapter position when its button is clicked. The
         * adapter's subscriptions turn that position into a plant.
         */
        final PublishSubject<Integer> onClickPlantDelete = PublishSubject.create();
        final PublishSubject<Integer> onClickPlantDetail = PublishSubject.create();

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imageButtonDelete.setOnClickListener(view -> onClickPlantDelete.onNext(getAdapterPosition()));
            imageButtonDetail.setOnClickListener(view -> onClickPlantDetail.onNext(getAdapterPosition()));
        }
    }
}
