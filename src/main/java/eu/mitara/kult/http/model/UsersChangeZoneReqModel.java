/*
 * Request body for the zone change call, carrying direction, plant id and type as strings.
 */
package eu.mitara.kult.http.model;

public class UsersChangeZoneReqModel {
    public String direction;
    public String plantId;
    public String type;
}
