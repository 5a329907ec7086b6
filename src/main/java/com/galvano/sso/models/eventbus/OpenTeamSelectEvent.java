/*
 * Event object with no fields or behavior beyond its type.
 */
package com.galvano.sso.models.eventbus;

public class OpenTeamSelectEvent {
    public OpenTeamSelectEvent() {
    }
}
