/*
 * Declares the Realm accessor pairs for a shipment, holding summary fields, an outbound flag, a
 * raw byte payload and an ordered list of TrackedPackage objects.
 */
package io.realm;

import com.garmevo.sw.model.entities.TrackedPackage;

import java.util.Date;

public interface com_garmevo_sw_model_entities_ShipmentRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$shipmentIdValue();
    public void realmSet$shipmentIdValue(String value);
    public String realmGet$summary();
    public void realmSet$summary(String value);
    public Date realmGet$timestamp();
    public void realmSet$timestamp(Date value);
    public String realmGet$shipmentContainerIdValue();
    public void realmSet$shipmentContainerIdValue(String value);
    /**
     * Ordered to-many link, replaced as a whole through the setter below.
     */
    public RealmList<TrackedPackage> realmGet$packages();
    public void realmSet$packages(RealmList<TrackedPackage> value);
    public boolean realmGet$isOutbound();
    public void realmSet$isOutbound(boolean value);
    /**
     * Binary column, kept apart from the per-package data each TrackedPackage stores.
     */
    public byte[] realmGet$fullPackageData();
    public void realmSet$fullPackageData(byte[] value);
}
