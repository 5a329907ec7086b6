/*
 * Applies a filter-update signal to the presenter's chart collection. False copies the presenter's
 * stored origin and filtered lists into the collection and notifies the charts. True resets the
 * filters instead. Nothing happens while the collection is null or has no original charts.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.analysis;

import com.galvano.spoch.models.analysis.adapter.analysislist.ChartInfoCollection;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class FilterResultConsumer implements ThreadAnalysisAdapter.OnFilterUpdaterListener, Consumer {
    public final ThreadAnalysisFragment fragment;

    public FilterResultConsumer(ThreadAnalysisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object t) {
        Boolean reset = (Boolean) t;

        ThreadAnalysisPresenter presenter = fragment.presenter;
        ChartInfoCollection collection = presenter.chartInfoCollection;
        if (collection != null && !collection.getChartInfosOrigin().isEmpty()) {
            // Each list is replaced only when the presenter's copy is non-empty. An empty stored
            // list leaves the collection's current entries in place.
            if (!reset) {
                ArrayList origin = presenter.originList;
                ArrayList filter = presenter.filteredList;
                if (!origin.isEmpty()) {
                    presenter.chartInfoCollection.getChartInfosOrigin().clear();
                    presenter.chartInfoCollection.getChartInfosOrigin().addAll(origin);
                }
                if (!filter.isEmpty()) {
                    presenter.chartInfoCollection.getChartInfosFiltered().clear();
                    presenter.chartInfoCollection.getChartInfosFiltered().addAll(filter);
                }
                presenter.notifyChartsChanged();
                return;
            }
            presenter.resetChartFilters();
        }
    }
}
