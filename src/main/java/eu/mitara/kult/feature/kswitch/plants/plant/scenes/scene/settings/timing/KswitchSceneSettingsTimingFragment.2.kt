package eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.timing

import android.app.FragmentManager
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

/**
 * Uses the framework FragmentManager, not the androidx one.
 */
fun TimePickerDialog.showIfNotNull(
	fragmentManager: FragmentManager?,
	tag: String
) {
	// A null manager skips the dialog silently and throws nothing.
	fragmentManager?.let { show(it, tag) }
}
