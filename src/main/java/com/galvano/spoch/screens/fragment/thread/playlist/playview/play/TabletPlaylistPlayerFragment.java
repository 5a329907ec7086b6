/*
 * Tablet playlist player driven by its presenter through the PlaylistPlayerContract.View
 * callbacks; the presenter is created or reattached in onCreateView and detached in onDestroy.
 * showThread puts a fresh item player into the video_component slot, while playThread points the
 * existing one at another item. showThreadFiltered builds the tab pager on its first call and only
 * updates it afterwards. Delegates on the item player and on the pager send video completion, item
 * changes and time-tag seeks back through this fragment, and the next and previous buttons go to
 * the playlist tab.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberDataSource;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.models.threads.PlaylistContentItem;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabannotations.TabTimeTagFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader.OnAnnotationControllerClicked;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader.TabletPlaylistItemPlayerFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader.PlaylistItemPlayerPresenter;
import com.galvano.spoch.utils.FullScreenUtil;
import com.galvano.spoch.utils.TabAppearanceUtility;
import com.galvano.spoch.utils.UserCentralActivityActionBarHelper;
import com.galvano.spoch.utils.videos.CustomVideoControllerView;
import com.galvano.media.base.TimeDigitizer;
import com.galvano.spoch.utils.VideoComponentSubjectImplement;
import com.galvano.spoch.views.adapters.AnnotationListViewAdapter;
import com.galvano.spoch.views.widgets.SwipeableViewPager;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Tablet playlist player: the item video player and the playlist / time-tag tabs side by side,
 * with close, previous and next buttons. It shares the phone player's presenter and pager adapter;
 * the arguments are the same ("EXTRA_THREAD_PLAYLIST", "EXTRA_PLAYLIST_SELECTED_ITEM_KEY").
 */
@AndroidEntryPoint
public class TabletPlaylistPlayerFragment extends Hilt_TabletPlaylistPlayerFragment implements PlaylistPlayerContract.View, OnAnnotationControllerClicked {

    /**
     * Set while the screen turns; the item player and the annotation list clear it at the next
     * user action.
     */
    public static boolean isConfigurationChanging = false;

    /**
     * Injected by Hilt and handed out through the View getters below.
     */
    @Inject public TeamMemberDataSource teamMemberDataSource;
    @Inject public DeviceInfo deviceInfo;
    @Inject public SelectedTeamManager selectedTeamManager;

    /**
     * Kept across view creations: a second onCreateView reuses it and only points it back at this
     * fragment.
     */
    public PlaylistPlayerPresenter presenter;
    public PlaylistPlayerPagerAdapter pagerAdapter;
    /**
     * Null until the first showThread, and replaced by each later call.
     */
    public TabletPlaylistItemPlayerFragment itemFragment;
    /**
     * Used only by refreshAnnotations and collapseAnnotations, both of which skip while it is
     * null.
     */
    public TabTimeTagFragment timeTagFragment;
    public TabLayout tabLayout;
    public SwipeableViewPager viewPager;
    public TabAppearanceUtility tabAppearance;

    public View mCloseButton;
    public View mNextVideoButton;
    public View mPreviousVideoButton;
    public FrameLayout mAnnotationsListLandscapeArea;

    @Override
    public void onConfigurationChanged(@NonNull android.content.res.Configuration newConfig) {
        // Because the flag is static, every instance shares it, and nothing here clears it.
        isConfigurationChanging = true;
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tablet_playlist_player_fragment, container, false);
        new TabletPlaylistPlayerFragment_ViewBinding(this, view);
        // Both views are looked up before presenter.start, which runs last so that any view
        // callback it makes finds them.
        tabLayout = view.findViewById(R.id.viewpager_tabs);
        viewPager = view.findViewById(R.id.playlist_player_viewpager);

        // An existing presenter keeps its state and only has its view link restored.
        if (presenter == null) {
            presenter = new PlaylistPlayerPresenter(this);
        } else {
            presenter.view = this;
        }
        presenter.start();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The action bar and system bars stay hidden while the player is started; onStop brings
        // back the action bar and onClose the system bars.
        UserCentralActivityActionBarHelper.hideActionBar(this);
        FullScreenUtil.hideSystemBars(requireActivity().getWindow());
    }

    @Override
    public void onStop() {
        super.onStop();
        UserCentralActivityActionBarHelper.showActionBar(this);
        // A progress dialog opened through showContent is closed here so it does not outlast the
        // visible screen.
        dismissProgressDialog();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Clearing the view link stops a presenter that outlives this fragment from calling
            // back into it.
            presenter.view = null;
        }
        super.onDestroy();
    }

    @Override
    public TeamMemberDataSource getTeamMemberDataSource() {
        return teamMemberDataSource;
    }

    @Override
    public SelectedTeamManager getSelectedTeamManager() {
        return selectedTeamManager;
    }

    @Override
    public void showError(@StringRes int messageResId) {
        onShowError(messageResId);
    }

    @Override
    public void showContent() {
        // showContent opens the progress dialog; onStop and onClose dismiss it.
        showProgressDialog();
    }

    @Override
    public void hideControls() {
        // The tablet player keeps its buttons on screen.
    }

    @Override
    public void showThread(final Thread playlistItemThread, final String itemKey) {
        // Each call builds a new item player with the thread and start key as arguments, and
        // commitNow attaches it before this method returns.
        final Bundle args = new Bundle();
        args.putSerializable("EXTRA_VIDEO_VIEW", playlistItemThread);
        args.putString("EXTRA_VIDEO_INIT_KEY", itemKey);

        itemFragment = new TabletPlaylistItemPlayerFragment();
        itemFragment.setArguments(args);
        // The item player gets this fragment and a delegate, and its requests to show another item
        // go back through the presenter.
        itemFragment.playerFragment = this;
        itemFragment.delegate = new TabletPlaylistItemPlayerFragment.Delegate() {
            @Override
            public void showVideoItem(PlaylistContentItem item) {
                presenter.showThread(item.getThread(), item.getKey());
            }

            // The delegate offers no primary or secondary view: both checks return false and both
            // getters return null.
            @Override
            public boolean hasSecondaryView() {
                return false;
            }

            @Override
            public View getPrimaryView() {
                return null;
            }

            @Override
            public boolean hasPrimaryView() {
                return false;
            }

            @Override
            public View getSecondaryView() {
                return null;
            }

            @Override
            public void onNotFound() {
                onShowError(R.string.error_unknown);
            }

            @Override
            public void onVideoCompleted() {
                // When a video finishes, the next one plays, just as if the next button had been
                // pressed.
                onNextButtonClicked();
            }
        };

        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.video_component, itemFragment, null);
        transaction.commitNow();
    }

    @Override
    public void playThread(final Thread playlistItemThread, final String itemKey) {
        // Unlike showThread, this keeps the current item player and only rewrites its arguments
        // and presenter state, so showThread must have run first: itemFragment is used without a
        // null check.
        final TabletPlaylistItemPlayerFragment item = itemFragment;
        if (item.getArguments() == null) {
            final Bundle args = new Bundle();
            args.putSerializable("EXTRA_VIDEO_VIEW", playlistItemThread);
            args.putString("EXTRA_VIDEO_INIT_KEY", itemKey);
            item.setArguments(args);
        } else {
            item.getArguments().putSerializable("EXTRA_VIDEO_VIEW", playlistItemThread);
            item.getArguments().putString("EXTRA_VIDEO_INIT_KEY", itemKey);
        }

        // currentItem is cleared before selectInitialItem so that selection starts over from the
        // new initialKey.
        final PlaylistItemPlayerPresenter itemPresenter = item.presenter;
        if (itemPresenter != null) {
            itemPresenter.thread = playlistItemThread;
            itemPresenter.initialKey = itemKey;
            itemPresenter.currentItem = null;
            itemPresenter.selectInitialItem();
        }
    }

    @Override
    public void showThreadFiltered(final Thread playlistThread,
                                   final String selectedItemKey,
                                   final Thread originalVideoThread,
                                   final @NonNull AnnotationListViewAdapter.FilterCondition filterCondition) {
        // The adapter is built only on the first call; later calls swap in the new threads and key
        // and notify it, so the existing tabs stay in place.
        if (pagerAdapter == null) {
            pagerAdapter = new PlaylistPlayerPagerAdapter(
                    (Context) contextRef.get(),
                    getChildFragmentManager(),
                    playlistThread,
                    originalVideoThread,
                    deviceInfo
            );
            pagerAdapter.filterCondition = filterCondition;
            // Tapping a playlist-tab row selects that item in the presenter and refreshes the
            // view.
            pagerAdapter.actionListener = (item, position) -> {
                presenter.onItemSelected(item);
                presenter.refreshView();
            };
            pagerAdapter.delegate = new TabTimeTagFragment.Delegate() {
                @Override
                public void seekTo(double time) {
                    if (itemFragment != null) {
                        // The tag time is multiplied by 1000 and truncated before seeking, so 12.5
                        // becomes 12500 and 1.2345 becomes 1234.
                        itemFragment.seekTo((long) (time * 1000.0), true);
                    }
                }

                @Override
                public CustomVideoControllerView getVideoController() {
                    return itemFragment.videoController;
                }

                @Override
                public TimeDigitizer getTimeDigitizer() {
                    return itemFragment.videoChanger.timeDigitizer;
                }

                @Override
                public VideoComponentSubjectImplement getSubject() {
                    return itemFragment.videoSubject;
                }
            };
            pagerAdapter.tabletPlayerFragment = this;
            pagerAdapter.selectedItemKey = selectedItemKey;
        } else {
            pagerAdapter.playlistThread = playlistThread;
            pagerAdapter.tagThread = originalVideoThread;
            pagerAdapter.selectedItemKey = selectedItemKey;
            pagerAdapter.notifyDataSetChanged();
        }
        // Pager and tabs are linked only once, because later calls keep the same adapter object.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
        }
        // Tab styling is rebuilt on every call with the current adapter.
        tabAppearance = new TabAppearanceUtility(tabLayout, pagerAdapter, 0, true);
    }

    /** Rebinds the time-tag tab's play callbacks. */
    public void refreshAnnotations() {
        if (timeTagFragment != null) {
            timeTagFragment.bindPlayCallbacks();
        }
    }

    /** Rebinds the time-tag tab's seek callbacks. */
    public void collapseAnnotations() {
        if (timeTagFragment != null) {
            timeTagFragment.bindSeekCallbacks();
        }
    }

    @Override
    public void onTimeTagsChanged() {
        // A change of time tags rebinds the seek callbacks; a refresh of time tags rebinds the
        // play callbacks.
        collapseAnnotations();
    }

    @Override
    public void refreshTimeTags() {
        refreshAnnotations();
    }

    public void onClose(View view) {
        // The progress dialog is closed and the system bars that onStart hid are shown again
        // before the screen is left.
        dismissProgressDialog();
        FullScreenUtil.showSystemBars(requireActivity().getWindow());
        requireActivity().onBackPressed();
    }

    public void onNextButtonClicked() {
        // Next and previous go to the playlist tab and do nothing until the pager and its playlist
        // tab exist.
        if (pagerAdapter != null && pagerAdapter.getPlaylistFragment() != null) {
            pagerAdapter.getPlaylistFragment().playNext();
        }
    }

    public void onPreviousButtonClicked() {
        if (pagerAdapter != null && pagerAdapter.getPlaylistFragment() != null) {
            pagerAdapter.getPlaylistFragment().playPrevious();
        }
    }
}
