/*
 * Stand-in for Realm Java (io.realm), whose native library cannot load on the JVM: objects are
 * kept in memory, one store per configuration name, for the life of the process.
 */
package io.realm.internal;

/**
 * Implemented by the managed proxies of a bytecode-enhanced Realm. The in-memory store manages the
 * model objects themselves, so no object implements it.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
