/*
 * Stand-in for Realm Java (io.realm), whose native library cannot load on the JVM: objects are
 * kept in memory, one store per configuration name, for the life of the process.
 */
package io.realm;

import java.util.ArrayList;

/**
 * A Realm seen through class and field names instead of model classes, as a migration sees it.
 */
public class DynamicRealm {

    private final RealmStore store;
    private final RealmSchema schema;

    DynamicRealm(RealmStore store) {
        this.store = store;
        this.schema = new RealmSchema(store);
    }

    public RealmSchema getSchema() {
        return schema;
    }

    /** Deletes every object of the class. */
    public void delete(String className) {
        store.checkInTransaction();
        for (RealmObject object : new ArrayList<>(store.table(className))) {
            store.remove(object);
        }
    }
}
