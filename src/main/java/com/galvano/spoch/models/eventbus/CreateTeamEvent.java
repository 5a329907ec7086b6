/*
 * Carries one team resource, set by the constructor; the androidx @NonNull marks are lint hints,
 * not runtime checks.
 */
package com.galvano.spoch.models.eventbus;

import androidx.annotation.NonNull;

import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource;

public class CreateTeamEvent {
    @NonNull
    public UserTeamResource userTeam;

    public CreateTeamEvent(@NonNull UserTeamResource userTeam) {
        this.userTeam = userTeam;
    }
}
