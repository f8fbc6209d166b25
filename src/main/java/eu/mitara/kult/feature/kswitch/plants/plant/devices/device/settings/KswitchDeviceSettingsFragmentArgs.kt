/*
 * Carries the one required "arguments" value for the device settings screen into and out of an
 * Android Bundle under the key "arguments". toBundle writes it as Parcelable or as Serializable,
 * depending on which interface the Arguments class implements. fromBundle reads the value back
 * under the same key and rejects a missing or null entry. Both methods must use the same key for a
 * round trip to work.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class KswitchDeviceSettingsFragmentArgs(
    val arguments : KswitchDeviceSettingsFragment.Arguments
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the Arguments class, not on the instance, so every call takes the
        // same branch; if the class implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(KswitchDeviceSettingsFragment.Arguments::class.java)) {
            result.putParcelable("arguments", this.arguments as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KswitchDeviceSettingsFragment.Arguments::class.java)) {
            result.putSerializable("arguments", this.arguments as Serializable)
        } else {
            throw UnsupportedOperationException(
                KswitchDeviceSettingsFragment.Arguments::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KswitchDeviceSettingsFragmentArgs {
            // Setting this class's loader before reading lets the Bundle resolve the app's own
            // Parcelable or Serializable classes when it unpacks them.
            bundle.classLoader = KswitchDeviceSettingsFragmentArgs::class.java.classLoader
            val __arguments : KswitchDeviceSettingsFragment.Arguments?
            if (bundle.containsKey("arguments")) {
                if (Parcelable::class.java.isAssignableFrom(KswitchDeviceSettingsFragment.Arguments::class.java) || Serializable::class.java.isAssignableFrom(KswitchDeviceSettingsFragment.Arguments::class.java)) {
                    // Both interfaces are read with the same untyped get, so the write path chosen
                    // in toBundle does not matter here.
                    __arguments = bundle.get("arguments") as KswitchDeviceSettingsFragment.Arguments?
                } else {
                    throw UnsupportedOperationException(
                        KswitchDeviceSettingsFragment.Arguments::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected separately from a key that is
                // absent, and each case gets its own message.
                if (__arguments == null) {
                    throw IllegalArgumentException("Argument \"arguments\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arguments\" is missing and does not have an android:defaultValue")
            }
            return KswitchDeviceSettingsFragmentArgs(__arguments)
        }
    }
}
