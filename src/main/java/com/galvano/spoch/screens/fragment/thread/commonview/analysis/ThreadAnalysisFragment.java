/*
 * Hosts the thread analysis list. onCreateView creates the presenter or reattaches an existing
 * one, builds the ThreadAnalysisAdapter, picks a grid layout and subscribes to meeting-mode
 * events. onViewCreated then sets the thread on the presenter and either resets or loads using the
 * adapter's current filters. The presenter calls back through the View methods (showCharts,
 * showEmptyState, getFilters, hasData, showError), which fill or read the adapter. saveState packs
 * the thread arguments plus any selected filters. onDestroy detaches the view and cancels both the
 * meeting-mode subscription and the presenter's running load. initAdapter reads contextRef, so
 * contextRef must hold a context before an adapter is built.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.analysis;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.data.threadAnalysis.repositories.ThreadAnalysisRepository;
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService;
import com.galvano.spoch.models.analysis.adapter.analysislist.ChartInfo;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.networks.services.ServiceResultMapper;
import com.galvano.spoch.screens.dialog.profile.ThreadHeaderAction;
import com.galvano.spoch.utils.AnnotationAdapterUtil;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment to show thread analysis
 */
@AndroidEntryPoint
public class ThreadAnalysisFragment extends Hilt_ThreadAnalysisFragment
      implements ThreadAnalysisContract.View,
      View.OnFocusChangeListener,
      ThreadAnalysisEvents {

   public RecyclerView recyclerView;
   public ThreadAnalysisPresenter presenter;
   public ThreadAnalysisAdapter adapter;
   public RecyclerView.LayoutManager layoutManager;

   @Inject
   public ThreadAnalysisRepository threadAnalysisRepository;

   @Inject
   public MeetingModeService meetingModeService;

   @Inject
   public DeviceInfo deviceInfo;

   /**
    * Meeting-mode event subscription; it is disposed before each resubscribe and again on destroy.
    */
   public Disposable dataObserver;

   /**
    * Filters handed to the adapter the next time it is created
    */
   public ArrayList pendingFilters = null;

   /**
    * initAdapter and onViewCreated read the thread back by parsing these same arguments.
    */
   public static ThreadAnalysisFragment newInstance(Thread thread) {
      ThreadAnalysisFragment fragment = new ThreadAnalysisFragment();
      ThreadAnalysisBundleConfig args = new ThreadAnalysisBundleConfig(thread);
      Bundle bundle = new Bundle();
      bundle.putSerializable("THREAD", args.getThread());
      fragment.setArguments(bundle);
      return fragment;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Bundle extras = getArguments();
      ThreadAnalysisBundleConfig args = ThreadAnalysisBundleParser.Companion.parse(extras);

      // keep the thread already set on the presenter
      if (presenter.thread == null) presenter.thread = args.getThread();

      // presenter.view is this fragment, so this reads the adapter's filter list. A null or empty
      // list resets and loads unfiltered charts; otherwise filtered and unfiltered charts are both
      // requested.
      List listFilters = presenter.view.getFilters();
      if (listFilters == null || listFilters.isEmpty()) presenter.reset();
      else presenter.loadAnalysis(presenter.view.getFilters());
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      configureLayoutManager();
   }

   /**
    * Tablet landscape gets two staggered vertical columns; phones and tablet portrait get a
    * one-column grid. The method runs again on configuration change, so rotating the device swaps
    * the layout.
    */
   public void configureLayoutManager() {
      boolean isTablet = getResources().getBoolean(R.bool.is_tablet);

      if (isTablet) {
         if (getResources().getConfiguration().orientation
               == Configuration.ORIENTATION_LANDSCAPE) {
            //  Tablet Landscape
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
         } else {
            // Tablet portrait mode
            layoutManager = new GridLayoutManager(contextRef.get(), 1);
         }
      } else {
         layoutManager = new GridLayoutManager(contextRef.get(), 1);
      }

      recyclerView.setLayoutManager(layoutManager);
   }

   /**
    * Builds the arguments that restore this screen, together with the selected filters.
    *
    * @return the arguments bundle
    */
   public Bundle saveState() {

      // saveState can run before onCreateView, so it builds the adapter itself, setting a context
      // first.
      if (adapter == null) {
         if (contextRef == null) {
            contextRef = new WeakReference<>(getContext());
         }

         initAdapter();
      }

      ArrayList savedTags = (ArrayList) adapter.filters;

      if (presenter == null) presenter = new ThreadAnalysisPresenter(this);

      // Filters are added under ARG_FILTERED_TAGS only when at least one is selected; otherwise
      // the plain thread arguments are returned.
      if (savedTags != null && savedTags.size() > 0) {
         ArrayList filteredTags = AnnotationAdapterUtil.convertFilters(savedTags);
         Bundle extras = presenter.buildThreadArgs();
         extras.putSerializable("ARG_FILTERED_TAGS", filteredTags);
         return extras;
      }

      return presenter.buildThreadArgs();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.fragment_analysis_list, container, false);

      recyclerView = rootView.findViewById(R.id.analysis_recycler_view);
      // A presenter kept from an earlier view is reattached here, because onDestroy nulls its
      // view.
      if (presenter == null) presenter = new ThreadAnalysisPresenter(this);
      else presenter.view = this;
      initAdapter();
      configureLayoutManager();
      recyclerView.setHasFixedSize(false);
      // Zero durations make list changes show at once, without animation.
      recyclerView.getItemAnimator().setAddDuration(0);
      recyclerView.getItemAnimator().setChangeDuration(0);
      recyclerView.getItemAnimator().setMoveDuration(0);
      recyclerView.getItemAnimator().setRemoveDuration(0);
      recyclerView.setAdapter(adapter);
      recyclerView.setNestedScrollingEnabled(true);

      // Disposing first keeps a repeated onCreateView from leaving two live subscriptions.
      if (dataObserver != null && !dataObserver.isDisposed()) dataObserver.dispose();
      // Events are subscribed on the io scheduler and delivered on the main thread; the second and
      // third arguments handle errors and completion.
      dataObserver = meetingModeService.getMeetingModeEvents()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                  new FilterResultConsumer(this),
                  new ServiceResultMapper(21),
                  new ThreadHeaderAction(0));

      return rootView;
   }

   public void initAdapter() {
      Bundle extras = getArguments();
      Thread thread = ThreadAnalysisBundleParser.Companion.parse(extras).getThread();

      ArrayList filters = new ArrayList<>();

      // Pending filters are used once and then cleared, so the next adapter built starts with an
      // empty list.
      if (pendingFilters != null) {
         filters = pendingFilters;
         pendingFilters = null;
      }

      adapter = new ThreadAnalysisAdapter(contextRef.get(),
            thread,
            deviceInfo,
            filters);
      adapter.listener = new FilterResultConsumer(this);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();

      if (dataObserver != null && !dataObserver.isDisposed()) dataObserver.dispose();

      // With the view nulled, later results skip the guarded view calls; the running load is then
      // unsubscribed.
      presenter.view = null;

      if (presenter.subscription != null && !presenter.subscription.isUnsubscribed()) {
         presenter.subscription.unsubscribe();
         presenter.subscription = null;
      }

   }

   /**
    * Clearing the adapter's list in place also empties what getFilters returns on later calls.
    */
   @Override
   public void showEmptyState() {
      if (adapter != null) {

         if (adapter.filters != null) {
            adapter.filters.clear();
         }
      }
   }

   /**
    * A null list leaves the adapter unchanged; otherwise its charts are replaced and the whole
    * list is redrawn.
    */
   @Override
   public void showCharts(List<ChartInfo> chartInfos) {
      if (chartInfos != null) {
         adapter.chartInfos.clear();
         adapter.chartInfos.addAll(chartInfos);
         adapter.notifyDataSetChanged();
      }
   }

   @Override
   public ThreadAnalysisRepository getRepository() {
      return threadAnalysisRepository;
   }

   @Override
   public ArrayList getFilters() {

      // Returns null before any adapter exists; onViewCreated treats that the same as no filters.
      return adapter != null ? (ArrayList) adapter.filters : null;
   }

   @Override
   public void onFocusChange(View v, boolean hasFocus) {

   }

   /**
    * @return the current meeting mode state
    */
   @Override
   public boolean hasData() {
      // Meeting-mode state; when it is true, AnalysisResultSubscriber prunes the charts through
      // resetChartFilters.
      return meetingModeService.getMeetingModeState().getValue();
   }

   @Override
   public void showError(int message) {
      // The default message is shown whatever id is passed in.
      onShowError(R.string.string_error_default_message);
   }
}
