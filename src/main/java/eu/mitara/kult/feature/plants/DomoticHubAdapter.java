/*
 * Shows the light, automation and dimmer elements of one thermostat as rows of a RecyclerView,
 * with a group-control header row at position 0 whenever the list holds two or more hubs. Every
 * bind goes through the payload overload, which picks the row kind from elementType and fills it
 * from the hub entity, a short-lived pending value, or an ItemChangePayload. Taps redraw the row
 * at once, store the chosen value in mTempValuesMap with an expiry five seconds ahead and then
 * call the DomoticHubClickListener, so refreshes inside that window keep the chosen state. setHubs
 * diffs new lists through HubDiffUtilCallback, notifyHubChanged pushes single-row payloads, and
 * both stand aside while a dimmer is being dragged.
 */
package eu.mitara.kult.feature.plants;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import eu.mitara.kult.R;
import eu.mitara.kult.database.entities.HubElementEntity;
import eu.mitara.kult.database.entities.ThermostatEntity;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DomoticHubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    ThermostatEntity mThermostat;
    DomoticHubClickListener mClickListener;
    List<HubElementEntity> mHubs;
    /**
     * Read only by the header bind, which makes the light group or the automation group visible
     * when set; nothing in this adapter hides them again.
     */
    boolean mHasLights;
    boolean mHasAuts;

    // VIEW TYPES
    private final int LIGHT_TYPE = 0;
    /**
     * Row kinds returned by getItemViewType; SCENERY_TYPE belongs only to position 0 when a header
     * is present, the others follow the hub's elementType.
     */
    private final int AUT_TYPE = 1;
    private final int SCENERY_TYPE = 2;
    private final int DIMMER_TYPE = 3;

    /**
     * Pending values keyed by hub serial. Each entry holds the value the user just picked and an
     * expiry time 5000 ms ahead; binds show it until then and remove it once they find it expired,
     * and the diff callback compares against it.
     */
    HashMap<String, TempValue> mTempValuesMap = new HashMap<>();
    /**
     * Serial to drag state of that hub's seek bar, true between touch start and touch stop. While
     * any entry is true setHubs drops the new list, and notifyHubChanged drops updates for that
     * serial.
     */
    HashMap<String, Boolean> mDimmerChanging = new HashMap<>();


    /**
     * The adapter only calls out through this: per-row actions pass the hub serial, the header's
     * group actions pass the current thermostat.
     */
    public interface DomoticHubClickListener {
        void OnNameEditPressed(String serial, String name);

        void OnAllLightOnPressed(ThermostatEntity th);

        void OnAllLightOffPressed(ThermostatEntity th);

        void OnAllAutUpPressed(ThermostatEntity th);

        void OnAllAutDownPressed(ThermostatEntity th);

        void OnLightOnPressed(String serial);

        void OnLightOffPressed(String serial);

        void OnAutUpPressed(String serial);

        void OnAutDownPressed(String serial);

        void OnAutStopPressed(String serial);

        void OnSeekBarProgressChanged(String serial, int progress);
    }

    /**
     * Keeps the list reference itself; setHubs diffs against it, so a caller that edits this list
     * in place and passes it back would diff a list against itself.
     */
    public DomoticHubAdapter(Context context, ThermostatEntity thermostat, List<HubElementEntity> hubs, boolean hasLights, boolean hasAut, DomoticHubClickListener clickListener) {
        mContext = context;
        mThermostat = thermostat;
        mHubs = hubs;
        mClickListener = clickListener;
        mHasLights = hasLights;
        mHasAuts = hasAut;
    }

    @Override
    public int getItemCount() {
        // The header adds one row once the list holds two or more hubs: 3 hubs give 4 rows, 1 hub
        // gives 1 row and an empty list gives 0.
        if (hasHeader())
            return mHubs.size() + 1;

        return mHubs.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader()) {
            // With a header, position 0 is the group row and position p shows hub p - 1, so
            // position 3 reads mHubs.get(2).
            if (position == 0) return SCENERY_TYPE;

            if (mHubs.get(getPositionWithHeader(position)).elementType.equals("LIGHT")) return LIGHT_TYPE;
            if (mHubs.get(getPositionWithHeader(position)).elementType.equals("AUTOMATION")) return AUT_TYPE;
            if (mHubs.get(getPositionWithHeader(position)).elementType.equals("DIMMER")) return DIMMER_TYPE;
        }
        else {
            if (mHubs.get(position).elementType.equals("LIGHT")) return LIGHT_TYPE;
            if (mHubs.get(position).elementType.equals("AUTOMATION")) return AUT_TYPE;
            if (mHubs.get(position).elementType.equals("DIMMER")) return DIMMER_TYPE;

        }

        // Reached for any elementType other than LIGHT, AUTOMATION or DIMMER, so the list must
        // carry only those three kinds.
        throw new RuntimeException("ITEM VIEW TYPE EXCEPTION");

    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Each kind inflates its own layout without attaching it to the parent, as RecyclerView
        // expects; the holder constructors then bind their views.
        switch (viewType) {
            case LIGHT_TYPE:
                View viewLight = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_light_hub_element, viewGroup, false);

                viewHolder = new ViewHolderLightHub(viewLight);
                break;
            case AUT_TYPE:
                View decorativeView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_aut_hub_element, viewGroup, false);

                viewHolder = new ViewHolderAutHub(decorativeView);
                break;
            case DIMMER_TYPE:
                View viewd = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_dimmer_hub_element, viewGroup, false);
                viewHolder = new ViewHolderDimmerHub(viewd);
                break;
            case SCENERY_TYPE:
                View sceneryView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_thermostat_scenery, viewGroup, false);
                viewHolder = new ViewHolderGeneralScenery(sceneryView);
                break;
            default:
                // Only reached if getItemViewType and these cases drift apart.
                throw new RuntimeException("VIEWTYPE " + viewType + " NON GESTITO");

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Throws so nothing binds without the payload list; RecyclerView calls the overload below,
        // passing an empty list for a full bind.
        throw new RuntimeException("Using payloads!!!!");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i, @NonNull List<Object> payloads) {

        int viewType = viewHolder.getItemViewType();

        // currentHub stays null for the header row, which is fine because the scenery branch never
        // reads it.
        HubElementEntity currentHub = null;
        if (hasHeader()) {
            if (i > 0)
                currentHub = mHubs.get(getPositionWithHeader(i));
        } else {
            currentHub = mHubs.get(i);
        }

        switch (viewType) {
            case LIGHT_TYPE:
                bindViewHolderLight((ViewHolderLightHub) viewHolder, currentHub);
                break;

            case AUT_TYPE:
                bindViewHolderAut((ViewHolderAutHub) viewHolder, currentHub, payloads);
                break;

            case DIMMER_TYPE:
                bindViewHolderDimmer((ViewHolderDimmerHub) viewHolder, currentHub);
                break;

            case SCENERY_TYPE:

                ViewHolderGeneralScenery gsViewHolder = (ViewHolderGeneralScenery) viewHolder;

                bindViewHolderScenery(gsViewHolder);
                break;


        }

    }

    private void bindViewHolderLight(ViewHolderLightHub viewHolder, HubElementEntity currentHub) {

        // A status of "0" collapses the row to zero height instead of removing it; the else branch
        // is needed because holders are reused and must undo an earlier collapse.
        if ("0".equals(currentHub.status)) {
            ViewGroup.LayoutParams params = viewHolder.totalLayout.getLayoutParams();
            params.height = 0;
            viewHolder.totalLayout.setLayoutParams(params);

        } else {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            viewHolder.totalLayout.setLayoutParams(params);
        }

        final TempValue tempValue = mTempValuesMap.get(currentHub.serial);
        if (tempValue != null) {
            // A pending value wins while its expiry is still ahead. Example: tapped at t, stored
            // with t + 5000; a bind at t + 3000 shows the tapped state, while one at t + 6000
            // removes the entry and shows currentHub.value instead.
            if (tempValue.getTimeStamp() > Calendar.getInstance().getTimeInMillis()) {

                HubElementEntity tempElement = tempValue.getTempElement();

                viewHolder.textViewName.setText(tempElement.name);
                // Values other than "1" and "0" leave the image and description as the reused
                // holder last had them.
                if (tempValue.tempValue.equals("1"))
                    setLightUIOn(viewHolder);
                else if (tempValue.tempValue.equals("0"))
                    setLightUIOff(viewHolder);

            } else {
                mTempValuesMap.remove(currentHub.serial);
                viewHolder.textViewName.setText(currentHub.name);

                if (currentHub.value.equals("1"))
                    setLightUIOn(viewHolder);
                else if (currentHub.value.equals("0"))
                    setLightUIOff(viewHolder);
            }

        } else {
            viewHolder.textViewName.setText(currentHub.name);
            if (currentHub.value.equals("1"))
                setLightUIOn(viewHolder);
            else if (currentHub.value.equals("0"))
                setLightUIOff(viewHolder);
        }


        // Listeners are set again on every bind so a reused holder acts on its current hub; the
        // lambdas capture this local copy.
        HubElementEntity hub = currentHub;
        viewHolder.buttonChangeName.setOnClickListener(view -> mClickListener.OnNameEditPressed(hub.serial, hub.name));


        viewHolder.bckgLightOn.setOnClickListener(view -> {
            // The pending value is stored before the listener is called, so a list refresh
            // arriving within five seconds keeps showing the tapped state.
            mTempValuesMap.put(hub.serial, new TempValue(hub, "1", Calendar.getInstance().getTimeInMillis() + 5000));
            setLightUIOn(viewHolder);

            mClickListener.OnLightOnPressed(hub.serial);

        });

        viewHolder.bckgLightOff.setOnClickListener(view -> {
            mTempValuesMap.put(hub.serial, new TempValue(hub, "0", Calendar.getInstance().getTimeInMillis() + 5000));
            setLightUIOff(viewHolder);
            mClickListener.OnLightOffPressed(hub.serial);

        });
    }


    private void bindViewHolderDimmer(ViewHolderDimmerHub viewHolder, HubElementEntity currentHub) {

        if ("0".equals(currentHub.status)) {
            ViewGroup.LayoutParams params = viewHolder.totalLayout.getLayoutParams();
            params.height = 0;
            viewHolder.totalLayout.setLayoutParams(params);

        } else {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            viewHolder.totalLayout.setLayoutParams(params);
        }

        final TempValue tempValue = mTempValuesMap.get(currentHub.serial);
        if (tempValue != null) {
            if (tempValue.getTimeStamp() > Calendar.getInstance().getTimeInMillis()) {

                HubElementEntity tempElement = tempValue.getTempElement();
                // Dimmer values are ten times the percentage; integer division turns "730" into
                // 73, shown as 73% and used as the seek bar progress, and "735" also gives 73. A
                // value that is not an integer makes Integer.valueOf throw NumberFormatException.
                int percentageValue = Integer.valueOf(tempValue.tempValue) / 10;

                viewHolder.textViewName.setText(tempElement.name);
                viewHolder.lightIntensityDimmer.setProgress(Integer.valueOf(tempValue.tempValue) / 10);
                viewHolder.textDimmerValue.setText(percentageValue + "%");
                setDimmerUI(viewHolder, percentageValue);

            } else {

                int percentageValue = Integer.valueOf(currentHub.value) / 10;
                mTempValuesMap.remove(currentHub.serial);
                viewHolder.textViewName.setText(currentHub.name);
                viewHolder.lightIntensityDimmer.setProgress(percentageValue);
                viewHolder.textDimmerValue.setText(percentageValue + "%");
                setDimmerUI(viewHolder, percentageValue);
            }

        } else {
            int percentageValue = Integer.valueOf(currentHub.value) / 10;
            viewHolder.textViewName.setText(currentHub.name);
            viewHolder.lightIntensityDimmer.setProgress(Integer.valueOf(currentHub.value) / 10);
            viewHolder.textDimmerValue.setText(percentageValue + " %");
            setDimmerUI(viewHolder, percentageValue);
        }


        HubElementEntity hub = currentHub;
        viewHolder.buttonChangeName.setOnClickListener(view -> mClickListener.OnNameEditPressed(hub.serial, hub.name));
        // onProgressChanged ignores its fromUser flag, so the text and bulb images follow later
        // programmatic setProgress calls as well as drags.
        viewHolder.lightIntensityDimmer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                viewHolder.textDimmerValue.setText(i + "%");

                setDimmerUI(viewHolder, i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Marks the drag so incoming hub updates cannot move the bar under the finger.
                mDimmerChanging.put(hub.serial, true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDimmerChanging.put(hub.serial, false);
                setDimmerUI(viewHolder, seekBar.getProgress());
                // Progress goes back to the device scale: progress 42 is stored and sent as 420,
                // with the usual five-second pending window.
                mTempValuesMap.put(hub.serial, new TempValue(hub, String.valueOf(seekBar.getProgress() * 10), Calendar.getInstance().getTimeInMillis() + 5000));
                mClickListener.OnSeekBarProgressChanged(hub.serial, seekBar.getProgress() * 10);

            }
        });

    }

    private void bindViewHolderAut(ViewHolderAutHub viewHolder, HubElementEntity currentHub, List<Object> payloads) {


        // Without payloads this is a full bind from the entity; with payloads each
        // ItemChangePayload applies in turn, so the last one decides the name.
        if (payloads.isEmpty())
            viewHolder.textViewName.setText(currentHub.name);
        else {
            for (Object obj : payloads) {
                if (obj instanceof ItemChangePayload) {
                    ItemChangePayload change = (ItemChangePayload) obj;
                    viewHolder.textViewName.setText(change.name);
                }
            }
        }

        // Same collapse rule as the other rows, but a partial bind takes the status from the
        // payload rather than from the list entry.
        if (payloads.isEmpty()) {
            if ("0".equals(currentHub.status)) {
                ViewGroup.LayoutParams params = viewHolder.totalLayout.getLayoutParams();
                params.height = 0;
                viewHolder.totalLayout.setLayoutParams(params);

            } else {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                viewHolder.totalLayout.setLayoutParams(params);
            }
        } else {

            for (Object obj : payloads) {
                if (obj instanceof ItemChangePayload) {
                    ItemChangePayload change = (ItemChangePayload) obj;
                    if ("0".equals(change.status)) {
                        ViewGroup.LayoutParams params = viewHolder.totalLayout.getLayoutParams();
                        params.height = 0;
                        viewHolder.totalLayout.setLayoutParams(params);
                    } else {
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        viewHolder.totalLayout.setLayoutParams(params);
                    }
                }
            }
        }

        // Set when an unexpired pending value has drawn the state, so neither the entity nor a
        // payload overrides what the user just tapped.
        boolean isSetted = false;

        final TempValue tempValue = mTempValuesMap.get(currentHub.serial);
        if (tempValue != null) {
            if (tempValue.getTimeStamp() > Calendar.getInstance().getTimeInMillis()) {
                isSetted = true;
                HubElementEntity tempElement = tempValue.getTempElement();

                viewHolder.textViewName.setText(tempElement.name);
                // Automation codes as used by the tap handlers below: "0" stop, "1" down, "2" up.
                if (tempValue.tempValue.equals("0"))
                    setAutUIPause(viewHolder);
                else if (tempValue.tempValue.equals("1"))
                    setAutUIDown(viewHolder);
                else if (tempValue.tempValue.equals("2"))
                    setAutUIUp(viewHolder);
            } else {
                mTempValuesMap.remove(currentHub.serial);
            }
        }
        if (!isSetted)

        {
            if (payloads.isEmpty()) {
                if (currentHub.value.equals("0"))
                    setAutUIPause(viewHolder);
                else if (currentHub.value.equals("1"))
                    setAutUIDown(viewHolder);
                else if (currentHub.value.equals("2"))
                    setAutUIUp(viewHolder);
            } else {
                for (Object obj : payloads) {
                    if (obj instanceof ItemChangePayload) {
                        ItemChangePayload change = (ItemChangePayload) obj;


                        // A payload whose value matches oldValue leaves the current state and any
                        // running arrow animation alone.
                        if (!change.value.equals(change.oldValue)) {
                            if (change.value.equals("0"))
                                setAutUIPause(viewHolder);
                            else if (change.value.equals("1"))
                                setAutUIDown(viewHolder);
                            else if (change.value.equals("2"))
                                setAutUIUp(viewHolder);
                        }
                    }
                }
            }
        }

        HubElementEntity hub = currentHub;

        viewHolder.buttonChangeName.setOnClickListener(view -> mClickListener.OnNameEditPressed(hub.serial, hub.name));


        // Each tap draws its state first, then records the pending code and finally calls the
        // listener, using the same codes read above.
        viewHolder.bckgAutUp.setOnClickListener(view -> {
            setAutUIUp(viewHolder);
            mTempValuesMap.put(hub.serial, new TempValue(hub, "2", Calendar.getInstance().getTimeInMillis() + 5000));

            mClickListener.OnAutUpPressed(hub.serial);
        });

        viewHolder.bckgAutStop.setOnClickListener(view -> {
            setAutUIPause(viewHolder);
            mTempValuesMap.put(hub.serial, new TempValue(hub, "0", Calendar.getInstance().getTimeInMillis() + 5000));
            mClickListener.OnAutStopPressed(hub.serial);
        });

        viewHolder.bckgAutDown.setOnClickListener(view -> {
            setAutUIDown(viewHolder);
            mTempValuesMap.put(hub.serial, new TempValue(hub, "1", Calendar.getInstance().getTimeInMillis() + 5000));
            mClickListener.OnAutDownPressed(hub.serial);
        });

    }

    private void bindViewHolderScenery(ViewHolderGeneralScenery viewHolder) {

        // mThermostat must be set before the header binds; setThermostat only replaces the field
        // and does not rebind.
        viewHolder.txtThermostatName.setText(mThermostat.name);


        // Groups are only ever switched to visible here.
        if (mHasLights) {
            viewHolder.llLightGeneral.setVisibility(View.VISIBLE);
        }

        if (mHasAuts)
            viewHolder.llAutGeneral.setVisibility(View.VISIBLE);

        //LISTENERS
        viewHolder.viewLightOn.setOnClickListener(view -> {

            // temp is the same list as mHubs, not a copy. Each LIGHT hub gets a pending "1" for
            // five seconds, but no row is redrawn here; rows show it when they are next bound or
            // diffed.
            final List<HubElementEntity> temp = mHubs;
            for (HubElementEntity hub : temp) {
                if (hub.elementType.equals("LIGHT")) {
                    mTempValuesMap.put(hub.serial, new TempValue(hub, "1", Calendar.getInstance().getTimeInMillis() + 5000));
                }
            }

            mClickListener.OnAllLightOnPressed(mThermostat);
        });

        viewHolder.viewLightOff.setOnClickListener(view -> {
            final List<HubElementEntity> temp = mHubs;
            for (HubElementEntity hub : temp) {
                if (hub.elementType.equals("LIGHT")) {
                    mTempValuesMap.put(hub.serial, new TempValue(hub, "0", Calendar.getInstance().getTimeInMillis() + 5000));
                }
            }
            mClickListener.OnAllLightOffPressed(mThermostat);
        });

        viewHolder.viewAutUp.setOnClickListener(view -> {

            final List<HubElementEntity> temp = mHubs;
            for (HubElementEntity hub : temp) {
                if (hub.elementType.equals("AUTOMATION")) {
                    mTempValuesMap.put(hub.serial, new TempValue(hub, "2", Calendar.getInstance().getTimeInMillis() + 5000));
                }
            }
            mClickListener.OnAllAutUpPressed(mThermostat);
        });

        viewHolder.viewAutDown.setOnClickListener(view -> {
            final List<HubElementEntity> temp = mHubs;
            for (HubElementEntity hub : temp) {
                if (hub.elementType.equals("AUTOMATION")) {
                    // "1" is the down code, as in the single-row down tap.
                    mTempValuesMap.put(hub.serial, new TempValue(hub, "1", Calendar.getInstance().getTimeInMillis() + 5000));
                }
            }
            mClickListener.OnAllAutDownPressed(mThermostat);
        });
    }


    private void setLightUIOn(ViewHolderLightHub viewHolder) {
        viewHolder.imgLightState.setImageResource(R.drawable.img_lightbuld_on);
        viewHolder.textViewDescription.setText(R.string.lbl_light_hub_on);
    }

    private void setLightUIOff(ViewHolderLightHub viewHolder) {
        viewHolder.imgLightState.setImageResource(R.drawable.img_lightbuld_outline);
        viewHolder.textViewDescription.setText(R.string.lbl_light_hub_off);
    }


    private void setAutUIUp(ViewHolderAutHub viewHolder) {
        // While moving, the static image is dimmed to a quarter opacity and only the matching
        // arrow is shown.
        viewHolder.imgAutState.setAlpha(0.25f);
        viewHolder.textViewDescription.setText(R.string.lbl_aut_hub_up);

        viewHolder.arrowDownAnimation.setVisibility(View.GONE);
        viewHolder.arrowDownAnimation.cancelAnimation();

        // The arrow starts only when it was hidden, so rebinding a row already going up does not
        // restart it. Playback waits for the next layout pass after the view turns visible, and
        // the listener removes itself so it plays once.
        if (viewHolder.arrowUpAnimation.getVisibility() == View.GONE) {
            viewHolder.arrowUpAnimation.setVisibility(View.VISIBLE);
            viewHolder.arrowUpAnimation.getViewTreeObserver().
                    addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            viewHolder.arrowUpAnimation.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            viewHolder.arrowUpAnimation.playAnimation();
                        }
                    });
        }

    }

    private void setAutUIPause(ViewHolderAutHub viewHolder) {
        viewHolder.imgAutState.setAlpha(1f);
        viewHolder.textViewDescription.setText(R.string.lbl_aut_hub_stop);

        viewHolder.arrowUpAnimation.setVisibility(View.GONE);
        viewHolder.arrowUpAnimation.cancelAnimation();

        viewHolder.arrowDownAnimation.setVisibility(View.GONE);
        viewHolder.arrowDownAnimation.cancelAnimation();
    }


    private void setAutUIDown(ViewHolderAutHub viewHolder) {
        viewHolder.imgAutState.setAlpha(0.25f);
        viewHolder.textViewDescription.setText(R.string.lbl_aut_hub_down);

        viewHolder.arrowUpAnimation.setVisibility(View.GONE);
        viewHolder.arrowUpAnimation.cancelAnimation();

        // Mirror of setAutUIUp with the arrows swapped.
        if (viewHolder.arrowDownAnimation.getVisibility() == View.GONE) {
            viewHolder.arrowDownAnimation.setVisibility(View.VISIBLE);
            viewHolder.arrowDownAnimation.getViewTreeObserver().
                    addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            viewHolder.arrowDownAnimation.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            viewHolder.arrowDownAnimation.playAnimation();
                        }
                    });
        }
    }

    private void setDimmerUI(ViewHolderDimmerHub viewHolder, float percentage) {
        // percentage is a float, so percentage / 100 is not integer division. The on-bulb fades in
        // across the whole range while the off-bulb fades out over the first quarter: at 10 the on
        // image has alpha 0.1 and the off image 1 - 0.4 = 0.6; from 25 up the off image is fully
        // transparent.
        viewHolder.imgLightbulbOn.setAlpha(percentage / 100);
        if (percentage < 25)
            viewHolder.imgLightbulbOff.setAlpha(1 - (percentage / 100) * 4);
        else
            viewHolder.imgLightbulbOff.setAlpha(0);
    }

    public List<HubElementEntity> getHubs() {
        return mHubs;
    }

    public void setHubs(List<HubElementEntity> hubs) {

        // While any dimmer is dragged the new list is dropped, not queued, so a later call has to
        // bring it again.
        if (mDimmerChanging.containsValue(true))
            return;

        // When the header comes or goes the rows are redrawn whole: the diff below counts the
        // header in both lists or in neither.
        if (hasHeader() != hubs.size() > 1) {
            // mHubs is swapped before notifying so the full rebind reads the new list.
            mHubs = hubs;
            notifyDataSetChanged();
            return;
        }

        // The callback gets the old list still held in mHubs; hasHeader() here already agrees with
        // the new list because of the check above. mHubs is replaced only after the updates are
        // dispatched.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new HubDiffUtilCallback(mTempValuesMap, mHubs, hubs, hasHeader()));

        diffResult.dispatchUpdatesTo(this);

        mHubs = hubs;
    }

    public ThermostatEntity getThermostat() {
        return mThermostat;
    }

    public void setThermostat(ThermostatEntity thermostat) {
        this.mThermostat = thermostat;
    }

    private boolean hasHeader() {
        return mHubs.size() > 1;
    }

    /**
     * Meaningful only when a header exists; callers check hasHeader() first.
     */
    private int getPositionWithHeader(int position) {
        return position - 1;
    }

    /**
     * With a header, adapter position 3 is hub index 2, and the header itself stands for hub 0.
     * Without one, positions match.
     */
    public int getPositionInHubList(int positionWithHeader) {
        return (hasHeader() && positionWithHeader > 0) ? positionWithHeader - 1 : positionWithHeader;
    }

    public int getPositionInAdapter(int positionWithoutHeader) {
        // Inverse of getPositionInHubList for real hubs: with a header, hub 2 sits at adapter
        // position 3.
        return (hasHeader()) ? positionWithoutHeader + 1 : positionWithoutHeader;
    }


    /**
     * Header holder; its views are only clicked or shown, and the bind sets the thermostat name.
     */
    public static class ViewHolderGeneralScenery extends RecyclerView.ViewHolder {

        @BindView(R.id.light_on_bckg)
        View viewLightOn;
        @BindView(R.id.light_off_bckg)
        View viewLightOff;
        @BindView(R.id.aut_up_bckg)
        View viewAutUp;
        @BindView(R.id.aut_down_bckg)
        View viewAutDown;

        @BindView(R.id.lil_lightbulb)
        View llLightGeneral;
        @BindView(R.id.lil_shutters)
        View llAutGeneral;

        @BindView(R.id.txt_thermostat_detail_name)
        TextView txtThermostatName;

        ViewHolderGeneralScenery(View itemView) {
            super(itemView);

            // Fills the @BindView fields from itemView; a missing or mistyped view throws here,
            // during onCreateViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ViewHolderLightHub extends RecyclerView.ViewHolder {

        @BindView(R.id.total_layout)
        View totalLayout;
        @BindView(R.id.btn_hub_change_name)
        TextView buttonChangeName;
        @BindView(R.id.txt_hub_name)
        TextView textViewName;
        @BindView(R.id.txt_description)
        TextView textViewDescription;
        @BindView(R.id.img_lightbulb)
        ImageView imgLightState;

        @BindView(R.id.light_on_bckg)
        View bckgLightOn;
        @BindView(R.id.light_off_bckg)
        View bckgLightOff;


        ViewHolderLightHub(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);


        }
    }

    public static class ViewHolderAutHub extends RecyclerView.ViewHolder {

        @BindView(R.id.total_layout)
        View totalLayout;
        @BindView(R.id.btn_hub_change_name)
        TextView buttonChangeName;

        @BindView(R.id.aut_up_bckg)
        View bckgAutUp;
        @BindView(R.id.aut_stop_bckg)
        View bckgAutStop;
        @BindView(R.id.aut_down_bckg)
        View bckgAutDown;


        @BindView(R.id.txt_hub_name)
        TextView textViewName;
        @BindView(R.id.txt_description)
        TextView textViewDescription;
        @BindView(R.id.img_aut)
        ImageView imgAutState;
        @BindView(R.id.anim_arrow_up)
        LottieAnimationView arrowUpAnimation;
        @BindView(R.id.anim_arrow_down)
        LottieAnimationView arrowDownAnimation;

        ViewHolderAutHub(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public static class ViewHolderDimmerHub extends RecyclerView.ViewHolder {

        @BindView(R.id.total_layout)
        View totalLayout;
        @BindView(R.id.btn_hub_change_name)
        TextView buttonChangeName;

        @BindView(R.id.txt_hub_name)
        TextView textViewName;

        @BindView(R.id.txt_dimmer_value)
        TextView textDimmerValue;

        @BindView(R.id.txt_description)
        TextView textViewDescription;

        @BindView(R.id.dimmer_intensity)
        SeekBar lightIntensityDimmer;

        @BindView(R.id.img_lightbulb)
        ImageView imgLightbulbOn;

        @BindView(R.id.img_lightbulb_off)
        ImageView imgLightbulbOff;


        ViewHolderDimmerHub(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }


    public void notifyHubChanged(HubElementEntity hub, String name, String value, String status) {

        // A null entry means that bar was never touched; a true entry means it is being dragged,
        // and the update is dropped.
        if (mDimmerChanging.get(hub.serial) != null && mDimmerChanging.get(hub.serial))
            return;

        // Found through indexOf, so the match relies on HubElementEntity.equals; an unknown hub
        // gives -1 and nothing changes.
        int index = getHubsItemIndex(hub);

        if (index == -1)
            return;

        HubElementEntity oldHub = mHubs.get(index);

        // mHubs keeps the old entity; only the row is redrawn. The automation bind uses the
        // payload's name, value and status, while the light and dimmer binds ignore payloads and
        // redraw from the unchanged list entry. oldHub.value lets the automation row skip
        // redrawing an unchanged state.
        notifyItemChanged(getPositionInAdapter(index), new ItemChangePayload(name, value, oldHub.value, status));
    }

    public int getHubsItemIndex(HubElementEntity element) {
        return mHubs.indexOf(element);
    }


    /**
     * Partial-bind data: the new name, value and status plus the value shown before, so a bind can
     * tell whether the state moved.
     */
    private class ItemChangePayload {

        String name = null;
        String value = null;
        String oldValue = null;
        String status = null;

        public ItemChangePayload(String name, String value, String oldValue, String status) {
            this.name = name;
            this.value = value;
            this.oldValue = oldValue;
            this.status = status;
        }
    }

    /**
     * Pending user choice for one hub. timeStamp is the moment the entry stops counting, set to
     * now + 5000 ms by every caller here, not the time of the tap.
     */
    public class TempValue {
        HubElementEntity tempElement;
        String tempValue;
        long timeStamp;

        public TempValue(HubElementEntity element, String value, Long timeStamp) {
            tempElement = element;
            tempValue = value;
            this.timeStamp = timeStamp;
        }

        public HubElementEntity getTempElement() {
            return tempElement;
        }

        public String getTempValue() {
            return tempValue;
        }

        public long getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
        }
    }


    /**
     * Diffs two hub lists with an optional header slot at position 0 in both; the constructor flag
     * must match whether both lists show a header.
     */
    private class HubDiffUtilCallback extends DiffUtil.Callback {

        HashMap<String, TempValue> tempValuesMap;

        List<HubElementEntity> newHubs;
        List<HubElementEntity> oldHubs;

        boolean hasHeader;

        public HubDiffUtilCallback(HashMap<String, TempValue> tempValuesMap, List<HubElementEntity> oldHubs, List<HubElementEntity> newHubs, boolean hasHeader) {
            this.tempValuesMap = tempValuesMap;
            this.oldHubs = oldHubs;
            this.newHubs = newHubs;
            this.hasHeader = hasHeader;
        }

        @Override
        public int getOldListSize() {
            // The header counts in both sizes or in neither, which setHubs guarantees by taking
            // the full-redraw path when the header appears or disappears.
            return oldHubs.size() + ((hasHeader) ? 1 : 0);
        }

        @Override
        public int getNewListSize() {
            return newHubs.size() + ((hasHeader) ? 1 : 0);
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            if (hasHeader) {

                // The header only matches itself; hubs are matched through HubElementEntity.equals
                // after shifting past it.
                if (oldItemPosition == 0 && newItemPosition == 0)
                    return true;
                if (oldItemPosition == 0)
                    return false;
                if (newItemPosition == 0)
                    return false;

                return oldHubs.get(oldItemPosition - 1).equals(newHubs.get(newItemPosition - 1));
            }
            // Without a header, positions map straight to hub indices.
            return oldHubs.get(oldItemPosition).equals(newHubs.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

            if (hasHeader) {
                // Reporting the header as changed makes every diff rebind it in full, since
                // getChangePayload returns null for it.
                if (oldItemPosition == 0 || newItemPosition == 0)
                    return false;
                else {
                    oldItemPosition--;
                    newItemPosition--;
                }
            }

            String oldVal = "";
            String newVal = "";

            HubElementEntity oldHub = oldHubs.get(oldItemPosition);
            TempValue oldHubTemp = tempValuesMap.get(oldHub.serial);
            // The old side uses any stored pending value, expired or not, while the new side uses
            // it only before expiry. Example: a light tapped on holds "1" while the hub still
            // reports "0"; within five seconds both sides read "1" and nothing is redrawn, and
            // afterwards, if the entry is still stored, "1" meets "0" and the row is rebound.
            oldVal = (oldHubTemp == null) ? oldHub.value : oldHubTemp.tempValue;

            HubElementEntity newHub = newHubs.get(newItemPosition);
            TempValue newHubTemp = tempValuesMap.get(newHub.serial);
            newVal = (newHubTemp != null && newHubTemp.getTimeStamp() > new Date().getTime()) ? newHubTemp.tempValue : newHub.value;

            // Any difference in name, status or effective value marks the row changed and leads to
            // getChangePayload.
            return oldHub.name.equals(newHub.name)
                    && oldHub.status.equals(newHub.status)
                    && oldVal.equals(newVal)
                    ;

        }

        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            if (hasHeader) {
                if (oldItemPosition == 0 || newItemPosition == 0)
                    return null;
                else {
                    oldItemPosition--;
                    newItemPosition--;
                }
            }

            String oldVal = "";
            String newVal = "";

            HubElementEntity oldHub = oldHubs.get(oldItemPosition);
            TempValue oldHubTemp = tempValuesMap.get(oldHub.serial);
            oldVal = (oldHubTemp == null) ? oldHub.value : oldHubTemp.tempValue;

            HubElementEntity newHub = newHubs.get(newItemPosition);
            TempValue newHubTemp = tempValuesMap.get(newHub.serial);
            newVal = (newHubTemp != null && newHubTemp.getTimeStamp() > new Date().getTime()) ? newHubTemp.tempValue : newHub.value;


            // Carries the effective values so the automation bind can compare value with oldValue
            // and skip unchanged states.
            return new ItemChangePayload(newHub.name, newVal, oldVal, newHub.status);
        }
    }

}
