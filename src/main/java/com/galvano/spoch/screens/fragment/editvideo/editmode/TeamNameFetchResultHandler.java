/*
 * Callback for a team-name fetch started while binding a row. On success it asks the adapter to
 * rebind the captured position so the row picks up the name. onNext and onError do nothing.
 */
package com.galvano.spoch.screens.fragment.editvideo.editmode;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;

class TeamNameFetchResultHandler
    implements NetworkResultHandler<Void, TeamResource, RetrofitException> {
  public final TagAnnotationsAdapter adapter;
  /**
   * Fixed at bind time; if the list shifts before the fetch completes, whatever row now sits at
   * this index is refreshed.
   */
  public final int position;

  public TeamNameFetchResultHandler(TagAnnotationsAdapter t, int position) {
    this.adapter = t;
    this.position = position;
  }

  @Override
  public final Void onNext(TeamResource data) {
    return null;
  }

  @Override
  public final Void onSuccess() {
    adapter.notifyItemChanged(position);
    return null;
  }

  @Override
  public final Void onError(RetrofitException throwable) {
    return null;
  }
}
