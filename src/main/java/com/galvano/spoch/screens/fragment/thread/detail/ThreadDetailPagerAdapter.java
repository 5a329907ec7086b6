/*
 * Supplies the three pages of the thread detail screen (analysis, annotations, comments) to a
 * ViewPager through FragmentStatePagerAdapter. getItem builds each page's fragment from the
 * current thread, and instantiateItem records the live instance of each page in a weak reference.
 * refreshTab later uses those references to push a changed thread into an existing page without
 * recreating it. Because getItemPosition answers POSITION_NONE and saveState drops the saved
 * fragment states, a data-set change rebuilds every page, and instantiateItem carries the analysis
 * filters from the old instance to the new one.
 */
package com.galvano.spoch.screens.fragment.thread.detail;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager.widget.PagerAdapter;

import com.galvano.spoch.databinding.LayoutFragmentThreadAnnotationsBinding;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.screens.fragment.thread.annotations.ActivityCreationExtrasProvider;
import com.galvano.spoch.screens.fragment.thread.annotations.ActivityViewModelFactoryProvider;
import com.galvano.spoch.screens.fragment.thread.annotations.ActivityViewModelStoreProvider;
import com.galvano.spoch.screens.fragment.thread.annotations.AnnotationPreviewModel;
import com.galvano.spoch.screens.fragment.thread.annotations.AnnotationPreviewsUIState;
import com.galvano.spoch.screens.fragment.thread.annotations.GetIntentForAnnotationReplyCallback;
import com.galvano.spoch.screens.fragment.thread.annotations.OnAnnotationPreviewItemClickedCallbackListener;
import com.galvano.spoch.screens.fragment.thread.annotations.ThreadAnnotationPreviewsFragment;
import com.galvano.spoch.screens.fragment.thread.annotations.ThreadAnnotationPreviewsFragmentArguments;
import com.galvano.spoch.screens.fragment.thread.annotations.ThreadAnnotationPreviewsFragmentArgumentsProvider;
import com.galvano.spoch.screens.fragment.thread.annotations.ThreadAnnotationsViewModel;
import com.galvano.spoch.screens.fragment.thread.comment.ThreadCommentsFragment;
import com.galvano.spoch.screens.fragment.thread.commonview.analysis.ThreadAnalysisAdapter;
import com.galvano.spoch.screens.fragment.thread.commonview.analysis.ThreadAnalysisFragment;
import com.galvano.spoch.utils.recyclerviews.ReturnToTopUtilityCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.FlowKt;

public class ThreadDetailPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Held weakly, so this reference alone does not keep the activity from being collected; only
     * getItem reads it, for the annotations page.
     */
    public final WeakReference<FragmentActivity> activityRef;
    /**
     * Both refreshTab and getItem read this field, so replacing it before calling refreshTab or
     * before a rebuild makes the pages see the new thread.
     */
    public Thread thread;
    public final String roomId;
    /**
     * Non-null only inside instantiateItem, between taking the old fragment's filters and giving them to the new
     * one.
     */
    public ArrayList pendingFilters = null;
    public final Context context;
    /**
     * Set in instantiateItem each time its page is created; it stays null until then, and the
     * fragment behind it may be collected later.
     */
    public WeakReference<ThreadAnalysisFragment> analysisFragmentRef;
    public WeakReference<ThreadAnnotationPreviewsFragment> annotationsFragmentRef;
    public WeakReference<ThreadCommentsFragment> commentsFragmentRef;
    /**
     * Starts at the first constant, ANALYSIS.
     */
    public TabPosition currentTab = TabPosition.values()[0];
    public final ReturnToTopUtilityCallback returnToTopCallback;
    public final OnAnnotationPreviewItemClickedCallbackListener annotationClickListener;
    public final GetIntentForAnnotationReplyCallback replyCallback;

    /**
     * Returns null both before the comments page is first instantiated and after its fragment has
     * been collected.
     */
    public ThreadCommentsFragment getCommentsFragment() {
        if (commentsFragmentRef != null) {
            return (ThreadCommentsFragment) commentsFragmentRef.get();
        }
        return null;
    }

    public ThreadDetailPagerAdapter(Context context, WeakReference<FragmentActivity> activity, FragmentManager fm, Thread thread, String roomId, ReturnToTopUtilityCallback returnToTopCallback, OnAnnotationPreviewItemClickedCallbackListener annotationClickListener, GetIntentForAnnotationReplyCallback replyCallback) {
        super(fm);
        this.context = context;
        this.activityRef = activity;
        this.thread = thread;
        this.roomId = roomId;
        this.returnToTopCallback = returnToTopCallback;
        this.annotationClickListener = annotationClickListener;
        this.replyCallback = replyCallback;
    }

    /**
     * position indexes TabPosition.values(), so it must be 0..2 or this throws. The analysis and
     * annotations branches dereference their weak references unchecked. Call this only after
     * instantiateItem has created that page and while it is still alive.
     */
    public void refreshTab(int position, ThreadFragment parentFragment) {

        switch (TabPosition.values()[position]) {
            case ANALYSIS: {
                ThreadAnalysisFragment analysisFragment = (ThreadAnalysisFragment) analysisFragmentRef.get();
                ThreadAnalysisAdapter adapter = analysisFragment.adapter;
                // The analysis adapter and its presenter each hold their own thread reference, so
                // both are replaced before notifyDataSetChanged redraws the list and reset
                // restarts the presenter.
                adapter.thread = thread;
                analysisFragment.presenter.thread = thread;
                adapter.notifyDataSetChanged();
                ((ThreadAnalysisFragment) analysisFragmentRef.get()).presenter.reset();
                break;
            }
            // The comments page gets no refresh here, and parentFragment.hideLoading is not called
            // for it.
            case COMMENTS:
                break;
            case ANNOTATIONS: {
                ThreadAnnotationPreviewsFragment annotationsFragment = (ThreadAnnotationPreviewsFragment) annotationsFragmentRef.get();
                // Reply pagers are cleared before setupInitialState, so no pager from the old
                // thread survives into the new state.
                annotationsFragment.getAnnotationsViewModel().getMAnnotationReplyPagers().clear();
                ThreadAnnotationsViewModel viewModel = annotationsFragment.getAnnotationsViewModel();
                viewModel.mThread = thread;
                viewModel.setupInitialState(thread);
                // An empty selectedReplyId means no annotation was selected, so the code skips to
                // hiding the loading indicator.
                if (annotationsFragment.selectedReplyId.length() > 0) {
                    // Scroll back to the previously selected annotation, if it is still there
                    Iterator iterator = annotationsFragment.getAnnotationsViewModel().getUiState().getValue().getAnnotations().iterator();
                    AnnotationPreviewModel selected;
                    // Linear search by canvas id over the refreshed annotations. For example, with
                    // annotations [a, b, c] and b selected, the loop stops at b and the scroll
                    // goes to index 1.
                    do {
                        if (!iterator.hasNext()) {
                            // The selected annotation is no longer in the list, so this finishes
                            // the refresh and returns.
                            if (parentFragment != null) {
                                parentFragment.hideLoading();
                            }
                            return;
                        }
                        selected = (AnnotationPreviewModel) iterator.next();
                    } while (!selected.getCanvasId().equals(annotationsFragment.selectedReplyId));
                    // indexOf scans the same list again to turn the matched element into a list
                    // position for the scroll.
                    int index = annotationsFragment.getAnnotationsViewModel().getUiState().getValue().getAnnotations().indexOf(selected);
                    LayoutFragmentThreadAnnotationsBinding binding = annotationsFragment.binding;
                    binding.annotationsList.smoothScrollToPosition(index);
                    // On this branch hideLoading is not called here; parentFragment is passed to
                    // updateAndOpenAnnotationRepliesList instead.
                    if (selected.getReplyCount() > 0) {
                        annotationsFragment.getAnnotationsViewModel().updateAndOpenAnnotationRepliesList(selected, parentFragment);
                        return;
                    }
                    if (parentFragment != null) {
                        parentFragment.hideLoading();
                    }
                    return;
                }
                if (parentFragment != null) {
                    parentFragment.hideLoading();
                }
                break;
            }
        }
    }

    @Override
    public int getCount() {
        // show 3 total pages.
        return TabPosition.values().length;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {

        // The previous analysis fragment is read before super.instantiateItem, which may return a
        // different instance for this position.
        ThreadAnalysisFragment currentAnalysisFragment = null;
        if (analysisFragmentRef != null) {
            currentAnalysisFragment = (ThreadAnalysisFragment) analysisFragmentRef.get();
        }

        TabPosition currentPosition = TabPosition.values()[position];

        // The casts below assume each position yields the fragment type getItem creates for it.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        switch (currentPosition) {
            case ANALYSIS:

                // If the page was not recreated, this is the same instance that super returned,
                // and its own filters are handed back to it.
                if (currentAnalysisFragment != null) {
                    // carry the filters of the previous instance over to the new one
                    this.pendingFilters = currentAnalysisFragment.getFilters();
                }

                WeakReference weakFragmentComparisonRef = this.analysisFragmentRef = new WeakReference<>((ThreadAnalysisFragment) fragment);

                // The field is cleared at once, so filters from one instantiation cannot reach a
                // later one.
                ArrayList currentPendingFilters = pendingFilters;
                pendingFilters = null;

                if (currentPendingFilters != null) {
                    ThreadAnalysisFragment newFragment = (ThreadAnalysisFragment) weakFragmentComparisonRef.get();
                    if (newFragment != null) {
                        // The filters are stored in the new fragment's pendingFilters field rather
                        // than passed through its arguments.
                        newFragment.pendingFilters = currentPendingFilters;
                    }
                }
                break;
            case COMMENTS:
                this.commentsFragmentRef = new WeakReference<>((ThreadCommentsFragment) fragment);
                break;
            case ANNOTATIONS:
                this.annotationsFragmentRef = new WeakReference<>((ThreadAnnotationPreviewsFragment) fragment);
                break;
        }

        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // always recreate the pages
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // An index outside 0..2 throws here before any resource lookup.
        switch (TabPosition.values()[position]) {

            case ANALYSIS:
                return this.context.getString(2131952926);
            case COMMENTS:
                return this.context.getString(2131952927);
            case ANNOTATIONS:
                    return this.context.getString(2131952925);
        }
        //unreachable code
        return null;
    }

    @Override
    public Fragment getItem(int position) {

        // The comments page gets its room id and thread through fragment arguments, the
        // annotations page through an activity-scoped view model, and the analysis page through
        // newInstance.
        switch (TabPosition.values()[position]) {

            case COMMENTS: {
                Fragment fragment = new ThreadCommentsFragment(returnToTopCallback);
                Bundle bundle = new Bundle();
                bundle.putString("EXTRA_ROOM_ID", roomId);
                // The fragment gets the thread held in the field when the page is built; a later
                // reassignment of the field reaches it only through a rebuild.
                bundle.putSerializable("EXTRA_THREAD_ITEM", thread);
                fragment.setArguments(bundle);
                return fragment;
            }

            case ANNOTATIONS: {
                FragmentActivity activity = activityRef.get();
                // the annotations fragment reads its arguments from an activity-scoped view model
                ActivityViewModelFactoryProvider factoryProducer = new ActivityViewModelFactoryProvider(activity);
                ((ThreadAnnotationPreviewsFragmentArgumentsProvider) new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ThreadAnnotationPreviewsFragmentArgumentsProvider.class),
                        new ActivityViewModelStoreProvider(activity), factoryProducer,
                        new ActivityCreationExtrasProvider(null, activity))
                        .getValue()).setArguments(new ThreadAnnotationPreviewsFragmentArguments(thread));
                return new ThreadAnnotationPreviewsFragment(returnToTopCallback, annotationClickListener, replyCallback);
            }

            // Default shares the ANALYSIS branch, so any constant without its own case gets an
            // analysis page.
            default:
            case ANALYSIS:
                return ThreadAnalysisFragment.newInstance(thread);
        }
    }

    @Override
    public Parcelable saveState() {
        // With the "states" array nulled, restoring the adapter brings back no fragment saved
        // state, and the pages start again from the arguments getItem gives them.
        Bundle bundle = (Bundle) super.saveState();
        if (bundle != null) {
            bundle.putParcelableArray("states", null); // Never maintain any states from the base class, just null it out
        }
        return bundle;
    }

    /**
     * Enum order sets page order and index: ANALYSIS 0, ANNOTATIONS 1, COMMENTS 2. Reordering
     * changes which page each position shows. Adding a constant needs a case in getItem and
     * getPageTitle.
     */
    public enum TabPosition {
        ANALYSIS,
        ANNOTATIONS,
        COMMENTS,
    }
}
