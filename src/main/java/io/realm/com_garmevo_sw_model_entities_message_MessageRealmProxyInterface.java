/*
 * Declares the Realm accessor pairs for a message: text, send and read dates, SOS and backhaul
 * fields, a file reference and coordinates. It links to a sender Contact and a Conversation, and
 * Conversation's read-only messages getter is the reverse of the conversation link here, so
 * changing that link changes which conversation lists the message.
 */
package io.realm;

import com.garmevo.sw.model.entities.Contact;
import com.garmevo.sw.model.entities.Conversation;
import com.garmevo.sw.model.entities.message.MessageChannelStateImpl;

import java.util.Date;

public interface com_garmevo_sw_model_entities_message_MessageRealmProxyInterface {
    public int realmGet$parcelId();
    public void realmSet$parcelId(int value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public Contact realmGet$sender();
    public void realmSet$sender(Contact value);
    public Date realmGet$dateSent();
    public void realmSet$dateSent(Date value);
    public Date realmGet$readDate();
    public void realmSet$readDate(Date value);
    public Conversation realmGet$conversation();
    public void realmSet$conversation(Conversation value);
    public String realmGet$sentByChannelValue();
    public void realmSet$sentByChannelValue(String value);
    /**
     * Ordered list of per-channel states, one MessageChannelStateImpl per entry, replaced as a
     * whole by the setter.
     */
    public RealmList<MessageChannelStateImpl> realmGet$messageChannelStates();
    public void realmSet$messageChannelStates(RealmList<MessageChannelStateImpl> value);
    public String realmGet$uriValue();
    public void realmSet$uriValue(String value);
    public String realmGet$sosEventTypeValue();
    public void realmSet$sosEventTypeValue(String value);
    public boolean realmGet$userInitiatedCancel();
    public void realmSet$userInitiatedCancel(boolean value);
    public String realmGet$sosSessionId();
    public void realmSet$sosSessionId(String value);
    public boolean realmGet$requestedBackhaul();
    public void realmSet$requestedBackhaul(boolean value);
    public Date realmGet$updatedDate();
    public void realmSet$updatedDate(Date value);
    public String realmGet$fileMetadataId();
    public void realmSet$fileMetadataId(String value);
    public String realmGet$messageId();
    public void realmSet$messageId(String value);
    /**
     * Primitive doubles, so a message without a position still reads a number and never null.
     */
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
}
