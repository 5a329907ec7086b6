/*
 * Shows a playlist thread's detail screen, which has a header, a swipe-to-refresh area and a
 * tabbed pager of analysis pages, and opens player, edit and detail screens on top of it. A
 * PlaylistPresenter holds the thread and gets this fragment as its view. The presenter is created
 * in onCreateView and kept when the view is recreated, so onStart either loads the thread from the
 * arguments or rebinds the one it already has. Player, edit and detail screens are added into
 * R.id.container on the back stack, and the player and edit screens carry the analysis page's
 * current tag filters. Player results come back through a fragment result listener registered in
 * onCreate, and phone playback saves the activity orientation so it can be restored then.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.TooltipCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.util.Pair;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.models.eventbus.ThreadDeleteEvent;
import com.galvano.spoch.models.threads.PermissionThreadType;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.screens.dialog.optiondialog.OptionDialog;
import com.galvano.spoch.screens.dialog.optiondialog.OptionItem;
import com.galvano.spoch.screens.fragment.thread.commonview.analysis.ThreadAnalysisFragment;
import com.galvano.spoch.screens.fragment.thread.commonview.header.ThreadHeaderFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.editdetail.UpdatePlaylistDetailArguments;
import com.galvano.spoch.screens.fragment.thread.playlist.editdetail.UpdatePlaylistDetailFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.editview.EditPlaylistFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.PlaylistPlayerFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.TabletPlaylistPlayerFragment;
import com.galvano.spoch.utils.AnnotationAdapterUtil;
import com.galvano.spoch.utils.TabAppearanceUtility;
import com.galvano.spoch.utils.ZoomOutPageTransformer;
import com.galvano.spoch.utils.permissions.ThreadLinkBasedPermissions;
import com.galvano.spoch.utils.playlist.PlaylistListUpdater;
import com.galvano.spoch.views.widgets.SwipeableViewPager;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.ref.Reference;
import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@AndroidEntryPoint
public class PlaylistFragment extends Hilt_PlaylistFragment implements PlaylistContract.View, AppBarLayout.OnOffsetChangedListener {

    /**
     * Created on the first onCreateView and reused after that, so the loaded thread survives view
     * recreation; it is null until the first view is created.
     */
    public PlaylistPresenter presenter;

    /**
     * Set by PlaylistFragment_MembersInjector; the result listener reads deviceInfo.isTablet to
     * decide whether to restore the orientation.
     */
    @Inject public DeviceInfo deviceInfo;
    @Inject public SelectedTeamManager selectedTeamManager;
    @Inject public UserSession userSession;

    /**
     * Built once in showThreadAnalysis and kept across view recreation; addFilterArguments reads
     * the analysis page through it, and it is null until an analysis is first shown.
     */
    public PlaylistDetailPagerAdapter detailPagerAdapter;
    /**
     * The listener currently on tabLayout; showThreadAnalysis replaces it, and onDestroyView
     * removes it from the old tab layout.
     */
    public TabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * Rebuilt together with tabSelectedListener; PlaylistFragmentTabListener forwards tab changes
     * to its listener.
     */
    public TabAppearanceUtility tabAppearance;
    /**
     * The activity's orientation request, saved just before a phone player opens and restored by
     * PlaylistFragmentResultListener.
     */
    public int savedOrientation;

    /* create new fragment */
    public static PlaylistFragment newInstance(Thread thread) {
        // The thread is stored under EXTRA_THREAD_ITEM, and onStart turns the arguments back into
        // a PlaylistBundleConfig through PlaylistBundleParser.
        PlaylistFragment fragment = new PlaylistFragment();
        PlaylistBundleConfig bundleConfig = new PlaylistBundleConfig(thread);
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_THREAD_ITEM", bundleConfig.thread);
        fragment.setArguments(bundle);
        return fragment;
    }

    //region UI Bindings

    public SwipyRefreshLayout refreshLayout;
    /**
     * Bound in onCreateView; the methods that use these fields expect the view to exist.
     */
    public AppBarLayout appBarLayout;
    public TabLayout tabLayout;
    public SwipeableViewPager viewPager;
    public FrameLayout headerContainer;

    //endregion

    //region Action Bar

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_playlists, menu);
    }

    /**
     * Every menu item opens the same option dialog. Update permission adds the editPlaylist and
     * editDetail options, and delete permission adds delete. With neither permission the dialog
     * opens with an empty list. The dialog's listener is PlaylistCallbacks built on the presenter.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        PlaylistPresenter presenter = this.presenter;
        ArrayList list = new ArrayList<>();
        ThreadLinkBasedPermissions permissions = new ThreadLinkBasedPermissions(presenter.thread);
        if (permissions.canUpdate()) {
            list.add(new OptionItem("editPlaylist", presenter.view.getContext().getString(2131952536), -16745729, true));
            list.add(new OptionItem("editDetail", presenter.view.getContext().getString(2131952539), -16745729, true));
        }
        String deleteType = PermissionThreadType.Delete.rawValue();
        if (permissions.hasPermission(deleteType)) {
            list.add(new OptionItem("delete", presenter.view.getContext().getString(2131952538), -65536, true));
        }
        OptionDialog dialog = OptionDialog.newInstance(list);
        dialog.listener = new PlaylistCallbacks(presenter);
        // Shown through the fragment manager this fragment belongs to; returning true marks the
        // item as handled.
        dialog.show(getFragmentManager(), null);
        return true;
    }

    //endregion

    //region Lifecycle

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fragmentManager = getParentFragmentManager();
        // Bound to this fragment's lifecycle, so a result that arrives while the fragment is
        // stopped is delivered once it is started again.
        fragmentManager.setFragmentResultListener("PLAYLIST_PLAYER_FRAGMENT", this, new PlaylistFragmentResultListener(this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stop listening for app bar offset changes
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Pairs with the removal in onPause, so the listener is attached only while the fragment
        // is resumed and is never added twice.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Bundle arguments = getArguments();
        // Parsed on every start, but used only when the presenter has no thread yet.
        PlaylistBundleConfig bundleConfig = PlaylistBundleParser.Companion.fromBundle(arguments);

        PlaylistPresenter presenter = this.presenter;
        Thread thread = presenter.thread;

        // The presenter is non-null here because onCreateView runs before onStart. A new fragment
        // loads the argument thread with both flags false; after the view is recreated, the thread
        // it already holds is rebound instead of loaded again.
        if (thread == null) {
            presenter.thread = bundleConfig.thread;
            presenter.loadThread(false, false);
        } else {
            presenter.bindPlaylist();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playlist, container, false);
        refreshLayout = view.findViewById(R.id.swipy_refresh);
        appBarLayout = view.findViewById(R.id.pager_app_bar);
        headerContainer = view.findViewById(R.id.header_container);
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.pager);

        PlaylistPresenter presenter = this.presenter;
        // An existing presenter gets this fragment back as its view instead of being rebuilt,
        // which keeps its thread.
        if (presenter == null) {
            this.presenter = new PlaylistPresenter(this, deviceInfo, selectedTeamManager);
        } else {
            presenter.view = this;
        }

        // A pull on the refresh layout is handled by PlaylistCallbacks built on this fragment.
        refreshLayout.setOnRefreshListener(new PlaylistCallbacks(this));
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaches the listener from the tab layout of the view being destroyed;
        // showThreadAnalysis adds a new one to the next view's tab layout.
        if (tabLayout != null ) {
            if (tabSelectedListener != null) {
                tabLayout.removeOnTabSelectedListener(tabSelectedListener);
            }
        }
    }

    //endregion

    //region View Actions

    @Override
    public final void showTabletPlayer(TabletPlaylistPlayerFragment playerFragment) {
        // The tag filters are added to the player's own arguments before it is added; unlike
        // showPhonePlayer, no orientation is saved here.
        playerFragment.setArguments(addFilterArguments(playerFragment.getArguments()));
        FragmentTransaction transaction = createTransaction();
        // Added over this screen, not replacing it, and put on the back stack so that hidePlayer's
        // back step removes it.
        transaction.add(R.id.container, playerFragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public final void showPlaylistThread(Thread thread) {
        // A null thread leaves the title unchanged.
        if (thread != null) {
            setActionBarTitle(thread.getTitle());
        }
    }

    @Override
    public final void showPhonePlayer(PlaylistPlayerFragment playerFragment) {
        // Saved before the player is added so the result listener can restore it; when the player
        // finishes, the finish listener resets the request to unspecified.
        savedOrientation = getActivity().getRequestedOrientation();
        playerFragment.finishListener = new PlaylistFragmentFinishListener(this);

        playerFragment.setArguments(addFilterArguments(playerFragment.getArguments()));

        FragmentTransaction transaction = createTransaction();
        transaction.add(R.id.container, playerFragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public final void hidePlayer() {
        // Takes one back step through the activity, which pops the top back stack entry, such as a
        // player; it does nothing once the fragment is detached.
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public final void showThreadDetails(Thread playlist) {
        EditPlaylistFragment fragment = new EditPlaylistFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_THREAD_PLAYLIST", playlist);
        fragment.setArguments(bundle);
        // Runs after the thread is put in, so the filter tags go into the same bundle and the
        // editor gets both keys.
        fragment.setArguments(addFilterArguments(fragment.getArguments()));
        // The updater is keyed by the playlist's context id and the playlist's own id.
        fragment.playlistListUpdater = new PlaylistListUpdater(playlist.getContext().id, playlist.getId());
        fragment.playlistDetail = new PlaylistCallbacks(this);

        FragmentTransaction transaction = createTransaction();
        transaction.add(R.id.container, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Always writes EXTRA_PLAYLIST_FILTERED_TAGS and creates a bundle when given null. If there is
     * no adapter, no reference, or the reference's target is gone, an empty list is converted
     * instead, so the key is always present.
     */
    public final Bundle addFilterArguments(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        ArrayList filters = new ArrayList<>();
        if (detailPagerAdapter != null){
            Reference reference = detailPagerAdapter.analysisFragmentRef;
            // The reference's target can be cleared, so get() may return null.
            ThreadAnalysisFragment threadAnalysisFragment = reference != null ? (ThreadAnalysisFragment) reference.get() : null;
            if (threadAnalysisFragment != null){
                filters = threadAnalysisFragment.getFilters();
            }
        }

        bundle.putSerializable("EXTRA_PLAYLIST_FILTERED_TAGS", AnnotationAdapterUtil.convertFilters(filters));

        return bundle;
    }

    @Override
    public final void showThreadInfo(Thread thread) {
        UpdatePlaylistDetailFragment fragment = new UpdatePlaylistDetailFragment();
        UpdatePlaylistDetailArguments arguments = new UpdatePlaylistDetailArguments(thread);
        Bundle bundle = new Bundle();
        bundle.putSerializable("THREAD_KEY", arguments.thread);
        fragment.setArguments(bundle);
        // The editor receives this fragment paired with the thread being edited.
        fragment.eventTime = new Pair<>(this, thread);

        FragmentTransaction transaction = createTransaction();
        transaction.add(R.id.container, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public final void setOptionsMenuVisible(boolean visible) {
        // The playlist options (edit, details, delete) are offered only when they may be used.
        setHasOptionsMenu(visible);
    }

    @Override
    public final void showEmptyState() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public final void showThreadAnalysis(Thread thread) {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            if (detailPagerAdapter == null) {
                // Created only once per fragment; when the view is recreated, the new pager has no
                // adapter and gets this same one.
                detailPagerAdapter = new PlaylistDetailPagerAdapter((Context) contextRef.get(), getChildFragmentManager(), thread);
                detailPagerAdapter.videoClickListener = new PlaylistCallbacks(this);
            }

            viewPager.setAdapter(detailPagerAdapter);
            viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
            // Creates one tab per adapter page, so it must run after setAdapter.
            tabLayout.setupWithViewPager(viewPager);

            tabAppearance = new TabAppearanceUtility(tabLayout, detailPagerAdapter, 0, false);
            tabSelectedListener = new PlaylistFragmentTabListener(this);

            tabLayout.addOnTabSelectedListener(tabSelectedListener);
            int tabCount = tabLayout.getTabCount();
            if (tabCount != 0) {
                // Clears each tab's tooltip text, so a long press on a tab shows no tooltip.
                for (int i = 0; i < tabCount; i++) {
                    TabLayout.Tab tabIndex = tabLayout.getTabAt(i);
                    TooltipCompat.setTooltipText(tabIndex.view, null);
                }
            }
        } else {
            // The pager already has an adapter, which is detailPagerAdapter, so that field is
            // non-null here. The old listener is removed before a new one is added, so the tab
            // layout keeps only one.
            if (tabSelectedListener != null) {
                tabLayout.removeOnTabSelectedListener(tabSelectedListener);
            }

            detailPagerAdapter.thread = thread;
            // Tells the pager that its pages may have changed for the new thread.
            detailPagerAdapter.notifyDataSetChanged();

            tabAppearance = new TabAppearanceUtility(tabLayout, detailPagerAdapter, 0, false);
            tabSelectedListener = new PlaylistFragmentTabListener(this);

            tabLayout.addOnTabSelectedListener(tabSelectedListener);
        }
    }

    @Override
    public final void showHeader(ThreadHeaderFragment fragment) {
        androidx.fragment.app.FragmentManager fragmentManager = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replaces any earlier header. Allowing state loss means a call made after state is saved
        // does not throw, though the change may be lost on restore.
        transaction.replace(R.id.header_container, fragment, null);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final UserSession getUserSession() {
        return userSession;
    }

    @Override
    public final void showLoading() {
        // Asks the user to confirm deleting the playlist. Confirming runs
        // DeletePlaylistClickListener on this fragment; the cancel button has no listener, so it
        // only closes the dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder((Context) contextRef.get());
        alertDialog.setTitle(R.string.title_confirm_to_delete);
        alertDialog.setMessage(R.string.description_confirm_to_delete);
        alertDialog.setPositiveButton(R.string.label_delete, new DeletePlaylistClickListener(this));
        alertDialog.setNegativeButton(2131951715, null);
        alertDialog.show();

    }

    @Override
    public final void hideLoading2() {
        if (presenter != null) {
            // Posts the presenter's thread as deleted on the default event bus; nothing is posted
            // when there is no presenter.
            ThreadDeleteEvent event = new ThreadDeleteEvent(presenter.thread);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Refresh is enabled only while the app bar is fully expanded. An offset of 0 enables it,
        // and any collapse, such as -120, disables it, so a pull on a collapsed bar does not start
        // a refresh.
        refreshLayout.setEnabled(verticalOffset == 0);
    }

    //endregion
}
