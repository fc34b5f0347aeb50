/*
 * Declares the paired realmGet$ and realmSet$ accessors for the file sync status model, one pair
 * per stored field, which Realm's proxy class implements so that reads and writes go straight to
 * the stored object.
 */
package io.realm;

import java.util.Date;

public interface com_garmevo_somewearcore_filesharing_model_FileSyncStatusRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$fileMetadataId();
    public void realmSet$fileMetadataId(String value);
    public String realmGet$channel();
    public void realmSet$channel(String value);
    /**
     * Boxed Long, so this field can hold null, unlike the primitive int retry count and error
     * code, which cannot.
     */
    public Long realmGet$downloadId();
    public void realmSet$downloadId(Long value);
    public String realmGet$statusValue();
    public void realmSet$statusValue(String value);
    public int realmGet$retryCount();
    public void realmSet$retryCount(int value);
    public Date realmGet$createdDate();
    public void realmSet$createdDate(Date value);
    public Date realmGet$updatedDate();
    public void realmSet$updatedDate(Date value);
    public int realmGet$errorCode();
    public void realmSet$errorCode(int value);
    public String realmGet$filePath();
    public void realmSet$filePath(String value);
    public String realmGet$syncTypeValue();
    public void realmSet$syncTypeValue(String value);
}
