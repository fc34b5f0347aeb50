/*
 * Declares the realmGet$/realmSet$ accessors for a contact record, which Realm's proxy implements.
 * Most pairs cover plain columns and a to-one Workspace link. The two RealmResults getters have no
 * setter, so those collections can only be read, and they change only when Conversation or
 * TrackingLocation objects change their links to a contact.
 */
package io.realm;

import com.garmevo.sw.model.entities.Conversation;
import com.garmevo.sw.model.entities.Workspace;
import com.garmevo.sw.model.entities.tracking.TrackingLocation;

public interface com_garmevo_sw_model_entities_ContactRealmProxyInterface {
    public String realmGet$localId();
    public void realmSet$localId(String value);
    public String realmGet$identityId();
    public void realmSet$identityId(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$userAccountId();
    public void realmSet$userAccountId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$standardIconCode();
    public void realmSet$standardIconCode(int value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public int realmGet$identityTypeInt();
    public void realmSet$identityTypeInt(int value);
    public boolean realmGet$isSelf();
    public void realmSet$isSelf(boolean value);
    public Workspace realmGet$workspace();
    public void realmSet$workspace(Workspace value);
    public boolean realmGet$isArchived();
    public void realmSet$isArchived(boolean value);
    /**
     * Read-only backlink: recipient is the only Contact-typed field Conversation declares, so this
     * yields the conversations whose recipient is this contact.
     */
    public RealmResults<Conversation> realmGet$conversations();
    public boolean realmGet$selfCanViewTracking();
    public void realmSet$selfCanViewTracking(boolean value);
    public boolean realmGet$isTrackingViewer();
    public void realmSet$isTrackingViewer(boolean value);
    public String realmGet$trackingStatusValue();
    public void realmSet$trackingStatusValue(String value);
    /**
     * Backlink counterpart of TrackingLocation's user field, its only Contact link, so it lists
     * the fixes whose user is this contact.
     */
    public RealmResults<TrackingLocation> realmGet$trackingLocations();
    public int realmGet$integrationId();
    public void realmSet$integrationId(int value);
}
