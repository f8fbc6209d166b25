/*
 * Carries an optional KswitchUpdatesFragment.Arguments value to and from a Bundle under the key
 * "arguments", so the navigation component can hand it to the fragment. toBundle writes the value
 * and fromBundle reads it back through the same key.
 */
package eu.mitara.kult.feature.kswitch.plants.updates

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class KswitchUpdatesFragmentArgs(
    val arguments: KswitchUpdatesFragment.Arguments? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type check picks the Bundle writer. If Arguments is neither Parcelable nor
        // Serializable, nothing is written and the Bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(KswitchUpdatesFragment.Arguments::class.java)
        ) {
            result.putParcelable("arguments", this.arguments as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KswitchUpdatesFragment.Arguments::class.java)
        ) {
            result.putSerializable("arguments", this.arguments as? Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KswitchUpdatesFragmentArgs {
            // The class loader is set before reading so that the stored Arguments class can be
            // resolved.
            bundle.classLoader = KswitchUpdatesFragmentArgs::class.java.classLoader
            val __arguments : KswitchUpdatesFragment.Arguments?
            if (bundle.containsKey("arguments")) {
                if (Parcelable::class.java.isAssignableFrom(KswitchUpdatesFragment.Arguments::class.java) ||
                    Serializable::class.java.isAssignableFrom(KswitchUpdatesFragment.Arguments::class.java)) {
                    __arguments = bundle.get("arguments") as KswitchUpdatesFragment.Arguments?
                } else {
                    // Reading a type that is neither Parcelable nor Serializable fails loudly
                    // instead of returning a wrong value.
                    throw UnsupportedOperationException(KswitchUpdatesFragment.Arguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key yields null rather than an error, which matches the constructor's
                // default value.
                __arguments = null
            }
            return KswitchUpdatesFragmentArgs(__arguments)
        }
    }
}
