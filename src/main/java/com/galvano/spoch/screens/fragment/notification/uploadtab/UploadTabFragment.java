/*
 * Shows the selected team's storage usage and its list of video uploads. onCreateView binds the
 * views and creates a presenter around this fragment. It then starts the user-team request, whose
 * StorageStatsSubscriber calls back into showSuccess, showError2, showWarning and updateProgress.
 * It also registers on the VideoUploadManager singleton, loads the team's stored uploads into the
 * adapter in reverse order and resumes every unfinished one. refreshUploadingItem and
 * refreshProcessingItem update single rows in place. onDestroyView drops finished uploads and
 * unregisters the fragment, and onDestroy stops the presenter so that late storage results reach
 * no view.
 */
package com.galvano.spoch.screens.fragment.notification.uploadtab;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.spoch.R;
import com.galvano.spoch.applications.singletons.UploadSessionManager;
import com.galvano.spoch.main.core.UploadsManagerTemp;
import com.galvano.spoch.main.data.userTeam.remoteDataSource.GetUserTeamRequest;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.utils.ReactiveInteropUtil;
import com.galvano.spoch.utils.upload.UploadVideo;
import com.galvano.spoch.utils.upload.VideoUploadManager;
import com.galvano.spoch.views.widgets.RecyclerViewWithEmptyView;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

@AndroidEntryPoint
public class UploadTabFragment extends Hilt_UploadTabFragment implements UploadTabContract.View, VideoUploadManager.OnUpdateListener, UploadNotificationAdapter.OnVideoReUpload {
    public UploadTabPresenter presenter;
    public RecyclerViewWithEmptyView recyclerView;
    public UploadNotificationAdapter adapter;
    public LinearLayoutManager layoutManager;
    public View emptyView;


    /**
     * Filled by UploadTabFragment_MembersInjector. Both must be set before onCreateView, which
     * reads them right away.
     */
    @Inject
    public UserTeamRepository userTeamRepository;
    @Inject
    public SelectedTeamManager selectedTeamManager;

    public TextView secondaryText;
    public TextView primaryText;
    public TextView nextUpdateText;


    public View progressBarView;
    public View progressTrackView;

    /**
     * Part of the view contract. onCreateView reaches the repository through presenter.view by
     * this method.
     */
    @Override
    public UserTeamRepository getUserTeamRepository() {
        return userTeamRepository;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload_tab, container, false);

        secondaryText = view.findViewById(R.id.upload_manager_secondary);
        primaryText = view.findViewById(R.id.upload_manager_primary);
        nextUpdateText = view.findViewById(R.id.upload_manager_next_update);
        progressBarView = view.findViewById(R.id.upload_manager_progress_bar);
        progressTrackView = view.findViewById(R.id.upload_manager_progress_track);
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyView = view.findViewById(R.id.empty_view);


        presenter = new UploadTabPresenter(this);

        // Assumes a team is selected. The id keys both the storage request and the stored upload
        // list.
        final String teamId = selectedTeamManager.getTeamResource().getId();
        // チームのストレージ使用状況を読み込む
        UploadTabContract.View presenterView = presenter.view;
        // view is null only after stop(), so this holds right after construction. The storage
        // result goes to StorageStatsSubscriber, which fills the labels and the bar.
        if (presenterView != null) {
            // The subscription is not kept. A result that arrives after onDestroy finds
            // presenter.view cleared and is dropped by the subscriber's null checks.
            ReactiveInteropUtil.toV1Single(presenterView.getUserTeamRepository().getUserTeam(new GetUserTeamRequest(teamId)))
                    .subscribe(new StorageStatsSubscriber(presenter));
        }

        layoutManager = new LinearLayoutManager((Context) contextRef.get());
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setEmptyView(emptyView);
            // Without an item animator, row changes from progress updates redraw in place with no
            // change animation.
            recyclerView.setItemAnimator(null);
        }

        // Registers this fragment on the singleton; onDestroyView sets the field back to null.
        VideoUploadManager.getInstance().uploadTabFragment = this;
        adapter = new UploadNotificationAdapter((Context) contextRef.get());
        adapter.fragment = this;
        if (recyclerView != null) recyclerView.setAdapter(adapter);

        // 既にアップロードが開始されている動画があれば、そのリストを復元して表示する
        VideoUploadManager videoUploadManager = VideoUploadManager.getInstance();
        final ArrayList<UploadVideo> uploadVideos = videoUploadManager.loadUploadVideos(teamId);
        UploadsManagerTemp uploadsManager = adapter.uploadsManager;
        // A reversed copy is shown, so the loaded list itself keeps its order. For example, loaded
        // [A, B, C] appears as [C, B, A].
        ArrayList<UploadVideo> reversedVideos = new ArrayList<>(uploadVideos);
        Collections.reverse(reversedVideos);
        // Clearing first replaces whatever the adapter's uploads manager held, so a recreated view
        // does not list entries twice.
        uploadsManager.getUploads().clear();
        uploadsManager.getUploads().addAll(reversedVideos);
        adapter.notifyDataSetChanged();

        // 不完全なアップロードがある場合はレジューム
        for (UploadVideo video : uploadVideos) {
            // The loop walks the loaded list, not the reversed copy. Finished uploads are never
            // resumed.
            if (!video.isFinished()) {
                video.resumeUpload();
            }
        }

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears presenter.view so that storage callbacks arriving later do nothing.
        presenter.stop();
    }

    @Override
    public void onDestroyView() {

        // The team id is looked up again here. Only finished uploads are removed from the
        // manager's list and the session manager; unfinished ones stay so they can be restored
        // next time.
        final String teamId = selectedTeamManager.getTeamResource().getId();
        VideoUploadManager videoUploadManager = VideoUploadManager.getInstance();
        final ArrayList<UploadVideo> uploadVideos = videoUploadManager.loadUploadVideos(teamId);
        for (UploadVideo video : uploadVideos) {
            if (video.isFinished()) {
                videoUploadManager.uploadVideos.remove(video);
                UploadSessionManager.getInstance().removeUploadVideo(video);
            }
        }

        // Unregistered before super.onDestroyView() runs.
        VideoUploadManager.getInstance().uploadTabFragment = null;

        super.onDestroyView();
    }

    @Override
    public void showSuccess(String message) {
        if (primaryText != null) primaryText.setText(message);
    }

    @Override
    public void showError2(String errorMsg) {
        // The total text is stored in the secondary label, but that label is kept GONE.
        if (secondaryText != null) {
            secondaryText.setText(errorMsg);
            secondaryText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWarning(String nextUpdateTime) {
        if(nextUpdateText != null) {
            // A null or empty time hides the label. Otherwise the time is placed into the
            // storage_next_update_text template.
            if (Strings.isNullOrEmpty(nextUpdateTime)) {
                nextUpdateText.setVisibility(View.GONE);
            } else {
                nextUpdateText.setVisibility(View.VISIBLE);
                String strText = String.format(getString(R.string.storage_next_update_text), nextUpdateTime);
                nextUpdateText.setText(strText);
            }
        }
    }



    /**
     * Returns at once unless isActive() is true. The adapter's data is updated first. The visible
     * row, if there is one and it holds an UploadingViewHolder, then has its progress set
     * directly; a row off screen has no view, so only the data changes.
     */
    public void refreshUploadingItem(UploadVideo updatedVideo) {
        if (!isActive()) return;

        if (adapter.getUploads().contains(updatedVideo)) {
            adapter.updateUpload(updatedVideo);
            final int position = adapter.getUploads().indexOf(updatedVideo);
            final View childView = layoutManager.findViewByPosition(position);
            if (childView != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(childView);
                if (holder instanceof UploadNotificationAdapter.UploadingViewHolder) {
                    UploadNotificationAdapter.UploadingViewHolder viewHolder = (UploadNotificationAdapter.UploadingViewHolder) holder;
                    viewHolder.updateProgress(updatedVideo);
                }
            }
        }
    }

    /**
     * Same path as refreshUploadingItem, but for rows shown by a ProcessingViewHolder.
     */
    public void refreshProcessingItem(UploadVideo updatedVideo) {
        if (!isActive()) return;

        adapter.updateUpload(updatedVideo);

        if (adapter.getUploads().contains(updatedVideo)) {
            adapter.updateUpload(updatedVideo);
            final int position = adapter.getUploads().indexOf(updatedVideo);
            final View childView = layoutManager.findViewByPosition(position);
            if (childView != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(childView);
                if (holder instanceof UploadNotificationAdapter.ProcessingViewHolder) {
                    UploadNotificationAdapter.ProcessingViewHolder viewHolder = (UploadNotificationAdapter.ProcessingViewHolder) holder;
                    viewHolder.updateProgress(updatedVideo);
                }
            }
        }
    }


    /**
     * The bar's width is the track's width times progress. For example, a 400 px track at 0.25
     * gives 100 px. If the track has not been laid out, its width is 0, so the bar gets 0.
     */
    @Override
    public void updateProgress(float progress) {
        if (progressBarView != null && progressTrackView != null) {
            final ViewGroup.LayoutParams layoutParams = progressBarView.getLayoutParams();
            int width = progressTrackView.getWidth();
            layoutParams.width = (int) ((float) width * progress);
            progressBarView.setLayoutParams(layoutParams);
        }
    }

}
