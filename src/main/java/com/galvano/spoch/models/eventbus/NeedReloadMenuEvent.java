/*
 * Its constructor sets nothing, so currentTeam stays null until a sender assigns it.
 */
package com.galvano.spoch.models.eventbus;

import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;

public class NeedReloadMenuEvent {
    public TeamResource currentTeam;

    public NeedReloadMenuEvent() {}
}
