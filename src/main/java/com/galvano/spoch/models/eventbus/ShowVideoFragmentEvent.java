/*
 * Declares no fields, so its type is the only information.
 */
package com.galvano.spoch.models.eventbus;

public class ShowVideoFragmentEvent {
    public ShowVideoFragmentEvent() {}
}
