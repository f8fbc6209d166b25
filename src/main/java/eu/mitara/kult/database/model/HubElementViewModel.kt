/*
 * Hands hub element lists from the data source to the UI, either as LiveData for a given bean id
 * or as an RxJava Flowable without one.
 */
package eu.mitara.kult.database.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import eu.mitara.kult.database.datasource.HubElementDataSource
import eu.mitara.kult.database.entities.HubElementEntity

import io.reactivex.Flowable

class HubElementViewModel(private val datasource: HubElementDataSource) : ViewModel() {

    /**
     * The id goes to the data source as is, including null.
     */
    fun getHubElements(idBean:String?): LiveData<List<HubElementEntity>> {
        return datasource.loadAllHubElements(
            idBean)
    }

    fun getHubElements(): Flowable<List<HubElementEntity>> {
        return datasource.loadAllHubElements()
    }
}
