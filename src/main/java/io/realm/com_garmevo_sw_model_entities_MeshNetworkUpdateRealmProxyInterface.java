/*
 * Declares the Realm accessor pairs for a mesh network update record, holding a timestamp, a hop
 * count, a signal RSSI and a backhaul flag.
 */
package io.realm;

import com.garmevo.sw.model.entities.Contact;

import java.util.Date;

public interface com_garmevo_sw_model_entities_MeshNetworkUpdateRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public Date realmGet$timestamp();
    public void realmSet$timestamp(Date value);
    public Contact realmGet$user();
    public void realmSet$user(Contact value);
    public int realmGet$numHopsAway();
    public void realmSet$numHopsAway(int value);
    /**
     * A second to-one Contact link, separate from user, so one record can point at two different
     * contacts.
     */
    public Contact realmGet$nextHopUser();
    public void realmSet$nextHopUser(Contact value);
    public int realmGet$signalRssi();
    public void realmSet$signalRssi(int value);
    public boolean realmGet$canBackhaulData();
    public void realmSet$canBackhaulData(boolean value);
}
