/*
 * Tracks the selected plant and turns its thermostats plus the hub elements into domotics flags.
 * setPlantId feeds a plant id into a switchMap that loads that plant's thermostats. Two
 * ZipLiveData objects pair that list with the hub element list: one reduces both to a single
 * DomoticsValues summary, the other to one DomoticThermostat per thermostat. Both use getHubs,
 * hasLights and hasAutomation, which read hub elements for hub thermostats and the shared
 * Common.plantsMeasurements list for the others.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes.domotics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.tallevio.livedata.utils.ZipLiveData

import eu.mitara.kult.KBlueApp
import eu.mitara.kult.database.Injection
import eu.mitara.kult.database.entities.HubElementEntity
import eu.mitara.kult.database.entities.ThermostatEntity
import eu.mitara.kult.utility.Common
import eu.mitara.kult.utility.Enums

class DomoticsViewModel : ViewModel() {
    /**
     * The data sources must stay above the zip properties, because Kotlin runs property
     * initializers in order and the zip initializers call getHubElementsLiveData, which reads
     * hubElementsDataSource.
     */
    private val hubElementsDataSource = Injection.provideHubElementDataSource()
    private val thermostatDataSource = Injection.provideThermostatDataSource()

    /**
     * Holds the selected plant id, and nothing is loaded until setPlantId sets it.
     */
    val _currentPlantThermostatEntitiesLiveData = MutableLiveData<String>()
    val currentPlantThermostatEntitiesLiveData: LiveData<List<ThermostatEntity>> =
        Transformations.switchMap(_currentPlantThermostatEntitiesLiveData) {
            thermostatDataSource.getThermostatsLiveData(it)
        }

    val currentDomoticsStatusLiveData = object : ZipLiveData<
            DomoticsValues,
            List<ThermostatEntity>,
            List<HubElementEntity>>
        (
        currentPlantThermostatEntitiesLiveData,
        getHubElementsLiveData()
    ) {
        // Example: with the feature flag on and two thermostats, where only the second has lights
        // and neither has automations, the result is DomoticsValues(true, true, false). An empty
        // thermostat list or the flag turned off gives all false. Each loop stops at the first
        // thermostat that reports true.
        override fun onSourceChanged(
            first: List<ThermostatEntity>,
            second: List<HubElementEntity>
        ): DomoticsValues? {

            var hasDomotics = false
            var hasLights = false
            var hasAutomations = false
            if (first.isNotEmpty()) {
                if (KBlueApp.getContext().kleverDomoticsFeatureEnabled) {
                    hasDomotics = true
                    for (thermostat in first) {
                        hasLights = hasLights(thermostat, getHubs(thermostat, second))
                        if (hasLights)
                            break
                    }
                    for (thermostat in first) {
                        hasAutomations =
                            hasAutomation(thermostat, getHubs(thermostat, second))
                        if (hasAutomations)
                            break
                    }
                }
            }

            return DomoticsValues(hasDomotics, hasLights, hasAutomations)
        }
    }

    data class DomoticsValues(val hasDomotics: Boolean, val hasLights: Boolean, val hasAutomations: Boolean)

    fun getHubElementsLiveData(): LiveData<List<HubElementEntity>> =
        hubElementsDataSource.loadAllHubElementsLiveData()

    val currentDomoticThermostatsLiveData = object : ZipLiveData<
            List<DomoticThermostat>,
            List<ThermostatEntity>,
            List<HubElementEntity>>
        (
        currentPlantThermostatEntitiesLiveData,
        getHubElementsLiveData()
    ) {
        override fun onSourceChanged(
            first: List<ThermostatEntity>,
            second: List<HubElementEntity>
        ) = ArrayList<DomoticThermostat>().apply {
            // Adds one entry per thermostat, in the order of the thermostat list, and filters its
            // hubs once so both checks share them.
            first.forEach { thermostat ->
                val hubs = getHubs(thermostat, second)
                add(
                    DomoticThermostat(
                        thermostat,
                        hasLights(thermostat, hubs),
                        hasAutomation(thermostat, hubs)
                    )
                )
            }
        }
    }

    fun getHubs(
        thermostat: ThermostatEntity,
        hubElements: List<HubElementEntity>
    ): List<HubElementEntity> {
        // A hub element belongs to a thermostat when its hubId equals the thermostat's idBean, and
        // no match gives an empty list.
        return hubElements.filter { it.hubId == thermostat.idBean }
    }

    // The domoticsettings value holds three ';'-separated flags: index 1 is lights, index 2 is automations.
    fun hasLights(thermostat: ThermostatEntity, hubElements: List<HubElementEntity>): Boolean {
        var hasLights = false
        // Non-hub thermostats are judged from the matching plant measurement, and hub thermostats
        // from their own hub elements.
        if (!thermostat.isHub) {
            for (plantMeasurement in Common.plantsMeasurements) {
                if (plantMeasurement.plantId == thermostat.plantId
                    && plantMeasurement.resId == thermostat.serial
                    && plantMeasurement.parameter == Enums.ParamsForList.domoticsettings.toString()
                ) {
                    val paramValue = plantMeasurement.paramValue
                    if (!paramValue.isNullOrEmpty()) {
                        val part = paramValue.split(";").toTypedArray()
                        // Example: "0;1;0" splits into three parts and part 1 is 1, so lights are
                        // reported. A value with any other count of parts is skipped, and the scan
                        // goes on to later measurements.
                        if (part.size == 3 && part[1].toInt() == 1)
                            return true
                    }
                }
            }
        } else {
            hubElements.forEach { hubElement ->
                if (!hasLights && hubElement.elementType == "LIGHT") {
                    hasLights = hubElement.status != "0"
                }
            }
        }
        return hasLights
    }

    fun hasAutomation(thermostat: ThermostatEntity, hubElements: List<HubElementEntity>): Boolean {
        var hasAutomations = false
        if (!thermostat.isHub) {
            for (plantMeasurement in Common.plantsMeasurements) {
                if (plantMeasurement.plantId == thermostat.plantId
                    && plantMeasurement.resId == thermostat.serial
                    && plantMeasurement.parameter == Enums.ParamsForList.domoticsettings.toString()
                ) {
                    val paramValue = plantMeasurement.paramValue
                    if (!paramValue.isNullOrEmpty()) {
                        val part = paramValue.split(";").toTypedArray()
                        // This uses the same layout as hasLights but reads part 2, so "0;0;1"
                        // reports automations.
                        if (part.size == 3 && part[2].toInt() == 1)
                            return true
                    }
                }
            }
        } else {
            hubElements.forEach { hubElement ->
                if (!hasAutomations && hubElement.elementType == "AUTOMATION") {
                    hasAutomations = hubElement.status != "0"
                }
            }
        }
        return hasAutomations
    }


    data class DomoticThermostat(
        val thermostat: ThermostatEntity,
        val hasLights: Boolean,
        val hasAutomations: Boolean,
    )

    /**
     * Setting the value makes the switchMap load the new plant's thermostats, which feed both
     * zipped outputs. LiveData requires the value to be set on the main thread.
     */
    fun setPlantId(plantId: String) {
        _currentPlantThermostatEntitiesLiveData.value = plantId
    }
}
