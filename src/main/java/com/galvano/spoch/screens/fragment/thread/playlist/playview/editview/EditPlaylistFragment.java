package com.galvano.spoch.screens.fragment.thread.playlist.playview.editview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService;
import com.galvano.spoch.models.adapter.PlaylistContentAdapterItem;
import com.galvano.spoch.models.threads.PlaylistContentItem;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.utils.playlist.PlaylistListUpdater;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.List;

import javax.inject.Inject;

/**
 * Edits a playlist's video list: rows are reordered by dragging and removed through their delete
 * action. Save posts the new list as a revision of the playlist thread (EditPlaylistClickListener);
 * cancel goes back. The playlist comes in the arguments as "EXTRA_THREAD_PLAYLIST".
 */
@AndroidEntryPoint
public class EditPlaylistFragment extends Hilt_EditPlaylistFragment {
    @Inject public DeviceInfo deviceInfo;
    @Inject public MeetingModeService meetingModeService;

    public EditPlaylistPresenter presenter;
    public EditPlaylistVideosAdapter adapter;
    /** Set by the playlist screen before the fragment is shown. */
    public PlaylistListUpdater playlistListUpdater;
    public OnFinishListener playlistDetail;

    public FrameLayout mPlayerHolder;
    public TextView doneButton;
    public TextView mTextTitle;
    public RecyclerView mThreadListView;

    public Disposable meetingModeDisposable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_edit_playlist, container, false);
        new EditPlaylistFragment_ViewBinding(this, view);

        adapter = new EditPlaylistVideosAdapter(requireContext());
        adapter.setEditMode(true);
        adapter.actionListener = new PlaylistEntryRemoveListener(this);
        adapter.fragmentConsumer = new EditPlaylistFragmentConsumer(this);
        mThreadListView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mThreadListView.setAdapter(adapter);
        new ItemTouchHelper(new ItemMoveCallback(adapter)).attachToRecyclerView(mThreadListView);
        // Nothing to save until a row is moved or removed.
        doneButton.setEnabled(false);

        presenter = new EditPlaylistPresenter(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        meetingModeDisposable = meetingModeService.getMeetingModeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adapter.fragmentConsumer, Functions.emptyConsumer());
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        if (meetingModeDisposable != null) {
            meetingModeDisposable.dispose();
        }
        super.onDestroyView();
    }

    public void onSave(View view) {
        new EditPlaylistClickListener(this, 0).onClick(view);
    }

    public void onCancel(View view) {
        new EditPlaylistClickListener(this, 1).onClick(view);
    }

    /** Fills the list with the playlist's entries. */
    public void showVideos(List<PlaylistContentItem> items) {
        adapter.items.clear();
        for (PlaylistContentItem item : items) {
            adapter.items.add(new PlaylistContentAdapterItem(item));
        }
        adapter.notifyDataSetChanged();
    }

    /** Shows the number of videos left in the playlist. */
    public void setTitle(int count) {
        mTextTitle.setText(getString(R.string.playlist_total, count));
    }

    public void updateThread(Thread thread) {
        presenter.thread = thread;
    }

    /** Implemented by the playlist screen that opens this editor. */
    public interface OnFinishListener {
    }
}
