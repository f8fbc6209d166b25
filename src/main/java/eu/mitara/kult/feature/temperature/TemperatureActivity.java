/*
 * Shows the selected thermostat's heating and cooling temperatures in two tabs, each holding a
 * RecyclerView backed by a TemperaturesAdapter. As the TemperatureSelectionListener,
 * onTempSelected writes the chosen value into the heat or cool cache for the zone at the given
 * index. It then sends the matching parameter command for the plant and resource ids taken from
 * the intent. On success both existing adapters are refreshed and a confirmation is shown.
 * Common.selectedThermostatMeasurements is shared state, read both to build the thermostat and to
 * build each command body.
 */
package eu.mitara.kult.feature.temperature;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;

import eu.mitara.kult.R;
import eu.mitara.kult.adapter.TemperaturesAdapter;
import eu.mitara.kult.database.entities.UserPropertiesEntity;
import eu.mitara.kult.element.Program;
import eu.mitara.kult.element.Thermostat;
import eu.mitara.kult.feature.BaseActivity;
import eu.mitara.kult.http.helper.ThermostatsHelper;
import eu.mitara.kult.http.model.SendCommandModel;
import eu.mitara.kult.utility.Common;
import eu.mitara.kult.utility.Constants;
import eu.mitara.kult.utility.Enums;
import eu.mitara.kult.utility.Utility;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TemperatureActivity extends BaseActivity implements
		SelectTemperatureDialog.TemperatureSelectionListener,
		TabHost.TabContentFactory {

	@BindView(R.id.tabHost)
	TabHost tabHost;

	/**
	 * Built once in onCreate from the shared selected-thermostat measurements.
	 */
	public Thermostat thermostat;
	public String plantId, resId;
	private boolean isHeat;
	private List<UserPropertiesEntity> userPropertiesEntities;
	private Program program;
	/**
	 * Index of the last tab shown, starting at 0. The tab-change listener compares against it to
	 * choose the slide direction.
	 */
	private int currentTab;

	/**
	 * These stay null until TabHost asks createTabContent for the matching tab, which is why
	 * commandSent checks them.
	 */
	TemperaturesAdapter heatAdapter;
	TemperaturesAdapter coolAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLayout(R.layout.activity_temperature);
		thermostat = new Thermostat(Common.selectedThermostatMeasurements);
		// A TabHost obtained from a layout must have setup() called before any tab is added.
		tabHost.setup();
		// In landscape the tab buttons are stacked vertically.
		if ((getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE))
			tabHost.getTabWidget().setOrientation(LinearLayout.VERTICAL);

		// get values from extras
		Bundle extras = getIntent().getExtras();
		plantId = extras.getString("BUNDLE_PLANT_ID_KEY");
		resId = extras.getString("BUNDLE_RESOURCE_ID_KEY");
		program = extras.getParcelable("BUNDLE_PROGRAM_KEY");
		userPropertiesEntities = extras.getParcelableArrayList("BUNDLE_USER_PROPERTIES_ENTITIES_KEY");

		// The tab tags "true" and "false" are parsed with Boolean.parseBoolean in createTabContent
		// to choose heating or cooling, so they must stay boolean strings.
		TabHost.TabSpec heatTab = tabHost.newTabSpec("true")
				.setIndicator(createIndicatorView(tabHost, getResources().getString(R.string.lbl_heating),
						getResources().getDrawable(R.drawable.heating_program_ico)))
				.setContent(this);

		TabHost.TabSpec coolTab = tabHost.newTabSpec("false")
				.setIndicator(createIndicatorView(tabHost, getResources().getString(R.string.lbl_cooling),
						getResources().getDrawable(R.drawable.cooling_program_ico)))
				.setContent(this);

		tabHost.addTab(heatTab);
		tabHost.addTab(coolTab);

		// The cooling tab (index 1) opens first only for a COOLING program. Because the change
		// listener is registered afterwards, currentTab still reads 0 here.
		if (program != null && program.type == Enums.ProgramType.COOLING) {
			tabHost.setCurrentTab(1);
		}

		tabHost.setOnTabChangedListener(tabId -> {
			View currentView = tabHost.getCurrentView();

			// Moving to a higher tab index slides the new content in from the right. Otherwise it
			// slides in from the left.
			if (tabHost.getCurrentTab() > currentTab) {
				currentView.setAnimation(inFromRightAnimation());
			} else {
				currentView.setAnimation(outToRightAnimation());
			}
			currentTab = tabHost.getCurrentTab();
		});
	}


	/**
	 * Inflates with the tab widget as parent only for layout parameters; it is not attached. The
	 * icon is set only when the layout has an icon view.
	 */
	private View createIndicatorView(TabHost tabHost, CharSequence label, Drawable icon) {
		final LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View tabIndicator = inflater.inflate(R.layout.tab_indicator_temperature, tabHost.getTabWidget(), false);
		TextView title = tabIndicator.findViewById(R.id.title);
		title.setText(label);
		ImageView icon1 = tabIndicator.findViewById(R.id.icon);
		if (icon1 != null) {
			icon1.setImageDrawable(icon);
		}
		return tabIndicator;
	}

	/**
	 * Builds the heating or cooling parameter body from the shared measurements and sends it with
	 * the literal command id for that mode. Errors are only printed, and the user gets no message.
	 */
	public void onTemperatureUpdated(Boolean isHeat) {
		// Create the body
		SendCommandModel body = isHeat
				? new SendCommandModel().initHeatingParametersCommand(Common.selectedThermostatMeasurements)
				: new SendCommandModel().initCoolingParametersCommand(Common.selectedThermostatMeasurements);
		// Call api
		addDisposable(new ThermostatsHelper().sendCommand(plantId, resId, isHeat ? "10" : "11", body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::commandSent, Throwable::printStackTrace));
	}

	/**
	 * Refreshes whichever tab adapters have been created so far, then confirms that the command
	 * was sent.
	 */
	private void commandSent() {
		if (heatAdapter != null)
			heatAdapter.notifyDataSetChanged();
		if (coolAdapter != null)
			coolAdapter.notifyDataSetChanged();
		showMessage(R.string.command_sent, Snackbar.LENGTH_LONG);
	}

	/**
	 * temperatureIndex is a position in HEAT_ZONES or COOL_ZONES, and keyAt turns it into that
	 * zone's key before the cache is updated and the command is sent.
	 */
	@Override
	public void onTempSelected(boolean isHeat, int temperatureIndex, double temperature) {
		if (isHeat) {
			Utility.updateCacheHeatTemperature(Constants.HEAT_ZONES.keyAt(temperatureIndex), temperature);
		} else {
			Utility.updateCacheCoolTemperature(Constants.COOL_ZONES.keyAt(temperatureIndex), temperature);
		}
		onTemperatureUpdated(isHeat);
	}

	/**
	 * Called by TabHost with each tab's tag. The isHeat field keeps the value from the most recent
	 * call, and each call creates a fresh adapter that replaces the stored one.
	 */
	@Override
	public View createTabContent(String tag) {
		isHeat = Boolean.parseBoolean(tag);
		View content = getLayoutInflater().inflate(R.layout.fragment_temperature, null);
		RecyclerView RecyclerViewTemperatures = content.findViewById(R.id.rev_temperatures);
		RecyclerViewTemperatures.setLayoutManager(new LinearLayoutManager(this));
		if (isHeat)
			RecyclerViewTemperatures.setAdapter((heatAdapter = new TemperaturesAdapter(this, isHeat, userPropertiesEntities)));
		else
			RecyclerViewTemperatures.setAdapter((coolAdapter = new TemperaturesAdapter(this, isHeat, userPropertiesEntities)));
		return content;
	}

	/**
	 * Slides from one parent width to the right (+1.0) to its resting position in 240 ms, speeding
	 * up as it goes.
	 */
	public Animation inFromRightAnimation() {
		Animation inFromRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, +1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
		);
		inFromRight.setDuration(240);
		inFromRight.setInterpolator(new AccelerateInterpolator());
		return inFromRight;
	}

	/**
	 * Slides from one parent width to the left (-1.0) to its resting position in 240 ms, speeding
	 * up as it goes.
	 */
	public Animation outToRightAnimation() {
		Animation outtoLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
		);
		outtoLeft.setDuration(240);
		outtoLeft.setInterpolator(new AccelerateInterpolator());
		return outtoLeft;
	}
}
