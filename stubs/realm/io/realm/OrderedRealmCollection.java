// In-memory stand-in for Realm Java's OrderedRealmCollection (realm-android-library 10.11.1), for
// Robolectric runs: the type that io.realm.rx.CollectionChange holds; the app calls none of its
// members through it.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
