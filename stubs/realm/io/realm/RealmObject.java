/*
 * Stand-in for Realm Java (io.realm), whose native library cannot load on the JVM: objects are
 * kept in memory, one store per configuration name, for the life of the process.
 */
package io.realm;

/**
 * Base class of the model classes. A managed object is the instance held by a store: queries
 * return it, and writing its fields writes the store.
 */
public abstract class RealmObject {

    /** The store holding this object; null while unmanaged. Transient, so Gson skips it. */
    transient RealmStore store;
    transient boolean deleted;

    /**
     * Removes this managed object from its Realm; must run inside a write transaction.
     */
    public void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.checkInTransaction();
        store.remove(this);
    }

    /**
     * False once a managed object was deleted; an unmanaged object is always valid.
     */
    public boolean isValid() {
        return !deleted;
    }
}
