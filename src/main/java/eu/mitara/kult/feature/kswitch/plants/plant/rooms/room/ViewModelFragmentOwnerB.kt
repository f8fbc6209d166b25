/*
 * Returns the same wrapped fragment on every call, acting as an owner producer.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.room

import androidx.fragment.app.Fragment

class ViewModelFragmentOwnerB(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
