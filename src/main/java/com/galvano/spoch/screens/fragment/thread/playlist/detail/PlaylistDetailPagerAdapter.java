/*
 * Supplies the two pages of the playlist detail pager: an analysis page for the thread at position
 * 0 and the playlist's videos at position 1. getItem builds new fragments, while instantiateItem
 * also receives pages the adapter already holds and re-attaches the video click callbacks to them,
 * because those callbacks are not saved. Returning POSITION_NONE makes each notifyDataSetChanged
 * rebuild both pages.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galvano.spoch.R;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.screens.fragment.thread.commonview.analysis.ThreadAnalysisFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.detail.videos.PlaylistVideosFragment;

import java.lang.ref.WeakReference;

public class PlaylistDetailPagerAdapter extends FragmentStatePagerAdapter {
    public final Context context;
    /**
     * Set this before pages are created; fragments get whatever value it holds when they are
     * instantiated, and null leaves their callbacks null.
     */
    public PlaylistCallbacks videoClickListener;
    public Thread thread;
    /**
     * Weak, so the adapter does not keep a destroyed analysis page alive; get() may return null.
     */
    public WeakReference<ThreadAnalysisFragment> analysisFragmentRef;

    public interface OnClickListener extends PlaylistVideosFragment.PlaylistVideosClickListener {
    }

    public PlaylistDetailPagerAdapter (Context context, FragmentManager fm, Thread thread) {
        super(fm);
        this.context = context;
        this.thread = thread;
    }

    @Override
    public final int getCount() {
        // Fixed at 2. getPageTitle, instantiateItem and getItem handle only positions 0 and 1 and
        // return null for any other.
        return 2;
    }

    @Override
    public final int getItemPosition(Object object) {
        // Marks every page as changed, so replacing thread and calling notifyDataSetChanged
        // recreates the pages through getItem with the new thread.
        return FragmentStatePagerAdapter.POSITION_NONE;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        switch (position) {
            case 0: {
                return context.getString(R.string.nav_item_analysis);
            }
            case 1: {
                return context.getString(R.string.nav_item_playlist);
            }
            default:
                return null;
        }
    }

    @NonNull
    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Returns the page the adapter already holds for this position or a new one from getItem;
        // the casts below assume position 0 holds a ThreadAnalysisFragment and position 1 a
        // PlaylistVideosFragment.
        Fragment createdFragment = (Fragment) super.instantiateItem(container, position);
        switch (position) {
            case 0:
                analysisFragmentRef = new WeakReference<ThreadAnalysisFragment>(
                        (ThreadAnalysisFragment) createdFragment);
                break;
            // mCallbacks is assigned again here because getItem is the only other place that sets
            // it, and getItem does not run for pages the adapter already holds.
            case 1:
                WeakReference<PlaylistVideosFragment> reportsFragmentRef
                        = new WeakReference<>(
                        (PlaylistVideosFragment) createdFragment);
                ((PlaylistVideosFragment) createdFragment).mCallbacks = this.videoClickListener;
                break;
            default:
                break;
        }
        return createdFragment;
    }

    @Override
    public final Fragment getItem(int position) {
        switch (position) {
            case 0:
                return ThreadAnalysisFragment.newInstance(thread);
            case 1:
                PlaylistVideosFragment videosFragment = new PlaylistVideosFragment();
                Bundle bundle = new Bundle();
                // Arguments are saved with the fragment. The mCallbacks field below is not
                // saved.
                bundle.putSerializable("EXTRA_THREAD_ITEM", thread);
                videosFragment.setArguments(bundle);
                videosFragment.mCallbacks = this.videoClickListener;
                return videosFragment;
            default:
                return null;
        }
    }
}
