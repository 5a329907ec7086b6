/*
 * Hosts the player's playlist tab. onCreateView builds a one-column list, or two columns on
 * tablets, and seeds the adapter's edit mode and action listener. onViewCreated subscribes to
 * meeting-mode events and starts the presenter, which calls showPlaylist. showPlaylist wraps the
 * items, selects the first key when none is given and rebinds the list. playNext and playPrevious
 * move the selection through the adapter's node lookups and report the new item to its listener.
 * The injected fields must be filled at attach before onCreateView runs.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabplaylist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService;
import com.galvano.spoch.models.adapter.PlaylistContentAdapterItem;
import com.galvano.spoch.models.threads.PlaylistContentItem;
import com.galvano.spoch.networks.services.ServiceResultMapper;
import com.galvano.spoch.screens.dialog.profile.ThreadHeaderAction;
import com.galvano.spoch.utils.UserCentralActivityActionBarHelper;
import com.galvano.spoch.utils.layout.ThreadListRecyclerGridSpacing;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class TabPlaylistFragment
        extends Hilt_TabPlaylistFragment implements TabPlaylistContract.View {

    /**
     * Kept across view recreation: onCreateView reuses it and reattaches this fragment as its
     * view, since onDestroy cleared it.
     */
    public TabPlaylistPresenter presenter;

    public RecyclerView recyclerView;
    public PlaylistPlayerVideosAdapter adapter;
    public GridLayoutManager gridLayoutManager;

    @Inject
    public MeetingModeService meetingModeService;

    @Inject
    public DeviceInfo deviceInfo;

    public LambdaObserver subscription;

    /**
     * Copied into each new adapter in onCreateView. It must be set before the view is created,
     * because a later change does not reach an existing adapter.
     */
    public PlaylistPlayerVideosAdapter.OnActionClickedListener actionListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(2131558563, container, false);

        recyclerView = v.findViewById(R.id.recycler_playlist);

        if (presenter == null)
            presenter = new TabPlaylistPresenter(this);
        else
            presenter.view = this;

        adapter = new PlaylistPlayerVideosAdapter((Context) contextRef.get());
        // Seeds edit mode from the current state, so rows bind correctly before the first
        // meeting-mode event arrives.
        adapter.setEditMode((Boolean) meetingModeService.getMeetingModeState().getValue());
        adapter.actionListener = actionListener;

        if (deviceInfo.isTablet) {

            gridLayoutManager = new GridLayoutManager((Context) contextRef.get(), 2);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Playable and deleted rows (types 1 and 3) take one of the two columns, and
                    // any other type spans both. For example, two playable rows sit side by side,
                    // while an empty placeholder fills a whole line.
                    int type = adapter.getItemViewType(position);
                    if (type == 1 || type == 3)
                        return 1;
                    return 2;
                }
            });

            recyclerView.addItemDecoration(new ThreadListRecyclerGridSpacing(2, 25, 0, 40, false, false, false));
        } else {
            gridLayoutManager = new GridLayoutManager((Context) contextRef.get(), 1);
            recyclerView.addItemDecoration(new ThreadListRecyclerGridSpacing(1, 25, 0, 0, false, false, false));
        }

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);

        return v;
    }

    public final void playNext() {
        PlaylistPlayerVideosAdapter.ListNode node = adapter.nextNode();
        if (node != null) {
            // The selection is updated before the listener runs, so a listener that reads
            // selectedKey sees the new item. No notify is made here; the highlight follows
            // selectedKey on the next rebind.
            adapter.selectedKey = node.item.getPlaylistContentItem().getKey();

            // At either end of the list the lookup returns null and nothing happens.
            if (adapter.actionListener != null) {
                adapter.actionListener.onActionClicked(node.item, node.position);
            }
        }
    }

    public final void playPrevious() {
        PlaylistPlayerVideosAdapter.ListNode node = adapter.previousNode();
        if (node != null) {
            adapter.selectedKey = node.item.getPlaylistContentItem().getKey();

            if (adapter.actionListener != null) {
                adapter.actionListener.onActionClicked(node.item, node.position);
            }
        }
    }

    @Override
    public final void showPlaylist(String selectedKey, List<PlaylistContentItem> playlist) {

        // Set even when playlist is null, in which case the old items stay in place.
        adapter.selectedKey = selectedKey;

        if (playlist != null) {

            List<PlaylistContentAdapterItem> list = new ArrayList<>();

            for (PlaylistContentItem item : playlist) {
                list.add(new PlaylistContentAdapterItem(item));
            }

            adapter.items.clear();
            adapter.items.addAll(list);

            // For example, with no selected key and three items, the first item's key becomes the
            // selection, so bindThreadItem and the node lookups have an anchor.
            if (Strings.isNullOrEmpty(adapter.selectedKey) == true && adapter.items.size() > 0) {
                adapter.selectedKey = ((PlaylistContentAdapterItem) adapter.items.get(0)).getPlaylistContentItem().getKey();
            }

            // A full rebind, because the whole item list was replaced.
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public final void onViewCreated (View v, Bundle savedInstanceState) {
        // Drops any earlier subscription, so recreating the view does not leave two observers
        // updating the adapter.
        if (subscription != null && !subscription.isDisposed())
            subscription.dispose();
        // Events are observed on the main thread because the handler touches the adapter and the
        // RecyclerView.
        subscription = (LambdaObserver) meetingModeService.getMeetingModeEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(editMode -> {
                    // Meeting mode changes how every row renders, so the whole list is rebound.
                    adapter.setEditMode(editMode);
                    adapter.notifyDataSetChanged();
                }, new ServiceResultMapper(21), new ThreadHeaderAction(0), Functions.emptyConsumer());

        // Started after onCreateView has built the adapter, because start leads to showPlaylist,
        // which fills that adapter.
        presenter.start();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The action bar stays hidden only while the fragment is started; onStop shows it again.
        UserCentralActivityActionBarHelper.hideActionBar(this);
    }

    @Override
    public final void onStop() {
        super.onStop();

        UserCentralActivityActionBarHelper.showActionBar(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Clears the presenter's reference to the destroyed fragment before the subscription is
        // disposed.
        presenter.view = null;

        if (subscription != null && !subscription.isDisposed())
            subscription.dispose();

    }

}
