/*
 * Reacts only to page selection, ignoring scroll events. The selected position becomes a
 * TabPosition and is stored on the fragment's pager adapter. Next, the thread's update Date from
 * the presenter is compared with the one held by the analysis or annotations child fragment, and
 * that tab is refreshed through refreshTab when they differ. The comments tab is instead reloaded
 * through its presenter with a new callbacks object.
 */
package com.galvano.spoch.screens.fragment.thread.detail;

import androidx.viewpager.widget.ViewPager;

import com.galvano.spoch.screens.fragment.thread.annotations.ThreadAnnotationPreviewsFragment;
import com.galvano.spoch.screens.fragment.thread.commonview.analysis.ThreadAnalysisFragment;
import com.galvano.spoch.screens.fragment.thread.detail.ThreadDetailPagerAdapter.TabPosition;

import java.util.Date;

/**
 * Keeps pagerAdapter.currentTab in step with the pager and refreshes the page that comes into
 * view. Does nothing until a thread is loaded.
 */
class ThreadPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Read at each selection, so presenter and pagerAdapter are looked up then rather than
     * captured at construction.
     */
    public final ThreadFragment fragment;

    public ThreadPageChangeListener(ThreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float v, int i) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        if (this.fragment.presenter.getThread() != null) {
            ThreadDetailPagerAdapter adapter = this.fragment.pagerAdapter;
            // Relies on the pager pages being in the same order as the enum constants: position 1
            // maps to the second declared constant, and a position past the last constant throws.
            TabPosition currentTab = TabPosition.values()[position];
            // Each case stores the matching constant; any other constant falls to default and
            // leaves currentTab as it was.
            switch (currentTab) {
                case ANALYSIS:
                    adapter.currentTab = TabPosition.ANALYSIS;
                    break;
                case ANNOTATIONS:
                    adapter.currentTab = TabPosition.ANNOTATIONS;
                    break;
                case COMMENTS:
                    adapter.currentTab = TabPosition.COMMENTS;
                    break;
                default:
                    break;
            }
            // Read once and used by whichever branch runs below.
            Date updated = this.fragment.presenter.getThread().getUpdated();

            if (position == TabPosition.ANALYSIS.ordinal()) {
                ThreadAnalysisFragment analysisFragment = null;
                // A missing or emptied reference means the tab's fragment is not available, so no
                // refresh is made.
                if (this.fragment.pagerAdapter.analysisFragmentRef != null) {
                    analysisFragment = this.fragment.pagerAdapter.analysisFragmentRef.get();
                }
                // != compares Date references, so a different instance with the same time still
                // refreshes.
                if (analysisFragment != null && updated != analysisFragment.presenter.thread.getUpdated()) {
                    this.fragment.pagerAdapter.refreshTab(position, null);
                }
            } else if (position == TabPosition.ANNOTATIONS.ordinal()) {
                ThreadAnnotationPreviewsFragment annotationPreviewsFragment = null;

                if (this.fragment.pagerAdapter.annotationsFragmentRef != null) {
                    annotationPreviewsFragment = this.fragment.pagerAdapter.annotationsFragmentRef.get();
                }

                if (annotationPreviewsFragment != null
                        && updated != annotationPreviewsFragment.getAnnotationsViewModel().mThread.getUpdated()) {
                    this.fragment.pagerAdapter.refreshTab(position, null);
                }
            } else if (position == TabPosition.COMMENTS.ordinal()
                    && this.fragment.pagerAdapter.getCommentsFragment() != null) {
                // The condition above has already checked getCommentsFragment for null before this
                // second call.
                ThreadFragmentCallbacks onRefresh = new ThreadFragmentCallbacks(2,
                        fragment);
                // The comments tab reloads on every selection, with no date check.
                this.fragment.pagerAdapter.getCommentsFragment().presenter.refreshComments(onRefresh,
                        false);
            }

            // Comment box visibility depends on the current tab, so it is re-evaluated after each
            // page change.
            this.fragment.hideShareDialog();
        }
    }
}
