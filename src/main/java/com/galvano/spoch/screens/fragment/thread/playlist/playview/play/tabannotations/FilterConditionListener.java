/*
 * Forwards each filter-condition update from the annotation list to a TabTimeTagFragment. It
 * stores the condition on the fragment and, when one is set, on the fragment's
 * PlaylistPlayerPagerAdapter, so the fragment can reapply it when its view is rebuilt.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabannotations;

import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.PlaylistPlayerPagerAdapter;
import com.galvano.spoch.views.adapters.AnnotationListViewAdapter;

public final class FilterConditionListener implements AnnotationListViewAdapter.OnFilterConditionUpdatedListener {
                /**
                 * Selects the switch branch; the fragment creates this listener with mode 1, and
                 * both branches store the condition the same way.
                 */
                public final int mode;
                public final TabTimeTagFragment fragment;

    public FilterConditionListener( TabTimeTagFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onFilterConditionUpdated(AnnotationListViewAdapter.FilterCondition s) {
        switch(this.mode) {
            case 0:
                TabTimeTagFragment target = fragment;
                target.filterCondition = s;
                // The pager adapter may not be assigned yet, so it is updated only when non-null.
                PlaylistPlayerPagerAdapter holder = target.pagerHolder;
                if (holder != null) {
                    PlaylistPlayerPagerAdapter adapter = holder;
                    adapter.filterCondition = s;
                }
                return;
            default:
                target = fragment;
                target.filterCondition = s;
                holder = target.pagerHolder;
                if (holder != null) {
                    PlaylistPlayerPagerAdapter pagerAdapter = holder;
                    pagerAdapter.filterCondition = s;
                }
        }
    }

}
