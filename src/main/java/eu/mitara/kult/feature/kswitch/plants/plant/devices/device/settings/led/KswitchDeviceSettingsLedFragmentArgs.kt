/*
 * Converts a single required navigation argument of type
 * KswitchDeviceSettingsLedFragment.Arguments to and from a Bundle under the key "arguments".
 * toBundle writes it as Parcelable or Serializable, depending on which interface the declared
 * class implements. fromBundle reverses this and rejects a missing key, a null value or a class
 * that implements neither interface.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.led

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class KswitchDeviceSettingsLedFragmentArgs(
    val arguments: KswitchDeviceSettingsLedFragment.Arguments
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not on the runtime instance, so the same branch is
        // taken on every call; a class implementing both interfaces is always stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(KswitchDeviceSettingsLedFragment.Arguments::class.java)) {
            result.putParcelable("arguments", this.arguments as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KswitchDeviceSettingsLedFragment.Arguments::class.java)) {
            result.putSerializable("arguments", this.arguments as Serializable)
        } else {
            throw UnsupportedOperationException(
                KswitchDeviceSettingsLedFragment.Arguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KswitchDeviceSettingsLedFragmentArgs {
            // Setting the app's class loader before any read lets the bundle unmarshal the
            // app-defined Arguments class instead of looking it up with the framework loader.
            bundle.classLoader = KswitchDeviceSettingsLedFragmentArgs::class.java.classLoader
            if (bundle.containsKey("arguments")) {
                if (!Parcelable::class.java.isAssignableFrom(KswitchDeviceSettingsLedFragment.Arguments::class.java) && !Serializable::class.java.isAssignableFrom(
                        KswitchDeviceSettingsLedFragment.Arguments::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        KswitchDeviceSettingsLedFragment.Arguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A stored value of another type throws ClassCastException from this cast, while a
                // stored null passes the cast and is rejected just below.
                val arguments = bundle["arguments"] as KswitchDeviceSettingsLedFragment.Arguments?
                if (arguments == null) {
                    throw IllegalArgumentException("Argument \"arguments\" is marked as non-null but was passed a null value.")
                }
                return KswitchDeviceSettingsLedFragmentArgs(arguments)
            } else {
                // Omitting the key entirely, as opposed to storing null under it, ends up here.
                throw IllegalArgumentException("Required argument \"arguments\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
