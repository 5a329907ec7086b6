/*
 * Handles clicks on the playlist selection screen, with one class serving several buttons picked
 * by a type number. Type 0 confirms the choice: it fetches the selected thread by its self link
 * and lets ChosenThreadResultHandler report it, or it falls back to a back press. Type 1 opens the
 * create-playlist form above the list and wires PlaylistCreationListener and
 * CreatePlaylistActionBarHider into it. Any other type just presses back.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.list;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.screens.fragment.thread.playlist.createform.CreatePlaylistFragment;

import java.util.Iterator;

public final class PlaylistClickListener implements View.OnClickListener {
    /**
     * Picks the action in onClick: 0 confirms, 1 creates, and any other value goes back.
     */
    public final int type;
    public final SelectPlaylistFragment fragment;

    public PlaylistClickListener(SelectPlaylistFragment selectPlaylistFragment, int type) {
        this.type = type;
        this.fragment = selectPlaylistFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SelectPlaylistFragment selectPlaylistFragment = this.fragment;

                // With no delegate or no selected thread there is nothing to report, so control
                // drops to the back press below.
                if (selectPlaylistFragment.threadDetailDelegate != null) {
                    com.galvano.spoch.models.threads.Thread thread = selectPlaylistFragment.adapter.selectedThread;
                    if (thread != null) {
                        SelectThreadPlaylistPresenter selectThreadPlaylistPresenter = selectPlaylistFragment.presenter;
                        // Stays empty when the thread has no link with rel "self", and the fetch
                        // is then made with an empty path.
                        String selfHref = "";
                        Iterator<Link> it = thread.getLinks().iterator();
                        // Takes the href of the first "self" link and stops looking.
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Link next = it.next();
                            if (next.getRel().equals("self")) {
                                selfHref = next.getHref();
                                break;
                            }
                        }
                        // Loading is shown before the request, and ChosenThreadResultHandler
                        // hides it on success or on error.
                        selectThreadPlaylistPresenter.view.showLoading();
                        CommonNetworkService.execute(ServiceGenerator.getApiResource().fetchThread(selfHref), new ChosenThreadResultHandler(selectThreadPlaylistPresenter));
                        return;
                    }
                }
                // getActivity returns null once the fragment is detached, and the back press is
                // then skipped.
                if (selectPlaylistFragment.getActivity() != null) {
                    selectPlaylistFragment.getActivity().onBackPressed();
                    return;
                }
                return;
            case 1:
                SelectPlaylistFragment selectPlaylistFragment2 = this.fragment;
                // The form opens only when serviceClient is set; otherwise the click fails with a
                // RuntimeException.
                if (selectPlaylistFragment2.serviceClient != null) {
                    CreatePlaylistFragment createPlaylistFragment = new CreatePlaylistFragment();
                    createPlaylistFragment.setArguments(new Bundle());
                    // The same listener class is set twice. As onFinishCreating it receives the
                    // created playlist's values, and as delegate it supplies the container id.
                    createPlaylistFragment.onFinishCreating = new PlaylistCreationListener(selectPlaylistFragment2);
                    createPlaylistFragment.resumeStopListener = new CreatePlaylistActionBarHider(selectPlaylistFragment2);
                    createPlaylistFragment.delegate = new PlaylistCreationListener(selectPlaylistFragment2);
                    FragmentTransaction fragmentTransactionCreateTransaction = selectPlaylistFragment2.createTransaction();
                    // This must match the id returned by PlaylistCreationListener.getValue;
                    // keep the two in step.
                    int containerId = com.galvano.spoch.R.id.container;
                    fragmentTransactionCreateTransaction.add(containerId, createPlaylistFragment, null);
                    // The back stack entry lets a back press remove the form and return to the
                    // list.
                    fragmentTransactionCreateTransaction.addToBackStack(null);
                    fragmentTransactionCreateTransaction.commit();
                    return;
                }
                throw new RuntimeException("Need container id for adding create playlist fragment");
            default:
                Fragment fragment = this.fragment;
                if (fragment.getActivity() != null) {
                    fragment.getActivity().onBackPressed();
                    return;
                }
                return;
        }
    }
}
