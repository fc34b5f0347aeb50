/*
 * Declares the Realm accessor pairs for one message's per-channel state: created and updated
 * times, String-valued state and error fields, an outbound flag and a to-one link to a hotspot
 * Contact. Message holds these in a RealmList, so one message can carry several.
 */
package io.realm;

import com.garmevo.sw.model.entities.Contact;

import java.util.Date;

public interface com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface {
    public int realmGet$parcelId();
    public void realmSet$parcelId(int value);
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * Nullable to-one link to a Contact; clearing it does not delete the Contact itself.
     */
    public Contact realmGet$hotspotContact();
    public void realmSet$hotspotContact(Contact value);
    public String realmGet$hotspotIdTypeValue();
    public void realmSet$hotspotIdTypeValue(String value);
    public String realmGet$sentByChannelValue();
    public void realmSet$sentByChannelValue(String value);
    public Date realmGet$createdDateTime();
    public void realmSet$createdDateTime(Date value);
    public Date realmGet$updatedDateTime();
    public void realmSet$updatedDateTime(Date value);
    public String realmGet$messageStateValue();
    public void realmSet$messageStateValue(String value);
    public String realmGet$errorReasonValue();
    public void realmSet$errorReasonValue(String value);
    /**
     * Kept on each channel state as well as on Shipment, each as its own column.
     */
    public boolean realmGet$isOutbound();
    public void realmSet$isOutbound(boolean value);
}
