/*
 * Declares a get/set pair for each stored field of PayloadStatusRealmObject, named realmGet$ or
 * realmSet$ plus the field name. Status, reporter, channel, id type and error reason are all kept
 * as String values.
 */
package io.realm;

import java.util.Date;

public interface com_garmevo_db_realm_PayloadStatusRealmObjectRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public Date realmGet$createdDate();
    public void realmSet$createdDate(Date value);
    public boolean realmGet$deviceRequestedAppSend();
    public void realmSet$deviceRequestedAppSend(boolean value);
    public boolean realmGet$sentCellUpdateToDevice();
    public void realmSet$sentCellUpdateToDevice(boolean value);
    public boolean realmGet$isHttpUpdate();
    public void realmSet$isHttpUpdate(boolean value);
    public long realmGet$hotspotUserAccountId();
    public void realmSet$hotspotUserAccountId(long value);
    public String realmGet$statusValue();
    public void realmSet$statusValue(String value);
    public String realmGet$statusReporterValue();
    public void realmSet$statusReporterValue(String value);
    public String realmGet$channelValue();
    public void realmSet$channelValue(String value);
    public String realmGet$hotspotIdTypeValue();
    public void realmSet$hotspotIdTypeValue(String value);
    public boolean realmGet$isOutbound();
    public void realmSet$isOutbound(boolean value);
    public String realmGet$errorReasonValue();
    public void realmSet$errorReasonValue(String value);
    /**
     * parcelId, which the other two model interfaces in this package also declare, is a plain int
     * here and cannot hold null.
     */
    public int realmGet$parcelId();
    public void realmSet$parcelId(int value);
}
