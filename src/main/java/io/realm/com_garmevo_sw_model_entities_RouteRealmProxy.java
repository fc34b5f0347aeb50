/*
 * Maps the Route model onto a Realm table row: this proxy subclass reads and writes every field
 * directly on a native row, using the column keys held in RouteColumnInfo, and its static helpers
 * create, copy, update, insert, detach and parse Route objects from JSON. A managed instance gets
 * its realm, row, default-value flag and excluded fields from the thread-local
 * BaseRealm.objectContext, so every constructor call must sit between objectContext.set and
 * objectContext.clear, as newProxyInstance and the update branches do. Setters follow one path
 * while the proxy is still under construction and another once it is built. The copy, update,
 * insert and insertOrUpdate paths pass one identity cache through the Workspace, Contact and
 * TrackingLocation proxies, so an object reached twice, or through a cycle, is written once and
 * linked by the same key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garmevo.sw.model.entities.Contact;
import com.garmevo.sw.model.entities.Route;
import com.garmevo.sw.model.entities.Workspace;
import com.garmevo.sw.model.entities.tracking.TrackingLocation;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_garmevo_sw_model_entities_RouteRealmProxy extends com.garmevo.sw.model.entities.Route
    implements
    RealmObjectProxy, com_garmevo_sw_model_entities_RouteRealmProxyInterface {

    /**
     * Holds the native column key of each of the 11 persisted Route properties, looked up by name
     * in the "Route" object schema. Every getter, setter and bulk writer below reaches the row
     * through these keys. A new persisted property therefore needs a field here, a lookup in the
     * schema constructor, a line in copy and an entry in createExpectedObjectSchemaInfo, or its
     * reads will use a key of 0.
     */
    static final class RouteColumnInfo extends ColumnInfo {
        long idColKey;
        long routeIdColKey;
        long typeValueColKey;
        long workspaceColKey;
        long nameColKey;
        long ownerColKey;
        long locationsColKey;
        long isSharedWithWorkspaceColKey;
        long viewersColKey;
        long notesColKey;
        long parcelIdColKey;

        /**
         * The 11 passed to super is the number of addColumnDetails calls below. Each call maps the
         * Java field name to the internal column name (the same string for every property here)
         * and returns the key that the column has in the opened file.
         */
        RouteColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Route");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.routeIdColKey = addColumnDetails("routeId", "routeId", objectSchemaInfo);
            this.typeValueColKey = addColumnDetails("typeValue", "typeValue", objectSchemaInfo);
            this.workspaceColKey = addColumnDetails("workspace", "workspace", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.ownerColKey = addColumnDetails("owner", "owner", objectSchemaInfo);
            this.locationsColKey = addColumnDetails("locations", "locations", objectSchemaInfo);
            this.isSharedWithWorkspaceColKey = addColumnDetails("isSharedWithWorkspace", "isSharedWithWorkspace", objectSchemaInfo);
            this.viewersColKey = addColumnDetails("viewers", "viewers", objectSchemaInfo);
            this.notesColKey = addColumnDetails("notes", "notes", objectSchemaInfo);
            this.parcelIdColKey = addColumnDetails("parcelId", "parcelId", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class records the mutable flag, and
         * copy(src, this) then transfers all 11 keys from the source.
         */
        RouteColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RouteColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RouteColumnInfo src = (RouteColumnInfo) rawSrc;
            final RouteColumnInfo dst = (RouteColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.routeIdColKey = src.routeIdColKey;
            dst.typeValueColKey = src.typeValueColKey;
            dst.workspaceColKey = src.workspaceColKey;
            dst.nameColKey = src.nameColKey;
            dst.ownerColKey = src.ownerColKey;
            dst.locationsColKey = src.locationsColKey;
            dst.isSharedWithWorkspaceColKey = src.isSharedWithWorkspaceColKey;
            dst.viewersColKey = src.viewersColKey;
            dst.notesColKey = src.notesColKey;
            dst.parcelIdColKey = src.parcelIdColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class loads. NO_ALIAS is a compile-time constant declared above it, so
     * it already has its value when the builder reads it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext and null until then; every getter and setter
     * dereferences both fields, so an instance built without a context set on the thread fails on
     * first use.
     */
    private RouteColumnInfo columnInfo;
    private ProxyState<Route> proxyState;
    /**
     * Lazily filled by realmGet$locations and realmGet$viewers and reused for the life of the
     * proxy, so repeated calls return the same live list wrapper rather than wrapping the native
     * list again.
     */
    private RealmList<TrackingLocation> locationsRealmList;
    private RealmList<Contact> viewersRealmList;

    /**
     * proxyState has no initializer, so this body only works if realm$injectObjectContext has
     * already run on a thread whose object context was set. Marking construction finished moves
     * every setter from the default-value path to the normal checked write path.
     */
    com_garmevo_sw_model_entities_RouteRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RouteColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Route>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    public void realmSet$id(String value) {
        // While under construction the call returns quietly. The key is already written by
        // createObjectInternal or createRowWithPrimaryKey before the proxy exists. After
        // construction every call throws, and checkIfValid runs first, so a closed realm reports
        // that error instead.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$routeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.routeIdColKey);
    }

    /**
     * routeId is the only nullable string column (its isRequired flag is false in the schema), so
     * null is stored as a real null. The construction path writes only when the context accepts
     * defaults; when it does not, the value is dropped so that assignments made while the proxy is
     * being built do not overwrite what the row holds. The trailing true marks those writes as
     * default values.
     */
    public void realmSet$routeId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.routeIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.routeIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.routeIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.routeIdColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$typeValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeValueColKey);
    }

    public void realmSet$typeValue(String value) {
        // typeValue is required, so null throws IllegalArgumentException on both paths. One
        // exception: under construction with defaults not accepted, the method returns before the
        // null check, so a null is ignored silently.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'typeValue' to null.");
            }
            row.getTable().setString(columnInfo.typeValueColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'typeValue' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.typeValueColKey, value);
    }

    @SuppressWarnings("cast")
    public Workspace realmGet$workspace() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.workspaceColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Workspace.class, proxyState.getRow$realm().getLink(columnInfo.workspaceColKey), false, Collections.<String>emptyList());
    }

    public void realmSet$workspace(Workspace value) {
        // The cast assumes a typed Realm; the construction path needs its copyToRealmOrUpdate to
        // bring an unmanaged Workspace into the file before linking it.
        Realm realm = (Realm) proxyState.getRealm$realm();
        // Under construction, the field is skipped when defaults are not accepted or when
        // "workspace" is in the excluded list. The JSON import excludes it so that it can set the
        // link itself once the object exists.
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
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.workspaceColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.workspaceColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        // Outside construction nothing is copied into the realm: the value must already be a
        // managed object, since checkValidObject runs on it and its row's object key is what gets
        // linked. null clears the link without touching the Workspace row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.workspaceColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.workspaceColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @SuppressWarnings("cast")
    public Contact realmGet$owner() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.ownerColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Contact.class, proxyState.getRow$realm().getLink(columnInfo.ownerColKey), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$workspace for the owner link, including the "owner" exclusion during
     * construction, the copy of an unmanaged Contact while under construction, and the requirement
     * that the value be managed afterwards.
     */
    public void realmSet$owner(Contact value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("owner")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.ownerColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.ownerColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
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

    @SuppressWarnings("cast")
    public RealmList<TrackingLocation> realmGet$locations() {
        // The first call wraps the row's native link list in a RealmList bound to this realm and
        // caches it in locationsRealmList. Because the wrapper is live, later calls see elements
        // added or removed through any path, including the JSON import, which appends through this
        // getter.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (locationsRealmList != null) {
            return locationsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.locationsColKey);
            locationsRealmList = new RealmList<TrackingLocation>(TrackingLocation.class, osList, proxyState.getRealm$realm());
            return locationsRealmList;
        }
    }

    public void realmSet$locations(RealmList<TrackingLocation> value) {
        // Under construction, an unmanaged list is rebuilt as a new list in which unmanaged
        // non-null items are copied into the realm and managed or null items are kept as they are.
        // This branch does not return, so control falls through to the common write below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("locations")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<TrackingLocation> original = value;
                value = new RealmList<TrackingLocation>();
                for (TrackingLocation item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // The write reconciles the stored link list with value. With equal lengths each slot is
        // overwritten in place: stored 3 and new 3 gives three setRow calls. Otherwise the list is
        // emptied and rebuilt: stored 3 and new 2 gives removeAll and then two addRow calls. A
        // null value leaves the list empty. Only links change; the TrackingLocation rows
        // themselves are not deleted.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.locationsColKey);
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, override the existing links in the list.
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                com.garmevo.sw.model.entities.tracking.TrackingLocation linkedObject = value.get(i);
                // Every element must be a valid managed object here, because its row key is read
                // right after; outside construction no copy happens, so an unmanaged element
                // reaches this check as it is.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise, remove the links in the list and add each element.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                com.garmevo.sw.model.entities.tracking.TrackingLocation linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isSharedWithWorkspace() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSharedWithWorkspaceColKey);
    }

    public void realmSet$isSharedWithWorkspace(boolean value) {
        // Under construction the value is written as a default only when the context accepts
        // defaults; otherwise it is ignored and the row keeps its stored flag.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSharedWithWorkspaceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSharedWithWorkspaceColKey, value);
    }

    @SuppressWarnings("cast")
    public RealmList<Contact> realmGet$viewers() {
        // Same lazy caching as realmGet$locations, over the Contact link list; the cached wrapper
        // in viewersRealmList stays live for later calls.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (viewersRealmList != null) {
            return viewersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.viewersColKey);
            viewersRealmList = new RealmList<Contact>(Contact.class, osList, proxyState.getRealm$realm());
            return viewersRealmList;
        }
    }

    public void realmSet$viewers(RealmList<Contact> value) {
        // Same contract as realmSet$locations: under construction, an unmanaged list has its
        // unmanaged Contact items copied into the realm first; afterwards the stored list is
        // overwritten in place when the lengths match and rebuilt otherwise. A null value empties
        // the list.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("viewers")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<Contact> original = value;
                value = new RealmList<Contact>();
                for (Contact item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.viewersColKey);
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, override the existing links in the list.
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                com.garmevo.sw.model.entities.Contact linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise, remove the links in the list and add each element.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                com.garmevo.sw.model.entities.Contact linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notesColKey);
    }

    public void realmSet$notes(String value) {
        // notes is a required string, so null is rejected the same way as typeValue, and is again
        // silently ignored only under construction with defaults not accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'notes' to null.");
            }
            row.getTable().setString(columnInfo.notesColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'notes' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.notesColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$parcelId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.parcelIdColKey);
    }

    public void realmSet$parcelId(int value) {
        // The int widens to a long for storage; under construction it is written only when
        // defaults are accepted.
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

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "Route", false, 11, 0);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "routeId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "typeValue", RealmFieldType.STRING, false, false, true);
        builder.addPersistedLinkProperty(NO_ALIAS, "workspace", RealmFieldType.OBJECT, "Workspace");
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedLinkProperty(NO_ALIAS, "owner", RealmFieldType.OBJECT, "Contact");
        builder.addPersistedLinkProperty(NO_ALIAS, "locations", RealmFieldType.LIST, "TrackingLocation");
        builder.addPersistedProperty(NO_ALIAS, "isSharedWithWorkspace", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty(NO_ALIAS, "viewers", RealmFieldType.LIST, "Contact");
        builder.addPersistedProperty(NO_ALIAS, "notes", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "parcelId", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single instance built when the class loaded; callers share it and receive no
     * copy.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the schema of an opened realm; the result is what the
     * static helpers later fetch through realm.getSchema().getColumnInfo(Route.class).
     */
    public static RouteColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RouteColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the class name used by the schema builder and by the RouteColumnInfo
     * lookup, or the schema lookups will not match.
     */
    public static String getSimpleClassName() {
        return "Route";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Route";
    }

    @SuppressWarnings("cast")
    public static com.garmevo.sw.model.entities.Route createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 4 covers the two link fields and the two list fields, the only names
        // ever added below.
        final List<String> excludeFields = new ArrayList<String>(4);
        com.garmevo.sw.model.entities.Route obj = null;
        if (update) {
            Table table = realm.getTable(Route.class);
            long pkColumnKey = ((RouteColumnInfo) realm.getSchema().getColumnInfo(Route.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull in org.json is true for a missing key as well as an explicit null, so without
            // a usable id the lookup is skipped and rowIndex stays NO_MATCH.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The proxy is built over the existing row with defaults off and no
                    // exclusions, so construction writes nothing. The finally block clears the
                    // thread-local context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Route.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garmevo_sw_model_entities_RouteRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Each link or list field that the JSON will set is excluded from default handling
            // while createObjectInternal builds the object, so only the JSON values assigned below
            // reach those columns.
            if (json.has("workspace")) {
                excludeFields.add("workspace");
            }
            if (json.has("owner")) {
                excludeFields.add("owner");
            }
            if (json.has("locations")) {
                excludeFields.add("locations");
            }
            if (json.has("viewers")) {
                excludeFields.add("viewers");
            }
            // A JSON object without an "id" key cannot be imported, even when update is false; an
            // explicit null id is passed through to createObjectInternal as a null primary key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_garmevo_sw_model_entities_RouteRealmProxy) realm.createObjectInternal(Route.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garmevo_sw_model_entities_RouteRealmProxy) realm.createObjectInternal(Route.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here obj is either the reused proxy or the newly created one, so each setter below
        // goes through the normal, post-construction write path with its null checks.
        final com_garmevo_sw_model_entities_RouteRealmProxyInterface objProxy = (com_garmevo_sw_model_entities_RouteRealmProxyInterface) obj;
        if (json.has("routeId")) {
            if (json.isNull("routeId")) {
                objProxy.realmSet$routeId(null);
            } else {
                objProxy.realmSet$routeId((String) json.getString("routeId"));
            }
        }
        if (json.has("typeValue")) {
            if (json.isNull("typeValue")) {
                objProxy.realmSet$typeValue(null);
            } else {
                objProxy.realmSet$typeValue((String) json.getString("typeValue"));
            }
        }
        if (json.has("workspace")) {
            if (json.isNull("workspace")) {
                objProxy.realmSet$workspace(null);
            } else {
                // Nested objects are imported recursively with the same update flag, so an
                // existing Workspace with the same key is updated rather than duplicated.
                com.garmevo.sw.model.entities.Workspace workspaceObj = com_garmevo_sw_model_entities_WorkspaceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("workspace"), update);
                objProxy.realmSet$workspace(workspaceObj);
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("owner")) {
            if (json.isNull("owner")) {
                objProxy.realmSet$owner(null);
            } else {
                com.garmevo.sw.model.entities.Contact ownerObj = com_garmevo_sw_model_entities_ContactRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("owner"), update);
                objProxy.realmSet$owner(ownerObj);
            }
        }
        if (json.has("locations")) {
            if (json.isNull("locations")) {
                objProxy.realmSet$locations(null);
            } else {
                // The managed list is emptied before appending, so the result matches the JSON
                // array exactly: stored [a, b] and JSON [c] ends as [c]. Clearing removes links
                // only; the TrackingLocation rows for a and b stay in the table.
                objProxy.realmGet$locations().clear();
                JSONArray array = json.getJSONArray("locations");
                for (int i = 0; i < array.length(); i++) {
                    com.garmevo.sw.model.entities.tracking.TrackingLocation item = com_garmevo_sw_model_entities_tracking_TrackingLocationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$locations().add(item);
                }
            }
        }
        // A null for a required boolean is rejected; an absent key leaves the stored flag
        // unchanged.
        if (json.has("isSharedWithWorkspace")) {
            if (json.isNull("isSharedWithWorkspace")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSharedWithWorkspace' to null.");
            } else {
                objProxy.realmSet$isSharedWithWorkspace((boolean) json.getBoolean("isSharedWithWorkspace"));
            }
        }
        if (json.has("viewers")) {
            if (json.isNull("viewers")) {
                objProxy.realmSet$viewers(null);
            } else {
                objProxy.realmGet$viewers().clear();
                JSONArray array = json.getJSONArray("viewers");
                for (int i = 0; i < array.length(); i++) {
                    com.garmevo.sw.model.entities.Contact item = com_garmevo_sw_model_entities_ContactRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$viewers().add(item);
                }
            }
        }
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                objProxy.realmSet$notes(null);
            } else {
                objProxy.realmSet$notes((String) json.getString("notes"));
            }
        }
        // parcelId follows the same rule as isSharedWithWorkspace: absent keeps the stored value,
        // and null throws. getInt accepts any JSON value that org.json can coerce to an int.
        if (json.has("parcelId")) {
            if (json.isNull("parcelId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'parcelId' to null.");
            } else {
                objProxy.realmSet$parcelId((int) json.getInt("parcelId"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.garmevo.sw.model.entities.Route createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final com.garmevo.sw.model.entities.Route obj = new com.garmevo.sw.model.entities.Route();
        // obj is a plain Route rather than a proxy, so these realmSet$ calls store into its Java
        // fields, and the proxy's null checks for required columns do not run at this point.
        final com_garmevo_sw_model_entities_RouteRealmProxyInterface objProxy = (com_garmevo_sw_model_entities_RouteRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // For nullable-looking reads, the null token must be consumed with skipValue
                // before moving on, or the next nextName call would fail on the unread value.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("routeId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$routeId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$routeId(null);
                }
            } else if (name.equals("typeValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$typeValue((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$typeValue(null);
                }
            } else if (name.equals("workspace")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$workspace(null);
                } else {
                    // Nested objects are parsed by their own stream readers, which return
                    // realm-managed instances, so the unmanaged Route ends up holding managed
                    // links.
                    com.garmevo.sw.model.entities.Workspace workspaceObj = com_garmevo_sw_model_entities_WorkspaceRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$workspace(workspaceObj);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("owner")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$owner(null);
                } else {
                    com.garmevo.sw.model.entities.Contact ownerObj = com_garmevo_sw_model_entities_ContactRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$owner(ownerObj);
                }
            } else if (name.equals("locations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$locations(null);
                } else {
                    // A fresh unmanaged list is installed first and then filled through the
                    // getter; an array that is present but empty therefore yields an empty list,
                    // not null.
                    objProxy.realmSet$locations(new RealmList<TrackingLocation>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.garmevo.sw.model.entities.tracking.TrackingLocation item = com_garmevo_sw_model_entities_tracking_TrackingLocationRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$locations().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("isSharedWithWorkspace")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSharedWithWorkspace' to null.");
                } else {
                    objProxy.realmSet$isSharedWithWorkspace((boolean) reader.nextBoolean());
                }
            } else if (name.equals("viewers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$viewers(null);
                } else {
                    objProxy.realmSet$viewers(new RealmList<Contact>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.garmevo.sw.model.entities.Contact item = com_garmevo_sw_model_entities_ContactRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$viewers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("notes")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notes((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notes(null);
                }
            } else if (name.equals("parcelId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'parcelId' to null.");
                } else {
                    objProxy.realmSet$parcelId((int) reader.nextInt());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is consumed; an "id" key whose value is null still
        // counts as present.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    static com_garmevo_sw_model_entities_RouteRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.garmevo.sw.model.entities.Route.class), false, Collections.<String>emptyList());
        io.realm.com_garmevo_sw_model_entities_RouteRealmProxy obj = new io.realm.com_garmevo_sw_model_entities_RouteRealmProxy();
        // Clearing right after construction keeps this row from leaking into the next proxy
        // constructed on the same thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Route for object. A live managed object of the same realm file is returned
     * unchanged; one from a realm on another thread is rejected; frozen objects and objects from
     * another file are copied. With update set, an existing row with the same id is overwritten
     * through update; otherwise copy creates a new row.
     */
    public static com.garmevo.sw.model.entities.Route copyOrUpdate(Realm realm, com_garmevo_sw_model_entities_RouteRealmProxy.RouteColumnInfo columnInfo, com.garmevo.sw.model.entities.Route object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
        ) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // A source already handled in this copy pass maps to the same managed object, which keeps
        // shared references shared and ends cycles.
        if (cachedRealmObject != null) {
            return (Route) cachedRealmObject;
        }

        Route realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as the caller's flag and drops to false when no row has this id, so an
        // update request for an unknown key becomes a plain copy.
        if (canUpdate) {
            Table table = realm.getTable(Route.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = table.findFirstString(pkColumnKey, ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garmevo_sw_model_entities_RouteRealmProxy();
                    // The proxy over the existing row goes into the cache before update runs, so a
                    // nested object that links back to this Route resolves to it instead of
                    // recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from a source Route. Scalar columns, including the primary key, go into
     * one OsObjectBuilder call that creates the row; the link and list fields are set afterwards
     * through the managed proxy. Linked objects are taken from the cache or copied through their
     * own copyOrUpdate with the same update flag.
     */
    public static com.garmevo.sw.model.entities.Route copy(Realm realm, com_garmevo_sw_model_entities_RouteRealmProxy.RouteColumnInfo columnInfo, com.garmevo.sw.model.entities.Route newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Route) cachedRealmObject;
        }

        com_garmevo_sw_model_entities_RouteRealmProxyInterface unmanagedSource = (com_garmevo_sw_model_entities_RouteRealmProxyInterface) newObject;

        Table table = realm.getTable(Route.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.routeIdColKey, unmanagedSource.realmGet$routeId());
        builder.addString(columnInfo.typeValueColKey, unmanagedSource.realmGet$typeValue());
        builder.addString(columnInfo.nameColKey, unmanagedSource.realmGet$name());
        builder.addBoolean(columnInfo.isSharedWithWorkspaceColKey, unmanagedSource.realmGet$isSharedWithWorkspace());
        builder.addString(columnInfo.notesColKey, unmanagedSource.realmGet$notes());
        builder.addInteger(columnInfo.parcelIdColKey, unmanagedSource.realmGet$parcelId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy over the new row is cached under the source object before any link is
        // followed, so a Workspace, Contact or list element that points back at this Route finds
        // the copy in the cache.
        com_garmevo_sw_model_entities_RouteRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        com.garmevo.sw.model.entities.Workspace workspaceObj = unmanagedSource.realmGet$workspace();
        // A null source link is written as an explicit null through the managed setter.
        if (workspaceObj == null) {
            realmObjectCopy.realmSet$workspace(null);
        } else {
            Workspace cachedworkspace = (Workspace) cache.get(workspaceObj);
            if (cachedworkspace != null) {
                realmObjectCopy.realmSet$workspace(cachedworkspace);
            } else {
                realmObjectCopy.realmSet$workspace(com_garmevo_sw_model_entities_WorkspaceRealmProxy.copyOrUpdate(realm, (com_garmevo_sw_model_entities_WorkspaceRealmProxy.WorkspaceColumnInfo) realm.getSchema().getColumnInfo(Workspace.class), workspaceObj, update, cache, flags));
            }
        }

        com.garmevo.sw.model.entities.Contact ownerObj = unmanagedSource.realmGet$owner();
        if (ownerObj == null) {
            realmObjectCopy.realmSet$owner(null);
        } else {
            Contact cachedowner = (Contact) cache.get(ownerObj);
            if (cachedowner != null) {
                realmObjectCopy.realmSet$owner(cachedowner);
            } else {
                realmObjectCopy.realmSet$owner(com_garmevo_sw_model_entities_ContactRealmProxy.copyOrUpdate(realm, (com_garmevo_sw_model_entities_ContactRealmProxy.ContactColumnInfo) realm.getSchema().getColumnInfo(Contact.class), ownerObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list empty. Otherwise the managed list is
        // cleared and then refilled in source order, one element per source element, duplicates
        // included.
        RealmList<com.garmevo.sw.model.entities.tracking.TrackingLocation> locationsList = unmanagedSource.realmGet$locations();
        if (locationsList != null) {
            RealmList<com.garmevo.sw.model.entities.tracking.TrackingLocation> locationsRealmList = realmObjectCopy.realmGet$locations();
            locationsRealmList.clear();
            for (int i = 0; i < locationsList.size(); i++) {
                com.garmevo.sw.model.entities.tracking.TrackingLocation locationsItem = locationsList.get(i);
                com.garmevo.sw.model.entities.tracking.TrackingLocation cachelocations = (com.garmevo.sw.model.entities.tracking.TrackingLocation) cache.get(locationsItem);
                if (cachelocations != null) {
                    locationsRealmList.add(cachelocations);
                } else {
                    locationsRealmList.add(com_garmevo_sw_model_entities_tracking_TrackingLocationRealmProxy.copyOrUpdate(realm, (com_garmevo_sw_model_entities_tracking_TrackingLocationRealmProxy.TrackingLocationColumnInfo) realm.getSchema().getColumnInfo(TrackingLocation.class), locationsItem, update, cache, flags));
                }
            }
        }

        RealmList<com.garmevo.sw.model.entities.Contact> viewersList = unmanagedSource.realmGet$viewers();
        if (viewersList != null) {
            RealmList<com.garmevo.sw.model.entities.Contact> viewersRealmList = realmObjectCopy.realmGet$viewers();
            viewersRealmList.clear();
            for (int i = 0; i < viewersList.size(); i++) {
                com.garmevo.sw.model.entities.Contact viewersItem = viewersList.get(i);
                com.garmevo.sw.model.entities.Contact cacheviewers = (com.garmevo.sw.model.entities.Contact) cache.get(viewersItem);
                if (cacheviewers != null) {
                    viewersRealmList.add(cacheviewers);
                } else {
                    viewersRealmList.add(com_garmevo_sw_model_entities_ContactRealmProxy.copyOrUpdate(realm, (com_garmevo_sw_model_entities_ContactRealmProxy.ContactColumnInfo) realm.getSchema().getColumnInfo(Contact.class), viewersItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one Route straight to native columns without creating proxies and returns its object
     * key. An object already managed by this realm file returns its own key and writes nothing. A
     * second row with the same id raises the duplicate-primary-key exception. Null strings are
     * skipped, so the new row keeps its defaults for them.
     */
    public static long insert(Realm realm, com.garmevo.sw.model.entities.Route object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())
        ) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Route.class);
        long tableNativePtr = table.getNativePtr();
        RouteColumnInfo columnInfo = (RouteColumnInfo) realm.getSchema().getColumnInfo(Route.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // A null id skips the lookup, so rowIndex stays NO_MATCH and a row is created with a null
        // primary key.
        Object primaryKeyValue = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before links are followed, so nested inserts that reach this Route again get
        // its key from the cache instead of inserting it twice.
        cache.put(object, rowIndex);
        String realmGet$routeId = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$routeId();
        if (realmGet$routeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.routeIdColKey, rowIndex, realmGet$routeId, false);
        }
        String realmGet$typeValue = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$typeValue();
        if (realmGet$typeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeValueColKey, rowIndex, realmGet$typeValue, false);
        }

        // A linked Workspace is inserted at most once per pass: its key comes from the cache when
        // present, otherwise from its own insert, which also caches it.
        com.garmevo.sw.model.entities.Workspace workspaceObj = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$workspace();
        if (workspaceObj != null) {
            Long cachefield = cache.get(workspaceObj);
            if (cachefield == null) {
                cachefield = com_garmevo_sw_model_entities_WorkspaceRealmProxy.insert(realm, workspaceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.workspaceColKey, rowIndex, cachefield, false);
        }
        String realmGet$name = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }

        com.garmevo.sw.model.entities.Contact ownerObj = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$owner();
        if (ownerObj != null) {
            Long cachefield = cache.get(ownerObj);
            if (cachefield == null) {
                cachefield = com_garmevo_sw_model_entities_ContactRealmProxy.insert(realm, ownerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ownerColKey, rowIndex, cachefield, false);
        }

        RealmList<com.garmevo.sw.model.entities.tracking.TrackingLocation> locationsList = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$locations();
        if (locationsList != null) {
            // On a new row the list starts empty, so each element is only appended; elements
            // repeated in the source list are appended each time, with the key from the first
            // insert.
            OsList locationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.locationsColKey);
            for (com.garmevo.sw.model.entities.tracking.TrackingLocation locationsItem : locationsList) {
                Long cacheItemIndexlocations = cache.get(locationsItem);
                if (cacheItemIndexlocations == null) {
                    cacheItemIndexlocations = com_garmevo_sw_model_entities_tracking_TrackingLocationRealmProxy.insert(realm, locationsItem, cache);
                }
                locationsOsList.addRow(cacheItemIndexlocations);
            }
        }

        // Primitive columns are written unconditionally, since a boolean or int has no null to
        // skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSharedWithWorkspaceColKey, rowIndex, ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$isSharedWithWorkspace(), false);

        RealmList<com.garmevo.sw.model.entities.Contact> viewersList = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$viewers();
        if (viewersList != null) {
            OsList viewersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.viewersColKey);
            for (com.garmevo.sw.model.entities.Contact viewersItem : viewersList) {
                Long cacheItemIndexviewers = cache.get(viewersItem);
                if (cacheItemIndexviewers == null) {
                    cacheItemIndexviewers = com_garmevo_sw_model_entities_ContactRealmProxy.insert(realm, viewersItem, cache);
                }
                viewersOsList.addRow(cacheItemIndexviewers);
            }
        }

        String realmGet$notes = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, rowIndex, realmGet$notes, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.parcelIdColKey, rowIndex, ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$parcelId(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert sharing one cache across the iterator. Objects already in the cache,
     * including repeats in the same iterator, are skipped. Managed objects of this realm file are
     * recorded with their existing key and not rewritten. Each remaining object gets exactly the
     * same steps as the single-object insert, duplicate-id check included.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Route.class);
        long tableNativePtr = table.getNativePtr();
        RouteColumnInfo columnInfo = (RouteColumnInfo) realm.getSchema().getColumnInfo(Route.class);
        long pkColumnKey = columnInfo.idColKey;
        Route object = null;
        while (objects.hasNext()) {
            object = (Route) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())
                ) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$routeId = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$routeId();
                if (realmGet$routeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.routeIdColKey, rowIndex, realmGet$routeId, false);
                }
                String realmGet$typeValue = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$typeValue();
                if (realmGet$typeValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeValueColKey, rowIndex, realmGet$typeValue, false);
                }

                com.garmevo.sw.model.entities.Workspace workspaceObj = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$workspace();
                if (workspaceObj != null) {
                    Long cachefield = cache.get(workspaceObj);
                    if (cachefield == null) {
                        cachefield = com_garmevo_sw_model_entities_WorkspaceRealmProxy.insert(realm, workspaceObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.workspaceColKey, rowIndex, cachefield, false);
                }
                String realmGet$name = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                }

                com.garmevo.sw.model.entities.Contact ownerObj = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$owner();
                if (ownerObj != null) {
                    Long cachefield = cache.get(ownerObj);
                    if (cachefield == null) {
                        cachefield = com_garmevo_sw_model_entities_ContactRealmProxy.insert(realm, ownerObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.ownerColKey, rowIndex, cachefield, false);
                }
                RealmList<com.garmevo.sw.model.entities.tracking.TrackingLocation> locationsList = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$locations();
                if (locationsList != null) {
                    OsList locationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.locationsColKey);
                    for (com.garmevo.sw.model.entities.tracking.TrackingLocation locationsItem : locationsList) {
                        Long cacheItemIndexlocations = cache.get(locationsItem);
                        if (cacheItemIndexlocations == null) {
                            cacheItemIndexlocations = com_garmevo_sw_model_entities_tracking_TrackingLocationRealmProxy.insert(realm, locationsItem, cache);
                        }
                        locationsOsList.addRow(cacheItemIndexlocations);
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSharedWithWorkspaceColKey, rowIndex, ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$isSharedWithWorkspace(), false);
                RealmList<com.garmevo.sw.model.entities.Contact> viewersList = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$viewers();
                if (viewersList != null) {
                    OsList viewersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.viewersColKey);
                    for (com.garmevo.sw.model.entities.Contact viewersItem : viewersList) {
                        Long cacheItemIndexviewers = cache.get(viewersItem);
                        if (cacheItemIndexviewers == null) {
                            cacheItemIndexviewers = com_garmevo_sw_model_entities_ContactRealmProxy.insert(realm, viewersItem, cache);
                        }
                        viewersOsList.addRow(cacheItemIndexviewers);
                    }
                }
                String realmGet$notes = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$notes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, rowIndex, realmGet$notes, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.parcelIdColKey, rowIndex, ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$parcelId(), false);
            }
        }
    }

    /**
     * Like insert, but a row with a matching id is reused instead of raising an error, and every
     * column is overwritten: null strings become stored nulls, null links are cleared, and nested
     * objects go through insertOrUpdate as well. The return value is the object key of the written
     * row.
     */
    public static long insertOrUpdate(Realm realm, com.garmevo.sw.model.entities.Route object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())
        ) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Route.class);
        long tableNativePtr = table.getNativePtr();
        RouteColumnInfo columnInfo = (RouteColumnInfo) realm.getSchema().getColumnInfo(Route.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$routeId = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$routeId();
        if (realmGet$routeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.routeIdColKey, rowIndex, realmGet$routeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.routeIdColKey, rowIndex, false);
        }
        String realmGet$typeValue = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$typeValue();
        if (realmGet$typeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeValueColKey, rowIndex, realmGet$typeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeValueColKey, rowIndex, false);
        }

        com.garmevo.sw.model.entities.Workspace workspaceObj = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$workspace();
        if (workspaceObj != null) {
            Long cachefield = cache.get(workspaceObj);
            if (cachefield == null) {
                cachefield = com_garmevo_sw_model_entities_WorkspaceRealmProxy.insertOrUpdate(realm, workspaceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.workspaceColKey, rowIndex, cachefield, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.workspaceColKey, rowIndex);
        }
        String realmGet$name = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }

        com.garmevo.sw.model.entities.Contact ownerObj = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$owner();
        if (ownerObj != null) {
            Long cachefield = cache.get(ownerObj);
            if (cachefield == null) {
                cachefield = com_garmevo_sw_model_entities_ContactRealmProxy.insertOrUpdate(realm, ownerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ownerColKey, rowIndex, cachefield, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.ownerColKey, rowIndex);
        }
        // The list is reconciled the same way as in realmSet$locations: with equal lengths the
        // slots are overwritten, otherwise the list is cleared and rebuilt. For example, stored 2
        // and source 2 gives two setRow calls; stored 2 and source null gives an empty list.
        OsList locationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.locationsColKey);
        RealmList<com.garmevo.sw.model.entities.tracking.TrackingLocation> locationsList = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$locations();
        if (locationsList != null && locationsList.size() == locationsOsList.size()) {
            // For lists of equal lengths, override the existing links in the list.
            int objectCount = locationsList.size();
            for (int i = 0; i < objectCount; i++) {
                com.garmevo.sw.model.entities.tracking.TrackingLocation locationsItem = locationsList.get(i);
                Long cacheItemIndexlocations = cache.get(locationsItem);
                if (cacheItemIndexlocations == null) {
                    cacheItemIndexlocations = com_garmevo_sw_model_entities_tracking_TrackingLocationRealmProxy.insertOrUpdate(realm, locationsItem, cache);
                }
                locationsOsList.setRow(i, cacheItemIndexlocations);
            }
        } else {
            // Otherwise, remove the links in the list and add each element.
            locationsOsList.removeAll();
            if (locationsList != null) {
                for (com.garmevo.sw.model.entities.tracking.TrackingLocation locationsItem : locationsList) {
                    Long cacheItemIndexlocations = cache.get(locationsItem);
                    if (cacheItemIndexlocations == null) {
                        cacheItemIndexlocations = com_garmevo_sw_model_entities_tracking_TrackingLocationRealmProxy.insertOrUpdate(realm, locationsItem, cache);
                    }
                    locationsOsList.addRow(cacheItemIndexlocations);
                }
            }
        }

        // The same reconciliation is repeated for viewers below; the boolean and parcelId columns
        // are written unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSharedWithWorkspaceColKey, rowIndex, ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$isSharedWithWorkspace(), false);
        OsList viewersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.viewersColKey);
        RealmList<com.garmevo.sw.model.entities.Contact> viewersList = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$viewers();
        if (viewersList != null && viewersList.size() == viewersOsList.size()) {
            // For lists of equal lengths, override the existing links in the list.
            int objectCount = viewersList.size();
            for (int i = 0; i < objectCount; i++) {
                com.garmevo.sw.model.entities.Contact viewersItem = viewersList.get(i);
                Long cacheItemIndexviewers = cache.get(viewersItem);
                if (cacheItemIndexviewers == null) {
                    cacheItemIndexviewers = com_garmevo_sw_model_entities_ContactRealmProxy.insertOrUpdate(realm, viewersItem, cache);
                }
                viewersOsList.setRow(i, cacheItemIndexviewers);
            }
        } else {
            // Otherwise, remove the links in the list and add each element.
            viewersOsList.removeAll();
            if (viewersList != null) {
                for (com.garmevo.sw.model.entities.Contact viewersItem : viewersList) {
                    Long cacheItemIndexviewers = cache.get(viewersItem);
                    if (cacheItemIndexviewers == null) {
                        cacheItemIndexviewers = com_garmevo_sw_model_entities_ContactRealmProxy.insertOrUpdate(realm, viewersItem, cache);
                    }
                    viewersOsList.addRow(cacheItemIndexviewers);
                }
            }
        }

        String realmGet$notes = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, rowIndex, realmGet$notes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.parcelIdColKey, rowIndex, ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$parcelId(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: already-cached objects are skipped, managed objects of this
     * file just record their key, and each remaining object is written with the same overwrite and
     * list-reconciliation rules as the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Route.class);
        long tableNativePtr = table.getNativePtr();
        RouteColumnInfo columnInfo = (RouteColumnInfo) realm.getSchema().getColumnInfo(Route.class);
        long pkColumnKey = columnInfo.idColKey;
        Route object = null;
        while (objects.hasNext()) {
            object = (Route) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())
                ) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$routeId = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$routeId();
                if (realmGet$routeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.routeIdColKey, rowIndex, realmGet$routeId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.routeIdColKey, rowIndex, false);
                }
                String realmGet$typeValue = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$typeValue();
                if (realmGet$typeValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeValueColKey, rowIndex, realmGet$typeValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeValueColKey, rowIndex, false);
                }

                com.garmevo.sw.model.entities.Workspace workspaceObj = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$workspace();
                if (workspaceObj != null) {
                    Long cachefield = cache.get(workspaceObj);
                    if (cachefield == null) {
                        cachefield = com_garmevo_sw_model_entities_WorkspaceRealmProxy.insertOrUpdate(realm, workspaceObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.workspaceColKey, rowIndex, cachefield, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.workspaceColKey, rowIndex);
                }
                String realmGet$name = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
                }

                com.garmevo.sw.model.entities.Contact ownerObj = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$owner();
                if (ownerObj != null) {
                    Long cachefield = cache.get(ownerObj);
                    if (cachefield == null) {
                        cachefield = com_garmevo_sw_model_entities_ContactRealmProxy.insertOrUpdate(realm, ownerObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.ownerColKey, rowIndex, cachefield, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.ownerColKey, rowIndex);
                }
                OsList locationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.locationsColKey);
                RealmList<com.garmevo.sw.model.entities.tracking.TrackingLocation> locationsList = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$locations();
                if (locationsList != null && locationsList.size() == locationsOsList.size()) {
                    // For lists of equal lengths, override the existing links in the list.
                    int objectCount = locationsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.garmevo.sw.model.entities.tracking.TrackingLocation locationsItem = locationsList.get(i);
                        Long cacheItemIndexlocations = cache.get(locationsItem);
                        if (cacheItemIndexlocations == null) {
                            cacheItemIndexlocations = com_garmevo_sw_model_entities_tracking_TrackingLocationRealmProxy.insertOrUpdate(realm, locationsItem, cache);
                        }
                        locationsOsList.setRow(i, cacheItemIndexlocations);
                    }
                } else {
                    // Otherwise, remove the links in the list and add each element.
                    locationsOsList.removeAll();
                    if (locationsList != null) {
                        for (com.garmevo.sw.model.entities.tracking.TrackingLocation locationsItem : locationsList) {
                            Long cacheItemIndexlocations = cache.get(locationsItem);
                            if (cacheItemIndexlocations == null) {
                                cacheItemIndexlocations = com_garmevo_sw_model_entities_tracking_TrackingLocationRealmProxy.insertOrUpdate(realm, locationsItem, cache);
                            }
                            locationsOsList.addRow(cacheItemIndexlocations);
                        }
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSharedWithWorkspaceColKey, rowIndex, ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$isSharedWithWorkspace(), false);
                OsList viewersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.viewersColKey);
                RealmList<com.garmevo.sw.model.entities.Contact> viewersList = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$viewers();
                if (viewersList != null && viewersList.size() == viewersOsList.size()) {
                    // For lists of equal lengths, override the existing links in the list.
                    int objectCount = viewersList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.garmevo.sw.model.entities.Contact viewersItem = viewersList.get(i);
                        Long cacheItemIndexviewers = cache.get(viewersItem);
                        if (cacheItemIndexviewers == null) {
                            cacheItemIndexviewers = com_garmevo_sw_model_entities_ContactRealmProxy.insertOrUpdate(realm, viewersItem, cache);
                        }
                        viewersOsList.setRow(i, cacheItemIndexviewers);
                    }
                } else {
                    // Otherwise, remove the links in the list and add each element.
                    viewersOsList.removeAll();
                    if (viewersList != null) {
                        for (com.garmevo.sw.model.entities.Contact viewersItem : viewersList) {
                            Long cacheItemIndexviewers = cache.get(viewersItem);
                            if (cacheItemIndexviewers == null) {
                                cacheItemIndexviewers = com_garmevo_sw_model_entities_ContactRealmProxy.insertOrUpdate(realm, viewersItem, cache);
                            }
                            viewersOsList.addRow(cacheItemIndexviewers);
                        }
                    }
                }
                String realmGet$notes = ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$notes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, rowIndex, realmGet$notes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notesColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.parcelIdColKey, rowIndex, ((com_garmevo_sw_model_entities_RouteRealmProxyInterface) object).realmGet$parcelId(), false);
            }
        }
    }

    /**
     * Builds an unmanaged Route whose links reach at most maxDepth levels below the starting
     * object. An object past maxDepth, or a null source, becomes null. For example, with maxDepth
     * 0 the top Route keeps its scalar fields, its workspace and owner (depth 1) become null, and
     * both lists are set to null.
     */
    public static com.garmevo.sw.model.entities.Route createDetachedCopy(com.garmevo.sw.model.entities.Route realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Route unmanagedObject;
        // The cache records the shallowest depth at which each source was copied. Say a Route was
        // first met at depth 3 and is later met at depth 1: 1 < 3, so the same unmanaged instance
        // is refilled with the deeper allowance, and every holder of that reference sees the
        // result. A later visit at depth 2 or more simply returns it.
        if (cachedObject == null) {
            unmanagedObject = new com.garmevo.sw.model.entities.Route();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Route)cachedObject.object;
            }
            unmanagedObject = (Route)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garmevo_sw_model_entities_RouteRealmProxyInterface unmanagedCopy = (com_garmevo_sw_model_entities_RouteRealmProxyInterface) unmanagedObject;
        com_garmevo_sw_model_entities_RouteRealmProxyInterface realmSource = (com_garmevo_sw_model_entities_RouteRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The primary key is set through the plain Route setter, because the copy is unmanaged;
        // the proxy's rule against changing the primary key does not apply to it.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$routeId(realmSource.realmGet$routeId());
        unmanagedCopy.realmSet$typeValue(realmSource.realmGet$typeValue());
        // Deep copy of workspace
        unmanagedCopy.realmSet$workspace(com_garmevo_sw_model_entities_WorkspaceRealmProxy.createDetachedCopy(realmSource.realmGet$workspace(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        // Deep copy of owner
        unmanagedCopy.realmSet$owner(com_garmevo_sw_model_entities_ContactRealmProxy.createDetachedCopy(realmSource.realmGet$owner(), currentDepth + 1, maxDepth, cache));

        // Deep copy of locations
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$locations(null);
        } else {
            RealmList<com.garmevo.sw.model.entities.tracking.TrackingLocation> managedlocationsList = realmSource.realmGet$locations();
            RealmList<com.garmevo.sw.model.entities.tracking.TrackingLocation> unmanagedlocationsList = new RealmList<com.garmevo.sw.model.entities.tracking.TrackingLocation>();
            unmanagedCopy.realmSet$locations(unmanagedlocationsList);
            int nextDepth = currentDepth + 1;
            // Each element is copied one level deeper; elements beyond the limit come back as null
            // and are still added, so the unmanaged list keeps the source length.
            int size = managedlocationsList.size();
            for (int i = 0; i < size; i++) {
                com.garmevo.sw.model.entities.tracking.TrackingLocation item = com_garmevo_sw_model_entities_tracking_TrackingLocationRealmProxy.createDetachedCopy(managedlocationsList.get(i), nextDepth, maxDepth, cache);
                unmanagedlocationsList.add(item);
            }
        }

        unmanagedCopy.realmSet$isSharedWithWorkspace(realmSource.realmGet$isSharedWithWorkspace());

        // Deep copy of viewers
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$viewers(null);
        } else {
            RealmList<com.garmevo.sw.model.entities.Contact> managedviewersList = realmSource.realmGet$viewers();
            RealmList<com.garmevo.sw.model.entities.Contact> unmanagedviewersList = new RealmList<com.garmevo.sw.model.entities.Contact>();
            unmanagedCopy.realmSet$viewers(unmanagedviewersList);
            int nextDepth = currentDepth + 1;
            int size = managedviewersList.size();
            for (int i = 0; i < size; i++) {
                com.garmevo.sw.model.entities.Contact item = com_garmevo_sw_model_entities_ContactRealmProxy.createDetachedCopy(managedviewersList.get(i), nextDepth, maxDepth, cache);
                unmanagedviewersList.add(item);
            }
        }

        unmanagedCopy.realmSet$notes(realmSource.realmGet$notes());
        unmanagedCopy.realmSet$parcelId(realmSource.realmGet$parcelId());
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every field of newObject in one builder write.
     * Linked objects are resolved from the cache or through copyOrUpdate with update forced to
     * true. Null link fields become nulls and null lists become empty lists, so nothing from the
     * old row survives. The row key passed in stays the same, and the same managed object is
     * returned.
     */
    static com.garmevo.sw.model.entities.Route update(Realm realm, com_garmevo_sw_model_entities_RouteRealmProxy.RouteColumnInfo columnInfo, com.garmevo.sw.model.entities.Route realmObject, com.garmevo.sw.model.entities.Route newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garmevo_sw_model_entities_RouteRealmProxyInterface realmObjectTarget = (com_garmevo_sw_model_entities_RouteRealmProxyInterface) realmObject;
        com_garmevo_sw_model_entities_RouteRealmProxyInterface realmObjectSource = (com_garmevo_sw_model_entities_RouteRealmProxyInterface) newObject;
        Table table = realm.getTable(Route.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is written back as well; it equals the value copyOrUpdate used to find this row,
        // so the key is unchanged.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.routeIdColKey, realmObjectSource.realmGet$routeId());
        builder.addString(columnInfo.typeValueColKey, realmObjectSource.realmGet$typeValue());

        com.garmevo.sw.model.entities.Workspace workspaceObj = realmObjectSource.realmGet$workspace();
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

        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());

        com.garmevo.sw.model.entities.Contact ownerObj = realmObjectSource.realmGet$owner();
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

        RealmList<com.garmevo.sw.model.entities.tracking.TrackingLocation> locationsList = realmObjectSource.realmGet$locations();
        if (locationsList != null) {
            RealmList<com.garmevo.sw.model.entities.tracking.TrackingLocation> locationsRealmList = new RealmList<com.garmevo.sw.model.entities.tracking.TrackingLocation>();
            for (int i = 0; i < locationsList.size(); i++) {
                com.garmevo.sw.model.entities.tracking.TrackingLocation locationsItem = locationsList.get(i);
                com.garmevo.sw.model.entities.tracking.TrackingLocation cachelocations = (com.garmevo.sw.model.entities.tracking.TrackingLocation) cache.get(locationsItem);
                if (cachelocations != null) {
                    locationsRealmList.add(cachelocations);
                } else {
                    locationsRealmList.add(com_garmevo_sw_model_entities_tracking_TrackingLocationRealmProxy.copyOrUpdate(realm, (com_garmevo_sw_model_entities_tracking_TrackingLocationRealmProxy.TrackingLocationColumnInfo) realm.getSchema().getColumnInfo(TrackingLocation.class), locationsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.locationsColKey, locationsRealmList);
        } else {
            builder.addObjectList(columnInfo.locationsColKey, new RealmList<com.garmevo.sw.model.entities.tracking.TrackingLocation>());
        }

        builder.addBoolean(columnInfo.isSharedWithWorkspaceColKey, realmObjectSource.realmGet$isSharedWithWorkspace());

        RealmList<com.garmevo.sw.model.entities.Contact> viewersList = realmObjectSource.realmGet$viewers();
        if (viewersList != null) {
            RealmList<com.garmevo.sw.model.entities.Contact> viewersRealmList = new RealmList<com.garmevo.sw.model.entities.Contact>();
            for (int i = 0; i < viewersList.size(); i++) {
                com.garmevo.sw.model.entities.Contact viewersItem = viewersList.get(i);
                com.garmevo.sw.model.entities.Contact cacheviewers = (com.garmevo.sw.model.entities.Contact) cache.get(viewersItem);
                if (cacheviewers != null) {
                    viewersRealmList.add(cacheviewers);
                } else {
                    viewersRealmList.add(com_garmevo_sw_model_entities_ContactRealmProxy.copyOrUpdate(realm, (com_garmevo_sw_model_entities_ContactRealmProxy.ContactColumnInfo) realm.getSchema().getColumnInfo(Contact.class), viewersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.viewersColKey, viewersRealmList);
        } else {
            builder.addObjectList(columnInfo.viewersColKey, new RealmList<com.garmevo.sw.model.entities.Contact>());
        }

        builder.addString(columnInfo.notesColKey, realmObjectSource.realmGet$notes());
        builder.addInteger(columnInfo.parcelIdColKey, realmObjectSource.realmGet$parcelId());
        // Nothing reaches the row until this call; the flags passed to the builder decide how the
        // import writes each column.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or a closed realm gives a fixed text instead of failing on a row read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Route = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{routeId:");
        // Links are shown only by their type name and lists only by their size, so printing a
        // Route never loads the linked objects themselves.
        stringBuilder.append(realmGet$routeId() != null ? realmGet$routeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeValue:");
        stringBuilder.append(realmGet$typeValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workspace:");
        stringBuilder.append(realmGet$workspace() != null ? "Workspace" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{owner:");
        stringBuilder.append(realmGet$owner() != null ? "Contact" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locations:");
        stringBuilder.append("RealmList<TrackingLocation>[").append(realmGet$locations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSharedWithWorkspace:");
        stringBuilder.append(realmGet$isSharedWithWorkspace());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewers:");
        stringBuilder.append("RealmList<Contact>[").append(realmGet$viewers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notes:");
        stringBuilder.append(realmGet$notes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parcelId:");
        stringBuilder.append(realmGet$parcelId());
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
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means a plain unmanaged Route never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_garmevo_sw_model_entities_RouteRealmProxy aRoute = (com_garmevo_sw_model_entities_RouteRealmProxy)o;

        final BaseRealm otherRealm = aRoute.proxyState.getRealm$realm();
        final BaseRealm thisRealm = proxyState.getRealm$realm();
        final String path = thisRealm.getPath();
        final String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Proxies of the same row still differ when one is frozen and the other is not, or when
        // they belong to different realm versions, such as a frozen snapshot and the live realm.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRoute.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last, the object key decides: the same file, version and table with different keys means
        // different rows.
        if (proxyState.getRow$realm().getObjectKey() != aRoute.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
