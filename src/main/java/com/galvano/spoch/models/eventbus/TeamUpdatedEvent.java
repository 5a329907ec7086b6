/*
 * Event with a public Team field, set after construction because there is no constructor.
 */
package com.galvano.spoch.models.eventbus;

import com.galvano.spoch.models.teams.Team;

public class TeamUpdatedEvent {
    public Team team;
}
