// In-memory stand-in for Realm Java's RealmObject (realm-android-library 10.11.1), for Robolectric
// runs; written from the app's calls. The base of the app's model classes: a stored object knows
// its store, and a deleted one is no longer valid.
package io.realm;

import java.util.Collections;
import java.util.Set;

public abstract class RealmObject implements RealmModel {
    /** The store holding this object; null while unmanaged. */
    transient Realm.Store store;
    transient boolean deleted;

    public RealmObject() {
    }

    public final boolean isValid() {
        return store == null || !deleted;
    }

    public boolean isManaged() {
        return store != null;
    }

    /** The instance of the file holding this object; null while unmanaged. */
    public Realm getRealm() {
        return store == null ? null : store.handle;
    }

    public final void deleteFromRealm() {
        if (store == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        store.delete(Collections.singletonList(this));
    }

    /** The object itself: stored objects are shared, not versioned. */
    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> E freeze() {
        return (E) this;
    }

    /** Called after each commit that changes or deletes this object. */
    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        store.listeners.add(new Realm.Listener(this, listener) {
            @Override
            void changed(Set<Object> changed) {
                if (changed.contains(RealmObject.this)) handler.post(() -> listener.onChange((E) RealmObject.this));
            }
        });
    }

    public final void removeChangeListener(RealmChangeListener listener) {
        store.removeListener(this, listener);
    }
}
