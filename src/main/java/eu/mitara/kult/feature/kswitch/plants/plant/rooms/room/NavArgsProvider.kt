/*
 * Hands out the fragment's arguments Bundle on each call and fails fast with IllegalStateException
 * when no arguments were set.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.room

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
