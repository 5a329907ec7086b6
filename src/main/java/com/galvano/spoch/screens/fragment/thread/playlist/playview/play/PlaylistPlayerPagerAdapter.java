/*
 * Supplies the two pages of the playlist player's tab pager: page 0 shows the playlist's videos
 * and page 1 its time tags. The owner sets the public fields (selected key, filter, listeners,
 * delegate, player fragments) before pages are built, and getItem copies them into each new
 * fragment. instantiateItem keeps weak references to whichever fragment the pager actually shows,
 * so callers reach live tabs through the two getters. Saved fragment states are dropped and every
 * page is reported as changed, so pages are rebuilt from the current fields.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabannotations.FilterConditionListener;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabannotations.TabTimeTagFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabplaylist.PlaylistPlayerVideosAdapter;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabplaylist.TabPlaylistFragment;
import com.galvano.spoch.views.adapters.AnnotationListViewAdapter;
import com.galvano.spoch.views.widgets.ListAnnotationsController;

import java.lang.ref.WeakReference;

public class PlaylistPlayerPagerAdapter extends FragmentStatePagerAdapter {

  public final Context context;
  public final DeviceInfo deviceInfo;
  public String selectedItemKey;
  public com.galvano.spoch.models.threads.Thread tagThread;
  public Thread playlistThread;
  /**
   * Set in instantiateItem and held weakly so a destroyed tab can be collected; the getters then
   * return null.
   */
  public WeakReference timeTagFragmentRef;
  public WeakReference playlistFragmentRef;
  public AnnotationListViewAdapter.FilterCondition filterCondition;
  public PlaylistPlayerVideosAdapter.OnActionClickedListener actionListener;
  public TabTimeTagFragment.Delegate delegate;
  public PlaylistPlayerFragment playerFragment;
  public TabletPlaylistPlayerFragment tabletPlayerFragment;

  /**
   * Same object as this; it is handed to the time-tag fragment as its pagerHolder.
   */
  public final PlaylistPlayerPagerAdapter fragmentCallback = this;

  public PlaylistPlayerPagerAdapter(
      Context context,
      FragmentManager fm,
      Thread playlistThread,
      Thread tagThread,
      DeviceInfo deviceInfo) {
    super(fm);
    this.context = context;
    this.playlistThread = playlistThread;
    this.tagThread = tagThread;
    this.deviceInfo = deviceInfo;
  }

  @Override
  public int getItemPosition(Object object) {
    // Returning POSITION_NONE makes notifyDataSetChanged remove and recreate both pages, so they
    // pick up changed fields through getItem.
    return POSITION_NONE;
  }

  @Override
  public int getCount() {
    // Fixed at two pages; any position other than 0 or 1 gets no title and no fragment.
    return 2;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    switch (position) {
      case 0:
        return context.getString(R.string.playlist);
      case 1:
        return context.getString(R.string.time_tags);
      default:
        return null;
    }
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // The base class may return a fragment the FragmentManager already holds instead of calling
    // getItem, so the references are taken here to track the fragment actually shown.
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    switch (position) {
      case 0:
        playlistFragmentRef = new WeakReference<>((TabPlaylistFragment) fragment);
        break;
      case 1:
        timeTagFragmentRef = new WeakReference<>((TabTimeTagFragment) fragment);
        break;
      default:
        break;
    }
    return fragment;
  }

  @Override
  public Parcelable saveState() {
    Bundle bundle = (Bundle) super.saveState();
    // With the base class's "states" array cleared, restoreState finds no saved fragment state, so
    // restored pages come back through getItem with fresh arguments.
    if (bundle != null) {
      // Never maintain any states from the base class, just null it out
      bundle.putParcelableArray("states", null);
    }

    return bundle;
  }

  @Override
  public Fragment getItem(int position) {
    if (position == 0) {
      // Playlist fragment
      TabPlaylistFragment tabPlaylistFragment = new TabPlaylistFragment();
      Bundle bundle = new Bundle();
      // The playlist tab reads its thread and the initially selected item from these arguments.
      bundle.putSerializable("EXTRA_THREAD_PLAYLIST", playlistThread);
      bundle.putSerializable("EXTRA_THREAD_PLAYLIST_SELECTED_ITEM_KEY", selectedItemKey);
      tabPlaylistFragment.setArguments(bundle);
      // The listener goes onto the fragment and, if its videos adapter already exists, onto the
      // adapter too, since the adapter keeps its own copy.
      PlaylistPlayerVideosAdapter.OnActionClickedListener listener =
          tabPlaylistFragment.actionListener = actionListener;
      PlaylistPlayerVideosAdapter videosAdapter = tabPlaylistFragment.adapter;
      if (videosAdapter != null) {
        videosAdapter.actionListener = listener;
      }
      return tabPlaylistFragment;
    }
    if (position == 1) {
      // Time tags fragment
      TabTimeTagFragment tabTimeTagFragment = new TabTimeTagFragment();
      Bundle bundle = new Bundle();
      // The tag thread is stored under the same key name the playlist tab uses for its thread.
      bundle.putSerializable("EXTRA_THREAD_PLAYLIST", tagThread);
      tabTimeTagFragment.setArguments(bundle);

      tabTimeTagFragment.pagerHolder = fragmentCallback;
      ListAnnotationsController controller = tabTimeTagFragment.annotationsController;
      if (controller != null) {
        controller.setOnFilterConditionUpdatedListener(
            new FilterConditionListener(tabTimeTagFragment, 0));
      }
      // The current filter is copied onto the fragment and, when its annotations controller
      // exists, pushed into that controller as selected items, creator and the pen (mine-only)
      // state.
      AnnotationListViewAdapter.FilterCondition condition = filterCondition;
      tabTimeTagFragment.filterCondition = condition;
      ListAnnotationsController filterController = tabTimeTagFragment.annotationsController;
      if (filterController != null) {
        filterController.setFilterConditions(condition.selectedItems);
        tabTimeTagFragment.annotationsController.setCreatorFilterCondition(
            tabTimeTagFragment.filterCondition.creator);
        tabTimeTagFragment.annotationsController.setPenSelected(condition.mineOnly);
      }
      tabTimeTagFragment.delegate = delegate;

      // Only the player fragment that matches the device type gets a link to the new time-tag tab;
      // the other field is left unchanged.
      if (deviceInfo.isTablet) {
        if (tabletPlayerFragment != null) {
          tabletPlayerFragment.timeTagFragment = tabTimeTagFragment;
        }
      } else {
        if (playerFragment != null) {
          playerFragment.timeTagFragment = tabTimeTagFragment;
        }
      }
      return tabTimeTagFragment;
    }

    // Reached only for positions outside the two counted pages.
    return null;
  }

  public TabPlaylistFragment getPlaylistFragment() {
    // Null both before the page is first instantiated and after its fragment has been collected.
    return playlistFragmentRef != null ? (TabPlaylistFragment) playlistFragmentRef.get() : null;
  }

  public TabTimeTagFragment getTimeTagFragment() {
    return timeTagFragmentRef != null ? (TabTimeTagFragment) timeTagFragmentRef.get() : null;
  }
}
