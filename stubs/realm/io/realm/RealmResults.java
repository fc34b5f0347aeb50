// In-memory stand-in for Realm Java's RealmResults (realm-android-library 10.11.1), for Robolectric
// runs; written from the app's calls. Results are live: they run their query again after each
// commit (and on each read inside a write transaction); iterators go over a snapshot, as Realm's do.
// A frozen copy keeps the objects of the moment. Listeners get the indices deleted (old positions),
// inserted and changed (new positions); a reordering reports every object as deleted and inserted.
package io.realm;

import io.reactivex.Observable;
import io.realm.rx.CollectionChange;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.IntStream;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final Realm realm;
    private final Realm.Store store;
    /** Null once frozen. */
    private final Supplier<List<E>> query;
    private List<E> items;
    private long version = -1;

    RealmResults(Realm realm, Realm.Store store, Supplier<List<E>> query) {
        this.realm = realm;
        this.store = store;
        this.query = query;
    }

    synchronized List<E> items() {
        if (query != null && (store == null || version != store.version || store.lock.isHeldByCurrentThread())) {
            version = store == null ? -1 : store.version;
            items = query.get();
        }
        return items;
    }

    @Override
    public E get(int location) {
        return items().get(location);
    }

    @Override
    public int size() {
        return items().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(items()).iterator();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(realm, store, () -> RealmQuery.evaluate(items(), object -> true, RealmQuery.order(fieldName, sortOrder), -1));
    }

    public boolean deleteAllFromRealm() {
        List<E> items = items();
        if (items.isEmpty()) return false;
        store.delete(items);
        return true;
    }

    public RealmResults<E> freeze() {
        RealmResults<E> frozen = new RealmResults<>(realm, store, null);
        frozen.items = new ArrayList<>(items());
        return frozen;
    }

    public Realm getRealm() {
        return realm != null ? realm : store.handle;
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        listen(store, this, listener, this::items, changeSet -> listener.onChange(this, changeSet));
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        store.removeListener(this, listener);
    }

    public Observable<CollectionChange<RealmResults<E>>> asChangesetObservable() {
        return changesets(store, this, this::items, this::freeze);
    }

    /** Tells {@code onChange} which items of the collection each commit deleted, inserted or changed. */
    static void listen(Realm.Store store, Object owner, Object key, Supplier<List<?>> items, Consumer<OrderedCollectionChangeSet> onChange) {
        store.listeners.add(new Realm.Listener(owner, key) {
            private List<?> before = items.get();

            @Override
            synchronized void changed(Set<Object> changed) {
                List<?> after = items.get();
                OrderedCollectionChangeSet changeSet = changes(before, after, changed);
                before = after;
                if (changeSet != null) handler.post(() -> onChange.accept(changeSet));
            }
        });
    }

    /** The frozen collection now, then after each change with its change set. */
    static <C extends OrderedRealmCollection<?>> Observable<CollectionChange<C>> changesets(
            Realm.Store store, Object owner, Supplier<List<?>> items, Supplier<C> frozen) {
        return Observable.create(emitter -> {
            listen(store, owner, emitter, items, changeSet -> emitter.onNext(new CollectionChange<>(frozen.get(), changeSet)));
            emitter.setCancellable(() -> store.removeListener(owner, emitter));
            emitter.onNext(new CollectionChange<>(frozen.get(), null));
        });
    }

    /** Null when nothing in the list changed. */
    private static OrderedCollectionChangeSet changes(List<?> before, List<?> after, Set<Object> changed) {
        Set<Object> old = Realm.identitySet();
        old.addAll(before);
        Set<Object> now = Realm.identitySet();
        now.addAll(after);
        List<?> kept = before.stream().filter(now::contains).collect(java.util.stream.Collectors.toList());
        List<?> stayed = after.stream().filter(old::contains).collect(java.util.stream.Collectors.toList());
        boolean moved = IntStream.range(0, kept.size()).anyMatch(i -> kept.get(i) != stayed.get(i));
        int[] deletions = indices(before, object -> moved || !now.contains(object));
        int[] insertions = indices(after, object -> moved || !old.contains(object));
        int[] changes = indices(after, object -> !moved && old.contains(object) && changed.contains(object));
        if (deletions.length + insertions.length + changes.length == 0) return null;
        return new OrderedCollectionChangeSet() {
            @Override public int[] getDeletions() {
                return deletions;
            }

            @Override public int[] getInsertions() {
                return insertions;
            }

            @Override public int[] getChanges() {
                return changes;
            }
        };
    }

    private static int[] indices(List<?> list, Predicate<Object> test) {
        return IntStream.range(0, list.size()).filter(i -> test.test(list.get(i))).toArray();
    }
}
