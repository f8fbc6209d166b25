/*
 * Plant deletion result; the primitive data reads false when the key is absent.
 */
package eu.mitara.kult.http.model;

public class PlantDeleteRespModel {
    public boolean data;
}
