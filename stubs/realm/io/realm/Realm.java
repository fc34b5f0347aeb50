// In-memory stand-in for Realm Java (io.realm:realm-android-library 10.11.1), for Robolectric runs:
// Realm's native core is Android-only. Written from the app's calls. The app compiles against the
// served AAR; these classes come first on the test run-time class path (see README, Realm).
// Each realm file is a store of the app's plain model objects, kept per file path for the life of
// the process: stored objects are shared by every instance of that file, queries read their fields
// by name, @PrimaryKey decides updates, @LinkingObjects fields are live results. A write
// transaction holds the file's lock; its commit links objects newly set on stored ones, drops links
// to deleted ones and tells listeners which objects changed; a cancel restores the state at its
// start. A file opened with another encryption key than the one it was made with fails to open.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.UnaryOperator;

@SuppressWarnings("unchecked")
public class Realm implements Closeable {
    static Context applicationContext;
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Class<?>, Meta> META = new ConcurrentHashMap<>();
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "realm-async-transaction");
        thread.setDaemon(true);
        return thread;
    });
    // The module of the app's own model classes, which Realm's annotation processor generates; the
    // store keeps objects of any class, so no module is read.
    private static final Object DEFAULT_MODULE = new Object();

    final Store store;
    private final RealmConfiguration configuration;
    private final Thread thread = Thread.currentThread();
    private boolean closed;

    private Realm(Store store, RealmConfiguration configuration) {
        this.store = store;
        this.configuration = configuration;
    }

    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext();
        applicationContext = application != null ? application : context;
    }

    public static Object getDefaultModule() {
        return DEFAULT_MODULE;
    }

    /**
     * Realm hands back one cached instance per thread for a file and counts references to it; this
     * stub makes a new instance on each call and counts the opens per thread in the store instead.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        String path = configuration.getPath();
        File file = new File(path);
        synchronized (STORES) {
            Store store = STORES.get(path);
            // A file deleted from disk takes its objects with it.
            if (store == null || !configuration.inMemory && !file.exists()) {
                store = new Store(configuration.key);
                if (!configuration.inMemory) create(file);
                STORES.put(path, store);
            } else if (!Arrays.equals(store.key, configuration.key)) {
                throw new RealmFileException(RealmFileException.Kind.ACCESS_ERROR,
                        "Unable to open a realm at path '" + path + "': Realm file decryption failed.");
            }
            if (store.handle == null) store.handle = new Realm(store, configuration);
            store.open.merge(Thread.currentThread(), 1, Integer::sum);
            return new Realm(store, configuration);
        }
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        String path = configuration.getPath();
        synchronized (STORES) {
            Store store = STORES.get(path);
            if (store != null && !store.open.isEmpty()) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. "
                        + "Remember to close() all the instances of the Realm before deleting its file: " + path);
            }
            STORES.remove(path);
            File file = new File(path);
            return !file.exists() || file.delete();
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, store, () -> store.rows(clazz));
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }

    public void beginTransaction() {
        checkOpen();
        store.begin();
    }

    public void commitTransaction() {
        store.commit();
    }

    public void cancelTransaction() {
        store.cancel();
    }

    public boolean isInTransaction() {
        return store.lock.isHeldByCurrentThread();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            // A null transaction fails here with a NullPointerException after the transaction has
            // begun, and the catch below cancels it; Realm refuses null with
            // IllegalArgumentException before beginning anything.
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    /** Runs the transaction on a background thread, in its own instance of this file. */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        Future<?> task = ASYNC.submit(() -> {
            try (Realm realm = getInstance(configuration)) {
                realm.executeTransaction(transaction);
            }
        });
        return new RealmAsyncTask() {
            @Override public void cancel() {
                task.cancel(false);
            }

            @Override public boolean isCancelled() {
                return task.isCancelled();
            }
        };
    }

    /**
     * The import flags are ignored here, and a null object comes back as null, where Realm throws
     * IllegalArgumentException.
     */
    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        return (E) store.put(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        if (meta(object.getClass()).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return (E) store.put(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> stored = new ArrayList<>();
        // Unlike the single-object overload above, and unlike Realm, this overload does not check
        // that the class has a @PrimaryKey, so objects of such a class are added as new rows
        // rather than refused.
        for (E object : objects) stored.add((E) store.put(object, true, done));
        return stored;
    }

    public void insert(RealmModel object) {
        store.put(object, false, new IdentityHashMap<>());
    }

    public void insert(Collection<? extends RealmModel> objects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        for (RealmModel object : objects) store.put(object, false, done);
    }

    public void insertOrUpdate(RealmModel object) {
        store.put(object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        for (RealmModel object : objects) store.put(object, true, done);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        // Realm refuses an unmanaged or deleted object with IllegalArgumentException; detach here
        // copies any RealmObject, managed or not, and returns any other value as it is.
        return (E) detach(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : objects) copies.add((E) detach(object, done));
        return copies;
    }

    /** Every instance of a file shares its objects, so each one already sees the last commit. */
    public void refresh() {
        // Realm also throws IllegalStateException when this is called inside a write transaction;
        // this stub does not.
        checkOpen();
    }

    public boolean isClosed() {
        return closed;
    }

    /** The store keeps no older versions of its objects: there is only the current one. */
    public long getNumberOfActiveVersions() {
        return 1;
    }

    public void writeEncryptedCopyTo(File destination, byte[] key) {
        String path = canonical(destination);
        synchronized (STORES) {
            if (destination.exists()) {
                throw new RealmFileException(RealmFileException.Kind.EXISTS, "File at path '" + path + "' already exists");
            }
            Store copy = new Store(key.clone());
            create(destination);
            Map<Object, Object> done = new IdentityHashMap<>();
            for (Object object : store.all()) copy.importObject(object, true, done);
            STORES.put(path, copy);
        }
    }

    /** The last instance of a file closed on a thread cancels the write transaction it left open. */
    @Override
    public void close() {
        // Realm throws IllegalStateException when an instance is closed on a thread other than the
        // one that opened it; here any thread may close it, and the count taken off is always the
        // opening thread's.
        synchronized (STORES) {
            if (closed || this == store.handle) return;
            closed = true;
            if (store.open.computeIfPresent(thread, (t, count) -> count == 1 ? null : count - 1) == null) {
                if (store.lock.isHeldByCurrentThread()) store.cancel();
                if (configuration.inMemory && store.open.isEmpty()) STORES.remove(configuration.getPath(), store);
            }
        }
    }

    private void checkOpen() {
        // Realm's own check also throws IllegalStateException when an instance is used on any
        // thread but the one that opened it; this one tests only for closing, and
        // commitTransaction, cancelTransaction, isInTransaction and getSchema skip it.
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    static String canonical(File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            throw new RealmFileException(RealmFileException.Kind.ACCESS_ERROR, e);
        }
    }

    private static void create(File file) {
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            throw new RealmFileException(RealmFileException.Kind.ACCESS_ERROR, e);
        }
    }

    static Meta meta(Class<?> type) {
        return META.computeIfAbsent(type, Meta::new);
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Set<Object> identitySet() {
        return Collections.newSetFromMap(new IdentityHashMap<>());
    }

    /** Copies the stored fields; links and list items go through {@code link}. */
    static void copyFields(Object from, Object to, Store listStore, UnaryOperator<Object> link) {
        for (Field field : meta(from.getClass()).persisted) {
            Object value = read(field, from);
            if (value instanceof RealmList) {
                List<Object> items = new ArrayList<>();
                for (Object item : (RealmList<?>) value) items.add(link.apply(item));
                RealmList<Object> list = (RealmList<Object>) read(field, to);
                if (list == null) list = new RealmList<>();
                list.store = listStore;
                list.clear();
                list.addAll(items);
                value = list;
            } else {
                value = link.apply(value);
            }
            write(field, to, value);
        }
    }

    /** An unmanaged deep copy, as copyFromRealm gives. */
    static Object detach(Object object, Map<Object, Object> done) {
        if (!(object instanceof RealmObject)) return object;
        Object copy = done.get(object);
        if (copy == null) {
            copy = meta(object.getClass()).create();
            done.put(object, copy);
            copyFields(object, copy, null, value -> detach(value, done));
        }
        return copy;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /** The fields Realm stores of a model class, read once. */
    static final class Meta {
        final Class<?> type;
        final List<Field> persisted = new ArrayList<>();
        final List<Field> linking = new ArrayList<>();
        final Map<String, Field> byName = new HashMap<>();
        Field primaryKey;

        Meta(Class<?> type) {
            this.type = type;
            for (Class<?> c = type; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers)) continue;
                    field.setAccessible(true);
                    byName.putIfAbsent(field.getName(), field);
                    if (field.isAnnotationPresent(LinkingObjects.class)) {
                        linking.add(field);
                    } else if (!Modifier.isTransient(modifiers) && !field.isAnnotationPresent(Ignore.class)) {
                        persisted.add(field);
                        if (field.isAnnotationPresent(PrimaryKey.class)) primaryKey = field;
                    }
                }
            }
        }

        Object create() {
            try {
                java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A change listener, called on the looper of the thread that added it (else the main one). */
    abstract static class Listener {
        final Object owner;
        final Object key;
        final Handler handler;

        Listener(Object owner, Object key) {
            this.owner = owner;
            this.key = key;
            Looper looper = Looper.myLooper();
            // Realm throws IllegalStateException when a change listener is added on a thread
            // without a Looper; this stub falls back to the main looper instead.
            handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        }

        /** Runs after each commit with the objects that were added, changed or deleted. */
        abstract void changed(Set<Object> changed);
    }

    /** The objects of one realm file. */
    static final class Store {
        final byte[] key;
        final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
        /** Open instances per thread. */
        final Map<Thread, Integer> open = new HashMap<>();
        final ReentrantLock lock = new ReentrantLock();
        /** The instance that stored objects and their linked results answer to; never closed. */
        Realm handle;
        final List<Listener> listeners = new CopyOnWriteArrayList<>();
        volatile long version;
        private Map<Class<?>, List<Object>> tablesBefore;
        private Map<Object, List<Object>> valuesBefore;

        Store(byte[] key) {
            this.key = key;
        }

        synchronized <E> List<E> rows(Class<E> type) {
            return new ArrayList<>((List<E>) tables.getOrDefault(type, Collections.emptyList()));
        }

        synchronized List<Object> all() {
            List<Object> all = new ArrayList<>();
            tables.values().forEach(all::addAll);
            return all;
        }

        void removeListener(Object owner, Object key) {
            listeners.removeIf(listener -> listener.owner == owner && listener.key == key);
        }

        void checkInTransaction() {
            if (!lock.isHeldByCurrentThread()) {
                throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
            }
        }

        void begin() {
            if (lock.isHeldByCurrentThread()) throw new IllegalStateException("The Realm is already in a write transaction.");
            lock.lock();
            synchronized (this) {
                tablesBefore = new LinkedHashMap<>();
                tables.forEach((type, rows) -> tablesBefore.put(type, new ArrayList<>(rows)));
                valuesBefore = new IdentityHashMap<>();
                for (Object object : all()) valuesBefore.put(object, values(object));
            }
        }

        void commit() {
            checkInTransaction();
            Set<Object> changed = identitySet();
            synchronized (this) {
                Map<Object, Object> done = new IdentityHashMap<>();
                for (Object object : all()) {
                    for (Field field : meta(object.getClass()).persisted) {
                        Object value = read(field, object);
                        if (value instanceof RealmList) {
                            RealmList<Object> list = (RealmList<Object>) value;
                            list.store = this;
                            list.removeIf(item -> item instanceof RealmObject && ((RealmObject) item).deleted);
                            list.replaceAll(item -> importObject(item, true, done));
                        } else if (value instanceof RealmObject) {
                            write(field, object, ((RealmObject) value).deleted ? null : importObject(value, true, done));
                        }
                    }
                }
                for (Object object : all()) {
                    if (!values(object).equals(valuesBefore.remove(object))) changed.add(object);
                }
                changed.addAll(valuesBefore.keySet());
                // As in Realm, an object that links to a changed one, directly or through others, changed too.
                for (boolean grew = true; grew; ) {
                    grew = false;
                    for (Object object : all()) {
                        if (!changed.contains(object) && values(object).stream()
                                .flatMap(value -> value instanceof List ? ((List<?>) value).stream() : java.util.stream.Stream.of(value))
                                .anyMatch(changed::contains)) grew = changed.add(object);
                    }
                }
                tablesBefore = null;
                valuesBefore = null;
                version++;
            }
            lock.unlock();
            if (!changed.isEmpty()) for (Listener listener : listeners) listener.changed(changed);
        }

        void cancel() {
            checkInTransaction();
            synchronized (this) {
                for (Object object : all()) ((RealmObject) object).deleted = true;
                tables.clear();
                tables.putAll(tablesBefore);
                valuesBefore.forEach((object, values) -> {
                    ((RealmObject) object).deleted = false;
                    List<Field> fields = meta(object.getClass()).persisted;
                    for (int i = 0; i < fields.size(); i++) {
                        Field field = fields.get(i);
                        if (RealmList.class.isAssignableFrom(field.getType()) && values.get(i) != null) {
                            RealmList<Object> list = (RealmList<Object>) read(field, object);
                            if (list == null) write(field, object, list = new RealmList<>());
                            list.clear();
                            list.addAll((List<Object>) values.get(i));
                        } else {
                            write(field, object, values.get(i));
                        }
                    }
                });
                tablesBefore = null;
                valuesBefore = null;
                version++;
            }
            lock.unlock();
        }

        synchronized Object put(Object object, boolean update, Map<Object, Object> done) {
            checkInTransaction();
            return importObject(object, update, done);
        }

        synchronized void delete(Collection<?> objects) {
            checkInTransaction();
            Set<Object> gone = identitySet();
            gone.addAll(objects);
            tables.values().forEach(rows -> rows.removeIf(gone::contains));
            for (Object object : objects) ((RealmObject) object).deleted = true;
            version++;
        }

        /** The stored object for {@code object}: itself when stored here, else a stored copy. */
        synchronized Object importObject(Object object, boolean update, Map<Object, Object> done) {
            if (!(object instanceof RealmObject)) return object;
            RealmObject source = (RealmObject) object;
            if (source.store == this && !source.deleted) return object;
            Object target = done.get(object);
            if (target != null) return target;
            Meta meta = meta(object.getClass());
            List<Object> rows = tables.computeIfAbsent(object.getClass(), type -> new ArrayList<>());
            if (meta.primaryKey != null) {
                Object id = read(meta.primaryKey, object);
                for (Object row : rows) if (Objects.equals(read(meta.primaryKey, row), id)) target = row;
                if (target != null && !update) {
                    throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + id + " .");
                }
            }
            if (target == null) {
                target = meta.create();
                ((RealmObject) target).store = this;
                rows.add(target);
                for (Field field : meta.linking) write(field, target, linkingObjects(field, target));
            }
            done.put(object, target);
            copyFields(object, target, this, value -> importObject(value, update, done));
            version++;
            return target;
        }

        /** The live results of the objects whose named link or list holds {@code owner}. */
        private RealmResults<Object> linkingObjects(Field field, Object owner) {
            Class<?> source = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            String link = field.getAnnotation(LinkingObjects.class).value();
            return new RealmResults<>(null, this, () -> {
                List<Object> linking = new ArrayList<>();
                for (Object row : rows(source)) {
                    Object value = RealmQuery.value(row, link);
                    if (value == owner || value instanceof RealmList && ((RealmList<?>) value).stream().anyMatch(item -> item == owner)) {
                        linking.add(row);
                    }
                }
                return linking;
            });
        }

        /** The stored fields of an object, lists as copies of their items. */
        private static List<Object> values(Object object) {
            List<Object> values = new ArrayList<>();
            for (Field field : meta(object.getClass()).persisted) {
                Object value = read(field, object);
                values.add(value instanceof RealmList ? new ArrayList<>((RealmList<?>) value) : value);
            }
            return values;
        }
    }
}
