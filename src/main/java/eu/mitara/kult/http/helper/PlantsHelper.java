/*
 * Converts plant responses from the repository into database entities and keeps the local store in
 * step with server changes. getPlants only maps the plant list into a Data bundle without writing
 * it. The create, update, add-thermostat and delete calls write or purge the affected rows in
 * doOnSuccess, before the caller sees the result. getPlantTree rebuilds one plant's rooms, group
 * relations and devices and replaces them wholesale in the room data source; removeThermostat
 * chains into it so the tree is refreshed after a removal. Data also groups thermostat and probe
 * serials per plant.
 */
package eu.mitara.kult.http.helper;

import eu.mitara.kult.database.Injection;
import eu.mitara.kult.database.entities.GenericObjectEntity;
import eu.mitara.kult.database.entities.GroupEnvironmentsEntity;
import eu.mitara.kult.database.entities.PlantEntity;
import eu.mitara.kult.database.entities.RoomEntity;
import eu.mitara.kult.database.entities.SceneCommandEntity;
import eu.mitara.kult.database.entities.SceneEntity;
import eu.mitara.kult.database.entities.ThermostatEntity;
import eu.mitara.kult.database.entities.UserPropertiesEntity;
import eu.mitara.kult.http.model.DeviceModel;
import eu.mitara.kult.http.model.PlantDetailReqModel;
import eu.mitara.kult.http.model.PlantDetailRespModel;
import eu.mitara.kult.http.model.PlantRoomModel;
import eu.mitara.kult.http.model.SceneCommandRespModel;
import eu.mitara.kult.http.model.SceneRespModel;
import eu.mitara.kult.http.model.ThermostatAddReqModel;
import eu.mitara.kult.http.model.ThermostatRespModel;
import eu.mitara.kult.http.repo.PlantsRepository;
import eu.mitara.kult.utility.Enums;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlantsHelper {

    private final PlantsRepository repository = new PlantsRepository();

    /**
     * Flattens each plant response into parallel entity lists: one plant entity and one
     * user-properties entity per plant, one entity per thermostat, and probes, scenes and scene
     * commands tagged with the owning plant id. Nothing is persisted here. For example, two plants
     * with three and one thermostats yield two plant entities and four thermostat entities.
     */
    public Single<Data> getPlants() {
        return repository.getPlants()
                .map(plantDetailRespModels -> {
                    ArrayList<PlantEntity> retPlants = new ArrayList<>();
                    ArrayList<UserPropertiesEntity> retUserProperties = new ArrayList<>();
                    ArrayList<ThermostatEntity> retThermostats = new ArrayList<>();
                    ArrayList<ThermostatEntity> retProbes = new ArrayList<>();
                    List<SceneEntity> retScenes = new ArrayList<>();
                    List<SceneCommandEntity> retSceneCommands = new ArrayList<>();
                    for (PlantDetailRespModel publicOwnerRoco : plantDetailRespModels) {
                        retPlants.add(new PlantEntity(publicOwnerRoco));
                        retUserProperties.add(new UserPropertiesEntity(publicOwnerRoco.userProperties));
                        // The thermostat list is read without a null check, whereas probes and
                        // scenes below are skipped when absent.
                        for (ThermostatRespModel thermostatModel : publicOwnerRoco.thermostats) {
                            retThermostats.add(new ThermostatEntity(thermostatModel, publicOwnerRoco.id));
                        }
                        if (publicOwnerRoco.probes != null) {
                            for (DeviceModel deviceModel : publicOwnerRoco.probes) {
                                // Probes are first wrapped as a GenericObjectEntity and then
                                // converted, so they become ThermostatEntity rows kept in a list
                                // separate from real thermostats.
                                retProbes.add(new ThermostatEntity(new GenericObjectEntity(deviceModel, publicOwnerRoco.id)));
                            }
                        }
                        if (publicOwnerRoco.scenes != null) {
                            for (SceneRespModel sceneRespModel : publicOwnerRoco.scenes) {
                                retScenes.add(new SceneEntity(sceneRespModel, publicOwnerRoco.id));
                                for (SceneCommandRespModel sceneCommandRespModel : sceneRespModel.getSceneCommands()) {
                                    // Each scene command carries both the plant id and its scene's
                                    // id, so it can be linked back to the scene entity added just
                                    // above.
                                    retSceneCommands.add(new SceneCommandEntity(sceneCommandRespModel, publicOwnerRoco.id, sceneRespModel.getId()));
                                }
                            }
                        }
                    }

                    return new Data(retPlants, retUserProperties, retThermostats, retProbes, retScenes, retSceneCommands);
                });
    }

    /**
     * Stores the created plant and its user properties before emitting, so a subscriber gets a
     * PlantEntity whose row already exists locally. The emitted entity is built again from the
     * same response by the map step.
     */
    public Single<PlantEntity> createPlant(final PlantDetailReqModel plantDetailReqModel) {
        return repository.createPlant(plantDetailReqModel)
                .doOnSuccess(plantDetailRespModel -> {
                    ArrayList<PlantEntity> plantEntities = new ArrayList<>();
                    plantEntities.add(new PlantEntity(plantDetailRespModel));
                    ArrayList<UserPropertiesEntity> userPropertiesEntities = new ArrayList<>();
                    userPropertiesEntities.add(new UserPropertiesEntity(plantDetailRespModel.userProperties));
                    Injection.providePlantDataSource().insertPlants(plantEntities);
                    Injection.provideUserPropertiesDataSource().insertUserProperties(userPropertiesEntities);
                })
                .map(PlantEntity::new);
    }

    /**
     * Makes the same request and the same local writes as createPlant, for callers that need only
     * completion.
     */
    public Completable createPlantCompletable(final PlantDetailReqModel plantDetailReqModel) {
        return createPlant(plantDetailReqModel).toCompletable();
    }

    /**
     * Mirrors createPlant for an existing plant id. The returned plant and user properties go
     * through the same insert calls before the PlantEntity is emitted.
     */
    public Single<PlantEntity> updatePlant(final String plantId, final PlantDetailReqModel plantDetailReqModel) {
        return repository.updatePlant(plantId, plantDetailReqModel)
                .doOnSuccess(plantDetailRespModel -> {
                    ArrayList<PlantEntity> plantEntities = new ArrayList<>();
                    plantEntities.add(new PlantEntity(plantDetailRespModel));
                    ArrayList<UserPropertiesEntity> userPropertiesEntities = new ArrayList<>();
                    userPropertiesEntities.add(new UserPropertiesEntity(plantDetailRespModel.userProperties));
                    Injection.providePlantDataSource().insertPlants(plantEntities);
                    Injection.provideUserPropertiesDataSource().insertUserProperties(userPropertiesEntities);
                })
                .map(PlantEntity::new);
    }

    /**
     * Local rows are purged only when the server reports true; a false reply completes without
     * touching the store. Measurements and thermostats are removed before user properties and the
     * plant row itself.
     */
    public Completable deletePlant(final String plantId) {
        return repository.deletePlant(plantId)
                .doOnSuccess(isDeleted -> {
                    if(isDeleted) {
                        // Remove local data about the deleted plant
                        Injection.provideMeasurementsDataSource().deleteMeasurements(plantId);
                        Injection.provideThermostatDataSource().deleteThermostats(plantId);
                        Injection.provideUserPropertiesDataSource().deleteUserProperties(plantId);
                        Injection.providePlantDataSource().deletePlant(plantId);
                    }
                })
                .toCompletable();
    }

    /**
     * Once the server call succeeds, deletes the thermostat's measurements and row locally, then
     * re-fetches the plant tree so rooms and devices are replaced with the server's view. The
     * Completable finishes only after both steps, and an error in either is passed to the
     * subscriber.
     */
    public Completable removeThermostat(final String plantId, final String resourceId) {
        return repository.removeThermostat(plantId, resourceId)
                .doOnSuccess(o -> {
                    Injection.provideMeasurementsDataSource().deleteMeasurements(plantId, resourceId);
                    Injection.provideThermostatDataSource().deleteThermostat(plantId, resourceId);
                })
                .toCompletable()
                .andThen(getPlantTree(plantId).toCompletable());
    }

    /**
     * The response holds the whole plant, so every thermostat it lists is inserted, not just the
     * added one. Each thermostat is tagged with the plantId argument rather than an id taken from
     * the response.
     */
    public Completable addThermostat(final String plantId, ThermostatAddReqModel thermostatAddReqModel) {
        return repository.addThermostat(plantId, thermostatAddReqModel)
                .doOnSuccess(plantDetailRespModel -> {
                    ArrayList<PlantEntity> plantEntities = new ArrayList<>();
                    plantEntities.add(new PlantEntity(plantDetailRespModel));
                    List<ThermostatEntity> thermostatEntities = new ArrayList<>();
                    for (ThermostatRespModel thermostat : plantDetailRespModel.thermostats) {
                        thermostatEntities.add(new ThermostatEntity(thermostat, plantId));
                    }

                    Injection.providePlantDataSource().insertPlants(plantEntities);
                    Injection.provideThermostatDataSource().insertThermostats(thermostatEntities);
                })
                .toCompletable();
    }

    /**
     * Passes straight through to the repository with no local writes.
     */
    public Single<Boolean> checkRegParamTrue(final String plantId, final String resourceId) {
        return repository.checkRegParamTrue(plantId, resourceId);
    }

    public Single<Boolean> checkRegParamFalse(final String plantId, final String resourceId) {
        return repository.checkRegParamFalse(plantId, resourceId);
    }

    /**
     * Builds rooms in two passes so each room appears once. Groups are added with their member
     * rooms and group-to-room relations, and member ids are remembered; standalone environments
     * are then added only if not already seen as a member. For example, a group G holding rooms A
     * and B, plus environments A, B and C, yields entities G, A, B, C and relations G-A and G-B.
     */
    public Single<PlantTreeResult> getPlantTree(final String plantId) {
        return repository.getPlantTree(plantId)
                .map(plantTreeRespModel -> {
                    // Holds the ids of rooms already added as group members, so the environments
                    // pass skips them.
                    Set<String> groupEnvironmentSet = new HashSet<>();

                    List<RoomEntity> roomEntities = new ArrayList<>();
                    List<GroupEnvironmentsEntity> groupEnvironmentsEntities = new ArrayList<>();
                    if (plantTreeRespModel.getGroups() != null) {
                        for (PlantRoomModel plantRoomModel : plantTreeRespModel.getGroups().values()) {
                            // Add group
                            roomEntities.add(new RoomEntity(plantRoomModel, plantId));

                            if (plantRoomModel.getGroupEnvironments() != null) {

                                for (PlantRoomModel groupEnvironment : plantRoomModel.getGroupEnvironments()) {
                                    // Add group's rooms
                                    roomEntities.add(new RoomEntity(groupEnvironment, plantId));
                                    groupEnvironmentSet.add(groupEnvironment.getId());

                                    // Add group's relations
                                    groupEnvironmentsEntities.add(new GroupEnvironmentsEntity(plantId, plantRoomModel.getId(), groupEnvironment.getId()));
                                }
                            }
                        }
                    }

                    if (plantTreeRespModel.getEnvironments() != null) {
                        for (PlantRoomModel plantRoomModel : plantTreeRespModel.getEnvironments().values()) {
                            if (!groupEnvironmentSet.contains(plantRoomModel.getId())) {
                                // Add room
                                roomEntities.add(new RoomEntity(plantRoomModel, plantId));
                            }
                        }
                    }


                    List<GenericObjectEntity> entities = new ArrayList<>();
                    if (plantTreeRespModel.getDevicesWithoutEnvironment() != null) {
                        for (DeviceModel deviceModel : plantTreeRespModel.getDevicesWithoutEnvironment()) {
                            // Add device without room
                            entities.add(new GenericObjectEntity(deviceModel.copyWithNullEnvironmentId(), plantId));
                        }
                    }

                    // Devices of every environment are flattened into the same list as the
                    // roomless ones, so objects holds all the plant's devices whatever their room.
                    if (plantTreeRespModel.getEnvironmentDevicesMap() != null) {
                        for (List<DeviceModel> devices : plantTreeRespModel.getEnvironmentDevicesMap().values()) {
                            for (DeviceModel deviceModel : devices) {
                                // Add device with room
                                entities.add(new GenericObjectEntity(deviceModel, plantId));
                            }
                        }
                    }

                    List<ThermostatEntity> thermostatEntities = new ArrayList<>();
                    for (GenericObjectEntity entity : entities) {
                        if (entity.isProbe()) {
                            thermostatEntities.add(new ThermostatEntity(entity));
                        }
                    }

                    // The next doOnSuccess passes these three lists to replaceAllForPlant before
                    // the result is emitted, so the stored rooms, relations and objects for this
                    // plant are rebuilt from exactly this data.
                    return new PlantTreeResult(roomEntities, groupEnvironmentsEntities, entities);
                })
                .doOnSuccess(plantTreeResult -> Injection.provideRoomDataSource().replaceAllForPlant(
                        plantId,
                        plantTreeResult.roomsAndGroups,
                        plantTreeResult.groupEnvironments,
                        plantTreeResult.objects
                ))
                .map(plantTreeResult -> plantTreeResult);
    }

    /**
     * Holds one plant's rebuilt tree: rooms and groups together, group-to-room links, and all
     * devices.
     */
    public static class PlantTreeResult {
        public List<RoomEntity> roomsAndGroups;
        public List<GroupEnvironmentsEntity> groupEnvironments;
        public List<GenericObjectEntity> objects;


        public PlantTreeResult(List<RoomEntity> roomsAndGroups, List<GroupEnvironmentsEntity> groupEnvironments, List<GenericObjectEntity> objects) {
            this.roomsAndGroups = roomsAndGroups;
            this.groupEnvironments = groupEnvironments;
            this.objects = objects;

        }
    }
    /**
     * Result of getPlants: flat entity lists across all plants, each row carrying its plant id so
     * it can be regrouped.
     */
    public static class Data {
        public ArrayList<PlantEntity> plantEntities;
        public ArrayList<UserPropertiesEntity> userPropertiesEntities;
        public ArrayList<ThermostatEntity> thermostatEntities;
        public ArrayList<ThermostatEntity> probeEntities;
        public List<SceneEntity> sceneEntities;
        public List<SceneCommandEntity>  sceneCommandEntities;

        public Data(ArrayList<PlantEntity> plantEntities, ArrayList<UserPropertiesEntity> userPropertiesEntities, ArrayList<ThermostatEntity> thermostatEntities, ArrayList<ThermostatEntity> probeEntities, List<SceneEntity> sceneEntities, List<SceneCommandEntity> sceneCommandEntities) {
            this.plantEntities = plantEntities;
            this.userPropertiesEntities = userPropertiesEntities;
            this.thermostatEntities = thermostatEntities;
            this.probeEntities = probeEntities;
            this.sceneEntities = sceneEntities;
            this.sceneCommandEntities = sceneCommandEntities;
        }

        /**
         * Collects one plant's device serials and parameter names. Both are sets, so repeated
         * serials or parameters collapse into one entry.
         */
        public static class PlantIdsAndParametersSet {
            public Set<String> idsSet;
            public Set<String> parametersSet;

            public PlantIdsAndParametersSet() {
                idsSet = new HashSet<>();
                parametersSet = new HashSet<>();
            }
        }

        /**
         * Groups thermostat and probe serials by plant id and creates a set pair the first time a
         * plant is seen. Every plant with at least one device gets the full Enums.ParamsForList
         * list, so parametersSet is the same for all entries. For example, thermostats T1 and T2
         * in plant P plus probe X in plant Q give P -> {T1, T2} and Q -> {X}. Plants without
         * devices get no entry.
         */
        public Map<String, PlantIdsAndParametersSet> getPlantToIdsAndParametersMap() {
            Map<String, PlantIdsAndParametersSet> plantIdsAndParametersMap = new HashMap<>();

            // Loop thermostats
            for (ThermostatEntity thermostatEntity : thermostatEntities) {
                PlantIdsAndParametersSet idsAndParameters = plantIdsAndParametersMap.get(thermostatEntity.plantId);

                if (idsAndParameters == null) {
                    idsAndParameters = new PlantIdsAndParametersSet();
                    plantIdsAndParametersMap.put(thermostatEntity.plantId, idsAndParameters);
                }

                // A serial listed as both a thermostat and a probe is kept once, because idsSet is
                // a set.
                idsAndParameters.idsSet.add(thermostatEntity.serial);
                idsAndParameters.parametersSet.addAll(Enums.ParamsForList.asList());
            }

            // Loop probes
            for (ThermostatEntity thermostatEntity : probeEntities) {
                PlantIdsAndParametersSet idsAndParameters = plantIdsAndParametersMap.get(thermostatEntity.plantId);

                if (idsAndParameters == null) {
                    idsAndParameters = new PlantIdsAndParametersSet();
                    plantIdsAndParametersMap.put(thermostatEntity.plantId, idsAndParameters);
                }

                idsAndParameters.idsSet.add(thermostatEntity.serial);
                idsAndParameters.parametersSet.addAll(Enums.ParamsForList.asList());
            }

            return plantIdsAndParametersMap;
        }
    }
}
