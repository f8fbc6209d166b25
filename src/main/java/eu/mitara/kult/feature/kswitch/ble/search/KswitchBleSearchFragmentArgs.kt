/*
 * Converts the single required navigation argument `arguments` to and from a `Bundle` under the
 * key "arguments". The type check runs at runtime against `KswitchBleSearchFragment.Arguments` and
 * picks parcelable or serializable storage. An unsupported type raises
 * `UnsupportedOperationException` in both directions.
 */
package eu.mitara.kult.feature.kswitch.ble.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class KswitchBleSearchFragmentArgs(
    val arguments: KswitchBleSearchFragment.Arguments,
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        // `Parcelable` is tested first, so a type that implements both interfaces is stored as a
        // parcelable.
        if (Parcelable::class.java.isAssignableFrom(KswitchBleSearchFragment.Arguments::class.java)) {
            __result.putParcelable("arguments", this.arguments as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KswitchBleSearchFragment.Arguments::class.java)) {
            __result.putSerializable("arguments", this.arguments as Serializable)
        } else {
            throw UnsupportedOperationException(KswitchBleSearchFragment.Arguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KswitchBleSearchFragmentArgs {
            // The class loader is set on the bundle so `Arguments` can be recreated when it is
            // read.
            bundle.classLoader = KswitchBleSearchFragmentArgs::class.java.classLoader
            val __arguments : KswitchBleSearchFragment.Arguments?
            if (bundle.containsKey("arguments")) {
                if (Parcelable::class.java.isAssignableFrom(KswitchBleSearchFragment.Arguments::class.java) ||
                        Serializable::class.java.isAssignableFrom(KswitchBleSearchFragment.Arguments::class.java)) {
                    // `Bundle.get` returns the value whether it was stored as a parcelable or as a
                    // serializable.
                    __arguments = bundle.get("arguments") as KswitchBleSearchFragment.Arguments?
                } else {
                    throw UnsupportedOperationException(KswitchBleSearchFragment.Arguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected in the same way as a missing
                // key.
                if (__arguments == null) {
                    throw IllegalArgumentException("Argument \"arguments\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arguments\" is missing and does not have an android:defaultValue")
            }
            return KswitchBleSearchFragmentArgs(__arguments)
        }
    }
}
