/*
 * Declares the Realm accessor pairs for a metric record: an id, a creation date, a correlation id
 * and event data held as a raw byte array in a binary column.
 */
package io.realm;

import java.util.Date;

public interface com_garmevo_sw_model_entities_MetricRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public Date realmGet$createdDate();
    public void realmSet$createdDate(Date value);
    public String realmGet$correlationId();
    public void realmSet$correlationId(String value);
    public byte[] realmGet$eventData();
    public void realmSet$eventData(byte[] value);
}
