// In-memory stand-in for Realm Java's RealmList (realm-android-library 10.11.1), for Robolectric
// runs; written from the app's calls. A plain list; the list of a stored object belongs to its
// store, whose commit stores the unmanaged objects added to it.
package io.realm;

import io.reactivex.Observable;
import io.realm.rx.CollectionChange;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
    /** The store of the object holding this list; null while unmanaged. */
    transient Realm.Store store;

    public RealmList() {
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<E>(null, store, () -> new ArrayList<>(this)).sort(fieldName, sortOrder);
    }

    public Observable<CollectionChange<RealmList<E>>> asChangesetObservable() {
        return RealmResults.changesets(store, this, () -> new ArrayList<>(this), () -> {
            RealmList<E> frozen = new RealmList<>();
            frozen.addAll(this);
            return frozen;
        });
    }

    /** Deletes the listed objects from the store and empties the list. */
    public boolean deleteAllFromRealm() {
        if (isEmpty()) return false;
        store.delete(new ArrayList<>(this));
        clear();
        return true;
    }
}
