/*
 * Declares the Realm accessor pairs for a route, which links to an owner Contact, a Workspace, an
 * ordered list of TrackingLocation points and a list of viewer Contacts. Unlike the RealmResults
 * backlinks on other types, both lists here are RealmList fields with setters, so callers assign
 * them directly.
 */
package io.realm;

import com.garmevo.sw.model.entities.Contact;
import com.garmevo.sw.model.entities.Workspace;
import com.garmevo.sw.model.entities.tracking.TrackingLocation;

public interface com_garmevo_sw_model_entities_RouteRealmProxyInterface {
    public String realmGet$routeId();
    public void realmSet$routeId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    /**
     * Ordered to-many link; the points keep the order in which they were added.
     */
    public RealmList<TrackingLocation> realmGet$locations();
    public void realmSet$locations(RealmList<TrackingLocation> value);
    public Contact realmGet$owner();
    public void realmSet$owner(Contact value);
    public String realmGet$typeValue();
    public void realmSet$typeValue(String value);
    public Workspace realmGet$workspace();
    public void realmSet$workspace(Workspace value);
    public boolean realmGet$isSharedWithWorkspace();
    public void realmSet$isSharedWithWorkspace(boolean value);
    /**
     * Viewers are a separate list from owner, so the owner need not appear here.
     */
    public RealmList<Contact> realmGet$viewers();
    public void realmSet$viewers(RealmList<Contact> value);
    public int realmGet$parcelId();
    public void realmSet$parcelId(int value);
}
