/*
 * Hosts the full-screen playlist player: an item player fragment in the video frame plus a
 * swipeable tab pager holding the playlist and time-tag pages. PlaylistPlayerPresenter drives it
 * through the PlaylistPlayerContract.View calls. showThreadFiltered builds or refreshes the pager,
 * showThread swaps in a new item player, and playThread retargets the existing one. The helper
 * classes in this package keep a reference to this fragment and read and write its public fields
 * directly, so those fields are their shared state. Lifecycle callbacks switch full screen, the
 * action bar, the drawer lock and the orientation listener, while onSaveInstanceState and
 * onViewCreated carry the playlist and playback position across recreation.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.TooltipCompat;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberDataSource;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabannotations.TabTimeTagFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader.OnAnnotationControllerClicked;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader.PlaylistItemPlayerFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader.PlaylistItemPlayerPresenter;
import com.galvano.spoch.utils.FullScreenUtil;
import com.galvano.spoch.utils.RotateScreenUtil;
import com.galvano.spoch.utils.TabAppearanceUtility;
import com.galvano.spoch.utils.UserCentralActivityActionBarHelper;
import com.galvano.spoch.utils.ZoomOutPageTransformer;
import com.galvano.spoch.views.adapters.AnnotationListViewAdapter;
import com.galvano.spoch.views.widgets.ListAnnotationsController;
import com.galvano.spoch.views.widgets.SwipeableViewPager;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

@AndroidEntryPoint
public class PlaylistPlayerFragment extends Hilt_PlaylistPlayerFragment implements PlaylistPlayerContract.View, OnAnnotationControllerClicked {

    /**
     * Created in onCreateView only when null and kept when the view is rebuilt, so its
     * playlistThread and selectedItemKey outlive the view. onDestroy only detaches its view.
     */
    public PlaylistPlayerPresenter presenter;
    public TabLayout tabLayout;
    public SwipeableViewPager viewPager;
    /**
     * Built once by showThreadFiltered and reused afterwards. The helper classes treat null as
     * meaning there is no pager yet, and skip overlay and annotation work.
     */
    public PlaylistPlayerPagerAdapter pagerAdapter;
    /**
     * Replaced on every showThread call. playThread, exitPlayer and the getters of
     * TabTimeTagDelegate dereference it without a check, so showThread must have run first.
     */
    public PlaylistItemPlayerFragment itemFragment;
    public TabTimeTagFragment timeTagFragment;
    public TabAppearanceUtility tabAppearance;
    public View tagsToggleButton;
    public View controlsView;
    public View controlsContainer;
    public FrameLayout annotationContainer;
    public ImageView expandButton;
    public View rotateButton;
    public ImageView secondRotateButton;
    /**
     * Set in onStop and cleared at the end of onStart. showContent reads it so that no progress
     * dialog opens while the fragment is stopped.
     */
    public final AtomicBoolean isStopped = new AtomicBoolean(false);
    public TabLayout.OnTabSelectedListener tabSelectedListener;
    public PlaylistWindowFocusListener focusChangeListener;
    public RotateScreenUtil rotateScreenUtil;
    /**
     * Becomes true when a rotate button is tapped, or when RotateScreenUtil returns true for an
     * orientation reading. onResume enables the orientation listener only while it is true.
     */
    public boolean orientationEnabled = false;
    /**
     * Created disabled in onCreateView. It is enabled in onResume when orientationEnabled is set
     * and disabled in every onPause.
     */
    public OrientationEventListener orientationListener;
    /**
     * Notified on every onStart, not only the first.
     */
    public OnFinishListener finishListener;
    /**
     * The position saved in onSaveInstanceState, -1 when there is none. The recreated item player
     * has no video until its item loads, so showThreadFiltered hands it to that item's params,
     * which it seeks to once prepared, and clears it.
     */
    public long restoredPosition = -1L;

    @Inject public TeamMemberDataSource teamMemberDataSource;
    @Inject public DeviceInfo deviceInfo;
    @Inject public SelectedTeamManager selectedTeamManager;

    /**
     * Back press callback.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // exitPlayer disables this callback before it re-dispatches back, so the re-dispatched
            // press goes to the next handler instead of calling exitPlayer again.
            PlaylistPlayerFragment.this.exitPlayer();
        }
    };

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Moves the annotation list to suit the new orientation. showThreadFiltered makes the same
        // call at its end so the first layout also matches.
        applyOrientationLayout(newConfig.orientation);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The position is read before the player is released below, since releasing it comes
        // after. The same keys are read back in onViewCreated and must match. Pausing first drops
        // the controller's queued progress poll, which would read the released item's duration.
        outState.putSerializable("EXTRA_THREAD_PLAYLIST", presenter.playlistThread);
        outState.putString("EXTRA_PLAYLIST_SELECTED_ITEM_KEY", presenter.selectedItemKey);
        // Without an item player only the playlist and the selected key are saved, and
        // onViewCreated then falls back to -1 for the position.
        if (itemFragment != null) {
            outState.putLong("StartPosition", itemFragment.getCurrentPosition());
            itemFragment.pausePlayback();
            itemFragment.showEmptyState();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View result = inflater.inflate(R.layout.playlist_player_fragment, container, false);

        tabLayout = result.findViewById(R.id.viewpager_tabs);
        viewPager = result.findViewById(R.id.playlist_player_viewpager);
        final FrameLayout videoFrameContainer = result.findViewById(R.id.video_component);
        tagsToggleButton = result.findViewById(R.id.tools_time_tag_button);
        controlsView = result.findViewById(R.id.fragment_top_container);
        controlsContainer = result.findViewById(R.id.fragment_bottom_container);
        annotationContainer = result.findViewById(R.id.annotation_collapsed_container);
        expandButton = result.findViewById(R.id.expand_button);
        rotateButton = result.findViewById(R.id.rotate_button);
        secondRotateButton = result.findViewById(R.id.second_rotate_button);

        // The tags toggle and the two overlay containers are optional in the layout, so each is
        // wired only when found. expandButton, rotateButton and secondRotateButton are used below
        // without checks and must be present.
        if (tagsToggleButton != null) {
            tagsToggleButton.setOnClickListener(new PlaylistPlayerClickListener(this, 0));
        }
        if (controlsView != null) {
            controlsView.setOnClickListener(new PlaylistPlayerClickListener(this, 1));
        }
        if (controlsContainer != null) {
            controlsContainer.setOnClickListener(new PlaylistPlayerClickListener(this, 2));
        }
        // When the view is recreated, the presenter that survived is bound to this view again
        // instead of being rebuilt, so the state restored into it in onViewCreated lands on the
        // same object.
        if (presenter == null) {
            presenter = new PlaylistPlayerPresenter(this);
        } else {
            presenter.view = this;
        }
        // start() runs on every onCreateView, and always after the presenter's view has been set.
        presenter.start();

        final PlaylistPlayerClickListener expandListener = new PlaylistPlayerClickListener(this, 3);
        expandButton.setOnClickListener(expandListener);

        // A new RotateScreenUtil and orientation listener are made for each view. The listener
        // starts disabled until onResume finds orientationEnabled set.
        rotateScreenUtil = new RotateScreenUtil();
        orientationListener = new PlaylistOrientationListener(this, getContext());
        orientationListener.disable();
        rotateButton.setOnClickListener(rotateClickListener);
        secondRotateButton.setOnClickListener(rotateClickListener);

        return result;
    }

    /**
     * Both rotate buttons share this listener. It asks RotateScreenUtil to rotate, passing weak
     * references to the activity and the orientation listener, then sets orientationEnabled so
     * that the next onResume enables orientation tracking.
     */
    public final View.OnClickListener rotateClickListener = v -> {
        rotateScreenUtil.rotateScreen(new WeakReference<>(requireActivity()), new WeakReference<>(orientationListener));
        orientationEnabled = true;
    };

    @Override
    public void onDestroy() {
        if (orientationListener != null) {
            orientationListener = null;
        }
        // Only the presenter's view is cleared. The presenter object stays on this instance.
        presenter.view = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unhooks the tab listener that showThreadFiltered added to this view's TabLayout.
        if (tabLayout != null && tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The callback is added again on every resume with the view lifecycle as owner, which
        // removes it once the view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), backPressedCallback);
        if (null != orientationListener && orientationEnabled) {
            orientationListener.enable();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart hides the action bar, enters full screen and locks the drawer. onStop shows the
        // action bar again, and exitPlayer unlocks the drawer and leaves full screen.
        UserCentralActivityActionBarHelper.hideActionBar(this);

        FullScreenUtil.enterFullScreen(requireActivity().getWindow());

        if (requireActivity() instanceof UserCentralActivity) {
            final UserCentralActivity userCentralActivity = (UserCentralActivity) requireActivity();
            userCentralActivity.setDrawerLocked();
        }

        if (finishListener != null) {
            finishListener.onFinished();
        }

        // The stopped flag is cleared last, after the finish listener has run.
        isStopped.set(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The fragment is marked stopped before the progress dialog is dismissed, so a showContent
        // that comes later does not open it again.
        isStopped.set(true);
        UserCentralActivityActionBarHelper.showActionBar(this);
        dismissProgressDialog();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A window focus listener is registered each time the view is created. exitPlayer removes
        // it.
        if (getView() != null) {
            focusChangeListener = new PlaylistWindowFocusListener(this, 0);
            getView().getViewTreeObserver().addOnWindowFocusChangeListener(focusChangeListener);
        }

        // Restore the playlist state.
        if (savedInstanceState != null) {
            // Restores into the presenter that onCreateView has already created. If the bundle has
            // no StartPosition, because there was no item player at save time, restoredPosition
            // stays -1 and no start position is applied.
            presenter.playlistThread = (Thread) savedInstanceState.getSerializable("EXTRA_THREAD_PLAYLIST");
            presenter.selectedItemKey = savedInstanceState.getString("EXTRA_PLAYLIST_SELECTED_ITEM_KEY");
            restoredPosition = savedInstanceState.getLong("StartPosition", -1L);
        }
    }

    @Override
    public TeamMemberDataSource getTeamMemberDataSource() {
        return teamMemberDataSource;
    }

    @Override
    public void showError(@StringRes int messageResId) {
        onShowError(messageResId);
    }

    @Override
    public void showThreadFiltered(final Thread playlistThread,
                                   final String selectedItemKey,
                                   final Thread originalVideoThread,
                                   final @NonNull AnnotationListViewAdapter.FilterCondition filterCondition) {

        // The first call, while the pager has no adapter, attaches an adapter and wires up the
        // tabs. Later calls only retarget the existing adapter and swap the tab listener.
        if (viewPager.getAdapter() == null) {
            // After the view is recreated the adapter from the previous view may still be held, so
            // it is reused and only attached to the new pager.
            if (pagerAdapter == null) {
                pagerAdapter = new PlaylistPlayerPagerAdapter(
                        (Context) contextRef.get(),
                        getChildFragmentManager(),
                        playlistThread,
                        originalVideoThread,
                        deviceInfo
                );
                pagerAdapter.filterCondition = filterCondition;
                pagerAdapter.actionListener = new PlaylistPlayerPagerAdapterListenerImpl(this);
                pagerAdapter.delegate = new TabTimeTagDelegate(this);
                pagerAdapter.playerFragment = this;
            }
            // The selected key is updated even when an existing adapter is reused.
            pagerAdapter.selectedItemKey = selectedItemKey;
            viewPager.setAdapter(pagerAdapter);
            viewPager.setPageTransformer(true, new ZoomOutPageTransformer());

            tabLayout.setupWithViewPager(viewPager);

            // tabAppearance must exist before PlaylistTabSelectedListener is added, since that
            // listener forwards every selection and unselection to it.
            tabAppearance = new TabAppearanceUtility(tabLayout, pagerAdapter, 0, true);

            tabSelectedListener = new PlaylistTabSelectedListener(this);
            tabLayout.addOnTabSelectedListener(tabSelectedListener);

            // Clears the tooltip of every tab, so long-pressing a tab shows nothing.
            int subTabCount = tabLayout.getTabCount();
            if (subTabCount != 0) {
                for (int i = 0; i < subTabCount; i++) {
                    TooltipCompat.setTooltipText(tabLayout.getTabAt(i).view, null);
                }
            }
        } else {
            // The old listener is removed first, so that adding the replacement does not leave two
            // listeners forwarding the same selection.
            if (tabSelectedListener != null) {
                tabLayout.removeOnTabSelectedListener(tabSelectedListener);
            }

            pagerAdapter.playlistThread = playlistThread;
            pagerAdapter.tagThread = originalVideoThread;
            pagerAdapter.selectedItemKey = selectedItemKey;
            pagerAdapter.notifyDataSetChanged();

            // A new TabAppearanceUtility is made for the refreshed adapter before the listener
            // that depends on it is added again.
            tabAppearance = new TabAppearanceUtility(tabLayout, pagerAdapter, 0, true);

            tabSelectedListener = new PlaylistTabSelectedListener(this);
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
        }

        // The first item loaded after a restore starts from the saved position.
        if (restoredPosition >= 0 && itemFragment != null && itemFragment.videoParams != null) {
            itemFragment.videoParams.startPosition = restoredPosition;
            restoredPosition = -1L;
        }

        // Runs after the pager is attached so that getTimeTagFragment can find the annotation list
        // to place.
        applyOrientationLayout(getResources().getConfiguration().orientation);
    }

    /**
     * Moves the time-tag fragment's annotation list between that fragment's anchorView in portrait
     * and the collapsed annotationContainer in landscape, switching collapse support and fading
     * edges to match. Nothing happens until the pager holds a time-tag fragment, and any other
     * orientation value leaves the layout unchanged.
     */
    public final void applyOrientationLayout(int orientation) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (pagerAdapter != null && pagerAdapter.getTimeTagFragment() != null) {

                final TabTimeTagFragment tabTimeTagFragment = pagerAdapter.getTimeTagFragment();
                final ListAnnotationsController listAnnotationsController = tabTimeTagFragment.annotationsController;
                // Without an annotationContainer in portrait, the list is still moved back into
                // anchorView, but collapse support and fading edges keep their old values.
                if (annotationContainer != null) {
                    annotationContainer.removeAllViews();
                    annotationContainer.setVisibility(View.GONE);
                    listAnnotationsController.setCollapseSupport(false);
                    listAnnotationsController.scrollView.setVerticalFadingEdgeEnabled(false);
                }
                // The list is detached from its old parent by removeAllViews before addView, since
                // Android refuses to add a view that still has a parent.
                tabTimeTagFragment.anchorView.removeAllViews();
                tabTimeTagFragment.anchorView.addView(listAnnotationsController);
            }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (pagerAdapter != null && pagerAdapter.getTimeTagFragment() != null) {
                final TabTimeTagFragment tabTimeTagFragment = pagerAdapter.getTimeTagFragment();
                final ListAnnotationsController listAnnotationsController = tabTimeTagFragment.annotationsController;
                if (annotationContainer != null) {
                    // In landscape without an annotationContainer, nothing moves at all.
                    tabTimeTagFragment.anchorView.removeAllViews();
                    annotationContainer.removeAllViews();
                    annotationContainer.addView(listAnnotationsController);
                    annotationContainer.setVisibility(View.VISIBLE);
                    listAnnotationsController.setCollapseSupport(true);
                    listAnnotationsController.scrollView.setVerticalFadingEdgeEnabled(true);
                }
            }
        }
    }

    @Override
    public void showContent() {
        // showContent only opens the progress dialog, and does nothing between onStop and the next
        // onStart.
        if (!isStopped.get()) {
            showProgressDialog();
        }
    }

    @Override
    public void showThread(final Thread playlistItemThread, final String itemKey) {
        // The thread and key are stored under the same argument keys that playThread later
        // overwrites.
        final Bundle args = new Bundle();
        args.putSerializable("EXTRA_VIDEO_VIEW", playlistItemThread);
        args.putString("EXTRA_VIDEO_INIT_KEY", itemKey);

        // Initialize the individual player fragment.
        itemFragment = new PlaylistItemPlayerFragment();
        itemFragment.setArguments(args);
        // The header flag and back-references are set before the commit, so they are already in
        // place when the item fragment's lifecycle starts.
        itemFragment.headerVisible = false;
        itemFragment.playerFragment = this;
        itemFragment.configurationChangedListener = new PlaylistItemConfigurationListener(this);
        itemFragment.delegate = new PlaylistItemDelegate(this);

        // Initialize the item fragment in the parent container frame.
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // commitNow runs the replace synchronously, so the new item player is attached in
        // video_component in place of the previous one before this method returns.
        transaction.replace(R.id.video_component, itemFragment, null);
        transaction.commitNow();
    }

    @Override
    public void playThread(final Thread playlistItemThread, final String itemKey) {
        // Reuses the current item player instead of creating a new one. Its arguments are
        // rewritten and, if its presenter exists yet, that presenter is pointed at the new thread
        // and key and reselects its initial item. itemFragment must already have been set by
        // showThread.
        final PlaylistItemPlayerFragment item = itemFragment;
        if (item.getArguments() == null) {
            final Bundle args = new Bundle();
            args.putSerializable("EXTRA_VIDEO_VIEW", playlistItemThread);
            args.putString("EXTRA_VIDEO_INIT_KEY", itemKey);
            item.setArguments(args);
        } else {
            item.getArguments().putSerializable("EXTRA_VIDEO_VIEW", playlistItemThread);
            item.getArguments().putString("EXTRA_VIDEO_INIT_KEY", itemKey);
        }

        final PlaylistItemPlayerPresenter itemPresenter = item.presenter;
        if (itemPresenter != null) {
            itemPresenter.thread = playlistItemThread;
            itemPresenter.initialKey = itemKey;
            itemPresenter.currentItem = null;
            itemPresenter.selectInitialItem();
        }
    }

    @Override
    public void onTimeTagsChanged() {
        // Both time-tag hooks do nothing until timeTagFragment has been assigned.
        if (timeTagFragment != null) {
            timeTagFragment.bindSeekCallbacks();
        }
    }

    @Override
    public void refreshTimeTags() {
        if (timeTagFragment != null) {
            timeTagFragment.bindPlayCallbacks();
        }
    }

    @Override
    public void hideControls() {
        if (expandButton != null) {
            // The expand button is shown only in portrait. In landscape or any other orientation
            // value it is gone, the same as in PlaylistItemConfigurationListener.
            final int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                expandButton.setVisibility(View.VISIBLE);
            } else {
                expandButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public SelectedTeamManager getSelectedTeamManager() {
        return selectedTeamManager;
    }

    /**
     * Tears the screen down in order: dismiss the annotation toast, unlock the drawer, dismiss the
     * progress dialog, post the result to the parent fragment manager, unhook the focus listener
     * and leave full screen, then hand the back press on.
     */
    public final void exitPlayer() {
        if (pagerAdapter != null && pagerAdapter.getTimeTagFragment() != null) {
            pagerAdapter.getTimeTagFragment().annotationsController.getAdapter().dismissToast();
        }
        if (requireActivity() instanceof UserCentralActivity) {
            ((UserCentralActivity) requireActivity()).setDrawerUnlocked();
        }
        dismissProgressDialog();

        Bundle result = new Bundle();
        // The item player's autoPlayFlag is reported to the parent as ARG_IS_VIDEO_EDITED under
        // the PLAYLIST_PLAYER_FRAGMENT request key.
        Boolean mFlag = itemFragment.autoPlayFlag;
        result.putBoolean("ARG_IS_VIDEO_EDITED", mFlag);
        getParentFragmentManager().setFragmentResult("PLAYLIST_PLAYER_FRAGMENT", result);

        if (getView() != null && focusChangeListener != null) {
            getView().getViewTreeObserver().removeOnWindowFocusChangeListener(focusChangeListener);
        }
        FullScreenUtil.exitFullScreen(requireActivity().getWindow());
        // Checking isEnabled makes a second exitPlayer call skip the re-dispatch. Disabling the
        // callback before onBackPressed keeps that call from coming back into exitPlayer.
        if (this.backPressedCallback.isEnabled()) {
            this.backPressedCallback.setEnabled(false);
            requireActivity().onBackPressed();
        }
    }

    /**
     * Listener interfaces.
     */
    public interface OnFinishListener {
        /**
         * Called from onStart each time the fragment starts.
         */
        void onFinished();
    }
}
