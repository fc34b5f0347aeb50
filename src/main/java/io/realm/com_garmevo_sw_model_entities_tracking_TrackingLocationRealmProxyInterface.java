/*
 * Declares the Realm accessor pairs for one tracking location fix: coordinates, timestamp,
 * String-valued status fields and optional altitude, speed and course. It links to a Route, a user
 * Contact and a Workspace, and Contact's read-only trackingLocations getter is the reverse of the
 * user link here.
 */
package io.realm;

import com.garmevo.sw.model.entities.Contact;
import com.garmevo.sw.model.entities.Route;
import com.garmevo.sw.model.entities.Workspace;

import java.util.Date;

public interface com_garmevo_sw_model_entities_tracking_TrackingLocationRealmProxyInterface {
    public int realmGet$parcelId();
    public void realmSet$parcelId(int value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$locationId();
    public void realmSet$locationId(String value);
    /**
     * Latitude and longitude are primitive doubles and cannot be null, while altitude, speed and
     * course are boxed Floats that can.
     */
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public Date realmGet$timestamp();
    public void realmSet$timestamp(Date value);
    public Float realmGet$altitude();
    public void realmSet$altitude(Float value);
    public String realmGet$statusValue();
    public void realmSet$statusValue(String value);
    /**
     * Separate from Route's locations list; setting one does not update the other.
     */
    public Route realmGet$route();
    public void realmSet$route(Route value);
    public String realmGet$sosEventTypeValue();
    public void realmSet$sosEventTypeValue(String value);
    /**
     * Setting this changes which contact's trackingLocations results include this fix.
     */
    public Contact realmGet$user();
    public void realmSet$user(Contact value);
    public Workspace realmGet$workspace();
    public void realmSet$workspace(Workspace value);
    public String realmGet$sentByChannelValue();
    public void realmSet$sentByChannelValue(String value);
    public Float realmGet$speedOverGround();
    public void realmSet$speedOverGround(Float value);
    public Float realmGet$courseOverGround();
    public void realmSet$courseOverGround(Float value);
}
