/*
 * Annotations tab of the playlist player. It inflates a title and an anchor, builds a
 * ListAnnotationsController on that anchor, and lets TabTimeTagPresenter fill both from the thread
 * in the arguments bundle. The host supplies a Delegate that provides seeking, the video
 * controller, the time digitizer and the playback subject. The controller observes that subject
 * from view creation until onDestroyView. The chosen filter condition is kept on the fragment,
 * written back by FilterConditionListener, and reapplied whenever the view is rebuilt.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabannotations;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvano.media.base.TimeDigitizer;
import com.galvano.spoch.R;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.models.adapter.AnnotationAdapterItem;
import com.galvano.spoch.models.adapter.CreatorWrapper;
import com.galvano.spoch.models.videos.annotations.Annotations;
import com.galvano.spoch.models.videos.annotations.AnnotationsDatabase;
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation;
import com.galvano.spoch.utils.UserCentralActivityActionBarHelper;
import com.galvano.spoch.utils.VideoComponentSubjectImplement;
import com.galvano.spoch.utils.videos.CustomVideoControllerView;
import com.galvano.spoch.views.adapters.AnnotationListViewAdapter;
import com.galvano.spoch.views.widgets.ListAnnotationsCallbacks;
import com.galvano.spoch.views.widgets.ListAnnotationsController;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.PlaylistPlayerPagerAdapter;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Annotations tab: shows the thread's title and the list of its time-tagged annotations.
 */
@AndroidEntryPoint
public class TabTimeTagFragment extends Hilt_TabTimeTagFragment implements TabTimeTagContract.View,
        AnnotationControlTarget {

    /**
     * Kept across view recreation; onCreateView reuses it and only retargets its view.
     */
    public TabTimeTagPresenter presenter;
    public PlaylistPlayerPagerAdapter pagerHolder;
    /**
     * Must be set before onCreateView, which reads the time digitizer from it without a null
     * check.
     */
    public Delegate delegate;

    public TextView titleView;
    public FrameLayout anchorView;
    public ListAnnotationsController annotationsController;
    public AnnotationsDatabase annotationsDatabase;

    @Inject
    public UserTeamRepository userTeamRepository;

    /**
     * Last filter chosen in the list, written by FilterConditionListener and reapplied in
     * onCreateView.
     */
    public AnnotationListViewAdapter.FilterCondition filterCondition;

    public TabTimeTagFragment() {
    }

    /**
     * Subscribes row lookups with ListAnnotationsCallbacks modes 0 and 1. Before onCreateView
     * there is no controller, and the call does nothing.
     */
    public final void bindPlayCallbacks() {
        if (this.annotationsController == null) {
            return;
        }
        annotationsController.subscribeRowLookup(new ListAnnotationsCallbacks(annotationsController,0), new ListAnnotationsCallbacks(annotationsController,1));
    }

    /**
     * Same as bindPlayCallbacks but with modes 6 and 7.
     */
    public final void bindSeekCallbacks() {
        if (this.annotationsController == null) {
            return;
        }
        annotationsController.subscribeRowLookup(new ListAnnotationsCallbacks(annotationsController,6), new ListAnnotationsCallbacks(annotationsController,7));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_time_tag, container, false);

        anchorView = view.findViewById(R.id.anchor_view);
        titleView = view.findViewById(R.id.ava_dialog_desc);

        // A presenter left from an earlier view keeps its loaded thread, so start will not reread
        // the bundle.
        if(presenter == null)
            presenter = new TabTimeTagPresenter(this);
        else
            presenter.view = this;


        // Row lookup for a playback time is answered by getIndexForTimeInRange.
        annotationsController = new ListAnnotationsController(userTeamRepository, getContext()) {
            @Override
            public Integer getRowIndexForTime(int timeInMS) {
                return getIndexForTimeInRange(timeInMS);
            }
        };
        annotationsController.setIsFromPlaylistPlayerFragment(true);
        // Starts from an empty Annotations set; the presenter's data arrives later through
        // showAnnotations.
        annotationsDatabase = new AnnotationsDatabase(new Annotations(), delegate.getTimeDigitizer());
        annotationsController.setDelegate(new ListAnnotationsController.ListAnnotationsControllerDelegate() {

            @Override
            public boolean canSeek() {
                return false;
            }

            @Override
            public void seekToTime(double time, boolean zoomTo) {
                if (delegate != null) {
                    delegate.seekTo(time);
                }
            }

            @Override
            public int getCurrentTime() {
                // Off the main thread only the previously recorded time id is read
                if (!Looper.getMainLooper().isCurrentThread()) {
                    return delegate.getVideoController().getPreviousTimeId();
                }

                // On the main thread the live time id is used, with 0 when no delegate is set.
                if (delegate != null) {
                    return delegate.getVideoController().getCurrentTimeId();
                }

                return 0;

            }

            @Override
            public void setPlayerControlsEnabled(boolean enabled) {

            }

            @Override
            public boolean isDrawEnabled() {
                // Drawing follows the video controller's autoplay flag and stays off when there is
                // no delegate or controller.
                if (delegate == null || delegate.getVideoController() == null) {
                    return false;
                }
                return delegate.getVideoController().autoplayEnabled;
            }

            @Override
            public boolean isPlaybackActive() {
                return false;
            }

            @Override
            public ListAnnotationsController.OnListHeightChangeEvent getHeightChangeListener() {
                return null;
            }

            @Override
            public void onTaggedUsersChanged(List creators) {

            }

            @Override
            public ListAnnotationsController.OnTouchEvent getTouchListener() {
                return null;
            }

            @Override
            public void showAnnotation(CanvasAnnotation annotation) {

            }

            @Override
            public void onListInteractionStart() {

            }

            @Override
            public void onListRowSelected(int pixelOffset) {

            }

            @Override
            public void onItemFilterToggled(AnnotationAdapterItem item, int type, boolean enabled) {

            }

            @Override
            public void onCreatorTagTapped(CreatorWrapper creator, int filterLevel) {

            }
        });

        // Reapplies the selected items, creator and mine-only choice kept from before the view was
        // rebuilt.
        if(filterCondition != null) {
            annotationsController.setFilterConditions(filterCondition.selectedItems);
            annotationsController.setCreatorFilterCondition(filterCondition.creator);
            annotationsController.setPenSelected(filterCondition.mineOnly);
        }

        annotationsController.setHasEnableReplyFeature(false);

        // Each change made in the list is stored on this fragment and on its pager adapter.
        annotationsController.setOnFilterConditionUpdatedListener(new FilterConditionListener(this,1));

        annotationsController.setUpdatePauseTimeWhenFiltering(true);
        annotationsController.setTaggedUsers(new ArrayList<>());
        annotationsController.setAnnotationsDatabase(annotationsDatabase);
        annotationsController.setAnchorView(anchorView);
        // show runs only after the database, anchor and options are set.
        annotationsController.show();

        // Registered here and removed in onDestroyView, so the controller receives subject updates
        // only while this view exists.
        if (delegate != null && delegate.getSubject() != null) {
            delegate.getSubject().addObserver(annotationsController);
            annotationsController.setSubject(delegate.getSubject());
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        if (delegate != null && delegate.getSubject() != null && annotationsController != null) {
            delegate.getSubject().removeObserver(annotationsController);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's reference so it no longer points at a destroyed fragment.
        presenter.view = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The action bar stays hidden while this tab is started and is shown again in onStop.
        UserCentralActivityActionBarHelper.hideActionBar(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        UserCentralActivityActionBarHelper.showActionBar(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Started here, after onCreateView has set titleView, which showMessage writes to.
        presenter.start();
    }

    @Override
    public void showMessage(String message) {
        titleView.setText(message);
    }

    @Override
    public void showAnnotations(Annotations annotations, ArrayList taggedUsers) {

        // Posted through the controller instead of set directly, so the data is applied after work
        // already queued on it.
        annotationsController.post(() -> {
            annotationsController.setTaggedUsers(taggedUsers);
            annotationsController.setData(annotations);
        });
    }

    /**
     * Implemented by the host and assigned to delegate before the view is created.
     */
    public interface Delegate {
        void seekTo(double timeMS);
        CustomVideoControllerView getVideoController();
        TimeDigitizer getTimeDigitizer();
        VideoComponentSubjectImplement getSubject();
    }
}
