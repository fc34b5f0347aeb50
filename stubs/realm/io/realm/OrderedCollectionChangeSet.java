// In-memory stand-in for Realm Java's OrderedCollectionChangeSet (realm-android-library 10.11.1),
// for Robolectric runs; written from the app's calls: the positions a commit deleted (in the old
// list), inserted and changed (in the new list).
package io.realm;

public interface OrderedCollectionChangeSet {
    int[] getDeletions();

    int[] getInsertions();

    int[] getChanges();
}
