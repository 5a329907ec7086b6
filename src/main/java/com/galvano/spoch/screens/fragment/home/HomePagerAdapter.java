/*
 * Pager adapter for the home screen's tabs, whose count depends on whether the team allows listing
 * rooms. getTabAt maps a page position to a Tabs value, and getPageTitle, getItem and
 * instantiateItem all switch on it. getItem builds a new fragment for the tab with the team id in
 * its arguments and the current click listener, and instantiateItem keeps weak references to the
 * fragment each page actually shows, which the getters return. onItemClicked and homeFragment must
 * be set before pages are created, since they are handed to fragments only in getItem.
 */
package com.galvano.spoch.screens.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource;
import com.galvano.spoch.main.ui.screens.home.HomeArguments;
import com.galvano.spoch.main.ui.screens.home.latestPlaylist.LatestPlaylistFragment;
import com.galvano.spoch.main.ui.screens.home.latestThreads.LatestThreadsFragment;
import com.galvano.spoch.main.ui.screens.home.rooms.RoomsFragment;
import com.galvano.spoch.utils.GraduatedUserChecker;
import com.galvano.spoch.utils.permissions.TeamPermissions;

import java.lang.ref.WeakReference;
import com.galvano.spoch.R;

public class HomePagerAdapter extends FragmentPagerAdapter {

    public final UserTeamResource userTeam;
    public final TeamResource team;
    /**
     * Computed once from the team in the constructor, so the tab count and layout stay fixed for
     * this adapter's life.
     */
    public final TeamPermissions permissions;

    public final Context context;
    public OnItemClicked onItemClicked;

    /**
     * Weak references keep the adapter from holding the fragments alive; each getter returns null
     * before the page is instantiated or after the fragment is collected.
     */
    public WeakReference<LatestThreadsFragment> threadsFragmentRef;
    public WeakReference<RoomsFragment> roomsFragmentRef;
    public WeakReference<LatestPlaylistFragment> playlistFragmentRef;
    /**
     * Passed only to the threads tab.
     */
    public HomeFragment homeFragment;

    public HomePagerAdapter(Context context, FragmentManager fm, UserTeamResource userTeam) {
        super(fm);
        this.context = context;
        this.team = userTeam.getTeam();
        this.userTeam = userTeam;
        this.permissions = new TeamPermissions(team);
    }

    @Override
    public int getCount() {
        // With room listing the pages are AllThreads, Rooms, Playlists; without it, AllThreads and
        // Playlists.
        if (permissions.getCanListRooms()) {
            return 3;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Reports every page as changed, so notifyDataSetChanged makes the pager remove and
        // re-instantiate each page, and instantiateItem then refreshes the weak references.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String label = context.getString(R.string.label_text);
        // Users who are not graduated see a different label for the threads tab.
        if (GraduatedUserChecker.Companion.isNotGraduated(userTeam)) {
            label = context.getString(2131952000);
        }
        switch (getTabAt(position)) {
            case AllThreads:
                return label;
            case Rooms:
                return context.getString(2131952003);
            case Playlists:
                return context.getString(2131952002);
            // Not reached: getTabAt always returns one of the three tabs.
            default:
                return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base adapter returns the fragment the FragmentManager already holds for this
        // position if there is one, and only otherwise calls getItem; capturing the reference here
        // covers both new and restored fragments.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        switch (getTabAt(position)) {
            case AllThreads:
                // Each cast matches the fragment type getItem creates for that tab.
                threadsFragmentRef = new WeakReference<>((LatestThreadsFragment) fragment);
                break;
            case Rooms:
                roomsFragmentRef = new WeakReference<>((RoomsFragment) fragment);
                break;
            case Playlists:
                playlistFragmentRef = new WeakReference<>((LatestPlaylistFragment) fragment);
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        Tabs tab = getTabAt(position);
        // The team id goes through HomeArguments and is read back, then stored under the "teamId"
        // key in each tab's arguments.
        HomeArguments arguments = new HomeArguments(team.getId());
        String teamId = arguments.getTeamId();
        switch (tab) {
            case AllThreads:
                LatestThreadsFragment threadsFragment = new LatestThreadsFragment();
                Bundle threadsBundle = new Bundle();
                threadsBundle.putString("teamId", teamId);
                threadsFragment.setArguments(threadsBundle);
                // The listener is copied into the fragment now, so setting onItemClicked later
                // does not reach fragments that already exist.
                threadsFragment.setLatestClickListener(onItemClicked);
                threadsFragment.setHomeFragment(homeFragment);
                return threadsFragment;
            case Rooms:
                RoomsFragment roomsFragment = new RoomsFragment();
                Bundle roomsBundle = new Bundle();
                roomsBundle.putString("teamId", teamId);
                roomsFragment.setArguments(roomsBundle);
                roomsFragment.setHomeRoomClickListener(onItemClicked);
                return roomsFragment;
            case Playlists:
                LatestPlaylistFragment playlistFragment = new LatestPlaylistFragment();
                Bundle playlistBundle = new Bundle();
                playlistBundle.putString("teamId", teamId);
                playlistFragment.setArguments(playlistBundle);
                playlistFragment.setPlaylistClickedEvent(onItemClicked);
                return playlistFragment;
            default:
                return null;
        }
    }

    public LatestThreadsFragment getThreadsFragment() {
        if (threadsFragmentRef != null) {
            return threadsFragmentRef.get();
        }
        return null;
    }

    public LatestPlaylistFragment getPlaylistFragment() {
        if (playlistFragmentRef != null) {
            return playlistFragmentRef.get();
        }
        return null;
    }

    public RoomsFragment getRoomsFragment() {
        if (roomsFragmentRef != null) {
            return roomsFragmentRef.get();
        }
        return null;
    }

    /**
     * Position 0 or below is always AllThreads. With rooms, 1 gives Rooms and 2 or above gives
     * Playlists; without rooms, any position from 1 gives Playlists, so 1 maps to Playlists.
     */
    public Tabs getTabAt(int position) {
        if (permissions.getCanListRooms()) {
            if (position <= 0) {
                return Tabs.AllThreads;
            }
            if (position == 1) {
                return Tabs.Rooms;
            }
            return Tabs.Playlists;
        } else {
            if (position <= 0) {
                return Tabs.AllThreads;
            }
            return Tabs.Playlists;
        }
    }

    public enum Tabs {
        AllThreads, Rooms, Playlists
    }

}
