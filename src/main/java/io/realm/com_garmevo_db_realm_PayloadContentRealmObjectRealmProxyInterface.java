/*
 * Declares a get/set pair for each stored field of PayloadContentRealmObject, named realmGet$ or
 * realmSet$ plus the field name. The ids are mostly long, the data value is a String and the time
 * is a Date.
 */
package io.realm;

import java.util.Date;

public interface com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface {
    public String realmGet$traceId();
    public void realmSet$traceId(String value);
    public long realmGet$packageId();
    public void realmSet$packageId(long value);
    public int realmGet$typeNumber();
    public void realmSet$typeNumber(int value);
    public long realmGet$sourceUserId();
    public void realmSet$sourceUserId(long value);
    public long realmGet$targetUserId();
    public void realmSet$targetUserId(long value);
    public long realmGet$targetIdentityId();
    public void realmSet$targetIdentityId(long value);
    public long realmGet$workspaceId();
    public void realmSet$workspaceId(long value);
    public String realmGet$dataValue();
    public void realmSet$dataValue(String value);
    public boolean realmGet$encrypted();
    public void realmSet$encrypted(boolean value);
    public Date realmGet$timestamp();
    public void realmSet$timestamp(Date value);
    /**
     * compositeChildIndex and compositeChildIndexIsLast use boxed Integer and Boolean. Unlike the
     * int and boolean fields around them, they can hold null.
     */
    public Integer realmGet$compositeChildIndex();
    public void realmSet$compositeChildIndex(Integer value);
    public Boolean realmGet$compositeChildIndexIsLast();
    public void realmSet$compositeChildIndexIsLast(Boolean value);
    public int realmGet$compositePackageId();
    public void realmSet$compositePackageId(int value);
    public boolean realmGet$sentByBackhaul();
    public void realmSet$sentByBackhaul(boolean value);
    public long realmGet$imei();
    public void realmSet$imei(long value);
    public int realmGet$parcelId();
    public void realmSet$parcelId(int value);
}
