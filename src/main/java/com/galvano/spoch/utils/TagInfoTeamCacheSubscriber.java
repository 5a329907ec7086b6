/*
 * Finishes TagInfoProvider.fetchTeamName's request: the team from a successful result is cached
 * under teamId and then passed to the optional handler.
 */
package com.galvano.spoch.utils;

import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource;
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult;

import rx.SingleSubscriber;

class TagInfoTeamCacheSubscriber extends SingleSubscriber<GalvanoResult<UserTeamResource>> {
    public final String teamId;
    public final NetworkResultHandler handler;
    public final TagInfoProvider provider;

    public TagInfoTeamCacheSubscriber(TagInfoProvider provider, String teamId, NetworkResultHandler handler) {
        this.provider = provider;
        this.teamId = teamId;
        this.handler = handler;
    }

    @Override
    public final void onSuccess(GalvanoResult<UserTeamResource> userTeamResourceGalvanoResult) {
        // Any other GalvanoResult is ignored: nothing is cached and the handler is not called.
        if (userTeamResourceGalvanoResult instanceof GalvanoResult.Success) {
            final var success = (GalvanoResult.Success<UserTeamResource>) userTeamResourceGalvanoResult;
            final var userTeamResource = success.getData();

            TeamResource team = userTeamResource.getTeam();
            // Caching happens before the handler runs, so a handler calling getTeam or
            // fetchTeamName for this id already sees the team.
            this.provider.putTeam(this.teamId, team);

            if (this.handler != null) {
                // The handler gets the team through onNext and then onSuccess.
                this.handler.onNext(team);
                this.handler.onSuccess();
            }
        }
    }

    /**
     * Errors from the request reach neither the cache nor the handler.
     */
    @Override
    public final void onError(Throwable throwable) {
    }
}
