/*
 * Maps one persisted model type onto a Realm table with ten columns: a nullable string primary key
 * `uuid`, four int columns, a nullable date, a required string, two booleans and a list of
 * nullable strings. A managed instance is built only after a thread-local object context has been
 * filled with a realm, a row and column keys. `realm$injectObjectContext` moves that context into
 * `proxyState`, and each accessor then checks the realm and reads or writes that row through the
 * keys held in `columnInfo`. Static methods bring data in from a `JSONObject`, a `JsonReader`
 * stream, unmanaged objects (through an `OsObjectBuilder`) or direct native cell writes, and
 * `createDetachedCopy` copies data back out to an unmanaged object. Callers pass identity caches
 * so that each source object maps to a single target, and equality goes by realm path, version,
 * table and object key rather than by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * Managed subclass of the model: every property access goes to the bound table row instead of to
 * Java fields, and the proxy interface exposes the same `realmGet$`/`realmSet$` pairs that the
 * static helpers call on both managed and unmanaged objects.
 */
@SuppressWarnings("all")
public class com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxy extends com.garmevo.db.realm.HotspotMailSendStrategyRealmObject
    implements RealmObjectProxy, com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface {

    @SuppressWarnings("unused")
    private static final String NO_ALIAS = "";

    /**
     * Holds the native column key for each of the ten properties, resolved once per schema, so
     * that accessors never look columns up by name.
     */
    static final class HotspotMailSendStrategyRealmObjectColumnInfo extends ColumnInfo {
        /**
         * Each key is set by `addColumnDetails` in the schema constructor and copied field by
         * field in `copy`; a property added here needs a line in both places.
         */
        long uuidColKey;
        long parcelIdColKey;
        long createdDateColKey;
        long priorityColKey;
        long collapseKeyColKey;
        long timeoutColKey;
        long retryValueColKey;
        long requiresBackhaulAckColKey;
        long allowBackhaulColKey;
        long channelIntentStringColKey;

        /**
         * Resolves every column key from the live schema entry named
         * `HotspotMailSendStrategyRealmObject`, the same name used by
         * `createExpectedObjectSchemaInfo` and `ClassNameHelper`.
         */
        HotspotMailSendStrategyRealmObjectColumnInfo(OsSchemaInfo schemaInfo) {
            // The argument matches the ten column keys registered below, one per persisted
            // property.
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HotspotMailSendStrategyRealmObject");
            // The Java field name and the stored column name are passed as the same string, so
            // each property is stored under its own field name.
            this.uuidColKey = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.parcelIdColKey = addColumnDetails("parcelId", "parcelId", objectSchemaInfo);
            this.createdDateColKey = addColumnDetails("createdDate", "createdDate", objectSchemaInfo);
            this.priorityColKey = addColumnDetails("priority", "priority", objectSchemaInfo);
            this.collapseKeyColKey = addColumnDetails("collapseKey", "collapseKey", objectSchemaInfo);
            this.timeoutColKey = addColumnDetails("timeout", "timeout", objectSchemaInfo);
            this.retryValueColKey = addColumnDetails("retryValue", "retryValue", objectSchemaInfo);
            this.requiresBackhaulAckColKey = addColumnDetails("requiresBackhaulAck", "requiresBackhaulAck", objectSchemaInfo);
            this.allowBackhaulColKey = addColumnDetails("allowBackhaul", "allowBackhaul", objectSchemaInfo);
            this.channelIntentStringColKey = addColumnDetails("channelIntentString", "channelIntentString", objectSchemaInfo);
        }

        /**
         * Copy constructor used by `copy(boolean)`; the base class receives `mutable`, and every
         * key is then copied over from `src`.
         */
        HotspotMailSendStrategyRealmObjectColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new HotspotMailSendStrategyRealmObjectColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final HotspotMailSendStrategyRealmObjectColumnInfo src = (HotspotMailSendStrategyRealmObjectColumnInfo) rawSrc;
            final HotspotMailSendStrategyRealmObjectColumnInfo dst = (HotspotMailSendStrategyRealmObjectColumnInfo) rawDst;
            dst.uuidColKey = src.uuidColKey;
            dst.parcelIdColKey = src.parcelIdColKey;
            dst.createdDateColKey = src.createdDateColKey;
            dst.priorityColKey = src.priorityColKey;
            dst.collapseKeyColKey = src.collapseKeyColKey;
            dst.timeoutColKey = src.timeoutColKey;
            dst.retryValueColKey = src.retryValueColKey;
            dst.requiresBackhaulAckColKey = src.requiresBackhaulAckColKey;
            dst.allowBackhaulColKey = src.allowBackhaulColKey;
            dst.channelIntentStringColKey = src.channelIntentStringColKey;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by `getExpectedObjectSchemaInfo`, so
     * every caller shares one description of the table.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this instance belongs to; set only by `realm$injectObjectContext`.
     */
    private HotspotMailSendStrategyRealmObjectColumnInfo columnInfo;
    /**
     * Realm, row and construction flags for this managed object; every accessor reads through it,
     * and while it is null the object has no row.
     */
    private ProxyState<com.garmevo.db.realm.HotspotMailSendStrategyRealmObject> proxyState;
    /**
     * Lazily created wrapper for the string list, reused on later reads so that repeated gets
     * return the same `RealmList` instance.
     */
    private RealmList<String> channelIntentStringRealmList;

    /**
     * Marks construction as finished, which switches the setters from default-value handling to
     * normal checked writes. `proxyState` must already be non-null here, and every construction in
     * this file fills the thread-local object context before calling `new`.
     */
    com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context into this instance. The early return makes a second
     * call a no-op, so a proxy already bound to a row is never rebound.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Reads whatever the creating thread stored; callers set the context right before
        // constructing a proxy and clear it afterwards, so the values describe exactly this
        // object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (HotspotMailSendStrategyRealmObjectColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.garmevo.db.realm.HotspotMailSendStrategyRealmObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // `acceptDefaultValue` and `excludeFields` decide whether setter calls made during
        // construction write anything; see the setters below.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the realm first, so a closed realm or a call from another thread fails before any
     * native read; `uuid` is nullable, so this may return null.
     */
    @Override
    public String realmGet$uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uuidColKey);
    }

    /**
     * While the object is under construction the call is ignored, because the primary key was
     * already written when the row was created. Afterwards it always throws once the realm check
     * passes, so `uuid` cannot be changed on a managed object.
     */
    @Override
    public void realmSet$uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    /**
     * The column holds a 64-bit integer; every setter in this file writes an `int`, so stored
     * values stay in `int` range and the narrowing cast keeps them intact.
     */
    @Override
    public int realmGet$parcelId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.parcelIdColKey);
    }

    /**
     * Follows the same two-phase pattern as the other scalar setters in this class.
     */
    @Override
    public void realmSet$parcelId(int value) {
        // During construction, a field initializer's value is written only when the context
        // allowed default values. If it did not, as in `newProxyInstance`, `copyOrUpdate` and the
        // JSON update path, the call is dropped so that it cannot overwrite existing row data.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the table with the default-value flag set, keyed by this row's object
            // key, instead of using the normal row setter.
            row.getTable().setLong(columnInfo.parcelIdColKey, row.getObjectKey(), value, true);
            return;
        }

        // After construction, a normal write: the validity check comes first, so no write reaches
        // a closed or wrong-thread realm.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.parcelIdColKey, value);
    }

    /**
     * The date column is nullable, so the null test comes before `getDate`; a null cell comes back
     * as Java null.
     */
    @Override
    public Date realmGet$createdDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createdDateColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.createdDateColKey);
    }

    /**
     * Accepts null in both phases, because the schema marks `createdDate` as not required; null
     * clears the cell instead of storing a date.
     */
    @Override
    public void realmSet$createdDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.createdDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.createdDateColKey, value);
        }
    }

    /**
     * Read the same way as `parcelId`: a 64-bit cell narrowed to `int`.
     */
    @Override
    public int realmGet$priority() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.priorityColKey);
    }

    /**
     * Same construction-time default handling as `parcelId`; `priority` is required and
     * non-indexed.
     */
    @Override
    public void realmSet$priority(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.priorityColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.priorityColKey, value);
    }

    /**
     * Read the same way as `parcelId`: a 64-bit cell narrowed to `int`.
     */
    @Override
    public int realmGet$collapseKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.collapseKeyColKey);
    }

    /**
     * Same construction-time default handling as `parcelId`.
     */
    @Override
    public void realmSet$collapseKey(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.collapseKeyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.collapseKeyColKey, value);
    }

    /**
     * Read the same way as `parcelId`: a 64-bit cell narrowed to `int`.
     */
    @Override
    public int realmGet$timeout() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.timeoutColKey);
    }

    /**
     * Same construction-time default handling as `parcelId`.
     */
    @Override
    public void realmSet$timeout(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.timeoutColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.timeoutColKey, value);
    }

    /**
     * `retryValue` is required in the schema, so a valid row always returns a non-null string
     * here.
     */
    @Override
    public String realmGet$retryValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.retryValueColKey);
    }

    /**
     * Rejects null in both phases with `IllegalArgumentException`, because the column is required.
     * A null default from an initializer therefore fails construction when default values are
     * accepted.
     */
    @Override
    public void realmSet$retryValue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The null check runs only after the accept-default test, so a null initializer is
            // ignored silently when defaults are not accepted.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'retryValue' to null.");
            }
            row.getTable().setString(columnInfo.retryValueColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'retryValue' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.retryValueColKey, value);
        }
    }

    /**
     * Boolean columns are required, so the read always yields true or false on a valid row.
     */
    @Override
    public boolean realmGet$requiresBackhaulAck() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.requiresBackhaulAckColKey);
    }

    /**
     * Same construction-time default handling as the int setters, applied to the boolean column.
     */
    @Override
    public void realmSet$requiresBackhaulAck(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.requiresBackhaulAckColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.requiresBackhaulAckColKey, value);
    }

    @Override
    public boolean realmGet$allowBackhaul() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.allowBackhaulColKey);
    }

    /**
     * Same construction-time default handling as the int setters, applied to the boolean column.
     */
    @Override
    public void realmSet$allowBackhaul(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.allowBackhaulColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.allowBackhaulColKey, value);
    }

    /**
     * Returns a live view of the row's string list, not a copy; the wrapper is built on the first
     * call and cached in `channelIntentStringRealmList`.
     */
    @Override
    public RealmList<String> realmGet$channelIntentString() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (channelIntentStringRealmList != null) {
            return channelIntentStringRealmList;
        } else {
            // Asks the row for the value list as `STRING_LIST`, matching the list property
            // registered in the schema.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.channelIntentStringColKey, RealmFieldType.STRING_LIST);
            channelIntentStringRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return channelIntentStringRealmList;
        }
    }

    /**
     * Replaces the whole stored list with the given elements. Unlike the scalar setters, an
     * accepted construction-time call falls through to the same write path used after
     * construction.
     */
    @Override
    public void realmSet$channelIntentString(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // JSON creation puts this field in the exclude list when the JSON supplies it, so the
            // initializer's list is not written and then overwritten.
            if (proxyState.getExcludeFields$realm().contains("channelIntentString")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.channelIntentStringColKey, RealmFieldType.STRING_LIST);
        // Clears first so that the result equals `value` exactly. For example, a stored list [a,
        // b] set to [c] becomes [c], not [a, b, c].
        osList.removeAll();
        // A null argument leaves the stored list empty rather than null.
        if (value == null) {
            return;
        }
        for (String item : value) {
            // List elements are nullable (the list property is not required), so null items are
            // stored as null entries and keep their position.
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Describes the table this code expects: 10 persisted properties and 0 computed ones, in the
     * same order as the column-info fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "HotspotMailSendStrategyRealmObject", false, 10, 0);
        // `uuid` is the primary key and is not required, so one row may carry a null key; lookups
        // in this file handle that through `findFirstNull`.
        builder.addPersistedProperty("", "uuid", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // `parcelId` is the only indexed column.
        builder.addPersistedProperty("", "parcelId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "createdDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "priority", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "collapseKey", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "timeout", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "retryValue", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "requiresBackhaulAck", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "allowBackhaul", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // Registered as a value list of strings; not required means individual elements may be
        // null.
        builder.addPersistedValueListProperty("", "channelIntentString", RealmFieldType.STRING_LIST, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared description built at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info bound to the keys of the given live schema.
     */
    public static HotspotMailSendStrategyRealmObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HotspotMailSendStrategyRealmObjectColumnInfo(schemaInfo);
    }

    /**
     * Must equal the schema name used in `createExpectedObjectSchemaInfo` and `ClassNameHelper`.
     */
    public static String getSimpleClassName() {
        return "HotspotMailSendStrategyRealmObject";
    }

    /**
     * Builds or updates a managed object from a `JSONObject`. With `update`, an existing row with
     * the same `uuid` is reused. Otherwise a new row is created with that key. Only keys present
     * in the JSON are written, so absent fields keep their existing or default values.
     */
    public static com.garmevo.db.realm.HotspotMailSendStrategyRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Collects fields whose initializer defaults must be skipped at creation because the JSON
        // will set them.
        final List<String> excludeFields = new ArrayList<String>(1);
        com.garmevo.db.realm.HotspotMailSendStrategyRealmObject obj = null;
        if (update) {
            Table table = realm.getTable(com.garmevo.db.realm.HotspotMailSendStrategyRealmObject.class);
            HotspotMailSendStrategyRealmObjectColumnInfo columnInfo = (HotspotMailSendStrategyRealmObjectColumnInfo) realm.getSchema().getColumnInfo(com.garmevo.db.realm.HotspotMailSendStrategyRealmObject.class);
            long pkColumnKey = columnInfo.uuidColKey;
            long rowIndex = Table.NO_MATCH;
            // `isNull` in org.json is also true when the key is absent. For example,
            // `{"priority":1}` with `update` searches for a row with a null `uuid`; if none
            // exists, the creation branch then throws because `uuid` is missing.
            if (json.isNull("uuid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uuid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set with default values off and no excluded fields, so field
                    // initializers cannot overwrite the existing row; `finally` clears the
                    // thread-local even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.garmevo.db.realm.HotspotMailSendStrategyRealmObject.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Still null when `update` was false or no row matched the key, so a new row is needed.
        if (obj == null) {
            if (json.has("channelIntentString")) {
                excludeFields.add("channelIntentString");
            }
            // The key goes to `createObjectInternal` so the row is created with its primary key,
            // which is why `realmSet$uuid` ignores construction-time calls.
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    obj = (io.realm.com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxy) realm.createObjectInternal(com.garmevo.db.realm.HotspotMailSendStrategyRealmObject.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxy) realm.createObjectInternal(com.garmevo.db.realm.HotspotMailSendStrategyRealmObject.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                // A new object cannot be made without a primary key; note that a JSON null `uuid`
                // is accepted above and gives a row with a null key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }

        // Required int columns reject JSON null with `IllegalArgumentException`, and `getInt`
        // converts the JSON value to `int`.
        if (json.has("parcelId")) {
            if (json.isNull("parcelId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'parcelId' to null.");
            } else {
                ((com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface) obj).realmSet$parcelId((int) json.getInt("parcelId"));
            }
        }
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                ((com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface) obj).realmSet$createdDate(null);
            } else {
                // A string is parsed with `JsonUtils.stringToDate`; any other value is read as a
                // long and used as epoch milliseconds, e.g. 86400000 gives one day after the
                // epoch.
                Object timestamp = json.get("createdDate");
                if (timestamp instanceof String) {
                    ((com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface) obj).realmSet$createdDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface) obj).realmSet$createdDate(new Date(json.getLong("createdDate")));
                }
            }
        }
        if (json.has("priority")) {
            if (json.isNull("priority")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'priority' to null.");
            } else {
                ((com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface) obj).realmSet$priority((int) json.getInt("priority"));
            }
        }
        if (json.has("collapseKey")) {
            if (json.isNull("collapseKey")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'collapseKey' to null.");
            } else {
                ((com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface) obj).realmSet$collapseKey((int) json.getInt("collapseKey"));
            }
        }
        if (json.has("timeout")) {
            if (json.isNull("timeout")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timeout' to null.");
            } else {
                ((com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface) obj).realmSet$timeout((int) json.getInt("timeout"));
            }
        }
        // A JSON null here reaches `realmSet$retryValue(null)`, which throws
        // `IllegalArgumentException` because the column is required.
        if (json.has("retryValue")) {
            if (json.isNull("retryValue")) {
                ((com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface) obj).realmSet$retryValue(null);
            } else {
                ((com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface) obj).realmSet$retryValue((String) json.getString("retryValue"));
            }
        }
        if (json.has("requiresBackhaulAck")) {
            if (json.isNull("requiresBackhaulAck")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'requiresBackhaulAck' to null.");
            } else {
                ((com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface) obj).realmSet$requiresBackhaulAck((boolean) json.getBoolean("requiresBackhaulAck"));
            }
        }
        if (json.has("allowBackhaul")) {
            if (json.isNull("allowBackhaul")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowBackhaul' to null.");
            } else {
                ((com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface) obj).realmSet$allowBackhaul((boolean) json.getBoolean("allowBackhaul"));
            }
        }
        // The list is handed to `ProxyUtils` with the JSON and its key; this call runs whether or
        // not the JSON contains `channelIntentString`.
        ProxyUtils.setRealmListWithJsonObject(realm, ((com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface) obj).realmGet$channelIntentString(), json, "channelIntentString", update);
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new unmanaged model object, then stores it with
     * `copyToRealmOrUpdate`, so a row with the same `uuid` is updated instead of duplicated.
     */
    @SuppressWarnings("cast")
    public static com.garmevo.db.realm.HotspotMailSendStrategyRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Filled field by field through the proxy interface; nothing touches the realm until the
        // whole object has been read.
        final com.garmevo.db.realm.HotspotMailSendStrategyRealmObject obj = new com.garmevo.db.realm.HotspotMailSendStrategyRealmObject();
        final com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface objProxy =
                (com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A null `uuid` is consumed with `skipValue` and then set explicitly; either way the
            // key counts as present.
            if (name.equals("uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                }
                // Records that the key appeared, since a missing `uuid` is only detected after the
                // whole object has been read.
                jsonHasPrimaryKey = true;
            } else if (name.equals("parcelId")) {
                // For required fields the null token is consumed before throwing, and the
                // exception carries the field name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'parcelId' to null.");
                } else {
                    objProxy.realmSet$parcelId((int) reader.nextInt());
                }
            } else if (name.equals("createdDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createdDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only values from 0 upward are applied. For example, -1 or -500 leaves
                    // `createdDate` at whatever the new object already holds.
                    if (timestamp > -1) {
                        objProxy.realmSet$createdDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$createdDate(JsonUtils.stringToDate((String) reader.nextString()));
                }
            } else if (name.equals("priority")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'priority' to null.");
                } else {
                    objProxy.realmSet$priority((int) reader.nextInt());
                }
            } else if (name.equals("collapseKey")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'collapseKey' to null.");
                } else {
                    objProxy.realmSet$collapseKey((int) reader.nextInt());
                }
            } else if (name.equals("timeout")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'timeout' to null.");
                } else {
                    objProxy.realmSet$timeout((int) reader.nextInt());
                }
            } else if (name.equals("retryValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$retryValue((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$retryValue(null);
                }
            } else if (name.equals("requiresBackhaulAck")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'requiresBackhaulAck' to null.");
                } else {
                    objProxy.realmSet$requiresBackhaulAck((boolean) reader.nextBoolean());
                }
            } else if (name.equals("allowBackhaul")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allowBackhaul' to null.");
                } else {
                    objProxy.realmSet$allowBackhaul((boolean) reader.nextBoolean());
                }
            } else if (name.equals("channelIntentString")) {
                // The whole JSON array is read into a new list by `ProxyUtils`, which advances the
                // reader past the array.
                objProxy.realmSet$channelIntentString(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else {
                // Unknown keys are skipped, value included, so extra JSON fields do not fail the
                // parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after `endObject`, so the reader has consumed the whole object even when this
        // throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        // Only this step writes to the realm; everything above works on the unmanaged object.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled just before construction so that
     * `realm$injectObjectContext` picks up this realm and row, and it is cleared right after.
     */
    static com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Default values are off, so initializers run by construction leave the row untouched.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.garmevo.db.realm.HotspotMailSendStrategyRealmObject.class), false, Collections.<String>emptyList());
        io.realm.com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxy obj = new io.realm.com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Copies an unmanaged object into the realm, or updates the row with the same `uuid` when
     * `update` is set. A live managed object from the same realm file comes back unchanged. The
     * cache maps source objects to their managed results, so a repeated source yields one managed
     * object.
     */
    public static com.garmevo.db.realm.HotspotMailSendStrategyRealmObject copyOrUpdate(Realm realm, HotspotMailSendStrategyRealmObjectColumnInfo columnInfo, com.garmevo.db.realm.HotspotMailSendStrategyRealmObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and go through the copy path even when they come from
        // the same realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Managed objects are bound to the thread of their realm instance, so an object
                // from another thread is refused instead of read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file means the object already lives in this realm, so no copy is needed;
                // objects from a different file fall through and are copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source was already copied or matched earlier in the same operation, so
        // the earlier result is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.garmevo.db.realm.HotspotMailSendStrategyRealmObject) cachedRealmObject;
        } else {
            com.garmevo.db.realm.HotspotMailSendStrategyRealmObject realmObject = null;
            // Update is possible only when a row with this primary key already exists; otherwise
            // `canUpdate` is reset and a new row is copied in.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.garmevo.db.realm.HotspotMailSendStrategyRealmObject.class);
                long pkColumnKey = columnInfo.uuidColKey;
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface) object).realmGet$uuid();
                if (primaryKeyValue == null) {
                    rowIndex = table.findFirstNull(pkColumnKey);
                } else {
                    rowIndex = table.findFirstString(pkColumnKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // Binds a proxy to the matched row with default values off, so
                        // construction cannot overwrite the row before `update` runs.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxy();
                        // Cached before `update` runs, so any later lookup of this source during
                        // the same operation reuses the proxy instead of creating another row.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // A matched row is overwritten in place by `update`; otherwise `copy` creates a new
            // row. For example, an existing `uuid` "A" with `update` true goes to `update`, and an
            // unknown "B" goes to `copy`.
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new managed row from every field of `newObject` and returns a proxy bound to it;
     * returns the cached copy if this source was handled already.
     */
    public static com.garmevo.db.realm.HotspotMailSendStrategyRealmObject copy(Realm realm, HotspotMailSendStrategyRealmObjectColumnInfo columnInfo, com.garmevo.db.realm.HotspotMailSendStrategyRealmObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.garmevo.db.realm.HotspotMailSendStrategyRealmObject) cachedRealmObject;
        }

        com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface unmanagedSource = (com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface) newObject;

        Table table = realm.getTable(com.garmevo.db.realm.HotspotMailSendStrategyRealmObject.class);
        // The builder collects all values first and creates the row in one step, so the row never
        // exists with only some fields set.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uuidColKey, unmanagedSource.realmGet$uuid());
        builder.addInteger(columnInfo.parcelIdColKey, unmanagedSource.realmGet$parcelId());
        builder.addDate(columnInfo.createdDateColKey, unmanagedSource.realmGet$createdDate());
        builder.addInteger(columnInfo.priorityColKey, unmanagedSource.realmGet$priority());
        builder.addInteger(columnInfo.collapseKeyColKey, unmanagedSource.realmGet$collapseKey());
        builder.addInteger(columnInfo.timeoutColKey, unmanagedSource.realmGet$timeout());
        builder.addString(columnInfo.retryValueColKey, unmanagedSource.realmGet$retryValue());
        builder.addBoolean(columnInfo.requiresBackhaulAckColKey, unmanagedSource.realmGet$requiresBackhaulAck());
        builder.addBoolean(columnInfo.allowBackhaulColKey, unmanagedSource.realmGet$allowBackhaul());
        // The string list is passed whole; the builder stores it with the other fields when the
        // row is created.
        builder.addStringList(columnInfo.channelIntentStringColKey, unmanagedSource.realmGet$channelIntentString());

        // Create the underlying object and cache it
        com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching the managed copy makes later references to the same source resolve to this row.
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    /**
     * Writes one object straight into native table cells without building proxies, and returns the
     * object key of its row. A live managed object from the same realm file just returns its own
     * key.
     */
    public static long insert(Realm realm, com.garmevo.db.realm.HotspotMailSendStrategyRealmObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.garmevo.db.realm.HotspotMailSendStrategyRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        HotspotMailSendStrategyRealmObjectColumnInfo columnInfo = (HotspotMailSendStrategyRealmObjectColumnInfo) realm.getSchema().getColumnInfo(com.garmevo.db.realm.HotspotMailSendStrategyRealmObject.class);
        long pkColumnKey = columnInfo.uuidColKey;
        com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface realmObjectSource = (com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface) object;
        String primaryKeyValue = realmObjectSource.realmGet$uuid();
        long rowIndex = Table.NO_MATCH;
        // A null key is searched with `findFirstNull`, matching the nullable primary key column.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Plain insert never reuses a row: a new row is created for an unused key.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing row with this key is reported through
            // `throwDuplicatePrimaryKeyException`.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row key so that bulk insert skips this object if it appears again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.parcelIdColKey, rowIndex, realmObjectSource.realmGet$parcelId(), false);
        Date realmGet$createdDate = realmObjectSource.realmGet$createdDate();
        // A null date is not written, so a new row keeps the column's initial value;
        // `insertOrUpdate` writes null explicitly instead.
        if (realmGet$createdDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateColKey, rowIndex, realmGet$createdDate.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.priorityColKey, rowIndex, realmObjectSource.realmGet$priority(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.collapseKeyColKey, rowIndex, realmObjectSource.realmGet$collapseKey(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeoutColKey, rowIndex, realmObjectSource.realmGet$timeout(), false);
        String realmGet$retryValue = realmObjectSource.realmGet$retryValue();
        // A null `retryValue` is not written either, so the new row keeps the column's initial
        // value.
        if (realmGet$retryValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retryValueColKey, rowIndex, realmGet$retryValue, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.requiresBackhaulAckColKey, rowIndex, realmObjectSource.realmGet$requiresBackhaulAck(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowBackhaulColKey, rowIndex, realmObjectSource.realmGet$allowBackhaul(), false);

        // A null list writes nothing; otherwise every element is appended in order, with null
        // items stored as null entries.
        RealmList<String> channelIntentStringList = realmObjectSource.realmGet$channelIntentString();
        if (channelIntentStringList != null) {
            OsList channelIntentStringOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.channelIntentStringColKey);
            for (String channelIntentStringItem : channelIntentStringList) {
                if (channelIntentStringItem == null) {
                    channelIntentStringOsList.addNull();
                } else {
                    channelIntentStringOsList.addString(channelIntentStringItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of `insert`: table, pointer and column keys are looked up once for the whole
     * iterator, and each object follows the single-object rules, duplicate-key check included.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.garmevo.db.realm.HotspotMailSendStrategyRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        HotspotMailSendStrategyRealmObjectColumnInfo columnInfo = (HotspotMailSendStrategyRealmObjectColumnInfo) realm.getSchema().getColumnInfo(com.garmevo.db.realm.HotspotMailSendStrategyRealmObject.class);
        long pkColumnKey = columnInfo.uuidColKey;
        com.garmevo.db.realm.HotspotMailSendStrategyRealmObject object = null;
        while (objects.hasNext()) {
            object = (com.garmevo.db.realm.HotspotMailSendStrategyRealmObject) objects.next();
            // Objects already in the cache were written earlier in this operation and are skipped,
            // so a repeated object is not written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // A live managed object from this realm file only records its own key, and the
                    // loop moves on to the next object.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface realmObjectSource = (com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface) object;
                String primaryKeyValue = realmObjectSource.realmGet$uuid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.parcelIdColKey, rowIndex, realmObjectSource.realmGet$parcelId(), false);
                Date realmGet$createdDate = realmObjectSource.realmGet$createdDate();
                if (realmGet$createdDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateColKey, rowIndex, realmGet$createdDate.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.priorityColKey, rowIndex, realmObjectSource.realmGet$priority(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.collapseKeyColKey, rowIndex, realmObjectSource.realmGet$collapseKey(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.timeoutColKey, rowIndex, realmObjectSource.realmGet$timeout(), false);
                String realmGet$retryValue = realmObjectSource.realmGet$retryValue();
                if (realmGet$retryValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.retryValueColKey, rowIndex, realmGet$retryValue, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.requiresBackhaulAckColKey, rowIndex, realmObjectSource.realmGet$requiresBackhaulAck(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allowBackhaulColKey, rowIndex, realmObjectSource.realmGet$allowBackhaul(), false);

                RealmList<String> channelIntentStringList = realmObjectSource.realmGet$channelIntentString();
                if (channelIntentStringList != null) {
                    OsList channelIntentStringOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.channelIntentStringColKey);
                    for (String channelIntentStringItem : channelIntentStringList) {
                        if (channelIntentStringItem == null) {
                            channelIntentStringOsList.addNull();
                        } else {
                            channelIntentStringOsList.addString(channelIntentStringItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Like `insert`, but an existing row with the same `uuid` is reused and fully overwritten
     * instead of being reported as a duplicate. Returns the row's object key.
     */
    public static long insertOrUpdate(Realm realm, com.garmevo.db.realm.HotspotMailSendStrategyRealmObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.garmevo.db.realm.HotspotMailSendStrategyRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        HotspotMailSendStrategyRealmObjectColumnInfo columnInfo = (HotspotMailSendStrategyRealmObjectColumnInfo) realm.getSchema().getColumnInfo(com.garmevo.db.realm.HotspotMailSendStrategyRealmObject.class);
        long pkColumnKey = columnInfo.uuidColKey;
        com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface realmObjectSource = (com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface) object;
        String primaryKeyValue = realmObjectSource.realmGet$uuid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row, so calling this twice with the same object leaves one
        // row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.parcelIdColKey, rowIndex, realmObjectSource.realmGet$parcelId(), false);
        Date realmGet$createdDate = realmObjectSource.realmGet$createdDate();
        if (realmGet$createdDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateColKey, rowIndex, realmGet$createdDate.getTime(), false);
        } else {
            // Null is written explicitly so that an updated row does not keep an older date.
            Table.nativeSetNull(tableNativePtr, columnInfo.createdDateColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.priorityColKey, rowIndex, realmObjectSource.realmGet$priority(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.collapseKeyColKey, rowIndex, realmObjectSource.realmGet$collapseKey(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeoutColKey, rowIndex, realmObjectSource.realmGet$timeout(), false);
        String realmGet$retryValue = realmObjectSource.realmGet$retryValue();
        if (realmGet$retryValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retryValueColKey, rowIndex, realmGet$retryValue, false);
        } else {
            // Null is written explicitly for the required `retryValue` column, as for the nullable
            // date.
            Table.nativeSetNull(tableNativePtr, columnInfo.retryValueColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.requiresBackhaulAckColKey, rowIndex, realmObjectSource.realmGet$requiresBackhaulAck(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowBackhaulColKey, rowIndex, realmObjectSource.realmGet$allowBackhaul(), false);

        OsList channelIntentStringOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.channelIntentStringColKey);
        // The list is cleared before re-adding, so the stored list equals the source. For example,
        // stored [x, y] with source [z] ends as [z], and a null source list ends empty.
        channelIntentStringOsList.removeAll();
        RealmList<String> channelIntentStringList = realmObjectSource.realmGet$channelIntentString();
        if (channelIntentStringList != null) {
            for (String channelIntentStringItem : channelIntentStringList) {
                if (channelIntentStringItem == null) {
                    channelIntentStringOsList.addNull();
                } else {
                    channelIntentStringOsList.addString(channelIntentStringItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of `insertOrUpdate`, sharing one table lookup for the whole iterator and applying
     * the single-object overwrite rules to each object.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.garmevo.db.realm.HotspotMailSendStrategyRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        HotspotMailSendStrategyRealmObjectColumnInfo columnInfo = (HotspotMailSendStrategyRealmObjectColumnInfo) realm.getSchema().getColumnInfo(com.garmevo.db.realm.HotspotMailSendStrategyRealmObject.class);
        long pkColumnKey = columnInfo.uuidColKey;
        com.garmevo.db.realm.HotspotMailSendStrategyRealmObject object = null;
        while (objects.hasNext()) {
            object = (com.garmevo.db.realm.HotspotMailSendStrategyRealmObject) objects.next();
            // Objects already handled in this operation are skipped, and managed objects from this
            // realm file only record their own key.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface realmObjectSource = (com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface) object;
                String primaryKeyValue = realmObjectSource.realmGet$uuid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.parcelIdColKey, rowIndex, realmObjectSource.realmGet$parcelId(), false);
                Date realmGet$createdDate = realmObjectSource.realmGet$createdDate();
                if (realmGet$createdDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateColKey, rowIndex, realmGet$createdDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdDateColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.priorityColKey, rowIndex, realmObjectSource.realmGet$priority(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.collapseKeyColKey, rowIndex, realmObjectSource.realmGet$collapseKey(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.timeoutColKey, rowIndex, realmObjectSource.realmGet$timeout(), false);
                String realmGet$retryValue = realmObjectSource.realmGet$retryValue();
                if (realmGet$retryValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.retryValueColKey, rowIndex, realmGet$retryValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.retryValueColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.requiresBackhaulAckColKey, rowIndex, realmObjectSource.realmGet$requiresBackhaulAck(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allowBackhaulColKey, rowIndex, realmObjectSource.realmGet$allowBackhaul(), false);

                OsList channelIntentStringOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.channelIntentStringColKey);
                channelIntentStringOsList.removeAll();
                RealmList<String> channelIntentStringList = realmObjectSource.realmGet$channelIntentString();
                if (channelIntentStringList != null) {
                    for (String channelIntentStringItem : channelIntentStringList) {
                        if (channelIntentStringItem == null) {
                            channelIntentStringOsList.addNull();
                        } else {
                            channelIntentStringOsList.addString(channelIntentStringItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged one, reading every field through the managed
     * accessors. The depth limit and the cache follow the shared detached-copy protocol; this type
     * has no object links, so only the top-level check matters here.
     */
    public static com.garmevo.db.realm.HotspotMailSendStrategyRealmObject createDetachedCopy(com.garmevo.db.realm.HotspotMailSendStrategyRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond the requested depth, or for a null source, nothing is copied. For example,
        // `maxDepth` 0 with `currentDepth` 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        com.garmevo.db.realm.HotspotMailSendStrategyRealmObject unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at the same or a shallower depth: the earlier copy is returned as
                // is.
                return (com.garmevo.db.realm.HotspotMailSendStrategyRealmObject) cachedObject.object;
            }
            // Seen before only at a deeper level, so the same unmanaged object is refilled and its
            // recorded depth is lowered. For example, `minDepth` 3 reached again at depth 1
            // becomes 1.
            unmanagedObject = (com.garmevo.db.realm.HotspotMailSendStrategyRealmObject) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // Cached before its fields are filled, so any reference back to this source during the
            // copy resolves to this object.
            unmanagedObject = new com.garmevo.db.realm.HotspotMailSendStrategyRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface unmanagedCopy = (com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface) unmanagedObject;
        com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface realmSource = (com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Goes through the unmanaged object's own setters; on an unmanaged instance the primary
        // key can be set freely.
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        unmanagedCopy.realmSet$parcelId(realmSource.realmGet$parcelId());
        unmanagedCopy.realmSet$createdDate(realmSource.realmGet$createdDate());
        unmanagedCopy.realmSet$priority(realmSource.realmGet$priority());
        unmanagedCopy.realmSet$collapseKey(realmSource.realmGet$collapseKey());
        unmanagedCopy.realmSet$timeout(realmSource.realmGet$timeout());
        unmanagedCopy.realmSet$retryValue(realmSource.realmGet$retryValue());
        unmanagedCopy.realmSet$requiresBackhaulAck(realmSource.realmGet$requiresBackhaulAck());
        unmanagedCopy.realmSet$allowBackhaul(realmSource.realmGet$allowBackhaul());

        // Deep copy of channelIntentString
        unmanagedCopy.realmSet$channelIntentString(new RealmList<String>());
        // A fresh `RealmList` receives every element, so the detached list is separate from the
        // managed one and later edits to either do not reach the other.
        unmanagedCopy.realmGet$channelIntentString().addAll(realmSource.realmGet$channelIntentString());

        return unmanagedObject;
    }

    /**
     * Overwrites every field of the existing row behind `realmObject` with the values in
     * `newObject`, then returns `realmObject`; `copyOrUpdate` only calls this after finding a row
     * with the same `uuid`.
     */
    static com.garmevo.db.realm.HotspotMailSendStrategyRealmObject update(Realm realm, HotspotMailSendStrategyRealmObjectColumnInfo columnInfo, com.garmevo.db.realm.HotspotMailSendStrategyRealmObject realmObject, com.garmevo.db.realm.HotspotMailSendStrategyRealmObject newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface realmObjectTarget = (com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface) realmObject;
        com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface realmObjectSource = (com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxyInterface) newObject;
        Table table = realm.getTable(com.garmevo.db.realm.HotspotMailSendStrategyRealmObject.class);
        // The builder gathers all values and applies them together in
        // `updateExistingTopLevelObject`, so there is one write and no partial update.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.uuidColKey, realmObjectSource.realmGet$uuid());
        builder.addInteger(columnInfo.parcelIdColKey, realmObjectSource.realmGet$parcelId());
        builder.addDate(columnInfo.createdDateColKey, realmObjectSource.realmGet$createdDate());
        builder.addInteger(columnInfo.priorityColKey, realmObjectSource.realmGet$priority());
        builder.addInteger(columnInfo.collapseKeyColKey, realmObjectSource.realmGet$collapseKey());
        builder.addInteger(columnInfo.timeoutColKey, realmObjectSource.realmGet$timeout());
        builder.addString(columnInfo.retryValueColKey, realmObjectSource.realmGet$retryValue());
        builder.addBoolean(columnInfo.requiresBackhaulAckColKey, realmObjectSource.realmGet$requiresBackhaulAck());
        builder.addBoolean(columnInfo.allowBackhaulColKey, realmObjectSource.realmGet$allowBackhaul());
        builder.addStringList(columnInfo.channelIntentStringColKey, realmObjectSource.realmGet$channelIntentString());
        // Writes the gathered values onto the existing row; the list is written from `newObject`'s
        // list along with the scalar fields.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Produces a one-line summary of every field; an invalid object (a deleted row or a closed
     * realm) gives "Invalid object" instead of throwing.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("HotspotMailSendStrategyRealmObject = proxy[");
        stringBuilder.append("{uuid:");
        // Null `uuid` and `createdDate` print as the text "null".
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parcelId:");
        stringBuilder.append(realmGet$parcelId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDate:");
        stringBuilder.append(realmGet$createdDate() != null ? realmGet$createdDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priority:");
        stringBuilder.append(realmGet$priority());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{collapseKey:");
        stringBuilder.append(realmGet$collapseKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeout:");
        stringBuilder.append(realmGet$timeout());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{retryValue:");
        // No null branch is needed, because the required `retryValue` column always holds a string
        // on a valid row.
        stringBuilder.append(realmGet$retryValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requiresBackhaulAck:");
        stringBuilder.append(realmGet$requiresBackhaulAck());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowBackhaul:");
        stringBuilder.append(realmGet$allowBackhaul());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelIntentString:");
        // Prints only the element count. For example, three entries give "RealmList<String>[3]".
        stringBuilder.append("RealmList<String>[").append(realmGet$channelIntentString().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the realm and row binding to the static helpers, which check it to decide whether an
     * object is already managed.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key, the same things `equals` compares apart from
     * the frozen flag and version, so equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. For example, key 4294967298 (2^32 + 2) gives 2^32 + 3
        // after the XOR with its high half 1, and the cast keeps 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Compares row identity, not field values: two proxies are equal only if they share class,
     * realm path, frozen state, realm version, table and object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class compare equal; an unmanaged model object never equals
        // a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxy aHotspotMailSendStrategyRealmObject = (com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aHotspotMailSendStrategyRealmObject.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen snapshot never equals a live object, even for the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two objects from different versions of the same realm are unequal even when they point
        // at the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aHotspotMailSendStrategyRealmObject.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The last check: the same table and the same object key mean the same row.
        if (proxyState.getRow$realm().getObjectKey() != aHotspotMailSendStrategyRealmObject.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal table name as a constant; it must match `getSimpleClassName` and the
     * schema name used above.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "HotspotMailSendStrategyRealmObject";
    }

}
