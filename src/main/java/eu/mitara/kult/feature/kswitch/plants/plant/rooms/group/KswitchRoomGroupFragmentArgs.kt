/*
 * Carries the required group id navigation argument to and from a Bundle under the key "group_id".
 * fromBundle throws IllegalArgumentException when the key is absent or holds null, so a parsed
 * groupId is never null.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.group

import android.os.Bundle
import androidx.navigation.NavArgs

data class KswitchRoomGroupFragmentArgs(
    val groupId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("group_id", this.groupId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KswitchRoomGroupFragmentArgs {
            // The Bundle uses this class loader when it unparcels its contents for the read below.
            bundle.classLoader = KswitchRoomGroupFragmentArgs::class.java.classLoader
            val __groupId : String?
            if (bundle.containsKey("group_id")) {
                __groupId = bundle.getString("group_id")
                if (__groupId == null) {
                    throw IllegalArgumentException("Argument \"group_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"group_id\" is missing and does not have an android:defaultValue")
            }
            return KswitchRoomGroupFragmentArgs(__groupId)
        }
    }
}
