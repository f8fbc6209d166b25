/*
 * Static service locator for the database layer. Each provide method builds a new data source
 * around the matching DAO obtained from KBlueDatabase.getInstance(). Each view-model-factory
 * method wraps a freshly provided data source. Nothing is cached here, so every call yields a new
 * wrapper object.
 */
package eu.mitara.kult.database;

import eu.mitara.kult.database.datasource.HubElementDataSource;
import eu.mitara.kult.database.datasource.HubElementDataSourceImpl;
import eu.mitara.kult.database.datasource.MeasurementDataSource;
import eu.mitara.kult.database.datasource.MeasurementDataSourceImpl;
import eu.mitara.kult.database.datasource.MeasurementDataSourceKt;
import eu.mitara.kult.database.datasource.MeasurementDataSourceKtImpl;
import eu.mitara.kult.database.datasource.PlantDataSource;
import eu.mitara.kult.database.datasource.PlantDataSourceImpl;
import eu.mitara.kult.database.datasource.RoomDataSource;
import eu.mitara.kult.database.datasource.RoomDataSourceImpl;
import eu.mitara.kult.database.datasource.ScenesDataSource;
import eu.mitara.kult.database.datasource.ScenesDataSourceImpl;
import eu.mitara.kult.database.datasource.ThermostatDataSource;
import eu.mitara.kult.database.datasource.ThermostatDataSourceImpl;
import eu.mitara.kult.database.datasource.UserDataSource;
import eu.mitara.kult.database.datasource.UserDataSourceImpl;
import eu.mitara.kult.database.datasource.UserPropertiesDataSource;
import eu.mitara.kult.database.datasource.UserPropertiesDataSourceImpl;
import eu.mitara.kult.database.model.HubElementViewModelFactory;
import eu.mitara.kult.database.model.MeasurementViewModelFactory;
import eu.mitara.kult.database.model.PlantViewModelFactory;
import eu.mitara.kult.database.model.ThermostatViewModelFactory;
import eu.mitara.kult.database.model.UserPropertiesViewModelFactory;
import eu.mitara.kult.database.model.UserViewModelFactory;

/**
 * Callers such as InitData use these static methods to reach DAOs without holding a database
 * reference themselves.
 */
public class Injection {

    public static PlantDataSource providePlantDataSource() {
        return new PlantDataSourceImpl(KBlueDatabase.getInstance().plantDao());
    }

    public static RoomDataSource provideRoomDataSource() {
        return new RoomDataSourceImpl(KBlueDatabase.getInstance().roomDao());
    }

    public static ScenesDataSource provideSceneDataSource() {
        return new ScenesDataSourceImpl(KBlueDatabase.getInstance().sceneDao());
    }

    /**
     * Each factory method delegates to its provide method, so changing how a data source is built
     * also changes what its view model factory receives.
     */
    public static PlantViewModelFactory providePlantViewModelFactory() {
        PlantDataSource dataSource = providePlantDataSource();
        return new PlantViewModelFactory(dataSource);
    }

    public static ThermostatDataSource provideThermostatDataSource() {
        return new ThermostatDataSourceImpl(KBlueDatabase.getInstance().thermostatDao());
    }

    public static ThermostatViewModelFactory provideThermostatViewModelFactory() {
        ThermostatDataSource dataSource = provideThermostatDataSource();
        return new ThermostatViewModelFactory(dataSource);
    }

    /**
     * Measurements are served through thermostatParameterDao, not a DAO named after measurements.
     */
    public static MeasurementDataSource provideMeasurementsDataSource() {
        return new MeasurementDataSourceImpl(KBlueDatabase.getInstance().thermostatParameterDao());
    }

    /**
     * Kotlin-side measurement source over its own DAO; it shares nothing with
     * provideMeasurementsDataSource except the database instance.
     */
    public static MeasurementDataSourceKt provideMeasurementsKtDataSource() {
        return new MeasurementDataSourceKtImpl(KBlueDatabase.getInstance().thermostatParameterDaoKt());
    }

    public static MeasurementViewModelFactory provideMeasurementsViewModelFactory() {
        MeasurementDataSource dataSource = provideMeasurementsDataSource();
        return new MeasurementViewModelFactory(dataSource);
    }

    public static UserPropertiesDataSource provideUserPropertiesDataSource() {
        return new UserPropertiesDataSourceImpl(KBlueDatabase.getInstance().userPropertiesDao());
    }

    public static UserPropertiesViewModelFactory provideUserPropertiesViewModelFactory() {
        UserPropertiesDataSource dataSource = provideUserPropertiesDataSource();
        return new UserPropertiesViewModelFactory(dataSource);
    }

    public static UserDataSource provideUserDataSource() {
        return new UserDataSourceImpl(KBlueDatabase.getInstance().userDao());
    }

    public static UserViewModelFactory provideUserViewModelFactory() {
        UserDataSource dataSource = provideUserDataSource();
        return new UserViewModelFactory(dataSource);
    }

    /**
     * Hub elements are read and written through hubElementDao, the same DAO InitData's hub-element
     * fetches feed.
     */
    public static HubElementDataSource provideHubElementDataSource() {
        return new HubElementDataSourceImpl(KBlueDatabase.getInstance().hubElementDao());
    }

    public static HubElementViewModelFactory provideHubElementsViewModelFactory() {
        HubElementDataSource dataSource = provideHubElementDataSource();
        return new HubElementViewModelFactory(dataSource);
    }
}
