/*
 * Maps the Message model onto a Realm table. Each proxy instance wraps one row and sends every
 * field getter and setter to that row, using column keys held in MessageColumnInfo. A proxy can
 * only be built while BaseRealm.objectContext holds a realm, a row and column info, which
 * realm$injectObjectContext reads; so callers set that context, construct the proxy, then clear
 * the context. Static helpers move data the other way: they parse JSON, build or overwrite rows
 * from plain Message objects through OsObjectBuilder, write native columns directly in insert and
 * insertOrUpdate, and turn a managed row back into an unmanaged Message. Linked Contact,
 * Conversation and MessageChannelStateImpl objects are handed to their own proxies with the same
 * identity cache, so an object already handled is reused rather than written twice.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garmevo.sw.model.entities.Contact;
import com.garmevo.sw.model.entities.Conversation;
import com.garmevo.sw.model.entities.message.Message;
import com.garmevo.sw.model.entities.message.MessageChannelStateImpl;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are managed views of one Message row. Apart from the proxy state, the column keys and
 * a cached list wrapper, no field state lives on the object, so every read and write goes to the
 * database. The class extends Message so it can be returned wherever a Message is expected. It
 * also implements the proxy interface, whose realmGet$/realmSet$ methods the static helpers below
 * call on both managed proxies and plain Message objects.
 */
public class com_garmevo_sw_model_entities_message_MessageRealmProxy extends Message
    implements RealmObjectProxy, com_garmevo_sw_model_entities_message_MessageRealmProxyInterface {

    /**
     * Column keys for the Message table, one long per persisted property, resolved by property
     * name when the schema is opened. Proxies read these keys rather than names on every access. A
     * property added to the schema therefore needs a field here, a line in the schema constructor
     * and a line in copy(src, dst).
     */
    static final class MessageColumnInfo extends ColumnInfo {
        long idColKey;
        long updatedDateColKey;
        long messageIdColKey;
        long textColKey;
        long dateSentColKey;
        long senderColKey;
        long conversationColKey;
        long longitudeColKey;
        long latitudeColKey;
        long userInitiatedCancelColKey;
        long parcelIdColKey;
        long readDateColKey;
        long sentByChannelValueColKey;
        long uriValueColKey;
        long messageChannelStatesColKey;
        long sosEventTypeValueColKey;
        long sosSessionIdColKey;
        long requestedBackhaulColKey;
        long fileMetadataIdColKey;

        /**
         * Resolves every key from the schema's Message object info. The 19 passed to super equals
         * the number of addColumnDetails calls below and the number of properties declared in
         * createExpectedObjectSchemaInfo; the three counts must stay equal when a property is
         * added or removed.
         */
        MessageColumnInfo(OsSchemaInfo schemaInfo) {
            super(19);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Message");
            // Each call maps a Java field name to the column of the same name and returns its key.
            // The names here must match those declared in createExpectedObjectSchemaInfo.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.updatedDateColKey = addColumnDetails("updatedDate", "updatedDate", objectSchemaInfo);
            this.messageIdColKey = addColumnDetails("messageId", "messageId", objectSchemaInfo);
            this.textColKey = addColumnDetails("text", "text", objectSchemaInfo);
            this.dateSentColKey = addColumnDetails("dateSent", "dateSent", objectSchemaInfo);
            this.senderColKey = addColumnDetails("sender", "sender", objectSchemaInfo);
            this.conversationColKey = addColumnDetails("conversation", "conversation", objectSchemaInfo);
            this.longitudeColKey = addColumnDetails("longitude", "longitude", objectSchemaInfo);
            this.latitudeColKey = addColumnDetails("latitude", "latitude", objectSchemaInfo);
            this.userInitiatedCancelColKey = addColumnDetails("userInitiatedCancel", "userInitiatedCancel", objectSchemaInfo);
            this.parcelIdColKey = addColumnDetails("parcelId", "parcelId", objectSchemaInfo);
            this.readDateColKey = addColumnDetails("readDate", "readDate", objectSchemaInfo);
            this.sentByChannelValueColKey = addColumnDetails("sentByChannelValue", "sentByChannelValue", objectSchemaInfo);
            this.uriValueColKey = addColumnDetails("uriValue", "uriValue", objectSchemaInfo);
            this.messageChannelStatesColKey = addColumnDetails("messageChannelStates", "messageChannelStates", objectSchemaInfo);
            this.sosEventTypeValueColKey = addColumnDetails("sosEventTypeValue", "sosEventTypeValue", objectSchemaInfo);
            this.sosSessionIdColKey = addColumnDetails("sosSessionId", "sosSessionId", objectSchemaInfo);
            this.requestedBackhaulColKey = addColumnDetails("requestedBackhaul", "requestedBackhaul", objectSchemaInfo);
            this.fileMetadataIdColKey = addColumnDetails("fileMetadataId", "fileMetadataId", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class records the mutability flag, and
         * copy(src, this) then transfers all 19 keys, so the new instance resolves the same
         * columns as src.
         */
        MessageColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new instance with the same keys and the requested mutability.
            return new MessageColumnInfo(this, mutable);
        }

        /**
         * Field-by-field transfer of the keys. Both arguments are cast to MessageColumnInfo, so
         * column info of another model class fails with ClassCastException. A key left out here
         * would keep its default 0 in the copy instead of the source's key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MessageColumnInfo src = (MessageColumnInfo) rawSrc;
            final MessageColumnInfo dst = (MessageColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.updatedDateColKey = src.updatedDateColKey;
            dst.messageIdColKey = src.messageIdColKey;
            dst.textColKey = src.textColKey;
            dst.dateSentColKey = src.dateSentColKey;
            dst.senderColKey = src.senderColKey;
            dst.conversationColKey = src.conversationColKey;
            dst.longitudeColKey = src.longitudeColKey;
            dst.latitudeColKey = src.latitudeColKey;
            dst.userInitiatedCancelColKey = src.userInitiatedCancelColKey;
            dst.parcelIdColKey = src.parcelIdColKey;
            dst.readDateColKey = src.readDateColKey;
            dst.sentByChannelValueColKey = src.sentByChannelValueColKey;
            dst.uriValueColKey = src.uriValueColKey;
            dst.messageChannelStatesColKey = src.messageChannelStatesColKey;
            dst.sosEventTypeValueColKey = src.sosEventTypeValueColKey;
            dst.sosSessionIdColKey = src.sosSessionIdColKey;
            dst.requestedBackhaulColKey = src.requestedBackhaulColKey;
            dst.fileMetadataIdColKey = src.fileMetadataIdColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo; it describes the table layout this proxy expects the file to
     * have.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the construction context and not changed afterwards;
     * all accessors look up columns through it.
     */
    private MessageColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction flags for this proxy. It stays null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<Message> proxyState;
    /**
     * Lazily created wrapper around the stored list, so repeated calls to
     * realmGet$messageChannelStates return the same RealmList instance.
     */
    private RealmList<MessageChannelStateImpl> messageChannelStatesRealmList;

    /**
     * proxyState is only assigned by realm$injectObjectContext, so that method must already have
     * run when this body executes, and it reads BaseRealm.objectContext. Each construction site in
     * this class therefore sets the context before new and clears it afterwards. Marking
     * construction finished switches the setters from their default-value path to their validating
     * path.
     */
    com_garmevo_sw_model_entities_message_MessageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens once. A second call keeps the first realm and row instead of rebinding
        // the proxy to whatever the context holds now.
        if (this.proxyState != null) {
            return;
        }
        // The caller must have filled this context with set(...) before constructing the proxy.
        // Its column info is cast to MessageColumnInfo, so it must have come from the Message
        // schema.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MessageColumnInfo) context.getColumnInfo();
        // A fresh ProxyState for this proxy. The following setters move the context's values into
        // it, so the context can be cleared right after construction.
        this.proxyState = new ProxyState<Message>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two settings are consulted only while the proxy is under construction.
        // acceptDefaultValue decides whether construction-time assignments reach the row, and the
        // exclude list names link fields the caller will set itself.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        // Each getter first checks that the owning Realm is still usable, then reads the column
        // straight from the row. The value returned is the stored one, not a copy held by the
        // object.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * The primary key is fixed for the life of the row. During construction the call returns
     * without writing. Afterwards it ends in an exception whatever the value: either from the
     * validity check or from the RealmException below.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the row is created
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public Date realmGet$updatedDate() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so a null cell is reported as null rather than being read as a
        // date.
        if (proxyState.getRow$realm().isNull(columnInfo.updatedDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updatedDateColKey);
    }

    /**
     * Setters have two paths. During construction the write goes through the Table with the
     * trailing flag true, which marks it as a default value, and it is skipped altogether unless
     * the context accepted defaults. After construction the Realm is checked and the Row setter
     * writes the value, storing null when null is given.
     */
    @Override
    public void realmSet$updatedDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            // Every construction site in this class passes false for acceptDefaultValue. A proxy
            // wrapped around an existing or freshly built row therefore never has its stored
            // values overwritten by assignments made while it is being constructed.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction path reads the row directly without calling checkIfValid.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // setNull also goes through the Table with the default flag true, so a null
                // default is recorded the same way as a value.
                row.getTable().setNull(columnInfo.updatedDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.updatedDateColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // Outside construction, null clears the cell through the Row.
                proxyState.getRow$realm().setNull(columnInfo.updatedDateColKey);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.updatedDateColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$messageId() {
        proxyState.getRealm$realm().checkIfValid();
        // messageId is nullable, so an empty cell comes back as null.
        return proxyState.getRow$realm().getString(columnInfo.messageIdColKey);
    }

    /**
     * Same two-path pattern as realmSet$updatedDate. messageId is nullable, so null clears the
     * cell in either path.
     */
    @Override
    public void realmSet$messageId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.messageIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.messageIdColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.messageIdColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.messageIdColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$text() {
        proxyState.getRealm$realm().checkIfValid();
        // text is declared required, so the stored value is always a string.
        return proxyState.getRow$realm().getString(columnInfo.textColKey);
    }

    /**
     * text is required, so null is refused with IllegalArgumentException in both paths. During
     * construction the refusal only happens when defaults are accepted, because the early return
     * comes before the null check.
     */
    @Override
    public void realmSet$text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'text' to null.");
            }
            row.getTable().setString(columnInfo.textColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'text' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.textColKey, value);
        }
    }

    @Override
    public Date realmGet$dateSent() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dateSentColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dateSentColKey);
    }

    /**
     * Nullable date handled like updatedDate: null stores an empty cell, and a Date is written as
     * given.
     */
    @Override
    public void realmSet$dateSent(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateSentColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.dateSentColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.dateSentColKey);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.dateSentColKey, value);
            }
        }
    }

    @Override
    public Contact realmGet$sender() {
        proxyState.getRealm$realm().checkIfValid();
        // A link column holds the key of a Contact row or nothing. When it is set, the key is
        // resolved through the Realm into a Contact proxy, built with defaults refused and no
        // excluded fields, so reading it does not alter the Contact row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.senderColKey)) {
            return null;
        }
        return (Contact) proxyState.getRealm$realm().get(Contact.class, proxyState.getRow$realm().getLink(columnInfo.senderColKey), false, Collections.<String>emptyList());
    }

    /**
     * Links a Contact to this message. The value must end up as a managed object of this Realm.
     * During construction an unmanaged Contact is first copied in with copyToRealmOrUpdate;
     * afterwards no copy is made, and checkValidObject must accept the value as given. Null clears
     * the link in both paths.
     */
    @Override
    public void realmSet$sender(Contact value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When the caller lists sender as excluded, construction leaves the link alone.
            // createOrUpdateUsingJsonObject adds sender to that list whenever its JSON carries the
            // key, and then sets the link itself.
            if (proxyState.getExcludeFields$realm().contains("sender")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    // Copying gives the contact a row and a key, which is what the link column
                    // stores. An already managed contact is linked directly.
                    value = realm.copyToRealmOrUpdate(value);
                }
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.senderColKey);
            } else {
                // Rejects a value that is not a usable managed object of this proxy's Realm before
                // its object key is read.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.senderColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.senderColKey);
            } else {
                proxyState.checkValidObject(value);
                // Stores the target row's object key; this proxy does not keep the Contact object
                // itself.
                proxyState.getRow$realm().setLink(columnInfo.senderColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public Conversation realmGet$conversation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.conversationColKey)) {
            return null;
        }
        // Resolved the same way as sender, into a Conversation proxy.
        return (Conversation) proxyState.getRealm$realm().get(Conversation.class, proxyState.getRow$realm().getLink(columnInfo.conversationColKey), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$sender for the Conversation link. This includes the exclusion check on
     * conversation, and the copy of an unmanaged value during construction only.
     */
    @Override
    public void realmSet$conversation(Conversation value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("conversation")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    // Unmanaged conversations are copied in so there is a row key to store.
                    value = realm.copyToRealmOrUpdate(value);
                }
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.conversationColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.conversationColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.conversationColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.conversationColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public double realmGet$longitude() {
        proxyState.getRealm$realm().checkIfValid();
        // Non-nullable double column, so the stored value is returned with no null check.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.longitudeColKey);
    }

    /**
     * Primitive setter. No null case exists, so each path writes the value directly; the
     * construction path writes only when defaults are accepted.
     */
    @Override
    public void realmSet$longitude(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Written with the default flag during construction, like every construction-time
            // write here.
            row.getTable().setDouble(columnInfo.longitudeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.longitudeColKey, value);
        }
    }

    @Override
    public double realmGet$latitude() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.latitudeColKey);
    }

    /**
     * Same pattern as realmSet$longitude, on the latitude column.
     */
    @Override
    public void realmSet$latitude(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.latitudeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.latitudeColKey, value);
        }
    }

    /**
     * userInitiatedCancel is a required boolean column, so the getter has no null branch.
     */
    @Override
    public boolean realmGet$userInitiatedCancel() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.userInitiatedCancelColKey);
    }

    @Override
    public void realmSet$userInitiatedCancel(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.userInitiatedCancelColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.userInitiatedCancelColKey, value);
        }
    }

    /**
     * parcelId is stored in an INTEGER column, read as a long and narrowed to int. Every writer in
     * this class passes an int, so the narrowing returns the value written. A larger stored value
     * would be truncated: 4294967298 reads back as 2.
     */
    @Override
    public int realmGet$parcelId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.parcelIdColKey);
    }

    @Override
    public void realmSet$parcelId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The int argument is widened to long for the INTEGER column, so every int value
            // round-trips exactly.
            row.getTable().setLong(columnInfo.parcelIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.parcelIdColKey, value);
        }
    }

    @Override
    public Date realmGet$readDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.readDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.readDateColKey);
    }

    /**
     * Nullable like updatedDate: null empties the cell.
     */
    @Override
    public void realmSet$readDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.readDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.readDateColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.readDateColKey);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.readDateColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$sentByChannelValue() {
        proxyState.getRealm$realm().checkIfValid();
        // Required column, so the value read is a string.
        return proxyState.getRow$realm().getString(columnInfo.sentByChannelValueColKey);
    }

    /**
     * Required string: null is refused with IllegalArgumentException in both paths, as for text.
     */
    @Override
    public void realmSet$sentByChannelValue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sentByChannelValue' to null.");
            }
            row.getTable().setString(columnInfo.sentByChannelValueColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sentByChannelValue' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.sentByChannelValueColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$uriValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uriValueColKey);
    }

    /**
     * Optional string: null is stored as an empty cell rather than refused.
     */
    @Override
    public void realmSet$uriValue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uriValueColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.uriValueColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.uriValueColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.uriValueColKey, value);
            }
        }
    }

    @Override
    public RealmList<MessageChannelStateImpl> realmGet$messageChannelStates() {
        // The first call builds a RealmList over the row's list column and keeps it in
        // messageChannelStatesRealmList. Later calls return that same instance, and changes made
        // through it reach the stored list.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (messageChannelStatesRealmList != null) {
            return messageChannelStatesRealmList;
        } else {
            // getModelList gives the native list bound to this row's list column; the RealmList
            // built over it reads and writes that list.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.messageChannelStatesColKey);
            messageChannelStatesRealmList = new RealmList<MessageChannelStateImpl>(MessageChannelStateImpl.class, osList, proxyState.getRealm$realm());
            return messageChannelStatesRealmList;
        }
    }

    /**
     * Replaces the stored list of channel states with the given one. During construction the call
     * can be skipped, either because defaults are refused or because messageChannelStates is in
     * the exclude list. Otherwise every element must be a valid managed object of this Realm by
     * the time its key is written.
     */
    @Override
    public void realmSet$messageChannelStates(RealmList<MessageChannelStateImpl> value) {
        // Unmanaged items are copied into the Realm before they are linked.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("messageChannelStates")) {
                return;
            }
            // A list that is already managed is used as it is. For an unmanaged one, a new list is
            // built so the caller's list is left untouched; null entries and managed items are
            // carried over unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MessageChannelStateImpl> original = value;
                value = new RealmList<MessageChannelStateImpl>();
                for (MessageChannelStateImpl item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Each unmanaged item gets a managed counterpart through
                        // copyToRealmOrUpdate, whose key can then be stored in the list.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Both paths meet here. Outside construction no copying happens, so unmanaged elements
        // reach checkValidObject and are refused there.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.messageChannelStatesColKey);
        // For lists of equal length, each element is set in place.
        if (value != null && value.size() == osList.size()) {
            // Example: with three stored entries and a three-element value, positions 0, 1 and 2
            // are overwritten by setRow and the list keeps its length.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MessageChannelStateImpl linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Sizes differ or the value is null, so the stored list is emptied first and then
            // refilled. With three stored entries and a two-element value, all three are removed
            // and two are appended in value's order. With null, the list is simply left empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MessageChannelStateImpl linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$sosEventTypeValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sosEventTypeValueColKey);
    }

    /**
     * Required string like text: null throws IllegalArgumentException in both paths.
     */
    @Override
    public void realmSet$sosEventTypeValue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sosEventTypeValue' to null.");
            }
            row.getTable().setString(columnInfo.sosEventTypeValueColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sosEventTypeValue' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.sosEventTypeValueColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$sosSessionId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sosSessionIdColKey);
    }

    /**
     * Optional string: null empties the cell.
     */
    @Override
    public void realmSet$sosSessionId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sosSessionIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.sosSessionIdColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.sosSessionIdColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.sosSessionIdColKey, value);
            }
        }
    }

    /**
     * Required boolean, read with no null branch.
     */
    @Override
    public boolean realmGet$requestedBackhaul() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.requestedBackhaulColKey);
    }

    @Override
    public void realmSet$requestedBackhaul(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.requestedBackhaulColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.requestedBackhaulColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$fileMetadataId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fileMetadataIdColKey);
    }

    /**
     * Optional string, with the same null handling as uriValue.
     */
    @Override
    public void realmSet$fileMetadataId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fileMetadataIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.fileMetadataIdColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.fileMetadataIdColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.fileMetadataIdColKey, value);
            }
        }
    }

    /**
     * Declares the table layout this proxy expects: an object named Message that is not embedded,
     * with room for 19 persisted and 0 computed properties. For each scalar property the three
     * booleans give primary key, indexed and required, in that order.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "Message", false, 19, 0);
        // id is the primary key and is required.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "updatedDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "messageId", RealmFieldType.STRING, false, false, false);
        // text is required, which is why its setter and the JSON paths refuse null for it.
        builder.addPersistedProperty(NO_ALIAS, "text", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "dateSent", RealmFieldType.DATE, false, false, false);
        // Link properties carry only their target class. Contact and Conversation are single
        // links; messageChannelStates below is a list.
        builder.addPersistedLinkProperty(NO_ALIAS, "sender", RealmFieldType.OBJECT, "Contact");
        builder.addPersistedLinkProperty(NO_ALIAS, "conversation", RealmFieldType.OBJECT, "Conversation");
        // The doubles and booleans are required, matching their primitive Java types.
        builder.addPersistedProperty(NO_ALIAS, "longitude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "latitude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "userInitiatedCancel", RealmFieldType.BOOLEAN, false, false, true);
        // parcelId is the only property declared indexed.
        builder.addPersistedProperty(NO_ALIAS, "parcelId", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty(NO_ALIAS, "readDate", RealmFieldType.DATE, false, false, false);
        // sentByChannelValue and sosEventTypeValue are required strings; the remaining strings
        // other than id and text accept null.
        builder.addPersistedProperty(NO_ALIAS, "sentByChannelValue", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "uriValue", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "messageChannelStates", RealmFieldType.LIST, "MessageChannelStateImpl");
        builder.addPersistedProperty(NO_ALIAS, "sosEventTypeValue", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "sosSessionId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "requestedBackhaul", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "fileMetadataId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info for the given schema; the keys come from that opened schema, not from
     * the expected layout above.
     */
    public static MessageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MessageColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal class name, the same name used for this file's schema lookups.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Message";
    }

    /**
     * Writes one Message from a JSON object and returns its managed proxy. With update set and a
     * non-null id matching a row, that row is reused. Otherwise a new row is created with the
     * given id, and a missing id key throws. Only keys present in the JSON are written, so absent
     * keys leave existing values alone. Null for a required primitive throws, and nested objects
     * go through their own proxies with the same update flag.
     */
    @SuppressWarnings("cast")
    public static Message createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Room for the three link fields that may be excluded from construction defaults.
        final List<String> excludeFields = new ArrayList<String>(3);
        Message obj = null;
        if (update) {
            // The lookup runs on the primary key column only.
            Table table = realm.getTable(Message.class);
            final MessageColumnInfo columnInfo = (MessageColumnInfo) realm.getSchema().getColumnInfo(Message.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true for both an absent key and an explicit null. Either way no
            // match is possible, so update mode then falls through to creating a row.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set only for the constructor call and cleared in finally, so a
                // failure during construction cannot leave this row in the context for the next
                // proxy.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Message.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garmevo_sw_model_entities_message_MessageRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or no row matched. Link keys present in the JSON are
        // excluded, so row creation leaves them for the explicit writes below.
        if (obj == null) {
            if (json.has("sender")) {
                excludeFields.add("sender");
            }
            if (json.has("conversation")) {
                excludeFields.add("conversation");
            }
            if (json.has("messageChannelStates")) {
                excludeFields.add("messageChannelStates");
            }
            if (json.has("id")) {
                // An explicit null id is passed through to createObjectInternal as a null primary
                // key.
                if (json.isNull("id")) {
                    obj = (io.realm.com_garmevo_sw_model_entities_message_MessageRealmProxy) realm.createObjectInternal(Message.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garmevo_sw_model_entities_message_MessageRealmProxy) realm.createObjectInternal(Message.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Only a missing id key is fatal here; other absent keys are simply skipped.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here on obj is a fully constructed proxy, so each setter takes its validating path
        // and writes immediately.
        final com_garmevo_sw_model_entities_message_MessageRealmProxyInterface objProxy = (com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) obj;
        if (json.has("updatedDate")) {
            if (json.isNull("updatedDate")) {
                objProxy.realmSet$updatedDate(null);
            } else {
                // Dates may arrive as text, parsed by JsonUtils.stringToDate, or as a number read
                // with getLong and used as milliseconds. For example, 1500 gives a Date 1.5
                // seconds after the epoch.
                Object timestamp = json.get("updatedDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$updatedDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // A numeric value is read again with getLong, so a fractional number is
                    // truncated to whole milliseconds, e.g. 1500.9 becomes 1500.
                    objProxy.realmSet$updatedDate(new Date(json.getLong("updatedDate")));
                }
            }
        }
        if (json.has("messageId")) {
            if (json.isNull("messageId")) {
                objProxy.realmSet$messageId(null);
            } else {
                objProxy.realmSet$messageId((String) json.getString("messageId"));
            }
        }
        if (json.has("text")) {
            if (json.isNull("text")) {
                // Passing null on to the setter makes it throw IllegalArgumentException, because
                // text is required.
                objProxy.realmSet$text(null);
            } else {
                objProxy.realmSet$text((String) json.getString("text"));
            }
        }
        if (json.has("dateSent")) {
            if (json.isNull("dateSent")) {
                objProxy.realmSet$dateSent(null);
            } else {
                // Same text-or-number rule as updatedDate.
                Object timestamp = json.get("dateSent");
                if (timestamp instanceof String) {
                    objProxy.realmSet$dateSent(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$dateSent(new Date(json.getLong("dateSent")));
                }
            }
        }
        if (json.has("sender")) {
            if (json.isNull("sender")) {
                objProxy.realmSet$sender(null);
            } else {
                // The nested JSON object is created or updated by ContactRealmProxy with the same
                // update flag, and the managed result is then linked.
                Contact senderObj = com_garmevo_sw_model_entities_ContactRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("sender"), update);
                objProxy.realmSet$sender(senderObj);
            }
        }
        if (json.has("conversation")) {
            if (json.isNull("conversation")) {
                objProxy.realmSet$conversation(null);
            } else {
                // Same as sender, through ConversationRealmProxy.
                Conversation conversationObj = com_garmevo_sw_model_entities_ConversationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("conversation"), update);
                objProxy.realmSet$conversation(conversationObj);
            }
        }
        if (json.has("longitude")) {
            if (json.isNull("longitude")) {
                // Required primitives have no null form, so an explicit JSON null throws instead
                // of writing a default.
                throw new IllegalArgumentException("Trying to set non-nullable field 'longitude' to null.");
            } else {
                objProxy.realmSet$longitude((double) json.getDouble("longitude"));
            }
        }
        if (json.has("latitude")) {
            if (json.isNull("latitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'latitude' to null.");
            } else {
                objProxy.realmSet$latitude((double) json.getDouble("latitude"));
            }
        }
        if (json.has("userInitiatedCancel")) {
            if (json.isNull("userInitiatedCancel")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userInitiatedCancel' to null.");
            } else {
                // org.json's getBoolean accepts a JSON boolean, and also the strings true and
                // false in any letter case.
                objProxy.realmSet$userInitiatedCancel((boolean) json.getBoolean("userInitiatedCancel"));
            }
        }
        if (json.has("parcelId")) {
            if (json.isNull("parcelId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'parcelId' to null.");
            } else {
                // getInt reads the value as an int before it is widened for storage.
                objProxy.realmSet$parcelId((int) json.getInt("parcelId"));
            }
        }
        if (json.has("readDate")) {
            if (json.isNull("readDate")) {
                objProxy.realmSet$readDate(null);
            } else {
                // Same text-or-number rule as updatedDate.
                Object timestamp = json.get("readDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$readDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$readDate(new Date(json.getLong("readDate")));
                }
            }
        }
        if (json.has("sentByChannelValue")) {
            if (json.isNull("sentByChannelValue")) {
                // The setter refuses this null with IllegalArgumentException, because the column
                // is required.
                objProxy.realmSet$sentByChannelValue(null);
            } else {
                objProxy.realmSet$sentByChannelValue((String) json.getString("sentByChannelValue"));
            }
        }
        if (json.has("uriValue")) {
            if (json.isNull("uriValue")) {
                objProxy.realmSet$uriValue(null);
            } else {
                objProxy.realmSet$uriValue((String) json.getString("uriValue"));
            }
        }
        if (json.has("messageChannelStates")) {
            if (json.isNull("messageChannelStates")) {
                objProxy.realmSet$messageChannelStates(null);
            } else {
                // The stored links are cleared first and the array is then appended in order, so
                // the result mirrors the JSON array; an empty array leaves the list empty.
                objProxy.realmGet$messageChannelStates().clear();
                JSONArray array = json.getJSONArray("messageChannelStates");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated through MessageChannelStateImplRealmProxy
                    // with the same update flag before being appended.
                    MessageChannelStateImpl item = com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$messageChannelStates().add(item);
                }
            }
        }
        if (json.has("sosEventTypeValue")) {
            if (json.isNull("sosEventTypeValue")) {
                // Required string, so this null is refused by the setter.
                objProxy.realmSet$sosEventTypeValue(null);
            } else {
                objProxy.realmSet$sosEventTypeValue((String) json.getString("sosEventTypeValue"));
            }
        }
        if (json.has("sosSessionId")) {
            if (json.isNull("sosSessionId")) {
                objProxy.realmSet$sosSessionId(null);
            } else {
                objProxy.realmSet$sosSessionId((String) json.getString("sosSessionId"));
            }
        }
        if (json.has("requestedBackhaul")) {
            if (json.isNull("requestedBackhaul")) {
                // Same null rule as the other required primitives.
                throw new IllegalArgumentException("Trying to set non-nullable field 'requestedBackhaul' to null.");
            } else {
                objProxy.realmSet$requestedBackhaul((boolean) json.getBoolean("requestedBackhaul"));
            }
        }
        if (json.has("fileMetadataId")) {
            if (json.isNull("fileMetadataId")) {
                objProxy.realmSet$fileMetadataId(null);
            } else {
                objProxy.realmSet$fileMetadataId((String) json.getString("fileMetadataId"));
            }
        }
        // Returns the proxy for the written row, whether it was reused or newly created.
        return obj;
    }

    /**
     * Reads one Message from a streaming JSON reader into a plain, unmanaged Message, then hands
     * it to copyToRealmOrUpdate. The stream path therefore updates a row with the same id rather
     * than failing on it. Unknown names are skipped, and the name id must appear, even with a null
     * value.
     */
    @SuppressWarnings("cast")
    public static Message createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final Message obj = new Message();
        final com_garmevo_sw_model_entities_message_MessageRealmProxyInterface objProxy = (com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) obj;
        boolean hasFoundPrimaryKeyFieldId = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set for null values too: the check after the loop is about the name appearing,
                // not about its value.
                hasFoundPrimaryKeyFieldId = true;
            } else if (name.equals("updatedDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updatedDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A numeric date is read as a long count of milliseconds.
                    long timestamp = reader.nextLong();
                    // Numeric dates below 0 are dropped. 0 becomes a Date, while -1 or -20 leaves
                    // the field as the new Message had it.
                    if (timestamp > -1) {
                        objProxy.realmSet$updatedDate(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    objProxy.realmSet$updatedDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("messageId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$messageId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$messageId(null);
                }
            } else if (name.equals("text")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$text((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$text(null);
                }
            } else if (name.equals("dateSent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dateSent(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same rule as updatedDate: values below 0 are dropped.
                    if (timestamp > -1) {
                        objProxy.realmSet$dateSent(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$dateSent(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("sender")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sender(null);
                } else {
                    // The nested object is read from the same reader by ContactRealmProxy, which
                    // consumes it, so the loop continues at the next name.
                    Contact senderObj = com_garmevo_sw_model_entities_ContactRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$sender(senderObj);
                }
            } else if (name.equals("conversation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$conversation(null);
                } else {
                    // Same as sender, through ConversationRealmProxy's stream reader.
                    Conversation conversationObj = com_garmevo_sw_model_entities_ConversationRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$conversation(conversationObj);
                }
            } else if (name.equals("longitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before the exception is thrown.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'longitude' to null.");
                } else {
                    // JsonReader's nextDouble also parses a quoted number.
                    objProxy.realmSet$longitude((double) reader.nextDouble());
                }
            } else if (name.equals("latitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'latitude' to null.");
                } else {
                    objProxy.realmSet$latitude((double) reader.nextDouble());
                }
            } else if (name.equals("userInitiatedCancel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userInitiatedCancel' to null.");
                } else {
                    // nextBoolean needs a real boolean token; a string such as "true" makes the
                    // reader throw.
                    objProxy.realmSet$userInitiatedCancel((boolean) reader.nextBoolean());
                }
            } else if (name.equals("parcelId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'parcelId' to null.");
                } else {
                    // nextInt accepts a quoted number too, but fails on a value with a fraction or
                    // one outside the int range.
                    objProxy.realmSet$parcelId((int) reader.nextInt());
                }
            } else if (name.equals("readDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$readDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same rule as updatedDate: values below 0 are dropped.
                    if (timestamp > -1) {
                        objProxy.realmSet$readDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$readDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("sentByChannelValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sentByChannelValue((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sentByChannelValue(null);
                }
            } else if (name.equals("uriValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uriValue((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uriValue(null);
                }
            } else if (name.equals("messageChannelStates")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$messageChannelStates(null);
                } else {
                    // A fresh list is installed first. Each element, read by
                    // MessageChannelStateImplRealmProxy from the same reader, is then appended
                    // through the getter in array order.
                    objProxy.realmSet$messageChannelStates(new RealmList<MessageChannelStateImpl>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MessageChannelStateImpl item = com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$messageChannelStates().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sosEventTypeValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sosEventTypeValue((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sosEventTypeValue(null);
                }
            } else if (name.equals("sosSessionId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sosSessionId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sosSessionId(null);
                }
            } else if (name.equals("requestedBackhaul")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'requestedBackhaul' to null.");
                } else {
                    objProxy.realmSet$requestedBackhaul((boolean) reader.nextBoolean());
                }
            } else if (name.equals("fileMetadataId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fileMetadataId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fileMetadataId(null);
                }
            } else {
                // Unrecognised names have their whole value skipped, nested structures included,
                // so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been consumed, so a missing id fails after
        // reading.
        if (!hasFoundPrimaryKeyFieldId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // All fields and nested objects are written in one step here; the object returned is the
        // managed copy, not obj.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by filling the construction context, running the
     * constructor and clearing the context.
     */
    static com_garmevo_sw_model_entities_message_MessageRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Message.class), false, Collections.<String> emptyList());
        io.realm.com_garmevo_sw_model_entities_message_MessageRealmProxy obj = new io.realm.com_garmevo_sw_model_entities_message_MessageRealmProxy();
        // Clearing afterwards keeps this row out of the context for any later construction.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Message for the given object, copying or updating as needed. A live proxy
     * from a Realm on the same path is returned unchanged, and one from another thread is refused.
     * Frozen objects and objects from other files are treated as data to copy. With update set, a
     * row with the same id is overwritten through update(); otherwise, or when no row matches,
     * copy() creates a new one.
     */
    public static Message copyOrUpdate(Realm realm, MessageColumnInfo columnInfo, Message object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes first, so an object from another thread is refused even
                // when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled during this operation maps to its result, which stops repeated
        // work and cycles.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Message) cachedRealmObject;
        }

        Message realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Message.class);
            long pkColumnKey = columnInfo.idColKey;
            String primaryKeyValue = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$id();
            // A miss turns update mode off for this object only; update is still passed to copy so
            // that nested objects are updated.
            long rowIndex = table.findFirstString(pkColumnKey, primaryKeyValue);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garmevo_sw_model_entities_message_MessageRealmProxy();
                    // Cached before update() runs, so a nested object that links back to this one
                    // resolves to the existing row instead of being copied again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the values of newObject and returns its proxy. Scalar columns go into
     * one OsObjectBuilder call. Links and the list are written afterwards through the new proxy's
     * setters, which by then take their non-construction path.
     */
    public static Message copy(Realm realm, MessageColumnInfo columnInfo, Message newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Message) cachedRealmObject;
        }

        com_garmevo_sw_model_entities_message_MessageRealmProxyInterface realmObjectSource = (com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) newObject;

        Table table = realm.getTable(Message.class);
        // flags are handed to the builder and to every nested copyOrUpdate below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        // Values are passed as read, nulls included; the builder writes them all in one step at
        // createNewObject.
        builder.addDate(columnInfo.updatedDateColKey, realmObjectSource.realmGet$updatedDate());
        builder.addString(columnInfo.messageIdColKey, realmObjectSource.realmGet$messageId());
        builder.addString(columnInfo.textColKey, realmObjectSource.realmGet$text());
        builder.addDate(columnInfo.dateSentColKey, realmObjectSource.realmGet$dateSent());
        builder.addDouble(columnInfo.longitudeColKey, realmObjectSource.realmGet$longitude());
        builder.addDouble(columnInfo.latitudeColKey, realmObjectSource.realmGet$latitude());
        builder.addBoolean(columnInfo.userInitiatedCancelColKey, realmObjectSource.realmGet$userInitiatedCancel());
        builder.addInteger(columnInfo.parcelIdColKey, realmObjectSource.realmGet$parcelId());
        builder.addDate(columnInfo.readDateColKey, realmObjectSource.realmGet$readDate());
        builder.addString(columnInfo.sentByChannelValueColKey, realmObjectSource.realmGet$sentByChannelValue());
        builder.addString(columnInfo.uriValueColKey, realmObjectSource.realmGet$uriValue());
        builder.addString(columnInfo.sosEventTypeValueColKey, realmObjectSource.realmGet$sosEventTypeValue());
        builder.addString(columnInfo.sosSessionIdColKey, realmObjectSource.realmGet$sosSessionId());
        builder.addBoolean(columnInfo.requestedBackhaulColKey, realmObjectSource.realmGet$requestedBackhaul());
        builder.addString(columnInfo.fileMetadataIdColKey, realmObjectSource.realmGet$fileMetadataId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance refuses defaults, so building the proxy cannot alter the values just
        // written.
        io.realm.com_garmevo_sw_model_entities_message_MessageRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Contact senderObj = realmObjectSource.realmGet$sender();
        // Null clears the link, and a cached target is reused. Any other target is copied or
        // updated through ContactRealmProxy with the same update flag and cache.
        if (senderObj == null) {
            realmObjectCopy.realmSet$sender(null);
        } else {
            Contact cachesender = (Contact) cache.get(senderObj);
            if (cachesender != null) {
                realmObjectCopy.realmSet$sender(cachesender);
            } else {
                realmObjectCopy.realmSet$sender(com_garmevo_sw_model_entities_ContactRealmProxy.copyOrUpdate(realm, (com_garmevo_sw_model_entities_ContactRealmProxy.ContactColumnInfo) realm.getSchema().getColumnInfo(Contact.class), senderObj, update, cache, flags));
            }
        }

        // Same three cases as sender, through ConversationRealmProxy.
        Conversation conversationObj = realmObjectSource.realmGet$conversation();
        if (conversationObj == null) {
            realmObjectCopy.realmSet$conversation(null);
        } else {
            Conversation cacheconversation = (Conversation) cache.get(conversationObj);
            if (cacheconversation != null) {
                realmObjectCopy.realmSet$conversation(cacheconversation);
            } else {
                realmObjectCopy.realmSet$conversation(com_garmevo_sw_model_entities_ConversationRealmProxy.copyOrUpdate(realm, (com_garmevo_sw_model_entities_ConversationRealmProxy.ConversationColumnInfo) realm.getSchema().getColumnInfo(Conversation.class), conversationObj, update, cache, flags));
            }
        }

        RealmList<MessageChannelStateImpl> messageChannelStatesList = realmObjectSource.realmGet$messageChannelStates();
        // The new row's list is cleared and filled in source order, each element taken from the
        // cache or passed through copyOrUpdate. A null source list leaves the stored list
        // untouched.
        if (messageChannelStatesList != null) {
            RealmList<MessageChannelStateImpl> messageChannelStatesRealmList = realmObjectCopy.realmGet$messageChannelStates();
            messageChannelStatesRealmList.clear();
            for (int i = 0; i < messageChannelStatesList.size(); i++) {
                MessageChannelStateImpl messageChannelStatesItem = messageChannelStatesList.get(i);
                // Items handled earlier in this operation, including ones shared with other lists,
                // are taken from the cache.
                MessageChannelStateImpl cachemessageChannelStates = (MessageChannelStateImpl) cache.get(messageChannelStatesItem);
                if (cachemessageChannelStates != null) {
                    messageChannelStatesRealmList.add(cachemessageChannelStates);
                } else {
                    messageChannelStatesRealmList.add(com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxy.copyOrUpdate(realm, (com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxy.MessageChannelStateImplColumnInfo) realm.getSchema().getColumnInfo(MessageChannelStateImpl.class), messageChannelStatesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts one object straight through native table calls, without building proxies, and
     * returns its object key. A new row is created with the object's id, and an existing row with
     * that id makes throwDuplicatePrimaryKeyException throw. Link targets are resolved through the
     * cache first and otherwise inserted through their own proxies.
     */
    public static long insert(Realm realm, Message object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Already stored in this file: nothing is written and the existing key is
                    // returned.
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(Message.class);
        // The native pointer lets the field writes below bypass proxy objects.
        long tableNativePtr = table.getNativePtr();
        MessageColumnInfo columnInfo = (MessageColumnInfo) realm.getSchema().getColumnInfo(Message.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null id skips the lookup, so a row is created with a null primary key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before any link is written, so a linked object that points back here
        // gets this key instead of a second insert.
        cache.put(object, rowIndex);
        long objKey = rowIndex;
        Date realmGet$updatedDate = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$updatedDate();
        // Null values are not written, so the new row keeps its initial cell; insertOrUpdate, by
        // contrast, writes nulls explicitly. The trailing false marks each write as a real value
        // rather than a default.
        if (realmGet$updatedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedDateColKey, objKey, realmGet$updatedDate.getTime(), false);
        }
        String realmGet$messageId = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$messageId();
        if (realmGet$messageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIdColKey, objKey, realmGet$messageId, false);
        }
        String realmGet$text = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColKey, objKey, realmGet$text, false);
        }
        Date realmGet$dateSent = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$dateSent();
        if (realmGet$dateSent != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateSentColKey, objKey, realmGet$dateSent.getTime(), false);
        }

        Contact senderObj = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$sender();
        if (senderObj != null) {
            Long cachesender = cache.get(senderObj);
            if (cachesender == null) {
                // Not yet inserted in this operation, so ContactRealmProxy.insert writes it and
                // records its key in the same cache.
                cachesender = com_garmevo_sw_model_entities_ContactRealmProxy.insert(realm, senderObj, cache);
            }
            // The link column stores the target's object key, taken from the cache or from the
            // nested insert.
            Table.nativeSetLink(tableNativePtr, columnInfo.senderColKey, objKey, cachesender, false);
        }

        Conversation conversationObj = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$conversation();
        if (conversationObj != null) {
            Long cacheconversation = cache.get(conversationObj);
            if (cacheconversation == null) {
                // Same cache-or-insert rule as sender, through ConversationRealmProxy.
                cacheconversation = com_garmevo_sw_model_entities_ConversationRealmProxy.insert(realm, conversationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.conversationColKey, objKey, cacheconversation, false);
        }
        // Primitive columns are always written, since they have no null form.
        Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeColKey, objKey, ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$longitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeColKey, objKey, ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$latitude(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.userInitiatedCancelColKey, objKey, ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$userInitiatedCancel(), false);
        // The int parcelId is passed widened to long.
        Table.nativeSetLong(tableNativePtr, columnInfo.parcelIdColKey, objKey, ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$parcelId(), false);
        Date realmGet$readDate = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$readDate();
        if (realmGet$readDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.readDateColKey, objKey, realmGet$readDate.getTime(), false);
        }
        String realmGet$sentByChannelValue = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$sentByChannelValue();
        if (realmGet$sentByChannelValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sentByChannelValueColKey, objKey, realmGet$sentByChannelValue, false);
        }
        String realmGet$uriValue = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$uriValue();
        if (realmGet$uriValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uriValueColKey, objKey, realmGet$uriValue, false);
        }

        RealmList<MessageChannelStateImpl> messageChannelStatesList = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$messageChannelStates();
        if (messageChannelStatesList != null) {
            // The list is built on the new row, which starts empty, so items are only appended;
            // each item's key comes from the cache or from a nested insert.
            OsList messageChannelStatesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.messageChannelStatesColKey);
            for (MessageChannelStateImpl messageChannelStatesItem : messageChannelStatesList) {
                Long cacheItemIndexmessageChannelStates = cache.get(messageChannelStatesItem);
                if (cacheItemIndexmessageChannelStates == null) {
                    cacheItemIndexmessageChannelStates = com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxy.insert(realm, messageChannelStatesItem, cache);
                }
                messageChannelStatesOsList.addRow(cacheItemIndexmessageChannelStates);
            }
        }

        String realmGet$sosEventTypeValue = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$sosEventTypeValue();
        if (realmGet$sosEventTypeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sosEventTypeValueColKey, objKey, realmGet$sosEventTypeValue, false);
        }
        String realmGet$sosSessionId = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$sosSessionId();
        if (realmGet$sosSessionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sosSessionIdColKey, objKey, realmGet$sosSessionId, false);
        }
        // requestedBackhaul is a primitive, so it is always written.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.requestedBackhaulColKey, objKey, ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$requestedBackhaul(), false);
        String realmGet$fileMetadataId = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$fileMetadataId();
        if (realmGet$fileMetadataId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileMetadataIdColKey, objKey, realmGet$fileMetadataId, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insert. The table, pointer and column info are resolved once, then each object
     * gets the same treatment as in the single-object insert. Objects already in the cache,
     * including repeats in the iterator, are skipped. A managed object of the same file is
     * recorded under its existing key without being rewritten.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Message.class);
        long tableNativePtr = table.getNativePtr();
        MessageColumnInfo columnInfo = (MessageColumnInfo) realm.getSchema().getColumnInfo(Message.class);
        long pkColumnKey = columnInfo.idColKey;
        while (objects.hasNext()) {
            Message object = (Message) objects.next();
            // A repeated object, or one already written as a link of an earlier object, is written
            // only once per call.
            if (cache.containsKey(object)) {
                continue;
            }
            // Same shortcut as the single insert, but the key is recorded in the cache instead of
            // being returned.
            if ((object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // An id already present in the table still throws, ending the loop part way
                // through.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before links, as in the single insert, so cycles resolve to this key.
            cache.put(object, rowIndex);
            long objKey = rowIndex;
            Date realmGet$updatedDate = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$updatedDate();
            if (realmGet$updatedDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedDateColKey, objKey, realmGet$updatedDate.getTime(), false);
            }
            String realmGet$messageId = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$messageId();
            if (realmGet$messageId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageIdColKey, objKey, realmGet$messageId, false);
            }
            String realmGet$text = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$text();
            if (realmGet$text != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.textColKey, objKey, realmGet$text, false);
            }
            Date realmGet$dateSent = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$dateSent();
            if (realmGet$dateSent != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateSentColKey, objKey, realmGet$dateSent.getTime(), false);
            }

            Contact senderObj = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$sender();
            if (senderObj != null) {
                Long cachesender = cache.get(senderObj);
                if (cachesender == null) {
                    cachesender = com_garmevo_sw_model_entities_ContactRealmProxy.insert(realm, senderObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.senderColKey, objKey, cachesender, false);
            }

            Conversation conversationObj = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$conversation();
            if (conversationObj != null) {
                Long cacheconversation = cache.get(conversationObj);
                if (cacheconversation == null) {
                    cacheconversation = com_garmevo_sw_model_entities_ConversationRealmProxy.insert(realm, conversationObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.conversationColKey, objKey, cacheconversation, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeColKey, objKey, ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$longitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeColKey, objKey, ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$latitude(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.userInitiatedCancelColKey, objKey, ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$userInitiatedCancel(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.parcelIdColKey, objKey, ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$parcelId(), false);
            Date realmGet$readDate = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$readDate();
            if (realmGet$readDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.readDateColKey, objKey, realmGet$readDate.getTime(), false);
            }
            String realmGet$sentByChannelValue = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$sentByChannelValue();
            if (realmGet$sentByChannelValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sentByChannelValueColKey, objKey, realmGet$sentByChannelValue, false);
            }
            String realmGet$uriValue = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$uriValue();
            if (realmGet$uriValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uriValueColKey, objKey, realmGet$uriValue, false);
            }

            RealmList<MessageChannelStateImpl> messageChannelStatesList = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$messageChannelStates();
            if (messageChannelStatesList != null) {
                OsList messageChannelStatesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.messageChannelStatesColKey);
                for (MessageChannelStateImpl messageChannelStatesItem : messageChannelStatesList) {
                    Long cacheItemIndexmessageChannelStates = cache.get(messageChannelStatesItem);
                    if (cacheItemIndexmessageChannelStates == null) {
                        cacheItemIndexmessageChannelStates = com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxy.insert(realm, messageChannelStatesItem, cache);
                    }
                    messageChannelStatesOsList.addRow(cacheItemIndexmessageChannelStates);
                }
            }

            String realmGet$sosEventTypeValue = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$sosEventTypeValue();
            if (realmGet$sosEventTypeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sosEventTypeValueColKey, objKey, realmGet$sosEventTypeValue, false);
            }
            String realmGet$sosSessionId = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$sosSessionId();
            if (realmGet$sosSessionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sosSessionIdColKey, objKey, realmGet$sosSessionId, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.requestedBackhaulColKey, objKey, ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$requestedBackhaul(), false);
            String realmGet$fileMetadataId = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$fileMetadataId();
            if (realmGet$fileMetadataId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileMetadataIdColKey, objKey, realmGet$fileMetadataId, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused instead of causing an error.
     * Every column is written, nulls included, so the row ends up matching the object.
     */
    public static long insertOrUpdate(Realm realm, Message object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(Message.class);
        long tableNativePtr = table.getNativePtr();
        MessageColumnInfo columnInfo = (MessageColumnInfo) realm.getSchema().getColumnInfo(Message.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a miss creates a row; a hit is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        long objKey = rowIndex;
        Date realmGet$updatedDate = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$updatedDate();
        if (realmGet$updatedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedDateColKey, objKey, realmGet$updatedDate.getTime(), false);
        } else {
            // Writing null explicitly clears a value left in an existing row.
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedDateColKey, objKey, false);
        }
        String realmGet$messageId = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$messageId();
        if (realmGet$messageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIdColKey, objKey, realmGet$messageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageIdColKey, objKey, false);
        }
        String realmGet$text = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColKey, objKey, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textColKey, objKey, false);
        }
        Date realmGet$dateSent = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$dateSent();
        if (realmGet$dateSent != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateSentColKey, objKey, realmGet$dateSent.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateSentColKey, objKey, false);
        }

        Contact senderObj = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$sender();
        if (senderObj != null) {
            Long cachesender = cache.get(senderObj);
            if (cachesender == null) {
                // Linked objects also go through insertOrUpdate, keeping the whole graph in update
                // mode.
                cachesender = com_garmevo_sw_model_entities_ContactRealmProxy.insertOrUpdate(realm, senderObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.senderColKey, objKey, cachesender, false);
        } else {
            // A null sender removes the existing link instead of leaving it in place.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.senderColKey, objKey);
        }

        Conversation conversationObj = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$conversation();
        if (conversationObj != null) {
            Long cacheconversation = cache.get(conversationObj);
            if (cacheconversation == null) {
                cacheconversation = com_garmevo_sw_model_entities_ConversationRealmProxy.insertOrUpdate(realm, conversationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.conversationColKey, objKey, cacheconversation, false);
        } else {
            // A null conversation likewise removes the existing link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.conversationColKey, objKey);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeColKey, objKey, ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$longitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeColKey, objKey, ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$latitude(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.userInitiatedCancelColKey, objKey, ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$userInitiatedCancel(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.parcelIdColKey, objKey, ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$parcelId(), false);
        Date realmGet$readDate = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$readDate();
        if (realmGet$readDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.readDateColKey, objKey, realmGet$readDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.readDateColKey, objKey, false);
        }
        String realmGet$sentByChannelValue = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$sentByChannelValue();
        if (realmGet$sentByChannelValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sentByChannelValueColKey, objKey, realmGet$sentByChannelValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sentByChannelValueColKey, objKey, false);
        }
        String realmGet$uriValue = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$uriValue();
        if (realmGet$uriValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uriValueColKey, objKey, realmGet$uriValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uriValueColKey, objKey, false);
        }

        // Example: a stored list of two states updated from an object with two states has both
        // positions replaced by setRow. An object with three states, or with a null list, empties
        // the stored list first and then appends the three states, or nothing for null.
        OsList messageChannelStatesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.messageChannelStatesColKey);
        RealmList<MessageChannelStateImpl> messageChannelStatesList = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$messageChannelStates();
        if (messageChannelStatesList != null && messageChannelStatesList.size() == messageChannelStatesOsList.size()) {
            // Use the same list to update existing elements
            int objects = messageChannelStatesList.size();
            for (int i = 0; i < objects; i++) {
                MessageChannelStateImpl messageChannelStatesItem = messageChannelStatesList.get(i);
                Long cacheItemIndexmessageChannelStates = cache.get(messageChannelStatesItem);
                if (cacheItemIndexmessageChannelStates == null) {
                    // Items are resolved through insertOrUpdate, so existing channel-state rows
                    // are updated too.
                    cacheItemIndexmessageChannelStates = com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxy.insertOrUpdate(realm, messageChannelStatesItem, cache);
                }
                messageChannelStatesOsList.setRow(i, cacheItemIndexmessageChannelStates);
            }
        } else {
            messageChannelStatesOsList.removeAll();
            if (messageChannelStatesList != null) {
                for (MessageChannelStateImpl messageChannelStatesItem : messageChannelStatesList) {
                    Long cacheItemIndexmessageChannelStates = cache.get(messageChannelStatesItem);
                    if (cacheItemIndexmessageChannelStates == null) {
                        cacheItemIndexmessageChannelStates = com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxy.insertOrUpdate(realm, messageChannelStatesItem, cache);
                    }
                    messageChannelStatesOsList.addRow(cacheItemIndexmessageChannelStates);
                }
            }
        }

        String realmGet$sosEventTypeValue = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$sosEventTypeValue();
        if (realmGet$sosEventTypeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sosEventTypeValueColKey, objKey, realmGet$sosEventTypeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sosEventTypeValueColKey, objKey, false);
        }
        String realmGet$sosSessionId = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$sosSessionId();
        if (realmGet$sosSessionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sosSessionIdColKey, objKey, realmGet$sosSessionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sosSessionIdColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.requestedBackhaulColKey, objKey, ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$requestedBackhaul(), false);
        String realmGet$fileMetadataId = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$fileMetadataId();
        if (realmGet$fileMetadataId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileMetadataIdColKey, objKey, realmGet$fileMetadataId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileMetadataIdColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skipping rules as the bulk insert. Cached objects
     * and managed objects of the same file are not rewritten. Every other object is written in
     * full, and rows are created only for unknown ids.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Message.class);
        long tableNativePtr = table.getNativePtr();
        MessageColumnInfo columnInfo = (MessageColumnInfo) realm.getSchema().getColumnInfo(Message.class);
        long pkColumnKey = columnInfo.idColKey;
        while (objects.hasNext()) {
            Message object = (Message) objects.next();
            // Already handled in this call, directly or as a link of an earlier object.
            if (cache.containsKey(object)) {
                continue;
            }
            // A live object of this same file is only recorded under its existing key.
            if ((object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // Cached before links so that cycles resolve to this key.
            cache.put(object, rowIndex);
            long objKey = rowIndex;
            Date realmGet$updatedDate = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$updatedDate();
            if (realmGet$updatedDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedDateColKey, objKey, realmGet$updatedDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedDateColKey, objKey, false);
            }
            String realmGet$messageId = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$messageId();
            if (realmGet$messageId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageIdColKey, objKey, realmGet$messageId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.messageIdColKey, objKey, false);
            }
            String realmGet$text = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$text();
            if (realmGet$text != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.textColKey, objKey, realmGet$text, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.textColKey, objKey, false);
            }
            Date realmGet$dateSent = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$dateSent();
            if (realmGet$dateSent != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateSentColKey, objKey, realmGet$dateSent.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateSentColKey, objKey, false);
            }

            Contact senderObj = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$sender();
            if (senderObj != null) {
                Long cachesender = cache.get(senderObj);
                if (cachesender == null) {
                    cachesender = com_garmevo_sw_model_entities_ContactRealmProxy.insertOrUpdate(realm, senderObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.senderColKey, objKey, cachesender, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.senderColKey, objKey);
            }

            Conversation conversationObj = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$conversation();
            if (conversationObj != null) {
                Long cacheconversation = cache.get(conversationObj);
                if (cacheconversation == null) {
                    cacheconversation = com_garmevo_sw_model_entities_ConversationRealmProxy.insertOrUpdate(realm, conversationObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.conversationColKey, objKey, cacheconversation, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.conversationColKey, objKey);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeColKey, objKey, ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$longitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeColKey, objKey, ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$latitude(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.userInitiatedCancelColKey, objKey, ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$userInitiatedCancel(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.parcelIdColKey, objKey, ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$parcelId(), false);
            Date realmGet$readDate = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$readDate();
            if (realmGet$readDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.readDateColKey, objKey, realmGet$readDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.readDateColKey, objKey, false);
            }
            String realmGet$sentByChannelValue = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$sentByChannelValue();
            if (realmGet$sentByChannelValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sentByChannelValueColKey, objKey, realmGet$sentByChannelValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sentByChannelValueColKey, objKey, false);
            }
            String realmGet$uriValue = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$uriValue();
            if (realmGet$uriValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uriValueColKey, objKey, realmGet$uriValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.uriValueColKey, objKey, false);
            }

            OsList messageChannelStatesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.messageChannelStatesColKey);
            RealmList<MessageChannelStateImpl> messageChannelStatesList = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$messageChannelStates();
            if (messageChannelStatesList != null && messageChannelStatesList.size() == messageChannelStatesOsList.size()) {
                // Use the same list to update existing elements
                int size = messageChannelStatesList.size();
                for (int i = 0; i < size; i++) {
                    MessageChannelStateImpl messageChannelStatesItem = messageChannelStatesList.get(i);
                    Long cacheItemIndexmessageChannelStates = cache.get(messageChannelStatesItem);
                    if (cacheItemIndexmessageChannelStates == null) {
                        cacheItemIndexmessageChannelStates = com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxy.insertOrUpdate(realm, messageChannelStatesItem, cache);
                    }
                    messageChannelStatesOsList.setRow(i, cacheItemIndexmessageChannelStates);
                }
            } else {
                messageChannelStatesOsList.removeAll();
                if (messageChannelStatesList != null) {
                    for (MessageChannelStateImpl messageChannelStatesItem : messageChannelStatesList) {
                        Long cacheItemIndexmessageChannelStates = cache.get(messageChannelStatesItem);
                        if (cacheItemIndexmessageChannelStates == null) {
                            cacheItemIndexmessageChannelStates = com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxy.insertOrUpdate(realm, messageChannelStatesItem, cache);
                        }
                        messageChannelStatesOsList.addRow(cacheItemIndexmessageChannelStates);
                    }
                }
            }

            String realmGet$sosEventTypeValue = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$sosEventTypeValue();
            if (realmGet$sosEventTypeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sosEventTypeValueColKey, objKey, realmGet$sosEventTypeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sosEventTypeValueColKey, objKey, false);
            }
            String realmGet$sosSessionId = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$sosSessionId();
            if (realmGet$sosSessionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sosSessionIdColKey, objKey, realmGet$sosSessionId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sosSessionIdColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.requestedBackhaulColKey, objKey, ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$requestedBackhaul(), false);
            String realmGet$fileMetadataId = ((com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) object).realmGet$fileMetadataId();
            if (realmGet$fileMetadataId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileMetadataIdColKey, objKey, realmGet$fileMetadataId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileMetadataIdColKey, objKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged Message holding the row's values, following links up to maxDepth. Depth
     * counts from the top object: links requested at a depth beyond maxDepth come back null, and
     * when currentDepth equals maxDepth the list field is null rather than empty. The cache maps
     * each managed object to its copy and to the shallowest depth at which it was copied.
     */
    public static Message createDetachedCopy(Message realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example with maxDepth 1: the message at depth 0 gets copies of its sender and
        // conversation at depth 1, and their own links, requested at depth 2, come back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Message unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Message();
            // The copy is cached before its fields are filled, so a cycle back to this object
            // returns the same copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: a copy first made at depth 2 and met again at depth 1 is refilled,
                // because 1 is below 2, and its minDepth becomes 1. Met again at depth 3, it is
                // returned as it is.
                return (Message)cachedObject.object;
            }
            unmanagedObject = (Message)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garmevo_sw_model_entities_message_MessageRealmProxyInterface unmanagedCopy = (com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) unmanagedObject;
        com_garmevo_sw_model_entities_message_MessageRealmProxyInterface realmSource = (com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) realmObject;

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of updatedDate
        unmanagedCopy.realmSet$updatedDate(realmSource.realmGet$updatedDate());

        // Deep copy of messageId
        unmanagedCopy.realmSet$messageId(realmSource.realmGet$messageId());

        // Deep copy of text
        unmanagedCopy.realmSet$text(realmSource.realmGet$text());

        // Deep copy of dateSent
        unmanagedCopy.realmSet$dateSent(realmSource.realmGet$dateSent());

        // Deep copy of sender
        unmanagedCopy.realmSet$sender(com_garmevo_sw_model_entities_ContactRealmProxy.createDetachedCopy(realmSource.realmGet$sender(), currentDepth + 1, maxDepth, cache));

        // Deep copy of conversation
        unmanagedCopy.realmSet$conversation(com_garmevo_sw_model_entities_ConversationRealmProxy.createDetachedCopy(realmSource.realmGet$conversation(), currentDepth + 1, maxDepth, cache));

        // Deep copy of longitude
        unmanagedCopy.realmSet$longitude(realmSource.realmGet$longitude());

        // Deep copy of latitude
        unmanagedCopy.realmSet$latitude(realmSource.realmGet$latitude());

        // Deep copy of userInitiatedCancel
        unmanagedCopy.realmSet$userInitiatedCancel(realmSource.realmGet$userInitiatedCancel());

        // Deep copy of parcelId
        unmanagedCopy.realmSet$parcelId(realmSource.realmGet$parcelId());

        // Deep copy of readDate
        unmanagedCopy.realmSet$readDate(realmSource.realmGet$readDate());

        // Deep copy of sentByChannelValue
        unmanagedCopy.realmSet$sentByChannelValue(realmSource.realmGet$sentByChannelValue());

        // Deep copy of uriValue
        unmanagedCopy.realmSet$uriValue(realmSource.realmGet$uriValue());

        // Deep copy of messageChannelStates
        if (currentDepth == maxDepth) {
            // At the depth limit the list itself is null, not empty, which separates a list cut
            // off by the limit from one that is empty.
            unmanagedCopy.realmSet$messageChannelStates(null);
        } else {
            RealmList<MessageChannelStateImpl> managedmessageChannelStatesList = realmSource.realmGet$messageChannelStates();
            RealmList<MessageChannelStateImpl> unmanagedmessageChannelStatesList = new RealmList<MessageChannelStateImpl>();
            // The empty list is installed before it is filled. This branch only runs when
            // currentDepth is below maxDepth, so nextDepth never exceeds the limit for the
            // elements.
            unmanagedCopy.realmSet$messageChannelStates(unmanagedmessageChannelStatesList);
            int nextDepth = currentDepth + 1;
            // The size is read once; the managed list is not changed during the loop.
            int size = managedmessageChannelStatesList.size();
            for (int i = 0; i < size; i++) {
                MessageChannelStateImpl item = com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxy.createDetachedCopy(managedmessageChannelStatesList.get(i), nextDepth, maxDepth, cache);
                unmanagedmessageChannelStatesList.add(item);
            }
        }

        // Deep copy of sosEventTypeValue
        unmanagedCopy.realmSet$sosEventTypeValue(realmSource.realmGet$sosEventTypeValue());

        // Deep copy of sosSessionId
        unmanagedCopy.realmSet$sosSessionId(realmSource.realmGet$sosSessionId());

        // Deep copy of requestedBackhaul
        unmanagedCopy.realmSet$requestedBackhaul(realmSource.realmGet$requestedBackhaul());

        // Deep copy of fileMetadataId
        unmanagedCopy.realmSet$fileMetadataId(realmSource.realmGet$fileMetadataId());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject, links and list
     * included, then returns realmObject. All values go into one OsObjectBuilder, which
     * updateExistingTopLevelObject applies to that row. Nested objects are always copied or
     * updated with update set to true.
     */
    static Message update(Realm realm, MessageColumnInfo columnInfo, Message realmObject, Message newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garmevo_sw_model_entities_message_MessageRealmProxyInterface realmObjectTarget = (com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) realmObject;
        com_garmevo_sw_model_entities_message_MessageRealmProxyInterface realmObjectSource = (com_garmevo_sw_model_entities_message_MessageRealmProxyInterface) newObject;
        Table table = realm.getTable(Message.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addDate(columnInfo.updatedDateColKey, realmObjectSource.realmGet$updatedDate());
        builder.addString(columnInfo.messageIdColKey, realmObjectSource.realmGet$messageId());
        builder.addString(columnInfo.textColKey, realmObjectSource.realmGet$text());
        builder.addDate(columnInfo.dateSentColKey, realmObjectSource.realmGet$dateSent());

        Contact senderObj = realmObjectSource.realmGet$sender();
        if (senderObj == null) {
            // A null sender is written as null, so an update clears a link that the source does
            // not have.
            builder.addNull(columnInfo.senderColKey);
        } else {
            Contact cachesender = (Contact) cache.get(senderObj);
            if (cachesender != null) {
                builder.addObject(columnInfo.senderColKey, cachesender);
            } else {
                // update is always true for nested objects here, whatever flag the outer
                // copyOrUpdate received.
                builder.addObject(columnInfo.senderColKey, com_garmevo_sw_model_entities_ContactRealmProxy.copyOrUpdate(realm, (com_garmevo_sw_model_entities_ContactRealmProxy.ContactColumnInfo) realm.getSchema().getColumnInfo(Contact.class), senderObj, true, cache, flags));
            }
        }

        Conversation conversationObj = realmObjectSource.realmGet$conversation();
        if (conversationObj == null) {
            builder.addNull(columnInfo.conversationColKey);
        } else {
            Conversation cacheconversation = (Conversation) cache.get(conversationObj);
            if (cacheconversation != null) {
                builder.addObject(columnInfo.conversationColKey, cacheconversation);
            } else {
                // Same rule as sender: the nested conversation is copied or updated with update
                // true.
                builder.addObject(columnInfo.conversationColKey, com_garmevo_sw_model_entities_ConversationRealmProxy.copyOrUpdate(realm, (com_garmevo_sw_model_entities_ConversationRealmProxy.ConversationColumnInfo) realm.getSchema().getColumnInfo(Conversation.class), conversationObj, true, cache, flags));
            }
        }
        // Scalars are only collected here; the builder applies them at the end.
        builder.addDouble(columnInfo.longitudeColKey, realmObjectSource.realmGet$longitude());
        builder.addDouble(columnInfo.latitudeColKey, realmObjectSource.realmGet$latitude());
        builder.addBoolean(columnInfo.userInitiatedCancelColKey, realmObjectSource.realmGet$userInitiatedCancel());
        builder.addInteger(columnInfo.parcelIdColKey, realmObjectSource.realmGet$parcelId());
        builder.addDate(columnInfo.readDateColKey, realmObjectSource.realmGet$readDate());
        builder.addString(columnInfo.sentByChannelValueColKey, realmObjectSource.realmGet$sentByChannelValue());
        builder.addString(columnInfo.uriValueColKey, realmObjectSource.realmGet$uriValue());

        // The source list is turned into a list of managed elements, reusing cached results for
        // items already handled.
        RealmList<MessageChannelStateImpl> messageChannelStatesList = realmObjectSource.realmGet$messageChannelStates();
        if (messageChannelStatesList != null) {
            RealmList<MessageChannelStateImpl> messageChannelStatesRealmList = new RealmList<MessageChannelStateImpl>();
            for (int i = 0; i < messageChannelStatesList.size(); i++) {
                MessageChannelStateImpl messageChannelStatesItem = messageChannelStatesList.get(i);
                MessageChannelStateImpl cachemessageChannelStates = (MessageChannelStateImpl) cache.get(messageChannelStatesItem);
                if (cachemessageChannelStates != null) {
                    messageChannelStatesRealmList.add(cachemessageChannelStates);
                } else {
                    messageChannelStatesRealmList.add(com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxy.copyOrUpdate(realm, (com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxy.MessageChannelStateImplColumnInfo) realm.getSchema().getColumnInfo(MessageChannelStateImpl.class), messageChannelStatesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.messageChannelStatesColKey, messageChannelStatesRealmList);
        } else {
            // A null source list is written as an empty list, not skipped, so the stored entries
            // are removed.
            builder.addObjectList(columnInfo.messageChannelStatesColKey, new RealmList<MessageChannelStateImpl>());
        }
        builder.addString(columnInfo.sosEventTypeValueColKey, realmObjectSource.realmGet$sosEventTypeValue());
        builder.addString(columnInfo.sosSessionIdColKey, realmObjectSource.realmGet$sosSessionId());
        builder.addBoolean(columnInfo.requestedBackhaulColKey, realmObjectSource.realmGet$requestedBackhaul());
        builder.addString(columnInfo.fileMetadataIdColKey, realmObjectSource.realmGet$fileMetadataId());

        // Nothing is written until this call, which applies all collected values to the existing
        // row.
        builder.updateExistingTopLevelObject();
        // realmObject is the proxy made in copyOrUpdate for the matched row; it now reads the new
        // values.
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the state the static helpers use to reach this proxy's Realm and row.
        return proxyState;
    }

    /**
     * Hashes the Realm path, the table name and the object key, which together identify the row.
     * Equal proxies always share these three inputs, so they hash alike even though equals also
     * compares versions.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // A null path contributes 0 instead of failing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits as key ^ (key >>> 32). For key 4294967298 that gives
        // 4294967299, which the int cast turns into 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when both are of this class and share the Realm path, frozen
     * state, Realm version, table name and object key. The same row seen from a frozen and a live
     * Realm, or from two versions, therefore compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A plain Message, or any object of another class, never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_garmevo_sw_model_entities_message_MessageRealmProxy aMessage = (com_garmevo_sw_model_entities_message_MessageRealmProxy)o;

        BaseRealm otherRealm = aMessage.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Null-safe comparison, in which two null paths count as equal.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMessage.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key decides last; the earlier checks only establish that both keys come from
        // the same table and snapshot.
        if (proxyState.getRow$realm().getObjectKey() != aMessage.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
