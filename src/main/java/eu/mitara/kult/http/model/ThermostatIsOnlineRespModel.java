/*
 * Online check result; the primitive data reads false when the key is missing.
 */
package eu.mitara.kult.http.model;

public class ThermostatIsOnlineRespModel {
    public boolean data;
}
