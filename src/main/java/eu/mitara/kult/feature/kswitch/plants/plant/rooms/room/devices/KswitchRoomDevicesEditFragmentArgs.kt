/*
 * Carries one required KswitchRoomDevicesEditFragment.Arguments value between navigation
 * destinations by packing it into, and out of, a Bundle under the key "arguments". toBundle picks
 * putParcelable or putSerializable by checking at runtime which interface the type implements.
 * fromBundle reverses this, and throws if the key is missing, the value is null or the type
 * supports neither interface.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.room.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class KswitchRoomDevicesEditFragmentArgs(
    val arguments: KswitchRoomDevicesEditFragment.Arguments
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(KswitchRoomDevicesEditFragment.Arguments::class.java)) {
            result.putParcelable("arguments", this.arguments as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KswitchRoomDevicesEditFragment.Arguments::class.java)) {
            result.putSerializable("arguments", this.arguments as Serializable)
        } else {
            throw UnsupportedOperationException(
                KswitchRoomDevicesEditFragment.Arguments::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KswitchRoomDevicesEditFragmentArgs {
            // The class loader is set so the stored object can be rebuilt using the app's own
            // classes.
            bundle.setClassLoader(KswitchRoomDevicesEditFragmentArgs::class.java.classLoader)
            val __arguments: KswitchRoomDevicesEditFragment.Arguments?
            if (bundle.containsKey("arguments")) {
                if (Parcelable::class.java.isAssignableFrom(KswitchRoomDevicesEditFragment.Arguments::class.java)
                    || Serializable::class.java.isAssignableFrom(KswitchRoomDevicesEditFragment.Arguments::class.java)
                ) {
                    // bundle.get returns the value in either stored form, so one cast covers both
                    // the Parcelable and Serializable cases.
                    __arguments = bundle.get("arguments") as KswitchRoomDevicesEditFragment.Arguments?
                    if (__arguments == null) {
                        throw IllegalArgumentException("Argument \"arguments\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        KswitchRoomDevicesEditFragment.Arguments::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // There is no default value, so a bundle without the key always fails here.
                throw IllegalArgumentException("Required argument \"arguments\" is missing and does not have an android:defaultValue")
            }
            return KswitchRoomDevicesEditFragmentArgs(__arguments)
        }
    }
}
