/*
 * Shows a dialog listing the temperature strings passed in, highlights the one numerically equal
 * to the current temperature, and scrolls the list so that row sits near the top. Tapping a row
 * parses its string back to a double, reports it to the listener together with the heat or cool
 * flag and the zone index given at construction, and dismisses the dialog. The inner adapter and
 * view holder read the dialog's temperatures list and actualTemp directly.
 */
package eu.mitara.kult.feature.temperature;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.mitara.kult.R;

import java.util.List;

public class SelectTemperatureDialog extends Dialog {

	@BindView(R.id.txt_title)
	TextView txtTitle;
	@BindView(R.id.lst_temperature)
	RecyclerView recyclerViewTemperature;
	private double actualTemp;
	private int temperatureIndex;
	private TemperatureSelectionListener listener;
	private boolean isHeat;
	String title;

	List<String> temperatures;
	public SelTempAdapter mAdapter;

	/**
	 * Rounds to the nearest half degree. For example, 21.3 becomes Math.round(42.6)=43, then 21.5.
	 * And 21.2 becomes Math.round(42.4)=42, then 21.0.
	 */
	public SelectTemperatureDialog(@NonNull Context context, String title, boolean isHeat, int temperatureIndex, double actualTemp, List<String> rangeValues, TemperatureSelectionListener listener) {
		super(context);
		// round to the nearest half degree
		this.actualTemp = Math.round(actualTemp * 2) / 2.0;
		this.temperatureIndex = temperatureIndex;
		this.listener = listener;
		this.isHeat = isHeat;
		this.title = title;
		this.temperatures = rangeValues;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = View.inflate(getContext(), R.layout.dialog_select_temperature, null);
		setContentView(view);

		ButterKnife.bind(this, view);
		// Finding the row needs an exact string match with how %s prints the double, such as
		// "21.5" or "21.0". A list entry like "21" gives -1.
		final int actualTempIndex = temperatures.indexOf(String.format("%s", actualTemp));
		txtTitle.setText(title);
		mAdapter = new SelTempAdapter();
		recyclerViewTemperature.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerViewTemperature.setAdapter(mAdapter);
		LinearLayoutManager rvLayoutManager = ((LinearLayoutManager) recyclerViewTemperature.getLayoutManager());
		// Places the current temperature row 200 pixels below the top instead of at the very top.
		rvLayoutManager.scrollToPositionWithOffset(actualTempIndex, 200);

	}

	/**
	 * The adapter position indexes the same temperatures list the adapter displays. The dialog
	 * closes right after the listener returns.
	 */
	private void tempSelected(int adapterPosition) {
		listener.onTempSelected(isHeat, temperatureIndex, Double.parseDouble(temperatures.get(adapterPosition)));
		dismiss();
	}

	public interface TemperatureSelectionListener {
		void onTempSelected(boolean isHeat, int temperatureIndex, double temp);
	}

	public class SelTempAdapter extends RecyclerView.Adapter<SelTempAdapter.ViewHolder> {

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sel_temp, parent, false);
			return new ViewHolder(v);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			String t = temperatures.get(position);
			holder.textViewTemperature.setText(t);
			// Compares numerically, so entries such as "21.50" are still highlighted even though
			// indexOf above would miss them.
			if (actualTemp == Double.parseDouble(t))
				holder.itemView.setBackgroundColor(Color.parseColor("#66000000"));
			else
				holder.itemView.setBackgroundColor(Color.TRANSPARENT);
		}

		@Override
		public int getItemCount() {
			return temperatures.size();
		}

		class ViewHolder extends RecyclerView.ViewHolder {

			@BindView(R.id.txt_temperature)
			TextView textViewTemperature;

			ViewHolder(View view) {
				super(view);
				ButterKnife.bind(this, view);
				view.setOnClickListener(v -> {
					// Highlights the tapped text at once, just before the selection is reported
					// and the dialog is dismissed.
					textViewTemperature.setBackgroundColor(Color.parseColor("#66000000"));
					tempSelected(getAdapterPosition());
				});
			}
		}
	}
}
