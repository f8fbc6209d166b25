/*
 * Carries one KswitchDeviceSettingsFragment.Arguments value through a navigation Bundle under the
 * key "arguments". toBundle stores it as a Parcelable when the class implements Parcelable, as a
 * Serializable when it only implements Serializable, and throws otherwise. fromBundle reads the
 * same key back and rebuilds the args object. Both methods use the same key, so a bundle made by
 * toBundle can be read by fromBundle.
 */
package eu.mitara.kult

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.KswitchDeviceSettingsFragment
import java.io.Serializable

data class NavigationKswitchDeviceSettingsArgs(
        val arguments: KswitchDeviceSettingsFragment.Arguments
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(KswitchDeviceSettingsFragment.Arguments::class.java)) {
            result.putParcelable("arguments", this.arguments as Parcelable)
        } else
        if (java.io.Serializable::class.java.isAssignableFrom(KswitchDeviceSettingsFragment.Arguments::class.java)) {
            result.putSerializable("arguments", this.arguments as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(KswitchDeviceSettingsFragment.Arguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NavigationKswitchDeviceSettingsArgs {
            // Points the bundle at this class's loader before reading, so the Arguments class can
            // be unparcelled.
            bundle.classLoader = NavigationKswitchDeviceSettingsArgs::class.java.classLoader
            val __arguments : KswitchDeviceSettingsFragment.Arguments?
            if (bundle.containsKey("arguments")) {
                if (Parcelable::class.java.isAssignableFrom(KswitchDeviceSettingsFragment.Arguments::class.java) || Serializable::class.java.isAssignableFrom(KswitchDeviceSettingsFragment.Arguments::class.java)) {
                    __arguments = bundle.get("arguments") as KswitchDeviceSettingsFragment.Arguments?
                } else {
                    throw UnsupportedOperationException(KswitchDeviceSettingsFragment.Arguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A missing key and a stored null both end in IllegalArgumentException, because
                // the argument has no default value.
                if (__arguments == null) {
                    throw IllegalArgumentException("Argument \"arguments\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arguments\" is missing and does not have an android:defaultValue")
            }
            return NavigationKswitchDeviceSettingsArgs(__arguments)
        }
    }
}
