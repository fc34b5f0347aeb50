/*
 * Declares the Realm accessor pairs for a conversation: its id, creation date, String-valued
 * fields and to-one links to a recipient Contact and a Workspace.
 */
package io.realm;

import com.garmevo.sw.model.entities.Contact;
import com.garmevo.sw.model.entities.Workspace;
import com.garmevo.sw.model.entities.message.Message;

import java.util.Date;

public interface com_garmevo_sw_model_entities_ConversationRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public Contact realmGet$recipient();
    public void realmSet$recipient(Contact value);
    public Workspace realmGet$workspace();
    public void realmSet$workspace(Workspace value);
    public Date realmGet$dateOfCreation();
    public void realmSet$dateOfCreation(Date value);
    public String realmGet$conversationId();
    public void realmSet$conversationId(String value);
    public String realmGet$groupTypeValue();
    public void realmSet$groupTypeValue(String value);
    /**
     * No setter: it lists the Message objects whose conversation link, their only Conversation
     * field, points to this conversation.
     */
    public RealmResults<Message> realmGet$messages();
}
