/*
 * Holds no fields, so nothing but its type reaches a receiver.
 */
package com.galvano.spoch.models.eventbus;

public class HomeSearchDismissEvent {
    public HomeSearchDismissEvent() {}
}
