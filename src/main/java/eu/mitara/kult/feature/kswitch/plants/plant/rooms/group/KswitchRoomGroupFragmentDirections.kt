/*
 * Builds the navigation actions that leave the room group screen. Two actions go to the group edit
 * screen and the room screen, each carrying a typed Arguments object. The other two are global
 * actions handed off to NavigationKswitchDirections. Callers use the companion factory functions,
 * which wrap the arguments in private NavDirections data classes. Navigation then reads the action
 * id and calls getArguments for a Bundle, with the value stored under the key "arguments".
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.group

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import eu.mitara.kult.NavigationKswitchDirections
import eu.mitara.kult.R
import eu.mitara.kult.feature.kswitch.plants.plant.rooms.group.edit.KswitchRoomGroupEditFragment
import eu.mitara.kult.feature.kswitch.plants.plant.rooms.room.KswitchRoomsRoomFragment
import java.io.Serializable

/**
 * The private constructor prevents instances, so every action is built through the companion
 * functions.
 */
class KswitchRoomGroupFragmentDirections private constructor() {
    companion object {
        fun actionKswitchRoomGroupFragmentToKswitchRoomGroupEditFragment(
            arguments: KswitchRoomGroupEditFragment.Arguments,
        ): NavDirections = ActionKswitchRoomGroupFragmentToKswitchRoomGroupEditFragment(arguments)

        fun actionKswitchRoomGroupFragmentToKswitchRoomsRoomFragment(
            arguments: KswitchRoomsRoomFragment.Arguments,
        ): NavDirections = ActionKswitchRoomGroupFragmentToKswitchRoomsRoomFragment(arguments)

        /**
         * The action id and arguments come from NavigationKswitchDirections, not from this class.
         */
        fun actionGlobalKswitchPlantsEmptyFragment(): NavDirections = NavigationKswitchDirections.actionGlobalKswitchPlantsEmptyFragment()

        fun actionGlobalKswitchPlantFragment(): NavDirections = NavigationKswitchDirections.actionGlobalKswitchPlantFragment()
    }

    // The navigation argument is named apart from the NavDirections bundle property.
    private data class ActionKswitchRoomGroupFragmentToKswitchRoomGroupEditFragment(
        val args: KswitchRoomGroupEditFragment.Arguments,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_kswitchRoomGroupFragment_to_kswitchRoomGroupEditFragment

        override fun getArguments(): Bundle =
                Bundle().apply {
                    // The test runs on the declared class, not on the runtime value, so each type
                    // always takes the same branch. Parcelable is chosen first if the type
                    // implements both.
                    if (Parcelable::class.java.isAssignableFrom(KswitchRoomGroupEditFragment.Arguments::class.java)) {
                        // The cast cannot fail once the check above has passed, since args has
                        // exactly that declared type.
                        putParcelable("arguments", args as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(KswitchRoomGroupEditFragment.Arguments::class.java)) {
                        putSerializable("arguments", args as Serializable)
                    } else {
                        // This is thrown from getArguments, so it surfaces when navigation reads
                        // the bundle, not when the action is created.
                        throw UnsupportedOperationException(
                            KswitchRoomGroupEditFragment.Arguments::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                }

        /**
         * This prints the property as "arguments" to match the bundle key, instead of the field
         * name args.
         */
        override fun toString(): String = "ActionKswitchRoomGroupFragmentToKswitchRoomGroupEditFragment(arguments=$args)"
    }

    // The navigation argument is named apart from the NavDirections bundle property.
    private data class ActionKswitchRoomGroupFragmentToKswitchRoomsRoomFragment(
        val args: KswitchRoomsRoomFragment.Arguments,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_kswitchRoomGroupFragment_to_kswitchRoomsRoomFragment

        override fun getArguments(): Bundle =
                Bundle().apply {
                    // The room screen's Arguments go through the same Parcelable-then-Serializable
                    // choice as the edit action above.
                    if (Parcelable::class.java.isAssignableFrom(KswitchRoomsRoomFragment.Arguments::class.java)) {
                        putParcelable("arguments", args as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(KswitchRoomsRoomFragment.Arguments::class.java)) {
                        putSerializable("arguments", args as Serializable)
                    } else {
                        // This error comes from getArguments, at navigation time, just like in the
                        // edit action.
                        throw UnsupportedOperationException(
                            KswitchRoomsRoomFragment.Arguments::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                }

        override fun toString(): String = "ActionKswitchRoomGroupFragmentToKswitchRoomsRoomFragment(arguments=$args)"
    }
}
