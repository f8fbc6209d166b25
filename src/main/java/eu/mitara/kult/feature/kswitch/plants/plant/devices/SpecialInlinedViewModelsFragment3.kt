/*
 * Producer function that returns the fragment given at construction, unchanged.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices

import androidx.fragment.app.Fragment

class SpecialInlinedViewModelsFragment3(private val fragment: Fragment): () -> Fragment {
    override fun invoke() = fragment
}
