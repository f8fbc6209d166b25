/*
 * Converts KswitchBleConfResultFragment.Arguments to and from a Bundle under the key "arguments",
 * which is how the fragment's navArgs delegate gets its value. toBundle stores the value by its
 * Parcelable or Serializable type. fromBundle reads the value back and throws
 * IllegalArgumentException when the key is missing or holds null.
 */
package eu.mitara.kult.feature.kswitch.ble.configuration.result

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class KswitchBleConfResultFragmentArgs(
    val arguments: KswitchBleConfResultFragment.Arguments,
) : NavArgs {
    fun toBundle() = Bundle().apply {
        // Arguments is annotated @Parcelize and implements Parcelable, so it is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(KswitchBleConfResultFragment.Arguments::class.java)) {
            putParcelable("arguments", this@KswitchBleConfResultFragmentArgs.arguments as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KswitchBleConfResultFragment.Arguments::class.java)) {
            putSerializable("arguments", this@KswitchBleConfResultFragmentArgs.arguments as Serializable)
        } else {
            throw UnsupportedOperationException(KswitchBleConfResultFragment.Arguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KswitchBleConfResultFragmentArgs {
            // The class loader is set before reading so the bundle can find the Arguments class
            // while unmarshalling it.
            bundle.classLoader = KswitchBleConfResultFragmentArgs::class.java.classLoader
            val __arguments : KswitchBleConfResultFragment.Arguments?
            if (bundle.containsKey("arguments")) {
                if (Parcelable::class.java.isAssignableFrom(KswitchBleConfResultFragment.Arguments::class.java) ||
                        Serializable::class.java.isAssignableFrom(KswitchBleConfResultFragment.Arguments::class.java)) {
                    __arguments = bundle.get("arguments") as KswitchBleConfResultFragment.Arguments?
                } else {
                    throw UnsupportedOperationException(KswitchBleConfResultFragment.Arguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails here, separately from the missing-key
                // case below.
                if (__arguments == null) {
                    throw IllegalArgumentException("Argument \"arguments\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arguments\" is missing and does not have an android:defaultValue")
            }
            // Reaching this point means __arguments was found and is non-null.
            return KswitchBleConfResultFragmentArgs(__arguments)
        }
    }
}
