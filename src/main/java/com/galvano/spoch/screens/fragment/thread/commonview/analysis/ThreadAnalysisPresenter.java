/*
 * Loads and keeps the charts shown on the analysis screen. loadAnalysis builds one unfiltered
 * request and, when filters are given, a second filtered one. Playlists are queried by their video
 * keys and plain threads by the current team. The two results are combined through
 * ChartResultMapper and passed to an AnalysisResultSubscriber, which fills chartInfoCollection and
 * calls back into notifyChartsChanged or resetChartFilters. The view reference is shared with the
 * fragment, which nulls it on destroy, so the view calls here check it first. thread must be set
 * before loadAnalysis, reset or buildThreadArgs is called.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.analysis;

import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.CanvasOwnerTagAnalysisResource;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.UserTagAnalysisResource;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.GetPlaylistAnalysisRequest;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.GetThreadAnalysisRequest;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.ChartResourceCollection;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.TagAnalysisResourceType;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter.ThreadAnalysisFilterResource;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.analysis.adapter.analysislist.ChartInfo;
import com.galvano.spoch.models.analysis.adapter.analysislist.ChartInfoCollection;
import com.galvano.spoch.models.threads.PlaylistContentItem;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.threads.ThreadContentType;
import com.galvano.spoch.utils.ReactiveInteropUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import rx.Single;
import rx.Subscription;

/**
 * Presenter for handling thread analysis
 *
 * @see ThreadAnalysisContract
 */
public class ThreadAnalysisPresenter implements ThreadAnalysisContract.Presenter {

   /**
    * Cleared when a load starts or fails, and set when charts are pushed or an empty playlist is
    * shown; AnalysisResultSubscriber pushes charts only while it is false.
    */
   public final AtomicBoolean loading = new AtomicBoolean(false);
   public ThreadAnalysisContract.View view;
   /**
    * Null after reset; AnalysisResultSubscriber creates it again on the next success.
    */
   public ChartInfoCollection chartInfoCollection;
   /**
    * Copies of both chart lists, taken by resetChartFilters before it prunes them.
    */
   public final ArrayList<ChartInfo> originList;
   public final ArrayList<ChartInfo> filteredList;
   /**
    * The load in flight; it is replaced on each load and unsubscribed by the fragment on destroy.
    */
   @Nullable
   public Subscription subscription = null;


   public ThreadAnalysisPresenter(ThreadAnalysisContract.View view) {
      this.view = view;
      this.originList = new ArrayList<>();
      this.filteredList = new ArrayList<>();
   }

   /**
    * Requests four resource types across the playlist's video keys, together with the context id
    * and thread id; null filters become an empty list. toV1Single turns the result into the
    * rx.Single type that loadAnalysis combines.
    */
   public static Single loadPlaylistAnalysis(Thread thread, List filters, ThreadAnalysisContract.View view) {
      List<String> videoIds = collectPlaylistKeys(thread);
      List<TagAnalysisResourceType> resourceTypes = Arrays.asList(TagAnalysisResourceType.GroupTag,
            TagAnalysisResourceType.User, TagAnalysisResourceType.Team, TagAnalysisResourceType.CanvasOwner);
      String contextId = thread.getContext().id;
      String threadId = thread.getId();
      GetPlaylistAnalysisRequest request = new GetPlaylistAnalysisRequest(contextId, threadId, false,
            resourceTypes, videoIds, filters == null ? new ArrayList<>() : filters);
      return ReactiveInteropUtil.toV1Single(view.getRepository().getPlaylistAnalysis(request));
   }

   /**
    * Reads the presenter's thread field rather than a parameter, so thread must already be set;
    * teamId comes from the caller.
    */
   public final Single loadThreadAnalysis(String teamId, List filters, ThreadAnalysisContract.View view) {
      List<String> threadIds = Collections.singletonList(thread.getId());
      List<TagAnalysisResourceType> resourceTypes = Arrays.asList(TagAnalysisResourceType.GroupTag,
            TagAnalysisResourceType.User, TagAnalysisResourceType.Team, TagAnalysisResourceType.CanvasOwner);
      GetThreadAnalysisRequest request = new GetThreadAnalysisRequest(teamId, false, resourceTypes, threadIds,
            filters == null ? new ArrayList<>() : filters);
      return ReactiveInteropUtil.toV1Single(view.getRepository().getThreadAnalysis(request));
   }

   /**
    * Loads the analysis of the thread; filters can be null.
    */
   public final void loadAnalysis(@Nullable List<ThreadAnalysisFilterResource> filters) {
      Single originData = null;
      Single filteredData = null;

      // thread must be set before this call.
      if (thread.getContentType().equals(ThreadContentType.Playlist)) {

         List<String> videoIds = collectPlaylistKeys(thread);

         // A playlist with no items sends no request: the flag is set, an empty chart list is
         // shown, and showContent is skipped.
         if (videoIds.isEmpty()) {
            loading.set(true);
            if (view != null) view.showCharts(new ArrayList<>());
            return;
         }

         // Without a view no request is built, so originData stays null and nothing is subscribed.
         if (view != null) {
            // The filtered request exists only for a non-empty list; an empty list, for example,
            // yields only the unfiltered request.
            if (filters != null && !filters.isEmpty())
               filteredData = loadPlaylistAnalysis(thread, filters, view);

            originData = loadPlaylistAnalysis(thread, new ArrayList<>(), view);
         }

      } else {
         if (view != null) {

            if (filters != null && !filters.isEmpty())
               filteredData = loadThreadAnalysis(LegacyUserSession.getCurrentTeamId(), filters, view);

            originData = loadThreadAnalysis(LegacyUserSession.getCurrentTeamId(), new ArrayList<>(), view);
         }
      }

      // Cleared before subscribing, so AnalysisResultSubscriber's check lets this load's charts
      // through.
      loading.set(false);

      if (view != null) view.showContent();

      if (originData != null) {
         // zipWith waits for both results and combines them; map handles the unfiltered result on
         // its own.
         Single serviceCall = filteredData != null
               ? originData.zipWith(filteredData, new ChartResultMapper(this))
               : originData.map(new ChartResultMapper(this));

         // The earlier load is dropped, so its result cannot arrive after this one.
         if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
         }

         // With no handler, the subscriber reports its result to the view.
         subscription = serviceCall.subscribe(new AnalysisResultSubscriber(this, filters, null));
      }
   }

   public final void notifyChartsChanged() {
      if (view != null && view.isActive()) {
         // Needs chartInfoCollection to be set.
         view.showCharts(chartInfoCollection.getChartInfos());
      }
   }

   /**
    * Both lists are copied first. Then each collection drops every chart where no selectable item
    * is free of a user (user and canvas-owner charts, shown by name), as meeting mode asks. A chart
    * with no items is dropped too.
    */
   public final void resetChartFilters() {
      originList.clear();
      filteredList.clear();

      originList.addAll(chartInfoCollection.getChartInfosOrigin());
      filteredList.addAll(chartInfoCollection.getChartInfosFiltered());

      // Example: items {user, canvas owner} make noneMatch true and the chart is removed; items
      // {user, any other type} make it false and the chart stays.
      chartInfoCollection.getChartInfosOrigin().removeIf(new Predicate<ChartInfo>() {
         @Override
         public boolean test(ChartInfo chartInfo) {
            return chartInfo.getSelectableItems().stream().noneMatch(selectableItem -> {
               // Meeting mode hides people: only tags that name no user keep a chart.
               return !(selectableItem instanceof UserTagAnalysisResource)
                     && !(selectableItem instanceof CanvasOwnerTagAnalysisResource);
            });
         }
      });


      chartInfoCollection.getChartInfosFiltered().removeIf(new Predicate<ChartInfo>() {
         @Override
         public boolean test(ChartInfo chartInfo) {
            return chartInfo.getSelectableItems().stream().noneMatch(selectableItem -> {
               // Meeting mode hides people: only tags that name no user keep a chart.
               return !(selectableItem instanceof UserTagAnalysisResource)
                     && !(selectableItem instanceof CanvasOwnerTagAnalysisResource);
            });
         }
      });

      // The pruned charts are pushed to the view if it is active.
      notifyChartsChanged();
   }

   public final Bundle buildThreadArgs() {
      Thread passedThread = this.thread;
      Bundle extras = new Bundle();
      // The fragment's saveState adds any selected filters on top of these keys.
      extras.putSerializable("thread_id", passedThread.getId());
      extras.putBoolean("ARG_HAS_EDIT_MODE", false);
      extras.putBoolean("ARG_IS_EDIT_THREAD_HEADER", true);
      return extras;
   }

   /**
    * The thread whose analysis is loaded
    */
   public Thread thread;

   /**
    * Nulling the collection makes the next success build a new one; the view's filters are then
    * cleared and unfiltered charts loaded.
    */
   public final void reset() {
      // reset list of charts
      chartInfoCollection = null;
      if (view != null) view.showEmptyState();
      loadAnalysis(null);
   }

   /**
    * Returns an empty list for a non-playlist or for a playlist without content; keys keep the
    * playlist's order.
    */
   public static ArrayList<String> collectPlaylistKeys(Thread playList) {
      ArrayList<String> videoIds = new ArrayList<>();
      boolean isPlaylist =
            playList.getContentType().equals(ThreadContentType.Playlist) &&
                  playList.getThreadContentPlaylist() != null;

      if (isPlaylist) {
         for (PlaylistContentItem item : playList.getThreadContentPlaylist().getPlaylistThreadsTotal().getItems()) {
            videoIds.add(item.getKey());
         }
      }

      return videoIds;
   }

   /**
    * An inner class, so each result is tied to a presenter; AnalysisResultSubscriber treats a null
    * filteredCharts as a signal to use originCharts.
    */
   public class AnalysisLoadResult {
      @NonNull
      public final ChartResourceCollection originCharts;
      @Nullable
      public final ChartResourceCollection filteredCharts;

      public AnalysisLoadResult(@NonNull ChartResourceCollection originCharts,
                                @Nullable ChartResourceCollection filteredCharts) {
         this.originCharts = originCharts;
         this.filteredCharts = filteredCharts;
      }
   }


}
