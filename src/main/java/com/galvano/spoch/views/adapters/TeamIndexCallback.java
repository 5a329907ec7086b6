/*
 * Redraws one row after a team name used in filtering has loaded, finding the row's position in
 * the list given at creation.
 */
package com.galvano.spoch.views.adapters;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.utils.videos.RowItem;

import java.util.List;

class TeamIndexCallback implements NetworkResultHandler<Void, TeamResource, RetrofitException> {
    final List<RowItem> list;
    final AnnotationListViewAdapter adapter;
    final RowItem row;

    TeamIndexCallback(AnnotationListViewAdapter listAnnotationsViewProvider, List<RowItem> rows, RowItem tableRowItem) {
        adapter = listAnnotationsViewProvider;
        list = rows;
        row = tableRowItem;
    }

    @Override
    public Void onError(RetrofitException error) {
        // Failures and intermediate results are ignored, and the row keeps its current text.
        return null;
    }

    @Override
    public Void onNext(TeamResource teamResource) {
        return null;
    }

    @Override
    public Void onSuccess() {
        // The index is looked up when the callback runs, so rows added to the list after creation
        // are counted.
        var i = list.indexOf(row);
        adapter.notifyItemChanged(i);
        return null;
    }
}
