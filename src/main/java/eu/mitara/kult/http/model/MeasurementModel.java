/*
 * One measured parameter value with its identifiers. Its typed values are held as strings or a geo
 * point, followed by a timestamp and aggregation details.
 */
package eu.mitara.kult.http.model;

public class MeasurementModel {
    public String id;
    public String clientId;
    public String appId;
    public String accountId;
    public String resId;
    public String parameter;
    public String valType;
    public String intVal;
    public String stringVal;
    public String doubleVal;
    public GeoPointModel geoVal;
    public long when;
    public Boolean isAggregated;
    public String aggregationFunction;

}
