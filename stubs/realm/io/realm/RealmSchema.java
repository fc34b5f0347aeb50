// In-memory stand-in for Realm Java's RealmSchema (realm-android-library 10.11.1), for Robolectric
// runs; written from the app's calls. The store takes objects of any class, so its schema holds the
// classes it has stored.
package io.realm;

public class RealmSchema {
    private final Realm.Store store;

    RealmSchema(Realm.Store store) {
        this.store = store;
    }

    public boolean contains(String className) {
        synchronized (store) {
            return store.tables.keySet().stream().anyMatch(type -> type.getSimpleName().equals(className));
        }
    }
}
