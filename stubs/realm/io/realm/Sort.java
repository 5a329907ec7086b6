/*
 * Stand-in for Realm Java (io.realm), whose native library cannot load on the JVM: objects are
 * kept in memory, one store per configuration name, for the life of the process.
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
