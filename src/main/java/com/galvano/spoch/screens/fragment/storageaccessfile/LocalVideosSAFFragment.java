/*
 * Runs the local video picker screen. onCreateView binds the views, creates the presenter and sets
 * up the grid adapter. Picked document uris go from pickVideosLauncher to presenter.addVideos,
 * come back through showVideos into the adapter, and onVideosChanged keeps the empty view, count
 * text, merge switch and next button in step with the list it receives. onNextClicked turns the
 * adapter's list into path models for onResultListener. onDestroyView stops the presenter before
 * unbinding views.
 */
package com.galvano.spoch.screens.fragment.storageaccessfile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.utils.permission.PermissionManagerImpl;
import com.galvano.spoch.models.customs.LocalVideoPathsModel;
import com.galvano.spoch.screens.fragment.storageaccessfile.adapter.LocalVideoModel;
import com.galvano.spoch.screens.fragment.storageaccessfile.adapter.LocalVideosAdapter;
import com.galvano.spoch.screens.fragment.storageaccessfile.helper.GridSpacingItemDecoration;
import com.galvano.spoch.screens.fragment.storageaccessfile.helper.SimpleItemTouchHelperCallback;
import com.galvano.spoch.views.widgets.RecyclerViewEmptySupport;

import butterknife.Unbinder;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * First step of a video upload: the user picks local videos through the storage access framework,
 * orders them (drag) or drops some (swipe, or the row's status icon), may choose to merge them into
 * one thread, and confirms. The result goes to onResultListener.
 */
@AndroidEntryPoint
public class LocalVideosSAFFragment extends Hilt_LocalVideosSAFFragment implements LocalVideosSAFPresenter.View, VideoListCallback {

    /**
     * Supplied by the host screen; while it is null, the next and cancel actions do nothing.
     */
    public interface OnResultListener {
        void onSelected(ArrayList<LocalVideoPathsModel> localVideos, boolean isMerge);

        void onCancel();
    }

    public OnResultListener onResultListener;

    /**
     * Injected during onAttach, which runs before onCreateView reads isTablet here.
     */
    @Inject
    public DeviceInfo deviceInfo;
    @Inject
    public PermissionManagerImpl permissionManager;

    /**
     * Bound in onCreateView by LocalVideosSAFFragment_ViewBinding and released by unbind in
     * onDestroyView, so they may only be touched between those two calls.
     */
    public RecyclerViewEmptySupport recyclerView;
    public LinearLayout emptyView;
    public RelativeLayout hasVideoView;
    public View mergeOptionView;
    public TextView mergeOptionTitle;
    public TextView mergeOptionDes;
    public TextView mTotalSelectedVideos;
    public SwitchMaterial mergeOptionSwitch;
    public View mergeOptionOverlay;
    public View mNextButton;
    public View mTitleArea;

    public Unbinder unbinder;
    public LocalVideosSAFPresenter presenter;
    public LocalVideosAdapter adapter;

    /**
     * The system document picker, limited to videos; several can be picked at once. Registered at
     * construction, as activity results require.
     */
    public final ActivityResultLauncher<String[]> pickVideosLauncher = registerForActivityResult(
            new ActivityResultContracts.OpenMultipleDocuments(), documents -> {
                // presenter is still null if a result arrives before onCreateView has run, and
                // such a result is dropped.
                if (presenter != null) {
                    presenter.addVideos(documents);
                }
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_local_videos_saf, container, false);
        unbinder = new LocalVideosSAFFragment_ViewBinding(this, view);
        // Each new view gets a new presenter. The previous one was stopped in onDestroyView, so
        // its late results reach no view.
        presenter = new LocalVideosSAFPresenter(this);

        adapter = new LocalVideosAdapter(view.getContext());
        adapter.videoListCallback = this;
        // A grid: two columns on phones, four on tablets; rows can be dragged in every direction.
        int spanCount = deviceInfo.isTablet ? 4 : 2;
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), spanCount));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount,
                getResources().getDimensionPixelSize(R.dimen.local_videos_spacing), true));
        recyclerView.setAdapter(adapter);
        new ItemTouchHelper(new SimpleItemTouchHelperCallback(adapter)).attachToRecyclerView(recyclerView);

        // Applies the starting state for the adapter's current list; an empty list shows emptyView
        // and disables next.
        onVideosChanged(adapter.videos);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stopping first unsubscribes the running copy and clears the presenter's view, so no late
        // result touches views that unbind is about to release.
        presenter.stop();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void showVideos(ArrayList<LocalVideoModel> videos) {
        adapter.addVideos(videos);
    }

    @Override
    public void showError() {
        Toast.makeText(getContext(), R.string.local_videos_read_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * The list shows once a video is picked; merging needs at least two videos, and the overlay
     * blocks the option until then.
     */
    @Override
    public void onVideosChanged(ArrayList videos) {
        int count = videos.size();
        emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        hasVideoView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        // The count is passed twice: once to choose the plural form and once to fill the text,
        // e.g. 3 picks the plural form and shows 3.
        mTotalSelectedVideos.setText(getResources().getQuantityString(R.plurals.local_videos_total, count, count));
        boolean canMerge = count > 1;
        if (!canMerge) {
            // Unchecking here means removing videos down to one cannot leave merge switched on.
            mergeOptionSwitch.setChecked(false);
        }
        mergeOptionSwitch.setEnabled(canMerge);
        mergeOptionOverlay.setVisibility(canMerge ? View.GONE : View.VISIBLE);
        mNextButton.setEnabled(count > 0);
    }

    public void onNextClicked(View view) {
        ArrayList<LocalVideoPathsModel> localVideos = new ArrayList<>();
        for (Object item : adapter.videos) {
            // Each item is cast to LocalVideoModel; its uri path becomes the local file path,
            // paired with its mediaStoreUri.
            LocalVideoModel video = (LocalVideoModel) item;
            localVideos.add(new LocalVideoPathsModel(video.uri.getPath(), video.mediaStoreUri));
        }
        if (localVideos.isEmpty() || onResultListener == null) {
            return;
        }
        // Merge is true only when there are two or more videos and the switch is on; one video
        // with the switch on still gives false.
        onResultListener.onSelected(localVideos, localVideos.size() > 1 && mergeOptionSwitch.isChecked());
    }

    public void onClickToSelectVideoFromGallery() {
        // The mime filter limits the picker to video types.
        pickVideosLauncher.launch(new String[]{"video/*"});
    }

    public void onCancelClicked(View view) {
        if (onResultListener != null) {
            onResultListener.onCancel();
        }
    }
}
