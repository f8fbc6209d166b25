/*
 * Moves the result screen's single Arguments value into and out of a Bundle under the key
 * "arguments". toBundle picks the storage form from the class type: Parcelable first, then
 * Serializable, otherwise it throws. Because Arguments implements Parcelable, the parcelable path
 * is the one taken. fromBundle reads the entry back and rejects a missing or null value with
 * IllegalArgumentException.
 */
package eu.mitara.kult.feature.kswitch.ble.registration.result

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class KswitchBleRegResultFragmentArgs(
    val arguments: KswitchBleRegResultFragment.Arguments
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // This tests the declared class rather than the instance, so the branch is fixed for every
        // call.
        if (Parcelable::class.java.isAssignableFrom(KswitchBleRegResultFragment.Arguments::class.java)) {
            result.putParcelable("arguments", this.arguments as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KswitchBleRegResultFragment.Arguments::class.java)) {
            result.putSerializable("arguments", this.arguments as Serializable)
        } else {
            throw UnsupportedOperationException(KswitchBleRegResultFragment.Arguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KswitchBleRegResultFragmentArgs {
            // Setting the class loader lets the bundle find Arguments and its CREATOR when it
            // unparcels the value.
            bundle.classLoader = KswitchBleRegResultFragmentArgs::class.java.classLoader
            val __arguments : KswitchBleRegResultFragment.Arguments?
            if (bundle.containsKey("arguments")) {
                if (Parcelable::class.java.isAssignableFrom(KswitchBleRegResultFragment.Arguments::class.java) || Serializable::class.java.isAssignableFrom(KswitchBleRegResultFragment.Arguments::class.java)) {
                    // An entry of some other type under this key makes this cast throw
                    // ClassCastException.
                    __arguments = bundle.get("arguments") as KswitchBleRegResultFragment.Arguments?
                } else {
                    throw UnsupportedOperationException(KswitchBleRegResultFragment.Arguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__arguments == null) {
                    throw IllegalArgumentException("Argument \"arguments\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arguments\" is missing and does not have an android:defaultValue")
            }
            return KswitchBleRegResultFragmentArgs(__arguments)
        }
    }
}
