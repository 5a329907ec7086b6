/*
 * Serves as one callback object for three home-screen sources: a finished playlist form, an Rx
 * action and a member list click. For the form, it wraps the typed values in an empty playlist
 * and, after a short delay, passes them to a Runnable that performs the creation. For the Rx path,
 * the action code decides the meaning of the item. Code 0 stores an updated team into the
 * presenter's shared header and redraws it. Any other code treats the item as a permissions result
 * and ends the fragment's pending permission subscription.
 */
package com.galvano.spoch.screens.fragment.home;

import android.os.Handler;

import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.main.utils.permission.PermissionsResult;
import com.galvano.spoch.models.threads.EmptyThreadContentPlaylist;
import com.galvano.spoch.models.threads.ThreadContentPlaylist;
import com.galvano.spoch.screens.fragment.thread.playlist.createform.CreatePlaylistFragment;

import rx.Subscription;
import rx.functions.Action1;

public final class MemberClickListener implements Action1, CreatePlaylistFragment.OnFinishCreating, HomeMemberListAdapter.OnItemClickListener {
    // 0 handles an updated team, anything else a permissions result
    public final int action;
    public final HomeFragment fragment;

    public MemberClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Creation is scheduled only when the playlist content is a ThreadContentPlaylist, because
     * TitleWithSubtitleUpdate casts the content to that type.
     */
    @Override
    public void onPlaylistCreated(String teamId, String title, String description) {
        HomeFragment f0 = fragment;
        EmptyThreadContentPlaylist playlist = new EmptyThreadContentPlaylist(teamId, title, description);
        if (playlist.getContent() instanceof ThreadContentPlaylist) {
            // The Handler is bound to the calling thread's looper, so the creation runs on that
            // thread about 500 ms later and keeps a reference to the fragment until then.
            new Handler().postDelayed(new TitleWithSubtitleUpdate(f0, teamId, playlist, description), 500);
        }
    }

    /**
     * The item's type must match the action code: TeamResource for 0 and PermissionsResult for any
     * other value, or the cast throws.
     */
    @Override
    public void call(Object o) {
        switch (action) {
            case 0: {
                TeamResource team = (TeamResource) o;
                HomeFragment fragment = this.fragment;
                // An inactive fragment ignores the team update entirely, and the header keeps its
                // old team.
                if (fragment.isActive()) {
                    HomePresenter presenter = fragment.presenter;
                    HomePresenter.HeaderData header = presenter.header;
                    if (header != null) {
                        // The header object is shared with the presenter, so later readers such as
                        // the notification opener see the new team even if no redraw happens.
                        header.team = team;
                        if (presenter.view.isActive()) {
                            presenter.view.showHeader(presenter.header);
                            break;
                        }
                    }
                }
                break;
            }
            default:
                PermissionsResult permissions = (PermissionsResult) o;
                Subscription permSub = fragment.permissionSubscription;
                // The subscription is unsubscribed only when it exists and is still live; a
                // repeated call does nothing.
                if (permSub != null && !permSub.isUnsubscribed()) {
                    fragment.permissionSubscription.unsubscribe();
                }
                break;
        }
    }
}
