/*
 * Applies the first page of playlist threads to the presenter's shared state and shows it. onNext
 * replaces threadItems, updates paging through applyThreadsPage, and works out whether the user
 * may add playlists. onSuccess then hides loading and shows the stored list, while onError only
 * hides loading. Each step is skipped while the view is inactive.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.list;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.threads.PermissionThreadType;
import com.galvano.spoch.models.threads.Threads;
import com.galvano.spoch.utils.permissions.TeamPermissions;

import java.util.Iterator;
import java.util.List;

class PlaylistFirstPageResultHandler implements NetworkResultHandler<Void, Threads, RetrofitException> {
    public final SelectThreadPlaylistPresenter presenter;

    public PlaylistFirstPageResultHandler(SelectThreadPlaylistPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // com.galvano.core.networks.services.abstracts.NetworkResultHandler
    public Void onSuccess() {
        if (this.presenter.view.isActive()) {
            this.presenter.view.hideLoading();
            this.presenter.view.showPlaylists(this.presenter.threadItems);
        }
        return null;
    }

    @Override // com.galvano.core.networks.services.abstracts.NetworkResultHandler
    public Void onNext(Threads threads) {
        if (this.presenter.view.isActive() && threads != null) {
            // A page with null items keeps the previous list instead of clearing it.
            if (threads.items != null) {
                this.presenter.threadItems.clear();
                this.presenter.threadItems.addAll(threads.items);
            }
            // applyThreadsPage first sets previousPageUrl from a "previous" link. The loop below
            // can then replace it with the href of the first link whose rel equals the Update
            // permission's raw value.
            this.presenter.applyThreadsPage(threads);
            List<Link> links = threads.links;
            if (links != null) {
                Iterator<Link> it = links.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Link link = it.next();
                        if (PermissionThreadType.Update.rawValue().equals(link.getRel())) {
                            this.presenter.previousPageUrl = link.getHref();
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            // Reset before the permission check, so the flag reflects only this load.
            this.presenter.canUpdate = false;
            TeamResource teamResource = this.presenter.view.getSelectedTeamManager().getTeamResource();
            TeamPermissions teamPermissions = new TeamPermissions(teamResource);
            if (teamPermissions.getCanUpload()) {
                this.presenter.canUpdate = true;
                if (this.presenter.view.isActive()) {
                    // 0 and 8 are View.VISIBLE and View.GONE. Since canUpdate is true here, this
                    // always shows the message, and the message visibility is left as it was when
                    // upload is not allowed.
                    this.presenter.view.setMessageVisibility(this.presenter.canUpdate ? 0 : 8);
                }
            }
        }
        return null;
    }

    @Override // com.galvano.core.networks.services.abstracts.NetworkResultHandler
    public Void onError(RetrofitException e) {
        if (this.presenter.view.isActive()) {
            this.presenter.view.hideLoading();
            return null;
        }
        return null;
    }
}
