/*
 * Routes per-type Realm operations for three model classes to the matching static method of each
 * class's proxy: schema and column info, name lookups, object creation, copy, insert, JSON import
 * and detached copies. Most methods first turn their argument into a model class, either the Class
 * itself, a name string, or an instance whose proxy subclass is taken back to its superclass. They
 * then walk the same three-way equals chain and throw getMissingProxyClassException when nothing
 * matches. The only state shared across calls is the MODEL_CLASSES set; newInstance also fills and
 * clears an object context around building a proxy.
 */
package io.realm;

import android.util.JsonReader;

import com.garmevo.db.realm.HotspotMailSendStrategyRealmObject;
import com.garmevo.db.realm.PayloadContentRealmObject;
import com.garmevo.db.realm.PayloadStatusRealmObject;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A new model class has to be added to MODEL_CLASSES, the schema map and every equals chain below,
 * with its name string identical in getSimpleClassNameImpl and getClazzImpl. Any chain it is
 * missing from sends lookups for it to the missing-proxy exception.
 */
@RealmModule
class AldanexCoreRealmObjectsMediator extends RealmProxyMediator {

    /**
     * Built once in the static block and wrapped unmodifiable, so getModelClasses can return this
     * same instance on every call and a caller's add or remove throws instead of changing the set
     * of managed types.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(3);
        modelClasses.add(PayloadStatusRealmObject.class);
        modelClasses.add(PayloadContentRealmObject.class);
        modelClasses.add(HotspotMailSendStrategyRealmObject.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on every call, so a caller may keep or change it without affecting
        // later calls.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(3);
        map.put(PayloadStatusRealmObject.class, com_garmevo_db_realm_PayloadStatusRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PayloadContentRealmObject.class, com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(HotspotMailSendStrategyRealmObject.class, com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before the chain. The chain compares with equals, so only the exact
        // model class matches, and a proxy subclass passed here falls through to the exception
        // branch.
        checkClass(clazz);

        if (clazz.equals(PayloadStatusRealmObject.class)) {
            return com_garmevo_db_realm_PayloadStatusRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PayloadContentRealmObject.class)) {
            return com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HotspotMailSendStrategyRealmObject.class)) {
            return com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // These strings are the inverse of getClazzImpl. For example
        // PayloadContentRealmObject.class gives "PayloadContentRealmObject" here, and that string
        // gives the same class back there.
        if (clazz.equals(PayloadStatusRealmObject.class)) {
            return "PayloadStatusRealmObject";
        } else if (clazz.equals(PayloadContentRealmObject.class)) {
            return "PayloadContentRealmObject";
        } else if (clazz.equals(HotspotMailSendStrategyRealmObject.class)) {
            return "HotspotMailSendStrategyRealmObject";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        checkClassName(className);

        // String.equals is case-sensitive, so "payloadStatusRealmObject" matches nothing and
        // reaches the exception.
        if (className.equals("PayloadStatusRealmObject")) {
            return PayloadStatusRealmObject.class;
        } else if (className.equals("PayloadContentRealmObject")) {
            return PayloadContentRealmObject.class;
        } else if (className.equals("HotspotMailSendStrategyRealmObject")) {
            return HotspotMailSendStrategyRealmObject.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Unlike the other lookups this uses isAssignableFrom, so a proxy subclass of a model also
        // answers true, and an unknown class answers false rather than throwing. All three listed
        // models report a primary key.
        return PayloadStatusRealmObject.class.isAssignableFrom(clazz) ||
                PayloadContentRealmObject.class.isAssignableFrom(clazz) ||
                HotspotMailSendStrategyRealmObject.class.isAssignableFrom(clazz);
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is filled with the realm, row, column info, default-value flag and excluded
        // fields before the proxy is constructed. The finally clears it even when the cast of
        // baseRealm, checkClass, the class match or the constructor throws, so no values are left
        // for the next newInstance call.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(PayloadStatusRealmObject.class)) {
                return clazz.cast(new com_garmevo_db_realm_PayloadStatusRealmObjectRealmProxy());
            } else if (clazz.equals(PayloadContentRealmObject.class)) {
                return clazz.cast(new com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy());
            } else if (clazz.equals(HotspotMailSendStrategyRealmObject.class)) {
                return clazz.cast(new com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(PayloadStatusRealmObject.class)) {
            // The column info is read from this realm's schema and downcast to the model's own
            // column-info type. The proxy's copyOrUpdate then receives it together with the update
            // flag, the caller's cache and the import flags.
            return clazz.cast(com_garmevo_db_realm_PayloadStatusRealmObjectRealmProxy.copyOrUpdate(realm, (com_garmevo_db_realm_PayloadStatusRealmObjectRealmProxy.PayloadStatusRealmObjectColumnInfo) realm.getSchema().getColumnInfo(PayloadStatusRealmObject.class), (PayloadStatusRealmObject) obj, update, cache, flags));
        } else if (clazz.equals(PayloadContentRealmObject.class)) {
            return clazz.cast(com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy.copyOrUpdate(realm, (com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy.PayloadContentRealmObjectColumnInfo) realm.getSchema().getColumnInfo(PayloadContentRealmObject.class), (PayloadContentRealmObject) obj, update, cache, flags));
        } else if (clazz.equals(HotspotMailSendStrategyRealmObject.class)) {
            return clazz.cast(com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxy.copyOrUpdate(realm, (com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxy.HotspotMailSendStrategyRealmObjectColumnInfo) realm.getSchema().getColumnInfo(HotspotMailSendStrategyRealmObject.class), (HotspotMailSendStrategyRealmObject) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The cache map is passed unchanged to the proxy's insert, so a caller inserting several
        // objects can share one map across calls. The proxy's long result is returned as is.
        if (clazz.equals(PayloadStatusRealmObject.class)) {
            return com_garmevo_db_realm_PayloadStatusRealmObjectRealmProxy.insert(realm, (PayloadStatusRealmObject) object, cache);
        } else if (clazz.equals(PayloadContentRealmObject.class)) {
            return com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy.insert(realm, (PayloadContentRealmObject) object, cache);
        } else if (clazz.equals(HotspotMailSendStrategyRealmObject.class)) {
            return com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxy.insert(realm, (HotspotMailSendStrategyRealmObject) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // One map, sized to the collection, is shared by the first element's insert and the bulk
        // insert of the rest.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection inserts nothing, and no class is resolved.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element is inserted on its own because the iterator has already moved past
            // it; the bulk call below only sees what remains.
            if (clazz.equals(PayloadStatusRealmObject.class)) {
                com_garmevo_db_realm_PayloadStatusRealmObjectRealmProxy.insert(realm, (PayloadStatusRealmObject) object, cache);
            } else if (clazz.equals(PayloadContentRealmObject.class)) {
                com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy.insert(realm, (PayloadContentRealmObject) object, cache);
            } else if (clazz.equals(HotspotMailSendStrategyRealmObject.class)) {
                com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxy.insert(realm, (HotspotMailSendStrategyRealmObject) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Every remaining element goes to the bulk insert of the type chosen from the first
            // element, so the collection is expected to hold a single model type. A one-element
            // collection stops here.
            if (iterator.hasNext()) {
                if (clazz.equals(PayloadStatusRealmObject.class)) {
                    com_garmevo_db_realm_PayloadStatusRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PayloadContentRealmObject.class)) {
                    com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HotspotMailSendStrategyRealmObject.class)) {
                    com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(PayloadStatusRealmObject.class)) {
            return com_garmevo_db_realm_PayloadStatusRealmObjectRealmProxy.insertOrUpdate(realm, (PayloadStatusRealmObject) obj, cache);
        } else if (clazz.equals(PayloadContentRealmObject.class)) {
            return com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy.insertOrUpdate(realm, (PayloadContentRealmObject) obj, cache);
        } else if (clazz.equals(HotspotMailSendStrategyRealmObject.class)) {
            return com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxy.insertOrUpdate(realm, (HotspotMailSendStrategyRealmObject) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // Routed the same way as insert(Realm, Collection): an empty collection does nothing, and
        // the first element picks the type for all of them.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element is handled singly because the iterator is already past it.
            if (clazz.equals(PayloadStatusRealmObject.class)) {
                com_garmevo_db_realm_PayloadStatusRealmObjectRealmProxy.insertOrUpdate(realm, (PayloadStatusRealmObject) object, cache);
            } else if (clazz.equals(PayloadContentRealmObject.class)) {
                com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy.insertOrUpdate(realm, (PayloadContentRealmObject) object, cache);
            } else if (clazz.equals(HotspotMailSendStrategyRealmObject.class)) {
                com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxy.insertOrUpdate(realm, (HotspotMailSendStrategyRealmObject) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The rest go to the same type's bulk insertOrUpdate with the shared cache.
            if (iterator.hasNext()) {
                if (clazz.equals(PayloadStatusRealmObject.class)) {
                    com_garmevo_db_realm_PayloadStatusRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PayloadContentRealmObject.class)) {
                    com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HotspotMailSendStrategyRealmObject.class)) {
                    com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Only the exact model class is accepted. The update flag is forwarded to the proxy, and
        // any JSONException it throws propagates to the caller.
        checkClass(clazz);

        if (clazz.equals(PayloadStatusRealmObject.class)) {
            return clazz.cast(com_garmevo_db_realm_PayloadStatusRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PayloadContentRealmObject.class)) {
            return clazz.cast(com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HotspotMailSendStrategyRealmObject.class)) {
            return clazz.cast(com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // One object is read from the stream by the matching proxy; an IOException from the reader
        // propagates unchanged.
        checkClass(clazz);

        if (clazz.equals(PayloadStatusRealmObject.class)) {
            return clazz.cast(com_garmevo_db_realm_PayloadStatusRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PayloadContentRealmObject.class)) {
            return clazz.cast(com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HotspotMailSendStrategyRealmObject.class)) {
            return clazz.cast(com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The superclass is taken without the proxy check used elsewhere, so realmObject must be a
        // managed proxy. An unmanaged model instance resolves to its own superclass, matches no
        // branch and throws. Each proxy call starts at depth 0 and receives maxDepth as its limit.
        if (clazz.equals(PayloadStatusRealmObject.class)) {
            return clazz.cast(com_garmevo_db_realm_PayloadStatusRealmObjectRealmProxy.createDetachedCopy((PayloadStatusRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PayloadContentRealmObject.class)) {
            return clazz.cast(com_garmevo_db_realm_PayloadContentRealmObjectRealmProxy.createDetachedCopy((PayloadContentRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HotspotMailSendStrategyRealmObject.class)) {
            return clazz.cast(com_garmevo_db_realm_HotspotMailSendStrategyRealmObjectRealmProxy.createDetachedCopy((HotspotMailSendStrategyRealmObject) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // There is no checkClass call here: each of the three models answers false, and any other
        // class throws instead of answering false.
        if (clazz.equals(PayloadStatusRealmObject.class)) {
            return false;
        } else if (clazz.equals(PayloadContentRealmObject.class)) {
            return false;
        } else if (clazz.equals(HotspotMailSendStrategyRealmObject.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSrc, E managedDest, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because managedDest is
        // generated by RealmProxy and extends the original type directly
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedDest.getClass().getSuperclass();

        // None of the three models is embedded, so this method never returns normally. A known
        // class gets the not-embedded exception with its fully qualified name, and any other class
        // gets the missing-proxy exception.
        if (clazz.equals(PayloadStatusRealmObject.class)) {
            throw getNotEmbeddedClassException("com.garmevo.db.realm.PayloadStatusRealmObject");
        } else if (clazz.equals(PayloadContentRealmObject.class)) {
            throw getNotEmbeddedClassException("com.garmevo.db.realm.PayloadContentRealmObject");
        } else if (clazz.equals(HotspotMailSendStrategyRealmObject.class)) {
            throw getNotEmbeddedClassException("com.garmevo.db.realm.HotspotMailSendStrategyRealmObject");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean transformerApplied() {
        return true;
    }
}
