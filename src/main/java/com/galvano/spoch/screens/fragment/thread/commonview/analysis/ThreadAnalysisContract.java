/*
 * Declares the contract for the thread analysis screen. The view shows content, the empty state,
 * charts or an error string resource, exposes its repository and filters, and can close the
 * screen. The presenter interface declares no methods.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.analysis;

import androidx.annotation.StringRes;

import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.main.data.threadAnalysis.repositories.ThreadAnalysisRepository;
import com.galvano.spoch.models.analysis.adapter.analysislist.ChartInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * This specify the contract between the view and the presenter.
 */
public class ThreadAnalysisContract {

    public interface View extends BaseView<Presenter> {

        void showContent();

        void showEmptyState();

        boolean hasData();

        void showCharts(List<ChartInfo> charts);

        ThreadAnalysisRepository getRepository();

        ArrayList getFilters();

        void finishScreen();

        void showError(@StringRes int message);
    }

    public interface Presenter {

    }
}
