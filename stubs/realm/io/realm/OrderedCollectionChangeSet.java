/*
 * Stand-in for Realm Java (io.realm), whose native library cannot load on the JVM: objects are
 * kept in memory, one store per configuration name, for the life of the process.
 */
package io.realm;

/**
 * What changed in a live collection since the last notification.
 */
public interface OrderedCollectionChangeSet {
    /** Positions, in the new collection, of the objects that were added. */
    int[] getInsertions();
}
