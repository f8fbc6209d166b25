/*
 * Loads thermostat-or-probe objects from the Room data source on the IO dispatcher and registers
 * geofences for stored plants. Both getters run the query on IO, then invoke the callback on Main,
 * so the callback may touch UI. checkGeofenceStatus reads the plant-detail map saved by Paper,
 * loads the same object list once, and for each plant id re-initialises one GeofenceManagement and
 * calls addGeofence. The returned Job lets a caller stop that loop between plants.
 */
package eu.mitara.kult.geofence

import android.content.Context
import eu.mitara.kult.database.Injection
import eu.mitara.kult.database.datasource.RoomDataSource
import eu.mitara.kult.database.entities.GenericObjectEntity
import eu.mitara.kult.geofence.GeofenceManagement.GeofenceThermostat
import eu.mitara.kult.http.model.PlantDetailReqModel
import io.paperdb.Paper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GeofenceHelper {
    companion object {
        fun getObjectOfTypeThermostatOrProbe(callback: (data: List<GenericObjectEntity>) -> Unit) {
            // Each call launches in a new scope of its own, so the query is not cancelled with any
            // caller.
            CoroutineScope(Dispatchers.Main).launch {
                withContext(Dispatchers.IO) {
                    //DB operation
                    val roomDataSourceObj = Injection.provideRoomDataSource()
                    val dataSource = roomDataSourceObj.getObjectOfTypeThermostatOrProbe()
                    withContext(Dispatchers.Main) {
                        //UI Operations
                        callback(dataSource)
                    }
                }
            }
        }

        /**
         * Same IO-then-Main flow as above, but the query is filtered by the given plantId.
         */
        fun getObjectsWithPlantId(plantId: String, callback: (data: List<GenericObjectEntity>) -> Unit) {
            CoroutineScope(Dispatchers.Main).launch {
                withContext(Dispatchers.IO) {
                    //DB operation
                    val roomDataSourceObj = Injection.provideRoomDataSource()
                    val dataSource = roomDataSourceObj.getObjectsWithPlantId(plantId)
                    withContext(Dispatchers.Main) {
                        //UI Operations
                        callback(dataSource)
                    }
                }
            }
        }

        fun checkGeofenceStatus(context: Context): Job {
            return CoroutineScope(Dispatchers.IO).launch {
                val mGeofenceManagement = GeofenceManagement(context)
                // When the key is absent the empty default map is returned, so the loop body never
                // runs.
                val plantDetailsMap: HashMap<String, PlantDetailReqModel> = Paper.book().read("KEY_PLANT_DETAILS", HashMap<String, PlantDetailReqModel>())!!
                val db: RoomDataSource = Injection.provideRoomDataSource()
                val thermoList: List<GenericObjectEntity> = db.getObjectOfTypeThermostatOrProbe()
                if (thermoList == null)
                    return@launch
                for (plantId in plantDetailsMap.keys) {
                    // Cancellation is checked once per plant, so a cancelled Job stops before the
                    // next plant, not during a registration.
                    if(isActive) {
                        val plantDetailObj = plantDetailsMap.get(plantId)
                        // Every plant receives the whole list, converted to GeofenceThermostat
                        // from each entity's plantId, serial and name; a null element would throw
                        // at the !! and end the job.
                        val geofenceThermostatList: MutableList<GeofenceThermostat> = thermoList.map { geofenceThermo ->
                            val geofenceRadius = geofenceThermo?.let {
                                GeofenceThermostat(
                                    it.plantId, it.serial,
                                    it.name
                                )
                            }
                            geofenceRadius!!
                        }.toMutableList()
                        // The single GeofenceManagement instance is reused, re-initialised with
                        // this plant's id, details and list before addGeofence is called.
                        mGeofenceManagement.init(plantId, plantDetailObj, geofenceThermostatList)
                        mGeofenceManagement.addGeofence(null)
                    }else{
                        break
                    }

                }
            }
        }
    }

}
