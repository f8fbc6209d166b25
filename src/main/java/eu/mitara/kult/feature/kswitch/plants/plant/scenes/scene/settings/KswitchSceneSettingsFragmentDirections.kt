/*
 * Builds the NavDirections that leave the scene settings screen. Two routes carry an Arguments
 * object for their target screen, one route carries no arguments, and two global routes delegate
 * to NavigationKswitchDirections. Callers use only the companion functions, which return the
 * NavDirections interface so the private action classes stay hidden. The private constructor
 * prevents instances of the outer class. Each action pairs an R.id action with a Bundle that
 * getArguments builds fresh on every call.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import eu.mitara.kult.NavigationKswitchDirections
import eu.mitara.kult.R
import eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.command.action.KswitchSceneSettingsCommandActionFragment
import eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.timing.KswitchSceneSettingsTimingFragment
import java.io.Serializable

class KswitchSceneSettingsFragmentDirections private constructor() {
    /**
     * As a data class, two of these actions built from equal arguments are equal and share a hash
     * code.
     */
    private data class ActionKswitchSceneSettingsFragmentToKswitchSceneSettingsTimingFragment(
            val arguments: KswitchSceneSettingsTimingFragment.Arguments
    ) : NavDirections {
        override fun getActionId(): Int =
                R.id.action_kswitchSceneSettingsFragment_to_kswitchSceneSettingsTimingFragment

        /**
         * This silences a cast warning on the branches below. Only the branch whose
         * isAssignableFrom check passes ever runs, so the cast it makes matches the Arguments
         * type.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable wins over Serializable when Arguments implements both. The key
            // "arguments" must match the key the target screen reads back.
            if (Parcelable::class.java.isAssignableFrom(KswitchSceneSettingsTimingFragment.Arguments::class.java)) {
                result.putParcelable("arguments", this.arguments as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(KswitchSceneSettingsTimingFragment.Arguments::class.java)) {
                result.putSerializable("arguments", this.arguments as Serializable)
            } else {
                throw UnsupportedOperationException(KswitchSceneSettingsTimingFragment.Arguments::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Has the same shape as the timing action, but for the command action screen and its own
     * action id. Its Bundle uses the same key, "arguments".
     */
    private data class ActionKswitchSceneSettingsFragmentToFragmentKswitchSceneSettingsCommandActionFragment(
            val arguments: KswitchSceneSettingsCommandActionFragment.Arguments
    ) : NavDirections {
        override fun getActionId(): Int =
                R.id.action_kswitchSceneSettingsFragment_to_fragmentKswitchSceneSettingsCommandActionFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(KswitchSceneSettingsCommandActionFragment.Arguments::class.java)) {
                result.putParcelable("arguments", this.arguments as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(KswitchSceneSettingsCommandActionFragment.Arguments::class.java)) {
                result.putSerializable("arguments", this.arguments as Serializable)
            } else {
                throw UnsupportedOperationException(KswitchSceneSettingsCommandActionFragment.Arguments::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionKswitchSceneSettingsFragmentToKswitchSceneSettingsTimingFragment(arguments:
                KswitchSceneSettingsTimingFragment.Arguments): NavDirections =
                ActionKswitchSceneSettingsFragmentToKswitchSceneSettingsTimingFragment(arguments)

        fun actionKswitchSceneSettingsFragmentToFragmentKswitchSceneSettingsCommandActionFragment(arguments:
                KswitchSceneSettingsCommandActionFragment.Arguments): NavDirections =
                ActionKswitchSceneSettingsFragmentToFragmentKswitchSceneSettingsCommandActionFragment(arguments)

        /**
         * This route puts nothing in its Bundle, so the command target screen receives no
         * arguments from here.
         */
        fun actionKswitchSceneSettingsFragmentToKswitchSceneSettingsCommandTargetFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_kswitchSceneSettingsFragment_to_kswitchSceneSettingsCommandTargetFragment)

        /**
         * Global actions are forwarded unchanged, so they resolve to the same action ids as
         * calling NavigationKswitchDirections directly.
         */
        fun actionGlobalKswitchPlantsEmptyFragment(): NavDirections =
                NavigationKswitchDirections.actionGlobalKswitchPlantsEmptyFragment()

        fun actionGlobalKswitchPlantFragment(): NavDirections =
                NavigationKswitchDirections.actionGlobalKswitchPlantFragment()
    }
}
