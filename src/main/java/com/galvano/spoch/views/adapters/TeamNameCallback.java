/*
 * Redraws a fixed adapter position once a team name fetched during binding has loaded, so that row
 * is rebound with the name.
 */
package com.galvano.spoch.views.adapters;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;

class TeamNameCallback implements NetworkResultHandler<Void, TeamResource, RetrofitException> {
    final int position;
    final AnnotationListViewAdapter adapter;

    TeamNameCallback(AnnotationListViewAdapter listAnnotationsViewProvider, int position) {
        adapter = listAnnotationsViewProvider;
        this.position = position;
    }

    @Override
    public Void onError(RetrofitException error) {
        // Failures leave the row as it was bound.
        return null;
    }

    @Override
    public Void onNext(TeamResource teamResource) {
        return null;
    }

    @Override
    public Void onSuccess() {
        // The position is the one captured at bind time; if the rows changed in the meantime,
        // whichever row now sits there is redrawn.
        adapter.notifyItemChanged(position);
        return null;
    }
}
