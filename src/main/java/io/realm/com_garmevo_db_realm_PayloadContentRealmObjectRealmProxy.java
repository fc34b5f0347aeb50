/*
 * Maps the PayloadContentRealmObject model onto a database table. A nested column-info class
 * resolves a column key for each of the 16 persisted fields. The instance accessors read and write
 * those columns on the row bound to a proxy, and each accessor checks that the owning Realm is
 * usable before touching the row. The static helpers move whole objects in and out of the table:
 * JSON import, copy and update, direct insert, insert-or-update and detached copies. All of these
 * look rows up by the integer parcelId primary key and record each source object in a
 * caller-supplied cache, so one source is written once per operation.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garmevo.db.realm.PayloadContentRealmObject;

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
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass whose accessors work on a database row instead of the model's own fields. By the
 * time the constructor body runs, proxyState must already be non-null. realm$injectObjectContext
 * is the only method here that sets it, and it takes its Realm and row from the object context.
 * That is why every creation site in this class sets that context just before calling new and
 * clears it afterwards.
 */
@SuppressWarnings("all")
public class com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy extends PayloadContentRealmObject
    implements RealmObjectProxy, com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface {

    /**
     * Holds the native key of each persisted column, resolved by name from the opened schema once,
     * so the accessors can address columns by key. The count passed to super and the 16
     * addColumnDetails calls must stay in step with the 16 properties declared in
     * createExpectedObjectSchemaInfo.
     */
    static final class PayloadContentRealmObjectColumnInfo extends ColumnInfo {
        /**
         * Key of the integer primary-key column. The JSON, copyOrUpdate, insert and insertOrUpdate
         * paths search this column to find an existing row.
         */
        long parcelIdColKey;
        long typeNumberColKey;
        long dataValueColKey;
        long compositePackageIdColKey;
        long compositeChildIndexColKey;
        long compositeChildIndexIsLastColKey;
        long timestampColKey;
        long sourceUserIdColKey;
        long workspaceIdColKey;
        long targetUserIdColKey;
        long targetIdentityIdColKey;
        long sentByBackhaulColKey;
        long imeiColKey;
        long encryptedColKey;
        long packageIdColKey;
        long traceIdColKey;

        /**
         * Both name arguments are identical for every field, so the Java field name and the stored
         * column name coincide. A new or renamed field needs three matching changes: an
         * addColumnDetails call here, a line in copy(ColumnInfo, ColumnInfo) and a property in
         * createExpectedObjectSchemaInfo.
         */
        PayloadContentRealmObjectColumnInfo(OsSchemaInfo schemaInfo) {
            super(16);
            // The lookup uses the public table name, which must equal getSimpleClassName and
            // ClassNameHelper.INTERNAL_CLASS_NAME or the keys cannot be resolved.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PayloadContentRealmObject");
            this.parcelIdColKey = addColumnDetails("parcelId", "parcelId", objectSchemaInfo);
            this.typeNumberColKey = addColumnDetails("typeNumber", "typeNumber", objectSchemaInfo);
            this.dataValueColKey = addColumnDetails("dataValue", "dataValue", objectSchemaInfo);
            this.compositePackageIdColKey = addColumnDetails("compositePackageId", "compositePackageId", objectSchemaInfo);
            this.compositeChildIndexColKey = addColumnDetails("compositeChildIndex", "compositeChildIndex", objectSchemaInfo);
            this.compositeChildIndexIsLastColKey = addColumnDetails("compositeChildIndexIsLast", "compositeChildIndexIsLast", objectSchemaInfo);
            this.timestampColKey = addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            this.sourceUserIdColKey = addColumnDetails("sourceUserId", "sourceUserId", objectSchemaInfo);
            this.workspaceIdColKey = addColumnDetails("workspaceId", "workspaceId", objectSchemaInfo);
            this.targetUserIdColKey = addColumnDetails("targetUserId", "targetUserId", objectSchemaInfo);
            this.targetIdentityIdColKey = addColumnDetails("targetIdentityId", "targetIdentityId", objectSchemaInfo);
            this.sentByBackhaulColKey = addColumnDetails("sentByBackhaul", "sentByBackhaul", objectSchemaInfo);
            this.imeiColKey = addColumnDetails("imei", "imei", objectSchemaInfo);
            this.encryptedColKey = addColumnDetails("encrypted", "encrypted", objectSchemaInfo);
            this.packageIdColKey = addColumnDetails("packageId", "packageId", objectSchemaInfo);
            this.traceIdColKey = addColumnDetails("traceId", "traceId", objectSchemaInfo);
        }

        /**
         * The base constructor receives the mutability flag. copy(src, this) then fills in the
         * sixteen keys, which the base class has no fields for.
         */
        PayloadContentRealmObjectColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PayloadContentRealmObjectColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PayloadContentRealmObjectColumnInfo src = (PayloadContentRealmObjectColumnInfo) rawSrc;
            final PayloadContentRealmObjectColumnInfo dst = (PayloadContentRealmObjectColumnInfo) rawDst;
            dst.parcelIdColKey = src.parcelIdColKey;
            dst.typeNumberColKey = src.typeNumberColKey;
            dst.dataValueColKey = src.dataValueColKey;
            dst.compositePackageIdColKey = src.compositePackageIdColKey;
            dst.compositeChildIndexColKey = src.compositeChildIndexColKey;
            dst.compositeChildIndexIsLastColKey = src.compositeChildIndexIsLastColKey;
            dst.timestampColKey = src.timestampColKey;
            dst.sourceUserIdColKey = src.sourceUserIdColKey;
            dst.workspaceIdColKey = src.workspaceIdColKey;
            dst.targetUserIdColKey = src.targetUserIdColKey;
            dst.targetIdentityIdColKey = src.targetIdentityIdColKey;
            dst.sentByBackhaulColKey = src.sentByBackhaulColKey;
            dst.imeiColKey = src.imeiColKey;
            dst.encryptedColKey = src.encryptedColKey;
            dst.packageIdColKey = src.packageIdColKey;
            dst.traceIdColKey = src.traceIdColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and then returned unchanged by getExpectedObjectSchemaInfo,
     * so every caller shares the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys of the Realm this proxy belongs to, taken from the object context. Every getter
     * and setter indexes the row with these keys.
     */
    private PayloadContentRealmObjectColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the row, the default-value flag and the excluded fields. It stays
     * null until realm$injectObjectContext fills it.
     */
    private ProxyState<PayloadContentRealmObject> proxyState;

    /**
     * Package-private, so only the creation sites in this class build proxies, each after setting
     * the object context. Marking construction finished moves every setter off its construction
     * path and onto the validated, row-writing path.
     */
    com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * A second call returns at once, so the values from the first injection are kept. The context
     * is filled by the creating code right before new and cleared right after, and its contents
     * only mean anything between those two calls.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast needs the context to hold this model's column info. Every creation site in this
        // class passes the column info of PayloadContentRealmObject.
        this.columnInfo = (PayloadContentRealmObjectColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PayloadContentRealmObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag decides whether setters called during construction may write to
        // the row. The exclusion list is copied as given, and the creation sites here pass an
        // empty list.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public int realmGet$parcelId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.parcelIdColKey);
    }

    @Override
    public void realmSet$parcelId(int value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key value is ignored while the object is under construction
            return;
        }
        // The validity check comes before the throw, so on a closed Realm the caller gets the
        // Realm error rather than the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        // Primary key fields can only be changed before the object is managed.
        throw new RealmException("Primary key field 'parcelId' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$typeNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeNumberColKey);
    }

    @Override
    public void realmSet$typeNumber(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The table-level write passes true as the final argument. The native insert helpers
            // further down pass false for that same argument.
            row.getTable().setLong(columnInfo.typeNumberColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Managed writes go through the row, and the Realm only accepts them inside an active
        // write transaction.
        proxyState.getRow$realm().setLong(columnInfo.typeNumberColKey, value);
    }

    @Override
    public String realmGet$dataValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dataValueColKey);
    }

    @Override
    public void realmSet$dataValue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataValueColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.dataValueColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataValueColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dataValueColKey, value);
        }
    }

    @Override
    public int realmGet$compositePackageId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.compositePackageIdColKey);
    }

    @Override
    public void realmSet$compositePackageId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.compositePackageIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.compositePackageIdColKey, value);
    }

    @Override
    public Integer realmGet$compositeChildIndex() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.compositeChildIndexColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.compositeChildIndexColKey);
    }

    @Override
    public void realmSet$compositeChildIndex(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.compositeChildIndexColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.compositeChildIndexColKey, row.getObjectKey(), value.longValue(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.compositeChildIndexColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.compositeChildIndexColKey, value.longValue());
        }
    }

    @Override
    public Boolean realmGet$compositeChildIndexIsLast() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.compositeChildIndexIsLastColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.compositeChildIndexIsLastColKey);
    }

    @Override
    public void realmSet$compositeChildIndexIsLast(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.compositeChildIndexIsLastColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.compositeChildIndexIsLastColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.compositeChildIndexIsLastColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.compositeChildIndexIsLastColKey, value);
        }
    }

    @Override
    public Date realmGet$timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.timestampColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.timestampColKey);
    }

    @Override
    public void realmSet$timestamp(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timestampColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.timestampColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timestampColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.timestampColKey, value);
        }
    }

    @Override
    public long realmGet$sourceUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.sourceUserIdColKey);
    }

    @Override
    public void realmSet$sourceUserId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sourceUserIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sourceUserIdColKey, value);
    }

    @Override
    public long realmGet$workspaceId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.workspaceIdColKey);
    }

    @Override
    public void realmSet$workspaceId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.workspaceIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.workspaceIdColKey, value);
    }

    @Override
    public long realmGet$targetUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.targetUserIdColKey);
    }

    @Override
    public void realmSet$targetUserId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.targetUserIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.targetUserIdColKey, value);
    }

    @Override
    public long realmGet$targetIdentityId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.targetIdentityIdColKey);
    }

    @Override
    public void realmSet$targetIdentityId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.targetIdentityIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.targetIdentityIdColKey, value);
    }

    @Override
    public boolean realmGet$sentByBackhaul() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.sentByBackhaulColKey);
    }

    @Override
    public void realmSet$sentByBackhaul(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.sentByBackhaulColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.sentByBackhaulColKey, value);
    }

    @Override
    public long realmGet$imei() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.imeiColKey);
    }

    @Override
    public void realmSet$imei(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.imeiColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.imeiColKey, value);
    }

    @Override
    public boolean realmGet$encrypted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.encryptedColKey);
    }

    @Override
    public void realmSet$encrypted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.encryptedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.encryptedColKey, value);
    }

    @Override
    public long realmGet$packageId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.packageIdColKey);
    }

    @Override
    public void realmSet$packageId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.packageIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.packageIdColKey, value);
    }

    @Override
    public String realmGet$traceId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.traceIdColKey);
    }

    @Override
    public void realmSet$traceId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.traceIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.traceIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.traceIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.traceIdColKey, value);
        }
    }

    /**
     * Describes the table layout this class expects, so that the opened file can be compared
     * against it. In each property call, the three booleans mark primary key, indexed and
     * required. Only parcelId is the primary key. The five columns whose getters allow null are
     * exactly the ones with required set to false: dataValue, compositeChildIndex,
     * compositeChildIndexIsLast, timestamp and traceId.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The counts 16 and 0 give the number of persisted and computed property slots. The 16
        // must equal the properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PayloadContentRealmObject", false, 16, 0);
        // The only primary key, and required, so no row can exist without a parcelId.
        builder.addPersistedProperty("", "parcelId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "typeNumber", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "dataValue", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "compositePackageId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "compositeChildIndex", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "compositeChildIndexIsLast", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "timestamp", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "sourceUserId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "workspaceId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "targetUserId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "targetIdentityId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "sentByBackhaul", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "imei", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "encrypted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "packageId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "traceId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class load. No new schema object is created per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the schema of an opened Realm to resolve this model's column keys for that
     * Realm.
     */
    public static PayloadContentRealmObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PayloadContentRealmObjectColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "PayloadContentRealmObject";
    }

    /**
     * Builds a managed object from a JSONObject. With update true, it first wraps an existing row
     * whose parcelId matches the JSON value. When update is false or nothing matches, it creates a
     * row keyed by that value. Each other field is written only if its key is present, so absent
     * keys keep the row's existing or initial values. If a non-nullable field is JSON null,
     * IllegalArgumentException is raised after the row is already created or found, with the
     * fields before it already written.
     */
    @SuppressWarnings("cast")
    public static PayloadContentRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
            throws JSONException {
        // The empty list means no field is excluded when a new object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        PayloadContentRealmObject obj = null;
        if (update) {
            Table table = realm.getTable(PayloadContentRealmObject.class);
            PayloadContentRealmObjectColumnInfo columnInfo = (PayloadContentRealmObjectColumnInfo) realm.getSchema().getColumnInfo(PayloadContentRealmObject.class);
            long pkColumnKey = columnInfo.parcelIdColKey;
            long rowIndex = Table.NO_MATCH;
            // json.isNull is true both for an absent key and for JSON null. Either case leaves
            // rowIndex at NO_MATCH, and the creation step then decides what happens.
            if (!json.isNull("parcelId")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("parcelId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The proxy constructor reads its row from the object context, so the context is
                // set immediately before new and cleared in finally, even if construction throws.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PayloadContentRealmObject.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, or when no row held the requested parcelId.
        if (obj == null) {
            if (json.has("parcelId")) {
                if (json.isNull("parcelId")) {
                    // JSON null is forwarded as a null primary key, and createObjectInternal
                    // decides whether to accept it.
                    obj = (io.realm.com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy) realm.createObjectInternal(PayloadContentRealmObject.class, null, true, excludeFields);
                } else {
                    // The row is created with the key already in place. The true argument lets
                    // construction-time setters write default values into it.
                    obj = (io.realm.com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy) realm.createObjectInternal(PayloadContentRealmObject.class, json.getInt("parcelId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'parcelId'.");
            }
        }
        // Writes below go through the managed proxy's checked setters. parcelId is not written
        // here because it was fixed when the row was created and realmSet$parcelId throws on a
        // constructed proxy.
        final com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface objProxy = (com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface) obj;
        // Pattern for every required field: an absent key leaves the value unchanged, JSON null
        // throws, and any other value is converted with the matching JSONObject getter.
        if (json.has("typeNumber")) {
            if (json.isNull("typeNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'typeNumber' to null.");
            } else {
                // getInt applies org.json's coercion, so the string "12" also yields 12, while a
                // non-numeric value throws JSONException.
                objProxy.realmSet$typeNumber((int) json.getInt("typeNumber"));
            }
        }
        // Nullable fields accept JSON null, which clears the column. For dataValue, getString also
        // turns a number into its text.
        if (json.has("dataValue")) {
            if (json.isNull("dataValue")) {
                objProxy.realmSet$dataValue(null);
            } else {
                objProxy.realmSet$dataValue((String) json.getString("dataValue"));
            }
        }
        if (json.has("compositePackageId")) {
            if (json.isNull("compositePackageId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'compositePackageId' to null.");
            } else {
                objProxy.realmSet$compositePackageId((int) json.getInt("compositePackageId"));
            }
        }
        // Nullable integer: JSON null clears the cell, and a number is stored through the Integer
        // setter.
        if (json.has("compositeChildIndex")) {
            if (json.isNull("compositeChildIndex")) {
                objProxy.realmSet$compositeChildIndex(null);
            } else {
                objProxy.realmSet$compositeChildIndex((int) json.getInt("compositeChildIndex"));
            }
        }
        // Nullable boolean: JSON null clears the cell. getBoolean also accepts the strings "true"
        // and "false" in any letter case.
        if (json.has("compositeChildIndexIsLast")) {
            if (json.isNull("compositeChildIndexIsLast")) {
                objProxy.realmSet$compositeChildIndexIsLast(null);
            } else {
                objProxy.realmSet$compositeChildIndexIsLast((boolean) json.getBoolean("compositeChildIndexIsLast"));
            }
        }
        // A string value is parsed with JsonUtils.stringToDate. Any other value is read with
        // getLong as milliseconds since the epoch, so 1000 becomes one second after the epoch.
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                objProxy.realmSet$timestamp(null);
            } else {
                Object timestamp = json.get("timestamp");
                if (timestamp instanceof String) {
                    objProxy.realmSet$timestamp(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$timestamp(new Date(json.getLong("timestamp")));
                }
            }
        }
        // The long identifier fields use getLong, so values beyond the int range keep their full
        // 64 bits.
        if (json.has("sourceUserId")) {
            if (json.isNull("sourceUserId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sourceUserId' to null.");
            } else {
                objProxy.realmSet$sourceUserId((long) json.getLong("sourceUserId"));
            }
        }
        if (json.has("workspaceId")) {
            if (json.isNull("workspaceId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'workspaceId' to null.");
            } else {
                objProxy.realmSet$workspaceId((long) json.getLong("workspaceId"));
            }
        }
        if (json.has("targetUserId")) {
            if (json.isNull("targetUserId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetUserId' to null.");
            } else {
                objProxy.realmSet$targetUserId((long) json.getLong("targetUserId"));
            }
        }
        if (json.has("targetIdentityId")) {
            if (json.isNull("targetIdentityId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetIdentityId' to null.");
            } else {
                objProxy.realmSet$targetIdentityId((long) json.getLong("targetIdentityId"));
            }
        }
        // Required boolean: JSON null throws, and "true" or "false" strings are coerced like real
        // booleans.
        if (json.has("sentByBackhaul")) {
            if (json.isNull("sentByBackhaul")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sentByBackhaul' to null.");
            } else {
                objProxy.realmSet$sentByBackhaul((boolean) json.getBoolean("sentByBackhaul"));
            }
        }
        if (json.has("imei")) {
            if (json.isNull("imei")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imei' to null.");
            } else {
                objProxy.realmSet$imei((long) json.getLong("imei"));
            }
        }
        if (json.has("encrypted")) {
            if (json.isNull("encrypted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'encrypted' to null.");
            } else {
                objProxy.realmSet$encrypted((boolean) json.getBoolean("encrypted"));
            }
        }
        if (json.has("packageId")) {
            if (json.isNull("packageId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'packageId' to null.");
            } else {
                objProxy.realmSet$packageId((long) json.getLong("packageId"));
            }
        }
        // Last nullable field, handled like dataValue.
        if (json.has("traceId")) {
            if (json.isNull("traceId")) {
                objProxy.realmSet$traceId(null);
            } else {
                objProxy.realmSet$traceId((String) json.getString("traceId"));
            }
        }
        // Returns the managed proxy itself, so later changes to it write to the database.
        return obj;
    }

    /**
     * Reads one JSON object into a fresh unmanaged model, then hands it to copyToRealmOrUpdate. An
     * existing row with the same parcelId is therefore overwritten in full. Fields the JSON did
     * not mention get the values a newly constructed model holds, not the values already stored.
     */
    @SuppressWarnings("cast")
    public static PayloadContentRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // This is a plain model instance, not a proxy. The interface setters below are the model's
        // own, which is why realmSet$parcelId can be called without the primary-key exception.
        PayloadContentRealmObject obj = new PayloadContentRealmObject();
        final com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface objProxy = (com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether parcelId appeared. It is checked only once the whole object has been
        // consumed.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("parcelId")) {
                // The null token is consumed with skipValue before throwing, so the reader has
                // moved past that value when the exception propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'parcelId' to null.");
                } else {
                    // nextInt throws NumberFormatException when the number is not integral or does
                    // not fit in an int.
                    objProxy.realmSet$parcelId((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("typeNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'typeNumber' to null.");
                } else {
                    objProxy.realmSet$typeNumber((int) reader.nextInt());
                }
            } else if (name.equals("dataValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dataValue(null);
                } else {
                    objProxy.realmSet$dataValue((String) reader.nextString());
                }
            } else if (name.equals("compositePackageId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'compositePackageId' to null.");
                } else {
                    objProxy.realmSet$compositePackageId((int) reader.nextInt());
                }
            } else if (name.equals("compositeChildIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$compositeChildIndex(null);
                } else {
                    objProxy.realmSet$compositeChildIndex((int) reader.nextInt());
                }
            } else if (name.equals("compositeChildIndexIsLast")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$compositeChildIndexIsLast(null);
                } else {
                    objProxy.realmSet$compositeChildIndexIsLast((boolean) reader.nextBoolean());
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$timestamp(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$timestamp(new Date(timestamp));
                    }
                } else {
                    // Any non-null, non-number token is read as a string and parsed by
                    // JsonUtils.stringToDate.
                    objProxy.realmSet$timestamp((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("sourceUserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sourceUserId' to null.");
                } else {
                    objProxy.realmSet$sourceUserId((long) reader.nextLong());
                }
            } else if (name.equals("workspaceId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'workspaceId' to null.");
                } else {
                    objProxy.realmSet$workspaceId((long) reader.nextLong());
                }
            } else if (name.equals("targetUserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'targetUserId' to null.");
                } else {
                    objProxy.realmSet$targetUserId((long) reader.nextLong());
                }
            } else if (name.equals("targetIdentityId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'targetIdentityId' to null.");
                } else {
                    objProxy.realmSet$targetIdentityId((long) reader.nextLong());
                }
            } else if (name.equals("sentByBackhaul")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sentByBackhaul' to null.");
                } else {
                    objProxy.realmSet$sentByBackhaul((boolean) reader.nextBoolean());
                }
            } else if (name.equals("imei")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'imei' to null.");
                } else {
                    objProxy.realmSet$imei((long) reader.nextLong());
                }
            } else if (name.equals("encrypted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'encrypted' to null.");
                } else {
                    objProxy.realmSet$encrypted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("packageId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'packageId' to null.");
                } else {
                    objProxy.realmSet$packageId((long) reader.nextLong());
                }
            } else if (name.equals("traceId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$traceId(null);
                } else {
                    objProxy.realmSet$traceId((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped along with any nested object or array, so extra
                // properties in the input do not fail the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The primary-key check runs after endObject, so the entire object is consumed from the
        // stream even when it is rejected.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'parcelId'.");
        }
        // Merges by primary key: a stored row with the same parcelId is updated through
        // copyOrUpdate and update, and otherwise a new row is created.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy by setting the object context, constructing the proxy and
     * clearing the context. The default-value flag is false, so setters that run during
     * construction leave the row's values alone.
     */
    static com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PayloadContentRealmObject.class), false, Collections.<String>emptyList());
        io.realm.com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy obj = new io.realm.com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying a model into this Realm. A live proxy from another thread is
     * rejected. A live proxy whose Realm uses the same file path is returned unchanged. The cache
     * then makes an object reached twice in one operation map to one managed copy. With update
     * true, a row holding the same parcelId is updated in place; if none exists, update is
     * switched off and a new row is copied in.
     */
    public static PayloadContentRealmObject copyOrUpdate(Realm realm, PayloadContentRealmObjectColumnInfo columnInfo, PayloadContentRealmObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects bypass the thread and path checks, so they are always treated as sources
        // and copied or merged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Paths are compared rather than instances, so the same file opened through
                // another Realm instance on this thread still counts as already holding the
                // object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied earlier in this operation returns that copy. This avoids
        // creating a second row with the same key.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PayloadContentRealmObject) cachedRealmObject;
        }

        com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(PayloadContentRealmObject.class);
            long pkColumnKey = columnInfo.parcelIdColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface) object).realmGet$parcelId());
            // No stored row has this key, so the call falls through to copy, which creates one.
            if (rowIndex == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy();
                    // The mapping is cached before update runs, so later references to the same
                    // source in this operation reuse this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: with update true and parcelId 42 already stored, update overwrites that row.
        // With 42 absent, update has become false and copy inserts a new row.
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all 16 field values through an OsObjectBuilder and wraps it in a
     * proxy. If the same source was already copied in this operation, the cached copy is returned.
     * The builder receives the primary key with the other fields, so the row is created keyed by
     * it. How an already-used key is handled is left to the builder and the import flags.
     */
    public static PayloadContentRealmObject copy(Realm realm, PayloadContentRealmObjectColumnInfo columnInfo, PayloadContentRealmObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PayloadContentRealmObject) cachedRealmObject;
        }

        // The source is read only through its accessors, so it may be an unmanaged model or a
        // proxy of another Realm.
        com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface realmObjectSource = (com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface) newObject;

        Table table = realm.getTable(PayloadContentRealmObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.parcelIdColKey, realmObjectSource.realmGet$parcelId());
        builder.addInteger(columnInfo.typeNumberColKey, realmObjectSource.realmGet$typeNumber());
        builder.addString(columnInfo.dataValueColKey, realmObjectSource.realmGet$dataValue());
        builder.addInteger(columnInfo.compositePackageIdColKey, realmObjectSource.realmGet$compositePackageId());
        // Boxed Integer, Boolean and Date values are handed to the builder as they are, null
        // included, for the nullable columns.
        builder.addInteger(columnInfo.compositeChildIndexColKey, realmObjectSource.realmGet$compositeChildIndex());
        builder.addBoolean(columnInfo.compositeChildIndexIsLastColKey, realmObjectSource.realmGet$compositeChildIndexIsLast());
        builder.addDate(columnInfo.timestampColKey, realmObjectSource.realmGet$timestamp());
        builder.addInteger(columnInfo.sourceUserIdColKey, realmObjectSource.realmGet$sourceUserId());
        builder.addInteger(columnInfo.workspaceIdColKey, realmObjectSource.realmGet$workspaceId());
        builder.addInteger(columnInfo.targetUserIdColKey, realmObjectSource.realmGet$targetUserId());
        builder.addInteger(columnInfo.targetIdentityIdColKey, realmObjectSource.realmGet$targetIdentityId());
        builder.addBoolean(columnInfo.sentByBackhaulColKey, realmObjectSource.realmGet$sentByBackhaul());
        builder.addInteger(columnInfo.imeiColKey, realmObjectSource.realmGet$imei());
        builder.addBoolean(columnInfo.encryptedColKey, realmObjectSource.realmGet$encrypted());
        builder.addInteger(columnInfo.packageIdColKey, realmObjectSource.realmGet$packageId());
        builder.addString(columnInfo.traceIdColKey, realmObjectSource.realmGet$traceId());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Wraps the new row through newProxyInstance, so the proxy gets its Realm and row from the
        // object context like every other proxy here.
        io.realm.com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table with native setters, without building a proxy, and
     * returns the row's object key. A live proxy already in this Realm file returns its own key
     * and writes nothing. A parcelId already present raises the duplicate-key exception. Otherwise
     * a row is created with that key and every other field is set. Null values of nullable fields
     * are skipped, so those cells keep the new row's initial contents.
     */
    public static long insert(Realm realm, PayloadContentRealmObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm alreadyRealm = objProxy.realmGet$proxyState().getRealm$realm();
                if (alreadyRealm.getPath().equals(realm.getPath())) {
                    return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(PayloadContentRealmObject.class);
        // The native table pointer and the column info are fetched once and then used by every
        // setter call below.
        long tableNativePtr = table.getNativePtr();
        PayloadContentRealmObjectColumnInfo columnInfo = (PayloadContentRealmObjectColumnInfo) realm.getSchema().getColumnInfo(PayloadContentRealmObject.class);
        long pkColumnKey = columnInfo.parcelIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface) object).realmGet$parcelId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface) object).realmGet$parcelId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface) object).realmGet$parcelId());
        } else {
            // insert never overwrites: an existing row with the same key is an error, which is the
            // main difference from insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source is mapped to its row key before the field writes, so the caller's cache
        // reflects the row as soon as it exists.
        cache.put(object, rowIndex);
        // The final false in these native setters is the argument the construction-path setters
        // pass as true.
        Table.nativeSetLong(tableNativePtr, columnInfo.typeNumberColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$typeNumber(), false);
        String realmGet$dataValue = ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$dataValue();
        if (realmGet$dataValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataValueColKey, rowIndex, realmGet$dataValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.compositePackageIdColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$compositePackageId(), false);
        Number realmGet$compositeChildIndex = ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$compositeChildIndex();
        if (realmGet$compositeChildIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.compositeChildIndexColKey, rowIndex, realmGet$compositeChildIndex.longValue(), false);
        }
        Boolean realmGet$compositeChildIndexIsLast = ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$compositeChildIndexIsLast();
        if (realmGet$compositeChildIndexIsLast != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.compositeChildIndexIsLastColKey, rowIndex, realmGet$compositeChildIndexIsLast, false);
        }
        Date realmGet$timestamp = ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$timestamp();
        if (realmGet$timestamp != null) {
            // Dates are stored from getTime, the number of milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.timestampColKey, rowIndex, realmGet$timestamp.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sourceUserIdColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$sourceUserId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.workspaceIdColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$workspaceId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.targetUserIdColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$targetUserId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.targetIdentityIdColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$targetIdentityId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sentByBackhaulColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$sentByBackhaul(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.imeiColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$imei(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.encryptedColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$encrypted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.packageIdColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$packageId(), false);
        String realmGet$traceId = ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$traceId();
        if (realmGet$traceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.traceIdColKey, rowIndex, realmGet$traceId, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are resolved once for all
     * objects. Sources already in the cache are skipped. Live proxies of this Realm file are
     * recorded with their existing key and not written, so a source that appears twice is written
     * once. Two different sources with the same parcelId make the second one throw, and the rows
     * written before that stay as written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PayloadContentRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        PayloadContentRealmObjectColumnInfo columnInfo = (PayloadContentRealmObjectColumnInfo) realm.getSchema().getColumnInfo(PayloadContentRealmObject.class);
        long pkColumnKey = columnInfo.parcelIdColKey;
        PayloadContentRealmObject object = null;
        while (objects.hasNext()) {
            // Every element must be a PayloadContentRealmObject, or this cast throws
            // ClassCastException partway through the batch.
            object = (PayloadContentRealmObject) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm alreadyRealm = objProxy.realmGet$proxyState().getRealm$realm();
                    if (alreadyRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface) object).realmGet$parcelId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface) object).realmGet$parcelId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface) object).realmGet$parcelId());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Recorded before the field writes, like the single-object form, so a repeat of this
            // source later in the iterator is skipped by the containsKey check.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.typeNumberColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$typeNumber(), false);
            String realmGet$dataValue = ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$dataValue();
            if (realmGet$dataValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dataValueColKey, rowIndex, realmGet$dataValue, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.compositePackageIdColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$compositePackageId(), false);
            Number realmGet$compositeChildIndex = ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$compositeChildIndex();
            if (realmGet$compositeChildIndex != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.compositeChildIndexColKey, rowIndex, realmGet$compositeChildIndex.longValue(), false);
            }
            Boolean realmGet$compositeChildIndexIsLast = ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$compositeChildIndexIsLast();
            if (realmGet$compositeChildIndexIsLast != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.compositeChildIndexIsLastColKey, rowIndex, realmGet$compositeChildIndexIsLast, false);
            }
            Date realmGet$timestamp = ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$timestamp();
            if (realmGet$timestamp != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.timestampColKey, rowIndex, realmGet$timestamp.getTime(), false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.sourceUserIdColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$sourceUserId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.workspaceIdColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$workspaceId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.targetUserIdColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$targetUserId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.targetIdentityIdColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$targetIdentityId(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.sentByBackhaulColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$sentByBackhaul(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.imeiColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$imei(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.encryptedColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$encrypted(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.packageIdColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$packageId(), false);
            String realmGet$traceId = ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$traceId();
            if (realmGet$traceId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.traceIdColKey, rowIndex, realmGet$traceId, false);
            }
        }
    }

    /**
     * Like insert, except that a row with the same parcelId is reused and overwritten instead of
     * raising an error. Every field is written, and nullable fields whose value is null are
     * explicitly set to null, which clears stale values in a reused row. Example: a stored row
     * with traceId "a", updated from an object whose traceId is null, ends with traceId null.
     */
    public static long insertOrUpdate(Realm realm, PayloadContentRealmObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm alreadyRealm = objProxy.realmGet$proxyState().getRealm$realm();
                if (alreadyRealm.getPath().equals(realm.getPath())) {
                    return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(PayloadContentRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        PayloadContentRealmObjectColumnInfo columnInfo = (PayloadContentRealmObjectColumnInfo) realm.getSchema().getColumnInfo(PayloadContentRealmObject.class);
        long pkColumnKey = columnInfo.parcelIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface) object).realmGet$parcelId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface) object).realmGet$parcelId());
        }
        // Only a missing key creates a row. An existing key's row is reused as the target for
        // every write below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface) object).realmGet$parcelId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeNumberColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$typeNumber(), false);
        String realmGet$dataValue = ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$dataValue();
        if (realmGet$dataValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataValueColKey, rowIndex, realmGet$dataValue, false);
        } else {
            // Clearing is needed here because the row may already hold data. insert can skip this
            // because its row is always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.dataValueColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.compositePackageIdColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$compositePackageId(), false);
        Number realmGet$compositeChildIndex = ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$compositeChildIndex();
        if (realmGet$compositeChildIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.compositeChildIndexColKey, rowIndex, realmGet$compositeChildIndex.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.compositeChildIndexColKey, rowIndex, false);
        }
        Boolean realmGet$compositeChildIndexIsLast = ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$compositeChildIndexIsLast();
        if (realmGet$compositeChildIndexIsLast != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.compositeChildIndexIsLastColKey, rowIndex, realmGet$compositeChildIndexIsLast, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.compositeChildIndexIsLastColKey, rowIndex, false);
        }
        Date realmGet$timestamp = ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$timestamp();
        if (realmGet$timestamp != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.timestampColKey, rowIndex, realmGet$timestamp.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timestampColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sourceUserIdColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$sourceUserId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.workspaceIdColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$workspaceId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.targetUserIdColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$targetUserId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.targetIdentityIdColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$targetIdentityId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sentByBackhaulColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$sentByBackhaul(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.imeiColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$imei(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.encryptedColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$encrypted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.packageIdColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$packageId(), false);
        String realmGet$traceId = ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$traceId();
        if (realmGet$traceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.traceIdColKey, rowIndex, realmGet$traceId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.traceIdColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skip rules as the batch insert. Two source
     * objects with the same parcelId in one batch write to the same row, and the later object's
     * values are the ones that remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PayloadContentRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        PayloadContentRealmObjectColumnInfo columnInfo = (PayloadContentRealmObjectColumnInfo) realm.getSchema().getColumnInfo(PayloadContentRealmObject.class);
        long pkColumnKey = columnInfo.parcelIdColKey;
        PayloadContentRealmObject object = null;
        while (objects.hasNext()) {
            object = (PayloadContentRealmObject) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm alreadyRealm = objProxy.realmGet$proxyState().getRealm$realm();
                    if (alreadyRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
            }
            // rowIndex is reset for each element, so a key found for one object does not carry
            // over to the next.
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface) object).realmGet$parcelId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface) object).realmGet$parcelId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface) object).realmGet$parcelId());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.typeNumberColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$typeNumber(), false);
            String realmGet$dataValue = ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$dataValue();
            if (realmGet$dataValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dataValueColKey, rowIndex, realmGet$dataValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dataValueColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.compositePackageIdColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$compositePackageId(), false);
            Number realmGet$compositeChildIndex = ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$compositeChildIndex();
            if (realmGet$compositeChildIndex != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.compositeChildIndexColKey, rowIndex, realmGet$compositeChildIndex.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.compositeChildIndexColKey, rowIndex, false);
            }
            Boolean realmGet$compositeChildIndexIsLast = ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$compositeChildIndexIsLast();
            if (realmGet$compositeChildIndexIsLast != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.compositeChildIndexIsLastColKey, rowIndex, realmGet$compositeChildIndexIsLast, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.compositeChildIndexIsLastColKey, rowIndex, false);
            }
            Date realmGet$timestamp = ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$timestamp();
            if (realmGet$timestamp != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.timestampColKey, rowIndex, realmGet$timestamp.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timestampColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.sourceUserIdColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$sourceUserId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.workspaceIdColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$workspaceId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.targetUserIdColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$targetUserId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.targetIdentityIdColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$targetIdentityId(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.sentByBackhaulColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$sentByBackhaul(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.imeiColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$imei(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.encryptedColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$encrypted(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.packageIdColKey, rowIndex, ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$packageId(), false);
            String realmGet$traceId = ((com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface)object).realmGet$traceId();
            if (realmGet$traceId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.traceIdColKey, rowIndex, realmGet$traceId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.traceIdColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object by reading every field through the proxy
     * getters. Returns null when the object is null or currentDepth exceeds maxDepth. The cache
     * maps each managed object to its copy together with the shallowest depth at which it was
     * reached, so repeated references share one copy.
     */
    public static PayloadContentRealmObject createDetachedCopy(PayloadContentRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PayloadContentRealmObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PayloadContentRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object cached at depth 1 and reached again at depth 1 or 2 returns
                // the existing copy. Reached at depth 0, the same copy is refilled below and its
                // minDepth becomes 0.
                return (PayloadContentRealmObject) cachedObject.object;
            }
            unmanagedObject = (PayloadContentRealmObject) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface unmanagedCopy = (com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface) unmanagedObject;
        com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface realmSource = (com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // The copy is a plain model instance, so this call does not reach this class's
        // realmSet$parcelId, which would throw on a constructed proxy.
        unmanagedCopy.realmSet$parcelId(realmSource.realmGet$parcelId());
        unmanagedCopy.realmSet$typeNumber(realmSource.realmGet$typeNumber());
        unmanagedCopy.realmSet$dataValue(realmSource.realmGet$dataValue());
        unmanagedCopy.realmSet$compositePackageId(realmSource.realmGet$compositePackageId());
        unmanagedCopy.realmSet$compositeChildIndex(realmSource.realmGet$compositeChildIndex());
        unmanagedCopy.realmSet$compositeChildIndexIsLast(realmSource.realmGet$compositeChildIndexIsLast());
        unmanagedCopy.realmSet$timestamp(realmSource.realmGet$timestamp());
        unmanagedCopy.realmSet$sourceUserId(realmSource.realmGet$sourceUserId());
        unmanagedCopy.realmSet$workspaceId(realmSource.realmGet$workspaceId());
        unmanagedCopy.realmSet$targetUserId(realmSource.realmGet$targetUserId());
        unmanagedCopy.realmSet$targetIdentityId(realmSource.realmGet$targetIdentityId());
        unmanagedCopy.realmSet$sentByBackhaul(realmSource.realmGet$sentByBackhaul());
        unmanagedCopy.realmSet$imei(realmSource.realmGet$imei());
        unmanagedCopy.realmSet$encrypted(realmSource.realmGet$encrypted());
        unmanagedCopy.realmSet$packageId(realmSource.realmGet$packageId());
        unmanagedCopy.realmSet$traceId(realmSource.realmGet$traceId());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row with the source's values. This includes the
     * primary key, which equals the row's key because copyOrUpdate found the row by that value.
     * Returns the target proxy that was passed in, with no new proxy created.
     */
    static PayloadContentRealmObject update(Realm realm, PayloadContentRealmObjectColumnInfo columnInfo, PayloadContentRealmObject realmObject, PayloadContentRealmObject newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface realmObjectTarget = (com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface) realmObject;
        com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface realmObjectSource = (com_garmevo_db_realm_PayloadContentRealmObjectRealmProxyInterface) newObject;
        Table table = realm.getTable(PayloadContentRealmObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.parcelIdColKey, realmObjectSource.realmGet$parcelId());
        builder.addInteger(columnInfo.typeNumberColKey, realmObjectSource.realmGet$typeNumber());
        builder.addString(columnInfo.dataValueColKey, realmObjectSource.realmGet$dataValue());
        builder.addInteger(columnInfo.compositePackageIdColKey, realmObjectSource.realmGet$compositePackageId());
        builder.addInteger(columnInfo.compositeChildIndexColKey, realmObjectSource.realmGet$compositeChildIndex());
        builder.addBoolean(columnInfo.compositeChildIndexIsLastColKey, realmObjectSource.realmGet$compositeChildIndexIsLast());
        builder.addDate(columnInfo.timestampColKey, realmObjectSource.realmGet$timestamp());
        builder.addInteger(columnInfo.sourceUserIdColKey, realmObjectSource.realmGet$sourceUserId());
        builder.addInteger(columnInfo.workspaceIdColKey, realmObjectSource.realmGet$workspaceId());
        builder.addInteger(columnInfo.targetUserIdColKey, realmObjectSource.realmGet$targetUserId());
        builder.addInteger(columnInfo.targetIdentityIdColKey, realmObjectSource.realmGet$targetIdentityId());
        builder.addBoolean(columnInfo.sentByBackhaulColKey, realmObjectSource.realmGet$sentByBackhaul());
        builder.addInteger(columnInfo.imeiColKey, realmObjectSource.realmGet$imei());
        builder.addBoolean(columnInfo.encryptedColKey, realmObjectSource.realmGet$encrypted());
        builder.addInteger(columnInfo.packageIdColKey, realmObjectSource.realmGet$packageId());
        builder.addString(columnInfo.traceIdColKey, realmObjectSource.realmGet$traceId());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" for an object that is deleted or whose Realm is closed, instead of
     * reading the row. Otherwise it lists every field in declaration order as name:value pairs,
     * for example PayloadContentRealmObject = proxy[{parcelId:7},{typeNumber:2},...], with the
     * text null for empty nullable fields. Each getter call validates the Realm, and nullable
     * getters run twice per field.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PayloadContentRealmObject = proxy[");
        stringBuilder.append("{parcelId:");
        stringBuilder.append(realmGet$parcelId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeNumber:");
        stringBuilder.append(realmGet$typeNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataValue:");
        stringBuilder.append(realmGet$dataValue() != null ? realmGet$dataValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{compositePackageId:");
        stringBuilder.append(realmGet$compositePackageId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{compositeChildIndex:");
        stringBuilder.append(realmGet$compositeChildIndex() != null ? realmGet$compositeChildIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{compositeChildIndexIsLast:");
        stringBuilder.append(realmGet$compositeChildIndexIsLast() != null ? realmGet$compositeChildIndexIsLast() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceUserId:");
        stringBuilder.append(realmGet$sourceUserId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workspaceId:");
        stringBuilder.append(realmGet$workspaceId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetUserId:");
        stringBuilder.append(realmGet$targetUserId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetIdentityId:");
        stringBuilder.append(realmGet$targetIdentityId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sentByBackhaul:");
        stringBuilder.append(realmGet$sentByBackhaul());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imei:");
        stringBuilder.append(realmGet$imei());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{encrypted:");
        stringBuilder.append(realmGet$encrypted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packageId:");
        stringBuilder.append(realmGet$packageId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{traceId:");
        stringBuilder.append(realmGet$traceId() != null ? realmGet$traceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, the table name and the row key, which are the same values equals
     * compares, so equal proxies always hash alike. The 64-bit key is folded with rowIndex ^
     * (rowIndex >>> 32): key 5 contributes 5, while key 4294967297 folds to 4294967296, whose int
     * cast is 0.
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
     * Two proxies are equal only when they share the Realm file path, the frozen state, the
     * version, the table name and the row key. A plain model instance never equals a proxy because
     * getClass must match exactly. Two live proxies of one row that were read at different
     * versions compare unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy aPayloadContentRealmObject = (com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy)o;

        BaseRealm otherRealm = aPayloadContentRealmObject.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version comparison separates proxies of the same row taken from different snapshots,
        // for example a frozen copy and a later live one.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPayloadContentRealmObject.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The final test is the row key, so two proxies over the same row in the same Realm
        // version count as equal.
        if (proxyState.getRow$realm().getObjectKey() != aPayloadContentRealmObject.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal class name as a constant. The same string names the schema entry, the
     * column info lookup and getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PayloadContentRealmObject";
    }

}
