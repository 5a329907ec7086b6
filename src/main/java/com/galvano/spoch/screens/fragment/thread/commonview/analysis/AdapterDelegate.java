/*
 * Wraps an AnalysisTagAdapter so that tag rows and their touch handlers can reach the adapter.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.analysis;

class AdapterDelegate implements AnalysisTagHolder.AnalysisTagHolderDelegate {
    public final AnalysisTagAdapter adapter;

    public AdapterDelegate(final AnalysisTagAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
