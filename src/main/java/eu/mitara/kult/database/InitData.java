/*
 * Refreshes the local database from the server: initPlants fetches all plant data, and on success
 * initMeasurements rebuilds the tables inside one database transaction. That method builds a
 * single sequential Completable. It first wipes and reinserts plants, scenes, user properties and
 * thermostats, then fetches a tree per plant, hub elements per hub thermostat or probe and
 * parameters per plant, and finally commits. Whether the chain completes or fails, the activity's
 * onUpdateCompleted subject receives true. Online-status checks for every thermostat and probe run
 * separately in parallel, outside the transaction.
 */
package eu.mitara.kult.database;

import eu.mitara.kult.R;
import eu.mitara.kult.database.entities.PlantEntity;
import eu.mitara.kult.database.entities.ThermostatEntity;
import eu.mitara.kult.feature.BaseActivity;
import eu.mitara.kult.http.helper.PlantsHelper;
import eu.mitara.kult.http.helper.ThermostatsHelper;
import eu.mitara.kult.utility.Common;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Classe di utility per inizializzare i dati nel DB
 * */
public class InitData {
    /**
     * The activity is used to show errors, to hold the chain's disposable and to signal completion
     * through onUpdateCompleted.
     */
    private BaseActivity parentActivity;

    public InitData(BaseActivity parentActivity) {
        this.parentActivity = parentActivity;
    }

    /** Aggiorno le tabelle PLANT, THERMOSTAT e PROBE chiamando il Server */
    public void initPlants() {
        // The request runs on the io scheduler, and observeOn puts both callbacks on the main
        // thread, so initMeasurements builds its chain there. The empty subscribe callbacks only
        // consume the outcome, because the work happens in doOnSuccess and doOnError.
        new PlantsHelper().getPlants()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(this::initMeasurements)
                .doOnError(throwable -> {
                    Timber.e(throwable, "Error retrieving thermostats from database");
                    // A 401 response shows the plant-specific error, while every other failure,
                    // HTTP or not, shows the connection error.
                    if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401)
                        parentActivity.showError(R.string.err_get_plants, 0);
                    else parentActivity.showError(R.string.err_api_connection, 0);
                })
                .subscribe(data -> { }, throwable -> { });
    }

    /** Inserisco nel database i dati degli impianti <br>
     * Aggiorno le tabelle MEASUREMENT e HUB_ELEMENT */
    private void initMeasurements(PlantsHelper.Data plantsHelperData) {
        Timber.d("thermostatEntities: %d", plantsHelperData.thermostatEntities.size());
        ThermostatsHelper thermostatsHelper = new ThermostatsHelper();
        // The shared online list is emptied before the online-status requests below are started.
        Common.thermostatOnlineList.clear();

        // Azzero tutte le tabelle
        Completable completableChain = Completable.fromRunnable(
                () -> {
                    // This transaction is only committed by the final step of the chain; a failed
                    // step ends it without committing. Every fetch
                    // appended below therefore commits or rolls back together with these deletes
                    // and inserts.
                    KBlueDatabase.getInstance().beginTransaction();
                    // Plant is deleted last, after the tables that store a plantId, and Room and
                    // Scene hold foreign keys to Plant.
                    Injection.provideMeasurementsDataSource().deleteMeasurements();
                    Injection.provideThermostatDataSource().deleteThermostats();
                    Injection.provideUserPropertiesDataSource().deleteUserProperties();
                    Injection.provideRoomDataSource().deleteAll();
                    Injection.provideSceneDataSource().deleteAll();
                    Injection.providePlantDataSource().deletePlants();

                    // Plants are inserted before the rows that reference them, and scenes go in
                    // together with their commands.
                    Injection.providePlantDataSource().insertPlants(plantsHelperData.plantEntities);
                    Injection.provideSceneDataSource().insert(plantsHelperData.sceneEntities, plantsHelperData.sceneCommandEntities);
                    Injection.provideUserPropertiesDataSource().insertUserProperties(plantsHelperData.userPropertiesEntities);
                    Injection.provideThermostatDataSource().insertThermostats(plantsHelperData.thermostatEntities);
                });

        // andThen appends each plant-tree fetch after the wipe-and-insert step, one plant after
        // another, and toCompletable keeps only success or failure.
        for (PlantEntity plantEntity : plantsHelperData.plantEntities)
            completableChain = completableChain.andThen(new PlantsHelper().getPlantTree(plantEntity.id).toCompletable());

        // Stato online di termostati e sonde, elementi degli hub
        List<Completable> isOnlineCompletables = new ArrayList<>();
        // Online checks are only collected here, not chained, while hubs also append a hub-element
        // fetch to the transactional chain.
        for (ThermostatEntity thermostatEntity : plantsHelperData.thermostatEntities) {
            isOnlineCompletables.add(thermostatsHelper.getIsOnline(thermostatEntity.plantId, thermostatEntity.serial));
            if (thermostatEntity.isHub)
                completableChain = completableChain.andThen(thermostatsHelper.getThermostatHubElements(thermostatEntity.plantId, thermostatEntity.serial, thermostatEntity.idBean));
        }

        // Probes are handled exactly like thermostats.
        for (ThermostatEntity probeEntity : plantsHelperData.probeEntities) {
            isOnlineCompletables.add(thermostatsHelper.getIsOnline(probeEntity.plantId, probeEntity.serial));
            if (probeEntity.isHub)
                completableChain = completableChain.andThen(thermostatsHelper.getThermostatHubElements(probeEntity.plantId, probeEntity.serial, probeEntity.idBean));
        }

        // Inizializzo la tabella MEASUREMENT
        Map<String, PlantsHelper.Data.PlantIdsAndParametersSet> plantToIdsAndParametersMap = plantsHelperData.getPlantToIdsAndParametersMap();
        // One parameter request per plant, passing that plant's set of ids and set of parameters.
        for (String plantId : plantToIdsAndParametersMap.keySet()) {
            PlantsHelper.Data.PlantIdsAndParametersSet plantIdsParametersPair = plantToIdsAndParametersMap.get(plantId);
            completableChain = completableChain.andThen(thermostatsHelper.getDeviceListParameters(plantId, plantIdsParametersPair.idsSet, plantIdsParametersPair.parametersSet));
        }


        // andThen stops at the first failing step, so this commit runs only when every earlier
        // fetch and write has completed.
        completableChain = completableChain.andThen(Completable.fromRunnable(
                () -> {
                    KBlueDatabase.getInstance().setTransactionSuccessful();
                    KBlueDatabase.getInstance().endTransaction();
                }));
        // Placed at the end, this handler also receives errors from the first runnable's deletes
        // and inserts, and it ends the transaction without marking it successful.
        completableChain = completableChain.doOnError(throwable -> KBlueDatabase.getInstance().endTransaction());

        if (completableChain != null) {
            // Registering the disposable with the activity lets it cancel the chain, and both
            // outcomes emit true so anything waiting on onUpdateCompleted proceeds.
            parentActivity.addDisposable(completableChain
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            parentActivity.onUpdateCompleted.onNext(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e, "Error on completableChain");
                            // On failure the user also sees the database-initialisation error
                            // before completion is signalled.
                            parentActivity.showError(R.string.err_init_database, 0);
                            parentActivity.onUpdateCompleted.onNext(true);
                        }
                    }));
        } else
            parentActivity.onUpdateCompleted.onNext(true);

        // merge runs all online checks at once and completes immediately for an empty list. In
        // RxJava, the first error cancels the remaining checks, and the empty handlers ignore the
        // outcome.
        Completable.merge(isOnlineCompletables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });

    }
}
