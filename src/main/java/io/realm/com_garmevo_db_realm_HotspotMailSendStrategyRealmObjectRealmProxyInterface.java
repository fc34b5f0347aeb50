/*
 * Declares a get/set pair for each stored field of HotspotMailSendStrategyRealmObject, named
 * realmGet$ or realmSet$ followed by the field name.
 */
package io.realm;

import java.util.Date;

public interface com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public Date realmGet$createdDate();
    public void realmSet$createdDate(Date value);
    public boolean realmGet$requiresBackhaulAck();
    public void realmSet$requiresBackhaulAck(boolean value);
    public int realmGet$priority();
    public void realmSet$priority(int value);
    public boolean realmGet$allowBackhaul();
    public void realmSet$allowBackhaul(boolean value);
    public int realmGet$collapseKey();
    public void realmSet$collapseKey(int value);
    public int realmGet$timeout();
    public void realmSet$timeout(int value);
    public String realmGet$retryValue();
    public void realmSet$retryValue(String value);
    public int realmGet$parcelId();
    public void realmSet$parcelId(int value);
    /**
     * channelIntentString is the only list field here; the pair reads and replaces a whole
     * RealmList of strings, not single elements.
     */
    public RealmList<String> realmGet$channelIntentString();
    public void realmSet$channelIntentString(RealmList<String> value);
}
