/*
 * Converts the timing fragment's single navigation argument to and from a Bundle under the key
 * "arguments". toBundle chooses the Parcelable or Serializable put by checking at runtime which
 * interface Arguments implements. fromBundle reverses this and rejects a missing or null value.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.timing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class KswitchSceneSettingsTimingFragmentArgs(
	val arguments: KswitchSceneSettingsTimingFragment.Arguments
) : NavArgs {
	fun toBundle(): Bundle {
		val result = Bundle()
		// Parcelable is tested first, so a type implementing both interfaces is stored as
		// Parcelable.
		if (Parcelable::class.java.isAssignableFrom(KswitchSceneSettingsTimingFragment.Arguments::class.java)) {
			result.putParcelable("arguments", this.arguments as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(KswitchSceneSettingsTimingFragment.Arguments::class.java)) {
			result.putSerializable("arguments", this.arguments as Serializable)
		} else {
			throw UnsupportedOperationException(KswitchSceneSettingsTimingFragment.Arguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
		}
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): KswitchSceneSettingsTimingFragmentArgs {
			// The class loader is set before reading so the bundle can resolve the app's Arguments
			// class when unparcelling.
			bundle.classLoader = KswitchSceneSettingsTimingFragmentArgs::class.java.classLoader
			val __arguments : KswitchSceneSettingsTimingFragment.Arguments?
			if (bundle.containsKey("arguments")) {
				if (Parcelable::class.java.isAssignableFrom(KswitchSceneSettingsTimingFragment.Arguments::class.java) || Serializable::class.java.isAssignableFrom(KswitchSceneSettingsTimingFragment.Arguments::class.java)) {
					// The cast is unchecked against the stored value, so a different type under
					// this key fails here with ClassCastException.
					__arguments = bundle.get("arguments") as KswitchSceneSettingsTimingFragment.Arguments?
				} else {
					throw UnsupportedOperationException(KswitchSceneSettingsTimingFragment.Arguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
				// Together with the missing-key branch below, this means a returned instance
				// always holds a non-null Arguments.
				if (__arguments == null) {
					throw IllegalArgumentException("Argument \"arguments\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"arguments\" is missing and does not have an android:defaultValue")
			}
			return KswitchSceneSettingsTimingFragmentArgs(__arguments)
		}
	}
}
