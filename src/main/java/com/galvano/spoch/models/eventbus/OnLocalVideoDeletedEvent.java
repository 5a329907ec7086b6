/*
 * Holds one thread id that stays null until assigned directly.
 */
package com.galvano.spoch.models.eventbus;

public class OnLocalVideoDeletedEvent {
    public String threadId;
}
