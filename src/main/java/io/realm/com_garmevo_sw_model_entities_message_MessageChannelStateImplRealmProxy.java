/*
 * Backs MessageChannelStateImpl objects with rows of the Realm table "MessageChannelStateImpl".
 * Each getter and setter reads or writes one column through the row held in proxyState, using
 * column keys cached in MessageChannelStateImplColumnInfo. Static helpers move data into that
 * table along several routes: from a JSONObject or a streaming JsonReader, from an unmanaged
 * object through copy or update with an OsObjectBuilder, or through native Table calls in insert
 * and insertOrUpdate. Every route keys rows by the string primary key id, hands the linked
 * hotspotContact to the matching Contact proxy helper, and records visited objects in a cache map
 * so that shared or circular references are written once. createDetachedCopy reverses the flow and
 * builds plain objects down to a chosen link depth.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garmevo.sw.model.entities.Contact;
import com.garmevo.sw.model.entities.message.MessageChannelStateImpl;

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
 * Each instance wraps one row of the table. Its state lives only in proxyState and columnInfo, and
 * both are filled from the thread's BaseRealm.objectContext while the object is being constructed,
 * not from constructor arguments.
 */
public class com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxy extends MessageChannelStateImpl
    implements RealmObjectProxy, com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface {

    /**
     * Holds the column key of each of the ten persisted properties. The keys come from the
     * OsSchemaInfo that is passed in, so they are resolved at runtime rather than fixed in code,
     * and every read or write in the proxy goes through them.
     */
    static final class MessageChannelStateImplColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column. Besides the id getter, it is used by the lookups in
         * copyOrUpdate, insert, insertOrUpdate and createOrUpdateUsingJsonObject.
         */
        long idColKey;
        long parcelIdColKey;
        long updatedDateTimeColKey;
        long createdDateTimeColKey;
        long messageStateValueColKey;
        long isOutboundColKey;
        long sentByChannelValueColKey;
        long hotspotIdTypeValueColKey;
        /**
         * Key of the link column that points at a Contact row. A row holds either a Contact object
         * key or a null link here, and realmGet$hotspotContact tests for the null link before it
         * builds a proxy.
         */
        long hotspotContactColKey;
        long errorReasonValueColKey;

        MessageChannelStateImplColumnInfo(OsSchemaInfo schemaInfo) {
            // The 10 must equal the number of addColumnDetails calls below. It also matches the
            // persisted property count given to the schema builder in
            // createExpectedObjectSchemaInfo, so adding a field means changing all three places.
            super(10);
            // Looks up the schema entry by the internal class name. This is the same string that
            // getSimpleClassName and ClassNameHelper return, so the three must stay equal.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MessageChannelStateImpl");
            // addColumnDetails takes the Java field name and then the stored column name, and
            // returns the column key. The two names are the same for every field here, so no
            // property is renamed on disk.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.parcelIdColKey = addColumnDetails("parcelId", "parcelId", objectSchemaInfo);
            this.updatedDateTimeColKey = addColumnDetails("updatedDateTime", "updatedDateTime", objectSchemaInfo);
            this.createdDateTimeColKey = addColumnDetails("createdDateTime", "createdDateTime", objectSchemaInfo);
            this.messageStateValueColKey = addColumnDetails("messageStateValue", "messageStateValue", objectSchemaInfo);
            this.isOutboundColKey = addColumnDetails("isOutbound", "isOutbound", objectSchemaInfo);
            this.sentByChannelValueColKey = addColumnDetails("sentByChannelValue", "sentByChannelValue", objectSchemaInfo);
            this.hotspotIdTypeValueColKey = addColumnDetails("hotspotIdTypeValue", "hotspotIdTypeValue", objectSchemaInfo);
            this.hotspotContactColKey = addColumnDetails("hotspotContact", "hotspotContact", objectSchemaInfo);
            this.errorReasonValueColKey = addColumnDetails("errorReasonValue", "errorReasonValue", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor copies the shared state and
         * mutability, and copy(src, this) then fills the ten key fields, which the base class
         * knows nothing about.
         */
        MessageChannelStateImplColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new instance rather than this one, so the caller can hold a copy whose
            // mutability differs from the original.
            return new MessageChannelStateImplColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the arguments are this subclass. Passing column info for any other
            // class fails here with a ClassCastException before any key is copied.
            final MessageChannelStateImplColumnInfo src = (MessageChannelStateImplColumnInfo) rawSrc;
            final MessageChannelStateImplColumnInfo dst = (MessageChannelStateImplColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.parcelIdColKey = src.parcelIdColKey;
            dst.updatedDateTimeColKey = src.updatedDateTimeColKey;
            dst.createdDateTimeColKey = src.createdDateTimeColKey;
            dst.messageStateValueColKey = src.messageStateValueColKey;
            dst.isOutboundColKey = src.isOutboundColKey;
            dst.sentByChannelValueColKey = src.sentByChannelValueColKey;
            dst.hotspotIdTypeValueColKey = src.hotspotIdTypeValueColKey;
            dst.hotspotContactColKey = src.hotspotContactColKey;
            dst.errorReasonValueColKey = src.errorReasonValueColKey;
        }
    }

    /**
     * Passed as the first argument of every schema builder call in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded, so getExpectedObjectSchemaInfo always returns the same
     * instance, and the instance already exists before any proxy is made.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled by realm$injectObjectContext from the object context. It stays null until then, so
     * every getter and setter depends on injection having happened first.
     */
    private MessageChannelStateImplColumnInfo columnInfo;
    /**
     * Shared by all accessors: it supplies the Realm for checkIfValid, the Row for reads and
     * writes, and the under-construction, default-value and exclude-field flags that the setters
     * consult.
     */
    private ProxyState<MessageChannelStateImpl> proxyState;

    /**
     * The body reads proxyState, so proxyState must already be set when it runs.
     * realm$injectObjectContext is the only method here that assigns proxyState, and it reads the
     * thread's object context, which is why every place that creates a proxy sets that context
     * just before calling new. After this call the setters leave the construction branch.
     */
    com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection happen at most once. A second call would otherwise replace the row and
        // column info of a finished proxy with whatever the thread context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread. Callers set it immediately before constructing a proxy and
        // clear it afterwards, so its values are only meaningful during construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MessageChannelStateImplColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MessageChannelStateImpl>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made while the proxy is under construction write their
        // values as defaults, or return without writing anything.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of fields whose defaults must not be written during construction. Only
        // realmSet$hotspotContact consults this set.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        // Every getter first checks that the owning Realm may still be used from here, and only
        // then touches the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(String value) {
        // While the proxy is under construction the call returns without writing, because the row
        // was created with its key already. After construction, every call ends in the
        // RealmException below, even when the value is unchanged.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
        }
        // Changing id would mean moving the object to another key. Callers must instead create a
        // new object with the new id.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$parcelId() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long. This class only ever writes int values into it, so narrowing
        // back to int returns the value that was stored.
        return (int) proxyState.getRow$realm().getLong(columnInfo.parcelIdColKey);
    }

    @Override
    public void realmSet$parcelId(int value) {
        // Construction branch: when defaults are not accepted the call is dropped. Otherwise the
        // write goes through the Table with a trailing true that marks it as a default value, and
        // checkIfValid is skipped because the row has only just been created.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.parcelIdColKey, row$realm.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Normal branch: checks the Realm first and then writes through the Row. As with other
            // Realm writes, this is expected to run inside a write transaction.
            proxyState.getRow$realm().setLong(columnInfo.parcelIdColKey, (long) value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$updatedDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updatedDateTimeColKey);
    }

    @Override
    public void realmSet$updatedDateTime(Date value) {
        // Null is rejected in both branches because the column is required in the schema. In the
        // construction branch the check runs only after the accept-default test, so a null default
        // is silently dropped when defaults are not accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatedDateTime' to null.");
            }
            // Stores the Date as the row's timestamp for this column and flags it as a default
            // write.
            row$realm.getTable().setDate(columnInfo.updatedDateTimeColKey, row$realm.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatedDateTime' to null.");
            }
            proxyState.getRow$realm().setDate(columnInfo.updatedDateTimeColKey, (java.util.Date) value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$createdDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdDateTimeColKey);
    }

    @Override
    public void realmSet$createdDateTime(Date value) {
        // Follows the same rules as realmSet$updatedDateTime: the column is required, so null
        // throws in both branches, and construction-time writes depend on the accept-default flag.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdDateTime' to null.");
            }
            row$realm.getTable().setDate(columnInfo.createdDateTimeColKey, row$realm.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdDateTime' to null.");
            }
            proxyState.getRow$realm().setDate(columnInfo.createdDateTimeColKey, (java.util.Date) value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$messageStateValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.messageStateValueColKey);
    }

    @Override
    public void realmSet$messageStateValue(String value) {
        // Required string column: null throws IllegalArgumentException in both branches. An empty
        // string is stored like any other non-null value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'messageStateValue' to null.");
            }
            row$realm.getTable().setString(columnInfo.messageStateValueColKey, row$realm.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'messageStateValue' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.messageStateValueColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isOutbound() {
        proxyState.getRealm$realm().checkIfValid();
        // A boolean column cannot hold null, so this getter needs no null handling, unlike
        // realmGet$hotspotContact.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isOutboundColKey);
    }

    @Override
    public void realmSet$isOutbound(boolean value) {
        // Has the same construction rules as the other scalar setters. A primitive boolean cannot
        // be null, so there is no null check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.isOutboundColKey, row$realm.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isOutboundColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$sentByChannelValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sentByChannelValueColKey);
    }

    @Override
    public void realmSet$sentByChannelValue(String value) {
        // Required string column with the same null rule and construction behavior as
        // messageStateValue.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sentByChannelValue' to null.");
            }
            row$realm.getTable().setString(columnInfo.sentByChannelValueColKey, row$realm.getObjectKey(), value, true);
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
    public String realmGet$hotspotIdTypeValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.hotspotIdTypeValueColKey);
    }

    @Override
    public void realmSet$hotspotIdTypeValue(String value) {
        // Required string column. Null is rejected whether or not the proxy is under construction,
        // as long as defaults are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hotspotIdTypeValue' to null.");
            }
            row$realm.getTable().setString(columnInfo.hotspotIdTypeValueColKey, row$realm.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hotspotIdTypeValue' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.hotspotIdTypeValueColKey, value);
        }
    }

    @Override
    public Contact realmGet$hotspotContact() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link yields null without asking the Realm for an object, so callers never receive
        // a proxy over a missing row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.hotspotContactColKey))  {
            return null;
        }
        // Builds a Contact object for the linked object key. The false and the empty list mean no
        // default values are applied and no fields are excluded while that object is constructed.
        return proxyState.getRealm$realm().get(Contact.class, proxyState.getRow$realm().getLink(columnInfo.hotspotContactColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$hotspotContact(Contact value) {
        // The cast to Realm is needed for copyToRealmOrUpdate in the construction branch below.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts hotspotContact in the exclude list when the JSON
            // carries that key. A construction-time default is then skipped here, because the JSON
            // value replaces it straight afterwards.
            if (proxyState.getExcludeFields$realm().contains("hotspotContact")) {
                return;
            }
            // An unmanaged Contact is first copied (or merged by its own key) into this Realm, so
            // that a row exists whose key can be linked. A Contact that is already managed is used
            // as given.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) realm).copyToRealmOrUpdate(value);
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.hotspotContactColKey);
            } else {
                // The value is passed to checkValidObject before its proxy's row key is read. The
                // cast on the next line therefore assumes the value is a managed RealmObjectProxy.
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.hotspotContactColKey, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Unlike the construction branch, there is no copyToRealmOrUpdate step here: a
            // non-null value goes straight to checkValidObject, and null clears the link.
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.hotspotContactColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.hotspotContactColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$errorReasonValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.errorReasonValueColKey);
    }

    @Override
    public void realmSet$errorReasonValue(String value) {
        // This is the only nullable scalar column. Null writes an explicit null and returns early,
        // in both branches, instead of throwing.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.errorReasonValueColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.errorReasonValueColKey, row$realm.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.errorReasonValueColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.errorReasonValueColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The trailing 10 and 0 are the counts of persisted and computed properties. The 10 must
        // match the addPersisted calls below and the capacity in
        // MessageChannelStateImplColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "MessageChannelStateImpl", false, 10, 0);
        // arguments after the type: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, true, false, true);
        // parcelId is indexed and required. It is the only indexed column besides the primary key.
        builder.addPersistedProperty(NO_ALIAS, "parcelId", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty(NO_ALIAS, "updatedDateTime", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "createdDateTime", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "messageStateValue", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "isOutbound", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "sentByChannelValue", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "hotspotIdTypeValue", RealmFieldType.STRING, false, false, true);
        // Link properties take no required flag. The link may be empty, which is what the setters
        // produce with nullifyLink.
        builder.addPersistedLinkProperty(NO_ALIAS, "hotspotContact", RealmFieldType.OBJECT, "Contact");
        // isRequired is false only here among the scalar columns. That is why
        // realmSet$errorReasonValue writes null while the other string setters throw.
        builder.addPersistedProperty(NO_ALIAS, "errorReasonValue", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built at class load. Callers compare it with the schema in the opened
     * file.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds fresh column info from the given schema, so the keys always reflect that
     * particular schema.
     */
    public static MessageChannelStateImplColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MessageChannelStateImplColumnInfo(schemaInfo);
    }

    /**
     * Must equal the class name used in the schema builder and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "MessageChannelStateImpl";
    }

    /**
     * With update set, the method first tries to reuse the row whose id matches the JSON.
     * Otherwise it creates a new row keyed by that id. After that, each JSON key that is present
     * is written through this proxy's setters, which enforce the null rules. Keys missing from the
     * JSON leave the row untouched on update, and leave construction defaults in place on create.
     */
    public static MessageChannelStateImpl createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Lists fields whose construction-time defaults must be skipped. It is only used when a
        // new object is created.
        final List<String> excludeFields = new ArrayList<String>(1);
        MessageChannelStateImpl obj = null;
        // Update path: look up the existing row by id.
        if (update) {
            Table table = realm.getTable(MessageChannelStateImpl.class);
            long pkColumnKey = ((MessageChannelStateImplColumnInfo) realm.getSchema().getColumnInfo(MessageChannelStateImpl.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            // A null or missing-as-null id skips the lookup, so rowIndex stays NO_MATCH and
            // control falls through to creation.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Builds a proxy over the existing row with accept-default off, so
                    // construction cannot overwrite stored values. The finally clears the thread
                    // context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MessageChannelStateImpl.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. For example, an update call with id "a"
        // in the JSON but no row "a" in the table creates the object here.
        if (obj == null) {
            // Excluding hotspotContact stops a construction default from being written when the
            // JSON will set the link itself.
            if (json.has("hotspotContact")) {
                excludeFields.add("hotspotContact");
            }
            // The id key must be present. When it is present but null, null is passed as the
            // primary key value.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxy) realm.createObjectInternal(MessageChannelStateImpl.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxy) realm.createObjectInternal(MessageChannelStateImpl.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here on every write goes through the proxy setters. The proxy is past construction,
        // so the setters write to the row and reject null on required columns.
        final com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface objProxy = (com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) obj;
        // Only keys present in the JSON are written. For example, JSON with just id and isOutbound
        // leaves parcelId at its current or default value.
        if (json.has("parcelId")) {
            if (json.isNull("parcelId")) {
                // The int column cannot take null, and the primitive setter cannot receive it, so
                // null is rejected here directly.
                throw new IllegalArgumentException("Trying to set non-nullable field 'parcelId' to null.");
            } else {
                objProxy.realmSet$parcelId((int) json.getInt("parcelId"));
            }
        }
        if (json.has("updatedDateTime")) {
            if (json.isNull("updatedDateTime")) {
                // Passing null to this setter raises IllegalArgumentException, because
                // updatedDateTime is required. A JSON null therefore fails the import here.
                objProxy.realmSet$updatedDateTime(null);
            } else {
                // A string is parsed with JsonUtils.stringToDate. Any other value is read as
                // milliseconds since the epoch; for example, 0 gives midnight of 1 January 1970
                // UTC.
                Object timestamp = json.get("updatedDateTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$updatedDateTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$updatedDateTime(new Date(json.getLong("updatedDateTime")));
                }
            }
        }
        if (json.has("createdDateTime")) {
            if (json.isNull("createdDateTime")) {
                objProxy.realmSet$createdDateTime(null);
            } else {
                // Uses the same string-or-number handling as updatedDateTime.
                Object timestamp = json.get("createdDateTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$createdDateTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$createdDateTime(new Date(json.getLong("createdDateTime")));
                }
            }
        }
        if (json.has("messageStateValue")) {
            if (json.isNull("messageStateValue")) {
                // Null reaches the setter and throws, because the column is required. The same
                // holds for sentByChannelValue and hotspotIdTypeValue below.
                objProxy.realmSet$messageStateValue(null);
            } else {
                objProxy.realmSet$messageStateValue((java.lang.String) json.getString("messageStateValue"));
            }
        }
        if (json.has("isOutbound")) {
            if (json.isNull("isOutbound")) {
                // Boolean columns cannot be null, so a JSON null is rejected before the setter is
                // called.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isOutbound' to null.");
            } else {
                objProxy.realmSet$isOutbound((boolean) json.getBoolean("isOutbound"));
            }
        }
        if (json.has("sentByChannelValue")) {
            if (json.isNull("sentByChannelValue")) {
                objProxy.realmSet$sentByChannelValue(null);
            } else {
                objProxy.realmSet$sentByChannelValue((java.lang.String) json.getString("sentByChannelValue"));
            }
        }
        if (json.has("hotspotIdTypeValue")) {
            if (json.isNull("hotspotIdTypeValue")) {
                objProxy.realmSet$hotspotIdTypeValue(null);
            } else {
                objProxy.realmSet$hotspotIdTypeValue((java.lang.String) json.getString("hotspotIdTypeValue"));
            }
        }
        if (json.has("hotspotContact")) {
            if (json.isNull("hotspotContact")) {
                objProxy.realmSet$hotspotContact(null);
            } else {
                // The nested object is handled by the Contact proxy helper with the same update
                // flag, so a Contact with a matching key is updated rather than duplicated, and
                // the result is then linked.
                Contact hotspotContactObj = com_garmevo_sw_model_entities_ContactRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("hotspotContact"), update);
                objProxy.realmSet$hotspotContact(hotspotContactObj);
            }
        }
        if (json.has("errorReasonValue")) {
            if (json.isNull("errorReasonValue")) {
                // This is the only nullable column, so a JSON null clears the stored value instead
                // of failing.
                objProxy.realmSet$errorReasonValue(null);
            } else {
                objProxy.realmSet$errorReasonValue((java.lang.String) json.getString("errorReasonValue"));
            }
        }
        // On both paths obj is the managed proxy bound to the written row.
        return obj;
    }

    @SuppressWarnings("cast")
    public static MessageChannelStateImpl createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Set when the id key is seen, even if its value is null. The check after the loop only
        // tests whether the key was present.
        boolean jsonHasPrimaryKey = false;
        // A plain model instance rather than a proxy, so the setter calls below run on the model
        // class, not on this proxy.
        final MessageChannelStateImpl obj = new MessageChannelStateImpl();
        final com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface objProxy = (com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The cast is only a type assertion, since nextString already returns a
                    // String.
                    objProxy.realmSet$id((java.lang.String) reader.nextString());
                } else {
                    // The null token must be consumed with skipValue before the next name can be
                    // read. The same pattern applies to every null branch below.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("parcelId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed first, so the exception leaves the reader just past
                    // that value.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'parcelId' to null.");
                } else {
                    objProxy.realmSet$parcelId((int) reader.nextInt());
                }
            } else if (name.equals("updatedDateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updatedDateTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Only values greater than -1 are applied. For example, 1000 becomes a Date
                    // one second after the epoch, while -1 leaves the field unchanged.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$updatedDateTime(new Date(timestamp));
                    }
                } else {
                    // Any token that is neither null nor a number is read as a string and parsed
                    // with JsonUtils.stringToDate.
                    objProxy.realmSet$updatedDateTime((java.util.Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("createdDateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createdDateTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Uses the same rule as updatedDateTime: negative numbers leave the field
                    // unchanged.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$createdDateTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$createdDateTime((java.util.Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("messageStateValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$messageStateValue((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$messageStateValue(null);
                }
            } else if (name.equals("isOutbound")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isOutbound' to null.");
                } else {
                    objProxy.realmSet$isOutbound((boolean) reader.nextBoolean());
                }
            } else if (name.equals("sentByChannelValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sentByChannelValue((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sentByChannelValue(null);
                }
            } else if (name.equals("hotspotIdTypeValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hotspotIdTypeValue((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$hotspotIdTypeValue(null);
                }
            } else if (name.equals("hotspotContact")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$hotspotContact(null);
                } else {
                    // The nested object is read from the same reader by the Contact proxy helper,
                    // which consumes its braces, so the loop resumes at the next key of this
                    // object.
                    Contact hotspotContactObj = com_garmevo_sw_model_entities_ContactRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$hotspotContact(hotspotContactObj);
                }
            } else if (name.equals("errorReasonValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$errorReasonValue((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$errorReasonValue(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects
                // included, so extra JSON keys do not fail the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so the id key may appear anywhere in
        // the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Inserts a new row or merges into the row with the same id. Like other Realm writes, it
        // must run inside a write transaction.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a new proxy to an existing row. The thread context is set just before construction and
     * cleared just after, because realm$injectObjectContext reads it while the object is being
     * built.
     */
    static com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for accept-default makes every construction-time setter return without
        // writing, so the stored row stays as it is.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MessageChannelStateImpl.class), false, Collections.<String>emptyList());
        com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxy obj = new com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static MessageChannelStateImpl copyOrUpdate(Realm realm, MessageChannelStateImplColumnInfo columnInfo, MessageChannelStateImpl object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects, and objects with no Realm, skip this shortcut and are copied like
        // unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // An object managed on another thread cannot be read here, so the method fails instead
            // of copying.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // If object is already in the Realm there is nothing to update.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled earlier in this copy returns its earlier result. This keeps
        // shared and circular references to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MessageChannelStateImpl) cachedRealmObject;
        }

        MessageChannelStateImpl realmObject = null;
        // Starts from the caller's update flag and is switched off when no row with the same id
        // exists, so a missing row falls back to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MessageChannelStateImpl.class);
            long pkColumnKey = columnInfo.idColKey;
            // The lookup uses the source object's id. For example, source id "x" with no row "x"
            // sets canUpdate to false.
            long rowIndex = table.findFirstString(pkColumnKey, ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy over the found row is built with accept-default off, so the stored
                    // values survive until update overwrites them.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxy();
                    // Caching before update means that a path through hotspotContact leading back
                    // to this object finds this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            // update writes every field of the source into the found row.
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // copy creates a new row. The update flag is still passed on, so linked Contact
            // objects may be merged.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from the source's scalar fields, wraps it in a proxy, and then sets the
     * link. Returns a cached result when the source was already copied in this pass.
     */
    public static MessageChannelStateImpl copy(Realm realm, MessageChannelStateImplColumnInfo columnInfo, MessageChannelStateImpl newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MessageChannelStateImpl) cachedRealmObject;
        }

        com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface realmObjectSource = (com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) newObject;

        Table table = realm.getTable(MessageChannelStateImpl.class);
        // The flags are passed to the builder unchanged, and the builder applies them when it
        // writes the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.parcelIdColKey, realmObjectSource.realmGet$parcelId());
        builder.addDate(columnInfo.updatedDateTimeColKey, realmObjectSource.realmGet$updatedDateTime());
        builder.addDate(columnInfo.createdDateTimeColKey, realmObjectSource.realmGet$createdDateTime());
        builder.addString(columnInfo.messageStateValueColKey, realmObjectSource.realmGet$messageStateValue());
        builder.addBoolean(columnInfo.isOutboundColKey, realmObjectSource.realmGet$isOutbound());
        builder.addString(columnInfo.sentByChannelValueColKey, realmObjectSource.realmGet$sentByChannelValue());
        builder.addString(columnInfo.hotspotIdTypeValueColKey, realmObjectSource.realmGet$hotspotIdTypeValue());
        // errorReasonValue is the last scalar added. hotspotContact is handled after the row
        // exists, because linking needs this row's proxy.
        builder.addString(columnInfo.errorReasonValueColKey, realmObjectSource.realmGet$errorReasonValue());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds the proxy with accept-default off, so constructing it cannot
        // change the fields the builder just wrote.
        io.realm.com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Three cases: no Contact clears the link; a Contact already copied in this pass reuses
        // its result; any other Contact is copied or merged through the Contact proxy with the
        // same update flag.
        Contact hotspotContactObj = realmObjectSource.realmGet$hotspotContact();
        if (hotspotContactObj == null) {
            realmObjectCopy.realmSet$hotspotContact(null);
        } else {
            Contact cachehotspotContact = (Contact) cache.get(hotspotContactObj);
            if (cachehotspotContact != null) {
                realmObjectCopy.realmSet$hotspotContact(cachehotspotContact);
            } else {
                // The Contact column info is fetched from the schema on each call rather than
                // being stored in this class.
                realmObjectCopy.realmSet$hotspotContact(com_garmevo_sw_model_entities_ContactRealmProxy.copyOrUpdate(realm, (com_garmevo_sw_model_entities_ContactRealmProxy.ContactColumnInfo) realm.getSchema().getColumnInfo(Contact.class), hotspotContactObj, update, cache, flags));
            }
        }

        // Returns the managed proxy, not the source. The source object is left unchanged.
        return realmObjectCopy;
    }

    /**
     * Writes one object through native Table calls, with no proxy on this side, and returns the
     * object key of its row. If a row with the same id already exists, the key is passed to
     * Table.throwDuplicatePrimaryKeyException instead of the fields being written.
     */
    public static long insert(Realm realm, MessageChannelStateImpl object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object that is already managed in the same Realm file is not written again; its
            // existing object key is returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MessageChannelStateImpl.class);
        // The native pointer lets the setters below write straight to the table without going
        // through proxy objects.
        long tableNativePtr = table.getNativePtr();
        MessageChannelStateImplColumnInfo columnInfo = (MessageChannelStateImplColumnInfo) realm.getSchema().getColumnInfo(MessageChannelStateImpl.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null id skips the search, so a null key always leads to row creation.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Caching the key before the link is written lets a path through hotspotContact that
        // returns to this object find its row instead of inserting it again.
        cache.put(object, rowIndex);
        // The trailing false marks these as ordinary writes, not default values.
        Table.nativeSetLong(tableNativePtr, columnInfo.parcelIdColKey, rowIndex, ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$parcelId(), false);
        java.util.Date realmGet$updatedDateTime = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$updatedDateTime();
        // Null values are skipped rather than written, because the row has just been created.
        if (realmGet$updatedDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedDateTimeColKey, rowIndex, realmGet$updatedDateTime.getTime(), false);
        }
        java.util.Date realmGet$createdDateTime = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$createdDateTime();
        if (realmGet$createdDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateTimeColKey, rowIndex, realmGet$createdDateTime.getTime(), false);
        }
        String realmGet$messageStateValue = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$messageStateValue();
        if (realmGet$messageStateValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageStateValueColKey, rowIndex, realmGet$messageStateValue, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOutboundColKey, rowIndex, ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$isOutbound(), false);
        String realmGet$sentByChannelValue = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$sentByChannelValue();
        if (realmGet$sentByChannelValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sentByChannelValueColKey, rowIndex, realmGet$sentByChannelValue, false);
        }
        String realmGet$hotspotIdTypeValue = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$hotspotIdTypeValue();
        if (realmGet$hotspotIdTypeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hotspotIdTypeValueColKey, rowIndex, realmGet$hotspotIdTypeValue, false);
        }

        Contact realmGet$hotspotContact = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$hotspotContact();
        if (realmGet$hotspotContact != null) {
            // A Contact already inserted in this pass reuses its key. Otherwise it is inserted
            // now, which also adds it to the cache.
            Long cacheitem_hotspotContact = cache.get(realmGet$hotspotContact);
            if (cacheitem_hotspotContact == null) {
                cacheitem_hotspotContact = com_garmevo_sw_model_entities_ContactRealmProxy.insert(realm, realmGet$hotspotContact, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.hotspotContactColKey, rowIndex, cacheitem_hotspotContact, false);
        }
        String realmGet$errorReasonValue = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$errorReasonValue();
        if (realmGet$errorReasonValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.errorReasonValueColKey, rowIndex, realmGet$errorReasonValue, false);
        }
        // Despite the variable name, this is the object key of the new row.
        return rowIndex;
    }

    /**
     * Batch form of insert. Table, native pointer and column info are fetched once for all
     * objects, and objects already in the cache, whether repeated in the iterator or reached
     * earlier through a link, are skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MessageChannelStateImpl.class);
        long tableNativePtr = table.getNativePtr();
        MessageChannelStateImplColumnInfo columnInfo = (MessageChannelStateImplColumnInfo) realm.getSchema().getColumnInfo(MessageChannelStateImpl.class);
        long pkColumnKey = columnInfo.idColKey;
        MessageChannelStateImpl object = null;
        while (objects.hasNext()) {
            object = (MessageChannelStateImpl) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object in the same file only has its existing key recorded, so
                        // later links to it resolve without writing anything.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // As in the single insert, an id that already exists is handed to the
                    // duplicate-key call instead of writing fields.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.parcelIdColKey, rowIndex, ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$parcelId(), false);
                java.util.Date realmGet$updatedDateTime = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$updatedDateTime();
                if (realmGet$updatedDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedDateTimeColKey, rowIndex, realmGet$updatedDateTime.getTime(), false);
                }
                java.util.Date realmGet$createdDateTime = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$createdDateTime();
                if (realmGet$createdDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateTimeColKey, rowIndex, realmGet$createdDateTime.getTime(), false);
                }
                String realmGet$messageStateValue = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$messageStateValue();
                if (realmGet$messageStateValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageStateValueColKey, rowIndex, realmGet$messageStateValue, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isOutboundColKey, rowIndex, ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$isOutbound(), false);
                String realmGet$sentByChannelValue = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$sentByChannelValue();
                if (realmGet$sentByChannelValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sentByChannelValueColKey, rowIndex, realmGet$sentByChannelValue, false);
                }
                String realmGet$hotspotIdTypeValue = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$hotspotIdTypeValue();
                if (realmGet$hotspotIdTypeValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hotspotIdTypeValueColKey, rowIndex, realmGet$hotspotIdTypeValue, false);
                }

                Contact realmGet$hotspotContact = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$hotspotContact();
                if (realmGet$hotspotContact != null) {
                    Long cacheitem_hotspotContact = cache.get(realmGet$hotspotContact);
                    if (cacheitem_hotspotContact == null) {
                        cacheitem_hotspotContact = com_garmevo_sw_model_entities_ContactRealmProxy.insert(realm, realmGet$hotspotContact, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.hotspotContactColKey, rowIndex, cacheitem_hotspotContact, false);
                }
                String realmGet$errorReasonValue = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$errorReasonValue();
                if (realmGet$errorReasonValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.errorReasonValueColKey, rowIndex, realmGet$errorReasonValue, false);
                }
            }
        }
    }

    /**
     * Like insert, except that a row with the same id is reused instead of being treated as a
     * duplicate. Because that row may hold old values, every nullable field and the link are
     * written explicitly, with null when the source has none.
     */
    public static long insertOrUpdate(Realm realm, MessageChannelStateImpl object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MessageChannelStateImpl.class);
        long tableNativePtr = table.getNativePtr();
        MessageChannelStateImplColumnInfo columnInfo = (MessageChannelStateImplColumnInfo) realm.getSchema().getColumnInfo(MessageChannelStateImpl.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // No error branch here: an existing row is updated in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.parcelIdColKey, rowIndex, ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$parcelId(), false);
        java.util.Date realmGet$updatedDateTime = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$updatedDateTime();
        if (realmGet$updatedDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedDateTimeColKey, rowIndex, realmGet$updatedDateTime.getTime(), false);
        } else {
            // Writes null instead of skipping, so an old value in a reused row does not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedDateTimeColKey, rowIndex, false);
        }
        java.util.Date realmGet$createdDateTime = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$createdDateTime();
        if (realmGet$createdDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateTimeColKey, rowIndex, realmGet$createdDateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdDateTimeColKey, rowIndex, false);
        }
        String realmGet$messageStateValue = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$messageStateValue();
        if (realmGet$messageStateValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageStateValueColKey, rowIndex, realmGet$messageStateValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageStateValueColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOutboundColKey, rowIndex, ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$isOutbound(), false);
        String realmGet$sentByChannelValue = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$sentByChannelValue();
        if (realmGet$sentByChannelValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sentByChannelValueColKey, rowIndex, realmGet$sentByChannelValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sentByChannelValueColKey, rowIndex, false);
        }
        String realmGet$hotspotIdTypeValue = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$hotspotIdTypeValue();
        if (realmGet$hotspotIdTypeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hotspotIdTypeValueColKey, rowIndex, realmGet$hotspotIdTypeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hotspotIdTypeValueColKey, rowIndex, false);
        }

        Contact realmGet$hotspotContact = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$hotspotContact();
        if (realmGet$hotspotContact != null) {
            Long cacheitem_hotspotContact = cache.get(realmGet$hotspotContact);
            if (cacheitem_hotspotContact == null) {
                // The Contact is inserted or updated too, so a Contact with the same key is merged
                // rather than duplicated.
                cacheitem_hotspotContact = com_garmevo_sw_model_entities_ContactRealmProxy.insertOrUpdate(realm, realmGet$hotspotContact, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.hotspotContactColKey, rowIndex, cacheitem_hotspotContact, false);
        } else {
            // Clears any link left by an earlier version of the row when the source has no
            // Contact.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.hotspotContactColKey, rowIndex);
        }
        String realmGet$errorReasonValue = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$errorReasonValue();
        if (realmGet$errorReasonValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.errorReasonValueColKey, rowIndex, realmGet$errorReasonValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.errorReasonValueColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skipping as the batch insert and the same
     * explicit null writes as the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MessageChannelStateImpl.class);
        long tableNativePtr = table.getNativePtr();
        MessageChannelStateImplColumnInfo columnInfo = (MessageChannelStateImplColumnInfo) realm.getSchema().getColumnInfo(MessageChannelStateImpl.class);
        long pkColumnKey = columnInfo.idColKey;
        MessageChannelStateImpl object = null;
        while (objects.hasNext()) {
            object = (MessageChannelStateImpl) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object in the same file is recorded by key and not rewritten,
                        // even though this is the update variant.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.parcelIdColKey, rowIndex, ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$parcelId(), false);
                java.util.Date realmGet$updatedDateTime = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$updatedDateTime();
                if (realmGet$updatedDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedDateTimeColKey, rowIndex, realmGet$updatedDateTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedDateTimeColKey, rowIndex, false);
                }
                java.util.Date realmGet$createdDateTime = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$createdDateTime();
                if (realmGet$createdDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateTimeColKey, rowIndex, realmGet$createdDateTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdDateTimeColKey, rowIndex, false);
                }
                String realmGet$messageStateValue = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$messageStateValue();
                if (realmGet$messageStateValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageStateValueColKey, rowIndex, realmGet$messageStateValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.messageStateValueColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isOutboundColKey, rowIndex, ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$isOutbound(), false);
                String realmGet$sentByChannelValue = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$sentByChannelValue();
                if (realmGet$sentByChannelValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sentByChannelValueColKey, rowIndex, realmGet$sentByChannelValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sentByChannelValueColKey, rowIndex, false);
                }
                String realmGet$hotspotIdTypeValue = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$hotspotIdTypeValue();
                if (realmGet$hotspotIdTypeValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hotspotIdTypeValueColKey, rowIndex, realmGet$hotspotIdTypeValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hotspotIdTypeValueColKey, rowIndex, false);
                }

                Contact realmGet$hotspotContact = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$hotspotContact();
                if (realmGet$hotspotContact != null) {
                    Long cacheitem_hotspotContact = cache.get(realmGet$hotspotContact);
                    if (cacheitem_hotspotContact == null) {
                        cacheitem_hotspotContact = com_garmevo_sw_model_entities_ContactRealmProxy.insertOrUpdate(realm, realmGet$hotspotContact, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.hotspotContactColKey, rowIndex, cacheitem_hotspotContact, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.hotspotContactColKey, rowIndex);
                }
                String realmGet$errorReasonValue = ((com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) object).realmGet$errorReasonValue();
                if (realmGet$errorReasonValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.errorReasonValueColKey, rowIndex, realmGet$errorReasonValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.errorReasonValueColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links until maxDepth. For example,
     * with maxDepth 0 the object itself is copied, but its Contact is requested at depth 1, which
     * is above 0, so hotspotContact becomes null.
     */
    public static MessageChannelStateImpl createDetachedCopy(MessageChannelStateImpl realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth past the limit, or a null source, yields null. This is how links beyond maxDepth
        // end up null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MessageChannelStateImpl unmanagedObject;
        if (cachedObject == null) {
            // Object not in cache. Create a detached object from managed version.
            unmanagedObject = new MessageChannelStateImpl();
            // The copy is cached with the depth it was first seen at, before its fields are
            // filled, so a cycle back to this object returns the same copy.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at this depth or shallower: the earlier copy already holds as many
                // levels as this visit could add, so it is returned unchanged.
                return (MessageChannelStateImpl) cachedObject.object;
            }
            unmanagedObject = (MessageChannelStateImpl) cachedObject.object;
            // Seen before only at a greater depth: the same copy is refilled from this shallower
            // depth, so its links can reach further, and minDepth is lowered to record that.
            cachedObject.minDepth = currentDepth;
        }
        com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface unmanagedCopy = (com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) unmanagedObject;
        com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface realmSource = (com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The copy is an unmanaged model object, so setting id here has none of the proxy's
        // primary key restrictions.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$parcelId(realmSource.realmGet$parcelId());
        unmanagedCopy.realmSet$updatedDateTime(realmSource.realmGet$updatedDateTime());
        unmanagedCopy.realmSet$createdDateTime(realmSource.realmGet$createdDateTime());
        unmanagedCopy.realmSet$messageStateValue(realmSource.realmGet$messageStateValue());
        unmanagedCopy.realmSet$isOutbound(realmSource.realmGet$isOutbound());
        unmanagedCopy.realmSet$sentByChannelValue(realmSource.realmGet$sentByChannelValue());
        unmanagedCopy.realmSet$hotspotIdTypeValue(realmSource.realmGet$hotspotIdTypeValue());

        // Deep copy of hotspotContact
        unmanagedCopy.realmSet$hotspotContact(com_garmevo_sw_model_entities_ContactRealmProxy.createDetachedCopy(realmSource.realmGet$hotspotContact(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$errorReasonValue(realmSource.realmGet$errorReasonValue());

        return unmanagedObject;
    }

    /**
     * Overwrites the fields of realmObject, an existing managed row, with the values of newObject
     * by building a complete value set and applying it to that row in one step. Returns the same
     * managed object.
     */
    static MessageChannelStateImpl update(Realm realm, MessageChannelStateImplColumnInfo columnInfo, MessageChannelStateImpl realmObject, MessageChannelStateImpl newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface realmObjectTarget = (com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) realmObject;
        com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface realmObjectSource = (com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxyInterface) newObject;
        Table table = realm.getTable(MessageChannelStateImpl.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id is included in the set, but it equals the stored key, since copyOrUpdate found this
        // row by that id.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.parcelIdColKey, realmObjectSource.realmGet$parcelId());
        builder.addDate(columnInfo.updatedDateTimeColKey, realmObjectSource.realmGet$updatedDateTime());
        builder.addDate(columnInfo.createdDateTimeColKey, realmObjectSource.realmGet$createdDateTime());
        builder.addString(columnInfo.messageStateValueColKey, realmObjectSource.realmGet$messageStateValue());
        builder.addBoolean(columnInfo.isOutboundColKey, realmObjectSource.realmGet$isOutbound());
        builder.addString(columnInfo.sentByChannelValueColKey, realmObjectSource.realmGet$sentByChannelValue());
        builder.addString(columnInfo.hotspotIdTypeValueColKey, realmObjectSource.realmGet$hotspotIdTypeValue());

        // Uses the same three link cases as in copy, except that a new Contact is always copied
        // with update true, whatever flag the caller used.
        Contact hotspotContactObj = realmObjectSource.realmGet$hotspotContact();
        if (hotspotContactObj == null) {
            builder.addNull(columnInfo.hotspotContactColKey);
        } else {
            Contact cachehotspotContact = (Contact) cache.get(hotspotContactObj);
            if (cachehotspotContact != null) {
                builder.addObject(columnInfo.hotspotContactColKey, cachehotspotContact);
            } else {
                builder.addObject(columnInfo.hotspotContactColKey, com_garmevo_sw_model_entities_ContactRealmProxy.copyOrUpdate(realm, (com_garmevo_sw_model_entities_ContactRealmProxy.ContactColumnInfo) realm.getSchema().getColumnInfo(Contact.class), hotspotContactObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.errorReasonValueColKey, realmObjectSource.realmGet$errorReasonValue());

        // Applies all collected values to the existing row whose primary key matches, including
        // explicit nulls for an empty link.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object, for example one whose row was deleted, prints as "Invalid object"
        // without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MessageChannelStateImpl = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parcelId:");
        stringBuilder.append(realmGet$parcelId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedDateTime:");
        stringBuilder.append(realmGet$updatedDateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDateTime:");
        stringBuilder.append(realmGet$createdDateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageStateValue:");
        stringBuilder.append(realmGet$messageStateValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOutbound:");
        stringBuilder.append(realmGet$isOutbound());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sentByChannelValue:");
        stringBuilder.append(realmGet$sentByChannelValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hotspotIdTypeValue:");
        stringBuilder.append(realmGet$hotspotIdTypeValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hotspotContact:");
        // The linked Contact is shown only as "Contact" or "null", so its fields are not read and
        // a circular link cannot recurse here.
        stringBuilder.append(realmGet$hotspotContact() != null ? "Contact" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{errorReasonValue:");
        stringBuilder.append(realmGet$errorReasonValue() != null ? realmGet$errorReasonValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines the Realm path, table name and object key, so two proxies over the
        // same row hash alike even though they are different Java objects.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For example, key 5 contributes 5, and key 2^32+3 gives
        // (2^32+3) XOR 1, which is 2^32+2 and narrows to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same proxy class, so an unmanaged MessageChannelStateImpl is never
        // equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxy aMessageChannelStateImpl = (com_garmevo_sw_model_entities_message_MessageChannelStateImplRealmProxy)o;

        BaseRealm otherRealm = aMessageChannelStateImpl.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live proxy over the same row are not equal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // The same row read at two different versions is not equal. hashCode leaves the version
        // out, which still keeps equal objects with equal hashes.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aMessageChannelStateImpl.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // Last test: the same path, state, version and table, plus the same object key, means the
        // same row.
        if (proxyState.getRow$realm().getObjectKey() != aMessageChannelStateImpl.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static final class ClassNameHelper {
        /**
         * Must match the class name used in the schema builder and in getSimpleClassName.
         */
        public static final String INTERNAL_CLASS_NAME = "MessageChannelStateImpl";
    }

}
