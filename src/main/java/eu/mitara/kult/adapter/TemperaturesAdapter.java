package eu.mitara.kult.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.mitara.kult.KBlueApp;
import eu.mitara.kult.R;
import eu.mitara.kult.database.entities.UserPropertiesEntity;
import eu.mitara.kult.element.Zone;
import eu.mitara.kult.element.ZoneInfo;
import eu.mitara.kult.feature.temperature.SelectTemperatureDialog;
import eu.mitara.kult.feature.temperature.TemperatureActivity;
import eu.mitara.kult.feature.temperature.TemperatureInfoDialog;
import eu.mitara.kult.utility.Common;
import eu.mitara.kult.utility.Definitions;
import eu.mitara.kult.utility.Enums.ParamsForDetail;
import eu.mitara.kult.utility.Utility;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import timber.log.Timber;

import static eu.mitara.kult.utility.Constants.COOL_INFO_ZONES;
import static eu.mitara.kult.utility.Constants.COOL_ZONES;
import static eu.mitara.kult.utility.Constants.COOL_ZONES_FOR_TEMPERATURE;
import static eu.mitara.kult.utility.Constants.HEAT_INFO_ZONES;
import static eu.mitara.kult.utility.Constants.HEAT_ZONES;
import static eu.mitara.kult.utility.Constants.HEAT_ZONES_FOR_TEMPERATURE;

/**
 * Adapter that manages the zones
 */
public class TemperaturesAdapter extends RecyclerView.Adapter<TemperaturesAdapter.ViewHolder> {

    /**
     * Adapter for the heat or cool temperature list. Each row is either a zone with a temperature
     * button or a geofencing switch row. The row kind is chosen by the value that
     * HEAT_ZONES_FOR_TEMPERATURE or COOL_ZONES_FOR_TEMPERATURE holds at the row's position.
     */
    private TemperatureActivity parentActivity;
    private final boolean isHeat;

    /**
     * Constructor
     *
     * @param parentActivity reference to calling activity
     * @param isHeat         boolean
     */
    public TemperaturesAdapter(TemperatureActivity parentActivity, boolean isHeat, List<UserPropertiesEntity> userPropertiesEntities) {
        this.parentActivity = parentActivity;
        this.isHeat = isHeat;
        this.userPropertiesEntities = userPropertiesEntities;
    }

    private List<UserPropertiesEntity> userPropertiesEntities;

    /**
     * This method is called when the {@link RecyclerView} needs a new
     * {@link RecyclerView.ViewHolder} of the given type to represent an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(RecyclerView.ViewHolder, int, List)}. Since it will be reused to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given ViewItemHolder.
     */
    @NonNull
    @Override
    public TemperaturesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_temperature, parent, false));
        // Each holder's subject is subscribed once, when the holder is created. The disposable
        // goes to the activity so it can end the subscription.
        parentActivity.addDisposable(viewHolder.onTemperatureUpdated.subscribe(parentActivity::onTemperatureUpdated));
        return viewHolder;
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at
     * the given position.
     *
     * @param viewHolder The ViewHolder which should be updated to represent the
     *                   contents of the item at the given position in the data set.
     * @param position   The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        Timber.d("[TemperaturesAdapter] onBindViewHolder(position: " + position + ", isHeat: " + isHeat + ")");
        // Reset visibility because a recycled holder may have been hidden by initGeoItem.
        viewHolder.linearLayoutMainView.setVisibility(View.VISIBLE);

        // The position indexes the array directly. getItemCount keeps it below the array length.
        int zonesIntValue;
        if (this.isHeat)
            zonesIntValue = HEAT_ZONES_FOR_TEMPERATURE[position];
        else
            zonesIntValue = COOL_ZONES_FOR_TEMPERATURE[position];

        // 98 and 99 mark the geofencing items (at home / travelling)
        if (zonesIntValue == Definitions.GEO_AT_HOME || zonesIntValue == Definitions.GEO_TRAVELLING) {
            initGeoItem(zonesIntValue, viewHolder, isHeat);
        } else {
            // Restore the background, since geo rows clear it to null.
            viewHolder.linearLayoutMainView.setBackgroundColor(parentActivity.getResources().getColor(R.color.colorButtonWhite));

            Zone zone;
            ZoneInfo info;
            if (this.isHeat) {
                zonesIntValue = HEAT_ZONES_FOR_TEMPERATURE[position];
                zone = HEAT_ZONES.valueAt(zonesIntValue);
                info = HEAT_INFO_ZONES.get(zonesIntValue);

            } else {
                zonesIntValue = COOL_ZONES_FOR_TEMPERATURE[position];
                zone = COOL_ZONES.valueAt(zonesIntValue);
                info = COOL_INFO_ZONES.get(zonesIntValue);
            }
            // Zone names containing "Notte" or "Stop" are replaced by localized labels. Any other
            // name is shown as stored.
            if (zone.getName().contains("Notte"))
                viewHolder.textViewZone.setText(R.string.lbl_night);
            else if (zone.getName().contains("Stop"))
                viewHolder.textViewZone.setText(R.string.lbl_off_antifreeze);
            else
                viewHolder.textViewZone.setText(zone.getName());

            viewHolder.imageViewZone.setImageResource(zone.getImageId());
            viewHolder.buttonTemperature.setVisibility(View.VISIBLE);
            viewHolder.buttonTemperature.setText(String.format("%s", zone.getTemperature()));
            // Color.parseColor throws IllegalArgumentException if the zone colour string cannot be
            // parsed.
            int color = Color.parseColor(zone.getColor());
            viewHolder.buttonTemperature.setBackgroundColor(color);
            Utility.setColor(viewHolder.relativeLayoutZone, color);
            viewHolder.imageViewZone.setImageResource(zone.getImageId());

            // Effectively final copies so the click lambda can capture them.
            int finalZonesIntValue = zonesIntValue;
            Zone finalZone = zone;
            viewHolder.buttonTemperature.setOnClickListener(view -> {
                // The dialog opens only when Utility.checkOnLine returns true.
                if (Utility.checkOnLine(parentActivity, parentActivity.plantId, parentActivity.resId)) {
                    // A scale of "0", or a missing scale entry, passes true to getTemperatures.
                    // Any other value passes false.
                    List<String> temperatures =
                            Utility.getTemperatures(
                                    Common.selectedThermostatMeasurements.getOrDefault(ParamsForDetail.scale.toString(), "0")
                                            .equals("0"));
                    new SelectTemperatureDialog(parentActivity, parentActivity.getString(R.string.select_temperature_dialog_temperature_title), isHeat, finalZonesIntValue, finalZone.getTemperature(), temperatures, parentActivity).show();
                }
            });

            // No ZoneInfo for this zone means no info icon, so the listener below is never
            // reachable.
            viewHolder.imageViewInfo.setVisibility(info == null ? View.GONE : View.VISIBLE);
            ZoneInfo finalInfo = info;
            viewHolder.imageViewInfo.setOnClickListener(view -> new TemperatureInfoDialog(parentActivity, finalInfo).show());

            // Hide the switch, which a recycled geo row may have left visible.
            viewHolder.switchGeolocation.setVisibility(View.GONE);
        }
    }


    /**
     * Binds a geofencing row: 98 is "at home" and any other value is "travelling". The whole row
     * is hidden unless geofencing is enabled in the app and configured on the thermostat.
     */
    private void initGeoItem(int zonesIntValue, ViewHolder viewHolder, boolean isHeat) {

        viewHolder.linearLayoutMainView.setBackground(null);
        if (!(KBlueApp.getContext().geoFencingEnabled() && parentActivity.thermostat.deviceconfig.geofencingConfigured)) {
            viewHolder.linearLayoutMainView.setVisibility(View.GONE);
        } else {

            // Non-owners see the switch disabled.
            if (!Utility.isPlantOwner(parentActivity.plantId, userPropertiesEntities)) {
                viewHolder.switchGeolocation.setEnabled(false);
            }


            // A missing measurement counts as "0", which leaves the switch unchecked.
            String geoStatus = "0";
            if (zonesIntValue == Definitions.GEO_AT_HOME) {
                viewHolder.imageViewZone.setImageResource(R.drawable.location_home_ico_white);
                viewHolder.textViewZone.setText(R.string.lbl_at_home);
                if (isHeat) {
                    geoStatus = Common.selectedThermostatMeasurements.getOrDefault(ParamsForDetail.heatinggeoinhome.toString(), "0");
                } else {
                    geoStatus = Common.selectedThermostatMeasurements.getOrDefault(ParamsForDetail.coolinggeoinhome.toString(), "0");

                }
            } else {
                viewHolder.imageViewZone.setImageResource(R.drawable.location_away_ico_white);
                viewHolder.textViewZone.setText(R.string.lbl_travelling);
                if (isHeat) {
                    geoStatus = Common.selectedThermostatMeasurements.getOrDefault(ParamsForDetail.heatinggeoouthome.toString(), "0");
                } else {
                    geoStatus = Common.selectedThermostatMeasurements.getOrDefault(ParamsForDetail.coolinggeoouthome.toString(), "0");
                }
            }

            viewHolder.imageViewInfo.setVisibility(View.GONE);
            viewHolder.buttonTemperature.setVisibility(View.GONE);
            viewHolder.switchGeolocation.setVisibility(View.VISIBLE);
            // The old listener must be removed before setChecked. Otherwise, restoring the state
            // on a recycled holder would run the previous row's listener, overwrite a measurement
            // and notify the activity.
            viewHolder.switchGeolocation.setOnCheckedChangeListener(null);
            viewHolder.switchGeolocation.setChecked(geoStatus.equals("1"));
            viewHolder.switchGeolocation.setOnCheckedChangeListener((compoundButton, b) -> {

                if (isHeat) {
                    if (zonesIntValue == Definitions.GEO_AT_HOME) {
                        // Writes "1" or "0" into the shared measurements map, then lets the
                        // activity react to the change.
                        Common.selectedThermostatMeasurements.put(ParamsForDetail.heatinggeoinhome.toString(), !b ? "0" : "1");
                    } else {
                        Common.selectedThermostatMeasurements.put(ParamsForDetail.heatinggeoouthome.toString(), !b ? "0" : "1");
                    }
                } else {
                    if (zonesIntValue == Definitions.GEO_AT_HOME) {
                        Common.selectedThermostatMeasurements.put(ParamsForDetail.coolinggeoinhome.toString(), !b ? "0" : "1");
                    } else {
                        Common.selectedThermostatMeasurements.put(ParamsForDetail.coolinggeoouthome.toString(), !b ? "0" : "1");
                    }
                }
                parentActivity.onTemperatureUpdated(isHeat);
            });
            // Geo rows always use this fixed colour instead of a zone colour.
            Utility.setColor(viewHolder.relativeLayoutZone, Color.parseColor("#00AEEF"));
        }
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {

        int returnValue;

        // The full array is shown only when geofencing is enabled and configured. Otherwise the
        // last array entry is never bound; for example, a 6-entry array yields 5 rows. Thermostat
        // and deviceconfig are null-checked here before use.
        if (KBlueApp.getContext().geoFencingEnabled() && parentActivity.thermostat != null && parentActivity.thermostat.deviceconfig != null && parentActivity.thermostat.deviceconfig.geofencingConfigured)
            returnValue = this.isHeat ? HEAT_ZONES_FOR_TEMPERATURE.length : COOL_ZONES_FOR_TEMPERATURE.length;
        else
            returnValue = this.isHeat ? HEAT_ZONES_FOR_TEMPERATURE.length - 1 : COOL_ZONES_FOR_TEMPERATURE.length - 1;


        Timber.d("[TemperaturesAdapter] getItemCount(isHeat: " + isHeat + ") -> " + returnValue);
        return returnValue;
    }

    /**
     * Class that implements a {@link RecyclerView.ViewHolder}
     * to provide a copy for a single {@link RecyclerView} element
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_zone)
        ImageView imageViewZone;
        @BindView(R.id.txt_zone)
        TextView textViewZone;
        @BindView(R.id.btn_temperature)
        Button buttonTemperature;
        @BindView(R.id.rel_zone)
        RelativeLayout relativeLayoutZone;
        @BindView(R.id.img_info)
        ImageView imageViewInfo;
        @BindView(R.id.swt_geolocation)
        Switch switchGeolocation;
        @BindView(R.id.lil_item_temperature)
        LinearLayout linearLayoutMainView;

        /**
         * Per-holder event stream, subscribed to the activity in onCreateViewHolder.
         */
        final PublishSubject<Boolean> onTemperatureUpdated = PublishSubject.create();

        /**
         * Constructor.
         *
         * @param view reference to UI view
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            // Fills the @BindView fields from the inflated item view. The returned Unbinder is not
            // kept.
            ButterKnife.bind(this, view);
        }
    }
}
