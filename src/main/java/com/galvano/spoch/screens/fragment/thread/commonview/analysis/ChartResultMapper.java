/*
 * Converts chart load results into one GalvanoResult. The one-argument call wraps a single chart
 * collection, and the two-argument call combines two collections. A failure becomes an Error that
 * carries the failing result's cause. Successes always carry status 200 and an AnalysisLoadResult
 * built on the presenter, and the one-argument form leaves the second collection null.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.analysis;

import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.ChartResourceCollection;
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult;
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResultError;

import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Folds one or two GalvanoResult chart loads into a single GalvanoResult that carries an
 * AnalysisLoadResult.
 */
public final class ChartResultMapper implements Func2, Func1 {
    public final ThreadAnalysisPresenter presenter;

    public ChartResultMapper(ThreadAnalysisPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Single-source form: a Success's data must be a ChartResourceCollection. Any result that is
     * not a Success is treated as an Error, and its cause is passed on unchanged.
     */
    @Override
    public Object call(Object o) {
        GalvanoResult result = (GalvanoResult) o;
        if (result instanceof GalvanoResult.Success) {
            ChartResourceCollection chartResourceCollection = (ChartResourceCollection) ((GalvanoResult.Success) result).getData();
            return new GalvanoResult.Success<>(presenter.new AnalysisLoadResult(chartResourceCollection, null), 200);
        }
        return new GalvanoResult.Error(((GalvanoResult.Error) result).getCause());
    }

    /**
     * Two-source form: when both results fail, the first result's error wins, so the caller sees
     * only one cause. If the first succeeded and the second failed, the second's cause is
     * returned.
     */
    @Override
    public Object call(Object o, Object o2) {
        GalvanoResult resultT = (GalvanoResult) o;
        GalvanoResult resultTD = (GalvanoResult) o2;
        if (resultT instanceof GalvanoResult.Success && resultTD instanceof GalvanoResult.Success) {
            ChartResourceCollection chartResourceCollectionTeam = (ChartResourceCollection) ((GalvanoResult.Success) resultT).getData();
            ChartResourceCollection chartResourceCollectionTeamData = (ChartResourceCollection) ((GalvanoResult.Success) resultTD).getData();

            return new GalvanoResult.Success<>(presenter.new AnalysisLoadResult(chartResourceCollectionTeam, chartResourceCollectionTeamData), 200);
        } else if (resultT instanceof GalvanoResult.Error) {
            return new GalvanoResult.Error(((GalvanoResult.Error) resultT).getCause());
        } else if (resultTD instanceof GalvanoResult.Error) {
            return new GalvanoResult.Error(((GalvanoResult.Error) resultTD).getCause());
        }
        // Reached only when neither argument is an Error and they are not both Success, as with a
        // result of some other GalvanoResult subtype. Code 99 marks this case.
        return new GalvanoResult.Error(new GalvanoResultError(99, "Unknown error"));
    }
}
