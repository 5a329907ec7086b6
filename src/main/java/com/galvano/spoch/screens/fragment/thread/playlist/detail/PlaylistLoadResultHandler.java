/*
 * Handles the result of fetching a playlist thread. Each streamed thread replaces the presenter's
 * thread, and on completion the draft and header are rebuilt before the playlist is bound into the
 * view. Two flags set by the caller decide whether an update event goes out on the EventBus and
 * whether the empty state is shown. The presenter's requestInFlight is set to false on error and
 * true on success, and all view work is skipped while the view is inactive.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail;

import android.os.Bundle;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.responsehandler.ResponseStatus;
import com.galvano.core.networks.responsehandler.ResponseStatusMapper;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.eventbus.PlaylistThreadUpdatedEvent;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.videos.draft.ThreadDraft;
import com.galvano.spoch.screens.fragment.thread.commonview.header.ThreadHeaderFragment;
import com.galvano.spoch.utils.ScreenName;

import org.greenrobot.eventbus.EventBus;

class PlaylistLoadResultHandler implements NetworkResultHandler<Void, Thread, RetrofitException> {
    public final PlaylistPresenter presenter;
    public final boolean isPushUpdate;
    public final boolean showProgressBar;

    public PlaylistLoadResultHandler(PlaylistPresenter presenter, boolean isPushUpdate, boolean showProgressBar) {
        super();
        this.presenter = presenter;
        this.isPushUpdate = isPushUpdate;
        this.showProgressBar = showProgressBar;
    }

    @Override
    public final Void onError(RetrofitException error) {
        // Reset before the active check, so the flag changes even when the screen has gone away.
        presenter.requestInFlight.set(false);

        if (presenter.view.isActive()) {
            presenter.view.finishScreen();
            if (showProgressBar) {
                presenter.view.showEmptyState();
            }

            // A status that maps to NOT_FOUND gets its own message and also hides the loading
            // indicator; every other status gets the generic error message.
            ResponseStatus status = ResponseStatusMapper.map(error.code);
            if (status == ResponseStatus.NOT_FOUND) {
                presenter.view.showError(2131952910);
                presenter.view.hideLoading2();
            } else {
                presenter.view.showError(2131952285);
            }
        }

        return null;
    }

    @Override
    public final Void onNext(Thread response) {
        // Only the latest emitted thread is kept, and onSuccess works from this value, so onNext
        // must run before it.
        presenter.thread = response;
        return null;
    }

    @Override
    public final Void onSuccess() {
        presenter.requestInFlight.set(true);

        // The event is posted before the active check, so subscribers learn of the new thread even
        // when this screen is inactive.
        if (isPushUpdate) {
            // send event
            PlaylistThreadUpdatedEvent event = new PlaylistThreadUpdatedEvent(presenter.thread);
            EventBus.getDefault().post(event);
        }
        if (presenter.view.isActive()) {
            if (showProgressBar) {
                presenter.view.showEmptyState();
            }
            // The draft is keyed by the current user, the selected team and the thread id; the
            // cast assumes the session state holds a User.
            String userId = ((User) presenter.view.getUserSession().getUserState().getValue()).getId();
            String teamId = presenter.selectedTeamManager.getTeamResource().getId();
            String threadId = presenter.thread.getId();
            presenter.draft = new ThreadDraft(userId, teamId, threadId);

            // Each successful load creates a fresh header fragment and stores it on the presenter,
            // where bindPlaylist later reads it.
            ScreenName screenName = ScreenName.PlaylistDetails;
            ThreadHeaderFragment headerFragment = new ThreadHeaderFragment();
            Bundle headerBundle = new Bundle();
            headerBundle.putSerializable("PAGE_NAME", screenName);
            headerFragment.setArguments(headerBundle);
            presenter.headerFragment = headerFragment;
            headerFragment.delegate = new PlaylistHeaderDelegate(presenter);

            // bindPlaylist passes presenter.headerFragment to the view, so the header has to be
            // assigned above first.
            presenter.bindPlaylist();
            presenter.view.finishScreen();
        }

        return null;
    }
}
