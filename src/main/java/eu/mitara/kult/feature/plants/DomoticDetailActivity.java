/*
 * Shows one thermostat's hub elements (lights, automations and dimmers) in a list, lets the user
 * filter them by type, and refreshes the rows on screen by polling each one about once a second.
 * onCreate reads the thermostat, the elements and the scene name from the intent extras, builds
 * the adapter and observes the view model, so database updates are filtered again into
 * mFilteredHubElementEntities. Scroll events and one-shot global layout listeners map the visible
 * adapter rows to hub-list indices and pass them to setVisibleElements, which starts a polling
 * loop for each element not already in mVisibleHubElementEntities. A loop ends, and takes its
 * element out of that set so a later pass can restart it, when the activity is below STARTED, the
 * row leaves the visible range or the adapter no longer holds the element. Buttons in the adapter
 * become hub or thermostat commands sent through ThermostatsHelper, and the scene-wide ones first
 * ask for confirmation.
 */
package eu.mitara.kult.feature.plants;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;

import eu.mitara.kult.R;
import eu.mitara.kult.database.Injection;
import eu.mitara.kult.database.entities.HubElementEntity;
import eu.mitara.kult.database.entities.PlantEntity;
import eu.mitara.kult.database.entities.ThermostatEntity;
import eu.mitara.kult.database.entities.UserPropertiesEntity;
import eu.mitara.kult.database.model.HubElementViewModel;
import eu.mitara.kult.feature.BaseActivity;
import eu.mitara.kult.http.NetworkCallback;
import eu.mitara.kult.http.helper.ThermostatsHelper;
import eu.mitara.kult.http.model.PollingHubRespModel;
import eu.mitara.kult.http.model.SendHubAutCommandReqModel;
import eu.mitara.kult.http.model.SendHubLightCommandReqModel;
import eu.mitara.kult.http.model.SendHubNameCommandReqModel;
import eu.mitara.kult.http.model.SendThermostatCommandReqModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * On this activity un utente puo avere un dettaglio riassuntivo di tutti gli hubElements (luci/aut)
 * presenti nella scenetta in cui ha cliccato
 */

public class DomoticDetailActivity extends BaseActivity implements DomoticHubAdapter.DomoticHubClickListener {

    private final int ACTIVITY_REQ_ADD_THERM = 9997;
    private ThermostatEntity mThermostat;
    /**
     * Full element list for the thermostat, taken from the intent extras; the view model observer
     * clears and refills this same list instead of replacing it.
     */
    private ArrayList<HubElementEntity> mHubElementEntities;
    /**
     * Subset of mHubElementEntities that passes the enabled type filters, sorted by name. The
     * indices handled by setVisibleElements and hubElementPolling are positions in this list, and
     * it is replaced by a new list on every refilter.
     */
    private ArrayList<HubElementEntity> mFilteredHubElementEntities = new ArrayList<>();
    /**
     * Elements that currently have a polling loop running. setVisibleElements checks it with
     * contains, so HubElementEntity equality decides whether a second loop would be started for
     * the same element.
     */
    private ArrayList<HubElementEntity> mVisibleHubElementEntities = new ArrayList<>();
    private DomoticHubAdapter mAdapter;

    @BindView(R.id.txt_filters) TextView txtFilters;
    @BindView(R.id.anim_menu) LottieAnimationView menuAnimation;
    @BindView(R.id.layout_filter) View mLayoutFilter;
    @BindView(R.id.rv_hubs) RecyclerView mRecyclerDomoticHubs;
    @BindView(R.id.scene_name_textview) TextView sceneNameTextView;
    @BindView(R.id.checkbox_light) ImageView mCheckboxLight;
    @BindView(R.id.checkbox_automation) ImageView mCheckboxAutomation;
    @BindView(R.id.checkbox_dimmer) ImageView mCheckboxDimmer;
    @BindView(R.id.txt_lights_filter) TextView mTxtLightFilter;
    @BindView(R.id.txt_aut_filter) TextView mTxtAutFilter;
    @BindView(R.id.txt_dimmer_filter) TextView mTxtDimmerFilter;
    @BindView(R.id.view_lights_filter) View mViewLightFilter;
    @BindView(R.id.view_aut_filter) View mViewAutFilter;
    @BindView(R.id.view_dimmer_filter) View mViewDimmerFilter;

    private boolean menuOpen;
    private ThermostatsHelper helper = new ThermostatsHelper();
    /**
     * Every type filter starts enabled, so the first filtered list holds every LIGHT, AUTOMATION
     * and DIMMER element; each click on a filter row flips one flag.
     */
    private boolean lightFilter = true;
    private boolean autFilter = true;
    private boolean dimmerFilter = true;
    private HubElementViewModel viewModel;
    /**
     * Shared handler that schedules both the delayed visibility pass and the next request of each
     * successful polling loop.
     */
    private Handler pollingHandler = new Handler();
    private String kleverName;
    /**
     * Whether the intent list holds at least one element of each type. They are computed once in
     * onCreate and decide which filter rows are shown.
     */
    private boolean hasLights;
    private boolean hasAuts;
    private boolean hasDimmers;
    private LinearLayoutManager mRecyclerViewLayoutManager;
    private List<PlantEntity> plantEntities;
    private List<UserPropertiesEntity> userPropertiesEntities;
    private ArrayList<ThermostatEntity> thermostatEntities;

    /**
     * Animates a view open from 1 px to its natural height. It measures the view at the parent's
     * exact width with an unbounded height to get the target, makes it VISIBLE at 1 px, then grows
     * the layout height in proportion to the interpolated time.
     */
    public static void expand(final View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame (interpolatedTime 1) the height becomes WRAP_CONTENT instead
                // of the fixed measured value, so the view can still resize to later content.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Expansion speed of 0.25dp/ms
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density) * 4);
        // The duration is in milliseconds, and the division is truncated before the
        // multiplication: a 300 px target at density 2 is 150 dp, so 150 * 4 gives 600 ms.
        v.startAnimation(a);
    }

    /**
     * Shrinks a view from its current measured height to nothing, then sets it GONE on the last
     * frame. getMeasuredHeight is read, so the view must already have been measured, as the panel
     * is after expand has run.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    // Example: with initialHeight 200 and interpolatedTime 0.5 the height is 200 -
                    // 100 = 100 px.
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Collapse speed of 0.25dp/ms
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density) * 4);
        // Uses the same speed formula as expand; an unmeasured view with height 0 gets duration 0.
        v.startAnimation(a);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start adds a one-shot layout listener, so polling of the rows on screen begins
        // after the list is laid out. This also restarts it after the activity was below STARTED,
        // because hubElementPolling ends every loop in that state.
        setGlobalLayoutListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_domotic_detail);
        initView();
        // The factory from Injection supplies the view model that provides the observed hub
        // elements for this thermostat.
        viewModel = ViewModelProviders.of(this, Injection.provideHubElementsViewModelFactory()).get(HubElementViewModel.class);
        Bundle extras = getIntent().getExtras();
        // The code below needs these extras: mThermostat and mHubElementEntities are dereferenced
        // unconditionally after this block.
        if (extras != null) {
            mThermostat = extras.getParcelable("BUNDLE_THERMOSTATS_KEY");
            mHubElementEntities = extras.getParcelableArrayList("BUNDLE_HUB_ELEMENTS_KEY");
            plantEntities = extras.getParcelableArrayList("BUNDLE_PLANTS_KEY");
            userPropertiesEntities = extras.getParcelableArrayList("BUNDLE_USER_PROPERTIES_ENTITIES_KEY");
            thermostatEntities = extras.getParcelableArrayList("BUNDLE_THERMOSTATS_KEY");
            // The scene name is read with getSerializable and cast to String.
            kleverName = (String) extras.getSerializable("BUNDLE_KLEVER_NAMES_KEY");
        }
        sceneNameTextView.setText(kleverName);
        mRecyclerViewLayoutManager = new LinearLayoutManager(this);
        mRecyclerDomoticHubs.setLayoutManager(mRecyclerViewLayoutManager);
        // These flags come from the intent list, before any database update, and the observer does
        // not recompute them.
        hasAuts = isHasAuts(mHubElementEntities);
        hasLights = isHasLights(mHubElementEntities);
        hasDimmers = isHasDimmers(mHubElementEntities);
        // The adapter starts with the unfiltered list and the light and automation flags; the
        // observer's first non-null emission replaces it with the filtered list.
        mAdapter = new DomoticHubAdapter(this, mThermostat, mHubElementEntities, hasLights, hasAuts, this);
        mRecyclerDomoticHubs.setAdapter(mAdapter);

        // Each non-null emission refills the full list and filters it again with the current
        // filter flags; null emissions are ignored.
        viewModel.getHubElements(mThermostat.idBean).observe(this, hubElementEntities -> {
            if(hubElementEntities != null) {
                mHubElementEntities.clear();
                mHubElementEntities.addAll(hubElementEntities);
                mFilteredHubElementEntities = getFilterHubs(mHubElementEntities);
                mAdapter.setHubs(mFilteredHubElementEntities);
            }
        });

        mRecyclerDomoticHubs.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The switch only logs. The visibility pass below runs on every scroll state
                // change.
                switch (newState){
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // The RecyclerView is not currently scrolling.
                        Timber.d("SCROLL_STATE_IDLE");
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // The RecyclerView is currently being dragged by outside input such as user touch input.
                        Timber.d("SCROLL_STATE_DRAGGING");
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // The RecyclerView is currently animating to a final position while not under outside control.
                        Timber.d("SCROLL_STATE_SETTLING");
                        break;
                }
                // findFirst/LastVisibleItemPosition return adapter positions; getPositionInHubList
                // turns them into hub-list indices, which setVisibleElements uses as indices into
                // mFilteredHubElementEntities.
                int firstVisibileItemPosition = mRecyclerViewLayoutManager.findFirstVisibleItemPosition();
                int lastItemPosition = mRecyclerViewLayoutManager.findLastVisibleItemPosition();
                int firstVisibileItemPositionInHubList = mAdapter.getPositionInHubList(firstVisibileItemPosition);
                int lastItemPositionInHubList = mAdapter.getPositionInHubList(lastItemPosition);
                setVisibleElements(firstVisibileItemPositionInHubList, lastItemPositionInHubList);
                Timber.d("SCROLL LISTENER REACHED FIRST ITEM " + firstVisibileItemPositionInHubList);
                Timber.d("SCROLL LISTENER REACHED LAST ITEM " + lastItemPositionInHubList);
            }
        });

        // Both the animated icon and the label open and close the filter panel.
        menuAnimation.setOnClickListener(listener -> manageFiltersView());

        txtFilters.setOnClickListener(listener -> manageFiltersView());

        // A filter row is shown only when its type is present in the intent list. A shown row
        // starts checked at full opacity, matching its flag's initial true value.
        if(hasLights){
            mViewLightFilter.setVisibility(View.VISIBLE);
            mCheckboxLight.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_ico));
            mViewLightFilter.setAlpha(1f);
        }else{
            mViewLightFilter.setVisibility(View.GONE);
        }
        if(hasAuts){
            mViewAutFilter.setVisibility(View.VISIBLE);
            mCheckboxAutomation.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_ico));
            mViewAutFilter.setAlpha(1f);
        }else{
            mViewAutFilter.setVisibility(View.GONE);
        }
        if(hasDimmers){
            mViewDimmerFilter.setVisibility(View.VISIBLE);
            mCheckboxDimmer.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_ico));
            mViewDimmerFilter.setAlpha(1f);
        }else{
            mViewDimmerFilter.setVisibility(View.GONE);
        }
        // A click rebuilds the filtered list from the full list and gives it to the adapter. The
        // checkbox icon and 0.5 alpha show the off state, and a new layout listener then starts
        // polling for rows that became visible after the relayout.
        mViewLightFilter.setOnClickListener(listener -> {
            lightFilter = !lightFilter;
            Timber.d("FILTER LIGHT " + lightFilter);
            mFilteredHubElementEntities = getFilterHubs(mHubElementEntities);
            mAdapter.setHubs(mFilteredHubElementEntities);
            if(lightFilter){
                mCheckboxLight.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_ico));
                mViewLightFilter.setAlpha(1f);
            }else{
                mCheckboxLight.setImageDrawable(getResources().getDrawable(R.drawable.ic_unchecked_checkbox));
                mViewLightFilter.setAlpha(0.5f);
            }
            setGlobalLayoutListener();
        });
        // Same steps as the light row, for AUTOMATION elements and autFilter.
        mViewAutFilter.setOnClickListener(listener -> {
            autFilter = !autFilter;
            Timber.d("FILTER AUT " + autFilter);
            mFilteredHubElementEntities = getFilterHubs(mHubElementEntities);
            mAdapter.setHubs(mFilteredHubElementEntities);
            if(autFilter){
                mCheckboxAutomation.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_ico));
                mViewAutFilter.setAlpha(1f);
            }else{
                mCheckboxAutomation.setImageDrawable(getResources().getDrawable(R.drawable.ic_unchecked_checkbox));
                mViewAutFilter.setAlpha(0.5f);
            }
            setGlobalLayoutListener();
        });
        // Same steps as the light row, for DIMMER elements and dimmerFilter.
        mViewDimmerFilter.setOnClickListener(listener -> {
            dimmerFilter = !dimmerFilter;
            Timber.d("FILTER DIMMER " + dimmerFilter);
            mFilteredHubElementEntities = getFilterHubs(mHubElementEntities);
            mAdapter.setHubs(mFilteredHubElementEntities);
            if(dimmerFilter){
                mCheckboxDimmer.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_ico));
                mViewDimmerFilter.setAlpha(1f);
            }else{
                mCheckboxDimmer.setImageDrawable(getResources().getDrawable(R.drawable.ic_unchecked_checkbox));
                mViewDimmerFilter.setAlpha(0.5f);
            }
            setGlobalLayoutListener();
        });
    }

    /**
     * Adds a listener that removes itself on its first call, so each call handles exactly one
     * layout pass. It reads the visible range at that moment and passes that captured range to
     * setVisibleElements one second later; the range is not read again, and scrolling in between
     * reaches setVisibleElements through the scroll listener.
     */
    public void setGlobalLayoutListener(){
        mRecyclerDomoticHubs.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mRecyclerDomoticHubs.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int firstVisibileItemPositionInHubList = mAdapter.getPositionInHubList(mRecyclerViewLayoutManager.findFirstVisibleItemPosition());
                        int lastItemPositionInHubList = mAdapter.getPositionInHubList(mRecyclerViewLayoutManager.findLastVisibleItemPosition());
                        Timber.d("GLOBAL LAYOUT LISTENER REACHED FIRST ITEM" + firstVisibileItemPositionInHubList);
                        Timber.d("GLOBAL LAYOUT LISTENER REACHED LAST ITEM" + lastItemPositionInHubList);
                        pollingHandler.postDelayed(() -> setVisibleElements(firstVisibileItemPositionInHubList, lastItemPositionInHubList), 1000);
                    }
                });
    }

    /**
     * Starts a polling loop for each filtered element in the inclusive index range that is not
     * already being polled. A negative index at either end skips the whole pass. Indices past the
     * end are clamped to the last index, so with 5 elements the range 3..8 becomes 3..4.
     */
    private void setVisibleElements(int firstPosition, int lastPosition){
        Timber.d("Set visible elements %1$d, %2$d", firstPosition, lastPosition);
        if(firstPosition >= 0 && lastPosition >= 0) {
            if (firstPosition >= mFilteredHubElementEntities.size()) {
                firstPosition = mFilteredHubElementEntities.size() -1;
                Timber.d("Set visible elements change first %1$d", firstPosition);
            }
            if (lastPosition >= mFilteredHubElementEntities.size()) {
                lastPosition = mFilteredHubElementEntities.size() -1;
                Timber.d("Set visible elements change last %1$d", lastPosition);
            }

            // On an empty list the clamping above gives -1, and this check stops the get calls
            // that would follow.
            if(mFilteredHubElementEntities.size() > 0) {
                // When only one row is visible, that element is polled only if it is not already
                // in mVisibleHubElementEntities, and it is added there.
                if (firstPosition == lastPosition) {
                    HubElementEntity hubElementEntity = mFilteredHubElementEntities.get(firstPosition);
                    if (!mVisibleHubElementEntities.contains(hubElementEntity)) {
                        mVisibleHubElementEntities.add(hubElementEntity);
                        hubElementPolling(hubElementEntity, firstPosition);
                    }
                } else {
                    // An inverted range (first greater than last) runs zero iterations.
                    for (int i = firstPosition; i <= lastPosition; i++) {
                        HubElementEntity hubElementEntity = mFilteredHubElementEntities.get(i);
                        if (!mVisibleHubElementEntities.contains(hubElementEntity)) {
                            mVisibleHubElementEntities.add(hubElementEntity);
                            hubElementPolling(hubElementEntity, i);
                        } else {
                            Timber.d("Hub %1$s %2$s already in mVisibleHubElementEntities, avoiding polling start", hubElementEntity.serial, hubElementEntity.name);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs one polling step for one element. Each step first requires STARTED and a position
     * inside the current visible range. It then requests the element's values for the thermostat's
     * plant and the element's serial. An error retries the same step after 1 s on a new Handler,
     * which checks these conditions again. A success schedules the next step 1 s after the
     * response on pollingHandler, so requests of one loop never overlap.
     */
    private void hubElementPolling(HubElementEntity hub, int position){
        // Se non ho almeno uno stato di Activity con STARTED non effettuo la chiamata e rimuovo l'hub dalla lista visibile
        if(!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)){
            mVisibleHubElementEntities.remove(hub);
            return;
        }
        // The visible range is read again at each step, not taken from the caller.
        int firstVisibileItemPositionInHubList = mAdapter.getPositionInHubList(mRecyclerViewLayoutManager.findFirstVisibleItemPosition());
        int lastItemPositionInHubList = mAdapter.getPositionInHubList(mRecyclerViewLayoutManager.findLastVisibleItemPosition());
        // A row that has scrolled off ends the loop and removes the element from
        // mVisibleHubElementEntities, so a later visibility pass can start it again.
        if(position >= firstVisibileItemPositionInHubList && position <= lastItemPositionInHubList) {
            Timber.v("Polling item at position %1$d", position);
            helper.getHubValues(mThermostat.plantId, hub.serial, new NetworkCallback<List<PollingHubRespModel>>() {
                @Override
                public void onError() {
                    Handler handler = new Handler();

                    handler.postDelayed(() -> hubElementPolling(hub, position), 1000);
                }

                @Override
                public void onSuccess(List<PollingHubRespModel> result) {
                    super.onSuccess(result);
                    // Current index of the element in the adapter's list; -1 means it is no longer
                    // there, for example after a filter change removed its type.
                    int hubsItemIndex = mAdapter.getHubsItemIndex(hub);
                    // Se l'elemento non e' piu' nella lista dell'adapter, interrompo il polling
                    if (hubsItemIndex != -1) {
                        String foundName = null;
                        String foundValue = null;
                        String foundStatus = null;
                        // The response is a list of parameter/value pairs. A later entry with the
                        // same parameter overwrites an earlier one, and parameters other than
                        // name, value and status are ignored.
                        for (PollingHubRespModel model : result) {
                            if (model.parameter.equals("name")) {
                                foundName = model.value;
                            } else if (model.parameter.equals("value")) {
                                foundValue = model.value;
                            } else if (model.parameter.equals("status")) {
                                foundStatus = model.value;
                            }
                        }
                        // The row and the stored element are updated only when all three
                        // parameters arrived; the loop continues either way.
                        if(foundName != null && foundValue != null && foundStatus != null) {
                            mAdapter.notifyHubChanged(hub, foundName, foundValue, foundStatus);
                            helper.updateHubElement(hub.serial, foundName, foundValue, foundStatus);
                        }

                        pollingHandler.postDelayed(() -> {
                            // The next step uses the index from getHubsItemIndex, not the original
                            // position, so the visibility check follows the element's current
                            // place in the adapter list.
                            hubElementPolling(hub, hubsItemIndex);
                        }, 1000);
                    } else {
                        mVisibleHubElementEntities.remove(hub);
                    }
                }
            });
        } else {
            mVisibleHubElementEntities.remove(hub);
        }
    }

    public void sendThermostatCommand(String plantId, String serial, int channel, SendThermostatCommandReqModel model){
        // Forwards to the helper; nothing here looks at the result of the command.
        helper.sendThermostatCommand(plantId, serial, channel, model);
    }

    private void ShuttersDown(ThermostatEntity thermostat) {
        // After the user confirms, sends model ("0", "2", "0") on channel 70 to the thermostat's
        // own serial; without confirmation nothing is sent.
        askConfirm(R.string.lbl_shutters_down_title, R.string.lbl_shutters_down, (dialog, which) -> {
            // ShuttersUp and ShuttersDown differ only in the second field; LightOn and LightOff
            // differ only in the first.
            sendThermostatCommand(thermostat.plantId, thermostat.serial, 70, new SendThermostatCommandReqModel("0", "2", "0"));
        }, null, R.string.lbl_confirm, null);
    }

    private void ShuttersUp(ThermostatEntity thermostat) {
        // Confirmed shutters-up command: model ("0", "1", "0") on channel 70.
        askConfirm(R.string.lbl_shutters_up_title, R.string.lbl_shutters_up, (dialog, which) -> {
            sendThermostatCommand(thermostat.plantId, thermostat.serial, 70, new SendThermostatCommandReqModel("0", "1", "0"));
        }, null, R.string.lbl_confirm, null);
    }

    private void LightOn(ThermostatEntity thermostat) {
        // Confirmed lights-on command: model ("1", "0", "0") on channel 70.
        askConfirm(R.string.lbl_lights_on_title, R.string.lbl_lights_on, (dialog, which) -> {
            sendThermostatCommand(thermostat.plantId, thermostat.serial, 70, new SendThermostatCommandReqModel("1", "0", "0"));
        }, null, R.string.lbl_confirm, null);
    }

    private void LightOff(ThermostatEntity thermostat) {
        // Confirmed lights-off command: model ("2", "0", "0") on channel 70.
        askConfirm(R.string.lbl_lights_off_title, R.string.lbl_lights_off, (dialog, which) -> {
            sendThermostatCommand(thermostat.plantId, thermostat.serial, 70, new SendThermostatCommandReqModel("2", "0", "0"));
        }, null, R.string.lbl_confirm, null);
    }

    /**
     * Passes a light model to helper.sendHubCommand; sendAutHubCommand below does the same with an
     * automation model.
     */
    private void sendLightHubCommand(String plantId, String serial, int channel, SendHubLightCommandReqModel model){
        helper.sendHubCommand(plantId, serial, channel, model);
    }

    private void sendAutHubCommand(String plantId, String serial, int channel, SendHubAutCommandReqModel model){
        helper.sendHubCommand(plantId, serial, channel, model);
    }

    /**
     * Builds a new list of the elements whose elementType is one of the enabled types, then sorts
     * it by name with String.compareTo, which is case-sensitive. Other element types are never
     * included, and because the three type strings differ, an element is added at most once.
     * Example: with the light filter off, [Lamp LIGHT, Blind AUTOMATION, Dim DIMMER] gives [Blind,
     * Dim].
     */
    private ArrayList<HubElementEntity> getFilterHubs(List<HubElementEntity> hubElementEntities){
        ArrayList<HubElementEntity> requestedList = new ArrayList<>();
        Timber.d("Filtering with %1$s %2$s %3$s", lightFilter, autFilter, dimmerFilter);
        for(HubElementEntity hub: hubElementEntities){
            if (lightFilter && hub.elementType.equals("LIGHT")) {
                requestedList.add(hub);
            }
            if (autFilter && hub.elementType.equals("AUTOMATION")) {
                requestedList.add(hub);
            }
            if (dimmerFilter && hub.elementType.equals("DIMMER")) {
                requestedList.add(hub);
            }
        }
        Collections.sort(requestedList, (o1, o2) -> o1.name.compareTo(o2.name));
        Timber.d("Filtering result has %1$d items, original size: %2$d", requestedList.size(), hubElementEntities.size());
        return requestedList;
    }

    /**
     * Returns true at the first LIGHT element and false for an empty list; the two methods below
     * do the same for AUTOMATION and DIMMER.
     */
    private boolean isHasLights(List<HubElementEntity> hubElementEntities){
        for (HubElementEntity hubElementEntity : hubElementEntities){
            if (hubElementEntity.elementType.equals("LIGHT"))
                return true;
        }
        return false;
    }

    private boolean isHasAuts(List<HubElementEntity> hubElementEntities){
        for (HubElementEntity hubElementEntity : hubElementEntities){
            if (hubElementEntity.elementType.equals("AUTOMATION"))
                return true;
        }
        return false;
    }

    private boolean isHasDimmers(List<HubElementEntity> hubElementEntities){
        for (HubElementEntity hubElementEntity : hubElementEntities){
            if (hubElementEntity.elementType.equals("DIMMER"))
                return true;
        }
        return false;
    }

    /**
     * menuOpen records whether the panel is open. Closing restores the label, collapses the panel
     * and plays the icon animation backwards (speed -1). Opening expands the panel, shows the
     * close label and plays the animation forwards over its full 0..1 progress range.
     */
    private void manageFiltersView() {
        if(menuOpen){
            menuOpen = false;
            txtFilters.setText(R.string.lbl_scenery_filters);
            collapse(mLayoutFilter);
            menuAnimation.setSpeed(-1);
            menuAnimation.playAnimation();
        }else{
            menuOpen = true;
            expand(mLayoutFilter);
            txtFilters.setText(R.string.lbl_close);
            menuAnimation.setSpeed(1);
            menuAnimation.setMinAndMaxProgress(0.0f, 1.0f);
            menuAnimation.playAnimation();
        }
    }

    @Override
    public void OnNameEditPressed(String serial, String name) {
        // The dialog opens with the element's current name filled in. Empty input shows an error
        // message and sends nothing; any other input is sent as the new name on channel "05" for
        // that serial, and then the dialog is dismissed.
        new MaterialDialog.Builder(this)
                .title(R.string.dialog_hubelement_changename_title)
                .content(R.string.dialog_hubelement_changename_subtitle)
                .positiveText(R.string.lbl_save)
                .positiveColor(getResources().getColor(R.color.colorAccentBase))
                .neutralText(R.string.lbl_logout_cancel)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input(getString(R.string.dialog_hubelement_changename_edittext_hint), name, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (TextUtils.isEmpty(input)) {
                            showMessage(R.string.dialog_hubelement_changename_error, 0);
                        } else {
                            helper.sendHubCommand(mThermostat.plantId, serial, "05", new SendHubNameCommandReqModel(input.toString()));
                            dialog.dismiss();
                        }
                    }
                }).show();
    }

    @Override
    public void OnLightOnPressed(String serial) {
        // Per-element commands go to channel 10 of the element's serial under the thermostat's
        // plant; a light uses 1 for on and 0 for off.
        sendLightHubCommand(mThermostat.plantId, serial, 10, new SendHubLightCommandReqModel(1));
    }

    @Override
    public void OnLightOffPressed(String serial) {
        sendLightHubCommand(mThermostat.plantId, serial, 10, new SendHubLightCommandReqModel(0));
    }

    @Override
    public void OnAutUpPressed(String serial) {
        // Automation values are 2 for up, 0 for stop and 1 for down.
        sendAutHubCommand(mThermostat.plantId, serial, 10, new SendHubAutCommandReqModel(2));
    }

    @Override
    public void OnAutStopPressed(String serial) {
        sendAutHubCommand(mThermostat.plantId, serial, 10, new SendHubAutCommandReqModel(0));
    }

    @Override
    public void OnAutDownPressed(String serial) {
        sendAutHubCommand(mThermostat.plantId, serial, 10, new SendHubAutCommandReqModel(1));
    }

    @Override
    public void OnSeekBarProgressChanged(String serial, int progress) {
        // A dimmer's seek bar progress is sent unchanged as the light value.
        sendLightHubCommand(mThermostat.plantId, serial, 10, new SendHubLightCommandReqModel(progress));
    }

    @Override
    public void OnAllLightOnPressed(ThermostatEntity tm) {
        // Scene-wide actions act on the thermostat passed by the adapter and go through a
        // confirmation dialog before anything is sent.
        LightOn(tm);
    }

    @Override
    public void OnAllLightOffPressed(ThermostatEntity tm) {
        LightOff(tm);
    }

    @Override
    public void OnAllAutUpPressed(ThermostatEntity tm) {
        ShuttersUp(tm);
    }

    @Override
    public void OnAllAutDownPressed(ThermostatEntity tm) {
        ShuttersDown(tm);
    }
}
