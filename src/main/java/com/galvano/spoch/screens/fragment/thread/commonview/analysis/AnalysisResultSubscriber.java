/*
 * Finishes one analysis load for ThreadAnalysisPresenter. On success it turns the unfiltered chart
 * resources into ChartInfo objects on the presenter's chartInfoCollection. When filters were
 * given, it also builds a filtered list in which each origin chart takes its usage count and
 * selectable items from the matching filtered chart, or zero and none when there is no match. It
 * then reports to the NetworkResultHandler if one was given; otherwise it prunes the charts for
 * meeting mode and pushes them to an active view. Failures, whether thrown or returned as a
 * GalvanoResult error, clear the presenter's loading flag and go to the handler or to a default
 * error message.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.analysis;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.R;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.ChartResource;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.ChartResourceCollection;
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult;
import com.galvano.spoch.main.data.utils.galvanoResult.exceptionErrors.ExceptionError;
import com.galvano.spoch.models.analysis.adapter.analysislist.ChartInfo;
import com.galvano.spoch.models.analysis.adapter.analysislist.ChartInfoCollection;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.SingleSubscriber;

/**
 * Receives the loaded analysis and hands it to the presenter and its view.
 */
class AnalysisResultSubscriber extends SingleSubscriber<GalvanoResult<ThreadAnalysisPresenter.AnalysisLoadResult>> {
   public final ThreadAnalysisPresenter presenter;
   /**
    * The filters the load was made with; when null, no filtered list is built.
    */
   public final List filters;
   /**
    * When null, results go to the presenter's view instead; loadAnalysis passes null here.
    */
   public final NetworkResultHandler handler;

   public AnalysisResultSubscriber(ThreadAnalysisPresenter presenter, List filters, NetworkResultHandler handler) {
      this.presenter = presenter;
      this.filters = filters;
      this.handler = handler;
   }

   @Override
   public void onError(Throwable error) {
      // Cleared on failure, so a later successful load is allowed to push its charts.
      this.presenter.loading.set(false);
      if (this.handler != null) {
         // Retrofit errors are passed on as they are; any other throwable is wrapped with
         // fromThrowable first.
         if (error instanceof RetrofitException)
            this.handler.onError((RetrofitException) error);
         else
            this.handler.onError(RetrofitException.fromThrowable(error));
      } else {
         if (this.presenter.view != null && this.presenter.view.isActive()) {
            if (this.presenter.view != null) this.presenter.view.finishScreen();
            this.presenter.view.showError(R.string.string_error_default_message);
         }
      }
   }

   @Override
   public void onSuccess(GalvanoResult<ThreadAnalysisPresenter.AnalysisLoadResult> value) {
      if (value instanceof GalvanoResult.Success) {
         // The collection is null after reset, so the first success after a reset creates a new
         // one.
         if (this.presenter.chartInfoCollection == null)
            this.presenter.chartInfoCollection = new ChartInfoCollection();

         ThreadAnalysisPresenter.AnalysisLoadResult data = ((GalvanoResult.Success<ThreadAnalysisPresenter.AnalysisLoadResult>) value).getData();
         ArrayList<ChartInfo> originInfos = new ArrayList<>();
         for (ChartResource chartRecource :
               data.originCharts.getItems()) originInfos.add(new ChartInfo(chartRecource));

         this.presenter.chartInfoCollection.setChartInfosOrigin(originInfos);

         if (Objects.nonNull(this.filters)) {
            ArrayList<ChartInfo> filteredInfos = new ArrayList<>();
            // With no filtered collection the origin one is used, so every origin chart finds
            // itself as its match and keeps its own count.
            ChartResourceCollection filteredCharts = data.filteredCharts == null ?
                  data.originCharts : data.filteredCharts;
            for (ChartResource chartRecource :
                  filteredCharts.getItems())
               filteredInfos.add(new ChartInfo(chartRecource));

            ArrayList<ChartInfo> infosOriginFiltered =
                  new ArrayList<>(this.presenter.chartInfoCollection.getChartInfosOrigin());
            for (ChartInfo chartinfo : infosOriginFiltered) {
               // Charts are matched through ChartInfo's equals, because contains and indexOf both
               // rely on it.
               if (filteredInfos.contains(chartinfo)) {
                  chartinfo.getChart().setTotalUsageCount(
                        filteredInfos.get(filteredInfos.indexOf(chartinfo)).getChart()
                              .getTotalUsageCount());
                  chartinfo.setSelectableItems(
                        filteredInfos.get(filteredInfos.indexOf(chartinfo))
                              .getSelectableItems());
               } else {
                  // A chart missing from the filtered result shows zero uses and an empty list of
                  // selectable items.
                  chartinfo.getChart().setTotalUsageCount(0);
                  chartinfo.setSelectableItems(new ArrayList<>());
               }
            }

            this.presenter.chartInfoCollection.setChartInfosFiltered(infosOriginFiltered);
         }


         if (this.handler != null) {
            this.handler.onSuccess();
         } else {
            // hasData is read only while the view is attached.
            if (this.presenter.view != null && this.presenter.view.hasData()) this.presenter.resetChartFilters();

            if (this.presenter.view != null && this.presenter.view.isActive()) {
               if (this.presenter.view != null) this.presenter.view.finishScreen();
               // The flag lets charts be pushed only once per load: loadAnalysis clears it before
               // subscribing, and this first success sets it.
               if (!this.presenter.loading.get()) {
                  this.presenter.loading.set(true);
                  this.presenter.notifyChartsChanged();
               }
            }
         }
      } else {
         this.presenter.loading.set(false);
         if (this.handler != null) {

            // Any result that is not a Success is treated as an Error at this point.
            GalvanoResult.Error error =
                  (GalvanoResult.Error) value;

            // The underlying throwable is unwrapped from an ExceptionError; any other cause is
            // reported with a null throwable.
            if (error.getCause() instanceof ExceptionError) {
               this.handler.onError(RetrofitException.fromThrowable(((ExceptionError) error.getCause()).getCause()));
            } else {
               this.handler.onError(RetrofitException.fromThrowable(null));
            }
         } else {
            if (this.presenter.view != null && this.presenter.view.isActive()) {
               if (this.presenter.view != null) this.presenter.view.finishScreen();
               this.presenter.view.showError(R.string.string_error_default_message);
            }
         }
      }

   }
}
