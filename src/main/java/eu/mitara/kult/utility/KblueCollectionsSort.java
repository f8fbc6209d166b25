/*
 * Orders a plant list in place for display, using the user-properties list to tell which plants
 * the user created. The comparator puts those plants ahead of the rest and orders each group by
 * name, ignoring case, with a null name compared as empty.
 */
package eu.mitara.kult.utility;

import java.util.Collections;
import java.util.List;

import eu.mitara.kult.database.entities.PlantEntity;
import eu.mitara.kult.database.entities.UserPropertiesEntity;

public class KblueCollectionsSort {

    /**
     * Sorts the plants in place: the user's own plants (CREATOR) first, then the shared ones,
     * each group by name ignoring case.
     */
    public static void plantsSort(List<PlantEntity> plants, List<UserPropertiesEntity> userProperties) {
        Collections.sort(plants, (first, second) -> {
            boolean firstOwned = isOwned(first, userProperties);
            boolean secondOwned = isOwned(second, userProperties);
            if (firstOwned != secondOwned) {
                return firstOwned ? -1 : 1;
            }
            String firstName = first.name != null ? first.name : "";
            String secondName = second.name != null ? second.name : "";
            return firstName.compareToIgnoreCase(secondName);
        });
    }

    private static boolean isOwned(PlantEntity plant, List<UserPropertiesEntity> userProperties) {
        for (UserPropertiesEntity properties : userProperties) {
            // The first properties entry with a matching plant id decides the result. A plant with
            // a null id, or with no entry, counts as not owned.
            if (plant.id != null && plant.id.equals(properties.plantId)) {
                return Enums.PlantType.CREATOR.toString().equals(properties.type);
            }
        }
        return false;
    }
}
