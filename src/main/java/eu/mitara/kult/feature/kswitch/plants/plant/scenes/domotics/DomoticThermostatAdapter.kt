/*
 * Feeds a RecyclerView with one row per DomoticThermostat, optionally preceded by a single general
 * row whose buttons act on all thermostats at once. When hasGeneral is true, getItemCount and
 * getItemViewType reserve position 0 for that row, and onBindViewHolder shifts the remaining
 * positions back by one to index the list. Both view holders send taps to the same
 * DomoticsClickListener: row buttons pass the thermostat serial, while general buttons pass
 * nothing. Each row shows its light and shutter controls according to its hasLights and
 * hasAutomations flags.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes.domotics

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import eu.mitara.kult.R
import eu.mitara.kult.database.entities.ThermostatEntity
import eu.mitara.kult.databinding.LayoutDomoticsNewBinding
import eu.mitara.kult.databinding.LayoutThermostatGeneralDomoticsBinding
import eu.mitara.kult.feature.kswitch.plants.plant.scenes.domotics.DomoticsViewModel.DomoticThermostat

/**
 * Adapter managing all thermostats
 */
class DomoticThermostatAdapter(var mDomoticThermostats: List<DomoticThermostat>,
                               var hasGeneral: Boolean,
                               var mListener: DomoticsClickListener,
                               val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder, so the two values must stay distinct.
     */
    private var THERMOSTAT_TYPE: Int = 0
    private val GENERAL_TYPE: Int = 1

    /**
     * The general holder receives the list at creation time, because it needs the whole list to
     * decide which icons to show.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            THERMOSTAT_TYPE -> {
                ViewHolderBinding(
                    LayoutDomoticsNewBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    mListener,
                    context
                )
            }
            GENERAL_TYPE -> {
                ViewHolderGeneralBinding(
                    LayoutThermostatGeneralDomoticsBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    mListener,
                    mDomoticThermostats
                )
            }
            else -> throw RuntimeException("Unknown type: $viewType")
        }
    }

    @SuppressLint("ResourceType", "SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Maps the adapter position to a list index. With hasGeneral and 3 thermostats, positions
        // run 0..3, and position 2 reads index 1. At position 0 the general branch below ignores
        // the value read here.
        val domoticThermostat: DomoticThermostat =
            if (hasGeneral) {
                // We assume the "general" is at the beginning, so we need to shift
                if (position > 0) {
                    mDomoticThermostats[position - 1]
                } else {
                    mDomoticThermostats[position]
                }
            } else {
                mDomoticThermostats[position]
            }
        // The casts are sound because itemViewType comes from getItemViewType, and
        // onCreateViewHolder built the matching holder class for that type.
        when (holder.itemViewType) {
            THERMOSTAT_TYPE -> {
                onBindDomoticThermostatViewHolder(holder as ViewHolderBinding, domoticThermostat)
            }
            GENERAL_TYPE -> {
                onBindDomoticGeneralViewHolder(holder as ViewHolderGeneralBinding)
            }
        }
    }

    /**
     * The general row adds one item: 4 thermostats with hasGeneral give 5 rows.
     */
    override fun getItemCount(): Int {
        return if (hasGeneral) {
            mDomoticThermostats.size + 1
        } else {
            mDomoticThermostats.size
        }
    }

    /**
     * Only position 0 becomes the general row, and only when hasGeneral is set.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasGeneral && position == 0) {
            GENERAL_TYPE
        } else {
            THERMOSTAT_TYPE
        }
    }

    @SuppressLint("ResourceType", "SetTextI18n")
    private fun onBindDomoticThermostatViewHolder(
        itemView: ViewHolderBinding,
        domoticThermostat: DomoticThermostat
    ) {
        itemView.bind(domoticThermostat)
    }

    private fun onBindDomoticGeneralViewHolder(itemView: ViewHolderGeneralBinding) {
        itemView.bind()
    }

    /**
     * The holder keeps the list reference it was created with, so its icons reflect that list even
     * if mDomoticThermostats is later reassigned on the adapter.
     */
    class ViewHolderGeneralBinding(private val binding: LayoutThermostatGeneralDomoticsBinding,
                                   private val mListener: DomoticsClickListener,
                                   private val mDomoticThermostats: List<DomoticThermostat>) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // Display the lightbulb symbol only if at least one thermostat has a light
            binding.lilLightbulb.visibility = if (mDomoticThermostats.any { it.hasLights }) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Display the shutters symbol only if at least one thermostat has a shutter
            binding.lilShutters.visibility = if (mDomoticThermostats.any { it.hasAutomations }) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // These callbacks carry no serial, so the listener decides which thermostats the
            // action covers.
            binding.lightOnBckg.setOnClickListener { mListener.OnAllLightOnPressed() }
            binding.lightOffBckg.setOnClickListener { mListener.OnAllLightOffPressed() }
            binding.autUpBckg.setOnClickListener { mListener.OnAllAutUpPressed() }
            binding.autDownBckg.setOnClickListener { mListener.OnAllAutDownPressed() }
        }
    }

    class ViewHolderBinding(private val binding: LayoutDomoticsNewBinding,
                            private val mListener: DomoticsClickListener,
                            val context: Context) : RecyclerView.ViewHolder(binding.root) {

        fun bind(domoticThermostat: DomoticThermostat) {
            // The description is chosen from both flags: both set, lights only, automations only,
            // or neither, in that order of checks.
            if (domoticThermostat.hasLights && domoticThermostat.hasAutomations) {
                binding.txtDescription.setText(R.string.lbl_domotics_sub_zone)
            } else if (domoticThermostat.hasLights) {
                binding.txtDescription.setText(R.string.lbl_domotics_sub_lights_zone)
            } else if (domoticThermostat.hasAutomations){
                binding.txtDescription.setText(R.string.lbl_domotics_sub_shutters_zone)
            } else {
                binding.txtDescription.setText(R.string.lbl_domotics_no_shutters_no_light)
            }
            binding.txtThermostatName.text = domoticThermostat.thermostat.name
            // A tap on the row body reports the whole ThermostatEntity, while the action buttons
            // report only its serial.
            binding.root.setOnClickListener { mListener.OnThermostatPressed(domoticThermostat.thermostat) }
            binding.lightOnBckg.setOnClickListener { mListener.OnLightOnPressed(domoticThermostat.thermostat.serial) }
            binding.lightOffBckg.setOnClickListener { mListener.OnLightOffPressed(domoticThermostat.thermostat.serial) }
            binding.autUpBckg.setOnClickListener { mListener.OnAutUpPressed(domoticThermostat.thermostat.serial) }
            // Adjust shutter margin according to the "lights" group
            var lp = binding.autUpBckg.layoutParams as ConstraintLayout.LayoutParams
            // When the light group is hidden, the shutter buttons move to the standard horizontal
            // margin instead of the spacing used after the light buttons. Both branches assign a
            // value, so a recycled view never keeps the previous row's margin. The params are
            // written back below so the change takes effect.
            lp.marginStart = if (domoticThermostat.hasLights) {
                context.resources.getDimensionPixelSize(R.dimen.domotic_aut_button_margin)
            } else {
                context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
            }
            binding.autUpBckg.layoutParams = lp
            binding.autPauseBckg.setOnClickListener { mListener.OnAutPausePressed(domoticThermostat.thermostat.serial) }
            binding.autDownBckg.setOnClickListener { mListener.OnAutDownPressed(domoticThermostat.thermostat.serial) }
            // Both groups get an explicit visibility on every bind, because recycled views would
            // otherwise keep the state of an earlier thermostat.
            binding.groupLights.visibility = if (domoticThermostat.hasLights) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.groupAuts.visibility = if (domoticThermostat.hasAutomations) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Receives every tap from both row kinds. The per-thermostat methods get the thermostat serial
     * as idBean, and the All variants take no argument.
     */
    interface DomoticsClickListener {
        fun OnThermostatPressed(thermostat: ThermostatEntity)

        fun OnLightOnPressed(idBean: String)

        fun OnLightOffPressed(idBean: String)

        fun OnAutUpPressed(idBean: String)

        fun OnAutPausePressed(idBean: String)

        fun OnAutDownPressed(idBean: String)

        fun OnAllLightOnPressed()

        fun OnAllLightOffPressed()

        fun OnAllAutUpPressed()

        fun OnAllAutDownPressed()
    }
}
