/*
 * Declares the Realm accessor pairs for a tracked package: ids, an int index, a byte array of
 * package data and an ordered list of Checkpoint records.
 */
package io.realm;

import com.garmevo.sw.model.entities.Checkpoint;

public interface com_garmevo_sw_model_entities_TrackedPackageRealmProxyInterface {
    public int realmGet$parcelId();
    public void realmSet$parcelId(int value);
    public int realmGet$index();
    public void realmSet$index(int value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$payloadTraceId();
    public void realmSet$payloadTraceId(String value);
    /**
     * Checkpoints are held in list order.
     */
    public RealmList<Checkpoint> realmGet$checkpoints();
    public void realmSet$checkpoints(RealmList<Checkpoint> value);
    public byte[] realmGet$packageData();
    public void realmSet$packageData(byte[] value);
}
