/*
 * Lazily creates one shared manager whose configuration map starts empty; getInstance is
 * synchronized on the class, so the first call builds it.
 */
package com.galvano.spoch.applications.singletons;

import java.util.concurrent.ConcurrentHashMap;

public final class RealmConfigurationManager {

    public static volatile RealmConfigurationManager instance;
    /**
     * Raw type, so entries are plain Object, and as a ConcurrentHashMap it throws on null keys or
     * values.
     */
    public final ConcurrentHashMap configurations;

    private RealmConfigurationManager() {
        configurations = new ConcurrentHashMap<>();
    }

    public static synchronized RealmConfigurationManager getInstance() {
        if (instance == null) {
            instance = new RealmConfigurationManager();
        }

        return instance;
    }
}
