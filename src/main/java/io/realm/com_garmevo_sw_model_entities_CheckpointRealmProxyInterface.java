/*
 * Declares the Realm accessor pairs for a checkpoint record: an id, a timestamp, a name and two
 * String-valued fields, each read through realmGet$ and written through realmSet$.
 */
package io.realm;

import java.util.Date;

public interface com_garmevo_sw_model_entities_CheckpointRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public Date realmGet$timestamp();
    public void realmSet$timestamp(Date value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$channelValue();
    public void realmSet$channelValue(String value);
    public String realmGet$payloadStatusValue();
    public void realmSet$payloadStatusValue(String value);
}
