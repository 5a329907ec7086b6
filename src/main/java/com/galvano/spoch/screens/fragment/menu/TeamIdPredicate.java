/*
 * Tests whether a UserTeamResource's team id equals the id given at construction; an item of
 * another type fails the cast, and a null id on the item throws.
 */
package com.galvano.spoch.screens.fragment.menu;

import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource;

import java.util.function.Predicate;

public final class TeamIdPredicate implements Predicate {
    public final String teamId;

    public TeamIdPredicate(String teamId) {
        this.teamId = teamId;
    }

    @Override
    public final boolean test(Object item) {
        String id = ((UserTeamResource) item).getTeam().getId();
        return id.equals(teamId);
    }
}
