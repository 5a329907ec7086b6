/*
 * Hosts the download list. The presenter loads DownloadThreads and hands them to showThreads,
 * which refills the adapter and the total-size label. EventBus events, handled on the main thread,
 * drive later updates: progress events refresh visible rows at most every 500 ms unless the
 * download completed, which reloads everything; state events relabel one row's button; deletions
 * reload; and clicks open a ThreadFragment. Order matters: onCreateView builds the presenter,
 * onViewCreated starts it before building the adapter on the presenter's Realm, and onDestroyView
 * closes that Realm and detaches the view.
 */
package com.galvano.spoch.screens.fragment.download;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity;
import com.galvano.spoch.models.eventbus.DownloadClickEvent;
import com.galvano.spoch.models.eventbus.DownloadDataUpdatedEvent;
import com.galvano.spoch.models.eventbus.DownloadNoWifiEvent;
import com.galvano.spoch.models.eventbus.DownloadStateChangedEvent;
import com.galvano.spoch.models.eventbus.DownloadThreadDeletedEvent;
import com.galvano.spoch.networks.downloads.DownloadMedia;
import com.galvano.spoch.networks.downloads.DownloadThread;
import com.galvano.spoch.networks.downloads.SpochDownloadManager;
import com.galvano.spoch.screens.fragment.thread.detail.ThreadFragment;
import com.galvano.spoch.utils.FileUtils;
import com.galvano.spoch.utils.StringUtils;
import com.galvano.spoch.utils.NetworkUtils;
import com.galvano.spoch.views.DownloadingView;

import dagger.hilt.android.AndroidEntryPoint;

import io.realm.RealmQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AndroidEntryPoint
public class DownloadFragment extends Hilt_DownloadFragment implements DownloadContract.View, DownloadAdapter.OnDataChangedListener {
    /**
     * Time of the last throttled refresh; starting at 0 lets the first progress event refresh at
     * once.
     */
    public long lastRefreshMillis = 0L;

    /**
     * Created in onViewCreated; used to find which adapter positions are on screen.
     */
    public LinearLayoutManager layoutManager;
    public TextView sizeText;
    public DownloadPresenter presenter;
    public RecyclerView recyclerView;
    /**
     * Filled by DownloadFragment_MembersInjector from Hilt.
     */
    public SpochDownloadManager downloadManager;
    /**
     * Created in onViewCreated after presenter.start().
     */
    public DownloadAdapter adapter;

    @Override
    public final SpochDownloadManager getDownloadManager() {
        return downloadManager;
    }

    @Override
    public final void refreshAdapter(HashMap downloadMediaMap) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void showThreads(ArrayList loadedDownloadThreads) {
        if (loadedDownloadThreads != null) {
            updateSizeLabel(loadedDownloadThreads);
            adapter.threads.clear();
            adapter.threads.addAll(loadedDownloadThreads);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks the manager for the total byte count of the given threads and shows it, formatted by
     * StringUtils.formatBytes, inside the size string resource.
     */
    public final synchronized void updateSizeLabel(List downloads) {
        final long size = downloadManager.getTotalBytes(downloads);
        sizeText.setText(String.format(getString(R.string.download_fragment_total_size),
                StringUtils.formatBytes(size)));
    }

    /**
     * Updates progress and button text of on-screen rows without a full rebind. Unlike binding, it
     * checks that each media file still exists on disk and zeroes the stored byte count in Realm
     * when the file is gone. Positions index presenter.threads, which is assumed to be in the same
     * order as the adapter's list.
     */
    public final void refreshVisibleItems() {
        final int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        final int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

        // Both positions are negative when no row is laid out; then only the size label is
        // updated.
        if (firstVisiblePosition < 0 || lastVisiblePosition < 0) {
            updateSizeLabel(presenter.threads);
            return;
        }

        for (int i = firstVisiblePosition; i <= lastVisiblePosition; ++i) {
            final View view = layoutManager.findViewByPosition(i);
            final RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            if (viewHolder != null && viewHolder instanceof DownloadAdapter.DownloadThreadHolder) {
                final DownloadAdapter.DownloadThreadHolder threadHolder = (DownloadAdapter.DownloadThreadHolder) viewHolder;
                final TextView actionButton = threadHolder.actionButton;
                final View progressContainer = threadHolder.progressContainer;
                final DownloadThread downloadThread = (DownloadThread) presenter.threads.get(i);

                final RealmQuery mediaQuery = presenter.realm.where(DownloadMedia.class);
                mediaQuery.equalTo("mediaId", downloadThread.getName());
                final DownloadMedia media = (DownloadMedia) mediaQuery.findFirst();
                long mediaDownloaded;
                long mediaFileSize;
                if (media != null) {
                    final String mediaPath = media.getLocalPath();
                    if (mediaPath != null) {
                        if (new File(mediaPath).exists()) {
                            mediaDownloaded = media.getBytesDownloaded();
                        } else {
                            // the file is gone, so the stored progress is reset
                            presenter.realm.beginTransaction();
                            media.setBytesDownloaded(0L);
                            presenter.realm.commitTransaction();
                            mediaDownloaded = 0L;
                        }
                    } else {
                        // A record without a local path counts as nothing downloaded but still
                        // contributes its size.
                        mediaDownloaded = 0L;
                    }
                    mediaFileSize = media.realmGet$fileSize();
                } else {
                    mediaDownloaded = 0L;
                    mediaFileSize = 0L;
                }

                final RealmQuery actionBtnMediaQuery = presenter.realm.where(DownloadMedia.class);
                actionBtnMediaQuery.equalTo("mediaId", downloadThread.getState());
                final DownloadMedia actionBtnMedia = (DownloadMedia) actionBtnMediaQuery.findFirst();
                if (actionBtnMedia != null) {
                    final String actionBtnMediaPath = actionBtnMedia.getLocalPath();
                    if (actionBtnMediaPath != null) {
                        if (new File(actionBtnMediaPath).exists()) {
                            mediaDownloaded += actionBtnMedia.getBytesDownloaded();
                        } else {
                            // A missing second file has its stored count zeroed as well and adds
                            // no bytes to the total.
                            presenter.realm.beginTransaction();
                            actionBtnMedia.setBytesDownloaded(0L);
                            presenter.realm.commitTransaction();
                        }
                    }
                    // Sizes are summed even when a file is missing, so the row keeps showing
                    // incomplete progress.
                    mediaFileSize = actionBtnMedia.realmGet$fileSize() + mediaFileSize;
                }

                // Hidden only when the combined bytes reach a positive size: 150 of 150 hides the
                // bar, while 0 of 0 shows it at 0%.
                if (mediaDownloaded >= mediaFileSize && mediaFileSize > 0L) {
                    progressContainer.setVisibility(View.GONE);
                } else {
                    final DownloadingView progressView = threadHolder.progressView;
                    actionButton.bringToFront();
                    progressContainer.setVisibility(View.VISIBLE);
                    if (mediaFileSize == 0L) {
                        progressView.setPercent(0);
                    }
                    if (mediaFileSize > 0L) {
                        // Example: 75 of 150 bytes gives 75 * 100 / 150 = 50%.
                        progressView.setPercent((int) (mediaDownloaded * 100L / mediaFileSize));
                    }
                    progressView.setBackgroundColour(0xFF171717);
                }

                // presenter.view is this fragment while the view exists, so this reads the
                // injected manager.
                int buttonTextRes = presenter.view.getDownloadManager().isDownloading(downloadThread.realmGet$id())
                        ? R.string.download_adapter_stop_downloads
                        : R.string.download_adapter_continue_downloads;
                if (!NetworkUtils.isNetworkConnected(SpochApplication.getInstance())) {
                    buttonTextRes = R.string.saved_download_waiting_wifi;
                }
                actionButton.setText(buttonTextRes);
            }
        }
        updateSizeLabel(presenter.threads);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedUpdate(DownloadDataUpdatedEvent downloadDataUpdatedEvent) {
        long now = System.currentTimeMillis();
        if (downloadDataUpdatedEvent.isCompleted) {
            presenter.loadDownloads();
        } else if (lastRefreshMillis + 500 <= now) {
            lastRefreshMillis = now;
            refreshVisibleItems();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedUpdate(DownloadStateChangedEvent downloadStateChangedEvent) {
        final String threadId = downloadStateChangedEvent.threadId;
        final boolean isDownloading = downloadStateChangedEvent.downloading;
        final int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        final int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

        if (firstVisiblePosition < 0 || lastVisiblePosition < 0) {
            updateSizeLabel(presenter.threads);
            return;
        }

        for (int i = firstVisiblePosition; i <= lastVisiblePosition; ++i) {
            final View view = layoutManager.findViewByPosition(i);
            final RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            if (viewHolder != null && viewHolder instanceof DownloadAdapter.DownloadThreadHolder) {
                final DownloadAdapter.DownloadThreadHolder threadHolder = (DownloadAdapter.DownloadThreadHolder) viewHolder;
                final String id = ((DownloadThread) presenter.threads.get(i)).realmGet$id();
                if (id.equalsIgnoreCase(threadId)) {
                    threadHolder.actionButton.setText(isDownloading ? R.string.download_adapter_stop_downloads :
                            R.string.download_adapter_continue_downloads);

                }
            }
        }
        updateSizeLabel(presenter.threads);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadError(DownloadNoWifiEvent noWifiEvent) {
        refreshVisibleItems();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadClicked(DownloadClickEvent downloadClickEvent) {

        if (!isActive()) {
            return;
        }

        // locally instantiate a new instance of Thread to open in ThreadFragment
        com.galvano.spoch.models.threads.Thread thread = new com.galvano.spoch.models.threads.Thread();
        // update id to match that from the event in order to open correct thread
        thread.setId(downloadClickEvent.threadId);
        ThreadFragment threadFragment = ThreadFragment.newInstance(downloadClickEvent.roomId, thread, null);
        FragmentTransaction fragmentTransaction = createTransaction();
        // wire into container
        fragmentTransaction.replace(2131362090, threadFragment, null);
        // The back stack entry lets Back return to the download list.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThreadDeleted(DownloadThreadDeletedEvent deletedEvent) {
        presenter.loadDownloads();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate until the unregister in onDestroyView, and is renewed
        // in onViewCreated.
        EventBus.getDefault().register(this);
    }


    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_downloads, container, false);
        sizeText = view.findViewById(R.id.txt_downloads_size);
        recyclerView = view.findViewById(R.id.list_download);
        presenter = new DownloadPresenter(this);
        return view;
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override public final void onDestroyView() {
        // Unregistering first stops event handlers from touching views or the Realm after they are
        // gone; the Realm is closed next and the presenter's view reference cleared last.
        EventBus.getDefault().unregister(this);
        presenter.realm.close();
        presenter.view = null;
        super.onDestroyView();
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The layout manager and adapter are rebuilt with every new view.
        layoutManager = new LinearLayoutManager((Context) contextRef.get());
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        presenter.start();
        // The adapter shares presenter.realm, so its row lookups and this fragment's refreshes
        // read the same Realm.
        adapter = new DownloadAdapter(presenter.realm, (Context) contextRef.get(), downloadManager);
        adapter.fragment = this;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }

        final String title = getString(R.string.title_download);
        if (getActivity() != null && getActivity() instanceof UserCentralActivity)
            ((UserCentralActivity) getActivity()).setToolBarTitle(title);

        SpochDownloadManager manager = downloadManager;
        List threads = presenter.threads;
        // update Total size of threads
        String totalStorage = StringUtils.formatBytes(manager.getTotalBytes(threads));
        if (sizeText != null) {
            sizeText.setText(String.format(getString(R.string.download_fragment_total_size), totalStorage));
        }
        // Registers again after a recreated view, since onDestroyView unregistered; the
        // isRegistered check avoids EventBus's error on double registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Results return through showThreads.
        presenter.loadDownloads();
    }
}
