/*
 * Base fragment for kswitch screens. When the view is created, it sets up the toolbar and then
 * calls loadData. Subclasses override hooks for the menu resource, the back button, menu clicks
 * and data loading. It also offers navigation helpers: the account and plant management screens
 * receive a bundle of plants, user properties and thermostats, which is read on the IO dispatcher.
 * The logout flow clears stored credentials and geofences before returning to the splash screen.
 */
package eu.mitara.kult.feature.kswitch

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.MenuRes
import androidx.annotation.WorkerThread
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import eu.mitara.kult.R
import eu.mitara.kult.database.Injection
import eu.mitara.kult.feature.BaseBindingFragment
import eu.mitara.kult.feature.account.AccountActivity
import eu.mitara.kult.feature.kswitch.ble.BleActivity
import eu.mitara.kult.feature.plant_manag.PlantsManagementActivity
import eu.mitara.kult.feature.splash.SplashActivity
import eu.mitara.kult.geofence.GeofenceManagement
import eu.mitara.kult.http.model.PlantDetailReqModel
import eu.mitara.kult.utility.Common
import io.paperdb.Paper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseKswitchFragment<T> : BaseBindingFragment<T>() {

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUi runs before loadData, so the toolbar is already set up when a subclass starts
        // loading data.
        initUi()
        loadData()
    }

    @CallSuper
    open fun initUi() {
        initToolbar()
    }

    @CallSuper
    open fun initToolbar() {
        getToolbar()?.run {
            // Clearing first stops menu items from piling up when initToolbar runs again on the
            // same toolbar.
            clearToolbarMenu()

            getToolbarMenuRes()?.let {
                inflateMenu(it)
            }

            setOnMenuItemClickListener { onMenuItemClick(it) }

            if (shouldShowBackButton()) {
                setNavigationIcon(R.drawable.back_ico)
            } else {
                //Per rimuovere un icona ne setto una a null
                setNavigationIcon(null)
            }
            // The Boolean from onBackPressed is ignored here. By default a navigation click pops
            // the navigation back stack.
            setNavigationOnClickListener { onBackPressed() }
        }
    }

    fun clearToolbarMenu() {
        getToolbar()?.menu?.clear()
    }

    /**
     * Funzionamento default: pop del back stack del navigation controller
     */
    open fun onBackPressed(): Boolean {
        return popBackStack()
    }

    fun popBackStack(): Boolean {
        return findNavController().popBackStack()
    }

    /**
     * Abstraction: toolbars must have ID 'my_toolbar' in xml
     */
    open fun getToolbar(): Toolbar? {
        // Returns null before the view is created, after it is destroyed, or when the layout has
        // no view with this id. In that case initToolbar and clearToolbarMenu do nothing.
        return view?.findViewById(R.id.my_toolbar)
    }

    @MenuRes
    open fun getToolbarMenuRes(): Int? {
        // Null means no menu is inflated.
        return null
    }

    open fun shouldShowBackButton(): Boolean {
        return true
    }

    open fun onMenuItemClick(item: MenuItem): Boolean {
        // By default every click is reported as handled, and nothing else happens.
        return true
    }

    open fun loadData() {

    }

    fun goToPlantManagementActivity() {
        // A coroutine is needed because createOldAppActivityBundle suspends. If the lifecycle
        // scope is cancelled before the bundle is ready, the navigation does not happen.
        lifecycleScope.launch {
            baseActivity?.goTo(PlantsManagementActivity::class.java, createOldAppActivityBundle())
        }
    }

    fun goToConfigurationProcedure() {
        startActivity(BleActivity.getConfigurationProcedureIntent(requireContext()))
    }

    fun goToAccountActivity() {
        lifecycleScope.launch {
            baseActivity?.goTo(AccountActivity::class.java, createOldAppActivityBundle())
        }
    }

    fun onLogoutClicked() {
        askConfirm(R.string.lbl_logout_title, R.string.lbl_logout_subtitle, { _, _ ->
            val context = requireContext()
            lifecycleScope.launch {

                withContext(Dispatchers.IO) {
                    Injection.provideThermostatDataSource()

                    // Deleting these three Paper keys removes the stored user, password and token.
                    Paper.book().delete("key_api_user")
                    Paper.book().delete("key_api_pwd")
                    Paper.book().delete("key_api_token")

                    val management = GeofenceManagement(context)
                    // If the key is absent the map is empty, so the loop removes no geofences.
                    val plantDetails =
                        Paper.book().read("KEY_PLANT_DETAILS", HashMap<String, PlantDetailReqModel>())!!
                    val allThermostats = Injection.provideRoomDataSource().getObjectOfTypeThermostatOrProbe()
                    // When this is null every geofence removal is skipped, but the user is still
                    // sent to the splash screen.
                    if(allThermostats != null) {

                        // Remove the geofences of every saved plant
                        for (tPId in plantDetails.keys) {
                            val currPd = plantDetails[tPId]

                            // The list holds every thermostat and probe, whatever their plantId,
                            // and it is rebuilt for each plant.
                            val thermostatsForGeofence = allThermostats.map {
                                GeofenceManagement.GeofenceThermostat(
                                    it.plantId,
                                    it.serial, it.name
                                )
                            }

                            management.init(tPId, currPd, thermostatsForGeofence)
                            // init must come before removeGeofence so that the management object
                            // refers to the current plant.
                            management.removeGeofence(null)
                        }
                    }
                }
                // Runs after the IO block returns, back on the lifecycleScope dispatcher.
                baseActivity?.goToAndFinish(SplashActivity::class.java)
            }
        }, null, null, null)
    }

    @WorkerThread
    suspend fun createOldAppActivityBundle(): Bundle {
        val bundle = Bundle()
        withContext(Dispatchers.IO) {
            val plantsDS = Injection.providePlantDataSource()
            val userPropertiesDS = Injection.provideUserPropertiesDataSource()
            val measureDS = Injection.provideMeasurementsDataSource()
            val thermostatDS = Injection.provideThermostatDataSource()

            val plantsList = plantsDS.plantsSync
            val userPropertiesList = userPropertiesDS.userPropertiesSync
            val measurementsList = measureDS.measurementsSync
            // Clear and addAll happen under the list's own lock, so other code that synchronizes
            // on it never sees the list half refilled.
            synchronized(Common.plantsMeasurements) {
                Common.plantsMeasurements.clear()
                Common.plantsMeasurements.addAll(measurementsList)
            }

            val thermostatsList = thermostatDS.thermostatsSync

            // Each list is copied into an ArrayList because putParcelableArrayList requires one.
            bundle.putParcelableArrayList(
                "BUNDLE_PLANTS_KEY", ArrayList(plantsList)
            )
            bundle.putParcelableArrayList(
                "BUNDLE_USER_PROPERTIES_ENTITIES_KEY", ArrayList(userPropertiesList)
            )
            bundle.putParcelableArrayList(
                "BUNDLE_THERMOSTATS_KEY", ArrayList(thermostatsList)
            )

        }
        return bundle
    }
}
