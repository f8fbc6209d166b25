/*
 * Lists a plant's thermostats that have lights or automations and sends light and shutter commands
 * to one of them or to every thermostat of the plant. onCreate reads the plant id from the extras,
 * builds the list, then registers two view-model observers before passing the id to the view
 * model. The adapter calls back into this activity, and each command asks for confirmation before
 * going to ThermostatsHelper, always on channel 70. Single-row commands target the serial the
 * adapter reports, while plant-wide commands target the thermostat list cached from the second
 * stream.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes.domotics

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import eu.mitara.kult.R
import eu.mitara.kult.database.Injection
import eu.mitara.kult.database.entities.ThermostatEntity
import eu.mitara.kult.databinding.ActivityDomoticsBinding
import eu.mitara.kult.feature.BaseActivity
import eu.mitara.kult.feature.plants.DomoticDetailActivity
import eu.mitara.kult.http.helper.ThermostatsHelper
import eu.mitara.kult.http.model.SendThermostatCommandReqModel
import eu.mitara.kult.utility.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Passes itself to the adapter twice, once as the click listener that receives all row and
 * plant-wide presses.
 */
class DomoticsActivity : BaseActivity(), DomoticThermostatAdapter.DomoticsClickListener {

    private lateinit var binding: ActivityDomoticsBinding

    /**
     * Only assigned when the intent has extras, as getIntent provides, and loadData reads it, so
     * the activity must be started with extras.
     */
    private lateinit var plantEntityId: String
    /**
     * Built lazily through DomoticsViewModelFactory on first access, which happens in loadData.
     */
    private val domoticsViewModel: DomoticsViewModel by viewModels { DomoticsViewModelFactory() }

    private lateinit var mAdapter: DomoticThermostatAdapter

    /**
     * Targets of every plant-wide command; while no emission has arrived it is empty and those
     * commands send nothing.
     */
    private val thermostatEntities = mutableListOf<ThermostatEntity>()

    private val helper = ThermostatsHelper()


    override
    fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Runs before loadData because setPlantId needs the id.
        parseArguments()
        binding = ActivityDomoticsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView must come before loadData, because the observers write to mAdapter, which
        // initView creates.
        initView()
        loadData()
    }

    private fun parseArguments() {
        intent.extras?.also {
            // A bundle without the key gives an empty plant id rather than leaving the field
            // unset.
            plantEntityId = it.getString("BUNDLE_PLANT_ID_KEY") ?: ""
        }
    }

    override fun initView() {
        super.initView()
        setSupportActionBar(binding.myToolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.rvDomotics.layoutManager = LinearLayoutManager(this)
        // Starts with no rows; the observer in loadData fills it.
        mAdapter = DomoticThermostatAdapter(emptyList(), false, this, this)
        binding.rvDomotics.adapter = mAdapter
    }

    private
    fun loadData()
    {
        this.domoticsViewModel.currentPlantThermostatEntitiesLiveData.observe(this,
            {
                // Filled only by this observer, so the plant-wide commands reach the
                // entities of the latest emission.
                thermostatEntities.clear()
                thermostatEntities.addAll(it)
            })
        this.domoticsViewModel.currentDomoticThermostatsLiveData.observe(this,
            {
                // only thermostats with lights or automations are listed
                val domoticThermostats =
                    it.filter { th -> th.hasLights || th.hasAutomations }
                // hasGeneral uses the unfiltered count, so two thermostats where only one has
                // lights or automations still set it true, though only one row is listed.
                mAdapter.hasGeneral = (it.size > 1)
                mAdapter.mDomoticThermostats = domoticThermostats
                mAdapter.notifyDataSetChanged()
            })
        // Called after both observers are registered, so emissions for this plant reach them.
        this.domoticsViewModel.setPlantId(plantEntityId)
    }

    /**
     * Confirm then send for one thermostat; the null negative listener means cancelling sends
     * nothing.
     */
    private fun shuttersDown(thSerial: String) {

        askConfirm(R.string.lbl_shutters_down_title,
                R.string.lbl_shutters_down,
                { _: DialogInterface?, _: Int ->
                    this.sendThermostatCommand(plantEntityId, thSerial, 70, SendThermostatCommandReqModel("0", "2", "0"))
                },
                null,
                R.string.lbl_confirm,
                null)
    }

    /**
     * Same payload as the single-thermostat version, but sent to every cached entity.
     */
    private fun shuttersDown() {

        askConfirm(R.string.lbl_shutters_down_title,
            R.string.lbl_shutters_down,
            { _: DialogInterface?, _: Int ->
               sendAllThermostatCommand(plantEntityId, 70, SendThermostatCommandReqModel("0", "2", "0"))
            },
            null,
            R.string.lbl_confirm,
            null)
    }

    private fun shuttersUp(thSerial: String) {

        askConfirm(R.string.lbl_shutters_up_title,
                R.string.lbl_shutters_up,
                { _: DialogInterface?, _: Int ->
                    this.sendThermostatCommand(plantEntityId, thSerial, 70, SendThermostatCommandReqModel("0", "1", "0"))
                },
                null,
                R.string.lbl_confirm,
                null)
    }

    /**
     * Pause exists only per thermostat; the listener has no plant-wide pause.
     */
    private fun shuttersPause(thSerial: String) {

        askConfirm(R.string.lbl_shutters_pause_title,
                R.string.lbl_shutters_pause,
                { _: DialogInterface?, _: Int ->
                    this.sendThermostatCommand(plantEntityId, thSerial, 70, SendThermostatCommandReqModel("0", "3", "0"))
                },
                null,
                R.string.lbl_confirm,
                null)
    }

    private fun shuttersUp() {

        askConfirm(R.string.lbl_shutters_up_title,
            R.string.lbl_shutters_up,
            { _: DialogInterface?, _: Int ->
                this.sendAllThermostatCommand(plantEntityId, 70, SendThermostatCommandReqModel("0", "1", "0"))
            },
            null,
            R.string.lbl_confirm,
            null)
    }


    /**
     * Light commands vary the first field of the request model and keep the second at "0", the
     * reverse of the shutter commands.
     */
    private fun lightOff(thSerial: String) {

        askConfirm(R.string.lbl_lights_off_title,
                R.string.lbl_lights_off,
                { _: DialogInterface?, _: Int ->
                    sendThermostatCommand(plantEntityId, thSerial, 70, SendThermostatCommandReqModel("2", "0", "0"))
                },
                null,
                R.string.lbl_confirm,
                null)
    }

    private fun lightOff() {

        askConfirm(R.string.lbl_lights_off_title,
            R.string.lbl_lights_off,
            { _: DialogInterface?, _: Int ->
                this.sendAllThermostatCommand(plantEntityId, 70, SendThermostatCommandReqModel("2", "0", "0"))
            },
            null,
            R.string.lbl_confirm,
            null)
    }


    private fun lightOn(thSerial: String) {

        askConfirm(R.string.lbl_lights_on_title,
            R.string.lbl_lights_on,
            { _: DialogInterface?, _: Int ->
                sendThermostatCommand(plantEntityId, thSerial, 70, SendThermostatCommandReqModel("1", "0", "0"))
            },
            null,
            R.string.lbl_confirm,
            null)
    }

    private fun lightOn() {

        askConfirm(R.string.lbl_lights_on_title,
            R.string.lbl_lights_on,
            { _: DialogInterface?, _: Int ->
                this.sendAllThermostatCommand(plantEntityId, 70, SendThermostatCommandReqModel("1", "0", "0"))
            },
            null,
            R.string.lbl_confirm,
            null)
    }


    /**
     * Sends one command for the given serial.
     */
    private fun sendThermostatCommand(plantId: String, thermostatSerial: String, channel: Int, model: SendThermostatCommandReqModel) {
        helper.sendThermostatCommand(plantId, thermostatSerial, channel, model)
    }

    /**
     * One request per cached entity, in list order, all with the activity's plant id rather than
     * anything read from the entity.
     */
    private fun sendAllThermostatCommand(plantId: String, channel: Int, model: SendThermostatCommandReqModel) {
        this.thermostatEntities.forEach {
            helper.sendThermostatCommand(plantId, it.serial, channel, model)
        }
    }


    /**
     * Opens the detail of the thermostat's hub elements with what it reads from its extras.
     */
    override fun OnThermostatPressed(thermostat: ThermostatEntity) {
        // Runs in lifecycleScope, so leaving the activity cancels the work and the navigation.
        lifecycleScope.launch {
            // The bundle is built on the IO dispatcher because blockingFirst and the sync
            // data-source reads block the calling thread; goTo then runs back on the main thread.
            val bundle = withContext(Dispatchers.IO) {
                Bundle().apply {
                    putParcelable(Constants.BUNDLE_THERMOSTATS_KEY, thermostat)
                    // blockingFirst waits for the first emission of the hub-element stream before
                    // getHubs receives the list.
                    putParcelableArrayList(Constants.BUNDLE_HUB_ELEMENTS_KEY, ArrayList(domoticsViewModel.getHubs(thermostat,
                        Injection.provideHubElementDataSource().loadAllHubElements().blockingFirst())))
                    putParcelableArrayList(Constants.BUNDLE_PLANTS_KEY, ArrayList(Injection.providePlantDataSource().plantsSync))
                    putParcelableArrayList(Constants.BUNDLE_USER_PROPERTIES_ENTITIES_KEY,
                        ArrayList(Injection.provideUserPropertiesDataSource().userPropertiesSync))
                    // The thermostat's name travels under the klever-names key.
                    putString(Constants.BUNDLE_KLEVER_NAMES_KEY, thermostat.name)
                }
            }
            goTo(DomoticDetailActivity::class.java, bundle)
        }
    }

    /**
     * Each per-row callback forwards the id from the adapter as the thermostat serial to the
     * matching confirm-and-send method.
     */
    override fun OnLightOnPressed(idBean: String) {
        this.lightOn(idBean);
    }

    override fun OnLightOffPressed(idBean: String) {
        this.lightOff(idBean);
    }

    override fun OnAutUpPressed(idBean: String) {
        this.shuttersUp(idBean);
    }

    override fun OnAutPausePressed(idBean: String) {
        this.shuttersPause(idBean);
    }

    override fun OnAutDownPressed(idBean: String) {
        this.shuttersDown(idBean);
    }

    /**
     * Plant-wide callbacks use the overloads without a serial, which act on thermostatEntities.
     */
    override fun OnAllLightOnPressed() {
        this.lightOn()
    }

    override fun OnAllLightOffPressed() {
        this.lightOff()
    }

    override fun OnAllAutUpPressed() {
        this.shuttersUp()
    }

    override fun OnAllAutDownPressed() {
        this.shuttersDown()
    }

    companion object {
        /**
         * The extra key must equal the literal read in parseArguments, or the activity opens with
         * an empty plant id.
         */
        fun getIntent(context: Context, plantId: String): Intent {
            val ret = Intent(context, DomoticsActivity::class.java)
            ret.putExtra("BUNDLE_PLANT_ID_KEY", plantId)
            return ret
        }
    }

}
