/*
 * Declares the Realm accessor pairs for one health activity reading, linked to an owner Contact
 * and a Workspace. The measurement fields use boxed types, so each one can be null on its own
 * while the others carry values.
 */
package io.realm;

import com.garmevo.sw.model.entities.Contact;
import com.garmevo.sw.model.entities.Workspace;

import java.util.Date;

public interface com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface {
    /**
     * Primitive int, so unlike the boxed readings below it always holds a number and cannot be
     * null.
     */
    public int realmGet$parcelId();
    public void realmSet$parcelId(int value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$healthActivityId();
    public void realmSet$healthActivityId(String value);
    public Contact realmGet$owner();
    public void realmSet$owner(Contact value);
    public Workspace realmGet$workspace();
    public void realmSet$workspace(Workspace value);
    public Date realmGet$timestamp();
    public void realmSet$timestamp(Date value);
    public Integer realmGet$heartRate();
    public void realmSet$heartRate(Integer value);
    /**
     * Heart rate and breathing rate each have their own nullable confidence, set through separate
     * setters.
     */
    public Integer realmGet$heartRateConfidence();
    public void realmSet$heartRateConfidence(Integer value);
    public Integer realmGet$breathingRate();
    public void realmSet$breathingRate(Integer value);
    public Integer realmGet$breathingRateConfidence();
    public void realmSet$breathingRateConfidence(Integer value);
    /**
     * Float rather than Integer, the only fractional reading in this record.
     */
    public Float realmGet$coreTemperature();
    public void realmSet$coreTemperature(Float value);
    public Integer realmGet$posture();
    public void realmSet$posture(Integer value);
    public String realmGet$sentByChannelValue();
    public void realmSet$sentByChannelValue(String value);
    public String realmGet$statusValue();
    public void realmSet$statusValue(String value);
}
