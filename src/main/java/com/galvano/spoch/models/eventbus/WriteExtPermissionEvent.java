/*
 * Has no fields; its type alone conveys meaning.
 */
package com.galvano.spoch.models.eventbus;

public class WriteExtPermissionEvent {
    public WriteExtPermissionEvent() {}
}
