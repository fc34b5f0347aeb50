// In-memory stand-in for Realm Java's RealmConfiguration (realm-android-library 10.11.1), for
// Robolectric runs; written from the app's calls. A configuration names the file (by default
// default.realm in the files folder of the context given to Realm.init) and its encryption key.
// Schema versions, migrations and modules shape Realm's native schema: the store keeps the model
// objects of any class and lives only as long as the process, so no file is ever older than the
// configurations that opened it and no migration falls due. Compacting and the UI thread policy
// have nothing to act on.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    private final String path;
    final byte[] key;
    final boolean inMemory;

    private RealmConfiguration(Builder builder) {
        path = Realm.canonical(new File(builder.directory, builder.name));
        key = builder.key;
        inMemory = builder.inMemory;
    }

    public String getPath() {
        return path;
    }

    public static class Builder {
        private File directory;
        private String name = "default.realm";
        private byte[] key;
        private boolean inMemory;

        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = Realm.applicationContext.getFilesDir();
        }

        public Builder name(String filename) {
            name = filename;
            return this;
        }

        public Builder directory(File directory) {
            this.directory = directory;
            return this;
        }

        /** Kept as a copy, so the caller may clear its array. */
        public Builder encryptionKey(byte[] key) {
            this.key = key.clone();
            return this;
        }

        public Builder inMemory() {
            inMemory = true;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            return this;
        }

        public Builder compactOnLaunch() {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allowQueriesOnUiThread) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
