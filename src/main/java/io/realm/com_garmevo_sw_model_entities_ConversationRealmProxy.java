/*
 * Maps the Conversation model onto a Realm table. The proxy subclass sends each field accessor to
 * a native row, and its static helpers build the expected schema, create or update rows from JSON,
 * copy or insert unmanaged object graphs, and make detached copies. A proxy gets its realm, row
 * and column info from the thread-local BaseRealm.objectContext, so every creation path here fills
 * that context before calling the no-argument constructor and clears it afterwards. The cache maps
 * passed between these helpers and the Contact and Workspace proxies let each linked object be
 * written once, and they stop reference cycles from recursing forever.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garmevo.sw.model.entities.Contact;
import com.garmevo.sw.model.entities.Conversation;
import com.garmevo.sw.model.entities.Workspace;
import com.garmevo.sw.model.entities.message.Message;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row-backed Conversation. Once the proxy is attached, the realmGet$/realmSet$ methods read and
 * write columns of its row instead of Java fields. The static methods are entry points that
 * operate on a Realm plus plain or managed Conversation instances.
 */
@SuppressWarnings("all")
public class com_garmevo_sw_model_entities_ConversationRealmProxy extends Conversation
    implements RealmObjectProxy, com_garmevo_sw_model_entities_ConversationRealmProxyInterface {

    /**
     * Holds the column key for each persisted property, resolved once from the open schema so that
     * accessors can address columns by key rather than by name.
     */
    static final class ConversationColumnInfo extends ColumnInfo {
        long idColKey;
        long conversationIdColKey;
        long recipientColKey;
        long dateOfCreationColKey;
        long workspaceColKey;
        long groupTypeValueColKey;

        ConversationColumnInfo(OsSchemaInfo schemaInfo) {
            // Six is the number of persisted columns registered below. The messages backlink is
            // added through addBacklinkDetails and has no column of its own.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Conversation");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.conversationIdColKey = addColumnDetails("conversationId", "conversationId", objectSchemaInfo);
            this.recipientColKey = addColumnDetails("recipient", "recipient", objectSchemaInfo);
            this.dateOfCreationColKey = addColumnDetails("dateOfCreation", "dateOfCreation", objectSchemaInfo);
            this.workspaceColKey = addColumnDetails("workspace", "workspace", objectSchemaInfo);
            this.groupTypeValueColKey = addColumnDetails("groupTypeValue", "groupTypeValue", objectSchemaInfo);
            // Registers messages as a computed property: the Message rows whose conversation link
            // points at this object. It is what realmGet$messages later queries.
            addBacklinkDetails(schemaInfo, "messages", "Message", "conversation");
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes the mutability flag, and
         * copy(src, this) then moves over the six keys that this subclass adds.
         */
        ConversationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a copy of this column info with the given mutability by going through the copy
         * constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ConversationColumnInfo(this, mutable);
        }

        /**
         * Copies the six column keys field by field. Both arguments must be ConversationColumnInfo
         * instances, or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ConversationColumnInfo src = (ConversationColumnInfo) rawSrc;
            final ConversationColumnInfo dst = (ConversationColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.conversationIdColKey = src.conversationIdColKey;
            dst.recipientColKey = src.recipientColKey;
            dst.dateOfCreationColKey = src.dateOfCreationColKey;
            dst.workspaceColKey = src.workspaceColKey;
            dst.groupTypeValueColKey = src.groupTypeValueColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and then shared by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both this field and proxyState stay null until realm$injectObjectContext runs. Any accessor
     * called before that fails with a NullPointerException.
     */
    private ConversationColumnInfo columnInfo;
    private ProxyState<Conversation> proxyState;
    /**
     * Backlink results for messages, created lazily on first access and reused by this proxy
     * instance afterwards.
     */
    private RealmResults<Message> messagesBacklinks;

    /**
     * proxyState must already be non-null here, which means realm$injectObjectContext has read a
     * populated object context. Setters called before this line take their under-construction
     * branch. Calls after it write through to the row.
     */
    com_garmevo_sw_model_entities_ConversationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Takes the realm, row, column info, accept-default flag and excluded field names from the
     * thread's object context. The early return keeps a second call from replacing state that is
     * already set.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ConversationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Conversation>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Fails fast if the owning Realm instance is closed or used from the wrong thread, before
        // the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * The primary key can only be fixed when the row is created. During construction the value is
     * dropped silently. Afterwards the method ends in an exception every time, from checkIfValid
     * or from the RealmException below.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$conversationId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.conversationIdColKey);
    }

    /**
     * Has two modes. Under construction it writes only when defaults are accepted, and it goes
     * through the Table with true as the final argument, which is the default-value flag. After
     * construction it writes directly to the row, and null clears the column.
     */
    public void realmSet$conversationId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.conversationIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.conversationIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.conversationIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.conversationIdColKey, value);
        }
    }

    /**
     * Returns null for an empty link. Otherwise it resolves the linked Contact by object key
     * through the realm, with default values off and no excluded fields.
     */
    public Contact realmGet$recipient() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.recipientColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Contact.class, proxyState.getRow$realm().getLink(columnInfo.recipientColKey), false, Collections.<String>emptyList());
    }

    /**
     * During construction, an unmanaged Contact is first copied into the realm with
     * copyToRealmOrUpdate, because a link can only hold the key of an existing row. The field is
     * skipped when defaults are not accepted or when recipient is in the excluded list, which is
     * how JSON import keeps a default from being written over a value it will set itself.
     */
    public void realmSet$recipient(Contact value) {
        Realm realm = (Realm) proxyState.getRealm$realm();

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("recipient")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.recipientColKey);
                return;
            }
            // The value must pass checkValidObject before the cast to RealmObjectProxy reads its
            // row key.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.recipientColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        // After construction an unmanaged value is not copied in first. The value goes straight to
        // checkValidObject, and its row key is read through the RealmObjectProxy cast.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.recipientColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.recipientColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$dateOfCreation() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dateOfCreationColKey);
    }

    /**
     * dateOfCreation is declared required in the schema, so null is rejected in both modes. The
     * one exception is construction with defaults refused: that branch returns before the null
     * check, so a null passes silently there.
     */
    public void realmSet$dateOfCreation(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'dateOfCreation' to null.");
            }
            row.getTable().setDate(columnInfo.dateOfCreationColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'dateOfCreation' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.dateOfCreationColKey, value);
    }

    /**
     * Same resolution as realmGet$recipient, but for the workspace link and the Workspace class.
     */
    public Workspace realmGet$workspace() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.workspaceColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Workspace.class, proxyState.getRow$realm().getLink(columnInfo.workspaceColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same two modes as realmSet$recipient. Unmanaged values are copied in only during
     * construction, and the exclusion name checked is workspace.
     */
    public void realmSet$workspace(Workspace value) {
        Realm realm = (Realm) proxyState.getRealm$realm();

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("workspace")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.workspaceColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.workspaceColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.workspaceColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.workspaceColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public String realmGet$groupTypeValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupTypeValueColKey);
    }

    /**
     * Same pattern as realmSet$conversationId. Null is allowed because the column is nullable in
     * the expected schema.
     */
    public void realmSet$groupTypeValue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.groupTypeValueColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.groupTypeValueColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupTypeValueColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.groupTypeValueColKey, value);
        }
    }

    /**
     * checkIfAttached makes the call fail if the underlying row is gone. The result queries
     * Message objects whose conversation link targets this row. Because it is cached, later calls
     * return the same RealmResults instance.
     */
    public RealmResults<Message> realmGet$messages() {
        BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        proxyState.getRow$realm().checkIfAttached();
        if (messagesBacklinks == null) {
            messagesBacklinks = RealmResults.createBacklinkResults(realm, proxyState.getRow$realm(), Message.class, "conversation");
        }
        return messagesBacklinks;
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table this proxy expects: six persisted properties and one computed
        // property, which must agree with the six keys registered in ConversationColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Conversation", false, 6, 1);
        // The flags are primary key, indexed and required. id is a required string primary key.
        // conversationId and groupTypeValue are optional strings, and dateOfCreation is a required
        // date.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "conversationId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "recipient", RealmFieldType.OBJECT, "Contact");
        builder.addPersistedProperty("", "dateOfCreation", RealmFieldType.DATE, false, false, true);
        builder.addPersistedLinkProperty("", "workspace", RealmFieldType.OBJECT, "Workspace");
        builder.addPersistedProperty("", "groupTypeValue", RealmFieldType.STRING, false, false, false);
        // messages is computed from Message.conversation links and is not stored in this table.
        builder.addComputedLinkProperty("messages", "Message", "conversation");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the live schema. Each key is looked up by property name, so the keys match the
     * file as it is opened rather than the expected schema.
     */
    public static ConversationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ConversationColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Conversation";
    }

    /**
     * Imports one JSON object. When update is true and id is non-null, an existing row with that
     * id is reused. Otherwise a new object is created with the JSON id. Only keys present in the
     * JSON are written, so absent keys keep their current or default values. Nested recipient and
     * workspace objects are imported recursively with the same update flag.
     */
    @SuppressWarnings("cast")
    public static Conversation createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update)
        throws JSONException {
        // Holds the link fields that the JSON supplies itself, so that object creation does not
        // apply defaults to them that would be overwritten at once.
        final List<String> excludeFields = new ArrayList<String>(2);
        Conversation obj = null;
        if (update) {
            Table table = realm.getTable(Conversation.class);
            ConversationColumnInfo columnInfo = (ConversationColumnInfo) realm.getSchema().getColumnInfo(Conversation.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json isNull is true for a missing key as well as an explicit null, so in either
            // case no lookup happens and rowIndex stays NO_MATCH.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are refused and nothing is excluded, because the row already exists
                    // and only the JSON values below should change it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Conversation.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garmevo_sw_model_entities_ConversationRealmProxy();
                } finally {
                    // Clearing in finally keeps a stale realm or row from remaining in the
                    // thread-local context if construction throws.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("recipient")) {
                excludeFields.add("recipient");
            }
            if (json.has("workspace")) {
                excludeFields.add("workspace");
            }
            // Reached when no existing row was reused. For example, with update true and JSON that
            // has no id key, the lookup is skipped and the IllegalArgumentException below is
            // thrown. An explicit null id instead creates a row whose primary key is null.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // The third argument accepts default values. Fields named in excludeFields
                    // keep no default, because the JSON below sets them.
                    obj = (io.realm.com_garmevo_sw_model_entities_ConversationRealmProxy) realm.createObjectInternal(Conversation.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garmevo_sw_model_entities_ConversationRealmProxy) realm.createObjectInternal(Conversation.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        final com_garmevo_sw_model_entities_ConversationRealmProxyInterface objProxy = (com_garmevo_sw_model_entities_ConversationRealmProxyInterface) obj;
        if (json.has("conversationId")) {
            if (json.isNull("conversationId")) {
                objProxy.realmSet$conversationId(null);
            } else {
                objProxy.realmSet$conversationId((String) json.getString("conversationId"));
            }
        }
        if (json.has("recipient")) {
            if (json.isNull("recipient")) {
                objProxy.realmSet$recipient(null);
            } else {
                // Returns a managed Contact, either new or updated. The proxy setter then links to
                // its row key.
                Contact recipientObj = com_garmevo_sw_model_entities_ContactRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("recipient"), update);
                objProxy.realmSet$recipient(recipientObj);
            }
        }
        if (json.has("dateOfCreation")) {
            if (json.isNull("dateOfCreation")) {
                objProxy.realmSet$dateOfCreation(null);
            } else {
                // A string timestamp goes through JsonUtils.stringToDate. Any other value is read
                // as milliseconds since the epoch.
                Object timestamp = json.get("dateOfCreation");
                // Example: a JSON number 1000 becomes new Date(1000), one second after the epoch.
                if (timestamp instanceof String) {
                    objProxy.realmSet$dateOfCreation(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$dateOfCreation(new Date(json.getLong("dateOfCreation")));
                }
            }
        }
        if (json.has("workspace")) {
            if (json.isNull("workspace")) {
                objProxy.realmSet$workspace(null);
            } else {
                Workspace workspaceObj = com_garmevo_sw_model_entities_WorkspaceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("workspace"), update);
                objProxy.realmSet$workspace(workspaceObj);
            }
        }
        if (json.has("groupTypeValue")) {
            if (json.isNull("groupTypeValue")) {
                objProxy.realmSet$groupTypeValue(null);
            } else {
                objProxy.realmSet$groupTypeValue((String) json.getString("groupTypeValue"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a plain unmanaged Conversation and then persists it with
     * copyToRealmOrUpdate. A row with the same id is therefore updated rather than rejected. obj
     * is not a proxy, so the setters called here are not the row-backed overrides in this class.
     */
    @SuppressWarnings("cast")
    public static Conversation createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final Conversation obj = new Conversation();
        final com_garmevo_sw_model_entities_ConversationRealmProxyInterface objProxy = (com_garmevo_sw_model_entities_ConversationRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Keys may come in any order. Unknown keys are skipped further down, so extra JSON
            // fields are ignored.
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set even when id is explicitly null. Only a missing id key leads to the
                // exception after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("conversationId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$conversationId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$conversationId(null);
                }
            } else if (name.equals("recipient")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$recipient(null);
                } else {
                    // Consumes the nested object from the same reader, so the reader is positioned
                    // at the next key when this returns.
                    Contact recipientObj = com_garmevo_sw_model_entities_ContactRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$recipient(recipientObj);
                }
            } else if (name.equals("dateOfCreation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dateOfCreation(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$dateOfCreation(new Date(timestamp));
                    }
                } else {
                    // Any token other than null or a number is read as a string and parsed as a
                    // date.
                    objProxy.realmSet$dateOfCreation(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("workspace")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$workspace(null);
                } else {
                    Workspace workspaceObj = com_garmevo_sw_model_entities_WorkspaceRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$workspace(workspaceObj);
                }
            } else if (name.equals("groupTypeValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupTypeValue((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$groupTypeValue(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been consumed, so the reader is at the end of
        // the object even when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy with defaults refused, so construction does not write
     * default values or create objects for link fields. Unlike the other creation paths, the
     * context is not cleared in a finally block.
     */
    static com_garmevo_sw_model_entities_ConversationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Conversation.class), false, Collections.<String>emptyList());
        com_garmevo_sw_model_entities_ConversationRealmProxy obj = new io.realm.com_garmevo_sw_model_entities_ConversationRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Decides between returning the object unchanged, reusing a cached copy, updating an existing
     * row or making a new copy. A managed, non-frozen object from the same Realm file is returned
     * as is. The same file opened on another thread is rejected.
     */
    public static Conversation copyOrUpdate(Realm realm, ConversationColumnInfo columnInfo, Conversation object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Thread identity is checked before the path, so a same-file object from another
            // thread is always rejected before it could be returned.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // A cache hit means this object was already copied or matched earlier in the same graph
        // walk, which keeps shared links pointing at one row.
        if (cachedRealmObject != null) {
            return (Conversation) cachedRealmObject;
        }

        io.realm.com_garmevo_sw_model_entities_ConversationRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Conversation.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = ((com_garmevo_sw_model_entities_ConversationRealmProxyInterface) object).realmGet$id();
            // Looks up the existing row by id. No match turns the call into a plain copy, even
            // when the caller asked for an update.
            long rowIndex = table.findFirstString(pkColumnKey, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garmevo_sw_model_entities_ConversationRealmProxy();
                    // The existing row's proxy is cached before update() runs, so a cycle that
                    // reaches this object again during the update resolves to the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: with update true and id "a" already in the table, update() rewrites row "a".
        // With id "b" not found, copy() creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged Conversation and links its recipient and workspace,
     * copying those objects too when they are not already cached.
     */
    @SuppressWarnings("cast")
    public static Conversation copy(Realm realm, ConversationColumnInfo columnInfo, Conversation realmObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (Conversation) cachedRealmObject;
        }

        com_garmevo_sw_model_entities_ConversationRealmProxyInterface realmObjectSource = (com_garmevo_sw_model_entities_ConversationRealmProxyInterface) realmObject;
        Table table = realm.getTable(Conversation.class);
        // The builder collects the scalar columns so that createNewObject can create the row with
        // the primary key and values in one step. The flags control how the import behaves.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.conversationIdColKey, realmObjectSource.realmGet$conversationId());
        builder.addDate(columnInfo.dateOfCreationColKey, realmObjectSource.realmGet$dateOfCreation());
        builder.addString(columnInfo.groupTypeValueColKey, realmObjectSource.realmGet$groupTypeValue());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_garmevo_sw_model_entities_ConversationRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Example: if recipient's graph leads back to realmObject, the nested copyOrUpdate finds
        // this entry and links to realmObjectCopy instead of starting a second copy.
        cache.put(realmObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Contact recipientObj = realmObjectSource.realmGet$recipient();
        // The proxy has finished construction at this point, so these setters write directly to
        // the row. Values from copyOrUpdate are already managed.
        if (recipientObj == null) {
            realmObjectCopy.realmSet$recipient(null);
        } else {
            Contact cacherecipient = (Contact) cache.get(recipientObj);
            if (cacherecipient != null) {
                realmObjectCopy.realmSet$recipient(cacherecipient);
            } else {
                // The same update flag is passed down, so a linked Contact is updated or copied
                // under the rules the caller chose for the Conversation.
                realmObjectCopy.realmSet$recipient(com_garmevo_sw_model_entities_ContactRealmProxy.copyOrUpdate(realm, (com_garmevo_sw_model_entities_ContactRealmProxy.ContactColumnInfo) realm.getSchema().getColumnInfo(Contact.class), recipientObj, update, cache, flags));
            }
        }
        // Same cache-first, then copyOrUpdate, resolution as for recipient.
        Workspace workspaceObj = realmObjectSource.realmGet$workspace();
        if (workspaceObj == null) {
            realmObjectCopy.realmSet$workspace(null);
        } else {
            Workspace cacheworkspace = (Workspace) cache.get(workspaceObj);
            if (cacheworkspace != null) {
                realmObjectCopy.realmSet$workspace(cacheworkspace);
            } else {
                realmObjectCopy.realmSet$workspace(com_garmevo_sw_model_entities_WorkspaceRealmProxy.copyOrUpdate(realm, (com_garmevo_sw_model_entities_WorkspaceRealmProxy.WorkspaceColumnInfo) realm.getSchema().getColumnInfo(Workspace.class), workspaceObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    /**
     * Inserts one object through low-level native calls and returns its object key, which is named
     * rowIndex in this code. A managed object already in this Realm file is not inserted again;
     * its key is returned. An existing row with the same non-null id throws a duplicate-key
     * exception instead of being updated.
     */
    public static long insert(Realm realm, Conversation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Conversation.class);
        long tableNativePtr = table.getNativePtr();
        ConversationColumnInfo columnInfo = (ConversationColumnInfo) realm.getSchema().getColumnInfo(Conversation.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_garmevo_sw_model_entities_ConversationRealmProxyInterface) object).realmGet$id();
        // A null id skips the lookup, so createRowWithPrimaryKey is asked for a row with a null
        // key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the links are followed, so recursive inserts that reach this object
        // again reuse this key instead of inserting a duplicate.
        cache.put(object, rowIndex);
        // Null source values are skipped rather than written, so the new row keeps whatever values
        // it was created with. The final false on each native setter marks the value as not a
        // default.
        String realmGet$conversationId = ((com_garmevo_sw_model_entities_ConversationRealmProxyInterface) object).realmGet$conversationId();
        if (realmGet$conversationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.conversationIdColKey, rowIndex, realmGet$conversationId, false);
        }

        Contact recipientObj = ((com_garmevo_sw_model_entities_ConversationRealmProxyInterface) object).realmGet$recipient();
        if (recipientObj != null) {
            // A linked Contact already inserted in this call reuses its cached key. Otherwise it
            // is inserted recursively and then linked by the key returned.
            Long cacheRecipient = cache.get(recipientObj);
            if (cacheRecipient == null) {
                cacheRecipient = com_garmevo_sw_model_entities_ContactRealmProxy.insert(realm, recipientObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.recipientColKey, rowIndex, cacheRecipient, false);
        }
        java.util.Date realmGet$dateOfCreation = ((com_garmevo_sw_model_entities_ConversationRealmProxyInterface) object).realmGet$dateOfCreation();
        if (realmGet$dateOfCreation != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateOfCreationColKey, rowIndex, realmGet$dateOfCreation.getTime(), false);
        }

        Workspace workspaceObj = ((com_garmevo_sw_model_entities_ConversationRealmProxyInterface) object).realmGet$workspace();
        if (workspaceObj != null) {
            Long cacheWorkspace = cache.get(workspaceObj);
            if (cacheWorkspace == null) {
                cacheWorkspace = com_garmevo_sw_model_entities_WorkspaceRealmProxy.insert(realm, workspaceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.workspaceColKey, rowIndex, cacheWorkspace, false);
        }
        String realmGet$groupTypeValue = ((com_garmevo_sw_model_entities_ConversationRealmProxyInterface) object).realmGet$groupTypeValue();
        if (realmGet$groupTypeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupTypeValueColKey, rowIndex, realmGet$groupTypeValue, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. It shares one table pointer and column info across the iterator, skips
     * objects already in the cache, and only records the existing keys of objects that are managed
     * in this Realm file.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Conversation.class);
        long tableNativePtr = table.getNativePtr();
        ConversationColumnInfo columnInfo = (ConversationColumnInfo) realm.getSchema().getColumnInfo(Conversation.class);
        long pkColumnKey = columnInfo.idColKey;
        Conversation object = null;
        while (objects.hasNext()) {
            object = (Conversation) objects.next();
            // Deduplicates within the batch and across recursive calls. An object reached earlier,
            // for example as a link, is not inserted again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_garmevo_sw_model_entities_ConversationRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // As in the single insert, a matching id aborts with a duplicate-key
                    // exception. Rows inserted earlier in the iteration are not rolled back here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$conversationId = ((com_garmevo_sw_model_entities_ConversationRealmProxyInterface) object).realmGet$conversationId();
                if (realmGet$conversationId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.conversationIdColKey, rowIndex, realmGet$conversationId, false);
                }

                Contact recipientObj = ((com_garmevo_sw_model_entities_ConversationRealmProxyInterface) object).realmGet$recipient();
                if (recipientObj != null) {
                    Long cacheRecipient = cache.get(recipientObj);
                    if (cacheRecipient == null) {
                        cacheRecipient = com_garmevo_sw_model_entities_ContactRealmProxy.insert(realm, recipientObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.recipientColKey, rowIndex, cacheRecipient, false);
                }
                java.util.Date realmGet$dateOfCreation = ((com_garmevo_sw_model_entities_ConversationRealmProxyInterface) object).realmGet$dateOfCreation();
                if (realmGet$dateOfCreation != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateOfCreationColKey, rowIndex, realmGet$dateOfCreation.getTime(), false);
                }

                Workspace workspaceObj = ((com_garmevo_sw_model_entities_ConversationRealmProxyInterface) object).realmGet$workspace();
                if (workspaceObj != null) {
                    Long cacheWorkspace = cache.get(workspaceObj);
                    if (cacheWorkspace == null) {
                        cacheWorkspace = com_garmevo_sw_model_entities_WorkspaceRealmProxy.insert(realm, workspaceObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.workspaceColKey, rowIndex, cacheWorkspace, false);
                }
                String realmGet$groupTypeValue = ((com_garmevo_sw_model_entities_ConversationRealmProxyInterface) object).realmGet$groupTypeValue();
                if (realmGet$groupTypeValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupTypeValueColKey, rowIndex, realmGet$groupTypeValue, false);
                }
            }
        }
    }

    /**
     * Like insert, but a matching id reuses the existing row instead of throwing. Every column is
     * then written from the source, including nulls.
     */
    public static long insertOrUpdate(Realm realm, Conversation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Conversation.class);
        long tableNativePtr = table.getNativePtr();
        ConversationColumnInfo columnInfo = (ConversationColumnInfo) realm.getSchema().getColumnInfo(Conversation.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_garmevo_sw_model_entities_ConversationRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$conversationId = ((com_garmevo_sw_model_entities_ConversationRealmProxyInterface) object).realmGet$conversationId();
        if (realmGet$conversationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.conversationIdColKey, rowIndex, realmGet$conversationId, false);
        } else {
            // Writing null explicitly makes the row match the source. For example, a source whose
            // conversationId is null clears a value stored earlier under the same id.
            Table.nativeSetNull(tableNativePtr, columnInfo.conversationIdColKey, rowIndex, false);
        }

        Contact recipientObj = ((com_garmevo_sw_model_entities_ConversationRealmProxyInterface) object).realmGet$recipient();
        if (recipientObj != null) {
            Long cacheRecipient = cache.get(recipientObj);
            if (cacheRecipient == null) {
                cacheRecipient = com_garmevo_sw_model_entities_ContactRealmProxy.insertOrUpdate(realm, recipientObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.recipientColKey, rowIndex, cacheRecipient, false);
        } else {
            // A null recipient removes any existing link rather than leaving it in place.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.recipientColKey, rowIndex);
        }
        java.util.Date realmGet$dateOfCreation = ((com_garmevo_sw_model_entities_ConversationRealmProxyInterface) object).realmGet$dateOfCreation();
        if (realmGet$dateOfCreation != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateOfCreationColKey, rowIndex, realmGet$dateOfCreation.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateOfCreationColKey, rowIndex, false);
        }

        Workspace workspaceObj = ((com_garmevo_sw_model_entities_ConversationRealmProxyInterface) object).realmGet$workspace();
        if (workspaceObj != null) {
            Long cacheWorkspace = cache.get(workspaceObj);
            if (cacheWorkspace == null) {
                cacheWorkspace = com_garmevo_sw_model_entities_WorkspaceRealmProxy.insertOrUpdate(realm, workspaceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.workspaceColKey, rowIndex, cacheWorkspace, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.workspaceColKey, rowIndex);
        }
        String realmGet$groupTypeValue = ((com_garmevo_sw_model_entities_ConversationRealmProxyInterface) object).realmGet$groupTypeValue();
        if (realmGet$groupTypeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupTypeValueColKey, rowIndex, realmGet$groupTypeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupTypeValueColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache-based skipping as the batch insert.
     * Existing rows are overwritten column by column, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Conversation.class);
        long tableNativePtr = table.getNativePtr();
        ConversationColumnInfo columnInfo = (ConversationColumnInfo) realm.getSchema().getColumnInfo(Conversation.class);
        long pkColumnKey = columnInfo.idColKey;
        Conversation object = null;
        while (objects.hasNext()) {
            object = (Conversation) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_garmevo_sw_model_entities_ConversationRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // Only a missing or null-keyed match creates a row. Otherwise the existing row at
                // rowIndex is overwritten below.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$conversationId = ((com_garmevo_sw_model_entities_ConversationRealmProxyInterface) object).realmGet$conversationId();
                if (realmGet$conversationId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.conversationIdColKey, rowIndex, realmGet$conversationId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.conversationIdColKey, rowIndex, false);
                }

                Contact recipientObj = ((com_garmevo_sw_model_entities_ConversationRealmProxyInterface) object).realmGet$recipient();
                if (recipientObj != null) {
                    Long cacheRecipient = cache.get(recipientObj);
                    if (cacheRecipient == null) {
                        cacheRecipient = com_garmevo_sw_model_entities_ContactRealmProxy.insertOrUpdate(realm, recipientObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.recipientColKey, rowIndex, cacheRecipient, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.recipientColKey, rowIndex);
                }
                java.util.Date realmGet$dateOfCreation = ((com_garmevo_sw_model_entities_ConversationRealmProxyInterface) object).realmGet$dateOfCreation();
                if (realmGet$dateOfCreation != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateOfCreationColKey, rowIndex, realmGet$dateOfCreation.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateOfCreationColKey, rowIndex, false);
                }

                Workspace workspaceObj = ((com_garmevo_sw_model_entities_ConversationRealmProxyInterface) object).realmGet$workspace();
                if (workspaceObj != null) {
                    Long cacheWorkspace = cache.get(workspaceObj);
                    if (cacheWorkspace == null) {
                        cacheWorkspace = com_garmevo_sw_model_entities_WorkspaceRealmProxy.insertOrUpdate(realm, workspaceObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.workspaceColKey, rowIndex, cacheWorkspace, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.workspaceColKey, rowIndex);
                }
                String realmGet$groupTypeValue = ((com_garmevo_sw_model_entities_ConversationRealmProxyInterface) object).realmGet$groupTypeValue();
                if (realmGet$groupTypeValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupTypeValueColKey, rowIndex, realmGet$groupTypeValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.groupTypeValueColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Conversation, following links up to maxDepth. A link
     * deeper than that becomes null. Example: with maxDepth 1, the Conversation is at depth 0 and
     * its recipient at depth 1 is copied, but the recipient's own links at depth 2 come back null.
     */
    public static Conversation createDetachedCopy(Conversation realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Conversation unmanagedObject;
        // First visit: the new object is cached before its fields are filled, so cycles back to it
        // return the same instance.
        if (cachedObject == null) {
            unmanagedObject = new Conversation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Conversation) cachedObject.object;
            }
            unmanagedObject = (Conversation) cachedObject.object;
            // Records the shallower depth so later visits compare against it.
            cachedObject.minDepth = currentDepth;
        }
        com_garmevo_sw_model_entities_ConversationRealmProxyInterface unmanagedCopy = (com_garmevo_sw_model_entities_ConversationRealmProxyInterface) unmanagedObject;
        com_garmevo_sw_model_entities_ConversationRealmProxyInterface realmSource = (com_garmevo_sw_model_entities_ConversationRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$conversationId(realmSource.realmGet$conversationId());

        // Deep copy of recipient
        unmanagedCopy.realmSet$recipient(com_garmevo_sw_model_entities_ContactRealmProxy.createDetachedCopy(realmSource.realmGet$recipient(), currentDepth + 1, maxDepth, cache));
        // Scalar values are copied by reference from the getters. Only links get the depth-limited
        // recursion.
        unmanagedCopy.realmSet$dateOfCreation(realmSource.realmGet$dateOfCreation());

        // Deep copy of workspace
        unmanagedCopy.realmSet$workspace(com_garmevo_sw_model_entities_WorkspaceRealmProxy.createDetachedCopy(realmSource.realmGet$workspace(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$groupTypeValue(realmSource.realmGet$groupTypeValue());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row behind realmObject with newObject's values,
     * links included. Linked objects are resolved from the cache, or through copyOrUpdate with
     * update forced to true. The same managed instance is returned.
     */
    static Conversation update(Realm realm, ConversationColumnInfo columnInfo, Conversation realmObject, Conversation newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garmevo_sw_model_entities_ConversationRealmProxyInterface realmObjectTarget = (com_garmevo_sw_model_entities_ConversationRealmProxyInterface) realmObject;
        com_garmevo_sw_model_entities_ConversationRealmProxyInterface realmObjectSource = (com_garmevo_sw_model_entities_ConversationRealmProxyInterface) newObject;
        Table table = realm.getTable(Conversation.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.conversationIdColKey, realmObjectSource.realmGet$conversationId());

        Contact recipientObj = realmObjectSource.realmGet$recipient();
        if (recipientObj == null) {
            // A null link in the new object clears the stored link rather than keeping it.
            builder.addNull(columnInfo.recipientColKey);
        } else {
            Contact cacherecipient = (Contact) cache.get(recipientObj);
            if (cacherecipient != null) {
                builder.addObject(columnInfo.recipientColKey, cacherecipient);
            } else {
                // update is passed as true, so a linked Contact with a matching id is updated in
                // place rather than duplicated.
                builder.addObject(columnInfo.recipientColKey, com_garmevo_sw_model_entities_ContactRealmProxy.copyOrUpdate(realm, (com_garmevo_sw_model_entities_ContactRealmProxy.ContactColumnInfo) realm.getSchema().getColumnInfo(Contact.class), recipientObj, true, cache, flags));
            }
        }
        builder.addDate(columnInfo.dateOfCreationColKey, realmObjectSource.realmGet$dateOfCreation());

        Workspace workspaceObj = realmObjectSource.realmGet$workspace();
        if (workspaceObj == null) {
            builder.addNull(columnInfo.workspaceColKey);
        } else {
            Workspace cacheworkspace = (Workspace) cache.get(workspaceObj);
            if (cacheworkspace != null) {
                builder.addObject(columnInfo.workspaceColKey, cacheworkspace);
            } else {
                builder.addObject(columnInfo.workspaceColKey, com_garmevo_sw_model_entities_WorkspaceRealmProxy.copyOrUpdate(realm, (com_garmevo_sw_model_entities_WorkspaceRealmProxy.WorkspaceColumnInfo) realm.getSchema().getColumnInfo(Workspace.class), workspaceObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.groupTypeValueColKey, realmObjectSource.realmGet$groupTypeValue());
        // Applies all collected values to the row that the builder locates, instead of creating a
        // new object. This happens only after the links have been resolved above.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm file path, the table name and the object key, so proxies of the same row
     * in the same file hash alike. The 64-bit key is folded by XOR with its upper half. For
     * example, key 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they share class, file path, frozen state, snapshot version,
     * table and object key. The same row seen through different versions or through a frozen copy
     * is therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_garmevo_sw_model_entities_ConversationRealmProxy aConversation = (com_garmevo_sw_model_entities_ConversationRealmProxy)o;

        BaseRealm currentRealm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aConversation.proxyState.getRealm$realm();
        String path1 = currentRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (currentRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version comparison means two live proxies of one row are unequal while their Realm
        // instances sit at different transaction versions.
        if (!currentRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aConversation.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        // Compared last, after everything else matches. The object key alone does not identify a
        // row across tables or files.
        if (proxyState.getRow$realm().getObjectKey() != aConversation.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
