/*
 * Dialog without a title bar that shows one zone's details. The header background comes from the
 * zone's colour string, alongside the zone's image, name and description. The views are bound in
 * onCreate after the content is set, so the fields are usable only from then on.
 */
package eu.mitara.kult.feature.temperature;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.mitara.kult.R;
import eu.mitara.kult.element.ZoneInfo;

public class TemperatureInfoDialog extends Dialog {

	@BindView(R.id.lil_title)
	LinearLayout linearLayoutTitle;

	@BindView(R.id.img_title)
	ImageView imageViewTitle;

	@BindView(R.id.txt_title)
	TextView textViewTitle;

	@BindView(R.id.txt_description)
	TextView textViewDescription;

	private final ZoneInfo zoneInfo;

	/**
	 * Creates a dialog window that uses the default dialog theme.
	 *
	 * @param context  The Context the Dialog is to run in.
	 * @param zoneInfo The zone whose information is shown.
	 */
	public TemperatureInfoDialog(@NonNull Context context, ZoneInfo zoneInfo) {
		super(context);
		this.zoneInfo = zoneInfo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = View.inflate(getContext(), R.layout.dialog_temperature_info, null);
		setContentView(view);

		// Binding must come after setContentView, because the views are looked up inside the
		// inflated layout.
		ButterKnife.bind(this, view);
		// Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a named colour, and throws
		// IllegalArgumentException for anything else.
		int colorInt = Color.parseColor(zoneInfo.getColor());
		linearLayoutTitle.setBackgroundColor(colorInt);
		imageViewTitle.setImageResource(zoneInfo.getImageId());
		textViewTitle.setText(zoneInfo.getName());
		textViewDescription.setText(zoneInfo.getDescription());
	}
}
