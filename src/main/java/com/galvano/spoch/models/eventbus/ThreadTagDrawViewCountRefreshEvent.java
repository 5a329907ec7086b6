/*
 * Stores a count string in a field visible only within this package.
 */
package com.galvano.spoch.models.eventbus;

public class ThreadTagDrawViewCountRefreshEvent {
    String countUpdate;

    public ThreadTagDrawViewCountRefreshEvent(String countUpdate) {
        this.countUpdate = countUpdate;
    }
}
