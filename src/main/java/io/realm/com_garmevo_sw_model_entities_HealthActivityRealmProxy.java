/*
 * Keeps a HealthActivity object in step with one row of the Realm table named "HealthActivity",
 * reading and writing each field through column keys that are resolved once per schema. A managed
 * proxy gets its Realm, row and construction flags from the per-thread BaseRealm.objectContext,
 * which callers fill just before calling the constructor and clear right after. Its setters act in
 * two phases: while the object is under construction they write only default values, and after
 * that they write straight to the row. The static methods move data in both directions: from JSON
 * objects and streams, from unmanaged objects (copy, update, insert, insertOrUpdate) and back out
 * to detached copies. The Workspace and Contact links are handed to the matching proxies, and an
 * identity map passed as cache makes sure each source object is written only once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garmevo.sw.model.entities.Contact;
import com.garmevo.sw.model.entities.HealthActivity;
import com.garmevo.sw.model.entities.Workspace;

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
 * Proxy subclass of HealthActivity whose accessors go to the underlying row instead of Java
 * fields. Every getter and post-construction setter first calls checkIfValid on the owning Realm,
 * so reads and writes fail once that instance is closed or used from the wrong thread.
 */
@SuppressWarnings("all")
public class com_garmevo_sw_model_entities_HealthActivityRealmProxy extends HealthActivity
    implements RealmObjectProxy, com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface {

    /**
     * Holds the native column key of each of the 14 persisted properties for one schema, so the
     * accessors can address cells without looking up names on every call.
     */
    static final class HealthActivityColumnInfo extends ColumnInfo {
        /**
         * Each key below is filled by name in the schema constructor and carried over field by
         * field in copy(src, dst); a property added to the schema needs a field here, a line in
         * both places, and a raised count in super(14).
         */
        long idColKey;
        long healthActivityIdColKey;
        long workspaceColKey;
        long timestampColKey;
        long ownerColKey;
        long coreTemperatureColKey;
        long heartRateColKey;
        long heartRateConfidenceColKey;
        long breathingRateColKey;
        long breathingRateConfidenceColKey;
        long postureColKey;
        long parcelIdColKey;
        long sentByChannelValueColKey;
        long statusValueColKey;

        /**
         * Resolves every column key from the "HealthActivity" object schema of the given
         * OsSchemaInfo. The name is passed twice because the Java field name and the stored column
         * name are the same for every property here.
         */
        HealthActivityColumnInfo(OsSchemaInfo schemaInfo) {
            // Tells ColumnInfo to expect 14 column entries, which matches the 14 addColumnDetails
            // calls that follow.
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HealthActivity");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.healthActivityIdColKey = addColumnDetails("healthActivityId", "healthActivityId", objectSchemaInfo);
            this.workspaceColKey = addColumnDetails("workspace", "workspace", objectSchemaInfo);
            this.timestampColKey = addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            this.ownerColKey = addColumnDetails("owner", "owner", objectSchemaInfo);
            this.coreTemperatureColKey = addColumnDetails("coreTemperature", "coreTemperature", objectSchemaInfo);
            this.heartRateColKey = addColumnDetails("heartRate", "heartRate", objectSchemaInfo);
            this.heartRateConfidenceColKey = addColumnDetails("heartRateConfidence", "heartRateConfidence", objectSchemaInfo);
            this.breathingRateColKey = addColumnDetails("breathingRate", "breathingRate", objectSchemaInfo);
            this.breathingRateConfidenceColKey = addColumnDetails("breathingRateConfidence", "breathingRateConfidence", objectSchemaInfo);
            this.postureColKey = addColumnDetails("posture", "posture", objectSchemaInfo);
            this.parcelIdColKey = addColumnDetails("parcelId", "parcelId", objectSchemaInfo);
            this.sentByChannelValueColKey = addColumnDetails("sentByChannelValue", "sentByChannelValue", objectSchemaInfo);
            this.statusValueColKey = addColumnDetails("statusValue", "statusValue", objectSchemaInfo);
        }

        /**
         * Copy constructor used when ColumnInfo needs a mutable or immutable clone; the base
         * constructor handles the shared bookkeeping, and copy(src, this) then copies the 14 keys
         * that only this subclass knows about.
         */
        HealthActivityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Factory hook through which ColumnInfo clones itself; it returns the subclass type so the
         * cast to HealthActivityColumnInfo in the accessors stays valid for the copy.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new HealthActivityColumnInfo(this, mutable);
        }

        /**
         * Copies every column key from one instance to another. Both arguments must be
         * HealthActivityColumnInfo, or the casts below throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final HealthActivityColumnInfo src = (HealthActivityColumnInfo) rawSrc;
            final HealthActivityColumnInfo dst = (HealthActivityColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.healthActivityIdColKey = src.healthActivityIdColKey;
            dst.workspaceColKey = src.workspaceColKey;
            dst.timestampColKey = src.timestampColKey;
            dst.ownerColKey = src.ownerColKey;
            dst.coreTemperatureColKey = src.coreTemperatureColKey;
            dst.heartRateColKey = src.heartRateColKey;
            dst.heartRateConfidenceColKey = src.heartRateConfidenceColKey;
            dst.breathingRateColKey = src.breathingRateColKey;
            dst.breathingRateConfidenceColKey = src.breathingRateConfidenceColKey;
            dst.postureColKey = src.postureColKey;
            dst.parcelIdColKey = src.parcelIdColKey;
            dst.sentByChannelValueColKey = src.sentByChannelValueColKey;
            dst.statusValueColKey = src.statusValueColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, so every call to getExpectedObjectSchemaInfo returns the
     * same description of table, column types and flags.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the schema this proxy's Realm uses; taken from the object context in
     * realm$injectObjectContext and read by every getter and setter.
     */
    private HealthActivityColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm, row, default-value flag and excluded fields. It stays null
     * until realm$injectObjectContext runs.
     */
    private ProxyState<HealthActivity> proxyState;

    /**
     * The body expects proxyState to be set already by realm$injectObjectContext, which reads the
     * context that callers such as newProxyInstance store in BaseRealm.objectContext before they
     * call this constructor. Marking construction finished ends the phase in which setters write
     * only default values; after this, setters write directly to the row.
     */
    com_garmevo_sw_model_entities_HealthActivityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields out of the
     * thread-local context into a new ProxyState, so the proxy is bound to that row from the
     * start.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent: a second call keeps the state bound the first time instead of
        // rebinding it to whatever context the thread holds now.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so this only sees values set on the same thread just before
        // construction; newProxyInstance and the update paths in copyOrUpdate and
        // createOrUpdateUsingJsonObject set and clear it around the constructor call.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (HealthActivityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<HealthActivity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row; the required flag on id in the schema means a
     * null is not expected for a stored row.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * The primary key can only come in when the row is created, for example through
     * createObjectInternal or OsObject.createRowWithPrimaryKey, so this setter never writes.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key is assigned when the row is created.
            return;
        }

        // A call on a closed or wrong-thread Realm fails in checkIfValid first; only a valid
        // managed object reaches the exception about the immutable key.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Nullable string column: getString gives null for an empty cell, so no isNull check is needed
     * as the numeric getters have.
     */
    @SuppressWarnings("cast")
    public String realmGet$healthActivityId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.healthActivityIdColKey);
    }

    /**
     * Follows the two-phase pattern used by every nullable setter here. During construction it
     * writes through the table with the final true flag, which marks the value as a default, and
     * only when defaults are accepted. After construction it writes the cell directly, so null
     * clears it and any other string replaces it.
     */
    public void realmSet$healthActivityId(String value) {
        if (proxyState.isUnderConstruction()) {
            // Contexts created with acceptDefaultValue false, such as the update branch of
            // createOrUpdateUsingJsonObject and newProxyInstance, turn the model's field
            // initialisers into no-ops so existing row data is not overwritten while the proxy is
            // built.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is fetched from proxyState because the instance fields of the model are not
            // used as storage on a managed proxy.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.healthActivityIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.healthActivityIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Managed path: validity is checked first, so a write to a closed Realm fails before the
        // row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.healthActivityIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.healthActivityIdColKey, value);
    }

    /**
     * Returns null when the link cell is empty; otherwise it resolves the linked object key into a
     * managed Workspace taken from the same Realm.
     */
    @SuppressWarnings("cast")
    public Workspace realmGet$workspace() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.workspaceColKey)) {
            return null;
        }
        // The false and empty list give the new Workspace proxy a context that ignores default
        // values and excludes no fields, so loading a link never rewrites the linked row.
        return proxyState.getRealm$realm().get(Workspace.class, proxyState.getRow$realm().getLink(columnInfo.workspaceColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter. A non-null value must end up as a managed Workspace in this Realm before its
     * object key can be stored; an unmanaged one is copied in only during construction, as shown
     * below.
     */
    public void realmSet$workspace(Workspace value) {
        // The cast needs this proxy to belong to a Realm instance; copyToRealmOrUpdate is only
        // called on it during construction.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields excluded from the import are left untouched.
            if (proxyState.getExcludeFields$realm().contains("workspace")) {
                return;
            }
            // Unmanaged values are copied into the Realm first.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.workspaceColKey);
            } else {
                // checkValidObject rejects a Workspace that is not a valid managed object or
                // belongs to another Realm, before its object key is used.
                proxyState.checkValidObject(value);
                // Only the target's object key is stored in the link column, and the final true
                // marks it as a default value set during construction.
                row.getTable().setLink(columnInfo.workspaceColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.workspaceColKey);
            return;
        }
        // After construction, unmanaged values are not copied in. They go straight to
        // checkValidObject, so callers such as copy and createOrUpdateUsingJsonObject pass a
        // managed Workspace.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.workspaceColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Timestamp is a required column, so the row always holds a Date and the getter needs no null
     * branch.
     */
    @SuppressWarnings("cast")
    public Date realmGet$timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.timestampColKey);
    }

    /**
     * Unlike the nullable setters, null is refused in both phases because the schema marks
     * timestamp as required; the exception comes before anything is written.
     */
    public void realmSet$timestamp(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
            } else {
                row.getTable().setDate(columnInfo.timestampColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null check before any row access keeps the required column from being cleared on a
        // managed object.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.timestampColKey, value);
    }

    /**
     * Same lookup as the workspace getter but resolving a Contact from the owner link column; an
     * empty link gives null.
     */
    @SuppressWarnings("cast")
    public Contact realmGet$owner() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.ownerColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Contact.class, proxyState.getRow$realm().getLink(columnInfo.ownerColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same flow as realmSet$workspace, applied to the owner link. An owner key in excludeFields
     * skips the default during construction, and afterwards the value must be a valid managed
     * Contact of this Realm.
     */
    public void realmSet$owner(Contact value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields excluded from the import are left untouched.
            if (proxyState.getExcludeFields$realm().contains("owner")) {
                return;
            }
            // Unmanaged values are copied into the Realm first.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.ownerColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.ownerColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.ownerColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.ownerColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Nullable float column: isNull separates an empty cell from a stored 0.0, and a stored value
     * is boxed as Float on return.
     */
    @SuppressWarnings("cast")
    public Float realmGet$coreTemperature() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.coreTemperatureColKey)) {
            return null;
        }
        return (float) proxyState.getRow$realm().getFloat(columnInfo.coreTemperatureColKey);
    }

    /**
     * Same two-phase pattern as realmSet$healthActivityId, with null clearing the cell and a Float
     * unboxed into a float column.
     */
    public void realmSet$coreTemperature(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.coreTemperatureColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.coreTemperatureColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.coreTemperatureColKey);
            return;
        }
        proxyState.getRow$realm().setFloat(columnInfo.coreTemperatureColKey, value);
    }

    /**
     * Integer columns hold 64-bit values; getLong is narrowed to int here, so a stored value is
     * returned by its low 32 bits, and an empty cell gives null.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$heartRate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.heartRateColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.heartRateColKey);
    }

    /**
     * The Integer is unboxed and widened to long for setLong; null clears the cell in both phases.
     */
    public void realmSet$heartRate(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.heartRateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.heartRateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.heartRateColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.heartRateColKey, value);
    }

    /**
     * Same nullable-integer read as realmGet$heartRate, on the heartRateConfidence column.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$heartRateConfidence() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.heartRateConfidenceColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.heartRateConfidenceColKey);
    }

    /**
     * Same pattern as realmSet$heartRate, on the heartRateConfidence column.
     */
    public void realmSet$heartRateConfidence(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.heartRateConfidenceColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.heartRateConfidenceColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.heartRateConfidenceColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.heartRateConfidenceColKey, value);
    }

    /**
     * Same nullable-integer read as realmGet$heartRate, on the breathingRate column.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$breathingRate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.breathingRateColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.breathingRateColKey);
    }

    /**
     * Same pattern as realmSet$heartRate, on the breathingRate column.
     */
    public void realmSet$breathingRate(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.breathingRateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.breathingRateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.breathingRateColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.breathingRateColKey, value);
    }

    /**
     * Same nullable-integer read as realmGet$heartRate, on the breathingRateConfidence column.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$breathingRateConfidence() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.breathingRateConfidenceColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.breathingRateConfidenceColKey);
    }

    /**
     * Same pattern as realmSet$heartRate, on the breathingRateConfidence column.
     */
    public void realmSet$breathingRateConfidence(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.breathingRateConfidenceColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.breathingRateConfidenceColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.breathingRateConfidenceColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.breathingRateConfidenceColKey, value);
    }

    /**
     * Same nullable-integer read as realmGet$heartRate, on the posture column.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$posture() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.postureColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.postureColKey);
    }

    /**
     * Same pattern as realmSet$heartRate, on the posture column.
     */
    public void realmSet$posture(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.postureColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.postureColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.postureColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.postureColKey, value);
    }

    /**
     * parcelId is a required primitive int, so the value is read without an isNull check and
     * narrowed from long.
     */
    @SuppressWarnings("cast")
    public int realmGet$parcelId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.parcelIdColKey);
    }

    /**
     * A primitive cannot be null, so both phases simply write the value; during construction it is
     * again marked as a default.
     */
    public void realmSet$parcelId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.parcelIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.parcelIdColKey, value);
    }

    /**
     * Required string column; the row always holds a string here.
     */
    @SuppressWarnings("cast")
    public String realmGet$sentByChannelValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sentByChannelValueColKey);
    }

    /**
     * Null is refused in both phases because the column is required, matching the null check in
     * the JSON readers, which reach this setter with null and get the same exception.
     */
    public void realmSet$sentByChannelValue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sentByChannelValue' to null.");
            } else {
                row.getTable().setString(columnInfo.sentByChannelValueColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'sentByChannelValue' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.sentByChannelValueColKey, value);
    }

    /**
     * Required string column read like sentByChannelValue.
     */
    @SuppressWarnings("cast")
    public String realmGet$statusValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusValueColKey);
    }

    /**
     * Same required-string rules as realmSet$sentByChannelValue, applied to statusValue.
     */
    public void realmSet$statusValue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'statusValue' to null.");
            } else {
                row.getTable().setString(columnInfo.statusValueColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'statusValue' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.statusValueColKey, value);
    }

    /**
     * Describes the table this class expects: its name, each property's type and its primary-key,
     * indexed and required flags. The property list must stay in step with
     * HealthActivityColumnInfo and the accessors.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The false and the 14, 0 sizes describe the class itself; the 14 matches the number of
        // persisted properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "HealthActivity", false, 14, 0);
        // The flags after the type read as primary key, indexed, required: id is the primary key
        // and must be non-null, which is why every writer looks rows up by this column.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "healthActivityId", RealmFieldType.STRING, false, false, false);
        // Link columns carry only the target class name, here Workspace; their nullability is
        // implied by being a single-object link.
        builder.addPersistedLinkProperty(NO_ALIAS, "workspace", RealmFieldType.OBJECT, "Workspace");
        // timestamp is indexed and required; the required flag is why its setter refuses null.
        builder.addPersistedProperty(NO_ALIAS, "timestamp", RealmFieldType.DATE, false, true, true);
        builder.addPersistedLinkProperty(NO_ALIAS, "owner", RealmFieldType.OBJECT, "Contact");
        // The nullable numeric columns are neither indexed nor required, which is why their
        // getters check isNull and their setters accept null.
        builder.addPersistedProperty(NO_ALIAS, "coreTemperature", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "heartRate", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "heartRateConfidence", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "breathingRate", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "breathingRateConfidence", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "posture", RealmFieldType.INTEGER, false, false, false);
        // parcelId is indexed and required, backing the primitive int accessors.
        builder.addPersistedProperty(NO_ALIAS, "parcelId", RealmFieldType.INTEGER, false, true, true);
        // Required strings such as this one and statusValue reject null in their setters and in
        // the JSON readers.
        builder.addPersistedProperty(NO_ALIAS, "sentByChannelValue", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "statusValue", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    /**
     * Returns the description built once at class load; callers must not rely on a fresh instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column keys for one concrete schema; a Realm opened with another schema gets its own
     * instance with its own keys.
     */
    public static HealthActivityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HealthActivityColumnInfo(schemaInfo);
    }

    /**
     * Name under which the model's table is known, the same string used in
     * createExpectedObjectSchemaInfo and the column lookups.
     */
    public static String getSimpleClassName() {
        return "HealthActivity";
    }

    /**
     * Exposes the same internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "HealthActivity";
    }

    /**
     * Builds or updates a managed HealthActivity from a JSONObject. With update true and a row
     * holding the same id, that row is reused; otherwise a new row is created with the JSON id as
     * primary key. Then each key present in the JSON sets its field, and absent keys are left as
     * they are. For example {"id":"a1","heartRate":72} with update true and an existing row "a1"
     * changes only heartRate to 72.
     */
    @SuppressWarnings("cast")
    public static HealthActivity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link fields that the JSON will set itself, so the constructor's defaults do
        // not also write them; at most two entries, workspace and owner.
        final List<String> excludeFields = new ArrayList<String>(2);
        com_garmevo_sw_model_entities_HealthActivityRealmProxy obj = null;
        // Only in update mode is an existing row looked for; otherwise a new row is always
        // requested below.
        if (update) {
            Table table = realm.getTable(HealthActivity.class);
            HealthActivityColumnInfo columnInfo = (HealthActivityColumnInfo) realm.getSchema().getColumnInfo(HealthActivity.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // A null or explicit JSON null id skips the lookup, leaving rowIndex at NO_MATCH so
            // the create branch runs.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            // A match binds a proxy to the existing row. acceptDefaultValue false stops the
            // model's field initialisers from overwriting data already stored.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must be set before the constructor, because
                    // realm$injectObjectContext reads it during construction.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(HealthActivity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garmevo_sw_model_entities_HealthActivityRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // thread's context for the next proxy built on the thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row has this id.
        if (obj == null) {
            // A link key present in the JSON, even as null, is excluded from defaults, because the
            // code below sets it from the JSON value.
            if (json.has("workspace")) {
                excludeFields.add("workspace");
            }
            if (json.has("owner")) {
                excludeFields.add("owner");
            }
            // The id key must be present: a JSON null creates a row with a null primary key, a
            // string is used as given, and a missing key throws.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_garmevo_sw_model_entities_HealthActivityRealmProxy) realm.createObjectInternal(HealthActivity.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garmevo_sw_model_entities_HealthActivityRealmProxy) realm.createObjectInternal(HealthActivity.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Thrown before any field is set, so nothing is written for a JSON object without
                // an id key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // Setters are called through the generated interface so one code path serves whether obj
        // came from the update branch or from createObjectInternal.
        com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface objProxy = (com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) obj;
        // Each field follows the same rule: a missing key leaves the field unchanged, JSON null
        // goes to the setter as null, and any other value is converted and set.
        if (json.has("healthActivityId")) {
            if (json.isNull("healthActivityId")) {
                objProxy.realmSet$healthActivityId(null);
            } else {
                objProxy.realmSet$healthActivityId((String) json.getString("healthActivityId"));
            }
        }
        // A nested object is created or updated through the Workspace proxy with the same update
        // flag, and the managed result it returns is then linked.
        if (json.has("workspace")) {
            if (json.isNull("workspace")) {
                objProxy.realmSet$workspace(null);
            } else {
                Workspace workspaceObj = com_garmevo_sw_model_entities_WorkspaceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("workspace"), update);
                objProxy.realmSet$workspace(workspaceObj);
            }
        }
        // Accepts either a string, passed to JsonUtils.stringToDate, or a number read as
        // milliseconds since the epoch; for example 1000 becomes new Date(1000).
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                // The setter refuses null for this required field, so a JSON null here ends in
                // IllegalArgumentException after earlier fields were already written.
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
        // The owner object is created or updated by the Contact proxy with the same update flag
        // and then linked.
        if (json.has("owner")) {
            if (json.isNull("owner")) {
                objProxy.realmSet$owner(null);
            } else {
                Contact ownerObj = com_garmevo_sw_model_entities_ContactRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("owner"), update);
                objProxy.realmSet$owner(ownerObj);
            }
        }
        // JSON numbers are read as double and narrowed to float, so 36.6 is stored as the nearest
        // float value.
        if (json.has("coreTemperature")) {
            if (json.isNull("coreTemperature")) {
                objProxy.realmSet$coreTemperature(null);
            } else {
                objProxy.realmSet$coreTemperature((float) json.getDouble("coreTemperature"));
            }
        }
        // getInt accepts a JSON number or numeric string; the result is boxed for the nullable
        // setter.
        if (json.has("heartRate")) {
            if (json.isNull("heartRate")) {
                objProxy.realmSet$heartRate(null);
            } else {
                objProxy.realmSet$heartRate((int) json.getInt("heartRate"));
            }
        }
        if (json.has("heartRateConfidence")) {
            if (json.isNull("heartRateConfidence")) {
                objProxy.realmSet$heartRateConfidence(null);
            } else {
                objProxy.realmSet$heartRateConfidence((int) json.getInt("heartRateConfidence"));
            }
        }
        if (json.has("breathingRate")) {
            if (json.isNull("breathingRate")) {
                objProxy.realmSet$breathingRate(null);
            } else {
                objProxy.realmSet$breathingRate((int) json.getInt("breathingRate"));
            }
        }
        if (json.has("breathingRateConfidence")) {
            if (json.isNull("breathingRateConfidence")) {
                objProxy.realmSet$breathingRateConfidence(null);
            } else {
                objProxy.realmSet$breathingRateConfidence((int) json.getInt("breathingRateConfidence"));
            }
        }
        if (json.has("posture")) {
            if (json.isNull("posture")) {
                objProxy.realmSet$posture(null);
            } else {
                objProxy.realmSet$posture((int) json.getInt("posture"));
            }
        }
        // A JSON null for required parcelId throws here directly instead of reaching the primitive
        // setter.
        if (json.has("parcelId")) {
            if (json.isNull("parcelId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'parcelId' to null.");
            } else {
                objProxy.realmSet$parcelId((int) json.getInt("parcelId"));
            }
        }
        // A JSON null goes to the setter, which throws because the column is required; statusValue
        // below behaves the same.
        if (json.has("sentByChannelValue")) {
            if (json.isNull("sentByChannelValue")) {
                objProxy.realmSet$sentByChannelValue(null);
            } else {
                objProxy.realmSet$sentByChannelValue((String) json.getString("sentByChannelValue"));
            }
        }
        if (json.has("statusValue")) {
            if (json.isNull("statusValue")) {
                objProxy.realmSet$statusValue(null);
            } else {
                objProxy.realmSet$statusValue((String) json.getString("statusValue"));
            }
        }
        // Returns the managed proxy, whether it was found or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new unmanaged HealthActivity, then stores it with
     * copyToRealmOrUpdate, so a row with the same id is updated. Unlike the JSONObject reader, it
     * must consume the whole object before it can tell whether an id was present.
     */
    @SuppressWarnings("cast")
    public static HealthActivity createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain unmanaged instance is filled first, because the primary key is only known once
        // the stream has been read.
        HealthActivity obj = new HealthActivity();
        com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface objProxy = (com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether an id key appeared at all, including as JSON null; the check happens
        // after reader.endObject().
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null must be consumed with skipValue before moving on, or the reader
                // would stay on the null token and the next nextName call would fail.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("healthActivityId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$healthActivityId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$healthActivityId(null);
                }
            } else if (name.equals("workspace")) {
                // A nested object is read by the Workspace proxy from the same reader, which
                // leaves the stream after that object so the loop can continue.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$workspace(null);
                } else {
                    Workspace workspaceObj = com_garmevo_sw_model_entities_WorkspaceRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$workspace(workspaceObj);
                }
            } else if (name.equals("timestamp")) {
                // Three forms are accepted: null, a number of milliseconds, or a string parsed by
                // JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$timestamp(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only values above -1 are applied; for example 0 becomes the epoch, while -1
                    // or -5 is read and the field is left unset.
                    if (timestamp > -1) {
                        objProxy.realmSet$timestamp(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$timestamp(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("owner")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$owner(null);
                } else {
                    // The owner object is read by the Contact proxy from the same reader and
                    // linked like workspace.
                    Contact ownerObj = com_garmevo_sw_model_entities_ContactRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$owner(ownerObj);
                }
            } else if (name.equals("coreTemperature")) {
                // Numbers are read as double and narrowed to float.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$coreTemperature((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$coreTemperature(null);
                }
            } else if (name.equals("heartRate")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt is used for the nullable integer fields here and in the four
                    // branches that follow.
                    objProxy.realmSet$heartRate((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$heartRate(null);
                }
            } else if (name.equals("heartRateConfidence")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$heartRateConfidence((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$heartRateConfidence(null);
                }
            } else if (name.equals("breathingRate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$breathingRate((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$breathingRate(null);
                }
            } else if (name.equals("breathingRateConfidence")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$breathingRateConfidence((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$breathingRateConfidence(null);
                }
            } else if (name.equals("posture")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$posture((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$posture(null);
                }
            } else if (name.equals("parcelId")) {
                // The null token is consumed before the exception so the reader is not left on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'parcelId' to null.");
                } else {
                    objProxy.realmSet$parcelId((int) reader.nextInt());
                }
            } else if (name.equals("sentByChannelValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sentByChannelValue((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sentByChannelValue(null);
                }
            } else if (name.equals("statusValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$statusValue((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$statusValue(null);
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // JSON properties are ignored.
                reader.skipValue();
            }
        }
        // Closes the object before the id check, so the stream is left after this object even when
        // the check then fails.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Storing goes through copyToRealmOrUpdate, so an existing row with this id is updated
        // rather than rejected.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy. The context is filled only for the constructor and cleared
     * right after, so the next proxy built on this thread cannot pick it up.
     */
    static com_garmevo_sw_model_entities_HealthActivityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue false and no excluded fields let the constructor's initialisers run
        // without changing the row, as the comment above explains.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(HealthActivity.class), false, Collections.<String>emptyList());
        com_garmevo_sw_model_entities_HealthActivityRealmProxy obj = new com_garmevo_sw_model_entities_HealthActivityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed HealthActivity for object. An object already managed by this Realm path is
     * returned unchanged. Otherwise a row with the same id is updated when update is true and such
     * a row exists, and in every other case a new row is copied. The cache maps source objects to
     * their managed results so shared or circular links resolve to one row.
     */
    public static HealthActivity copyOrUpdate(Realm realm, HealthActivityColumnInfo columnInfo, HealthActivity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are always copied, even when they already belong to a
        // Realm with the same path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared first, so an object from another thread is rejected even
                // when the paths match.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same Realm file, so the object already lives there and needs
                // no copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object reached earlier in this call graph returns its existing copy, which
        // keeps cycles through links from recursing forever.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HealthActivity) cachedRealmObject;
        } else {
            com_garmevo_sw_model_entities_HealthActivityRealmProxy realmObject = null;
            boolean canUpdate = update;
            // canUpdate starts as the caller's flag and turns false when no row with this id
            // exists, so the copy branch handles that case.
            if (canUpdate) {
                Table table = realm.getTable(HealthActivity.class);
                long pkColumnKey = columnInfo.idColKey;
                // Looks up the row by the source's id; the found row is then rewritten by update.
                long rowIndex = table.findFirstString(pkColumnKey, ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$id());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // acceptDefaultValue false stops the constructor's initialisers from
                        // changing the row before update writes the real values.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_garmevo_sw_model_entities_HealthActivityRealmProxy();
                        // Cached before update runs, so links back to this object met during
                        // update resolve to this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // Update overwrites the found row; copy creates a row and passes update on to linked
            // objects.
            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row from an unmanaged HealthActivity in two steps: every scalar column is
     * written in one OsObjectBuilder call, then the links are set on the created proxy. The update
     * flag is only passed on to the linked objects' copyOrUpdate.
     */
    public static HealthActivity copy(Realm realm, HealthActivityColumnInfo columnInfo, HealthActivity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns a copy made earlier in the same operation, so an object linked from two places
        // gets one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (HealthActivity) cachedRealmObject;
        }

        com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface realmObjectSource = (com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) newObject;

        Table table = realm.getTable(HealthActivity.class);
        // The import flags go to the builder, which applies them to the new row's values.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.healthActivityIdColKey, realmObjectSource.realmGet$healthActivityId());
        builder.addDate(columnInfo.timestampColKey, realmObjectSource.realmGet$timestamp());
        builder.addFloat(columnInfo.coreTemperatureColKey, realmObjectSource.realmGet$coreTemperature());
        builder.addInteger(columnInfo.heartRateColKey, realmObjectSource.realmGet$heartRate());
        builder.addInteger(columnInfo.heartRateConfidenceColKey, realmObjectSource.realmGet$heartRateConfidence());
        builder.addInteger(columnInfo.breathingRateColKey, realmObjectSource.realmGet$breathingRate());
        builder.addInteger(columnInfo.breathingRateConfidenceColKey, realmObjectSource.realmGet$breathingRateConfidence());
        builder.addInteger(columnInfo.postureColKey, realmObjectSource.realmGet$posture());
        builder.addInteger(columnInfo.parcelIdColKey, realmObjectSource.realmGet$parcelId());
        builder.addString(columnInfo.sentByChannelValueColKey, realmObjectSource.realmGet$sentByChannelValue());
        builder.addString(columnInfo.statusValueColKey, realmObjectSource.realmGet$statusValue());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new row is wrapped with default values ignored, so the model's initialisers cannot
        // change what the builder wrote.
        com_garmevo_sw_model_entities_HealthActivityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Workspace workspace = realmObjectSource.realmGet$workspace();
        // A null link is written as an empty link on the managed copy.
        if (workspace == null) {
            realmObjectCopy.realmSet$workspace(null);
        } else {
            // A target copied earlier in this operation is reused, so two HealthActivity objects
            // sharing one Workspace link to the same row.
            Workspace cachedworkspace = (Workspace) cache.get(workspace);
            if (cachedworkspace != null) {
                realmObjectCopy.realmSet$workspace(cachedworkspace);
            } else {
                // An uncopied target goes through the Workspace proxy's copyOrUpdate with the same
                // update flag, cache and flags, so its own links are handled the same way.
                realmObjectCopy.realmSet$workspace(com_garmevo_sw_model_entities_WorkspaceRealmProxy.copyOrUpdate(realm, (com_garmevo_sw_model_entities_WorkspaceRealmProxy.WorkspaceColumnInfo) realm.getSchema().getColumnInfo(Workspace.class), workspace, update, cache, flags));
            }
        }

        // Owner follows the workspace steps: null empties the link, a cached target is reused, and
        // otherwise the Contact proxy copies or updates it.
        Contact owner = realmObjectSource.realmGet$owner();
        if (owner == null) {
            realmObjectCopy.realmSet$owner(null);
        } else {
            Contact cachedowner = (Contact) cache.get(owner);
            if (cachedowner != null) {
                realmObjectCopy.realmSet$owner(cachedowner);
            } else {
                realmObjectCopy.realmSet$owner(com_garmevo_sw_model_entities_ContactRealmProxy.copyOrUpdate(realm, (com_garmevo_sw_model_entities_ContactRealmProxy.ContactColumnInfo) realm.getSchema().getColumnInfo(Contact.class), owner, update, cache, flags));
            }
        }

        // Returns the managed proxy, which now holds the links as well.
        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the native table without building managed proxies and returns
     * its object key. Existing data is never overwritten: a row with the same id makes
     * Table.throwDuplicatePrimaryKeyException fail. Null values are skipped, so the new row keeps
     * its defaults for those columns.
     */
    public static long insert(Realm realm, HealthActivity object, Map<RealmModel,Long> cache) {
        // A live object already managed by a Realm at this path is not written again; its own
        // object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(HealthActivity.class);
        long tableNativePtr = table.getNativePtr();
        HealthActivityColumnInfo columnInfo = (HealthActivityColumnInfo) realm.getSchema().getColumnInfo(HealthActivity.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null id skips the lookup and goes straight to row creation with a null primary key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // An existing id is an error here, unlike insertOrUpdate, which reuses the row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before links are followed, so a link chain that comes back to this
        // object reuses the row instead of inserting it again.
        cache.put(object, rowIndex);
        // The final false on each native write means the value is stored as a normal value, not as
        // a default.
        String realmGet$healthActivityId = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$healthActivityId();
        if (realmGet$healthActivityId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.healthActivityIdColKey, rowIndex, realmGet$healthActivityId, false);
        }

        // A linked Workspace is inserted through its own proxy unless the cache already has its
        // key; the link then points to that key.
        Workspace workspace = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$workspace();
        if (workspace != null) {
            Long cacheworkspace = cache.get(workspace);
            if (cacheworkspace == null) {
                cacheworkspace = com_garmevo_sw_model_entities_WorkspaceRealmProxy.insert(realm, workspace, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.workspaceColKey, rowIndex, cacheworkspace, false);
        }

        // Dates are stored through their getTime() milliseconds.
        java.util.Date realmGet$timestamp = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$timestamp();
        if (realmGet$timestamp != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.timestampColKey, rowIndex, realmGet$timestamp.getTime(), false);
        }

        Contact owner = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$owner();
        if (owner != null) {
            Long cacheowner = cache.get(owner);
            if (cacheowner == null) {
                cacheowner = com_garmevo_sw_model_entities_ContactRealmProxy.insert(realm, owner, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ownerColKey, rowIndex, cacheowner, false);
        }

        // Boxed numeric fields are written only when non-null; a null leaves the freshly created
        // cell empty.
        Float realmGet$coreTemperature = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$coreTemperature();
        if (realmGet$coreTemperature != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.coreTemperatureColKey, rowIndex, realmGet$coreTemperature, false);
        }

        // Read as Number so the same longValue() widening serves every integer column.
        Number realmGet$heartRate = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$heartRate();
        if (realmGet$heartRate != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.heartRateColKey, rowIndex, realmGet$heartRate.longValue(), false);
        }

        Number realmGet$heartRateConfidence = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$heartRateConfidence();
        if (realmGet$heartRateConfidence != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.heartRateConfidenceColKey, rowIndex, realmGet$heartRateConfidence.longValue(), false);
        }

        Number realmGet$breathingRate = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$breathingRate();
        if (realmGet$breathingRate != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.breathingRateColKey, rowIndex, realmGet$breathingRate.longValue(), false);
        }

        Number realmGet$breathingRateConfidence = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$breathingRateConfidence();
        if (realmGet$breathingRateConfidence != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.breathingRateConfidenceColKey, rowIndex, realmGet$breathingRateConfidence.longValue(), false);
        }

        Number realmGet$posture = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$posture();
        if (realmGet$posture != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.postureColKey, rowIndex, realmGet$posture.longValue(), false);
        }
        // parcelId is primitive and is always written, with no null check.
        Table.nativeSetLong(tableNativePtr, columnInfo.parcelIdColKey, rowIndex, ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$parcelId(), false);
        String realmGet$sentByChannelValue = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$sentByChannelValue();
        if (realmGet$sentByChannelValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sentByChannelValueColKey, rowIndex, realmGet$sentByChannelValue, false);
        }
        String realmGet$statusValue = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$statusValue();
        if (realmGet$statusValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusValueColKey, rowIndex, realmGet$statusValue, false);
        }
        // The object key of the created row, which links from other objects store.
        return rowIndex;
    }

    /**
     * Bulk form of insert: column keys and the table pointer are resolved once, then each object
     * gets the same treatment as the single-object insert. A duplicate id throws partway through,
     * after earlier objects in the iterator were already written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(HealthActivity.class);
        long tableNativePtr = table.getNativePtr();
        HealthActivityColumnInfo columnInfo = (HealthActivityColumnInfo) realm.getSchema().getColumnInfo(HealthActivity.class);

        // Clone pk table column values outside loop to avoid repeated, expensive getters.
        long pkColumnKey = columnInfo.idColKey;

        // Declared outside the loop and reassigned for each element; every element must be a
        // HealthActivity or the cast fails.
        HealthActivity object = null;
        while (objects.hasNext()) {
            object = (HealthActivity) objects.next();
            // An object already written, here or through a link from an earlier object, is skipped
            // so it is not inserted twice.
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects of this Realm path are recorded under their existing key so later
            // links can point to them.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Same primary-key rules as the single insert: a null id creates a row with a null
            // key, and an existing id throws.
            String primaryKeyValue = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the links are followed, for the same cycle reason as in the single
            // insert.
            cache.put(object, rowIndex);
            String realmGet$healthActivityId = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$healthActivityId();
            if (realmGet$healthActivityId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.healthActivityIdColKey, rowIndex, realmGet$healthActivityId, false);
            }

            // Links use the shared cache, so a Workspace met through several objects in this batch
            // is inserted once.
            Workspace workspace = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$workspace();
            if (workspace != null) {
                Long cacheworkspace = cache.get(workspace);
                if (cacheworkspace == null) {
                    cacheworkspace = com_garmevo_sw_model_entities_WorkspaceRealmProxy.insert(realm, workspace, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.workspaceColKey, rowIndex, cacheworkspace, false);
            }

            java.util.Date realmGet$timestamp = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$timestamp();
            if (realmGet$timestamp != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.timestampColKey, rowIndex, realmGet$timestamp.getTime(), false);
            }

            Contact owner = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$owner();
            if (owner != null) {
                Long cacheowner = cache.get(owner);
                if (cacheowner == null) {
                    cacheowner = com_garmevo_sw_model_entities_ContactRealmProxy.insert(realm, owner, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.ownerColKey, rowIndex, cacheowner, false);
            }

            Float realmGet$coreTemperature = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$coreTemperature();
            if (realmGet$coreTemperature != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.coreTemperatureColKey, rowIndex, realmGet$coreTemperature, false);
            }

            Number realmGet$heartRate = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$heartRate();
            if (realmGet$heartRate != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.heartRateColKey, rowIndex, realmGet$heartRate.longValue(), false);
            }

            Number realmGet$heartRateConfidence = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$heartRateConfidence();
            if (realmGet$heartRateConfidence != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.heartRateConfidenceColKey, rowIndex, realmGet$heartRateConfidence.longValue(), false);
            }

            Number realmGet$breathingRate = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$breathingRate();
            if (realmGet$breathingRate != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.breathingRateColKey, rowIndex, realmGet$breathingRate.longValue(), false);
            }

            Number realmGet$breathingRateConfidence = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$breathingRateConfidence();
            if (realmGet$breathingRateConfidence != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.breathingRateConfidenceColKey, rowIndex, realmGet$breathingRateConfidence.longValue(), false);
            }

            Number realmGet$posture = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$posture();
            if (realmGet$posture != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.postureColKey, rowIndex, realmGet$posture.longValue(), false);
            }
            // parcelId is always written, as in the single insert.
            Table.nativeSetLong(tableNativePtr, columnInfo.parcelIdColKey, rowIndex, ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$parcelId(), false);
            String realmGet$sentByChannelValue = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$sentByChannelValue();
            if (realmGet$sentByChannelValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sentByChannelValueColKey, rowIndex, realmGet$sentByChannelValue, false);
            }
            String realmGet$statusValue = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$statusValue();
            if (realmGet$statusValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusValueColKey, rowIndex, realmGet$statusValue, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused instead of rejected. Every
     * column is then written: nulls become empty cells and null links are emptied, so no stale
     * value from the old row survives. Linked objects are handled through the target proxies'
     * insertOrUpdate, and the object key is returned.
     */
    public static long insertOrUpdate(Realm realm, HealthActivity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(HealthActivity.class);
        long tableNativePtr = table.getNativePtr();
        HealthActivityColumnInfo columnInfo = (HealthActivityColumnInfo) realm.getSchema().getColumnInfo(HealthActivity.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing row is created; a found row keeps its key and is overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before the links are followed so cycles resolve to this row.
        cache.put(object, rowIndex);
        String realmGet$healthActivityId = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$healthActivityId();
        // Each nullable column has an else branch that writes null, because the reused row may
        // hold an old value that must be cleared.
        if (realmGet$healthActivityId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.healthActivityIdColKey, rowIndex, realmGet$healthActivityId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.healthActivityIdColKey, rowIndex, false);
        }

        // A linked Workspace is inserted or updated through its proxy unless already cached; a
        // null link is emptied with nativeNullifyLink.
        Workspace workspace = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$workspace();
        if (workspace != null) {
            Long cacheworkspace = cache.get(workspace);
            if (cacheworkspace == null) {
                cacheworkspace = com_garmevo_sw_model_entities_WorkspaceRealmProxy.insertOrUpdate(realm, workspace, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.workspaceColKey, rowIndex, cacheworkspace, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.workspaceColKey, rowIndex);
        }
        // The null branch writes null to timestamp as well; the setters, unlike this path, refuse
        // null for it.
        java.util.Date realmGet$timestamp = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$timestamp();
        if (realmGet$timestamp != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.timestampColKey, rowIndex, realmGet$timestamp.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timestampColKey, rowIndex, false);
        }
        // Owner is handled like workspace, through the Contact proxy's insertOrUpdate.
        Contact owner = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$owner();
        if (owner != null) {
            Long cacheowner = cache.get(owner);
            if (cacheowner == null) {
                cacheowner = com_garmevo_sw_model_entities_ContactRealmProxy.insertOrUpdate(realm, owner, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ownerColKey, rowIndex, cacheowner, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.ownerColKey, rowIndex);
        }
        Float realmGet$coreTemperature = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$coreTemperature();
        if (realmGet$coreTemperature != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.coreTemperatureColKey, rowIndex, realmGet$coreTemperature, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.coreTemperatureColKey, rowIndex, false);
        }
        Number realmGet$heartRate = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$heartRate();
        if (realmGet$heartRate != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.heartRateColKey, rowIndex, realmGet$heartRate.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.heartRateColKey, rowIndex, false);
        }
        Number realmGet$heartRateConfidence = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$heartRateConfidence();
        if (realmGet$heartRateConfidence != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.heartRateConfidenceColKey, rowIndex, realmGet$heartRateConfidence.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.heartRateConfidenceColKey, rowIndex, false);
        }
        Number realmGet$breathingRate = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$breathingRate();
        if (realmGet$breathingRate != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.breathingRateColKey, rowIndex, realmGet$breathingRate.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.breathingRateColKey, rowIndex, false);
        }
        Number realmGet$breathingRateConfidence = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$breathingRateConfidence();
        if (realmGet$breathingRateConfidence != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.breathingRateConfidenceColKey, rowIndex, realmGet$breathingRateConfidence.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.breathingRateConfidenceColKey, rowIndex, false);
        }
        Number realmGet$posture = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$posture();
        if (realmGet$posture != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.postureColKey, rowIndex, realmGet$posture.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.postureColKey, rowIndex, false);
        }
        // parcelId is primitive, so it is always written, with no null branch.
        Table.nativeSetLong(tableNativePtr, columnInfo.parcelIdColKey, rowIndex, ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$parcelId(), false);
        String realmGet$sentByChannelValue = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$sentByChannelValue();
        if (realmGet$sentByChannelValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sentByChannelValueColKey, rowIndex, realmGet$sentByChannelValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sentByChannelValueColKey, rowIndex, false);
        }
        String realmGet$statusValue = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$statusValue();
        if (realmGet$statusValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusValueColKey, rowIndex, realmGet$statusValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusValueColKey, rowIndex, false);
        }
        // The object key of the reused or created row.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: column keys are resolved once, and each object is upserted with
     * the same clearing of null fields.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(HealthActivity.class);
        long tableNativePtr = table.getNativePtr();
        HealthActivityColumnInfo columnInfo = (HealthActivityColumnInfo) realm.getSchema().getColumnInfo(HealthActivity.class);
        long pkColumnKey = columnInfo.idColKey;
        HealthActivity object = null;
        while (objects.hasNext()) {
            object = (HealthActivity) objects.next();
            // Objects already handled in this batch, directly or through a link, are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A managed object of this Realm path is recorded under its own key and not
                // rewritten.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // A row with a matching id is reused; a missing one is created with this id.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$healthActivityId = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$healthActivityId();
            if (realmGet$healthActivityId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.healthActivityIdColKey, rowIndex, realmGet$healthActivityId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.healthActivityIdColKey, rowIndex, false);
            }

            // Each link is set from the cache or through the target proxy, or emptied when null.
            Workspace workspace = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$workspace();
            if (workspace != null) {
                Long cacheworkspace = cache.get(workspace);
                if (cacheworkspace == null) {
                    cacheworkspace = com_garmevo_sw_model_entities_WorkspaceRealmProxy.insertOrUpdate(realm, workspace, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.workspaceColKey, rowIndex, cacheworkspace, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.workspaceColKey, rowIndex);
            }

            java.util.Date realmGet$timestamp = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$timestamp();
            if (realmGet$timestamp != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.timestampColKey, rowIndex, realmGet$timestamp.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timestampColKey, rowIndex, false);
            }

            Contact owner = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$owner();
            if (owner != null) {
                Long cacheowner = cache.get(owner);
                if (cacheowner == null) {
                    cacheowner = com_garmevo_sw_model_entities_ContactRealmProxy.insertOrUpdate(realm, owner, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.ownerColKey, rowIndex, cacheowner, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.ownerColKey, rowIndex);
            }

            Float realmGet$coreTemperature = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$coreTemperature();
            if (realmGet$coreTemperature != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.coreTemperatureColKey, rowIndex, realmGet$coreTemperature, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.coreTemperatureColKey, rowIndex, false);
            }
            Number realmGet$heartRate = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$heartRate();
            if (realmGet$heartRate != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.heartRateColKey, rowIndex, realmGet$heartRate.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.heartRateColKey, rowIndex, false);
            }
            Number realmGet$heartRateConfidence = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$heartRateConfidence();
            if (realmGet$heartRateConfidence != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.heartRateConfidenceColKey, rowIndex, realmGet$heartRateConfidence.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.heartRateConfidenceColKey, rowIndex, false);
            }
            Number realmGet$breathingRate = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$breathingRate();
            if (realmGet$breathingRate != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.breathingRateColKey, rowIndex, realmGet$breathingRate.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.breathingRateColKey, rowIndex, false);
            }
            Number realmGet$breathingRateConfidence = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$breathingRateConfidence();
            if (realmGet$breathingRateConfidence != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.breathingRateConfidenceColKey, rowIndex, realmGet$breathingRateConfidence.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.breathingRateConfidenceColKey, rowIndex, false);
            }
            Number realmGet$posture = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$posture();
            if (realmGet$posture != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.postureColKey, rowIndex, realmGet$posture.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.postureColKey, rowIndex, false);
            }
            // parcelId is always written, with no null branch.
            Table.nativeSetLong(tableNativePtr, columnInfo.parcelIdColKey, rowIndex, ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$parcelId(), false);
            String realmGet$sentByChannelValue = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$sentByChannelValue();
            if (realmGet$sentByChannelValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sentByChannelValueColKey, rowIndex, realmGet$sentByChannelValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sentByChannelValueColKey, rowIndex, false);
            }
            String realmGet$statusValue = ((com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) object).realmGet$statusValue();
            if (realmGet$statusValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusValueColKey, rowIndex, realmGet$statusValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusValueColKey, rowIndex, false);
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed HealthActivity, following links down to maxDepth. The
     * cache keeps one copy per source object together with the shallowest depth at which it was
     * filled, so shared links give one object and cycles stop. For example, with maxDepth 1 the
     * root at depth 0 copies its workspace at depth 1, and that workspace's own links, at depth 2,
     * come out null.
     */
    public static HealthActivity createDetachedCopy(HealthActivity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null link, null is returned; this is what cuts off deep
        // chains.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        HealthActivity unmanagedObject;
        // The first visit creates the copy and records the current depth before any field is
        // copied, so a cycle back to this object finds it in the cache.
        if (cachedObject == null) {
            unmanagedObject = new HealthActivity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, (RealmModel) unmanagedObject));
        } else {
            // A copy filled at this depth or a shallower one already has at least as many linked
            // levels, so it is returned unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (HealthActivity) cachedObject.object;
            }
            unmanagedObject = (HealthActivity) cachedObject.object;
            // Reached again at a shallower depth: for example, first filled at depth 2 and now met
            // at depth 1. The same object is refilled so its links can go one level deeper, and
            // minDepth becomes 1.
            cachedObject.minDepth = currentDepth;
        }
        com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface unmanagedCopy = (com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) unmanagedObject;
        com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface realmSource = (com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // On an unmanaged copy these setters store into the object itself; id can be set here
        // because that object is not a proxy under the primary key rule.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$healthActivityId(realmSource.realmGet$healthActivityId());

        // Deep copy of workspace
        unmanagedCopy.realmSet$workspace(com_garmevo_sw_model_entities_WorkspaceRealmProxy.createDetachedCopy(realmSource.realmGet$workspace(), currentDepth + 1, maxDepth, cache));
        // The Date returned by the managed getter is stored on the copy as it is.
        unmanagedCopy.realmSet$timestamp(realmSource.realmGet$timestamp());

        // Deep copy of owner
        unmanagedCopy.realmSet$owner(com_garmevo_sw_model_entities_ContactRealmProxy.createDetachedCopy(realmSource.realmGet$owner(), currentDepth + 1, maxDepth, cache));
        // The scalar values are copied as read; nullable numbers keep null.
        unmanagedCopy.realmSet$coreTemperature(realmSource.realmGet$coreTemperature());
        unmanagedCopy.realmSet$heartRate(realmSource.realmGet$heartRate());
        unmanagedCopy.realmSet$heartRateConfidence(realmSource.realmGet$heartRateConfidence());
        unmanagedCopy.realmSet$breathingRate(realmSource.realmGet$breathingRate());
        unmanagedCopy.realmSet$breathingRateConfidence(realmSource.realmGet$breathingRateConfidence());
        unmanagedCopy.realmSet$posture(realmSource.realmGet$posture());
        // parcelId has no empty state, so the stored int is always copied.
        unmanagedCopy.realmSet$parcelId(realmSource.realmGet$parcelId());
        unmanagedCopy.realmSet$sentByChannelValue(realmSource.realmGet$sentByChannelValue());
        unmanagedCopy.realmSet$statusValue(realmSource.realmGet$statusValue());

        // Returns the copy, also kept in the cache for any later visit in the same traversal.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every field of newObject, including the id, and
     * returns the managed object. Linked objects not yet in the cache go through their proxies'
     * copyOrUpdate with update true.
     */
    static HealthActivity update(Realm realm, HealthActivityColumnInfo columnInfo, HealthActivity realmObject, HealthActivity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface realmObjectTarget = (com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) realmObject;
        com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface realmObjectSource = (com_garmevo_sw_model_entities_HealthActivityRealmProxyInterface) newObject;
        Table table = realm.getTable(HealthActivity.class);
        // Values are gathered in one builder and written together by updateExistingTopLevelObject
        // at the end.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id passed here is the same one copyOrUpdate used to find the row, so the row keeps
        // its key.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.healthActivityIdColKey, realmObjectSource.realmGet$healthActivityId());

        // Null links are written as null so an old link on the row is cleared.
        Workspace workspaceObj = realmObjectSource.realmGet$workspace();
        if (workspaceObj == null) {
            builder.addNull(columnInfo.workspaceColKey);
        } else {
            // A target already handled in this operation is reused, which also resolves cycles
            // back to objects being copied.
            Workspace cacheworkspace = (Workspace) cache.get(workspaceObj);
            if (cacheworkspace != null) {
                builder.addObject(columnInfo.workspaceColKey, cacheworkspace);
            } else {
                // Linked objects are always upserted here, so an existing Workspace with the same
                // key is updated rather than duplicated.
                builder.addObject(columnInfo.workspaceColKey, com_garmevo_sw_model_entities_WorkspaceRealmProxy.copyOrUpdate(realm, (com_garmevo_sw_model_entities_WorkspaceRealmProxy.WorkspaceColumnInfo) realm.getSchema().getColumnInfo(Workspace.class), workspaceObj, true, cache, flags));
            }
        }

        builder.addDate(columnInfo.timestampColKey, realmObjectSource.realmGet$timestamp());

        // Owner follows the workspace steps, upserting through the Contact proxy.
        Contact ownerObj = realmObjectSource.realmGet$owner();
        if (ownerObj == null) {
            builder.addNull(columnInfo.ownerColKey);
        } else {
            Contact cacheowner = (Contact) cache.get(ownerObj);
            if (cacheowner != null) {
                builder.addObject(columnInfo.ownerColKey, cacheowner);
            } else {
                builder.addObject(columnInfo.ownerColKey, com_garmevo_sw_model_entities_ContactRealmProxy.copyOrUpdate(realm, (com_garmevo_sw_model_entities_ContactRealmProxy.ContactColumnInfo) realm.getSchema().getColumnInfo(Contact.class), ownerObj, true, cache, flags));
            }
        }

        // Nullable scalars are passed as they are; a null becomes an empty cell in the updated
        // row.
        builder.addFloat(columnInfo.coreTemperatureColKey, realmObjectSource.realmGet$coreTemperature());
        builder.addInteger(columnInfo.heartRateColKey, realmObjectSource.realmGet$heartRate());
        builder.addInteger(columnInfo.heartRateConfidenceColKey, realmObjectSource.realmGet$heartRateConfidence());
        builder.addInteger(columnInfo.breathingRateColKey, realmObjectSource.realmGet$breathingRate());
        builder.addInteger(columnInfo.breathingRateConfidenceColKey, realmObjectSource.realmGet$breathingRateConfidence());
        builder.addInteger(columnInfo.postureColKey, realmObjectSource.realmGet$posture());
        // parcelId is a primitive, so the builder always gets a value.
        builder.addInteger(columnInfo.parcelIdColKey, realmObjectSource.realmGet$parcelId());
        builder.addString(columnInfo.sentByChannelValueColKey, realmObjectSource.realmGet$sentByChannelValue());
        builder.addString(columnInfo.statusValueColKey, realmObjectSource.realmGet$statusValue());
        // Writes every collected value to the row that matches the builder's primary key,
        // honouring the import flags.
        builder.updateExistingTopLevelObject();
        // The managed proxy passed in is returned; it now reflects the values written above.
        return realmObject;
    }

    /**
     * Builds a one-line description of the row's current values. Links are shown only by their
     * class name, so printing never walks into linked objects.
     */
    @Override
    public String toString() {
        // An invalid proxy, such as one whose row was deleted or whose Realm was closed, is
        // described without touching the row, since any getter would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example a row with id a1 and no workspace produces text starting "HealthActivity =
        // proxy[{id:a1},{healthActivityId:null},{workspace:null},".
        StringBuilder stringBuilder = new StringBuilder("HealthActivity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{healthActivityId:");
        stringBuilder.append(realmGet$healthActivityId() != null ? realmGet$healthActivityId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workspace:");
        // Prints the type name instead of the linked object, which keeps the output short and
        // avoids loops through links.
        stringBuilder.append(realmGet$workspace() != null ? "Workspace" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(realmGet$timestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{owner:");
        stringBuilder.append(realmGet$owner() != null ? "Contact" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coreTemperature:");
        // Nullable numbers print "null" for an empty cell and the boxed value otherwise.
        stringBuilder.append(realmGet$coreTemperature() != null ? realmGet$coreTemperature() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{heartRate:");
        stringBuilder.append(realmGet$heartRate() != null ? realmGet$heartRate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{heartRateConfidence:");
        stringBuilder.append(realmGet$heartRateConfidence() != null ? realmGet$heartRateConfidence() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{breathingRate:");
        stringBuilder.append(realmGet$breathingRate() != null ? realmGet$breathingRate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{breathingRateConfidence:");
        stringBuilder.append(realmGet$breathingRateConfidence() != null ? realmGet$breathingRateConfidence() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{posture:");
        stringBuilder.append(realmGet$posture() != null ? realmGet$posture() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parcelId:");
        // Required fields are appended directly, since the schema says they are never null.
        stringBuilder.append(realmGet$parcelId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sentByChannelValue:");
        stringBuilder.append(realmGet$sentByChannelValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusValue:");
        stringBuilder.append(realmGet$statusValue());
        stringBuilder.append("}");
        // Closes the list opened in the StringBuilder's initial text.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's state to static helpers that need its Realm and row, such as
     * checkValidObject and the copy and insert paths.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes row identity rather than field values: the Realm path, the table name and the object
     * key. Editing fields does not change the hash, which matches equals comparing the same
     * identity.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // The usual 17/31 scheme folds the parts in order, with 0 standing in for a null path or
        // table name.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int; for example key 4294967299 has high word 1 and low
        // word 3, and 3 XOR 1 gives 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and point at the same object key in
     * the same table of Realms with the same path, frozen state and version. Field values are not
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means an unmanaged HealthActivity never equals a proxy, even with
        // the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_garmevo_sw_model_entities_HealthActivityRealmProxy aHealthActivity = (com_garmevo_sw_model_entities_HealthActivityRealmProxy)o;

        BaseRealm otherRealm = aHealthActivity.proxyState.getRealm$realm();

        BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal, one null path as different.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen proxy and a live one for the same row are kept unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies taken from different versions of the Realm are kept unequal, even for the same
        // row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aHealthActivity.proxyState.getRow$realm().getTable().getName();
        // Table names are compared null-safely, as the paths are.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path, state, version and table all matching, the object key alone decides equality.
        if (proxyState.getRow$realm().getObjectKey() != aHealthActivity.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }
}
